/*
 * Builds Java objects from XML elements whose "type" attribute names a class, using reflection.
 * The public createValue resolves that class. Array types go to readArray, which counts the
 * element children, sizes the array and fills it by building each child. Other types go to the
 * private createValue, which prefers a constructor taking the Element and falls back to one taking
 * the element's text. Relative File results are resolved against the project home, and failures
 * surface as ValueInstantiationException.
 */
package ch.e2e.builder.base.project;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ValueFactory {

    /**
     * Private so the class is only used through its static methods.
     */
    private ValueFactory() {
    }

    /**
     * Creates a value with fully qualified class name.
     *
     * @param entry
     * @param projectHome
     * @return Object
     * @throws ValueInstantiationException
     */
    public static Object createValue(Element entry, File projectHome)
            throws ValueInstantiationException {
        String className = entry.getAttribute("type");
        Class<?> type;
        try {
            // Array types must be named in JVM form such as "[Ljava.io.File;", because
            // Class.forName does not accept "java.io.File[]".
            type = Class.forName(className);
            Object value;
            if (type.isArray()) {
                value = readArray(type, entry.getChildNodes(), projectHome);
            } else {
                value = createValue(entry, type, projectHome);
            }
            return value;
        } catch (ClassNotFoundException cnfEx) {
            throw new ValueInstantiationException("Class " + className + "could not be found.", cnfEx);
        }
    }

    /**
     * Creates a value with an element or a text constructor.
     *
     * @param entry
     * @param type
     * @param projectHome
     * @return Object
     * @throws ValueInstantiationException
     */
    private static Object createValue(Element entry, Class<?> type, File projectHome) throws ValueInstantiationException {
        try {
            Object value;
            Constructor<?> constructor;
            try {
                // The Element constructor is tried first, so a type offering both constructors
                // receives the whole element rather than its text.
                constructor = type.getConstructor(Element.class);
                value = constructor.newInstance(entry);
            } catch (NoSuchMethodException e1) {
                try {
                    constructor = type.getConstructor(String.class);
                    // readText yields null for mixed or multi-node content, and that null is
                    // passed to the String constructor unchanged.
                    String valueStr = readText(entry);
                    value = constructor.newInstance(valueStr);
                    if (value instanceof File) {
                        // Backslashes become forward slashes before resolving, so the text
                        // conf\a.xml under project home /p resolves to /p/conf/a.xml.
                        value = getProjectFile((File)value, valueStr.replace("\\", "/"), projectHome);
                    }
                } catch (NoSuchMethodException e2) {
                    throw new ValueInstantiationException("No constructor with one org.w3c.dom.Element or one String parameter found in " + type.getName(), e2);
                }
            }
            return value;
        } catch (Exception ie) {
            throw new ValueInstantiationException("Exception during initializing " + type.getName(), ie);
        }
    }

    private static Object readArray(Class<?> type, NodeList childNodes, File projectHome)
            throws ValueInstantiationException {
        Object array = null;
        // A null child list makes the result null rather than an empty array.
        if (childNodes != null) {
            // The count is taken first because Array.newInstance needs a fixed length. Whitespace
            // text between tags is skipped in both passes, so "\n<a/>\n<b/>\n" gives five nodes
            // but an array of length two, and index never passes the end.
            int elementCount = getElementCount(childNodes);

            array = Array.newInstance(type.getComponentType(), elementCount);

            int index = 0;
            int length = childNodes.getLength();
            for (int i = 0; i < length; i++) {
                Node node = childNodes.item(i);
                if (node instanceof Element) {
                    Element entry = (Element)node;
                    // Each child is built with the array's component type, so a "type" attribute
                    // on the child element is not read.
                    Array.set(array, index, createValue(entry, type.getComponentType(), projectHome));
                    ++index;
                }
            }
        }
        return array;
    }

    private static int getElementCount(NodeList childNodes) {
        int elementCount = 0;
        int length = childNodes.getLength();
        for (int i = 0; i < length; i++) {
            Node node = childNodes.item(i);
            if (node instanceof Element) {
                ++elementCount;
            }
        }
        return elementCount;
    }

    public static File getProjectFile(File file, String filename, File projectHome) {
        // Absolute files are returned unchanged. Relative ones are rebuilt from filename, not from
        // the File's own path.
        if (!file.isAbsolute()) {
            try {
                file = new File(projectHome, filename).getCanonicalFile();
            } catch (IOException ioEx) {
                // If canonicalisation fails, the joined path is kept without normalising "." or
                // "..".
                file = new File(projectHome, filename);
            }
        }
        return file;
    }

    /**
     * Creates value objects of the types that have a constructor
     * with a single string argument.
     *
     * @param value
     * @param type
     * @return the created object
     * @throws ValueInstantiationException
     */
    public static Object createValueObject(String value, Class<?> type)
            throws ValueInstantiationException {
        try {
            // create the object with a constructor with one string argument
            Constructor<?> constructor = type.getConstructor(String.class);
            return constructor.newInstance(value);
        } catch (NoSuchMethodException ex) {
            throw new ValueInstantiationException("No constructor with one String parameter found in " + type.getName(), ex);
        } catch (Exception ex) {
            throw new ValueInstantiationException("Exception during initializing " + type.getName(), ex);
        }
    }

    /**
     * A single Text child, including a CDATA section, gives its value; no children gives an empty
     * string; anything else gives null.
     */
    private static String readText(Element entry) {
        String result = null;
        if (entry.getChildNodes().getLength() == 1 && entry.getFirstChild() instanceof Text) {
            result = entry.getFirstChild().getNodeValue();
        } else if (entry.getChildNodes().getLength() == 0) {
            result = "";
        }
        return result;
    }
}
