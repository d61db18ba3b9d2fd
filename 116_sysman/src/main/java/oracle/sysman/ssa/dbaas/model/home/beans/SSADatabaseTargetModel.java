/*
 * Reads target data from the management repository for database home pages: a target's
 * availability and context header, the instances of a RAC database, the RAC database that owns an
 * instance, and connect descriptors for display. Queries run on the connection from
 * EMSecurityContext.getConnection(), except in getServiceName, which uses the caller's connection.
 * Each method closes only its statement and result set, never a connection. The RAC methods
 * resolve each association row through TargetManager and build a tree of SSADatabaseTargetDataBean
 * objects. The descriptor methods delegate to RemoteDatabaseConnectionImpl, with a PDB branch that
 * looks up a stored service name.
 */
package oracle.sysman.ssa.dbaas.model.home.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.ctxHeader.ContextHeaderModel;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

/**
*Model class for handling RAC related DAO operations (Cloud Self Service).
* 
**/
public class SSADatabaseTargetModel {
	
	/**
	 * Current availability status of one target, found by joining the target view to the
	 * availability table on target_guid; bind 1 is the name and bind 2 the type.
	 */
	private static final String TARGET_AVAIL_QUERY = 
		new StringBuilder(" SELECT ")
			.append("   avail.CURRENT_STATUS status ")
			.append("   FROM MGMT$TARGET tgt, ")
			.append("   MGMT_CURRENT_AVAILABILITY avail")
			.append("  WHERE ")
			.append("   tgt.target_name = ? ")
			.append("   AND tgt.target_type = ? ")
			.append("   AND avail.target_guid=tgt.target_guid")
			.toString();
	
		/**
		 * Forward association: selects rows whose source is the RAC database and whose association
		 * definition is rac_instance, compared after lower(), and returns each instance's name and
		 * type.
		 */
		private static final String RAC_NODE_LIST = 
			new StringBuilder(" select ")
				.append("    assoc_target_name, assoc_target_type ")
				.append("from ")
				.append("   mgmt$target_associations assoc ")
				.append("where ")
				.append("   assoc.source_target_name = ? ")
				.append("   and assoc.source_target_type = ? ")
				.append("   and lower(assoc.assoc_def_name)='rac_instance'")
				.toString();
	
		/**
		 * Reverse of RAC_NODE_LIST: binds an instance's name and type and returns the source
		 * target of its rac_instance association.
		 */
		private static final String GET_SOURCE_RAC_NODE = 
			new StringBuilder(" select ")
				.append("    source_target_name, source_target_type ")
				.append("from ")
				.append("   mgmt$target_associations assoc ")
				.append("where ")
				.append("   assoc.assoc_target_name = ? ")
				.append("   and assoc.assoc_target_type = ? ")
				.append("   and lower(assoc.assoc_def_name)='rac_instance'")
				.toString();
	
    /**
     * Logger instance.
     */
    private static final Logger s_logger = Logger.getLogger(SSADatabaseTargetModel.class);
 
	/**
	* Method to get target context header model.
	* @param conn Connection.
	* @param targetName Name of the target.
	* @param targetType Type of the target.
	* @return ContextHeaderModel ContextHeaderModel.
	* @throws TargetException TargetException.
	* @throws SQLException SQLException.
	*/    
	public ContextHeaderModel getTargetContextHeader(Connection conn, String targetName, String targetType) throws SQLException, TargetException {
		ContextHeaderModel contextHeader=null;
		
		// The passed connection is only checked here and not queried; the availability lookup
		// below gets its own connection through the security context.
		if (conn==null || conn.isClosed()) {
			throw new SQLException("Connection is either null or closed.");
		}
		
		contextHeader=new ContextHeaderModel();
		TargetInstance tgtInst=null; 
		tgtInst=TargetManager.getInstance().getTargetInstance(targetName, targetType);
		contextHeader.setTargetDisplayName(tgtInst.getDisplayName());
		contextHeader.setTargetHostName(tgtInst.getHost());
		// The status is -1 when the repository has no availability row for the target.
		contextHeader.setTargetStatus(getAvailability(targetName,targetType));
		return contextHeader;
	}
	
