/*
 * Keeps one lazily created map from string keys to arbitrary objects. register stores or replaces
 * the value for a key, and getClass returns that value, or null for an unknown key.
 */
package ch.e2e.builder.base.tools;

import java.util.HashMap;

/**
 * Registry that provides classes by their key.
 */
public class ClassRegistry{

    private static ClassRegistry registry;

    private HashMap<String, Object> classes;

    private ClassRegistry(){
        this.classes = new HashMap<>();
    }

    public static ClassRegistry getInstance(){
        if(registry == null) registry = new ClassRegistry();
        return registry;
    }

    public void register(String pathKey, Object clazz) {
        this.classes.put(pathKey, clazz);
    }

    public Object getClass(String key){
        return this.classes.get(key);
    }
}
