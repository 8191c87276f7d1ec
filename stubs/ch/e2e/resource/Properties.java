/*
 * Stand-in for the maker's common library class ch.e2e.resource.Properties, which can't be had:
 * the entries of the properties resource of a bundle name.
 */
package ch.e2e.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Enumeration;

public class Properties {

    private final java.util.Properties entries = new java.util.Properties();

    /**
     * Reads the resource {@code <bundleName as path>.properties}; a missing resource gives no entries.
     */
    public Properties(String bundleName, ClassLoader classLoader) {
        try (InputStream in = classLoader.getResourceAsStream(bundleName.replace('.', '/') + ".properties")) {
            if (in != null) {
                entries.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Enumeration<Object> keys() {
        return entries.keys();
    }

    public String getString(String key) {
        return entries.getProperty(key);
    }
}
