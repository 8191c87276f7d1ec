/*
 * Stand-in for the maker's common library class ch.e2e.resource.ImageLoader, which can't be had:
 * loads an icon resource from a class loader.
 */
package ch.e2e.resource;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Loads the icon at the resource path; null when there is none. The flag is accepted as the callers hand it.
     */
    public static Icon loadIcon(String path, boolean flag, ClassLoader classLoader) {
        URL url = classLoader.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
