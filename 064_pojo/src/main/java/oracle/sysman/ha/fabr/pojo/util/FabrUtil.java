/*
 * Static helpers that read target data from a repository connection, build JAXB credential
 * objects, split file paths, resolve credential references, test a domain login over JMX and
 * compare the deployed database plugin version. The repository lookups bind names into prepared
 * queries and release the statement and result set through JDBCUtil.close in a finally block.
 * Login testing calls createJMXConnector, then getMBeanServerConnection, with closeJMXConnection
 * in finally so any opened connector is closed. getCredentialReferenceForTarget relies on
 * updateCredRef to attach the target name to credential-set references. The version check depends
 * on getDBPluginVersion, which returns null instead of throwing.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.DBCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentialsType;
import oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.HostCredentialsTypeImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory;

/**
 * Utility class for FABR
 *
 */
public class FabrUtil
{
  public static final String 			FUSION_APPS_CLUSTER_APP 	 = "fusion_apps_cluster_app";
  public static final String 			FUSION_APPS_J2EE_APP 	   	 = "fusion_apps_j2ee_app";
  /**
   * Threshold used by isDBPluginEqualOrGreaterThan12_1_0_4; it is not final, so any caller that
   * reassigns it changes that check.
   */
  public static String DB_PLUGIN_12_1_0_4 = "12.1.0.4.0";
  /**
   * Base name of the message bundle that convertHostNameToOSBClientName loads for the default
   * locale to build its error text.
   */
  public static final String RESOURCE_BUNDLE_NAME = "oracle.sysman.ha.fabr.pojo.rsc.HaFabrPojoMsg";

  /**
   * Logger - the logger to be used for logging
   */
  private static Logger m_logger = Logger.getLogger("oracle.sysman.ha.fabr.pojo.util.FabrUtil");

  /**
   * Joins targets to the OSB admin client view on target GUID; the single bind parameter is the
   * host target name.
   */
  private static final String GET_OSB_CLIENT_HOST_NAME = "select ob.ob_client_host from mgmt_targets t"
	    			+ ", mgmt$osb_admin_client_db ob where t.target_name = ? "
	    			+ "and t.target_guid = ob.ob_target_guid";

  //oracle_database
  private static final String GET_TARGET_DB_PROPERTIES = "select p.property_name, p.property_value, "
	  + "t.target_guid, t.timezone_region from mgmt_targets t, mgmt_target_properties p "
	  + "where t.target_guid = p.target_guid and t.target_name = ? and t.target_type = ? and "
	  + "p.property_name IN ('OracleHome', 'MachineName', 'SID', 'Port', 'DBVersion', "
	  + "'DBName', 'VersionBanner', 'InstanceName')";
  
  /**
   * Used by validateWeblogicDomainCredential whenever the caller passes a null or empty protocol.
   */
  public static final String DEFAULT_PROTOCOL = "t3";
  public static final String DEFAULT_PROVIDER = "weblogic.management.remote";
  /**
   * Becomes the JNDI part of the service URL, as "/jndi/" followed by this name.
   */
  public static final String DEFAULT_CONN_NAME = "weblogic.management.mbeanservers.runtime";
  
  /**
   * Takes no bind parameters; getDBPluginVersion reads only the first row.
   */
  private static String GET_DB_PLUGIN_VERSION = "select VERSION from GC_CURRENT_DEPLOYED_PLUGIN " +
	  	"where PLUGIN_ID = 'oracle.sysman.db' and DESTINATION_TYPE='Repository'";
  
  // Start_stop_fabr
  public static final boolean isStopStartFabrEnabled = false;

