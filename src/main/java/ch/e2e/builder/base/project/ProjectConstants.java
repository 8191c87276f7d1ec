/*
 * Shared names and defaults for project settings. These cover plain keys, system keys built by
 * prefixing those keys with GENERIC_KEY_PREFIX, and the project file extensions and preference
 * names. The generic values and default entries at the end are built from these keys.
 */
package ch.e2e.builder.base.project;

import java.io.File;

public interface ProjectConstants {
	public static final String GENERIC = "generic";
	public static final String GENERIC_KEY_PREFIX = "ch.e2e.builder.base.";

	/**
	 * Default folder names for test cases and the repository; the matching keys below use the same
	 * strings.
	 */
	public static final String VALUE_TESTCASE_FOLDER = "testcase";
	public static final String VALUE_REPOSITORY_FOLDER = "repository";
	
	public static final String KEY_AUTHOR = "author";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_HOME = "home";
	public static final String KEY_IGNORE_CAUGHT_ERRORS = "ignore.caught.errors";
    public static final String KEY_LIBRARY_REGISTRY = "libraries";
	public static final String KEY_MODULE_PREFIX = "_prefix_";
	public static final String KEY_NAME = "name";
	/**
	 * Same string as KEY_HOME, so both constants address one setting.
	 */
	public static final String KEY_PROJECT_HOME = "home";
	public static final String KEY_REPOSITORY_FOLDER = "repository";
	public static final String KEY_TESTCASE_FOLDER = "testcase";
	
	public static final String LASTPROJECT = "lastproject";    
	public static final String NEWPROJECT = "New Project";	
	public static final String PROJECT_EXTENSION = ".e2ebuilder";
	public static final String PROJECT_WORKSPACE_EXTENSION = ".$e2ebuilderWorkspace";
	public static final String RECENTPROJECTS = "recentprojects";
	public static final String OPEN_LAST_PROJECT = "openproject";
	
	/**
	 * For example, GENERIC_KEY_PREFIX followed by "home" gives "ch.e2e.builder.base.home".
	 */
	public static final String SYSTEM_KEY_PROJECT_HOME = GENERIC_KEY_PREFIX + KEY_HOME;
	public static final String SYSTEM_KEY_REPOSITORY_FOLDER = GENERIC_KEY_PREFIX + KEY_REPOSITORY_FOLDER;
	public static final String SYSTEM_KEY_TESTCASE_FOLDER = GENERIC_KEY_PREFIX + KEY_TESTCASE_FOLDER;
	
	/**
	 * Each generic value is built from a prefixed system key, the File class and the matching
	 * plain key.
	 */
	public static final ProjectValue[] GENERIC_VALUES = new ProjectValue[] {			
			new ProjectValue(SYSTEM_KEY_REPOSITORY_FOLDER, File.class, KEY_REPOSITORY_FOLDER),
			new ProjectValue(SYSTEM_KEY_TESTCASE_FOLDER, File.class, KEY_TESTCASE_FOLDER),
	};
	
	/**
	 * Default entries set the repository folder to the relative File "repository" and set
	 * ignore.caught.errors to false. As an interface field the array reference is implicitly
	 * final, although its elements can still be replaced.
	 */
	public static ProjectEntry[] projectEntries = new ProjectEntry[] {
			new ProjectEntry(KEY_REPOSITORY_FOLDER, new File(VALUE_REPOSITORY_FOLDER)), 
			new ProjectEntry(KEY_IGNORE_CAUGHT_ERRORS, Boolean.FALSE)
	};
}
