/*
 * Builds every module that TTAdPackage returns, keys it by getName, and resumes a freshly set-up
 * activity so the modules have a current activity. Tests then drive the modules through call. Each
 * event name a module emits through getJSModule goes to onEvent, which records it by default and
 * which subclasses may override, for example to print it.
 */
package com.TalmeBex.AbcPaper;

import android.app.Activity;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays React Native's part: registers TTAdPackage's modules by name, resumes a host activity,
 * calls the modules' @ReactMethods by name, and keeps the events that JavaScript would receive.
 */
public class EventContext extends ReactApplicationContext {
    public final List<String> events = new ArrayList<>();
    public final Map<String, NativeModule> modules = new HashMap<>();
    /**
     * Field initialisers run after super() but before the constructor body, so host is ready when
     * onHostResume uses it.
     */
    public final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    public EventContext() {
        super(RuntimeEnvironment.getApplication());
        for (NativeModule module : new TTAdPackage().createNativeModules(this)) {
            modules.put(module.getName(), module);
        }
        // This runs after the modules are built, so any lifecycle listener they registered while
        // being constructed is notified.
        onHostResume(host);
    }

    /** Calls a @ReactMethod by module and method name, as React Native's bridge does. */
    public void call(String module, String method) throws Exception {
        // Only zero-argument methods declared on the module's own class are found. An unknown
        // module name makes modules.get return null and the call throw.
        Method target = modules.get(module).getClass().getDeclaredMethod(method);
        if (!target.isAnnotationPresent(ReactMethod.class)) {
            throw new NoSuchMethodException(module + "." + method + " is no @ReactMethod");
        }
        // This lets non-public annotated methods be called too. An exception thrown inside the
        // method comes back wrapped in InvocationTargetException.
        target.setAccessible(true);
        target.invoke(modules.get(module));
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // The requested interface is not checked: the same emitter proxy is returned for any
        // class. Only the first argument of emit, the event name, is kept, and any payload is
        // dropped.
        Object emitter = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (proxy, method, args) -> {
                    if ("emit".equals(method.getName())) {
                        onEvent((String) args[0]);
                    }
                    return null;
                });
        return jsInterface.cast(emitter);
    }

    protected void onEvent(String name) {
        events.add(name);
    }
}
