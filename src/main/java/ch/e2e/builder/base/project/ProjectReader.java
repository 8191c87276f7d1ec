/*
 * Parses a project XML file, and a workspace XML file if one exists, into a map from module
 * element name to that module's settings. The static readSettings lazily creates one shared
 * reader, remembers the project file and calls readAllSettings. That method reads the project
 * document first and the workspace document second into the same map, so a workspace entry
 * replaces a project entry of the same module and name. In each document, the first element under
 * the project root is read as the generic module and later elements as ordinary modules. Each
 * element child of a module becomes one setting through ValueFactory, and can also be copied into
 * a system property.
 */
package ch.e2e.builder.base.project;

import ch.e2e.dom.DomUtilities;

import java.io.File;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utilities for importing a project.
 */
public class ProjectReader {
    
    /**
     * Created on first use by any static method and shared afterwards, so projectFile holds
     * whatever file was set or read last.
     */
    private static ProjectReader reader;

    /**
     * The absolute path to the project file.
     */
    private File projectFile;

    /**
     * Private, so the only instance is the one the static methods create.
     */
    private ProjectReader() {
    }

    /**
     * Static read settings.
     *
     * @param projectFile
     * @return HashMap<String, ProjectSettingObjectMap>
     * @throws ProjectInstantiationException
     */
    public static HashMap<String, ProjectSettingObjectMap> readSettings(
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                File projectFile, 
                File projectWorkspaceFile,
                boolean exportSystemValues)
                throws ProjectInstantiationException {
        if(reader == null) reader = new ProjectReader();
        reader.projectFile = projectFile;
        return reader.readAllSettings(
                settingWSCheckers,
                projectFile, 
                projectWorkspaceFile,
                exportSystemValues);
    }

    public static File getProjectFile() {
        // Fails unless readSettings or setProjectFile has run at least once before.
        if(reader == null) throw new RuntimeException("ProjectReader is not initialized.");
        return reader.projectFile;
    }

    public static void setProjectFile(File projectFile) {
        // Lets callers record the project file without parsing anything.
        if(reader == null) reader = new ProjectReader();
        reader.projectFile = projectFile;
      }

    /**
     * Non-static read settings of a project file.
     * 
     * @param projectFile
     * @return the settings of the project file.
     * @throws ProjectInstantiationException
     */
    public HashMap<String, ProjectSettingObjectMap> readAllSettings(
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                File projectFile, 
                File projectWorkspaceFile,
                boolean exportSystemValues)
            throws ProjectInstantiationException {
        try {
            HashMap<String, ProjectSettingObjectMap> settings = 
                new HashMap<String, ProjectSettingObjectMap>();
            
            Document projectDoc = DomUtilities.parse(projectFile, false, false);
            // The project home passed on is the directory that contains the project file, and the
            // workspace flag is false for this first pass.
            readSettings(settingWSCheckers, settings, projectDoc, projectFile.getParentFile(), exportSystemValues, false);

            // The workspace file is optional: if it is missing, only project settings are
            // returned. A null argument throws inside the try block and is reported as a parse
            // failure.
            if(projectWorkspaceFile.exists()) {
                Document projectWorkspaceDoc = DomUtilities.parse(projectWorkspaceFile, false, false);
                // Uses the project file's directory as home here as well, not the workspace file's
                // directory.
                readSettings(settingWSCheckers, settings, projectWorkspaceDoc, projectFile.getParentFile(), exportSystemValues, true);
            }
            
            return settings;
        } catch (Exception ex) {
            // Every failure is wrapped here, including a ProjectInstantiationException from
            // readSettings. The message names the project file, and the original exception becomes
            // the target.
            throw new ProjectInstantiationException("Could not parse " + projectFile.getAbsolutePath(), ex);
        }
    }
    
    /**
     * Stores the settings in a hash map, with each setting name/value pair in an own entry.
     *
     * @param settings
     * @param projectDoc
     * @param projectHome
     * @param exportSystemValues
     */
    private void readSettings(
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                HashMap<String, ProjectSettingObjectMap> settings, 
                Document projectDoc, 
                File projectHome,
                boolean exportSystemValues,
                boolean workspaceSetting)
            throws ProjectInstantiationException {
        Element projectElement = projectDoc.getDocumentElement();
        // The root element must be named exactly "project"; any other root is rejected.
        if (projectElement.getNodeName().equals("project")) {
            NodeList modules = projectElement.getChildNodes();
            try {
                readModuleSettings(settingWSCheckers, settings, modules, projectHome, exportSystemValues, workspaceSetting);
            } catch (ValueInstantiationException e) {
                // Keeps the message and the original target so value errors surface as project
                // errors.
                throw new ProjectInstantiationException(e.getMessage(), e.getTargetException());
            }
        } else {
            throw new ProjectInstantiationException("Not a valid E2EBuilder project.");
        }
    }




    
    /**
     * Stores the settings of all modules in a hash map, with each setting name/value pair in an own entry.
     *
     * @param settings
     * @param modules
     * @param projectHome 
     * @param exportSystemValues 
     */
    private void readModuleSettings(
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                HashMap<String, ProjectSettingObjectMap> settings, 
                NodeList modules, 
                File projectHome, 
                boolean exportSystemValues,
                boolean workspaceSetting) 
            throws ValueInstantiationException {
        if (modules != null) {

            int length = modules.getLength();
            int i;
            for (i = 0; i < length; i++) {
                Node child = modules.item(i);
                // The first element child is read as the generic module whatever its name;
                // whitespace text nodes before it are skipped. For children [text, generic, text,
                // java], index 1 is read, i becomes 2, and the second loop starts there.
                if(child.getNodeType() == Node.ELEMENT_NODE) {
                    // first module should be the generic module...
                    readGenericSettings((Element)modules.item(i), settingWSCheckers, settings, projectHome, exportSystemValues, workspaceSetting);
                    ++i;
                    break;
                }
            }
            // ... second all the others
            for (; i < length; i++) {
                Node child = modules.item(i);
                // Skips any later element named "generic", so generic settings come only from the
                // first element. Text nodes fail the type check.
                if(!child.getNodeName().equals("generic") && child.getNodeType() == Node.ELEMENT_NODE) {
                    readModuleSettings((Element)child, settingWSCheckers, settings, projectHome, exportSystemValues, workspaceSetting);
                }
            }

        }
    }

