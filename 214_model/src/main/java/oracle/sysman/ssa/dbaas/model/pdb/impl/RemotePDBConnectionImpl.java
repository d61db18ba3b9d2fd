/*
 * Builds Oracle Net connect descriptors and JDBC connections for a pluggable database, either from
 * a helper loaded by reflection or from the host, port, protocol, SID and service properties of
 * its container target. For a single-instance container the descriptor is filled from a fixed
 * template. For a cluster container it uses a SCAN name and port read over the EMSecurityContext
 * connection when the protocol is TCP, or a string built by SsaDbaasCommonUtil otherwise. Each
 * createConnection variant builds its descriptor first, because that step sets isSecured, and only
 * then chooses whether to pass the ConnectionFactory a property set or the bare stored credential.
 */
package oracle.sysman.ssa.dbaas.model.pdb.impl;

import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.ConnectionFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;

/**
 * Builds JDBC connections to a pluggable database through its container target. The isSecured flag
 * is set as a side effect of building a descriptor and is reset at the start of each container
 * descriptor build, so it reflects the protocol of the most recently resolved container.
 */
public class RemotePDBConnectionImpl implements RemoteDatabaseConnection
{
  /**
   * Name and type of the pluggable database target; they are used by the no-argument descriptor
   * lookup and, in the two-argument container path, to read the PDB's ServiceName.
   */
  private String                 m_targetName     = null;
  private String                 m_targetType     = null;
  /**
   * Read only through isSecureConnection(); it decides both the factory flag and whether keystore
   * properties are added.
   */
  private boolean                isSecured        = false;
  /**
   * Replaced with a fresh set from ConnectionFactory on each secure connect, then filled in place
   * by initializeProps, so the two calls must stay in that order.
   */
  private Properties             prop             = new Properties();
  /**
   * Configuration switch checked by initializeProps alongside a second repository-connection
   * switch; either one being true enables client encryption settings.
   */
  private static final String    REPOS_ENCRYPTION_ENABLE  = "oracle.sysman.core.conn.enableEncryption";
  /**
   * Supplies the credential at connect time; getCredential is called on every createConnection, so
   * the reference must be non-null by then.
   */
  private EMCredentialReference  m_dbCredRef      = null;
  private static Logger          logger           =
    Logger.getLogger(RemotePDBConnectionImpl.class.getName());

  /**
   * Placeholders are {0} host, {1} port, {2} SID, {3} protocol and {4} an extra value; the
   * container paths rewrite the CONNECT_DATA part before formatting so that {2} becomes a service
   * name and {4} an instance or second service name.
   */
  private static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";
  /**
   * Function call whose first parameter is a REF cursor out-parameter of property_name and
   * property_value rows; the second is the target name.
   */
  private static final String GET_SCAN_DETAILS = "{ ? = call ssa_schaas.fetch_scan_name(?)}";
  private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";

  /**
   * Only stores the three values; no lookup or validation happens until a descriptor or connection
   * is requested.
   */
  public RemotePDBConnectionImpl(String targetName, String targetType, EMCredentialReference dbCredRef)
  {
    m_targetName   = targetName;
    m_targetType   = targetType;
    m_dbCredRef = dbCredRef;
  }

