// Replacement (stubs/) for the maker's routing helper com.dn.drouter, outside this program: page and
// method routes over ARouter, written from the app's calls.
package com.dn.drouter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.annotation.DNMethodRoute;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routing over ARouter: pages by path, and method routes, the @DNMethodRoute methods of the
 * providers bound at start, called by their key.
 */
public final class ARouteHelper {

    private static final String TAG = "ARouteHelper";
    private static final Map<String, MethodRoute> METHOD_ROUTES = new ConcurrentHashMap<>();

    private ARouteHelper() {
    }

    public static void routeSkip(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void routeSkipForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation(activity, requestCode);
    }

    /**
     * Calls methodName on the provider at path, with arg when it is not null. Nothing happens when
     * no provider or method answers.
     */
    public static Object routeAccessServiceForResult(String path, String methodName, Object arg) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (provider == null) {
            return null;
        }
        return call(provider.getClass(), provider, methodName, arg == null ? new Object[0] : new Object[]{arg});
    }

    /**
     * Calls a static method of the named class.
     */
    public static Object invoke(String className, String methodName) {
        try {
            Class<?> cls = Class.forName(className);
            return call(cls, null, methodName, new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no class " + className);
            return null;
        }
    }

    /**
     * Finds the provider at path and registers its @DNMethodRoute methods.
     */
    public static void bindRouteProvider(String path) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (provider == null) {
            Log.w(TAG, "no provider at " + path);
            return;
        }
        for (Method method : provider.getClass().getMethods()) {
            DNMethodRoute route = method.getAnnotation(DNMethodRoute.class);
            if (route != null) {
                METHOD_ROUTES.put(route.value(), new MethodRoute(route.value(), provider, method));
            }
        }
    }

    /**
     * The method route with this key; its invoke does nothing when no bound provider has it.
     */
    public static MethodRoute build(String key) {
        MethodRoute route = METHOD_ROUTES.get(key);
        return route != null ? route : new MethodRoute(key, null, null);
    }

    private static Object call(Class<?> cls, Object target, String methodName, Object[] args) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    Log.w(TAG, "cannot call " + cls.getName() + "." + methodName, e);
                    return null;
                }
            }
        }
        Log.w(TAG, "no method " + cls.getName() + "." + methodName);
        return null;
    }

    public static final class MethodRoute {
        private final String key;
        private final Object provider;
        private final Method method;

        MethodRoute(String key, Object provider, Method method) {
            this.key = key;
            this.provider = provider;
            this.method = method;
        }

        public Object invoke(Object... args) {
            if (method == null) {
                Log.w(TAG, "no method route " + key);
                return null;
            }
            try {
                return method.invoke(provider, args);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                Log.w(TAG, "cannot call method route " + key, e);
                return null;
            }
        }
    }
}
