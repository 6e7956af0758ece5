/*
 * Wraps reflection lookups and calls so that none of them throws. Each helper returns null when
 * CrashGuard disables ReflectUtil and returns null for expected misses without reporting them.
 * Every other Throwable is passed to CrashGuard.handleThrowable before null is returned, so
 * callers cannot tell a method that returned null from a failed call.
 */
package reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import crashguard.CrashGuard

object ReflectUtil {

    @JvmStatic
    fun loadClass(fullName: String): Class<*>? {
        if (CrashGuard.isDisabled(ReflectUtil::class.java)) {
            return null
        }
        return try {
            // forName also initializes the class, so an error in its static initializer reaches
            // the CrashGuard branch.
            Class.forName(fullName)
        } catch (_: ClassNotFoundException) {
            null
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(ReflectUtil::class.java, error)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(
        clazz: Class<*>,
        name: String,
        vararg paramTypes: Class<*>,
    ): Method? {
        if (CrashGuard.isDisabled(ReflectUtil::class.java)) {
            return null
        }
        return try {
            try {
                // Finds only methods declared on clazz itself, of any visibility, never inherited
                // ones.
                clazz.getDeclaredMethod(name, *paramTypes)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(ReflectUtil::class.java, error)
            null
        }
    }

    @JvmStatic
    fun findMethod(
        clazz: Class<*>,
        name: String,
        vararg paramTypes: Class<*>,
    ): Method? {
        if (CrashGuard.isDisabled(ReflectUtil::class.java)) {
            return null
        }
        return try {
            try {
                // Finds public methods only, including inherited ones.
                clazz.getMethod(name, *paramTypes)
            } catch (_: NoSuchMethodException) {
                null
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(ReflectUtil::class.java, error)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        instance: Any?,
        method: Method,
        vararg args: Any?,
    ): Any? {
        if (CrashGuard.isDisabled(ReflectUtil::class.java)) {
            return null
        }
        return try {
            // cast throws ClassCastException when instance is not a clazz, which is reported to
            // CrashGuard; a null instance passes through for static methods.
            val target = if (instance != null) clazz.cast(instance) else instance
            try {
                method.invoke(target, *args)
            } catch (_: IllegalAccessException) {
                null
            } catch (_: InvocationTargetException) {
                null
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(ReflectUtil::class.java, error)
            null
        }
    }
}
