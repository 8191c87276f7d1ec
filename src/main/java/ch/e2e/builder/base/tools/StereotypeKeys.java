/*
 * Holds string constants that name profiles, stereotypes and stereotype attributes, grouped
 * loosely by area. As interface fields they are implicitly public, static and final. Being
 * compile-time constants, their values are copied into every class that reads them, so a changed
 * value takes effect in a dependent class only after that class is recompiled.
 */
package ch.e2e.builder.base.tools;

/**
 * This interface contains the keys of E2E related profiles, stereotypes and stereotype attributes.
 */
public interface StereotypeKeys {

    // ActionStates
    String ACTION_SCRIPT = "ActionScript";
    /**
     * The constant name and its value differ here. Code sees the string E2EAction, so renaming the
     * constant leaves behaviour unchanged, while editing the string changes the key.
     */
    String ACTIONSTATE = "E2EAction";
    String ACTIONSTATE_PROPERTY_STEREOTYPE_OUTPUT = "E2EActionPropertyStereotypeOutput";
    /**
     * The value drops the word Event that appears in the constant name.
     */
    String ACCEPT_EVENT_ACTION = "E2EAcceptAction";

    //Archive file
    String ARCHIVE_FILE = "ArchiveFile";
    //Alias
    String ALIAS = "Alias";
    //BackendAlias
    String BACKEND_ALIAS = "BackendAlias";
    //BridgeServer
    String BRIDGE_SERVER = "E2EBridgeServer";
    /**
     * Server keys come in pairs, with the instance value formed by appending Instance to the
     * server value; E2EBridgeServer becomes E2EBridgeServerInstance.
     */
    String BRIDGE_SERVER_INSTANCE = "E2EBridgeServerInstance";
    //BackendInterface
    String BACKEND_INTERFACE = "BackendInterface";
    /**
     * Deployment keys mostly follow the same pattern, adding Deployment to the base value, as in
     * BackendInterface to BackendInterfaceDeployment.
     */
    String BACKEND_INTERFACE_DEPLOYMENT = "BackendInterfaceDeployment";
    // BackendService
    String BACKEND_SERVICE = "BackendService";
    String BACKEND_SERVICE_DEPLOYMENT = "BackendServiceDeployment";
    String BACKEND_SERVICE_INSTANCE = "BackendServiceInstance";

    /**
     * Unlike the bridge, proxy and library servers, this pair carries no E2E prefix in its values.
     */
    String BACKEND_SERVER = "BackendServer";
    String BACKEND_SERVER_INSTANCE = "BackendServerInstance";

    // UI Operation
    String CALL_OPERATION_ACTION = "E2ECallOperationAction";

    /**
     * The name has no E2E part, but the value does.
     */
    String CLASS_PROXY = "E2EClassProxy";
    String CLASSPATH_RESOURCE = "ClasspathResource";
    String CLASSPATH_RESOURCE_FILE = "ClasspathResourceFile";

    // Customization and Components
    String CUSTOMIZATION = "E2ECustomization";
    /**
     * Both customization variants keep the E2E prefix of E2ECustomization in front of their own
     * qualifier.
     */
    String COMPONENT_CUSTOMIZATION = "E2EComponentCustomization";
    String DEPENDENCY_CUSTOMIZATION = "E2EDependencyCustomization";

    // Dependency supplier
    String DEPENDENCY_SUPPLIER = "E2EDependencySupplier";

    // Deployables
    String DEPLOYABLE_DEPLOYMENT = "E2EDeployableDeployment";

    // MD Annotation
    String DEPRECATED = "Deprecated";

    // FileSystem
    String FILESYSTEM = "FileSystem";
    /**
     * FileSystem, SMTP, POP3, URL, SOAP, SQL and SAPRFC dependencies all end in AdapterDependency
     * or Dependency after the base name.
     */
    String FILESYSTEM_ADAPTER_DEPENDENCY = "FileSystemAdapterDependency";
    String FILESYSTEM_DEPLOYMENT = "FileSystemDeployment";

    // FlatFile Classes
    String FLATFILE = "FlatFile";
    /**
     * Attribute and record values extend FlatFile, so a prefix test on FlatFile matches all three.
     */
    String FLATFILE_ATTRIBUTE = "FlatFileAttribute";
    String FLATFILE_RECORD = "FlatFileRecord";

    // Proxy Server
    String PROXY_SERVER = "E2EProxyServer";
    String PROXY_SERVER_INSTANCE = "E2EProxyServerInstance";
    String PROXY_SERVICE_DEPLOYMENT = "E2EProxyServiceDeployment";

    // Components
    String COMPONENT_DIAGRAM = "ComponentDiagram";
    /**
     * Composite keys carry the E2E prefix in the value only.
     */
    String COMPOSITE = "E2EComposite";
    String COMPOSITE_DEPLOYMENT = "E2ECompositeDeployment";

