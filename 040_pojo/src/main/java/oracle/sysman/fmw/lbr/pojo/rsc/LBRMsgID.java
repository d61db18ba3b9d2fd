/*
 * Holds the string keys that LBR code uses to look up display text and error messages in the
 * LBRMsg bundle. Each value is a key in LBRMsg's contents table, so a new constant needs a
 * matching row there; the LBRTypes and LBRProtocols enum constants take these as their
 * descriptions.
 */
package oracle.sysman.fmw.lbr.pojo.rsc;

public class LBRMsgID {
	
	public static final String LBR_ORACLE_HTTP_SERVER_DESC			    = "LBR_ORACLE_HTTP_SERVER_DESC";
	public static final String LBR_ORACLE_TRAFFIC_DIRECTOR_DESC			= "LBR_ORACLE_TRAFFIC_DIRECTOR_DESC";
	public static final String LBR_ORACLE_THIRD_PARTY_DESC			    = "LBR_ORACLE_THIRD_PARTY_DESC";

	/**
	 * Unlike its two neighbours, LBR_ORACLE_HTTP_SERVER holds the _DESC key string, so it and
	 * LBR_ORACLE_HTTP_SERVER_DESC resolve to the same bundle entry.
	 */
	public static final String LBR_ORACLE_HTTP_SERVER			        = "LBR_ORACLE_HTTP_SERVER_DESC";
	public static final String LBR_ORACLE_TRAFFIC_DIRECTOR			    = "LBR_ORACLE_TRAFFIC_DIRECTOR";
	public static final String LBR_ORACLE_THIRD_PARTY			        = "LBR_ORACLE_THIRD_PARTY";

	/**
	 * Passed by the LBRTypes constants OHS, OTD and THIRD_PARTY as descriptions, so OTD's English
	 * toString uses the text "Oracle Traffic Director (OTD)".
	 */
	public static final String LBR_TYPE_OHS                             = "LBR_TYPE_OHS";
	public static final String LBR_TYPE_OTD                             = "LBR_TYPE_OTD";
	public static final String LBR_TYPE_TP                              = "LBR_TYPE_TP";

	/**
	 * Descriptions of the LBRProtocols constants; HTTP and HTTPS map to texts equal to their keys,
	 * while HTTP_HTTPS maps to "HTTP and HTTPS".
	 */
	public static final String HTTP                                     = "HTTP";
	public static final String HTTPS                                    = "HTTPS";
	public static final String HTTP_HTTPS                               = "HTTP_HTTPS";

	//OTD specific keys
	public static final String LBR_OTD_ROUTING_PROTOCOL_DESC			= "LBR_OTD_ROUTING_PROTOCOL_DESC";
	public static final String LBR_OTD_VIRTUAL_IP_ADDRESS_DESC			= "LBR_OTD_VIRTUAL_IP_ADDRESS_DESC";
	public static final String LBR_OTD_UNIQUE_URI_REFERENCE_DESC		= "LBR_OTD_UNIQUE_URI_REFERENCE_DESC";
	/**
	 * Lists of managed servers whose traffic is balanced, split by non-SSL (HTTP) or SSL (HTTPS)
	 * port.
	 */
	public static final String LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST_DESC		= "LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST_DESC";
	public static final String LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST_DESC		= "LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST_DESC";
	public static final String LBR_OTD_FAIL_OVER_REQUIRED_DESC			= "LBR_OTD_FAIL_OVER_REQUIRED_DESC";
	public static final String LBR_OTD_APP_COOKIE_NAME_DESC			    = "LBR_OTD_APP_COOKIE_NAME_DESC";
	public static final String LBR_OTD_SNMP_PORT_DESC			        = "LBR_OTD_SNMP_PORT_DESC";
	public static final String LBR_OTD_INSTANCENODES_DESC			    = "LBR_OTD_INSTANCENODES_DESC";
	public static final String LBR_OTD_HTTP_PORT_DESC			        = "LBR_OTD_HTTP_PORT_DESC";
	public static final String LBR_OTD_HTTPS_PORT_DESC			        = "LBR_OTD_HTTPS_PORT_DESC";
	public static final String LBR_OTD_LISTENING_PORT_DESC			    = "LBR_OTD_LISTENING_PORT_DESC";

	//OTD specific keys
	public static final String LBR_OTD_ROUTING_PROTOCOL			        = "LBR_OTD_ROUTING_PROTOCOL";
	public static final String LBR_OTD_VIRTUAL_IP_ADDRESS			    = "LBR_OTD_VIRTUAL_IP_ADDRESS";
	public static final String LBR_OTD_UNIQUE_URI_REFERENCE			    = "LBR_OTD_UNIQUE_URI_REFERENCE";
	public static final String LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST	= "LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST";
	public static final String LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST	= "LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST";
	public static final String LBR_OTD_FAIL_OVER_REQUIRED			    = "LBR_OTD_FAIL_OVER_REQUIRED";
	public static final String LBR_OTD_APP_COOKIE_NAME			        = "LBR_OTD_APP_COOKIE_NAME";
	public static final String LBR_OTD_SNMP_PORT			            = "LBR_OTD_SNMP_PORT";
	public static final String LBR_OTD_INSTANCENODES			        = "LBR_OTD_INSTANCENODES";
	public static final String LBR_OTD_HTTP_PORT			            = "LBR_OTD_HTTP_PORT";
	public static final String LBR_OTD_HTTPS_PORT			            = "LBR_OTD_HTTPS_PORT";
	public static final String LBR_OTD_LISTENING_PORT			        = "LBR_OTD_LISTENING_PORT";
	
	public static final String CONNECTION_FOUND_NULL			        = "CONNECTION_FOUND_NULL";
	
	/**
	 * Keys of error texts reporting that a required entry, id, name, type, parameter type id,
	 * parameter values or properties were null.
	 */
	public static final String LBR_ENTRY_FOUND_NULL			        	= "LBR_ENTRY_FOUND_NULL";	
	public static final String LBR_ID_FOUND_NULL			        	= "LBR_ID_FOUND_NULL";
	public static final String LBR_NAME_FOUND_NULL			        	= "LBR_NAME_FOUND_NULL";
	public static final String LBR_TYPE_FOUND_NULL			        	= "LBR_TYPE_FOUND_NULL";	
	public static final String LBR_PARAM_TYPE_ID_FOUND_NULL				= "LBR_PARAM_TYPE_ID_FOUND_NULL";
	public static final String LBR_PARAM_VALUES_FOUND_NULL				= "LBR_PARAM_VALUES_FOUND_NULL";	
	/**
	 * The name says PROPS but the value is "LBR_PROP_FOUND_NULL", the key actually present in
	 * LBRMsg, so the value must not be changed to match the name.
	 */
	public static final String LBR_PROPS_FOUND_NULL						= "LBR_PROP_FOUND_NULL";
	
	public static final String INVALID_LBR_ENTRY						= "INVALID_LBR_ENTRY";
	public static final String INVALID_LBR_LISTEN_PORT					= "INVALID_LBR_LISTEN_PORT";
	public static final String LBR_ENTRY_NOT_FOUND 						= "LBR_ENTRY_NOT_FOUND";
	
	/**
	 * Its bundle text has two placeholders, the property name as {0} and its value as {1}, so it
	 * expects a two-element args array passed through the LBRException(String, Object[])
	 * constructors.
	 */
	public static final String INVALID_LBR_PROPERTY_VALUE				= "INVALID_LBR_PROPERTY_VALUE";

}
