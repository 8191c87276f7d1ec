/*
 * Stand-in for the maker's common library class ch.e2e.util.StringTools, which can't be had:
 * fills ${key} placeholders and pads strings.
 */
package ch.e2e.util;

import java.util.Map;

public final class StringTools {

    private StringTools() {
    }

    public static String replaceProperties(String text, Map<String, String> properties) {
        String result = text;
        for (Map.Entry<String, String> property : properties.entrySet()) {
            result = result.replace("${" + property.getKey() + "}", String.valueOf(property.getValue()));
        }
        return result;
    }

    public static String append(String text, int length, char fill) {
        StringBuilder result = new StringBuilder(text);
        while (result.length() < length) {
            result.append(fill);
        }
        return result.toString();
    }
}