    // Deployment Diagram + Deployment Classes
    String DEPLOYMENT_DIAGRAM = "DeploymentDiagram";
    /**
     * Deployment is a suffix of many other values here, such as FileSystemDeployment, so any
     * suffix or substring test on it matches those as well.
     */
    String DEPLOYMENT = "Deployment";

    // MD properties
    String E2E_ARRAY = "E2EArray";
    /**
     * The E2E_ constants use the E2E prefix in both the name and the value.
     */
    String E2E_ARRAYPARAMETER = "E2EArrayParameter";
    String E2E_ARTIFACT_TEMPLATE = "E2EArtifactTemplate";
    String E2E_ATTRIBUTE = "E2EAttribute";

    String E2E_DEPLOYMENT_INSTANCE = "E2EDeploymentInstance";
    String E2E_COMPONENT_TEMPLATE = "E2EComponentTemplate";
    String E2E_DEPLOYMENT_TEMPLATE = "E2EArtifactTemplate";
    String E2E_GLOBAL_OPERATIONS = "E2EGlobalOperations";

    String E2E_MAPPING_CONTEXT = "E2EMappingContext";
    String E2E_MAPPING_OPERATION = "E2EMappingOperation";
    String E2E_OPERATION = "E2EOperation";
    String E2E_PARAMETER = "E2EParameter";
    /**
     * Service and deployment differ only by the Deployment suffix.
     */
    String E2E_SAPRFC_SERVICE = "E2ESAPRFCService";
    String E2E_SAPRFC_SERVICE_DEPLOYMENT = "E2ESAPRFCServiceDeployment";
    String E2E_SOAP_PORTTYPE = "E2ESOAPPortType";
    String E2E_SOAP_PORTTYPE_INTERFACE = "E2ESOAPPortTypeInterface";
    String E2E_TAGGEDVALUE_CUSTOMIZATION = "E2ETaggedValueCustomization";

    /**
     * The Java group has no E2E prefix in either the names or the values.
     */
    String JAR_FILE = "JarFile";
    String JAVA_ADAPTER = "JavaAdapter";
    String JAVA_ARCHIVE = "JavaArchive";
    String JAVA_ATTRIBUTE = "JavaAttribute";
    String JAVA_CALLBACK_INTERFACE = "JavaCallbackInterface";
    String JAVA_CALLBACK_OPERATION = "JavaCallbackOperation";
    /**
     * The three callback keys share the JavaCallback stem.
     */
    String JAVA_CALLBACK_SERVICE = "JavaCallbackService";

    // JavaClass
    String JAVA_CLASS = "JavaClass";
    String JAVA_COMPONENT = "JavaComponent";

    String JAVA_COMPONENT_DEPLOYMENT = "JavaComponentDeployment";
    String JAVA_SCRIPT_ADAPTER = "JavaScriptAdapter";
    /**
     * The value is JMSDependency, without the Adapter word that the constant name and the other
     * adapter dependency values contain.
     */
    String JMS_ADAPTER_DEPENDENCY = "JMSDependency";
    String JMS_DESTINATION_DEPLOYMENT = "JMSDestinationDeployment";
    String JMS_LISTENER_OPERATION = "JMSListenerOperation";
    String JMS_JARFILE = "JMSJarfile";
    /**
     * The E2E prefix appears in this name but only in the value of JMS_SERVICE below.
     */
    String E2E_JMS_LISTENER = "E2EJMSListener";
    String JMS_SERVICE = "E2EJMSService";

    String LIBRARY = "E2ELibrary";
    /**
     * Library values use the E2E prefix, and each variant appends its own word to E2ELibrary.
     */
    String LIBRARY_DEPENDENCY = "E2ELibraryDependency";
    String LIBRARY_DEPLOYMENT = "E2ELibraryDeployment";

    // LibraryDiagram
    String LIBRARY_DIAGRAM = "LibraryDiagram";
    String LIBRARY_PROXY = "E2ELibraryProxy";

    // LibraryServer
    String LIBRARY_SERVER = "E2ELibraryServer";
    /**
     * The instance value is the server value with Instance appended, matching the other server
     * pairs.
     */
    String LIBRARY_SERVER_INSTANCE = "E2ELibraryServerInstance";

    String MAP_ENTRY = "MapEntry";

    // Mappings
    String MAPPING = "Mapping";

    String POP3_ACCOUNT_DEPLOYMENT = "POP3AccountDeployment";
    String POP3_ADAPTER_DEPENDENCY = "POP3AdapterDependency";
    /**
     * Properties is a prefix of PropertiesFile, so a startsWith test on it matches both.
     */
    String PROPERTIES = "Properties";
    String PROPERTIES_FILE = "PropertiesFile";

    String INTERFACE_DEPLOYMENT = "E2EInterfaceDeployment";

