/*
 * Builds Oracle Net connect descriptors and opens JDBC connections for a single-instance, RAC or
 * pluggable database target, given by name, type and credential reference. createConnection first
 * asks a database plugin class, loaded by reflection, for a connection. Only when that returns
 * null does it build a descriptor itself and open a connection through the shared
 * ConnectionFactory. Descriptors come either from a plugin utility called reflectively with the
 * repository connection, or are assembled from target properties, SCAN details and standby lists
 * read from the repository. The isSecured field is shared state: descriptor building sets it when
 * it meets a TCPS protocol, and the connection step reads it afterwards, so the descriptor must be
 * built before the connection settings are chosen.
 */
package oracle.sysman.ssa.dbaas.model.sch.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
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
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;

/**
 * RemoteDatabaseConnectionImpl implements the RemoteDatabaseConnection interface to
 * create database connections and the corresponding connection strings (connection descriptors)
 * for single instance, RAC and pluggable database targets.
 */

public class  RemoteDatabaseConnectionImpl implements RemoteDatabaseConnection
{

  /**
   * target name
   */
  private String m_targetName = null;

  /**
   * target type
   */
  private String m_targetType = null;
 
  /**
   * Service Name
   */
  private String m_serviceName = null;

  /**
   * db credential reference
   */
  private EMCredentialReference m_dbCredRef = null;
  
  /**
   * isSecured
   */
  private boolean isSecured = false;
  
  /**
   * Properties object
   */
  private Properties prop = new Properties();

  /**
   * my logger reference
   */
  private static Logger logger = Logger.getLogger(RemoteDatabaseConnectionImpl.class.getName());

  /* template for connect descriptor string */
  private static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";

  /** Property for enabling or disabling repository connection encryption **/
  private static final String REPOS_ENCRYPTION_ENABLE = "oracle.sysman.core.conn.enableEncryption";
 
  /**
   * Stored function call that returns a cursor of property name and value rows for a target;
   * getScanDetails reads the SCANNAME and SCANPORT entries from it.
   */
  private static final String GET_SCAN_DETAILS="{ ? = call ssa_schaas.fetch_scan_name(?)}";
  
  /**
   * Stored function call that returns a cursor of RAC node target names; getRACNodeList uses it
   * for the per-node address list of RAC databases not later than the base version.
   */
  private static final String GET_RAC_NODE_LIST = "{ ? = call ssa_schaas.fetch_rac_node_list(?)}";
  
  /**
   * Joins a PDB target with its association rows to find the container, either a single-instance
   * or a RAC database, that hosts a named pluggable database.
   */
  private static final String FETCH_PARENT_DB_DETAILS="select mt.target_name,mt.target_type  from mgmt$target mt, gc_assoc_instances gca, mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid "
         + "and mt1.target_type = 'oracle_pdb' and mt1.target_name = ? and gca.source_me_guid = mt.target_guid "
         + "and mt.target_type in ('oracle_database','rac_database')\n";

  /**
   * Constructor for RemoteDatabaseConnectionImpl class.
   *
   * @param targetName  - database target name
   * @param targetType  - target type
   * @param dbCredRef - credential for connecting to target db
   */

  public RemoteDatabaseConnectionImpl( String targetName, String targetType,
                                            EMCredentialReference dbCredRef )
  {
    // No service name is set here, so m_serviceName stays null and display or failover descriptors
    // for a single instance use the SID unless a custom service name is found in request
    // properties.
    this.m_targetName = targetName;
    this.m_targetType = targetType;
    this.m_dbCredRef = dbCredRef;
  }
  
  
  /**
   * The service name given here is read only on the display and failover paths of
   * getSIConnectString, where it replaces the SID and switches the template keyword from SID to
   * SERVICE_NAME.
   */
  public RemoteDatabaseConnectionImpl( String targetName, String targetType, String serviceName,
      EMCredentialReference dbCredRef )
{
this.m_targetName = targetName;
this.m_serviceName = serviceName;
this.m_targetType = targetType;
this.m_dbCredRef = dbCredRef;
}