  @Override
  public Connection createConnection() throws SQLException, TargetException, EMCredentialException
  {
    // Goes through the reflection-based lookup, which never assigns isSecured, so the secure check
    // below sees whatever an earlier container descriptor build on this object left there, or
    // false if none ran.
    String connectDescriptor = getConnectionDescriptor();
    EMCredential creds = m_dbCredRef.getCredential();
    Connection conn = null;

    // DBCreds is matched in any letter case but ASMCreds only exactly; for those types on a secure
    // protocol the credential is turned into JDBC properties so keystore settings can be merged
    // in.
    if(isSecureConnection() && (creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName())))
    {
      prop = ConnectionFactory.createConnectionProperties(creds,isSecureConnection());
      initializeProps();
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, prop, false,
                                                                   isSecureConnection(), false);
    }
    else
    {
      // Non-secure protocols and all other credential types hand the credential object straight to
      // the shared factory with no extra properties.
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, creds,
                                                                     isSecureConnection(), false);
    }
    return conn;
}

  @Override
  public String getConnectionDescriptor() throws TargetException, SQLException
  {
    String connectDescriptor = null;
    try
    {
      EMSecurityContext.getSecurityContext();
      // The connection comes from the current security context and is passed to the helper
      // unchanged; it is not closed here.
      final Connection          m_repoConn    = EMSecurityContext.getConnection();

        // The helper is loaded by name and its static method is invoked with a null receiver. Any
        // failure, including a missing class, is logged and thrown as an SQLException.
        final Class<?> dbConnectionClass =
            Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
        Method method = dbConnectionClass.getMethod("getConnectDescriptorOMS", new Class[]
            {String.class, String.class, Connection.class});

          // A null receiver is valid only for a static method, so the call requires
          // getConnectDescriptorOMS to be static; the result is cast to String.
          connectDescriptor = (String) method.invoke(null, new Object[]
              {m_targetName, m_targetType, m_repoConn});
    }catch(Exception ex)
    {
      // Reflection errors, including exceptions thrown inside the helper wrapped by invoke, are
      // all reported as an SQLException that keeps the cause.
      logger.severe("Exception occured while fetching connection descriptor:",ex);
      throw new SQLException("Exception occured while fetching connection descriptor: " + ex.getMessage(), ex);
    }
      
    return connectDescriptor;
  }

  @Override
  public Connection createConnection(String cdbTargetName,String cdbTargetType) throws SQLException, TargetException,
                                                                    EMCredentialException
  {
    // Uses the container-based build with forceSID false, which resets and then possibly sets
    // isSecured before the secure check on the next line.
    String connectDescriptor = getConnectionDescriptor(cdbTargetName,cdbTargetType);
    EMCredential creds = m_dbCredRef.getCredential();
    Connection conn = null;

    if(isSecureConnection() && (creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName()))) {
      prop = ConnectionFactory.createConnectionProperties(creds,isSecureConnection());
      initializeProps();
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, prop, false,
                                                                   isSecureConnection(), false);
    }else{
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, creds,
                                                                             isSecureConnection(), false);
    }
        return conn;
  }

  /**
   * Same as the four-argument build with forceSID false, so a cluster container is addressed by
   * service names rather than an instance name.
   */
  public String getConnectionDescriptor(String cdbTargetName,String cdbTargetType,String pdbServiceName) throws SQLException, TargetException
  {
    return this.getConnectionDescriptor(cdbTargetName, cdbTargetType, false, pdbServiceName);
  }

  /**
   * Takes the PDB service name from the caller instead of from the PDB target. Target types other
   * than oracle_database and rac_database fall through both branches and return null with
   * isSecured left false; cdbTargetType must be non-null.
   */
  public  String getConnectionDescriptor(String cdbTargetName,String cdbTargetType, boolean forceSID, String pdbServiceName) throws SQLException, TargetException
  {
    String connectDescriptor = null;
    String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
    // Reset first so a cluster or non-TCPS lookup cannot inherit the secure flag from an earlier
    // call on this object.
    isSecured = false;

    TargetInstance cdbtgt = TargetManager.getInstance().getTargetInstance(cdbTargetName, cdbTargetType);

    String[] props = new String[5];

    if(cdbTargetType.equals("oracle_database"))
    {
      // Replaces the SID clause so {2} is the PDB service and {4} the container's SID sent as
      // INSTANCE_NAME.
      connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})","CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={4})(UR=A)(SERVER=DEDICATED)");
      props[0] = cdbtgt.getHost();
      props[1] = cdbtgt.getProperty("Port");
      props[2] = pdbServiceName;
      // A missing Protocol property is derived from port and host by SsaDbaasCommonUtil; only an
      // exact case-insensitive match of tcps marks the result secure.
      String protocol = cdbtgt.getProperty("Protocol");
      if (protocol == null)
      {
        logger.severe("Protocol not present in Target Properties");
        protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());
      }

      logger.info("Protocol: "+protocol);
      props[3] = protocol;
      if("tcps".equalsIgnoreCase(props[3].toString()))
      {
        isSecured = true;
      }
      props[4] = cdbtgt.getProperty("SID");
      // Example: host h1, port 1521, service pdb1, protocol TCP, SID orcl give
      // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=pdb1)(INSTANCE_NAME=orcl)(UR=A)(SERVER=DEDICATED))).
      connectDescriptor = MessageFormat.format(connDescTemplate, props);

    }else if(cdbTargetType.equals("rac_database")){

        // With forceSID the container is pinned by INSTANCE_NAME; without it, a second
        // SERVICE_NAME entry carries the container's service name.
        String connectData = forceSID ? "CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={4})(UR=A)(SERVER=DEDICATED)" :
            "CONNECT_DATA=(SERVICE_NAME={2})(SERVICE_NAME={4})(UR=A)(SERVER=DEDICATED)";
        connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})",connectData);

       String protocol = cdbtgt.getProperty("Protocol");
      if (protocol == null)
      {
        logger.severe("Protocol not present in Target Properties");
        protocol = SsaDbaasCommonUtil.getProtocol(cdbtgt.getProperty("Port"),cdbtgt.getProperty("MachineName"));
      }

      logger.info("Protocol: "+protocol);


      // Only TCP, in any case, uses the template with SCAN values; every other protocol, including
      // a derived one, takes the TCPS branch.
      if("tcp".equalsIgnoreCase(protocol))
      {
        Map<String,String> scanDetails = getScanDetails(cdbTargetName);
        // If no SCAN name or port comes back, no descriptor can be built and an SQLException is
        // thrown.
        if(scanDetails != null && (!scanDetails.isEmpty()))
        {
          props[0] = scanDetails.get("SCANNAME");
          props[1] = scanDetails.get("SCANPORT");
        }
        if(props[0] == null || props[1] == null)
        {
          throw new SQLException("SCAN details not found for target " + cdbTargetName);
        }
        props[2] = pdbServiceName;
        props[3] = protocol;
        // Fills {4} to match the clause chosen above: InstanceName when forcing, ServiceName
        // otherwise.
        props[4] = forceSID ? cdbtgt.getProperty("InstanceName") : cdbtgt.getProperty("ServiceName");
        connectDescriptor = MessageFormat.format(connDescTemplate, props);

      }else
      {
        // Set before delegating, so the secure flag is true even if the helper then throws.
        isSecured = true;
        if(forceSID){
          connectDescriptor = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(cdbtgt, cdbTargetName, pdbServiceName, false, cdbtgt.getProperty("InstanceName"),true);
        }else{
          connectDescriptor = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(cdbtgt, cdbTargetName, pdbServiceName, true, cdbtgt.getProperty("ServiceName"),false);
        }
      }
    }
    return connectDescriptor;
  }

  /**
   * Builds through the caller-supplied service name path with forceSID false, then applies the
   * same credential and security choice as the other connect variants.
   */
  public Connection createConnection(String cdbTargetName, String cdbTargetType, String pdbServiceName) throws SQLException, TargetException,
                                                                    EMCredentialException
  {
    String connectDescriptor = getConnectionDescriptor(cdbTargetName,cdbTargetType, pdbServiceName);
    EMCredential creds = m_dbCredRef.getCredential();
    Connection conn = null;

    if(isSecureConnection() && (creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName()))) {
      prop = ConnectionFactory.createConnectionProperties(creds,isSecureConnection());
      initializeProps();
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, prop, false,
                                                                   isSecureConnection(), false);
    }else{
      conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, creds,
                                                                             isSecureConnection(), false);
    }
    return conn;
  }
  
  public String getConnectionDescriptor(String cdbTargetName,String cdbTargetType) throws SQLException, TargetException
  {
    return this.getConnectionDescriptor(cdbTargetName, cdbTargetType, false);
  }

  /**
   * Like the service-name variant but reads the PDB service from this object's own target, and
   * when forcing on a cluster it uses the container's SID property rather than InstanceName.
   */
  public String getConnectionDescriptor(String cdbTargetName, String cdbTargetType, boolean forceSID) throws SQLException, TargetException
  {
    String connectDescriptor = null;
    String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
    isSecured = false;
    // The PDB target is fetched even for unsupported container types, where it is not used.
    TargetInstance pdbtgt = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
    TargetInstance cdbtgt = TargetManager.getInstance().getTargetInstance(cdbTargetName, cdbTargetType);
    String[] props = new String[5];
    if(cdbTargetType.equals("oracle_database"))
    {
      connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})","CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={4})(UR=A)(SERVER=DEDICATED)");
      props[0] = cdbtgt.getHost();
      props[1] = cdbtgt.getProperty("Port");
      props[2] = pdbtgt.getProperty("ServiceName");
      String protocol = cdbtgt.getProperty("Protocol");
      if (protocol == null)
      {
        logger.severe("Protocol not present in Target Properties");
        protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());
      }

      logger.info("Protocol: "+protocol);
      props[3] = protocol;
      if("tcps".equalsIgnoreCase(props[3].toString()))
      {
        isSecured = true;
      }
      props[4] = cdbtgt.getProperty("SID");
      connectDescriptor = MessageFormat.format(connDescTemplate, props);

    }else if(cdbTargetType.equals("rac_database")){

        String connectData = forceSID ? "CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={4})(UR=A)(SERVER=DEDICATED)" :
            "CONNECT_DATA=(SERVICE_NAME={2})(SERVICE_NAME={4})(UR=A)(SERVER=DEDICATED)";
        connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})",connectData);

      String protocol = cdbtgt.getProperty("Protocol");
      if (protocol == null)
      {
        logger.severe("Protocol not present in Target Properties");
        protocol = SsaDbaasCommonUtil.getProtocol(cdbtgt.getProperty("Port"), cdbtgt.getProperty("MachineName"));
      }

      logger.info("Protocol: "+protocol);

      if("tcp".equalsIgnoreCase(protocol))
      {
        Map<String,String> scanDetails = getScanDetails(cdbTargetName);
        if(scanDetails != null && (!scanDetails.isEmpty()))
        {
          props[0] = scanDetails.get("SCANNAME");
          props[1] = scanDetails.get("SCANPORT");
        }
        if(props[0] == null || props[1] == null)
        {
          throw new SQLException("SCAN details not found for target " + cdbTargetName);
        }
        props[2] = pdbtgt.getProperty("ServiceName");
        props[3] = protocol;
        // In the TCP cluster case {4} becomes the container's SID when forcing and its ServiceName
        // otherwise.
        props[4] = forceSID ? cdbtgt.getProperty("SID") : cdbtgt.getProperty("ServiceName");
        connectDescriptor = MessageFormat.format(connDescTemplate, props);

      }else{

        isSecured = true;
        // The PDB's own ServiceName is the service passed to the TCPS builder in both forcing
        // modes.
        String pdbServiceName = pdbtgt.getProperty("ServiceName");
        if(forceSID){
          connectDescriptor = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(cdbtgt, cdbTargetName, pdbServiceName, false, cdbtgt.getProperty("SID"),true);
        }else{
          connectDescriptor = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(cdbtgt, cdbTargetName, pdbServiceName, true, cdbtgt.getProperty("ServiceName"),false);
        }
      }
    }
    return connectDescriptor;
  }
  
  /**
   * Returns null when the security-context connection is absent or closed, or the cursor is null;
   * otherwise a possibly empty map keyed by property name.
   */
  private Map<String, String> getScanDetails(String targetName) throws SQLException
  {
    Connection conn = EMSecurityContext.getConnection();
    CallableStatement cstmt = null;
    Map<String,String> scanMap = null;
    ResultSet rs = null;
    try
    {
      // No call is attempted on an unusable connection; the caller then treats the null result as
      // missing SCAN details.
      if(conn != null && !conn.isClosed())
      {
        cstmt = conn.prepareCall(GET_SCAN_DETAILS);
        cstmt.registerOutParameter(1, OracleTypes.CURSOR);
        cstmt.setString(2, targetName);
        cstmt.execute();
        // The REF cursor registered as parameter 1 is read back as a ResultSet.
        rs = (ResultSet)cstmt.getObject(1);

        if(rs != null)
        {
          scanMap = new HashMap<String, String>();
          while(rs.next())
          {
            String propName = rs.getString("property_name");
            String propValue = rs.getString("property_value");
            // Rows with a null or empty name are skipped; a repeated name keeps the value of the
            // last row read.
            if(propName != null && (!propName.isEmpty()))
            {
              scanMap.put(propName, propValue);
            }
          }
        }
      }
    }finally
    {
      // Runs even when prepare or execute throws; the connection is not passed, so it stays open
      // for the security context.
      JDBCUtil.close(cstmt, rs);
    }
    return scanMap;
  }
  
  @Override
  public String getConnectionDescriptor(String serviceName)
  {
    return null;
  }

  @Override
  public String getDisplayConnectionDescriptor(Connection conn)
  {
    return null;
  }

  @Override
  public String getDisplayFailoverConnectionDescriptor(Connection conn)
  {
    return null;
  }
  
  /**
   * Returns the flag set by the last container descriptor build on this object.
   */
  private boolean isSecureConnection(){
    return isSecured;
  }

  /**
   * Adds settings to prop in place, so prop must already hold the factory's properties. Secure
   * connections get trust and key store entries; otherwise client encryption and checksum settings
   * are added when either encryption switch is on.
   */
  private void initializeProps() {
    ConfigManager confMgr = ConfigManager.getInstance();
    if(isSecureConnection())
    {
      String trustStore = null;
      String trustStoreType = null;
      String trustStrorePassword = null;
      String keyStore = null;
      String keyStoreType = null;
      String keyStrorePassword = null;
      if(confMgr != null)
      {
        trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
        trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
        trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");

        keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
        keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
        keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");
      }

      // Store entries are added only when both location and type are usable; the password is added
      // without its own check.
      if(isValidStringValue(trustStore, trustStoreType)){
        prop.put("javax.net.ssl.trustStore", trustStore);
        prop.put("javax.net.ssl.trustStoreType",trustStoreType);
        prop.put("javax.net.ssl.trustStorePassword",trustStrorePassword);
      }

      if(isValidStringValue(keyStore, keyStoreType)){
        prop.put("javax.net.ssl.keyStore", keyStore);
        prop.put("javax.net.ssl.keyStoreType", keyStoreType);
        prop.put("javax.net.ssl.keyStorePassword", keyStrorePassword);
        // Set only together with a key store, so TCPS authentication is requested only when a
        // client key store is configured.
        prop.setProperty("oracle.net.authentication_services",  "(TCPS)");
      }

    } else if(confMgr != null && (confMgr.getBooleanProperty(REPOS_ENCRYPTION_ENABLE, Boolean.FALSE) ||
                                  confMgr.getBooleanProperty("oracle.sysman.emRep.dbConn.enableEncryption", Boolean.FALSE))){
      //Assign encryption/checksumming properties if encryption is enabled.
      String encryptionLevel = confMgr.getProperty("oracle.net.encryption_client");
      // Encryption and checksum are set independently; each one's type list falls back to the
      // shown default when no list is configured.
      String checksumLevel = confMgr.getProperty("oracle.net.crypto_checksum_client");
      if(isValidStringValue(encryptionLevel)){
        prop.setProperty("oracle.net.encryption_client",encryptionLevel);
        prop.setProperty("oracle.net.encryption_types_client",
                         confMgr.getProperty("oracle.net.encryption_types_client",
                                             "( AES256, AES192, AES128 )"));
      }

      if(isValidStringValue(checksumLevel)){
        prop.setProperty("oracle.net.crypto_checksum_client",checksumLevel);
        prop.setProperty("oracle.net.crypto_checksum_types_client",
                         confMgr.getProperty("oracle.net.crypto_checksum_types_client",
                                             "( SHA256 )"));
      }
    }
  }

  /**
   * True only when every argument is non-null, not blank after trimming and not the literal text
   * null. With no arguments the loop never runs and the result is false.
   */
  public static boolean isValidStringValue(String... strs) {
    boolean val = false;
    if (strs == null) return val;
    for (String str : strs) {
      // Example: (" store ", "JKS") keeps true through both; ("store", " null ") turns false at
      // the second and stops the loop.
      val = (str != null && str.trim().length() != 0 && !str.trim().equals("null"));
      if (!val) break;
    }
    return val;
  }
}