    // Repository elements
    String REPOSITORY = "Repository";
    /**
     * Resource is a suffix of ClasspathResource and RESTResource, and occurs inside ResourceFile
     * and ClasspathResourceFile.
     */
    String RESOURCE = "Resource";
    String RESOURCE_FILE = "ResourceFile";

    String SAPRFC_ADAPTER = "SAPRFCAdapter";
    String SAPRFC_ADAPTER_DEPENDENCY = "SAPRFCAdapterDependency";
    /**
     * SAPTRFC here differs from the SAPRFC stem of the neighbouring keys.
     */
    String SAPTRFC_CALLBACKS = "E2ESAPTRFCCallbacks";
    String SAPTRFC_CALLBACKS_DEPLOYMENT = "E2ESAPTRFCCallbacksDeployment";
    String SAPRFC_GATEWAY = "SAPRFCGateway";
    String SAPRFC_GATEWAY_DEPLOYMENT = "SAPRFGatewayDeployment";
    String SAPRFC_MODULE = "E2ESAPRFCModule";
    String SAPRFC_MODULE_DEPLOYMENT = "E2ESAPRFCModuleDeployment";
    /**
     * The module interface values lack the E2E prefix that the module values above carry.
     */
    String SAPRFC_MODULE_INTERFACE = "SAPRFCModuleInterface";
    String SAPRFC_MODULE_INTERFACE_DEPLOYMENT = "SAPRFCModuleInterfaceDeployment";
    // Send Action
    String SEND_SIGNAL_ACTION = "E2ESendAction";
    /**
     * The simple mapping value carries the E2E prefix, while the plain MAPPING value does not.
     */
    String SIMPLE_MAPPING = "E2ESimpleMapping";

    String SERVICE_DEPLOYMENT = "E2EServiceDeployment";

    String SMTP_ACCOUNT = "SMTPAccount";
    String SMTP_ACCOUNT_DEPLOYMEMT = "SMTPAccountDeployment";
    String SMTP_ADAPTER_DEPENDENCY = "SMTPAdapterDependency";
    String SOAP_ADAPTER = "SOAPAdapter";
    String SOAP_ADAPTER_DEPENDENCY = "SOAPAdapterDependency";
    String SOAP_PORTTYPE_INTERFACE = "SOAPPortTypeInterface";
    String SOAP_PORTTYPE_DEPLOYMENT = "SOAPPortTypeDeployment";
    /**
     * Adapter and adapter dependency values differ only by the Dependency suffix.
     */
    String SQL_ADAPTER = "SQLAdapter";
    String SQL_ADAPTER_DEPENDENCY = "SQLAdapterDependency";
    String SQL_DATABASE = "SQLDatabase";
    String SQL_DATABASE_DEPLOYMENT = "SQLDatabaseDeployment";
    String SQL_PACKAGE = "SQLPackage";

    String TEXT_FILE = "TextFile";
    String TRANSFORMATION = "Transformation";

    /**
     * URL, URLAdapterDependency and URLDeployment share the URL stem.
     */
    String URL = "URL";
    String URL_ADAPTER_DEPENDENCY = "URLAdapterDependency";
    String URL_DEPLOYMENT = "URLDeployment";

    String UI_JAVA_SCRIPT = "UIJavaScript";
    String UI_REPOSITORY_ARTIFACT = "UIRepositoryArtifact";

    String USER_ARTIFACT_TEMPLATE = "UserArtifactTemplate";
    String USER_COMPONENT_TEMPLATE = "UserComponentTemplate";

    String XSLT_ARCHIVE = "XSLTArchive";
    /**
     * Each archive and script key has a File variant formed by appending File.
     */
    String XSLT_ARCHIVE_FILE = "XSLTArchiveFile";
    String XSLT_SCRIPT = "XSLTScript";
    String XSLT_SCRIPT_FILE = "XSLTScriptFile";

    // REST & Co
    String REST_ALIAS = "RESTAlias";
    String REST_INTERFACE = "RESTInterface";
    String REST_RESOURCE = "RESTResource";
    String REST_PARAMETER = "RESTParameter";
    String REST_RESPONSE_DEFINITION = "RESTResponseDefinition";

    /**
     * REST is the leading text of every REST value here, so a prefix test on it matches all of
     * them.
     */
    String REST = "REST";
    /**
     * Only the port type value carries the E2E prefix among the REST keys.
     */
    String E2E_REST_PORTTYPE = "E2ERESTPortType";
    String REST_ADAPTER = "RESTAdapter";
    String REST_OPERATION_TAG = "RESTOperationTag";
    String REST_ERROR = "RESTError";
    String REST_RESPONSE = "RESTResponse";

    /**
     * These two keys follow the Dependency suffix pattern of the other SAPRFC adapter dependency.
     */
    String SAPRFC_GATEWAY_DEPENDENCY = "SAPRFCGatewayDependency";
    String SAPRFC_MODULE_DEPENDENCY = "SAPRFCModuleDependency";

}