  /**
   * Extract the OSB admin client target name for the given host target
   * @param hostName
   * @return the OSB Client name for the host name
   */
  public static String convertHostNameToOSBClientName (String hostName, Connection repConn)
    throws FabrException, SQLException
  {
    // Looks up the client host for a host target and never returns null: a null connection, a null
    // host name or no matching row all end in FabrException.
    m_logger.fine("FabrUtil:convertHostNameToOSBClientName()");
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    String osbClientName = null;
    try {
      if (repConn != null && hostName != null) {
        m_logger.fine("FabrUtil:convertHostNameToOSBClientName() hostName="+hostName);
        stmt = (OraclePreparedStatement)repConn.prepareStatement(GET_OSB_CLIENT_HOST_NAME);
        stmt.setString(1, hostName);
        rs = stmt.executeQuery();
        // If the host maps to several rows, only the first is used.
        if (rs.next()) {
          osbClientName = rs.getString(1);
          m_logger.fine("FabrUtil:convertHostNameToOSBClientName() osbClientName="+osbClientName);
        }
        stmt.close();
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    
    // The text comes from key OSBCLIENT_MAPPING_ERR with the host name as argument {0}; getBundle
    // and getString throw MissingResourceException rather than returning null when the bundle or
    // key is absent.
    if (osbClientName == null) {
        Object[] args = new Object[] { hostName }; 
        String msg = "";
        ResourceBundle fabrBundle = ResourceBundle.getBundle(FabrUtil.RESOURCE_BUNDLE_NAME, 
                                              Locale.getDefault());
        if (fabrBundle != null) {
          msg = MessageFormat.format(fabrBundle.getString("OSBCLIENT_MAPPING_ERR"), args);
        }
        throw new FabrException(msg);
    }
    
    return osbClientName;
  }
  
  //oracle_database
  public static HashMap getDatabaseProperties(String targetName,
                                              String targetType,
  	                                          Connection repConn)
    throws SQLException
  {
    m_logger.fine("FabrUtil:getDatabaseProperties()");
    // Bad input returns null while a target with no matching properties returns an empty map, so
    // callers can tell the two apart.
    if (targetName == null || targetType == null || repConn == null)
    {
      m_logger.fine("FabrUtil:getDatabaseProperties() argument is null");
      return null;
    }
    HashMap properties = new HashMap();
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = (OraclePreparedStatement)repConn.prepareStatement(GET_TARGET_DB_PROPERTIES);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next()) 
      {
    	String propName = rs.getString(1);
    	// Only OracleHome, MachineName, SID, Port and DBName are stored; DBVersion, VersionBanner
    	// and InstanceName rows are dropped, and a repeated name overwrites the earlier value.
    	if (propName.equals("OracleHome") ||
    	    propName.equals("MachineName") ||
    	    propName.equals("SID") ||
    	    propName.equals("Port") ||
    	    propName.equals("DBName"))
    	  properties.put(propName, rs.getString(2));
      }
        
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return properties;
  }
    
  /**
   * Builds the JAXB tree in memory: an EMCredentials named by dbGUID inside a DBCredentials, a
   * second named by hostGUID inside a HostCredentials, both attached to the returned object.
   */
  public static DBHostCredentialsType buildDBHostCredentials(String dbGUID, 
		                                                     String hostGUID)
    throws EMCredentialException, SQLException
  {
    m_logger.fine("FabrUtil:buildDBHostCredentials()");
    // build the DBHostCredentials jaxb object 
    ObjectFactory sbrmObjectFactory = new ObjectFactory();
    EMCredentialsTypeImpl emCreds = (EMCredentialsTypeImpl)sbrmObjectFactory.createEMCredentialsType();
    emCreds.setCredentialName(dbGUID);
    DBCredentialsTypeImpl dbCred=(DBCredentialsTypeImpl)sbrmObjectFactory.createDBCredentialsType();
    dbCred.setEMCredentials(emCreds);
    // A fresh instance is needed because the first one now belongs to dbCred; renaming it would
    // change the database credential name as well.
    emCreds = (EMCredentialsTypeImpl)sbrmObjectFactory.createEMCredentialsType();
    emCreds.setCredentialName(hostGUID);
    HostCredentialsTypeImpl hostCred=(HostCredentialsTypeImpl)sbrmObjectFactory.createHostCredentialsType();
    hostCred.setEMCredentials(emCreds);
    DBHostCredentialsTypeImpl dbHostCred=(DBHostCredentialsTypeImpl)sbrmObjectFactory.createDBHostCredentialsType();
    dbHostCred.setDBCredentials(dbCred);
    dbHostCred.setHostCredentials(hostCred);
    
    return dbHostCred;
  }

  /**
   * Strip the file name from the given path
   * @param path the path to string to search
   * @return path name without the file name 
   */
  public static String getPathNameFromPath(String path)
  {
    int slash = path.lastIndexOf('/');
    int backslash = path.lastIndexOf('\\');
    int bracket = path.lastIndexOf(']'); 
    // The last of '/', '\\' or ']' is the split point. Example: "/u01/app/a.txt" gives index 8 and
    // returns "/u01/app"; "/a" returns ""; "a.txt" has index -1 and comes back unchanged.
    int index = Math.max(Math.max(slash, backslash), bracket);
    if (index == -1)
      return path;
    else
      return path.substring(0, index);
  }

  /**
   * Strip the path name from the file path
   * @param path the path to string to search
   * @return file name in the path 
   */
  public static String getFileNameFromPath(String path)
  {
    // need to find '/' or '\\' in order to exclude path name
    int slash = path.lastIndexOf('/');
    int backslash = path.lastIndexOf('\\');
    int bracket = path.lastIndexOf(']'); 
    int index = Math.max(Math.max(slash, backslash), bracket);
    // With no separator index is -1 and substring(0) returns the whole path; a trailing separator
    // yields "". Example: "C:\\dir\\f.log" returns "f.log".
    return path.substring(index+1);
  }

  /**
   * Returns null when either argument is null; otherwise fetches the reference by GUID and stamps
   * the target name on it if it is a credential-set reference.
   */
  public static EMCredentialReference getCredentialReferenceForTarget(String credGuid, String targetName)
    throws EMCredentialException
  {
    // get credential guid for target             
    EMCredentialReference credRef = null;
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    if (credGuid != null && targetName != null) {
      credRef = cs.getCredentialReference(credGuid);
      // set target name for credSet 
      updateCredRef(credRef, targetName);
    }
    return credRef;        
  }

  /**
   * Returns false with no network call when host, username or password is null or empty or port is
   * 0; otherwise true only if a connector opens and supplies an MBean server connection, and
   * connect failures are logged and rethrown as FabrException rather than returned as false.
   */
  public static boolean validateWeblogicDomainCredential(String protocol, String host, int port, String username, String password) throws Exception
{
        boolean valid = false;
        // The password is masked in this log line; the other arguments are logged as given.
        m_logger.fine("Invoked validator with " + protocol + ", " + host + ", " + port + ", " + username + ", **SECURE_VAL**.");
        if (protocol == null || protocol.length() == 0) protocol = DEFAULT_PROTOCOL;
        if (host != null && host.length() != 0 && port != 0 && username != null && username.length() != 0 && password != null && password.length() != 0)
        {
         //need to talk to the weblogic server now, get mbean server connection actually
            JMXConnector jmxConnector = null;
            MBeanServerConnection mbeanserverConnection = null;
            try {
            	jmxConnector = createJMXConnector(protocol, host, port, username, password, DEFAULT_PROVIDER, DEFAULT_CONN_NAME);	
            	mbeanserverConnection = getMBeanServerConnection(jmxConnector);
               // getMBeanServerConnection logs an IOException and returns null, which is the only
               // path that leaves valid false after a successful connect.
               if (mbeanserverConnection != null) 
               {                
			      valid = true;
			      m_logger.fine("Weblogic domain Credentials successfully validated.");
               }

            } catch(Exception ex) {
            	m_logger.severe(ex.getMessage(), ex);
            	throw ex;
            } finally {
            	closeJMXConnection(jmxConnector);
            }
        }
        return valid;
   }

  private static JMXConnector createJMXConnector(String protocol, String host, int port, String username, String password, String provider, String mbeanServer) 
  throws FabrException
  {
      JMXConnector jmxConnector = null;
      String jndiRoot = "/jndi/";
      
      try {
          JMXServiceURL serviceURL = new JMXServiceURL(protocol, host, port, jndiRoot + mbeanServer);
              
          Map<String, String> paramsMap = new HashMap<String, String>();
          paramsMap.put(Context.SECURITY_PRINCIPAL, username);
          paramsMap.put(Context.SECURITY_CREDENTIALS, password);        
          paramsMap.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, provider);      
          jmxConnector = JMXConnectorFactory.connect(serviceURL, paramsMap);     
          
          return jmxConnector;
      
      } catch (MalformedURLException me) {
         m_logger.severe("Exception caught while trying to create service URL. " + me.getMessage(), me);
         throw new FabrException(me.getMessage(), me);
      } catch (IOException ioe) {
         m_logger.severe("Exception caught while trying to create jmx connector. " + ioe.getMessage(), ioe);
         throw new FabrException(ioe.getMessage(), ioe);
      } catch (Exception ex) {
         m_logger.severe("Exception caught while trying to create jmx connector. " + ex.getMessage(), ex);
         throw new FabrException(ex.getMessage(), ex);		
      } 
        
   }
  
