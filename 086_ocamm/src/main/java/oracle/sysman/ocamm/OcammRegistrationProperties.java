/*
 * Defines the property key names used with setProperty and getProperty, layered on the manager
 * settings interface. They cover a registration operation with its operation names, a database
 * connection, keystore and truststore settings, and agent and target options.
 */
package oracle.sysman.ocamm;

import oracle.sysman.camm.config.OcammManagerProperties;

/**
 * This class encapsulates the properties in the registration operation.
 * 
 *  
 */
public abstract interface OcammRegistrationProperties extends OcammManagerProperties
{
	public static final String OPERATION = "OPERATION";
	public static final String OP_ADD = "OP_ADD";
	public static final String OP_UPDATE = "OP_UPDATE";
	public static final String OP_DELETE = "OP_DELETE";
	public static final String DB_CONNECTION = "DB_CONNECTION";
	
	//these properties are for Certificate authentication
	public static final String OCAMM_HOME = "OCAMM_HOME";
	/**
	 * OcammManagerPropertiesImpl fills OCAMM_HOME through ALIAS with empty strings on
	 * construction; the keys from AGENT_ENABLED on start unset.
	 */
	public static final String KS_FILE = "KS_FILE";
	public static final String KS_PASSWORD = "KS_PASSWORD";
	public static final String TS_FILE = "TS_FILE";
	public static final String TS_PASSWORD = "TS_PASSWORD";
	public static final String ALIAS = "ALIAS";
	public static final String AGENT_ENABLED = "AGENT_ENABLED";
	public static final String E2E_TARGET = "E2E_TARGET";
	public static final String SELECTED_AGENT = "SELECTED_AGENT";

	/**
	 * How null arguments are handled is left to implementations; OcammManagerPropertiesImpl
	 * ignores them.
	 */
	public void setProperty(String prop,Object propValue);
	public Object getProperty(String prop);	  
}
