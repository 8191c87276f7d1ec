package ch.e2e.builder.base.project;

/**
 * Decides whether a setting is a user workspace setting.
 */
public class ProjectSettingObjectWSChecker {

    public Boolean isWorkspace(String settingName) {
        return false;
    }

    public Boolean isWorkspace(String settingName, Boolean defaultValue) {
        return defaultValue;
    }
}
