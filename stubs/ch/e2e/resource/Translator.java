/*
 * Stand-in for the maker's common library class ch.e2e.resource.Translator, which can't be had:
 * looks keys up in resource bundles ("maps"), in the order they were added.
 */
package ch.e2e.resource;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

public class Translator {

    private final Locale locale;
    private final ClassLoader classLoader;
    private final List<ResourceBundle> maps = new CopyOnWriteArrayList<>();

    public Translator(String mapName, Locale locale, ClassLoader classLoader) {
        this(locale, classLoader);
        addMap(mapName);
    }

    public Translator(Locale locale, ClassLoader classLoader) {
        this.locale = locale;
        this.classLoader = classLoader;
    }

    public void addMap(String mapName) {
        maps.add(ResourceBundle.getBundle(mapName, locale, classLoader));
    }

    /**
     * @return the translation of the first map that has the key, or null when none has it
     */
    public String getTranslation(String key) {
        for (ResourceBundle map : maps) {
            if (map.containsKey(key)) {
                return map.getString(key);
            }
        }
        return null;
    }

    public String getTranslation(String key, String defaultTranslation) {
        String translation = getTranslation(key);
        return translation == null ? defaultTranslation : translation;
    }
}
