/*
 * Holds one module's settings as ProjectSettingObject wrappers keyed by setting name. The put
 * methods wrap a raw value, with or without a workspace flag. get unwraps it again. The
 * package-private methods are used when reading a project, while key listing, removal and lookup
 * are public.
 */
package ch.e2e.builder.base.project;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Settings of one module, keyed by setting name.
 */
public class ProjectSettingObjectMap {

    HashMap<String, ProjectSettingObject> settings;

    public static String getModulePrefix(String module) {
        // The generic module maps to the generic key prefix, and any other module name to
        // "ch.e2e.builder.<module>.", for example "ch.e2e.builder.java.".
        return ProjectConstants.GENERIC.equals(module) ? ProjectConstants.GENERIC_KEY_PREFIX : "ch.e2e.builder" + '.' + module + '.';
    }

    public ProjectSettingObjectMap() {
        settings = new HashMap<String, ProjectSettingObject>();
    }

    ProjectSettingObject getProjectSettingObject(String key) {
        return settings.get(key);
    }

    Object get(String key) {
        ProjectSettingObject settingObject = settings.get(key);
        // Returns null both for a missing key and for a stored null value; use containsKey to tell
        // them apart.
        return settingObject == null ? null : settingObject.getValue();
    }

    void putSettingObject(String key, ProjectSettingObject settingObject) {
        settings.put(key, settingObject);
    }

    void put(String key, Object value) {
        // Uses the one-argument ProjectSettingObject constructor, so no workspace flag is given.
        settings.put(key, new ProjectSettingObject(value));
    }

    void put(String key, Object value, Boolean workspace) {
        settings.put(key, new ProjectSettingObject(value, workspace));
    }

    public Set<String> keySet() {
        // HashMap.keySet is a live view, so removing from it removes settings from this map.
        return settings.keySet();
    }

    public void remove(String key) {
        settings.remove(key);
    }

    public boolean containsKey(String key) {
        return settings.containsKey(key);
    }

    Collection<ProjectSettingObject> values() {
        return settings.values();
    }
}