	/**
	* Method for getting the availability of a target.
	* @param targetName TargetName.
	* @param targetType TargetType.
	* @return int status
	* @throws SQLException SQLException.
	*/    
	private int getAvailability(String targetName, String targetType) throws SQLException {
		// Stays -1 if no row matches; if several rows match, the last one read wins.
		int availability=-1;
		// Get the DB connection using Security context
        EMSecurityContext.getSecurityContext();
        Connection conn = EMSecurityContext.getConnection();
        ResultSet rs =null;
        PreparedStatement pstmt=null;
        try {
        	pstmt = conn.prepareStatement(TARGET_AVAIL_QUERY);
        	pstmt.clearParameters();
        	pstmt.setString(1, targetName);
        	pstmt.setString(2, targetType);
        	rs = pstmt.executeQuery();
        	if (rs != null) {
        		while (rs.next()) {
        			availability=rs.getInt(1);
        		}
        	}
        } catch (SQLException exp) {
        	// Any SQL failure is rethrown as a new SQLException with a fixed message.
        	throw new SQLException("Exception occured while fetching availability");
        }finally {
        	JDBCUtil.close(pstmt, rs);
        }
		return availability;
	}
	
	/**
	 * Method for getting the Fetch status List of RAC Instance
	 * @param targetName Target name of the RAC Database.
	 * @param targetType Target type of the RAC Database.
	 * @return parent bean of the RAC database with its instances as children.
	 */
	public static SSADatabaseTargetDataBean fetchRACNodeList(String targetName, String targetType) throws TargetException, SQLException {

		EMSecurityContext.getSecurityContext();
		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		TargetInstance tgtInst = null;
		TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName, targetType);
		SSADatabaseTargetDataBean parent=new SSADatabaseTargetDataBean(targetName,targetType);
		parent.setTargetDisplayName(tgtParent.getDisplayName());
		List<SSADatabaseTargetDataBean> tgtInstances = null;
		
