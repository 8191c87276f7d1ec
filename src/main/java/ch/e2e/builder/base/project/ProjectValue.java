/*
 * Holds a key, a Class and a string value, all set once in the constructor and only read
 * afterwards through the getters.
 */
package ch.e2e.builder.base.project;

/**
 * One value of a project.
 */
public class ProjectValue {

    private Class clazz;
    private String key;
    private String value;

    public ProjectValue(String key, Class clazz, String value) {
        this.clazz = clazz;
        this.key = key;
        this.value = value;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
