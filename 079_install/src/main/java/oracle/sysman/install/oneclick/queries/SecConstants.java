/*
 * Gathers constants shared by the secure-setup code, such as request parameter and property names,
 * servlet reply tokens, EM_SEC PL/SQL call strings, JDBC settings and PEM certificate markers;
 * classes like OMSConnect implement the interface to use them unqualified.
 */
package oracle.sysman.install.oneclick.queries;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;

public interface SecConstants
{
  // Error header string for the error JPane
  String ERROR_HEADER = ResourceBundleManager.getString("POPUP_ERROR");
  /**
   * Unlike the literal constants, this and ERROR_HEADER are looked up through
   * ResourceBundleManager, once, when the interface is first initialized.
   */
  String SUCCESS_HEADER = ResourceBundleManager.getString("SUCCESS");
  String HOST_PARAM = "host";

  // Property file
  String PROPERTY_FILE = "propertiesFile";
  
  String PROPERTY_DEBUG = "debug";

  // Constants for writing wallets
  String EMDROOT = "emdRoot";
  String WALLET_URL = "emdWalletSrcUrl";
  String WALLET_DEST = "emdWalletDest";
  String AGENT_URL = "EMD_URL";
  String REPOSITORY_URL = "REPOSITORY_URL";
  String LOCAL_TRUST_CERT_FILE = "emdRootCertLoc";
  String INT_TRUST_CERT_FILE = "internetCertLoc";

  // Constants for getting secure port
  String HTTPS_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
  String CONN_PROPS_FILE = "/repoconn.ora";

  //Constants for retrieving nMkey
  String AGENT_KEY_PROP = "commKey";

  // EM_SEC SQL calls
  String SQL_AGENT_KEY_WRITE = "BEGIN EM_SEC.SET_AGENT_KEY(?,?,?); END;";
  /**
   * Like SQL_AGENT_KEY_WRITE and SQL_CA_READ, an anonymous PL/SQL block whose ? marks are JDBC
   * parameters bound by position; this one takes one, the other two take three.
   */
  String SQL_IPW_READ  = "BEGIN EM_SEC.GET_AGENT_IPW(?); END;";
  String SQL_CA_READ   = "BEGIN EM_SEC.GET_CA(?,?,?); END;";
  String GEN_WALLET_SERVLET_NAME = "genwallet";
  String GEN_WALLET_EXE_NAME = "genwallet.sh";
  String AGENT_SEED_PARAM = "agentseed";
  String PORT_PARAM = "port";
  String AGENT_AUTH_PARAM = "agentAuth";
  String REQUEST_STATUS_PARAM = "reqstatus";
  String IPW_PARAM = "pwdSelect";
  String AUTHOK = "AUTHOK";
  String AUTHERROR = "AUTHERROR";
  String ERROR = "ERROR";
  String INIT = "init";
  String AUTH = "auth";
  String OK = "OK";
  String WALLETS = "wallets";
  String REP_WRIT_ERR = "Repository Storage Error:";
  String QUERY = "query";
  String NON_SECURE_MODE = "-1";
  /**
   * Same property name as HTTPS_PORT, so either constant names the console's HTTPS port setting.
   */
  String PROP_SECURE_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
  String SERVELET_NAME = "em";

  // JDBC
  String JDBC_THIN = "jdbc:oracle:thin:@";

  // Certificates
  String RSA = "RSA";
  String DSA = "DSA";
  String SERIAL_NO = "12345";

  // Repository
  String REP_PROPERTIES = "repositoryPropertiesFile";
  String REP = "rep";

  // Key pairs
  int STRENGTH = 512;

  // used for establishing connection
  String ORACLE_DRIVER = "oracle.jdbc.driver.OracleDriver";

   //for reading the certificate
  String CERT_START = "-----BEGIN CERTIFICATE-----";
  /**
   * With CERT_START, brackets the base64 body of a PEM certificate.
   */
  String CERT_END = "-----END CERTIFICATE-----";

}
