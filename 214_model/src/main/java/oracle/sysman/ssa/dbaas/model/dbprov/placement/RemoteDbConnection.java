/*
 * Opens a JDBC connection to a remote database target using a stored credential. getConnection
 * turns a credential GUID into a reference. When no service name is given, it first tries the
 * database plugin's connection classes by reflection. If that gives no connection, a connect
 * descriptor is built, either from the host, port and protocol in propMap plus the service name,
 * or from the repository by reflection. The shared ConnectionFactory then opens the connection. A
 * tcps protocol sets isSecured, which switches to SSL driver properties, so setPropMap must be
 * called before any call that passes a service name.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.placement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.ConnectionFactory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

public class RemoteDbConnection {

    private String targetName = null;
    private String targetType = null;
    /**
     * Starts false and becomes true only when getConnectDescriptor sees a tcps protocol; nothing
     * shown resets it, so it stays true for later calls on the same instance.
     */
    private Boolean isSecured = false;
    /**
     * Driver properties, replaced by the factory's set on the secure path and then extended by
     * initializeProps.
     */
    private Properties prop = new Properties();
    private static final String REPOS_ENCRYPTION_ENABLE = "oracle.sysman.core.conn.enableEncryption";
    public static final String CONNECTDESCRIPTOR_SERVICE_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={2})(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={3})))";
    public static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={2})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={3})))";
    private static Logger logger = Logger.getLogger(RemoteDbConnection.class.getName());
    /**
     * Target properties read by getConnectDescriptor: MachineName, Port, Protocol and optionally
     * SID or ServiceName.
     */
    private Map<String,String> propMap = new HashMap<String,String>();

    
    
    public RemoteDbConnection(String tgtName, String tgtType) {
        this.targetName = tgtName;
        this.targetType = tgtType;
    }

    /**
     * The GUID is resolved through the security context's credential service before any connection
     * attempt.
     */
    public Connection getConnection(String dbCredGuid,String serviceName) throws ProcedureException, TargetException, EMCredentialException, SQLException {
        EMCredentialReference dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(dbCredGuid);
        return getRemoteDbConnection(dbCredRef,serviceName);
    }

    private Connection getRemoteDbConnection(EMCredentialReference dbCredRef,String serviceName) throws TargetException, SQLException, ProcedureException, EMCredentialException {
        EMCredential dbEmCredential = dbCredRef.getCredential();
        // A null result means the plugin was skipped or failed, and the descriptor-based path
        // below takes over.
        Connection conn = getConnectionFromDBPlugin(this.targetName, this.targetType, dbCredRef,serviceName);
        if (conn == null) {
            // Must run before isSecureConnection is checked, because building the descriptor is
            // what sets isSecured for tcps.
            String connectDescriptor = getConnectDescriptor(serviceName);
            // "DBCreds" is matched ignoring case but "ASMCreds" only exactly; other credential
            // types, or a non-secure connection, pass the credential straight to the factory
            // instead.
            if (isSecureConnection() && (dbEmCredential.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(dbEmCredential.getCredTypeName()))) {
                this.prop = ConnectionFactory.createConnectionProperties(dbEmCredential, isSecureConnection());
                // Runs after prop is reassigned so the SSL keys are added to the factory's
                // properties rather than lost.
                initializeProps();
                conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, this.prop, false, isSecureConnection(), false);
            } else {
                conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, dbEmCredential, isSecureConnection(), false);
            }
        }
        
        return conn;
    }

    private Connection getConnectionFromDBPlugin(String targetName, String targetType, EMCredentialReference dbCredRef,String serviceName) {
        Connection conn = null;
        // Only a null or whitespace-only service name reaches the plugin. getConnectDescriptor
        // checks isEmpty without trimming, so a name like "  " still counts as given there.
        if(null!=serviceName && !serviceName.trim().isEmpty()){
            return conn;
        }
        try {
            Class dbConnectionClass = Class.forName("oracle.sysman.db.provisioning.model.beans.impl.RemoteSIDatabaseConnectionImpl");
            // The single-instance class is the default; only the exact, case-sensitive type
            // "rac_database" loads the RAC implementation.
            if ("rac_database".equals(targetType)) {
                dbConnectionClass = Class.forName("oracle.sysman.db.provisioning.model.beans.impl.RemoteRACDatabaseConnectionImpl");
            }
            Constructor constr = dbConnectionClass.getConstructor(String.class, String.class, EMCredentialReference.class);
            Object dbConnectionObj = constr.newInstance(targetName, targetType, dbCredRef);
            Method createConnMethod = dbConnectionClass.getMethod("createConnection");
            conn = (Connection) createConnMethod.invoke(dbConnectionObj);
        } catch (Exception e) {
            // Every reflection or construction error is logged and swallowed, leaving conn null
            // for the fallback path.
            logger.severe("Error while using reflection to get connection from emDB: " + e.getMessage(), e);
        }
        return conn;
    }

    private String getConnectDescriptor(String serviceName) throws TargetException, ProcedureException {
        String connectDescriptor = null;
        String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
        if (this.targetType.equalsIgnoreCase("rac_database")) {
            connDescTemplate = CONNECTDESCRIPTOR_SERVICE_TEMPLATE;
        }
        if(null != serviceName && !serviceName.isEmpty()){
            // Passes only for a non-null, non-empty map; otherwise a ProcedureException reports
            // that the properties were never filled.
            if(null != propMap && (null == propMap || propMap.size() != 0)){
                /* Build the connect descriptor from the target properties and the given service name. */
                String[] props = new String[4];
                props[0] = (String)propMap.get("MachineName");
                props[1] = (String)propMap.get("Port");
                String protocol = (String)propMap.get("Protocol");
                if(protocol == null){
                    /* Protocol missing from the target properties; determine it from port and host. */
                    logger.severe("Protocol not present in Target Properties");
                    try {
                        // Host and port must both be in the map here, since their toString calls
                        // run on the looked-up values.
                        protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());                    
                    } catch (SQLException e) {
                        protocol = "";
                        // A protocol lookup failure surfaces to the caller as a ProcedureException
                        // carrying the SQL message.
                        throw new ProcedureException(e.getMessage());
                    }
                }
                logger.info("Protocol: "+protocol);
                props[2] = protocol;
                // Matching ignores case, so "TCPS" and "tcps" both switch later steps to the SSL
                // property path.
                if("tcps".equalsIgnoreCase(props[2].toString()) ){
                    this.isSecured = Boolean.TRUE;
                }
                if(null != serviceName && !serviceName.isEmpty()){
                    // A given service name always uses the SERVICE_NAME template, whatever
                    // template the target type chose above.
                    props[3] = serviceName;
                    connDescTemplate = CONNECTDESCRIPTOR_SERVICE_TEMPLATE;
                }else{
                    props[3] = this.targetType.equalsIgnoreCase("oracle_database") ? (String)propMap.get("SID") : (String)propMap.get("ServiceName");
                }
                // The values are Strings, so MessageFormat inserts them without number grouping.
                // With host1, 1521, tcp and svc this gives
                // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=tcp)(HOST=host1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=svc))).
                connectDescriptor = MessageFormat.format(connDescTemplate, props);
            } else {
                throw new ProcedureException("Properties Map is not filled");
            }
        }else{
            try {
                EMSecurityContext.getSecurityContext();
                // The repository connection lets the utility look up the target's stored
                // descriptor by name and type.
                Connection m_repoConn = EMSecurityContext.getConnection();                
                @SuppressWarnings("unchecked")
                Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
                Method method = dbConnectionClass.getMethod("getConnectDescriptorOMS",String.class, String.class, Connection.class);
                // A static method, so the receiver is null. On any failure the exception is logged
                // and a ProcedureException is thrown.
                connectDescriptor = (String) method.invoke(null, this.targetName, this.targetType, m_repoConn);
            } catch (Exception ex) {
                logger.severe("Exception occured while fetching connection descriptor:", ex);
                throw new ProcedureException("Exception occured while fetching connection descriptor: " + ex.getMessage());
            }
        }
        return connectDescriptor;
    }
    
    /**
     * Must be called before getConnection with a service name; a null or empty map makes
     * descriptor building fail.
     */
    public void setPropMap(Map<String,String> propMap){
        this.propMap = propMap;
    }

    private Boolean isSecureConnection() {
        return isSecured;
    }

    /**
     * Adds driver settings from ConfigManager to prop: SSL trust and key stores when secure, or
     * else network encryption and checksum settings when either repository encryption flag is on.
     */
    private void initializeProps() {

        ConfigManager confMgr = ConfigManager.getInstance();

        if (this.isSecureConnection()) {
            String trustStore = null;
            String trustStoreType = null;
            String trustStrorePassword = null;
            String keyStore = null;
            String keyStoreType = null;
            String keyStrorePassword = null;
            if (confMgr != null) {
                trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
                trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
                trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");
                keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
                keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
                keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");
            }
            // Store path and type must both be valid for a store to be added; the password is
            // copied as read, without the same check.
            if (isValidStringValue(trustStore, trustStoreType)) {
                this.prop.put("javax.net.ssl.trustStore", trustStore);
                this.prop.put("javax.net.ssl.trustStoreType", trustStoreType);
                this.prop.put("javax.net.ssl.trustStorePassword", trustStrorePassword);
            }

            if (isValidStringValue(keyStore, keyStoreType)) {
                this.prop.put("javax.net.ssl.keyStore", keyStore);
                this.prop.put("javax.net.ssl.keyStoreType", keyStoreType);
                this.prop.put("javax.net.ssl.keyStorePassword", keyStrorePassword);
                // Set only when a key store is configured, since client-certificate authentication
                // over TCPS needs one.
                this.prop.setProperty("oracle.net.authentication_services", "(TCPS)");
            }

        } else if (confMgr != null && (confMgr.getBooleanProperty(REPOS_ENCRYPTION_ENABLE, Boolean.FALSE) || confMgr.getBooleanProperty("oracle.sysman.emRep.dbConn.enableEncryption", Boolean.FALSE))) {

            /*
             * Configure client property to be used for driver
             */

            String encryptionLevel = confMgr.getProperty("oracle.net.encryption_client");
            String checksumLevel = confMgr.getProperty("oracle.net.crypto_checksum_client");

            if (isValidStringValue(encryptionLevel)) {
                this.prop.setProperty("oracle.net.encryption_client", encryptionLevel);
                // When no encryption types are configured, the listed default algorithm set is
                // sent.
                this.prop.setProperty("oracle.net.encryption_types_client", confMgr.getProperty("oracle.net.encryption_types_client", "( AES256, AES192, AES128, 3DES168, 3DES112, DES56C, DES40C, RC4_256, RC4_128, RC4_40, RC4_56 )"));
            }

            if (isValidStringValue(checksumLevel)) {
                this.prop.setProperty("oracle.net.crypto_checksum_client", checksumLevel);
                this.prop.setProperty("oracle.net.crypto_checksum_types_client", confMgr.getProperty("oracle.net.crypto_checksum_types_client", "( MD5, SHA1, SHA256 )"));
            }
        }

    }

    /**
     * Returns true only when every argument is non-null, non-blank and not the text "null" after
     * trimming; a null array or no arguments returns false.
     */
    public static boolean isValidStringValue(String... strs) {
        boolean val = false;

        if (strs == null) {
            return val;
        }

        for (String str : strs) {
            // Stops at the first failing string. For example, ("a", " ") fails on the blank second
            // value and ("a", "null ") fails on the trimmed "null".
            val = (str != null && str.trim().length() != 0 && !str.trim().equals("null"));
            if (!val) {
                break;
            }

        }
        return val;
    }

}
