package ch.e2e.builder.base.resource;

/**
 * Simple interface defining keys for system properties which are used within the E2E Builder.
 */
public interface SystemProperties {

    String BUILDER_PROJECT_HOME = "ch.e2e.builder.project.dir";

    /**
     * Key for the property defining the development directory, containing all resources and libraries required at
     * development time.
     */
    String BUILDER_DEVELOPMENT_DIR = "ch.e2e.builder.development.dir";

    /**
     * Defines the system key for looking up the application directory.
     */
    String APPLICATION_HOME = "ch.e2e.builder.application.home";
    /**
     * Defines the system key for looking up the location of the Builder.
     */
    String BUILDER_HOME = "ch.e2e.builder.home";
    /**
     * Defines the system key for looking up the installation directory of the E2E Builder.
     */
    String SYSTEM_KEY_INSTALL_ROOT = "install.root";
    /**
     * Key for the E2E Builder license file.
     */
    String SYSTEM_KEY_LICENSE_FILE = "e2e.builder.license.file";

    /**
     * Defines the system key for determining an URL or system folder from where model libraries can be fetched.
     */
    String SYSTEM_KEY_MODEL_LIBRARIES_URL = "ch.e2e.builder.compiler.model.libraries.url";
    /**
     * Defines the system key for determining an URL or system folder where compiler profiles should be fetched.
     */
    String SYSTEM_KEY_PROFILES_URL = "ch.e2e.builder.compiler.profiles.url";
    /**
     * Defines the system key for determining the location of compiler templates accessed by the E2E Builder.
     *
     */
    String SYSTEM_KEY_TEMPLATES_FOLDER = "ch.e2e.builder.compiler.templates.folder";
    /**
     * Defines the system key for determining an URL or system folder where compiler templates should be fetched.
     */
    String SYSTEM_KEY_TEMPLATES_URL = "ch.e2e.builder.compiler.templates.url";

    /**
     * Where the native libraries/DLLs live
     */
    String SYSTEM_LIBRARY_PATH="ch.e2e.builder.system.library.path";


    String SYSTEM_KEY_PLUGIN_LICENSE_ACTIVATED="ch.e2e.builder.plugin.license.activated";

}
