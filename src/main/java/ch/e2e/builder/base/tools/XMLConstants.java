/*
 * Gathers the namespace prefixes, namespace URIs and element and attribute names used when reading
 * and writing WSDL, XML Schema, SOAP and UML/XMI documents, as string constants on one interface.
 * Each bare prefix has a twin ending in a colon, so a qualified name can be built by plain
 * concatenation, and the URI block pairs each prefix with its namespace. Interface fields are
 * implicitly public, static and final, so implementing types and static imports can use these
 * names unqualified.
 */
package ch.e2e.builder.base.tools;

public interface XMLConstants
{

	/* Site: http://www.w3.org/2000/xmlns/ */
	public static final String NAMESPACE_PREFIX_XMLNS = "xmlns";
	public static final String NAMESPACE_PREFIX_WSDL = "wsdl";						// WSDL "" or "wsdl" prefix
	public static final String NAMESPACE_PREFIX_SOAP = "soap";						// SOAP "" or "soap" prefix
	public static final String NAMESPACE_PREFIX_SOAP12 = "soap12";					// SOAP 1.2 "" or "soap12" prefix
	public static final String NAMESPACE_PREFIX_SOAP_ENCODING = "soapenc"; 			// SOAP encoding "" or "soapenc" prefix
	public static final String NAMESPACE_PREFIX_SOAP_ENVELOPE = "env"; 					// SOAP envelope "" or "env" prefix
	public static final String NAMESPACE_PREFIX_UML = "uml";
	public static final String NAMESPACE_PREFIX_XMI = "xmi";
	public static final String NAMESPACE_PREFIX_XSD = "xsd";						// Schema or "xsd" prefix
	public static final String NAMESPACE_PREFIX_XSI = "xsi";

	/**
	 * Each of these equals its bare twin plus a colon, e.g. NAMESPACE_PREFIX_XSD_ + "string" gives
	 * "xsd:string"; keep both forms in step when a prefix changes.
	 */
	public static final String NAMESPACE_PREFIX_WSDL_ = "wsdl:";					// WSDL "" or "wsdl" prefix
	public static final String NAMESPACE_PREFIX_SOAP_ = "soap:";					// SOAP "" or "soap" prefix
	public static final String NAMESPACE_PREFIX_SOAP_ENCODING_ = "soapenc:"; 		// SOAP encoding "" or "soapenc" prefix
	public static final String NAMESPACE_PREFIX_SOAP_ENVELOPE_ = "env:"; 		// SOAP envelope "" or "env" prefix
	public static final String NAMESPACE_PREFIX_SOAP12_ = "soap12:";				// SOAP 1.2 "" or "soap12" prefix
	public static final String NAMESPACE_PREFIX_UML_ = "uml:";
	public static final String NAMESPACE_PREFIX_XMI_ = "xmi:";
	public static final String NAMESPACE_PREFIX_XSD_ = "xsd:";					// Schema or "xsd" prefix
	public static final String NAMESPACE_PREFIX_XSI_ = "xsi:";					// XML schema instance or "xsi" prefix


	/**
	 * Namespace URIs; a prefix only means something once it is bound to one of these, so matching
	 * by URI still holds when a document chooses other prefixes.
	 */
	public static final String NAMESPACE_URI_XMLNS = "http://www.w3.org/2000/xmlns/";
	public static final String NAMESPACE_URI_WSDL = "http://schemas.xmlsoap.org/wsdl/";
	/**
	 * This and the SOAP12 URI below are WSDL binding extension namespaces, distinct from the
	 * envelope and encoding namespaces of the messages themselves.
	 */
	public static final String NAMESPACE_URI_SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";
	public static final String NAMESPACE_URI_SOAP_ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String NAMESPACE_URI_SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String NAMESPACE_URI_SOAP12 = "http://schemas.xmlsoap.org/wsdl/soap12/";
	/**
	 * SOAP 1.2 envelope and encoding live under the W3C namespace, not under the
	 * schemas.xmlsoap.org tree used for SOAP 1.1, so the two versions need separate constants.
	 */
	public static final String NAMESPACE_URI_SOAP12_ENCODING = "http://www.w3.org/2003/05/soap-encoding";
	public static final String NAMESPACE_URI_SOAP12_ENVELOPE = "http://www.w3.org/2003/05/soap-envelope";
	/**
	 * Two XMI namespaces are kept so that documents written against either XMI release can be
	 * recognized; they differ in both host and path.
	 */
	public static final String NAMESPACE_URI_XMI = "http://schema.omg.org/spec/XMI/2.1";
	public static final String NAMESPACE_URI_XMI_20131001 = "http://www.omg.org/spec/XMI/20131001";
	public static final String NAMESPACE_URI_XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String NAMESPACE_URI_XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public static final String BASECLASS_VALUE = "Value";

