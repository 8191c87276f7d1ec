package ch.e2e.builder.base.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Simple Utility class containing static values which are considered to be configurable
 */
public class Utilities {
    /**
     * Key for the system property holding the current MagicDraw version.
     */
    public static final String SYSTEM_KEY_MAGICDRAW_VERSION ="ch.e2e.builder.magicdraw.version";
    /**
     * Key for the system property holding the not validated import version.
     */
    public static final String SYSTEM_KEY_MAGICDRAW_IMPORT_VERSION="ch.e2e.builder.magicdraw.import.version";
    /**
     * Key for the system property naming the actual XMI project file.
     */
    public static final String ACTUAL_XMI_PROJECT_FILE="actual.xmi.project.file";

    /** The working folder name */
    public static final String WORK_FOLDER = getTmpPrefix() + "work";
    /** The names of folders which shall be excluded */
    public static final String[] EXCLUDED_FOLDERS = new String[] {"CVS",".svn",".git","SCCS",WORK_FOLDER};
    public static final String NO_VERSION_CONTROL_PREFIX = ".$";

    public static String getTmpPrefix(){
        if (System.getenv("TMP_PREFIX") != null){
            return System.getenv("TMP_PREFIX");
        }else
            return NO_VERSION_CONTROL_PREFIX;
    }

    /**
     * splits the parameter-string in a map, with the parameter index as key.
     * @param parameter the parameter string
     * @return parameters splitted in a map
     */
    public static Map<String, String> createParameterMap(String parameter) {
        Map<String, String> parameterMap = new HashMap<String, String>();
        StringTokenizer tokenizer = new StringTokenizer(parameter, ";", true);
        int i=0;
        while (tokenizer.hasMoreTokens()){
            String value = tokenizer.nextToken();

            if (value.equals(";")) parameterMap.put(String.valueOf(i), "");
            else{
                parameterMap.put(String.valueOf(i), value);
                //jump over the ";"
                if (tokenizer.hasMoreTokens()) tokenizer.nextToken();
            }
            i++;
        }

        return parameterMap;
    }


}
