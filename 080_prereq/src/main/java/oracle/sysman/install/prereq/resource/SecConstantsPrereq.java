/*
 * Holds the string keys, servlet names and other constants shared by the prereq resource classes,
 * which implement this interface to use them unqualified. In the shown code, the genwallet query
 * is built from SERVELET_NAME, GEN_WALLET_SERVLET_NAME, REQUEST_STATUS_PARAM and QUERY. The port
 * lookup reads PROPERTY_FILE, WALLET_URL and HTTPS_PORT.
 */
package oracle.sysman.install.prereq.resource;

/**
 * Constants for the agent wallet setup and the OMS secure port query
 */

public interface SecConstantsPrereq {
	public static final String ERROR_HEADER = "ERROR-";
	public static final String SUCCESS_HEADER = "SUCCESS";
	// program options
	public static final String HOST_PARAM = "host";

	public static final String PROPERTY_DEBUG = "debug";
	/**
	 * Name of the system property that GetSecPortPrereq reads for the properties file path when it
	 * gets no OMS URL; if this property is empty or unset, it throws.
	 */
	public static final String PROPERTY_FILE = "propertiesFile";

	// major use keys in the "emd.properties" file
	
	public static final String EMDROOT = "emdRoot";
	/**
	 * Key whose value in the agent properties file is the OMS URL that is cut back after "empbs/"
	 * and queried for the secure port.
	 */
	public static final String WALLET_URL = "emdWalletSrcUrl";
	public static final String WALLET_DEST = "emdWalletDest";
	public static final String AGENT_URL = "EMD_URL";
    	public static final String REPOSITORY_URL="REPOSITORY_URL";

	public static final String LOCAL_TRUST_CERT_FILE = "emdRootCertLoc";
	public static final String INT_TRUST_CERT_FILE = "internetCertLoc";
	/**
	 * Key read from the console properties file for a local OMS; PROP_SECURE_PORT holds the same
	 * string.
	 */
	public static final String HTTPS_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
    	public static final String CONN_PROPS_FILE ="/repoconn.ora";
	public static final String AGENT_KEY_PROP = "commKey";

	// SQLs and servlet related names
	public static final String SQL_AGENT_KEY_WRITE = "BEGIN EM_SEC.SET_AGENT_KEY(?,?,?); END;";
	public static final String SQL_IPW_READ = "BEGIN EM_SEC.GET_AGENT_IPW(?); END;";
	public static final String SQL_CA_READ = "BEGIN EM_SEC.GET_CA(?,?,?); END;";
	public static final String GEN_WALLET_SERVLET_NAME = "genwallet";
	public static final String GEN_WALLET_EXE_NAME = "genwallet.sh";
	public static final String AGENT_SEED_PARAM = "agentseed";
	public static final String PORT_PARAM = "port";
	public static final String AGENT_AUTH_PARAM = "agentAuth";
	public static final String REQUEST_STATUS_PARAM = "reqstatus";
	public static final String IPW_PARAM = "pwdSelect";
	public static final String AUTHOK = "AUTHOK";
	public static final String AUTHERROR = "AUTHERROR";
	
	public static final String ERROR = "ERROR";	

	public static final String INIT = "init";
	public static final String AUTH = "auth";
	
	public static final String OK = "OK";
	
	public static final String WALLETS="wallets" ;

	public static final String REP_WRIT_ERR = "Repository Storage Error:";
	
	public static final String QUERY ="query";
	
	public static final  String NON_SECURE_MODE="-1";
	
	public static final String PROP_SECURE_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";

    /**
     * Path segment searched for in URLs: everything after "empbs/" is dropped before "genwallet?"
     * and the query pair are added.
     */
    public static final String SERVELET_NAME="empbs";
	
	public static final String JDBC_THIN = "jdbc:oracle:thin:@";
	
	public static final String RSA = "RSA";

	public static final String DSA = "DSA";

	public static final String SERIAL_NO = "12345";
	
    public static final String REP_PROPERTIES ="repositoryPropertiesFile";
    public static final String REP ="rep";
	public static final int STRENGTH = 512;
	public static final String ORACLE_DRIVER = "oracle.jdbc.driver.OracleDriver";
	public static final String CERT_START = "-----BEGIN CERTIFICATE-----";
	public static final String CERT_END = "-----END CERTIFICATE-----";
}