	    try 
	    {
	    	pStmt = conn.prepareStatement(RAC_NODE_LIST);
	    	pStmt.clearParameters();
	    	pStmt.setString(1, targetName);
	    	pStmt.setString(2, targetType);
	    	rs = pStmt.executeQuery();

	    	tgtInstances=new ArrayList<SSADatabaseTargetDataBean>();            
	    	// Each row is resolved through TargetManager, so every child carries the target's own
	    	// name, type and display name. With no rows, no child is added and
	    	// parent.getChildren() returns null rather than an empty list.
	    	while (rs.next()) 
	    	{
	    		tgtInst = TargetManager.getInstance().getTargetInstance(rs.getString("assoc_target_name") , rs.getString("assoc_target_type"));
	    		SSADatabaseTargetDataBean databean=new SSADatabaseTargetDataBean(tgtInst.getName(), tgtInst.getType());
	    		databean.setTargetDisplayName(tgtInst.getDisplayName());
	    		parent.addChild(databean);
	    	}
	    } finally {
	    	JDBCUtil.close(pStmt, rs);
	    }
	    return parent;
	}
	
	/**
	 * Method for getting the Fetch status List of RAC Instance, grouped under an "Instances" node.
	 * @param targetName Target name of the RAC Database.
	 * @param targetType Target type of the RAC Database.
	 * @return parent bean of the RAC database with the grouped instances below it.
	 */
	public static SSADatabaseTargetDataBean fetchRACNodeListWithGrouping(String targetName, String targetType) throws TargetException, SQLException {

		EMSecurityContext.getSecurityContext();
		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		TargetInstance tgtInst = null;
		TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName, targetType);
		SSADatabaseTargetDataBean parent=new SSADatabaseTargetDataBean(targetName,targetType);
		parent.setTargetDisplayName(tgtParent.getDisplayName());
		
		// Synthetic grouping node with an empty type, so its key is "Instances_". It is attached
		// before the query runs, so it is present even when there are no instances, and in that
		// case its children list stays null.
		SSADatabaseTargetDataBean instances=new SSADatabaseTargetDataBean("Instances", "");
		instances.setTargetDisplayName("Instances");
		parent.addChild(instances);
		
		List<SSADatabaseTargetDataBean> tgtInstances = null;
		
	    try 
	    {
	    	pStmt = conn.prepareStatement(RAC_NODE_LIST);
	    	pStmt.clearParameters();
	    	pStmt.setString(1, targetName);
	    	pStmt.setString(2, targetType);
	    	rs = pStmt.executeQuery();

	    	tgtInstances=new ArrayList<SSADatabaseTargetDataBean>();            
	    	while (rs.next()) 
	    	{
	    		tgtInst = TargetManager.getInstance().getTargetInstance(rs.getString("assoc_target_name") , rs.getString("assoc_target_type"));
	    		SSADatabaseTargetDataBean databean=new SSADatabaseTargetDataBean(tgtInst.getName(), tgtInst.getType());
	    		databean.setTargetDisplayName(tgtInst.getDisplayName());
	    		// Instances hang under the grouping node, so the tree reads parent database, then
	    		// Instances, then one node per instance.
	    		instances.addChild(databean);
	    	}
	    } finally {
	    	JDBCUtil.close(pStmt, rs);
	    }
	    return parent;
	}
	
	/**
	 * Given an instance, finds the database that owns it through rac_instance and returns that
	 * database's tree from fetchRACNodeList, or null when no association row exists.
	 */
	public SSADatabaseTargetDataBean fetchSourceRACNode(String targetName, String targetType) throws TargetException, SQLException {
		EMSecurityContext.getSecurityContext();
		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String racNodeName = null;
		String racTargetType = null;
		try {
			pStmt = conn.prepareStatement(GET_SOURCE_RAC_NODE);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rs = pStmt.executeQuery();

			// If several rows match, the last one read is used.
			while (rs.next()) {
				racNodeName = rs.getString("source_target_name");
				racTargetType = rs.getString("source_target_type");
			}
		} finally {
			// The statement is closed before the nested call, which gets its own connection and
			// statement.
			JDBCUtil.close(pStmt, rs);
		}
		if (racNodeName != null && racTargetType != null) {
			return fetchRACNodeList(racNodeName, racTargetType);
		} else {
			return null;
		}
	}
	
	
	public static String  getConnectDescriptor(String targetName, String targetType) throws TargetException, SQLException {
		// The third constructor argument is null, and the descriptor comes straight from
		// getConnectionDescriptor().
		RemoteDatabaseConnection remoteConn=new RemoteDatabaseConnectionImpl(targetName, targetType, null);
		return remoteConn.getConnectionDescriptor();
	}
	
	  public static String getServiceName(Connection conn, String tgtName) throws SQLException {
	    	PreparedStatement pStmt = null;
	    	ResultSet rs = null;
	    	String propValue = null;
	    	// Target type and property name are fixed binds, oracle_pdb and PDBSERVICE_NAME, so
	    	// only PDB targets match. The last matching row wins, and null means no service name
	    	// is stored.
	    	final String  FETCH_SERVICE_NAME =
	    		    "select property_value from SSA_DBAAS_REQUEST_PROPERTIES sdr, "+
	    		    "mgmt_targets mt where mt.target_guid = sdr.target_guid "+
	    		    "and mt.target_name = ? and mt.target_type = ? and sdr.property_name = ?";
	    	try 
	    	{
	    		pStmt = conn.prepareStatement(FETCH_SERVICE_NAME);
	    		pStmt.clearParameters();
	    		pStmt.setString(1, tgtName);
	    		pStmt.setString(2, "oracle_pdb");
	    		pStmt.setString(3, "PDBSERVICE_NAME");
	    		rs = pStmt.executeQuery();
	    		if(rs != null) {
	    			while(rs.next())
	    			{
	    				propValue = rs.getString("property_value");
	    			}
	    		}
	    	}
	    	finally
	    	{
	    		JDBCUtil.close(pStmt,rs);
	    	}
	    	return propValue;
	    }
	  
	public static String getDisplayConnectDescriptor(String targetName, String targetType,Connection conn) throws TargetException, SQLException {
		RemoteDatabaseConnection remoteConn=new RemoteDatabaseConnectionImpl(targetName, targetType, null);
		// targetType must not be null, since equals is called on it. A PDB's descriptor is built
		// from its stored service name, read over the security-context connection rather than
		// conn, and a missing name is passed on as null. Other types get the display descriptor
		// built from conn.
		if (targetType.equals("oracle_pdb")) {
			return remoteConn.getConnectionDescriptor(getServiceName(EMSecurityContext.getConnection(),targetName));
		}else{
			return remoteConn.getDisplayConnectionDescriptor(conn);
		}
		
	}
	
	public static String getDisplayFailoverConnectDescriptor(String targetName, String targetType, Connection conn) throws TargetException, SQLException {
		RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(targetName, targetType, null);
		// Same PDB branch as getDisplayConnectDescriptor, so a PDB gets the service-name
		// descriptor and only non-PDB targets get the failover form.
		if (targetType.equals("oracle_pdb")) {
			return remoteConn.getConnectionDescriptor(getServiceName(EMSecurityContext.getConnection(),targetName));
		}else{
			return remoteConn.getDisplayFailoverConnectionDescriptor(conn);
		}
		
	}
}
