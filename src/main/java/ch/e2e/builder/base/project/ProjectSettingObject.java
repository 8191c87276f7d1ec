package ch.e2e.builder.base.project;

/**
 * Represents a setting value with a flag which indicates
 * if the setting should be written in the user workspace 
 * or in the project file.
 */
public class ProjectSettingObject {

    Boolean workspace = false;
    Object value;

    public ProjectSettingObject(Object value) {
        this.value = value;
    }

    public ProjectSettingObject(Object value, Boolean workspace) {
        this.value = value;
        this.workspace = workspace;
    }

    /**
     *
     * @return true if the setting should be a user workspace setting
     */
    public Boolean getWorkspace() {
        return workspace;
    }

    /**
     *
     * @param workspace if true the setting will be saved in the user workspace
     */
    public void setWorkspace(Boolean workspace) {
        this.workspace = workspace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
