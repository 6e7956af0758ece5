/*
 * Chains reflectively resolved methods to query purchases. A stub comes from the static
 * getStubMethod, a service comes from that stub for "inapp", the query runs with the server ids
 * and the result is extracted from the response. A disabled CrashGuard or any Throwable yields
 * null, and Throwables are reported to CrashGuard first.
 */
package reflect

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import crashguard.CrashGuard

class BillingQueryBridge(
    val stubFactoryClass: Class<*>,
    val serviceInterface: Class<*>,
    val getStubMethod: Method,
    val getServiceMethod: Method,
    val queryMethod: Method,
    val extractResultMethod: Method,
) {
    companion object {
        val initialized = AtomicBoolean(false)
        var instance: BillingQueryBridge? = null
    }

    fun queryPurchases(serverIds: ArrayList<String>?): Any? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        return try {
            // Each call works on the result of the previous one; a null result ends the chain
            val binder = ReflectUtil.invokeMethod(stubFactoryClass, null, getStubMethod) ?: return null
            val service = ReflectUtil.invokeMethod(serviceInterface, binder, getServiceMethod, "inapp") ?: return null
            val response = ReflectUtil.invokeMethod(serviceInterface, service, queryMethod, serverIds) ?: return null
            ReflectUtil.invokeMethod(serviceInterface, response, extractResultMethod)
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(this, error)
            null
        }
    }
}
