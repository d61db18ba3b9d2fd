/*
 * Opens a JDBC connection to a remote database target, identified by name and type, using a stored
 * credential. A caller sets the target properties with setPropMap, then calls getConnection with a
 * credential GUID and an optional service name. Without a service name, a provisioning-plugin
 * class is tried first by reflection. If that yields nothing, a connect descriptor is built from
 * the properties and the connection comes from the shared ConnectionFactory. Building the
 * descriptor sets the isSecured flag, which then selects TCPS properties and key and trust store
 * settings.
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
	private String						targetName;
	private String						targetType;
	/**
	 * Set to true by getConnectDescriptor when the protocol is tcps and never set back, so it is
	 * meaningful only after a descriptor has been built.
	 */
	private Boolean						isSecured			= false;
	private Properties jdbcProp = new Properties();
	private static final String REPOS_ENCRYPTION_ENABLE = "oracle.sysman.core.conn.enableEncryption";

	public static final String	   CONNECTDESCRIPTOR_SERVICE_TEMPLATE
			= "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={2})(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={3})))";
	public static final String	   CONNECTDESCRIPTOR_TEMPLATE
			= "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={2})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={3})))";

	private static Logger		   logger				= Logger.getLogger(RemoteDbConnection.class.getName());

	/**
	 * Must hold MachineName, Port and, depending on the target, SID or ServiceName; Protocol is
	 * optional and is looked up from the repository when absent. Left empty, the descriptor path
	 * throws ProcedureException.
	 */
	private  Map<String,String> propMap=new HashMap<String,String>();

	public RemoteDbConnection(String tgtName, String tgtType) {
		targetName = tgtName;
		targetType = tgtType;
	}

	public Connection getConnection(String dbCredGuid, String serviceName) throws ProcedureException, TargetException, EMCredentialException,
			SQLException {

		EMCredentialReference dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(dbCredGuid);

		return getRemoteDbConnection(dbCredRef, serviceName);
	}

	private Connection getRemoteDbConnection(EMCredentialReference dbCredRef, String serviceName) throws TargetException,
	SQLException, ProcedureException, EMCredentialException {
		EMCredential dbEmCredential = dbCredRef.getCredential();
		Connection conn = null;

		// Tried first; it yields null whenever a service name is given or reflection fails, which
		// sends control to the descriptor-based path.
		conn = getConnectionFromDBPlugin( targetName, targetType, dbCredRef,serviceName );

		if ( conn == null )
		{
			// Must run before isSecureConnection is read below, because building the descriptor is
			// what sets isSecured from the protocol.
			String connectDescriptor = getConnectDescriptor(serviceName);
	
			// The TCPS property path is taken only for DBCreds (any case) or ASMCreds (exact case)
			// credentials; other credential types use the plain overload even over tcps.
			if ( isSecureConnection() && (dbEmCredential.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(dbEmCredential.getCredTypeName() )) )
			{
				jdbcProp = ConnectionFactory.createConnectionProperties( dbEmCredential, isSecureConnection() );
				initializeProps();
				conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor, jdbcProp, false, isSecureConnection(), false);
			}
			else
			{
				conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor,
						dbEmCredential, isSecureConnection(), false);
			}
		}

		return conn;
	}


	/**
	 * Builds a connection object by reflection from the single-instance class, or the RAC class
	 * for rac_database, passing target name, type and credential reference, then calls its
	 * createConnection. Any exception, including a missing class, is logged and becomes a null
	 * return.
	 */
	private Connection getConnectionFromDBPlugin( String targetName,String targetType, EMCredentialReference dbCredRef, String serviceName ) 
	{
		Connection conn = null;

		try  {
			// Do not use this API if the services are to be used
			if ( serviceName != null && !serviceName.trim().isEmpty() ) {
				return conn;
			}

			Class dbConnectionClass = Class.forName( 
					"oracle.sysman.db.provisioning.model.beans.impl.RemoteSIDatabaseConnectionImpl" );

			if ( "rac_database".equals( targetType ) )
			{
				dbConnectionClass = Class.forName( 
						"oracle.sysman.db.provisioning.model.beans.impl.RemoteRACDatabaseConnectionImpl" );
			}
			
			Constructor constr = dbConnectionClass.getConstructor(
					new Class[] { String.class, String.class,EMCredentialReference.class } );
			
			Object dbConnectionObj = constr.newInstance(
					new Object[] { targetName,targetType,dbCredRef} );
			
			Method createConnMethod = dbConnectionClass.getMethod( "createConnection" );

			conn=  (Connection)createConnMethod.invoke( dbConnectionObj );
			
		} catch (Exception e) {
			logger.severe("Error while using reflection to get connection from emDB: " + e.getMessage(), e );			
		} 

		return conn;
	}

	
	private String getConnectDescriptor(String serviceName) throws TargetException, ProcedureException {
		String connectDescriptor = null;

		// rac_database targets default to the service-name template; all others default to the SID
		// template unless a service name is passed.
		String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
		if (targetType.equalsIgnoreCase("rac_database")) {
			connDescTemplate = CONNECTDESCRIPTOR_SERVICE_TEMPLATE;
		}

		if(null!=propMap && (null==propMap || propMap.size()!=0))
		{
			int noOfArgs =  4 ;
			// The values are Strings, so MessageFormat inserts the port text as it stands instead
			// of formatting it as a number.
			Object[] props = new String[noOfArgs];

			props[0] = propMap.get("MachineName");
			props[1] = propMap.get("Port");
			String protocol = propMap.get("Protocol");

			if (protocol == null) {
				// Target Property does not have Protocol so try to fetch it from repository
				logger.severe("Protocol not present in Target Properties");
				try {
					// The lookup takes the port first, then the host. A SQLException from it is
					// rethrown as ProcedureException carrying only its message.
					protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());
				} catch (SQLException e) {
					protocol = "";
					throw new ProcedureException(e.getMessage());
				}
			}
			logger.info("Protocol: " + protocol);
			props[2] = protocol;

			// Only a tcps protocol, in any letter case, marks the connection as secure.
			if ("tcps".equalsIgnoreCase(props[2].toString())) {
				isSecured = true;
			}

			if(null!=serviceName && !serviceName.isEmpty())
			{
				props[3] = serviceName;
				connDescTemplate = CONNECTDESCRIPTOR_SERVICE_TEMPLATE;
			}
			else
			{
				props[3] = (targetType.equalsIgnoreCase("oracle_database") ? propMap.get("SID")
						: propMap.get("ServiceName"));
			}

			// For example, MachineName dbhost, Port 1521, Protocol TCP and SID orcl on an
			// oracle_database target yield
			// (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
			connectDescriptor = MessageFormat.format(connDescTemplate, props);
		}
		else
		{
			throw new ProcedureException("Properties Map is not filled");
		}
		return connectDescriptor;
	}

	public void setPropMap( Map<String,String> propMap )
	{
		this.propMap= propMap;
	}

	private Boolean isSecureConnection() {
		return isSecured;
	}


	/**
	 * On a secure connection, adds store settings from the configuration to jdbcProp. The trust
	 * store group and the key store group are each added only when both path and type are valid,
	 * and a key store also sets TCPS as the authentication service.
	 */
	private void initializeProps() {
		ConfigManager confMgr = ConfigManager.getInstance();
		String trustStore = null;
		String trustStoreType = null;
		String trustStrorePassword = null;
		String keyStore = null;
		String keyStoreType = null;
		String keyStrorePassword = null;

		if (isSecureConnection()) {

			if ( confMgr != null ) {
				trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
				trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
				trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");


				keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
				keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
				keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");

			}

			if (isValidStringValue(trustStore, trustStoreType) ) {
				jdbcProp.put("javax.net.ssl.trustStore", trustStore);
				jdbcProp.put("javax.net.ssl.trustStoreType", trustStoreType);
				jdbcProp.put("javax.net.ssl.trustStorePassword", trustStrorePassword);
			}

			if (isValidStringValue(keyStore, keyStoreType)) {
				jdbcProp.put("javax.net.ssl.keyStore", keyStore);
				jdbcProp.put("javax.net.ssl.keyStoreType", keyStoreType);
				jdbcProp.put("javax.net.ssl.keyStorePassword", keyStrorePassword);
				jdbcProp.setProperty("oracle.net.authentication_services", "(TCPS)");
			}
		} else {
			
			// If encryption is enabled then use the ConfigManager network encryption properties

			if ( confMgr != null && ( confMgr.getBooleanProperty(REPOS_ENCRYPTION_ENABLE, Boolean.FALSE) ||
					confMgr.getBooleanProperty( "oracle.sysman.emRep.dbConn.enableEncryption", 
							Boolean.FALSE ) )
					) {


				// When either encryption flag is on, the encryption and checksum levels are
				// applied, with the listed algorithm sets used when the configuration gives no
				// type lists.
				final String encryptionLevel = confMgr.getProperty( "oracle.net.encryption_client" );
				final String checksumLevel = confMgr.getProperty("oracle.net.crypto_checksum_client");

				if ( isValidStringValue( encryptionLevel ) ) {
					jdbcProp.setProperty("oracle.net.encryption_client", encryptionLevel );
					jdbcProp.setProperty("oracle.net.encryption_types_client", 
							confMgr.getProperty("oracle.net.encryption_types_client","( AES256, AES192, AES128, 3DES168, 3DES112, DES56C, DES40C, RC4_256, RC4_128, RC4_40, RC4_56 )"));
				}
				if ( isValidStringValue( checksumLevel ) ) {
					jdbcProp.setProperty("oracle.net.crypto_checksum_client", checksumLevel );
					jdbcProp.setProperty("oracle.net.crypto_checksum_types_client", 
							confMgr.getProperty("oracle.net.crypto_checksum_types_client","( MD5, SHA1 )"));
				}
			}
		}

	}

	/**
	 * Returns true only when every argument is non-null, not blank and not the literal text null;
	 * a null array or no arguments gives false, and ("a", " ") gives false at the second value.
	 */
	public static boolean isValidStringValue(String... strs) {
		boolean val = false;

		if (strs == null) {
			return val;
		}

		for (String str : strs) {
			val = str == null || str.trim().length() == 0 || str.trim().equals("null") ? false : true;
			if (!val) {
				break;
			}
		}

		return val;
	}
}