  /**
   * createConnection
   *
   * @throws SQLException
   * @throws TargetException
   * @throws EMCredentialException
   * @returns Connection
   */
  @Override
public Connection createConnection() throws SQLException, TargetException, EMCredentialException
  {
    // Get the connect descriptor string
    String connectDescriptor = getConnectionDescriptor();
    /*get the db user and password*/
    EMCredential creds = m_dbCredRef.getCredential();
    /**
     * Get the connection by invoking dbplugin
     */
    Connection conn = getConnectionFromDBPlugin(m_targetName, m_targetType, m_dbCredRef);
    
    // The fallback runs only when the plugin gave no connection, for example after it logged a
    // reflection error or when the target name or type was empty.
    if (conn == null)
    {
    	// isSecured is set while getConnectionDescriptor builds the descriptor, which happens
    	// just above, or here when that descriptor names the TCPS protocol. Calling this check
    	// before building the descriptor would always take the plain path on a fresh instance.
    	if(connectDescriptor != null && connectDescriptor.replaceAll("\\s", "").toUpperCase().contains("(PROTOCOL=TCPS)"))
    	{
    		isSecured = true;
    	}
    	// On TCPS, database or ASM credentials go through a Properties object so that the trust
    	// store and key store settings from initializeProps can be added; any other credential
    	// type is handed straight to the factory.
    	if(isSecureConnection())
    	{
    		// The DBCreds check ignores case, while ASMCreds must match exactly.
    		if(creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName()))
    		{
    			/**
    			 * Following method getConnection supports wallet encryption for secured connection
    			 */
    			prop = ConnectionFactory.createConnectionProperties( creds, isSecureConnection());
    			
    			// Must run after createConnectionProperties, because that call replaces the prop
    			// field and would discard anything put there earlier.
    			initializeProps();

        		conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor,
        			    prop, false, isSecureConnection(), false);
      			
    		}
    		else
    		{
    			conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor,  creds , isSecureConnection(), false    );
    		}
    	}
    	else
    	{
    		// Plain path: isSecured is false here, so the factory gets the credential directly
    		// with the secure flag off.
    		conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor, creds , isSecureConnection(), false );
    	}

    }
    return conn;
  }
  
  /**
   * createConnection
   * @param refTargetName
   * @param refTargetType
   *
   * @throws SQLException
   * @throws TargetException
   * @throws EMCredentialException
   * @returns Connection
   */
  @Override
  public Connection createConnection(String refTargetName, String refTargetType) throws SQLException, TargetException, EMCredentialException
  {
	  // Get the connect descriptor string
	  String connectDescriptor = getConnectionDescriptor(refTargetName, refTargetType);
	  /*get the db user and password*/
	  EMCredential creds = m_dbCredRef.getCredential();
	  /**
	   * Get the connection by invoking dbplugin
	   */
	   Connection conn = getConnectionFromDBPlugin(refTargetName, refTargetType, m_dbCredRef);
	   // Same fallback as the no-argument variant, but the descriptor and the plugin call use the
	   // referenced target, and the secure flag depends only on what descriptor building set, with
	   // no separate TCPS text check.
	   if (conn == null)
	   {
	  	// isSecured keeps any value set by earlier descriptor builds on this instance, since
	  	// nothing in this class sets it back to false.
	  	if(isSecureConnection())
	  	{
	  		if(creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName()))
	  		{
	  			/**
	  			 * Following method getConnection supports wallet encryption for secured connection
	  			 */
	  			prop = ConnectionFactory.createConnectionProperties( creds, isSecureConnection());
	  			
	  			initializeProps();
	
	      		conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor,
	      			    prop, false,isSecureConnection(), false);
	    			
	  		}
	  		else
	  		{
	  			conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor,  creds , isSecureConnection(), false    );
	  		}
	  	}
	  	else
	  	{
	  		conn = ConnectionFactory.getSharedFactory().createConnection( connectDescriptor, creds , isSecureConnection(), false );
	  	}
	
	   }
	  return conn;
  }
  
  /**
	 * @param targetName
	 * @param targetType
	 * @param dbCredRef
	 * @return the connection from the db plugin, or null if none could be created
	 */
  private Connection getConnectionFromDBPlugin(String targetName, String targetType, EMCredentialReference dbCredRef) 
	{
		// Stays null unless every reflective step below succeeds.
		Connection conn = null;
		try
		{
			/**
			 * Invoke appropriate connection constructor in dbplugin, and try to connect with corresponding
			 * create connection method call.
			 */
			Class dbConnectionClass = Class.forName("oracle.sysman.db.provisioning.model.beans.impl.RemoteSIDatabaseConnectionImpl");
			// The class is chosen from the instance's m_targetType, not from the targetType
			// argument: rac_database picks the RAC class and every other type the single-instance
			// class.
			if("rac_database".equals(m_targetType))
			{
				dbConnectionClass = Class.forName("oracle.sysman.db.provisioning.model.beans.impl.RemoteRACDatabaseConnectionImpl");
			}
			// Both plugin classes must offer a public constructor taking two strings and a
			// credential reference, plus a public no-argument createConnection; otherwise
			// reflection throws and the catch below leaves conn null.
			Constructor constr = dbConnectionClass.getConstructor(String.class,String.class,EMCredentialReference.class);
			// With an empty name or type no plugin object is built and null is returned, so the
			// caller opens the connection itself.
			if(!(SsaCommonUtil.isNullOrEmpty(targetName)) && !(SsaCommonUtil.isNullOrEmpty(targetType)))
			{
				Object dbConnectionObj = constr.newInstance(targetName, targetType, dbCredRef);
				Method createConnMethod = dbConnectionClass.getMethod("createConnection");
				if(!(SsaCommonUtil.isNullOrEmpty(dbConnectionObj)) && !(SsaCommonUtil.isNullOrEmpty(createConnMethod)))
				{
					conn = (Connection)(createConnMethod.invoke(dbConnectionObj));
				}
			}
		}
		catch(Exception e)
		{
			// A reflective call wraps failures of the invoked code in an exception whose own
			// message can be null, so the cause is logged in that case.
			if(e.getMessage() == null)
			{
				logger.severe("Error while using reflection to get connection from emDB:" + e.getCause());
			}
			else
			{
				logger.severe("Error while using reflection to get connection from emDB: " + e.getMessage(), e);
			}
		}
		// Any failure ends here as null; no exception reaches the caller.
		return conn;
	}

  
  /**
   * getConnectionDescriptor
   *
   * @return
   * @throws SQLException 
   * @throws TargetException 
   */
  @Override
  public String getConnectionDescriptor() throws TargetException, SQLException
  {
	  // Null reference values make the RAC branch use the database-level descriptor rather than
	  // the instance variant.
	  return getConnectionDescriptor(null, null);
  }
  
  /**
   * getRefTargetConnectionDescriptor
   * @return
   * @throws SQLException
   * @throws TargetException
   */
  public String getConnectionDescriptor(String refTargetName, String refTargetType) throws TargetException, SQLException
  {
    String connectDescriptor = null;
    // m_targetType must be non-null; matching is exact and case-sensitive, and any type other than
    // rac_database or oracle_pdb takes the single-instance path.
    if (m_targetType.equals("rac_database") ) 
    {
    	// Both reference values must be non-empty for the instance variant; if either is missing,
    	// the database-level descriptor is used.
    	if(!(SsaCommonUtil.isNullOrEmpty(refTargetName)) && !(SsaCommonUtil.isNullOrEmpty(refTargetType)))
    	{
    		connectDescriptor = getRACInstanceConnectString(m_targetName, m_targetType,
    				                                        refTargetName, refTargetType);
    	}
    	else
    	{
    		// With both flags false, getRACConnectString returns the plugin utility's HA
    		// descriptor without reading SCAN details or the version.
    		connectDescriptor = getRACConnectString(m_targetName, m_targetType, false, false, null);
    	}
    }
    else if( m_targetType.equals("oracle_pdb") )
    {
    	// A null service name makes getPDBConnectString return the plugin utility's descriptor.
    	connectDescriptor = getPDBConnectString(m_targetName, m_targetType, null, false);
    }
    else { // MAINLINE: Normal case starts here!
      // With both flags false the plugin utility supplies the descriptor and m_serviceName is not
      // read.
      connectDescriptor = getSIConnectString(m_targetName, m_targetType, false, false, null);
    }
    return connectDescriptor;
  }
  
  /**
   * getConnectionDescriptor for a service name
   * @return
   * @throws SQLException
   * @throws TargetException
   */
  @Override
  public String getConnectionDescriptor(String serviceName) throws TargetException, SQLException
  {
    String connectDescriptor = null;
    // Only the PDB branch passes serviceName on; RAC and single-instance targets get the same
    // descriptor as the no-argument variant.
    if (m_targetType.equals("rac_database") ) 
    {
    	connectDescriptor = getRACConnectString(m_targetName, m_targetType, false, false, null);
    }
    else if( m_targetType.equals("oracle_pdb") )
    {
    	// A non-empty service name makes getPDBConnectString build the descriptor from the
    	// container's properties instead of asking the plugin utility.
    	connectDescriptor = getPDBConnectString(m_targetName, m_targetType, serviceName, false);
    }
    else { // MAINLINE: Normal case starts here!
      connectDescriptor = getSIConnectString(m_targetName, m_targetType, false, false, null);
    }
    return connectDescriptor;
  }
  
  /**
   * Resolves the PDB and its container first. Without a service name it returns the plugin
   * utility's descriptor, using the HA variant for a RAC container. With a service name it builds
   * a SERVICE_NAME descriptor: for a single-instance container from listener host, port, protocol
   * and SID; for a RAC container from SCAN details over TCP, or from the shared helper otherwise.
   * isDisplay is not read. If the container is neither type, null is returned.
   */
  public String getPDBConnectString(String pdbTargetName, String pdbTargetType, String serviceName, boolean isDisplay) throws SQLException, TargetException
  {
	String connectDescriptor = null;
	String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
	
	TargetInstance pdbtgt = TargetManager.getInstance().getTargetInstance(pdbTargetName, pdbTargetType);
	// The container lookup runs before any branch, even the plugin one, because the branch depends
	// on the container type.
	TargetInstance cdbtgt = getParentDb(EMSecurityContext.getConnection(), pdbTargetName);
	
    // Five slots: host {0}, port {1}, service name {2}, protocol {3}, and {4}, the extra value
    // that the rewritten template adds to CONNECT_DATA.
    Object[] props = new Object[5];
      if(cdbtgt.getType().equals("oracle_database"))
      {
    	// Without a service name, get the connect descriptor from the DB plugin utility
    	if(SsaCommonUtil.isNullOrEmpty(serviceName))
		{
    		try
			{
    			EMSecurityContext.getSecurityContext();
            	Connection m_repoConn = EMSecurityContext.getConnection();
            	Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
            	Method method = dbConnectionClass.getMethod("getConnectDescriptorOMS", String.class, String.class, Connection.class );
            	connectDescriptor = (String) method.invoke(null, pdbTargetName, pdbTargetType, m_repoConn);
			}
  			catch(Exception ex)
			{
  				logger.severe("Exception occured while fetching connection descriptor:", ex);
			}
    		return connectDescriptor;
		}
    	
    	// The SID clause becomes a service clause plus INSTANCE_NAME. For example, host dbhost,
    	// port 1521, protocol TCP, service pdb1svc and SID cdb1 give
    	// (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=pdb1svc)(INSTANCE_NAME=cdb1)(UR=A)(SERVER=DEDICATED))).
    	connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})", "CONNECT_DATA=(SERVICE_NAME={2})"
                		+ "(INSTANCE_NAME={4})(UR=A)(SERVER=DEDICATED)");
    	    	
    	String host = cdbtgt.getHost();
      	String lsnrMachName = null;
      	// When a listener machine name is found for the host, it replaces the host name; otherwise
      	// the container's host is used as it is.
      	if(!SsaCommonUtil.isNullOrEmpty(host))
      	{
      		lsnrMachName = SsaCommonUtil.getListenerMachineName(host);
      	}
      	if(!SsaCommonUtil.isNullOrEmpty(lsnrMachName))
      	{
      		props[0] = lsnrMachName;
      	}
      	else
      	{
      		props[0] = cdbtgt.getHost();
      	}
    	
    	// The port stays the raw property string, so MessageFormat inserts it as text; a number
    	// would be formatted with grouping, e.g. 1521 as 1,521.
    	props[1] = cdbtgt.getProperty("Port");
    	String protocol = cdbtgt.getProperty("Protocol");
        // A missing Protocol property is derived from port and host by the shared helper; the
        // toString calls need both values to be non-null.
        if(protocol == null)
        {
        	logger.severe("Protocol not present in Target Properties");
        	protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());
        }
        logger.info("Protocol: " + protocol);
        props[3] = protocol;
        // TCPS, in any letter case, marks this instance as secure for the later connection step.
        if("tcps".equalsIgnoreCase(props[3].toString()))
		{
			isSecured = true;
		}
    	if(SsaCommonUtil.isNullOrEmpty(serviceName))
      	{
    		props[2] = pdbtgt.getProperty("ServiceName");
      	}
      	else
      	{
      		props[2] = serviceName;
      	}
    	// The container's SID fills the INSTANCE_NAME slot.
    	props[4] = cdbtgt.getProperty("SID");
      	
	    connectDescriptor = MessageFormat.format(connDescTemplate, props);    	
      	
      }
    else if(cdbtgt.getType().equals("rac_database"))
    {
    	// RAC container without a service name: the plugin's HA descriptor for the PDB is
    	// returned.
    	if(SsaCommonUtil.isNullOrEmpty(serviceName))
		{
    		try
			{
    			EMSecurityContext.getSecurityContext();
            	Connection m_repoConn = EMSecurityContext.getConnection();
            	Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
            	Method method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class );
            	connectDescriptor = (String) method.invoke(null, pdbTargetName, pdbTargetType, m_repoConn);
			}
  			catch(Exception ex)
			{
  				logger.severe("Exception occured while fetching connection descriptor:", ex);
			}
    		return connectDescriptor;
		}
    	// Here {4} takes the container's service name, giving a second SERVICE_NAME entry after
    	// the PDB's one.
    	connDescTemplate = connDescTemplate.replace("CONNECT_DATA=(SID={2})", "CONNECT_DATA=(SERVICE_NAME={2})"
        		+ "(SERVICE_NAME={4})(UR=A)(SERVER=DEDICATED)");
    	
    	String protocol = cdbtgt.getProperty("Protocol");
    	if(protocol == null)
    	{
    		logger.severe("Protocol not present in Target Properties");
    		// For a RAC container the helper receives the container's Port and MachineName
    		// properties rather than a host.
    		protocol = SsaDbaasCommonUtil.getProtocol(cdbtgt.getProperty("Port"), cdbtgt.getProperty("MachineName"));
    	}
    	logger.info("Protocol: " + protocol);
    	// Only TCP uses SCAN name and port as host and port; any other protocol value is treated
    	// as secure and built by the shared RAC helper.
    	if("tcp".equalsIgnoreCase(protocol))
		{
		    	Map<String,String> scanDetails = getScanDetails(cdbtgt.getName());	
		    	if(scanDetails != null && !scanDetails.isEmpty()) {
		        	props[0] = scanDetails.get("SCANNAME");
		        	props[1] = scanDetails.get("SCANPORT");
		        }
		    	
		    	if(SsaCommonUtil.isNullOrEmpty(serviceName))
		    	{
		    		props[2] = pdbtgt.getProperty("ServiceName");
		    	}
		    	else
		    	{
		    		props[2] = serviceName;
		    	}
		    	props[3] = protocol;
		    	props[4] = cdbtgt.getProperty("ServiceName");
		    	
        	    connectDescriptor = MessageFormat.format(connDescTemplate, props);
		    	
		}
		else
		{
			// Every protocol other than TCP marks the instance as secure.
			isSecured = true;
			String pdbServiceName = serviceName;
			if(SsaCommonUtil.isNullOrEmpty(serviceName))
	    	{
				pdbServiceName = pdbtgt.getProperty("ServiceName");
	    	}
			// The PDB service name, which falls back to the PDB target's ServiceName property, is
			// passed together with the container's name and service name.
			connectDescriptor = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(cdbtgt, cdbtgt.getName(), cdbtgt.getProperty("ServiceName"), true,pdbServiceName, false);
			
		}
    	
    }
	    	      	
	// Null when the container is neither oracle_database nor rac_database.
	return connectDescriptor;      
  }
  
  /**
   * Runs the parent query on the given repository connection. With several matching rows the last
   * one read wins; with none, name and type stay null and are passed to TargetManager that way.
   * The statement and result set are closed in finally; the connection is left open.
   */
  private TargetInstance getParentDb(Connection conn, String pdbTargetName) throws SQLException, TargetException
  {
	  PreparedStatement pstmt = null;
	  ResultSet rs = null;
      String targetName = null;
      String targetType = null;
      
      try
      {
    	  pstmt = conn.prepareStatement("select mt.target_name,mt.target_type  from mgmt$target mt, gc_assoc_instances gca, mgmt$target mt1 where gca.dest_me_guid = mt1.target_guid and mt1.target_type = 'oracle_pdb' and mt1.target_name = ? and gca.source_me_guid = mt.target_guid and mt.target_type in ('oracle_database','rac_database')\n");
      
    	  pstmt.clearParameters();
    	  pstmt.setString(1, pdbTargetName);
    	  rs = pstmt.executeQuery();
	
    	  while(rs.next())
    	  {
    		  targetName = rs.getString(("target_name"));
    		  targetType = rs.getString(("target_type"));
    	  }
      }
      finally
      {
    	  JDBCUtil.close(pstmt, rs);
      }
      
      return ( TargetManager.getInstance().getTargetInstance(targetName, targetType));
      
  }
  
  /**
   * getSIConnectString
   *
   * @param targetName
   * @param targetType
   * @param isDisplay
   * @param isFailover
   * @param conn
   * @return
   * @throws SQLException 
   * @throws TargetException 
   */
  private String getSIConnectString(String targetName, String targetType, boolean isDisplay , boolean isFailover, Connection conn ) throws TargetException, SQLException
  {
    // Stays null if the plugin utility cannot be loaded or fails; the error is logged, not thrown.
    String connectDescriptor = null;
    
    // For plain connections, get the connect descriptor from the DB plugin utility
    if(!isDisplay && !isFailover)
    {
        // Plain connections: the static getConnectDescriptorOMS of the plugin utility builds the
        // descriptor from the repository, so the reflective call passes null as its receiver.
        try
        {
          EMSecurityContext.getSecurityContext();
          Connection m_repoConn = EMSecurityContext.getConnection();
          
          Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
          Method method = dbConnectionClass.getMethod("getConnectDescriptorOMS", String.class, String.class, Connection.class );
          
          connectDescriptor = (String) method.invoke(null, targetName, targetType, m_repoConn);
            
        }
        catch(Exception ex)
        {
          logger.severe("Exception occured while fetching connection descriptor:", ex);
        }
        return connectDescriptor;
    }

    // Display and failover paths build the descriptor from target properties with the four-slot
    // template.
    String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
    
    TargetInstance tgt = TargetManager.getInstance().getTargetInstance(targetName, targetType);
    Object[] props = new Object[4];
    
    // As for PDBs, a listener machine name found for the host takes precedence over the host
    // itself.
    String host = tgt.getHost();
    String lsnrMachName = null;
    if(!SsaCommonUtil.isNullOrEmpty(host))
	{
    	lsnrMachName = SsaCommonUtil.getListenerMachineName(host);
	}
    if(!SsaCommonUtil.isNullOrEmpty(lsnrMachName))
    {
    	props[0] = lsnrMachName;
    }
    else
    {
    	props[0] = tgt.getHost();
    }
    props[1] = tgt.getProperty("Port");
    String protocol = tgt.getProperty("Protocol");
    if(protocol == null)
    {
    	logger.severe("Protocol not present in Target Properties");
    	protocol = SsaDbaasCommonUtil.getProtocol(props[1].toString(), props[0].toString());
    }
    logger.info("Protocol: " + protocol);
    props[3] = protocol;
    // TCPS, in any case, sets the shared secure flag read later by createConnection.
    if("tcps".equalsIgnoreCase(props[3].toString()))
	{
		isSecured = true;
	}
    // In display mode a custom service name from request properties, with its domain appended,
    // overwrites m_serviceName, so it also applies to later calls on this instance.
    if(isDisplay)
    {
      String customServiceName = getCustomServiceName(targetName, targetType, false);
      if(null != customServiceName && !customServiceName.isEmpty())
      {
        m_serviceName = customServiceName;
      }
    }
    // A service name, when present, replaces the SID in {2}, and the template keyword SID is
    // rewritten to SERVICE_NAME; the template has only one SID occurrence.
    props[2] =  SsaCommonUtil.isNullOrEmpty(m_serviceName)?tgt.getProperty("SID"): m_serviceName;
    if( !SsaCommonUtil.isNullOrEmpty(m_serviceName) )
    {
      connDescTemplate = connDescTemplate.replaceAll("SID", "SERVICE_NAME");
    }
    
    // Failover reads the standby list from the given connection; conn is used only on this path.
    if( isFailover )
    {
      // Modify the tmpl string for failover
      List<Map<String, String>> standbyData = SsaDbLifecycleOperationHelper.getStandbyDatabases(conn);
      // The primary itself is skipped in the list. Each standby contributes either a full
      // descriptor, in display mode, or just its ADDRESS element.
      if( !standbyData.isEmpty() ) // MAINLINE: Normal case starts here with a valid standby list!
      {      
        // Collects the text for each standby, which is appended to the primary's template below.
        StringBuffer standbyStrings = new StringBuffer(""); 
        for( Map<String, String> standBy : standbyData)
        {
          String standbyTargetName = standBy.get("targetName");
          if( standbyTargetName.equals(targetName))
          {
            continue;
          }
          String standbyTargetType = standBy.get("targetType");
          String standbyHostString = "";
          String standbyConn = null;
          
          TargetInstance standbyTgt = TargetManager.getInstance().getTargetInstance(standbyTargetName, standbyTargetType);
          Object[] standbyProps = new Object[4];
          
          // Standby hosts are used as they are, without the listener machine name lookup applied
          // to the primary.
          standbyProps[0] = standbyTgt.getHost();
          standbyProps[1] = standbyTgt.getProperty("Port");
          String standbyProtocol = standbyTgt.getProperty("Protocol");
          if(standbyProtocol == null)
          {
        	  logger.severe("Standby Protocol not present in Target Properties");
        	  standbyProtocol = SsaDbaasCommonUtil.getProtocol(standbyProps[1].toString(), standbyProps[0].toString());
          }
          logger.info("Standby Protocol: " + standbyProtocol);
          standbyProps[3] = standbyProtocol;
          if("tcps".equalsIgnoreCase(standbyProps[3].toString()))
		  {
			isSecured = true;
		  }
          // The lookup uses the standby domain property and runs even outside display mode, though
          // its result is only used in display mode.
          String standbyCustomServiceName = getCustomServiceName(standbyTargetName, standbyTargetType, true);        
          if(isDisplay &&  null != standbyCustomServiceName &&  !standbyCustomServiceName.isEmpty())
          {
            standbyProps[2] = standbyCustomServiceName ;
            standbyConn = connDescTemplate.replaceAll("SID", "SERVICE_NAME");
          }
          else if(isDisplay)
          {
            // Without a custom name, a display standby uses m_serviceName when it is set, else its
            // own SID; the template is reused unchanged, and it already says SERVICE_NAME whenever
            // m_serviceName was set.
            standbyProps[2] = SsaCommonUtil.isNullOrEmpty(m_serviceName)?standbyTgt.getProperty("SID"): m_serviceName;
            standbyConn = connDescTemplate;
          }
          else
          {
          	// Outside display mode only the ADDRESS element is kept: the substring runs from
          	// (ADDRESS= to the end of {1})), that is (ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})).
          	standbyConn = connDescTemplate.substring(connDescTemplate.indexOf("(ADDRESS="), connDescTemplate.indexOf("{1}))") + "{1}))".length());  
          }
          
          // Each standby is formatted with its own values right away, so the appended text
          // contains no placeholders and the final format of the primary keeps it as literal text.
          standbyHostString = MessageFormat.format(standbyConn, standbyProps);
          
          standbyStrings.append(standbyHostString);
         }
        if(isDisplay)
        {
          // Display mode wraps the primary's full descriptor and each standby's full descriptor in
          // a DESCRIPTION_LIST with failover on and load balancing off.
          connDescTemplate = "(DESCRIPTION_LIST=(FAILOVER=true)(LOAD_BALANCE=false)" + connDescTemplate +
                standbyStrings.toString() + ")";
        }
        else
        {
          // Otherwise the standby ADDRESS elements go right after the primary's ADDRESS inside the
          // same ADDRESS_LIST; one standby gives
          // ...(PORT={1}))(ADDRESS=(PROTOCOL=TCP)(HOST=sbhost)(PORT=1521)))(CONNECT_DATA=...
          connDescTemplate = connDescTemplate.replace("{1}))", "{1}))" + standbyStrings.toString());
        }
      }       
    }
     
    // Fills the primary's host, port, service name or SID and protocol into whatever template the
    // steps above produced.
    connectDescriptor = MessageFormat.format(connDescTemplate, props);
    
    return connectDescriptor;
  }

  /**
   * Plain calls return the plugin's HA descriptor. Display and failover calls build one from
   * repository data: for versions later than the base, a SCAN descriptor over TCP or the helper's
   * secure descriptor, wrapped with standbys on failover; otherwise a load-balanced list of every
   * node's address. An empty or missing DBVersion, or a later version with no SCAN rows, yields an
   * empty string.
   */
  private String getRACConnectString(String targetName, String targetType, boolean isDisplay, boolean isFailover, Connection conn) throws TargetException, SQLException
  {
    String connectDescriptor = null;
    
    // For plain connections, get the HA connect descriptor from the DB plugin utility
    if(!isDisplay && !isFailover)
    {
        try
        {
          EMSecurityContext.getSecurityContext();
          Connection m_repoConn = EMSecurityContext.getConnection();
          
          Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
          Method method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class );
          
          connectDescriptor = (String) method.invoke(null, targetName, targetType, m_repoConn);
            
        }
        catch(Exception ex)
        {
          logger.severe("Exception occured while fetching connection descriptor:", ex);
        }
        return connectDescriptor;
    }

    
    String connectString = "";
    // Single-address descriptor with the service name in {2}, used for the primary and for RAC
    // standbys over TCP.
    String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL={3})(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";
    String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
    // Here the protocol is slot {2}, unlike in the other templates, where it is {3}.
    String ADDR_STRING = "(ADDRESS=(PROTOCOL={2})(HOST={0})(PORT={1}))";
    // Closes the ADDRESS_LIST opened by DESC_STRING, then adds CONNECT_DATA and closes the
    // DESCRIPTION.
    String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME={0})))";

    TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(targetName, targetType);
    String version = tgtInstance.getProperty("DBVersion");
    // Default service name; in display mode a custom one from request properties replaces it.
    String serviceName = tgtInstance.getProperty("ServiceName");
    if(isDisplay)
    {
      String customServiceName = getCustomServiceName(targetName, targetType, false);        
      if(null != customServiceName && !customServiceName.isEmpty())
      {
        serviceName = customServiceName; 
      }
    }

    // Versions that OiiiVersion ranks later than this base use SCAN; others use the per-node
    // address list.
    final String BASE_VERSION = "11.2.0.0.0";

    if(version != null && !version.isEmpty()) {
      OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
      OiiiVersion tgtVersion  = new OiiiVersion(version);

      if(tgtVersion.laterThan(baseVersion)) {
    	  String protocol = tgtInstance.getProperty("Protocol");
          if(protocol == null)
          {
        	  logger.severe("Protocol not present in Target Properties");
        	  protocol = SsaDbaasCommonUtil.getProtocol(tgtInstance.getProperty("Port"), tgtInstance.getProperty("MachineName"));
          }
          logger.info("Protocol: " + protocol);
          
        // get scan name and port from repo.
        Map<String,String> scanDetails = getScanDetails(targetName);
        String scanName = null;
        String scanPort = null;
        if(scanDetails != null && !scanDetails.isEmpty()) {
          // TCP uses SCAN name and port; any other protocol marks the instance secure and uses the
          // shared RAC helper.
          if("tcp".equalsIgnoreCase(protocol)) {
            scanName = scanDetails.get("SCANNAME");
            scanPort = scanDetails.get("SCANPORT");
            connectString = MessageFormat.format(CONNECT_STRING_TEMPLATE,new String[] {scanName,scanPort,serviceName,protocol});
          } else {
          	  isSecured = true;
              connectString = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(tgtInstance, targetName, serviceName, false, null, false);
          }
          if(isFailover) {
              // Standbys come first from the caller's connection; when that list is empty, the
              // repository is asked for this target's standby names and their properties, and
              // helper exceptions are rethrown as SQLException.
              List<Map<String, String>> standbyData = SsaDbLifecycleOperationHelper.getStandbyDatabases(conn);
              if(standbyData.isEmpty()) {
                EMSecurityContext.getSecurityContext();
                Connection emReposConn = EMSecurityContext.getConnection();
                try {
                  List<String> standbyNames = SsaDbLifecycleOperationHelper.getStandbyDatabases(targetName,targetType,emReposConn);
                  standbyData.addAll(SsaDbLifecycleOperationHelper.getStandbyDatabaseProperties(standbyNames,null));
                } catch (ProcedureException e) {
                  throw new SQLException(e);
                } catch (ServiceRequestException e) {
                  throw new SQLException(e.getMessage());
                }
              }
              if(!standbyData.isEmpty()) // MAINLINE: Normal case starts here with a valid standby list!
              {            
                StringBuffer standbyStrings = new StringBuffer(""); 
                for( Map<String, String> standBy : standbyData)
                {
                  String standbyTargetName = standBy.get("targetName");
                  if( standbyTargetName.equals(targetName))
                  {
                    continue;
                  }
                  String standbyTargetType = standBy.get("targetType");
                  String standbyHostString = "";
                  TargetInstance standbyTgt = TargetManager.getInstance().getTargetInstance(standbyTargetName, standbyTargetType);
                  // For a RAC standby, the choice between SCAN and the secure helper follows the
                  // primary's protocol, not the standby's own.
                  if("rac_database".equalsIgnoreCase(standbyTargetType)) {
                	  if("tcp".equalsIgnoreCase(protocol))
                	  {
	                    Map<String,String> standbyScanDetails = getScanDetails(standbyTargetName);
	                    String standbyScanName = standbyScanDetails.get("SCANNAME");
	                    String standbyScanPort = standbyScanDetails.get("SCANPORT");
	                    String standbyServiceName = standbyTgt.getProperty("ServiceName");
	                    String standbyProtocol = standbyTgt.getProperty("Protocol");
	                    if(standbyProtocol == null)
	                    {
	                  	  logger.severe("Standby Protocol not present in Target Properties");
	                  	  standbyProtocol = SsaDbaasCommonUtil.getProtocol(standbyScanPort, standbyScanName);
	                    }
	                    logger.info("Standby Protocol: " + standbyProtocol);                   
	                    String standbyCustomServiceName = getCustomServiceName(standbyTargetName, standbyTargetType, true);        
	    
	                    if(isDisplay &&  null != standbyCustomServiceName &&  !standbyCustomServiceName.isEmpty())
	                    {
	                      standbyServiceName = standbyCustomServiceName;
	                    }    
	                    standbyHostString = MessageFormat.format(CONNECT_STRING_TEMPLATE,new String[] {standbyScanName,standbyScanPort,standbyServiceName,standbyProtocol});
                	  }
                	  else
                	  {
                		  isSecured = true;
                		  standbyHostString = SsaDbaasCommonUtil.getTCPSConnectStringForRAC(standbyTgt, standbyTargetName, standbyTgt.getProperty("ServiceName"), false, null, false);
                	  }
                  } else {
                    // Other standbys get a full SID descriptor from the class template, or a
                    // SERVICE_NAME one when a display custom name exists; unlike the
                    // single-instance path, full descriptors are used even outside display mode.
                    String connDescTemplate = CONNECTDESCRIPTOR_TEMPLATE;
                    Object[] standbyProps = new Object[4];
                    
                    standbyProps[0] = standbyTgt.getHost();
                    standbyProps[1] = standbyTgt.getProperty("Port");
                    String standbyProtocol = standbyTgt.getProperty("Protocol");
                    if(standbyProtocol == null)
                    {
                  	  logger.severe("Standby Protocol not present in Target Properties");
                  	  standbyProtocol = SsaDbaasCommonUtil.getProtocol(standbyProps[1].toString(), standbyProps[0].toString());
                    }
                    logger.info("Standby Protocol: " + standbyProtocol);
                    standbyProps[3] = standbyProtocol;
                    if("tcps".equalsIgnoreCase(standbyProps[3].toString()))
          		    {
          		   			 isSecured = true;
          		    }
                    String standbyCustomServiceName = getCustomServiceName(standbyTargetName, standbyTargetType, true);        
                    if(isDisplay &&  null != standbyCustomServiceName &&  !standbyCustomServiceName.isEmpty())
                    {
                      standbyProps[2] = standbyCustomServiceName ;
                      connDescTemplate = connDescTemplate.replaceAll("SID", "SERVICE_NAME");
                    }
                    else
                    {
                      standbyProps[2] = standbyTgt.getProperty("SID");
                    }
                    standbyHostString = MessageFormat.format(connDescTemplate, standbyProps);
                  }
                  standbyStrings.append(standbyHostString);
                }
                // Primary and standbys are wrapped in a DESCRIPTION_LIST in both display and plain
                // failover, e.g.
                // (DESCRIPTION_LIST=(FAILOVER=true)(LOAD_BALANCE=false)(DESCRIPTION=...primary...)(DESCRIPTION=...standby...)).
                connectString = "(DESCRIPTION_LIST=(FAILOVER=true)(LOAD_BALANCE=false)" 
                                 + connectString + standbyStrings.toString() + ")"; 
              }           

            }
        }
      } else {
         // Node path, which ignores isFailover. For example, nodes n1 and n2 on port 1521 over TCP
         // give
         // (DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=n1)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=n2)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=svc))).
         StringBuffer tgtConnString = new StringBuffer();
         
         tgtConnString.append(DESC_STRING);
         
         List<String> nodeList = getRACNodeList(targetName);

         // A null or empty node list still produces a descriptor, with an empty ADDRESS_LIST.
         if(nodeList != null && !nodeList.isEmpty()) {
            for(String tgtName: nodeList) {
                // Each node is looked up as an oracle_database target, and its MachineName, not
                // its host, is used as the address.
                TargetInstance tgtchildInstance = TargetManager.getInstance().getTargetInstance(tgtName, "oracle_database");
                // get machine name and port from rac node 
                String machineName = tgtchildInstance.getProperty("MachineName");
                String port = tgtchildInstance.getProperty("Port");
                String protocol = tgtchildInstance.getProperty("Protocol");
                if(protocol == null)
                {
              	  logger.severe("RAC Node Protocol not present in Target Properties");
              	  protocol = SsaDbaasCommonUtil.getProtocol(tgtchildInstance.getProperty("Port"), tgtchildInstance.getProperty("MachineName"));
                }
                logger.info("RAC Node Protocol: " + protocol);
                // Any TCPS node marks the whole instance as secure.
                if("tcps".equalsIgnoreCase(protocol))
    		    {
    		   			 isSecured = true;
    		    }
                tgtConnString.append(MessageFormat.format(ADDR_STRING,new String[] {machineName,port, protocol}));
            }
         }
         tgtConnString.append(MessageFormat.format(CONN_DATA,new String[] {serviceName}));
         connectString = tgtConnString.toString();
      }
    } 
    return connectString;
  }
  
  private String getRACInstanceConnectString(String targetName, String targetType, 
    		                                 String refTargetName, String refTargetType) 
                                             throws TargetException, SQLException
  {
	  // Null when the plugin utility cannot be called; the exception is logged and not rethrown.
	  String connectDescriptor = null;
      
      try
      {
        EMSecurityContext.getSecurityContext();
        Connection m_repoConn = EMSecurityContext.getConnection();
        
        Class<?> dbConnectionClass = Class.forName("oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil");
        Method method = dbConnectionClass.getMethod("getConnectDescriptorOMSforHA", String.class, String.class, Connection.class );
        
        // The HA descriptor of the whole database is used; it is not specific to the referenced instance.
        connectDescriptor = (String) method.invoke(null, targetName, targetType, m_repoConn);
          
      }
      catch(Exception ex) 
      {
        logger.severe("Exception occured while fetching connection descriptor:", ex);
      }
      return connectDescriptor;
  }

  /**
   * Calls the stored function on the current repository connection and collects the non-empty node
   * names in cursor order. Returns null when the connection is null or closed or no cursor comes
   * back, and an empty list for an empty cursor. The repository connection is not closed here.
   */
  private List<String> getRACNodeList(String targetName) throws SQLException {
      Connection conn = EMSecurityContext.getConnection();
      CallableStatement cstmt = null;
      List<String> nodeList = null;
      ResultSet rs = null;
      try {
          if (conn != null && !conn.isClosed()) {
            cstmt = conn.prepareCall(GET_RAC_NODE_LIST);
            // -10 is the Oracle JDBC cursor type
            cstmt.registerOutParameter(1, -10);
            
            cstmt.setString(2, targetName);
            cstmt.execute();
            // The function's result is the cursor in out parameter 1, read back as a ResultSet.
            rs = (ResultSet) cstmt.getObject(1);
            if(rs != null) {
                nodeList = new ArrayList<String>();
                while(rs.next()) {
                  String tgtName = rs.getString("target_name");
                  if(tgtName != null && !tgtName.isEmpty())
                  {
                    nodeList.add(tgtName);
                  }        
              }
            }
          }
      } 
      finally
      {
        //clean up JDBC resources
        JDBCUtil.close( cstmt, rs );
      }

      return nodeList;

  }
  
  /**
   * Maps property_name to property_value and skips empty names; a repeated name keeps the last
   * value. Returns null without an open repository connection or a cursor, and an empty map when
   * there are no rows.
   */
  private Map<String, String> getScanDetails(String targetName) throws SQLException
  {
    Connection conn = EMSecurityContext.getConnection();
    CallableStatement cstmt = null;
    Map<String, String> scanMap = null;
    ResultSet rs = null;

    try
    {
      if (conn != null && !conn.isClosed())
      {
        cstmt = conn.prepareCall(GET_SCAN_DETAILS);
        // -10 is the Oracle JDBC cursor type
        cstmt.registerOutParameter(1, -10);
        cstmt.setString(2, targetName);
        cstmt.execute();
        rs = (ResultSet) cstmt.getObject(1);
        if(rs != null)
        {
          scanMap = new HashMap<String, String>();
          while(rs.next())
          {
            String propName = rs.getString("property_name");
            String propValue = rs.getString("property_value");
            if(propName != null && !propName.isEmpty())
            {
              scanMap.put(propName, propValue);
            }        
          }
        }
      }  
    }
    
    finally
    {

      //clean up JDBC resources
      JDBCUtil.close( cstmt, rs );

    }
    
    return scanMap;

  }
  
  /**
   * getDisplayConnectionDescriptor
   *
   * @param conn
   * @return
   * @throws SQLException 
   * @throws TargetException 
   */
  @Override
  public String getDisplayConnectionDescriptor(Connection conn) throws TargetException, SQLException
  {
    String connectDescriptor = null;
    // Display without failover: the conn argument is passed through but read only on failover
    // paths.
    if (m_targetType.equals("rac_database") ) {
      connectDescriptor = getRACConnectString(m_targetName, m_targetType, true, false, conn);
    } else if( m_targetType.equals("oracle_pdb") ){
      // PDB targets ignore the display flag, so with a null service name this returns the plugin
      // utility's descriptor.
      connectDescriptor = getPDBConnectString(m_targetName, m_targetType, null, true) ;	
    } else { // MAINLINE: Normal case starts here!
      connectDescriptor = getSIConnectString(m_targetName, m_targetType, true, false, conn);
    }
    return connectDescriptor;    
  }

  /**
   * getDisplayFailoverConnectionDescriptor
   *
   * @param conn
   * @return
   * @throws SQLException 
   * @throws TargetException 
   */
  @Override
  public String getDisplayFailoverConnectionDescriptor(Connection conn) throws TargetException, SQLException
  {
    String connectDescriptor = null;
    if (m_targetType.equals("rac_database") ) {
      // Both flags true: SCAN or node descriptors plus standbys read through conn, or through the
      // repository when conn gives none.
      connectDescriptor = getRACConnectString(m_targetName, m_targetType, true, true, conn);
    } else if( m_targetType.equals("oracle_pdb") ){
      // PDB targets get no standby handling; the result equals the display descriptor.
      connectDescriptor = getPDBConnectString(m_targetName, m_targetType, null, true) ;	
    } else { // MAINLINE: Normal case starts here!
      connectDescriptor = getSIConnectString(m_targetName, m_targetType, true, true, conn);
    }
    return connectDescriptor;
  }
  
  /**
   * Get the Custom Service Name from Request properties  
   * 
   * @param targetName
   * @param targetType
   * @param isTargetStandby
   * @return
   * @throws SQLException
   */
  private String getCustomServiceName(String targetName, String targetType, boolean isTargetStandby )throws SQLException
  {
    // Reads at most the service name row and one domain row for the target; the IN list takes
    // exactly these two names.
    final String GET_REQUEST_DATA = "select property_name, property_value " +
      "from SSA_DBAAS$REQUEST_PROPERTIES " +
      "where target_name=? and target_type=? and property_name IN (?, ?)";    
        
    String serviceName = "";
    String domainName  = "";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    
    Connection conn = null;
    
    // Standby lookups read the standby domain; the primary reads the common domain first.
    String domainNameproperty = isTargetStandby?
        					"STANDBY_DOMAIN_NAME": "COMMON_DOMAIN_NAME";
    try {
      conn = EMSecurityContext.getConnection();

      pStmt = conn.prepareStatement(GET_REQUEST_DATA);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3,"DB_SERVICE_NAME");
      pStmt.setString(4, domainNameproperty);
        
      rs = pStmt.executeQuery();
        
      if( rs != null ){
        while( rs.next() ){
          String propertyName = rs.getString(1);
          String propertyValue = rs.getString(2);
          if(propertyName.equals("DB_SERVICE_NAME")){
            serviceName = propertyValue;
          }
          else {
              if(propertyName.equals(domainNameproperty)) {
            	// A domain is stored with a leading dot so it can be appended directly, e.g.
            	// service hr and domain corp give hr.corp; an empty or null value gives no suffix.
            	domainName = SsaCommonUtil.isNullOrEmpty(propertyValue) ? "" : 
            				 ("."+propertyValue);
              }
          } 
        }
      }
    }
    finally {
      JDBCUtil.close(pStmt, rs);
    }
    //for non standby case, 
    //if domain name is not set by user/cloud-control, 
    //look up standby setting.
    if(!isTargetStandby && domainName.isEmpty()) {
      // A non-standby lookup with no common domain is repeated with the standby domain property
      // and that result is returned; the recursion stops because the repeat passes true.
      return getCustomServiceName(targetName, targetType, true);
    }
    // When no service name row exists, the result is an empty string. Callers test only for empty.
    return SsaCommonUtil.isNullOrEmpty(serviceName) ? "" : serviceName + domainName;
  }
  
  /**
   * Checks whether connection to instance is secured
   * @return
   */
  private boolean isSecureConnection() {
	  // Reads the flag that descriptor building sets; nothing in this class sets it back to false.
	  return isSecured;
  }
  
 

  /**
	 * Initialize Properties
	 */
	private void initializeProps() {

		// Adds settings to the prop field already filled by createConnectionProperties, so it must
		// run after that call.
		ConfigManager confMgr = ConfigManager.getInstance();
		// Secure connections get trust store and key store settings from the EM configuration;
		// others may get native network encryption settings instead.
		if (isSecureConnection() ) {
			String trustStore = null, trustStoreType = null, trustStrorePassword = null, keyStore = null, keyStoreType = null, keyStrorePassword = null;
			if(confMgr != null)
			{
				trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
				trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
				trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");
				keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
				keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
				keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");
			}
			// Truststore entries are added only when both the path and the type are valid. The
			// password is copied as it is when present.
			if(isValidStringValue(trustStore,trustStoreType)) {
				prop.put("javax.net.ssl.trustStore",
						trustStore);
				prop.put("javax.net.ssl.trustStoreType",
						trustStoreType);
				if(trustStrorePassword != null) {
					prop.put("javax.net.ssl.trustStorePassword",
							trustStrorePassword);
				}

			}
			if(isValidStringValue(keyStore,keyStoreType)) {
				prop.put("javax.net.ssl.keyStore",keyStore);
				prop.put("javax.net.ssl.keyStoreType",keyStoreType);
				if(keyStrorePassword != null) {
					prop.put("javax.net.ssl.keyStorePassword",
							keyStrorePassword);
				}
				// TCPS authentication is requested only when a key store is configured, that is,
				// when client certificate material is present.
				prop.setProperty("oracle.net.authentication_services", "(TCPS)");
			}

		} else {

			// Either of the two repository encryption properties turns on native encryption and
			// checksum settings; both default to false.
			if ( confMgr != null &&
				( confMgr.getBooleanProperty(REPOS_ENCRYPTION_ENABLE, Boolean.FALSE) ||
						confMgr.getBooleanProperty("oracle.sysman.emRep.dbConn.enableEncryption", Boolean.FALSE ) ) ) {
			
				String encryptionLevel = confMgr.getProperty( "oracle.net.encryption_client" ) ;
				String checksumLevel   = confMgr.getProperty( "oracle.net.crypto_checksum_client" ) ;
			
				if (isValidStringValue(encryptionLevel)) {
					prop.setProperty( "oracle.net.encryption_client", encryptionLevel);
					// The algorithm list falls back to the given default when the configuration
					// has no value.
					prop.setProperty( "oracle.net.encryption_types_client", confMgr.getProperty( "oracle.net.encryption_types_client", "( AES256, AES192, AES128, 3DES168, 3DES112, DES56C, DES40C, RC4_256, RC4_128, RC4_40, RC4_56 )"));
				}
			
				if (isValidStringValue(checksumLevel)) {
					prop.setProperty( "oracle.net.crypto_checksum_client", checksumLevel );
					prop.setProperty( "oracle.net.crypto_checksum_types_client", confMgr.getProperty( "oracle.net.crypto_checksum_types_client", "( MD5, SHA1, SHA256 )"));
				}
			}
		}
	}
	
	/**
	 * True only when every argument is non-null, not blank and not the literal text null after
	 * trimming; it stops at the first failure. A null array or an empty argument list gives false.
	 */
	public static boolean isValidStringValue(String...strs){
		boolean val = false;
		if(strs==null) return val;
		for(String str : strs) {
			// For example, " jks " passes, while " null " and "   " fail.
			val = ( str != null && str.trim().length() != 0 && !str.trim().equals("null"));
			if(!val) break;
		}
		return val;
	}
  
}