    /**
     * Reads the settings of the generic module.
     */
    private void readGenericSettings(
                Element module, 
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                HashMap<String, ProjectSettingObjectMap> settings, 
                File projectHome, 
                boolean exportSystemValues,
                boolean workspaceSetting) 
            throws ValueInstantiationException {
        
        String moduleName = module.getNodeName();
        // Reusing an existing map lets the workspace pass merge into the map filled by the project
        // pass.
        ProjectSettingObjectMap moduleSettings = settings.get(moduleName);
        if(moduleSettings == null) {
            moduleSettings = new ProjectSettingObjectMap();
            settings.put(moduleName, moduleSettings);
        }
        
        // "home" is set before the entries are read, and a "home" child element is skipped below,
        // so the XML cannot replace it.
        moduleSettings.put("home", projectHome);

        NodeList entries = module.getChildNodes();
        if (entries != null) {
            int length = entries.getLength();
            for (int i = 0; i < length; i++) {
                Node child = entries.item(i);
                if (!child.getNodeName().equals("home") && child.getNodeType() == Node.ELEMENT_NODE) {
                    // Generic entries use this fixed prefix when they are exported as system
                    // properties.
                    readEntry((Element)child, settingWSCheckers, moduleSettings, projectHome, "ch.e2e.builder.base.", exportSystemValues, module, workspaceSetting);
                }
            }
        }

        // Written after the entries, so an element named "name" in the generic module is always
        // replaced. A home of /work/demo gives "demo".
        moduleSettings.put("name", projectHome.getName());

        settings.put(module.getNodeName(), moduleSettings);
    }

    /**
     * Reads the settings of one module.
     *
     * @param module
     * @param settings
     * @param projectHome
     * @throws ValueInstantiationException
     */
    private void readModuleSettings(
                Element module, 
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                HashMap<String, ProjectSettingObjectMap> settings, 
                File projectHome, 
                boolean exportSystemValues,
                boolean workspaceSetting) 
            throws ValueInstantiationException {
        
        String moduleName = module.getNodeName();
        // Reused like in the generic case, so both documents merge per module.
        ProjectSettingObjectMap moduleSettings = settings.get(moduleName);
        if(moduleSettings == null) {
            moduleSettings = new ProjectSettingObjectMap();
            settings.put(moduleName, moduleSettings);
        }

        // For a module named "java" this yields "ch.e2e.builder.java.". The generic module name
        // yields the generic key prefix.
        String prefix = ProjectSettingObjectMap.getModulePrefix(moduleName);
        NodeList entries = module.getChildNodes();
        if (entries != null) {
            int length = entries.getLength();
            for (int i = 0; i < length; i++) {
                Node child = entries.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    readEntry((Element)child, settingWSCheckers, moduleSettings, projectHome, prefix, exportSystemValues, module, workspaceSetting);
                }
            }
        }

        settings.put(module.getNodeName(),moduleSettings);

    }

    /**
     * Reads one setting entry and stores it in the module settings.
     *
     * @param entry
     * @param projectHome
     * @param moduleSettings
     * @param prefix
     * @param exportSystemValue
     * @param module
     * @throws ValueInstantiationException
     */
    private void readEntry(
                Element entry, 
                HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers,
                ProjectSettingObjectMap moduleSettings, 
                File projectHome, 
                String prefix, 
                boolean exportSystemValue,
                Element module,
                boolean workspaceSetting) 
            throws ValueInstantiationException {
        
        String name = entry.getNodeName();
        // A null value skips the entry completely: nothing is stored and no property is set.
        Object value = ValueFactory.createValue(entry, projectHome);
        if (value != null) {
            ProjectSettingObjectWSChecker checker = settingWSCheckers.get(module.getNodeName());
            // Modules without a registered checker get a default checker, which decides the
            // workspace flag from the entry name and the source document.
            checker = checker != null ? checker : new ProjectSettingObjectWSChecker();
            boolean workspace = checker.isWorkspace(name, workspaceSetting);
            // Replaces any earlier setting of the same name in this module.
            moduleSettings.put(name, value, workspace);
            if (exportSystemValue) {
                // The property key is prefix plus element name, for example
                // "ch.e2e.builder.java.timeout", and the value is the value's toString().
                System.setProperty(prefix + name, value.toString());
            }
        }
    }
}
