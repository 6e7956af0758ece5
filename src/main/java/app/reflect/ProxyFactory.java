/*
 * Builds dynamic proxies for an interface and routes each call to a DelegateObject.
 * DelegatingInvocationHandler does the routing: it looks up a method with the same name and
 * parameter types through the target's class loader, then invokes it on the target.
 */
package app.reflect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.delegate.DelegateObject;

public final class ProxyFactory {

    public static final class DelegatingInvocationHandler implements InvocationHandler {

        public final Object target;

        public DelegatingInvocationHandler(@NonNull DelegateObject target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = target.getClass().getClassLoader();

            try {
                // Re-resolving the declaring class through the target's loader lets an interface
                // loaded by a different loader still map to a class the target's loader sees.
                Class<?> methodClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class<?>[] parameterTypes = method.getParameterTypes();

                Method reflectedMethod = methodClass.getDeclaredMethod(method.getName(), parameterTypes);

                return reflectedMethod.invoke(target, args);
            } catch (InvocationTargetException ex) {
                // Unwrapping passes the target's own exception to the caller instead of the
                // reflection wrapper.
                throw ex.getTargetException();
            } catch (ReflectiveOperationException ex) {
                // Covers a missing class or method and access failures.
                throw new RuntimeException("Reflection failed for method " + method, ex);
            }
        }
    }

    @Nullable
    public static <T> T newProxy(@NonNull Class<T> interfaceClass, @Nullable InvocationHandler handler) {
        // A null handler gives a null result rather than a proxy.
        if (handler == null) {
            return null;
        } else {
            return interfaceClass.cast(Proxy.newProxyInstance(
                    ProxyFactory.class.getClassLoader(),
                    new Class<?>[]{interfaceClass},
                    handler
            ));
        }
    }
}
