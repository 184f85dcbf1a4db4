/*
 * Loads a class by name, checks that it is a subtype of the given base, and calls its no-argument
 * constructor even when that constructor is private. Any failure propagates to the caller as an
 * exception.
 */
package com.elvatix.adunion.factory;

import java.lang.reflect.Constructor;

public class ReflectFactory<T> {
    @SuppressWarnings("unchecked")
    protected T newInstance(String className, Class<T> baseClass) throws Exception {
        Class clazz = Class.forName(className);
        Class<? extends T> clazzBase = clazz.asSubclass(baseClass);
        Constructor<? extends T> constructor = clazzBase.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
