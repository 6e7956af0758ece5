/*
 * Creates a fragment's view from the binding class given as the subclass's generic argument.
 * onCreateView uses resolveTypeArgument to walk the generic superclass chain and find a type
 * argument implementing ViewBinding, falling back to ViewDataBinding. It then calls that class's
 * static inflate(LayoutInflater, ViewGroup, boolean) by reflection, stores the result in binding
 * and returns its root. onDestroyView unbinds the binding when it is a ViewDataBinding.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

/**
 * 适配 Fragment 未处理绑定功能。
 * 需要继承此类并在继承类中添加泛型。
 */
public abstract class ViewBindingFragment<B> extends Fragment {
    /**
     * Set in onCreateView; holds the inflated binding cast to the subclass's type argument.
     */
    public B binding;

    /**
     * 获取 Class 对象中实现指定接口、类的类型。
     *
     * @param type      Class 对象
     * @param supertype 父类类型
     */
    public static <T> Class<? extends T> resolveTypeArgument(Type type, Class<T> supertype) {
        // Example: for a subclass declared as extending ViewBindingFragment of HomeBinding, the
        // generic superclass is that parameterized type, and HomeBinding is returned if it is
        // assignable to supertype. Otherwise each argument is checked in order, and the first
        // match wins.
        if (type instanceof ParameterizedType) {
            for (final Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (typeArgument instanceof Class) {
                    Class<?> cls = (Class<?>) typeArgument;
                    if (supertype.isAssignableFrom(cls)) {
                        return (Class<? extends T>) cls;
                    }
                } else {
                    // A wildcard or type variable argument aborts the search instead of being
                    // skipped.
                    throw new IllegalStateException("typeArgument is not a Class");
                }
            }
            // If no argument matches, the search continues from the raw class, whose own generic
            // superclass is examined next.
            final Type rawtype = ((ParameterizedType) type).getRawType();
            if (rawtype.equals(Object.class)) return null;
            return resolveTypeArgument(rawtype, supertype);
        } else if (type instanceof Class<?>) {
            // Reaching Object ends the climb, and null tells the caller that nothing matched.
            if (type.equals(Object.class)) return null;
            final Class<?> classType = (Class<?>) type;
            return resolveTypeArgument(classType.getGenericSuperclass(), supertype);
        } else {
            throw new IllegalStateException("type is not ParameterizedType or Class!");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        try {
            Class<? extends ViewBinding> clazz =
                    resolveTypeArgument(getClass().getGenericSuperclass(), ViewBinding.class);
            if (clazz == null) {
                // This fallback search is only tried when the ViewBinding search returned null.
                clazz = resolveTypeArgument(getClass().getGenericSuperclass(), ViewDataBinding.class);
            }
            if (clazz == null) {
                throw new IllegalStateException("not find parameterized type extends ViewBinding or ViewDataBinding");
            }
            Method method =
                    clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // inflate is static, so the receiver is null. Passing false leaves attaching the root
            // to the fragment framework.
            binding = (B) method.invoke(null, getLayoutInflater(), container, false);
        } catch (Exception e) {
            // Reflection failures and the missing-type exception are all rethrown wrapped in one
            // RuntimeException.
            throw new RuntimeException("Something wrong when create Binding:", e);
        }
        // Also catches a null result from inflate before getRoot is called.
        if (!(binding instanceof ViewBinding)) {
            throw new RuntimeException("binding is null!");
        }
        return ((ViewBinding) binding).getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).unbind();
        }
    }
}