   /**
    * Accepts null; an IOException on close is logged and dropped so it cannot replace the result
    * or exception already set by the caller.
    */
   private static void closeJMXConnection(JMXConnector jmxConn) {
        try {
            if (jmxConn != null) {
                jmxConn.close();
            }
            
        } catch (IOException ioe) {
        	 m_logger.severe("Exception caught while trying to close connectionL. " + ioe.getMessage(), ioe);
        }
   }
   
   /**
    * Returns null instead of throwing when no connection can be obtained; jmxConnector must not be
    * null.
    */
   private static MBeanServerConnection getMBeanServerConnection(JMXConnector jmxConnector) {
      MBeanServerConnection mbeanserverConnection = null;
      
      try {
    	  mbeanserverConnection = jmxConnector.getMBeanServerConnection();
      } catch (IOException ioe) {
    	 m_logger.severe("Exception caught while trying to create connection. " + ioe.getMessage(), ioe);
      }
      return mbeanserverConnection;
   }
   
  // static method to get credential attribute value given credRef
  public static String getAttributeValueFromCredRef(EMCredentialReference credRef, String attributeName)
    throws EMCredentialException
  {
    // Returns null for a null reference, a null name or an attribute the credential lacks;
    // otherwise copies the char array into a new String.
    if (credRef==null || attributeName==null)
      return null;

    char[] attribValue = credRef.getCredential().getAttributeValue(attributeName);

    if (attribValue != null)
      return new String(attribValue);
    else
      return null;
  }

