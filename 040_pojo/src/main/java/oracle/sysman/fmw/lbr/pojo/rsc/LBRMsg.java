/*
 * Default English message bundle for the LBR code: a ListResourceBundle whose getContents hands
 * back one static key-to-text table. LBRProtocols, LBRTypes and LBRException name this class by
 * its fully qualified name written as a string and pass it to LBRUtil together with a key, so its
 * package and class name must stay as written there, and the compiler will not catch a mismatch.
 * The keys are the string values of the LBRMsgID constants.
 */
package oracle.sysman.fmw.lbr.pojo.rsc;

import java.util.ListResourceBundle;

public class LBRMsg extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this to build its lookup table; the shared static array is returned
	 * as is, not copied.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, English text}, and a key must equal the string value of the LBRMsgID
	 * constant callers pass, not the constant's name. The last row's text has placeholders {0} and
	 * {1}, filled from the args of an LBRException built with that key: args {"port", ""} yields
	 * Incorrect or null/empty value for LBR property "port". Value is "".
	 */
	static final Object[][] contents = {
			{ "LBR_ORACLE_HTTP_SERVER_DESC", "Oracle HTTP Server load balancer" },
			{ "LBR_ORACLE_THIRD_PARTY_DESC", " Oracle Traffic Director load balancer" },
			{ "LBR_ORACLE_TRAFFIC_DIRECTOR_DESC", "LBR is of Type OTD" },
			{ "LBR_ORACLE_HTTP_SERVER_DESC", "Oracle HTTP Server" },
			{ "LBR_ORACLE_THIRD_PARTY", "Third Party" },
			{ "LBR_ORACLE_TRAFFIC_DIRECTOR", "Oracle Traffic Director" },
			{ "LBR_TYPE_OHS", "Oracle HTTP Server (OHS)" },
			{ "LBR_TYPE_OTD", "Oracle Traffic Director (OTD)" },
			{ "LBR_TYPE_TP", "Third Party Load Balancer" }, { "HTTP", "HTTP" },
			{ "HTTPS", "HTTPS" }, { "HTTP_HTTPS", "HTTP and HTTPS" },
			{ "LBR_OTD_ROUTING_PROTOCOL_DESC",
					"Routing Protocol can be HTTP, HTTPS" },
			{
					"LBR_OTD_VIRTUAL_IP_ADDRESS_DESC",
					"This is the virtual entity within the load balancer that provides a unique IP Address" },
			{
					"LBR_OTD_UNIQUE_URI_REFERENCE_DESC",
					"This should include uri-prefix  that can uniquely help in identifying and routing the http/https traffic" },
			{
					"LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST_DESC",
					"List of WebLogic managed servers, with non-SSL port enabled, for which http traffic load needs to be balanced" },
			{
					"LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST_DESC",
					"List of WebLogic managed servers, with SSL port enabled, for which https traffic load needs to be balanced" },
			{ "LBR_OTD_FAIL_OVER_REQUIRED_DESC",
					"Is fail-over configuration required ?" },
			{
					"LBR_OTD_APP_COOKIE_NAME_DESC",
					"Cookie-name used for configuring sticky session / persistence" },
			{ "LBR_OTD_SNMP_PORT_DESC",
					"Oracle Traffic Director SNMP sub-agent listening port" },
			{ "LBR_OTD_INSTANCENODES_DESC", "Oracle Traffic Director admin nodes" },
			{ "LBR_OTD_HTTP_PORT_DESC",
					"Oracle Traffic Director port for routing HTTP traffic" },
			{ "LBR_OTD_HTTPS_PORT_DESC",
					"Oracle Traffic Director port for routing HTTPS traffic" },
			{
					"LBR_OTD_LISTENING_PORT_DESC",
					"Oracle Traffic Director listening port (used to perform configuration changes)" },
			{ "LBR_OTD_ROUTING_PROTOCOL", "Routing protocol" },
			{ "LBR_OTD_VIRTUAL_IP_ADDRESS", "Virtual IP address" },
			{ "LBR_OTD_UNIQUE_URI_REFERENCE", "Unique URI Reference" },
			{ "LBR_OTD_HTTP_WLS_MANAGED_SERVER_PORT_LIST", "HTTP WLS Managed Server List" },
			{ "LBR_OTD_HTTPS_WLS_MANAGED_SERVER_PORT_LIST", "HTTPS WLS Managed Server List" },
			{ "LBR_OTD_FAIL_OVER_REQUIRED", "Fail-Over required" },
			{ "LBR_OTD_APP_COOKIE_NAME", "Cookie Name" },
			{ "LBR_OTD_SNMP_PORT", "SNMP Port" },
			{ "LBR_OTD_INSTANCENODES", "OTD Instance/Admin Node(s)" },
			{ "LBR_OTD_HTTP_PORT", "HTTP Routing Port" },
			{ "LBR_OTD_HTTPS_PORT", "HTTPS Routing Port" },
			{ "LBR_OTD_LISTENING_PORT", "Load Balancer Listening Port" },
			{ "CONNECTION_FOUND_NULL", "Connection object found null" },
			{ "LBR_ENTRY_FOUND_NULL", "LBR entry object found null" },
			{ "LBR_ID_FOUND_NULL", "LBR Id found null" },
			{ "LBR_NAME_FOUND_NULL", "LBR name found null" },
			{ "LBR_TYPE_FOUND_NULL", "LBR type found null" },
			{ "LBR_PARAM_TYPE_ID_FOUND_NULL", "LBR parameter type id found null" },
			{ "LBR_PARAM_VALUES_FOUND_NULL", "LBR parameter values found null" },
			{ "LBR_PROP_FOUND_NULL", "LBR properties found null" },
			{ "INVALID_LBR_ENTRY", "The LBR entry contains invalid values" },
			{ "INVALID_LBR_LISTEN_PORT", "The LBR listen port is invalid" },
			{ "LBR_ENTRY_NOT_FOUND",
					"The LBR entry does not exists" },
			{
					"INVALID_LBR_PROPERTY_VALUE",
					"Incorrect or null/empty value for LBR property \"{0}\". Value is \"{1}\"" } };
}
