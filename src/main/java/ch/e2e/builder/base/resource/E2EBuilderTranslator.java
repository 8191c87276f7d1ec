/*
 * Looks up display text for the builder through one shared instance that holds a base translator
 * and one translator per module name. Modules add property maps with addTranslations. Later module
 * lookups try that module's translator first and fall back to the base translator, whose locale is
 * set to English when the class loads.
 */
package ch.e2e.builder.base.resource;

import ch.e2e.resource.Translator;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Provides access to the translation resources used within the E2E Builder.
 */
public class E2EBuilderTranslator {

    /**
     * Created eagerly while the class initialises, so the base translator and the module table
     * exist before any static method runs.
     */
    private static E2EBuilderTranslator builderTranslator = new E2EBuilderTranslator();

    private Translator translator;
    private Locale locale;

    /**
     * Hashtable rejects null keys, which is why the module lookups test moduleName for null before
     * calling get.
     */
    private Hashtable<String, Translator> moduleTranslators;

    private E2EBuilderTranslator() {
        locale = Locale.ENGLISH;
        translator = new Translator("ch.e2e.builder.base.properties.translations",locale,getClass().getClassLoader());
        moduleTranslators=new Hashtable<>();
    }

    /**
     * A null module name adds the maps to the base translator. Otherwise the module's translator
     * is created on first use, and later calls with the same name append to it.
     */
    public static void addTranslations(String moduleName, String[] propertyMaps){
        if(moduleName == null){
            for(String propertyName:propertyMaps){
                builderTranslator.translator.addMap(propertyName);
            }
        } else {
            Translator moduleTranslator = builderTranslator.moduleTranslators.get(moduleName);
            if(moduleTranslator == null){
                moduleTranslator = new Translator(builderTranslator.locale, E2EBuilderTranslator.class.getClassLoader());
                builderTranslator.moduleTranslators.put(moduleName, moduleTranslator);
            }
            for(String propertyName:propertyMaps){
                moduleTranslator.addMap(propertyName);
            }
        }
    }




    public static String getTranslation(String key){
        return builderTranslator.translator.getTranslation(key);
    }

    public static String getTranslation(String key, String defTranslation) {
        return builderTranslator.translator.getTranslation(key, defTranslation);
    }

    /**
     * The default goes only to the base translator, so a module miss still reaches base entries.
     * For example, a key found only in a base map returns the base text, not defTranslation.
     */
    public static String getModuleTranslation(String moduleName,String key,String defTranslation){
        Translator moduleTranslator = moduleName==null?null:builderTranslator.moduleTranslators.get(moduleName);
        String translation=null;
        if(moduleTranslator!=null)translation=moduleTranslator.getTranslation(key);
        if(translation==null)translation= builderTranslator.translator.getTranslation(key,defTranslation);
        return translation;
    }



    public static String getModuleTranslation(String moduleName,String key){
        Translator moduleTranslator = moduleName==null?null:builderTranslator.moduleTranslators.get(moduleName);
        String translation=null;
        if(moduleTranslator!=null)translation=moduleTranslator.getTranslation(key);
        if(translation==null)translation= builderTranslator.translator.getTranslation(key);
        return translation;
    }

    public static Translator getTranslator(String moduleName){
        Translator translator = builderTranslator.moduleTranslators.get(moduleName);
        // A module that never registered maps gets the shared base translator, so maps added
        // through it land in the base.
        return translator==null?builderTranslator.translator:translator;
    }

    /**
     * Adds a translation map to the base translator.
     * @param translation the name of the translation map
     */
     static void addTranslations(String translation){
        builderTranslator.translator.addMap(translation);
    }

}