  // procedure to add target name to EMCredentialReferenceForCredSet
  public static void updateCredRef(EMCredentialReference credRef, String targetName)
    throws EMCredentialException
  {
    // Only credential-set references take a target name; null and other types are left as they
    // are, which also keeps the cast below valid.
    if ((credRef == null) || (credRef.getCredReferenceType() != EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
      return;

    EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet) credRef;
    credRefSet.setTargetName(targetName);
  }

  /**
   * Get the Database plugin version
   * @return db plugin version
   */
  public static String getDBPluginVersion()
  {
    // Returns null when there is no connection, no row or any exception; errors are logged, never
    // thrown, so a failure looks the same as a missing plugin.
    EMSecurityContext.getSecurityContext();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String versionStr = null;

    try {
      Connection conn = EMSecurityContext.getConnection();
      if (conn != null) {
        stmt = conn.prepareStatement(GET_DB_PLUGIN_VERSION);
        rs = stmt.executeQuery();
        if (rs.next()) {
          versionStr = rs.getString(1);
        }
      }
    } catch (SQLException sqlEx) {
      m_logger.severe("FabrUtil.getDBPluginVersion(): SQLException: " +
                    sqlEx.getMessage(), new Object[] {});

    } catch (Exception ex) {
      m_logger.severe("FabrUtil.getDBPluginVersion(): Exception: " +
                    ex.getMessage(), new Object[] {});
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return versionStr;
  }

  /**
   * is database plugin version >= 12.1.0.4
   * @return true if version matches, else false
   */
  public static boolean isDBPluginEqualOrGreaterThan12_1_0_4()
  {
    // A null version gives false; a non-negative compareVersion result, which includes an equal
    // version such as "12.1.0.4.0", gives true.
    String pluginVersion = getDBPluginVersion();
    if (pluginVersion != null && pluginVersion.length() >= 0) {
       if (VersionUtil.compareVersion(pluginVersion, DB_PLUGIN_12_1_0_4) >= 0)
      return true;
    }
    return false;
  }
}