	public static final String PUBLIC = "public";

	/**
	 * Element and attribute names; each constant name copies its literal text, so names that
	 * differ only in case, such as id, Id and ID, get separate constants, since XML names are
	 * case-sensitive.
	 */
	public static final String XML_Attributes = "Attributes";
	public static final String XML_BridgeConfiguration = "BridgeConfiguration";
	public static final String XML_buildID = "buildID";
	public static final String XML_class = "class";
	public static final String XML_classifier = "classifier";
	public static final String XML_classifierID = "classifierID";
	public static final String XML_code = "code";
	public static final String XML_Column = "Column";
	public static final String XML_component = "component";
	public static final String XML_components = "components";
	public static final String XML_console = "console";
	public static final String XML_control = "control";
	public static final String XML_controlPort = "controlPort";
	public static final String XML_Concurrency = "Concurrency";
	public static final String XML_defaultValue = "defaultValue";
	public static final String XML_E2EBuilderModule = "E2EBuilderModule";
	public static final String XML_enabled = "enabled";
	public static final String XML_Error = "Error";
	public static final String XML_Errorlist = "Errorlist";
	public static final String XML_ExpirationDate = "ExpirationDate";
	/**
	 * Boolean values in their XML text form; XML Schema booleans also accept 1 and 0, which these
	 * two strings do not cover.
	 */
	public static final String XML_false = "false";
	public static final String XML_file = "file";
	public static final String XML_Function = "Function";
	public static final String XML_host = "host";
	public static final String XML_id = "id";
	public static final String XML_Id = "Id";
	public static final String XML_ID = "ID";
	public static final String XML_ImportModel = "ImportModel";
	public static final String XML_lastmodified = "lastmodified";
	public static final String XML_library = "library";
	public static final String XML_Library = "Library";
	public static final String XML_LibraryRegistry = "LibraryRegistry";
	public static final String XML_LicenseBlob = "LicenseBlob";
	public static final String XML_LicenseName = "LicenseName";
	public static final String XML_Line = "Line";
	public static final String XML_Location = "Location";
	public static final String XML_lowerValue = "lowerValue";
	public static final String XML_MachineID = "MachineID";
	public static final String XML_Message = "Message";
	public static final String XML_Modules = "Modules";
	public static final String XML_name = "name";
	public static final String XML_Name = "Name";
	public static final String XML_original = "original";
	public static final String XML_originalElement = "originalElement";
	public static final String XML_package = "package";
	public static final String XML_parameter = "parameter";
	public static final String XML_Parameter = "Parameter";
	public static final String XML_path = "path";
	public static final String XML_persistentState = "persistentState";
	public static final String XML_PersistentStateClass = "PersistentStateClass";
	public static final String XML_Position = "Position";
	public static final String XML_prefix = "prefix";
	public static final String XML_project = "project";
	public static final String XML_projectID = "projectID";
	public static final String XML_Signature = "Signature";
	public static final String XML_source = "source";
	public static final String XML_Stacktrace = "Stacktrace";
	public static final String XML_time = "time";
	public static final String XML_trace = "trace";
	public static final String XML_true = "true";
	public static final String XML_type = "type";
	/**
	 * Qualified values for an xmi:type attribute, already carrying the uml: prefix; in UML XMI
	 * they type multiplicity bounds such as lowerValue and upperValue.
	 */
	public static final String XML_uml_LiteralInteger = "uml:LiteralInteger";
	public static final String XML_uml_LiteralUnlimitedNatural = "uml:LiteralUnlimitedNatural";
	public static final String XML_UniqueId = "UniqueId";
	public static final String XML_UniqueIds = "UniqueIds";
	public static final String XML_upperValue = "upperValue";
	public static final String XML_value = "value";
	public static final String XML_version = "version";
	public static final String XML_visibility = "visibility";
	/**
	 * Qualified attribute names with the prefix written in, equal to NAMESPACE_PREFIX_XMI_
	 * followed by id or type.
	 */
	public static final String XML_xmi_id = "xmi:id";
	public static final String XML_xmi_type = "xmi:type";

}
