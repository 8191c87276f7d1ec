/*
 * Holds one project's settings, grouped by module name, each module being a
 * ProjectSettingObjectMap, loaded by ProjectReader when the project file exists or started empty
 * otherwise. Writes through set are first offered to a single VetoableChangeListener, which can
 * abort them with PropertyVetoException, and are then mirrored into a system property named by
 * module prefix plus key. Reads through get store a non-null default on a miss, so later reads
 * return it. Per-module checkers decide the workspace flag of keys not yet stored. The static
 * folder-name methods keep the project home in a process-wide system property.
 */
package ch.e2e.builder.base.project;

import ch.e2e.io.FileUtilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public final class E2EBuilderProject {

	/**
	 * Read once at class load, before any constructor overwrites "user.name", so new projects take
	 * this value as author.
	 */
	private static final String systemUser = System.getProperty("user.name");
	/**
	 * Module name to that module's settings; entries are added lazily by getSettings(module).
	 */
	private final HashMap<String, ProjectSettingObjectMap> settings;
	/**
	 * The constructor replaces this initial map; a null argument becomes an empty map, so lookups
	 * need no null check.
	 */
	private HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers = new HashMap<String, ProjectSettingObjectWSChecker>();
	/**
	 * Only one listener is held; while it is null, changes cannot be vetoed.
	 */
	private VetoableChangeListener listener;
	
	/**
	 * setProjectHome reassigns this, while the workspace file keeps its original location.
	 */
	private File projectFile;
	private final File projectWorkspaceFile;
	private boolean isNew;
	
	/**
	 * Replaces any checker for the module; it only affects keys that have no stored setting yet.
	 */
	public void putSettingWSChecker(String module, ProjectSettingObjectWSChecker checker) {
		settingWSCheckers.put(module, checker);
	}
	/**
	 * Process-wide, so the latest constructor or setProjectHome call decides the value.
	 */
	public static String getProjectFolderName() {
		return System.getProperty(ProjectConstants.SYSTEM_KEY_PROJECT_HOME);
	}
	
	public static void setProjectFolderName(String projectFolder) {
		System.setProperty(ProjectConstants.SYSTEM_KEY_PROJECT_HOME, projectFolder);
	}

	/**
	 * System values are exported by default.
	 */
	public E2EBuilderProject(File projectHome) throws ProjectInstantiationException {
		this(projectHome, true);
	}
	
	public E2EBuilderProject(File projectHome, boolean exportSystemValues) throws ProjectInstantiationException {
		this(projectHome, exportSystemValues, null);
	}

	public E2EBuilderProject(File projectHome, HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers) throws ProjectInstantiationException {
		this(projectHome, true, settingWSCheckers);
	}
	
	public E2EBuilderProject(File projectHome, boolean exportSystemValues, HashMap<String, ProjectSettingObjectWSChecker> settingWSCheckers) throws ProjectInstantiationException {
		this.projectFile = new File(projectHome, ProjectConstants.PROJECT_EXTENSION);
		this.projectWorkspaceFile = new File(projectHome, ProjectConstants.PROJECT_WORKSPACE_EXTENSION);
		this.settingWSCheckers = settingWSCheckers;
		if (this.settingWSCheckers == null) {
			this.settingWSCheckers = new HashMap<String, ProjectSettingObjectWSChecker>();
		}
		setProjectFolderName(projectHome.getAbsolutePath());
		
		String userName;
		// When the file has no author entry, getGenericValue stores the current "user.name" as
		// author, because get records defaults.
		if (projectFile.exists()) {
			this.settings = ProjectReader.readSettings(this.settingWSCheckers, projectFile, projectWorkspaceFile, exportSystemValues);
			isNew = false;

			userName = getGenericValue(ProjectConstants.KEY_AUTHOR, System.getProperty("user.name"));
			

		}
		else {
			// A new project starts with no settings, and its author is the user name captured at
			// class load.
			this.settings = new HashMap<String, ProjectSettingObjectMap>();
			isNew = true;

			userName = systemUser;
			
			// Only new projects export the generic defaults here; for existing ones the flag goes
			// to ProjectReader instead.
			if (exportSystemValues) {
				exportSystemValues();
			}
		}
	
		if (exportSystemValues) {
			System.setProperty("user.name", userName);
		}
	}

	/**
	 * Each entry of GENERIC_VALUES is converted to its class by ValueFactory, File values are
	 * resolved against the project folder, and the result becomes a system property under the
	 * entry's key. An exception skips only that entry, so the others are still exported.
	 */
	private void exportSystemValues() {
		File projectHome = projectFile.getParentFile();
		for (ProjectValue projectValue : ProjectConstants.GENERIC_VALUES) {
			try {
				Object value = ValueFactory.createValueObject(projectValue.getValue(), projectValue.getClazz());
				if (value instanceof File) {
					value = ValueFactory.getProjectFile((File) value, projectValue.getValue(), projectHome);
				}
				System.setProperty(projectValue.getKey(), String.valueOf(value));
			}
			catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * @return Returns the isNew.
	 */
	public boolean isNew() {
		return isNew;
	}
	
	/**
	 * @param isNew The isNew to set.
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	
	/**
	 * Returns the live map, so changes made through it skip the listener and the system property
	 * mirror.
	 */
	public HashMap<String, ProjectSettingObjectMap> getSettings() {
		return settings;
	}
	
	public File getProjectFile() {
		return projectFile;
	}

	public File getProjectWorkspaceFile() {
		return projectWorkspaceFile;
	}

	public void setPropertyChangeListener(VetoableChangeListener listener) {
		this.listener = listener;
	}

	public void removePropertyChangeListener() {
		this.listener = null;
	}

	public void setName(String name) throws PropertyVetoException {
		setGenericValue(ProjectConstants.KEY_NAME, name);
	}
	
	/**
	 * On the first read of a missing name, NEWPROJECT is stored as the name.
	 */
	public String getName() {
		return getGenericValue(ProjectConstants.KEY_NAME, ProjectConstants.NEWPROJECT);
	}
	
	public void setDescription(String description) throws PropertyVetoException {
		setGenericValue(ProjectConstants.KEY_DESCRIPTION, description);
	}
	
	public String getDescription() {
		return getGenericValue(ProjectConstants.KEY_DESCRIPTION, "");
	}
	
	/**
	 * "user.name" changes only after setGenericValue returns without a veto, and changes even if
	 * the author was already equal.
	 */
	public void setAuthor(String author) throws PropertyVetoException {
		setGenericValue(ProjectConstants.KEY_AUTHOR, author);
		System.setProperty("user.name", author);
	}
	
	public String getAuthor() {
		return getGenericValue(ProjectConstants.KEY_AUTHOR, System.getProperty("user.name"));
	}
	
	/**
	 * The null default means a missing home is not stored, and null is returned.
	 */
	public File getProjectHome() {
		return (File) getGenericValue(ProjectConstants.KEY_HOME, (File) null);
	}
	
	/**
	 * The old home falls back to the project file's folder. Only a real change moves the project
	 * file, updates the folder property and rebases File settings: with home /a/p becoming /b/p, a
	 * setting /a/p/out becomes /b/p/out.
	 */
	public void setProjectHome(File projectHome) throws PropertyVetoException {
		File oldProjectHome = getProjectHome() != null ? getProjectHome() : projectFile.getParentFile();

		if (setGenericValue(ProjectConstants.KEY_HOME, projectHome)) {
			projectFile = new File(projectHome, ProjectConstants.PROJECT_EXTENSION);
			setProjectFolderName(projectHome.getAbsolutePath());
			checkAllFiles(oldProjectHome, projectHome);
		}
	}
	
	public boolean hasProperty(String key) {
		return hasProperty(ProjectConstants.GENERIC, key);
	}
	
	/**
	 * getSettings creates an empty map for an unknown module, so even a lookup registers the
	 * module.
	 */
	public boolean hasProperty(String module, String key) {
		return getSettings(module).containsKey(key);
	}
	
	public void removeProperty(String key) {
		removeProperty(ProjectConstants.GENERIC, key);
	}	

	/**
	 * Only the map entry is removed; any system property mirrored earlier remains.
	 */
	public void removeProperty(String module, String key) {
		if (hasProperty(module, key)) {
			ProjectSettingObjectMap moduleSettings = getSettings(module);
			moduleSettings.remove(key);
		}
	}	

	public ProjectSettingObjectMap getGenericValues() {
		return getSettings(ProjectConstants.GENERIC);
	}
	
	public boolean setGenericValue(String key, boolean value) throws PropertyVetoException {
		return setGenericValue(key, Boolean.valueOf(value));
	}
	
	/**
	 * The cast fails with ClassCastException when the stored value has another type, such as an
	 * Integer read with a boolean default.
	 */
	public boolean getGenericValue(String key, boolean defaultValue) {
		return ((Boolean) get(ProjectConstants.GENERIC, key, Boolean.valueOf(defaultValue))).booleanValue();
	}
	
	public boolean setGenericValue(String key, int value) throws PropertyVetoException {
		return setGenericValue(key, Integer.valueOf(value));
	}
	
	public int getGenericValue(String key, int defaultValue) {
		return ((Integer) get(ProjectConstants.GENERIC, key, Integer.valueOf(defaultValue))).intValue();
	}
	
	public boolean setGenericValue(String key, double value) throws PropertyVetoException {
		return setGenericValue(key, Double.valueOf(value));
	}
	
	public double getGenericValue(String key, double defaultValue) {
		return ((Double) get(ProjectConstants.GENERIC, key, Double.valueOf(defaultValue))).doubleValue();
	}
	
	public String getGenericValue(String key, String defaultValue) {
		return get(ProjectConstants.GENERIC, key, defaultValue);
	}
	
	/**
	 * File values are resolved by ValueFactory against the project folder. The system property,
	 * under the bare key without a module prefix, is written before set runs, so it is updated
	 * whether or not set reports a change.
	 */
	public boolean setGenericValue(String key, Object value) throws PropertyVetoException {
		if (value instanceof File) {
			value = ValueFactory.getProjectFile((File) value, value.toString(), projectFile.getParentFile());
		}
		
		System.setProperty(key, String.valueOf(value));
		return set(ProjectConstants.GENERIC, key, value);
	}

	public Object getGenericValue(String key, Object defaultValue) {
		return get(ProjectConstants.GENERIC, key, defaultValue);
	}
	
	/**
	 * A missing key returns null and stores nothing.
	 */
	public File getGenericFolder(String key) {
		return get(ProjectConstants.GENERIC, key, (File) null);
	}
	
	public boolean set(String module, String key, boolean value) throws PropertyVetoException {
		return set(module, key, value ? Boolean.TRUE : Boolean.FALSE);
	}

	public boolean set(String module, String key, int value) throws PropertyVetoException {
		return set(module, key, Integer.valueOf(value));
	}

	public boolean set(String module, String key, double value) throws PropertyVetoException {
		return set(module, key, Double.valueOf(value));
	}

	/**
	 * An existing setting keeps its workspace flag; a new key asks the module's checker, or a
	 * default checker when none is registered. Nothing happens when the old value equals the new
	 * one, so set("m", "k", 5) over a stored 5 returns false. The listener runs first, so a veto
	 * throws before the map or the system property changes.
	 */
	public boolean set(String module, String key, Object value) throws PropertyVetoException {
		boolean changed = false;
	
		ProjectSettingObjectMap moduleSettings = getSettings(module);
		ProjectSettingObject oldSetting = moduleSettings.getProjectSettingObject(key);
		Object oldValue = oldSetting != null ? oldSetting.getValue() : null;
		boolean workspace;
		if (oldSetting != null) {
			workspace = oldSetting.getWorkspace();
		}
		else {
			ProjectSettingObjectWSChecker checker = settingWSCheckers.get(module);
			checker = checker != null ? checker : new ProjectSettingObjectWSChecker();
			workspace = checker.isWorkspace(key);
		} 
		if (oldValue == null || !oldValue.equals(value)) {
			firePropertyChange(key, oldValue, value);			
			moduleSettings.put(key, value, workspace);

			String prefix = ProjectSettingObjectMap.getModulePrefix(module);
			System.setProperty(prefix + key, value.toString());
			
			changed = true;
		}
		
		return changed;
	}

	public boolean get(String module, String key, boolean defaultValue) {
		return ((Boolean) get(module, key, Boolean.valueOf(defaultValue))).booleanValue();
	}

	public int get(String module, String key, int defaultValue) {
		return ((Integer) get(module, key, Integer.valueOf(defaultValue))).intValue();
	}

	public double get(String module, String key, double defaultValue) {
		return ((Double) get(module, key, Double.valueOf(defaultValue))).doubleValue();
	}
	
	public String get(String module, String key, String defaultValue) {
		return (String) get(module, key, (Object) defaultValue);
	}
	
	/**
	 * A relative default is placed under getProjectHome(); when no home is stored, new File(null,
	 * path) equals new File(path), and a relative path then fails the absolute check.
	 */
	public File get(String module, String key, File defaultFile, boolean relative) {
		if (relative && defaultFile != null) {
			defaultFile = new File(getProjectHome(), defaultFile.getPath());
		}
		return get(module, key, defaultFile);
	}

	/**
	 * Only the default is checked; a stored value is returned as it is.
	 */
	public File get(String module, String key, File defaultFile) {
		if (defaultFile != null && !defaultFile.isAbsolute()) {
			throw new RuntimeException("File must be absolute.");
		}
		return (File) get(module, key, (Object) defaultFile);
	}

	/**
	 * On a miss with a non-null default, the default is stored with the checker's workspace flag,
	 * without the listener or a system property. A null default returns null and stores nothing.
	 */
	public Object get(String module, String key, Object defaultValue) {
		ProjectSettingObjectMap moduleSettings = getSettings(module);
		ProjectSettingObject result = moduleSettings.getProjectSettingObject(key);
		if (result == null && defaultValue != null) {
			ProjectSettingObjectWSChecker checker = settingWSCheckers.get(module);
			checker = checker != null ? checker : new ProjectSettingObjectWSChecker();
			result = new ProjectSettingObject(defaultValue, checker.isWorkspace(key));
			moduleSettings.putSettingObject(key, result);
		}
		return result != null ? result.getValue() : null;
	}

	/**
	 * Every missing File value in any module is created as a directory with mkdirs; existing ones
	 * are skipped. One failed mkdirs makes the result false, but the loop still tries the rest.
	 */
	public boolean createProjectFolders() {
		Iterator<ProjectSettingObjectMap> settings = this.settings.values().iterator();
		boolean result = true;	
		while (settings.hasNext()) {
			ProjectSettingObjectMap moduleSettings = settings.next();
			for (ProjectSettingObject setting : moduleSettings.values()) {
				if (setting.getValue() instanceof File && !((File) setting.getValue()).exists()) {
					result &= ((File) setting.getValue()).mkdirs();
				}
			}
		}
		
		return result;
	}

	/**
	 * Never returns null: an unknown module gets an empty map that is registered at once.
	 */
	private ProjectSettingObjectMap getSettings(String module) {
		ProjectSettingObjectMap moduleSettings = settings.get(module);
		if (moduleSettings == null) {
			moduleSettings = new ProjectSettingObjectMap();
			settings.put(module, moduleSettings);
		}
		return moduleSettings;
	}
	
	/**
	 * A PropertyVetoException from the listener passes through to the caller of set.
	 */
	private void firePropertyChange(String key, Object oldValue, Object newValue) throws PropertyVetoException {
		PropertyChangeEvent event = new PropertyChangeEvent(this, key, oldValue, newValue);
		if (listener != null) {
			listener.vetoableChange(event);
		}
	}
	
	/**
	 * The home key itself is skipped. Each File setting inside the old home keeps its relative
	 * path under the new home, and its prefixed system property gets the new absolute path.
	 */
	private void checkAllFiles(File oldProjectHome, File newProjectHome) {
		
		for (String module : this.settings.keySet()) {
			ProjectSettingObjectMap settings = this.settings.get(module);
			String prefix = ProjectSettingObjectMap.getModulePrefix(module);
			for (String key : settings.keySet()) {
				if (!key.equals(ProjectConstants.KEY_HOME)) {
					ProjectSettingObject value = settings.getProjectSettingObject(key);
					if (value.getValue() instanceof File) {					
						boolean inPath = FileUtilities.isInPath((File) value.getValue(), oldProjectHome);
						if (inPath) {
							String relativePath = FileUtilities.getRelativePath((File) value.getValue(), oldProjectHome);							
							File newFile = new File(newProjectHome, relativePath);							
							settings.put(key, newFile);
							System.setProperty(prefix + key, newFile.getAbsolutePath());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Walks up from the file's folder to the first ancestor holding the project file and returns
	 * that ancestor's absolute path. For /w/p/src/A.java with the project file in /w/p, the result
	 * is /w/p. When none is found, the absolute path of the working directory is returned.
	 */
	public static String locateProjectHome(File projectFile) {
		File parentFile = projectFile.getParentFile();
		File builderProject = new File(parentFile, ProjectConstants.PROJECT_EXTENSION);
		while (!builderProject.exists() && parentFile != null) {		
			parentFile = parentFile.getParentFile();		
			if (parentFile != null) {		
				builderProject = new File(parentFile, ProjectConstants.PROJECT_EXTENSION);		
			}		
		}		
		if (builderProject.exists()) {		
			return parentFile.getAbsolutePath();		
		}		
		return new File("").getAbsolutePath();
	}
}
