/*
 * Deletes Fusion Applications targets from the repository, choosing a cascade by target type and
 * handing each actual removal to DeleteTargetUtil or ServicesSqlUtil. Related targets are found by
 * SQL over MGMT_TARGETS and GC_ASSOC_INSTANCES, and the dependants are deleted before the target
 * itself. Error messages are logged and appended to the caller's StringBuffer, which collects text
 * across every nested call. Separate count queries report whether an instance has
 * data_protected_by associations and whether a DR system still contains instances.
 */
package oracle.sysman.emfa.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.DeleteTargetUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.util.TargetTypes;
import oracle.sysman.emfa.services.sql.ServicesSqlUtil;

public class DeleteFATargetUtil {
	
    private static Logger s_log = Logger.getLogger(DeleteFATargetUtil.class);

    /**
     * Types whose members are never deleted: deleteFATarget passes false for them whatever the
     * caller asked. Its only entry, fusion_apps_j2ee_app, is added in the static block below.
     */
    public static final List<String> DELETE_MEMBERS_FALSE_TYPES_LIST = new ArrayList<String>();

    /**
     * The named target may be either end of the association; the association type is bound as the
     * third parameter.
     */
    private static final String IS_DR_FA_INSTANCE = 
    		"select count(*) from gc_assoc_instances where " 
				+ " (select target_guid from mgmt_targets where target_name= ? " 
				+ " and target_type = ?) in (source_me_guid, dest_me_guid) " 
				+ " and assoc_type = ?";

    /**
     * Counts app_composite_contains links from the named target to targets of the type bound as
     * the third parameter.
     */
    private static final String SQL_DR_HAS_FA_INSTANCES = 
    		"select count(*) from gc_assoc_instances where "
			+ " source_me_guid in (select target_guid from mgmt_targets where target_name = ? and target_type = ?) " 
			+ " and assoc_type = 'app_composite_contains' " 
			+ " and dest_me_guid in (select target_guid from mgmt_targets where target_type = ?)";

    /**
     * Lists the fusion_apps_product_ targets that have a provided_by link to the named target,
     * returning GUID, name and type.
     */
    private static final String GET_FPS_FOR_CLUSTER_APP = "SELECT TARGET_GUID, TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS"
			+ " WHERE TARGET_GUID IN (SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN"
			+ " (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)"
			+ " AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_product_%')"
			+ " AND ASSOC_TYPE = 'provided_by')";

    /**
     * Only ever embedded in GET_DOMAINS_FOR_FI, so its two placeholders become that query's
     * parameters 1 and 2.
     */
    private static final String GET_PFS_FOR_FI = 
    		"SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)) AND TARGET_TYPE LIKE 'fusion_apps_pf_%' AND ASSOC_TYPE = 'app_composite_contains'";

    static {
	DELETE_MEMBERS_FALSE_TYPES_LIST.add("fusion_apps_j2ee_app");
    }


    /**
     * The domain type list is fixed when the class loads, from
     * DeleteTargetUtil.DOMAIN_TYPES_STRING; every bind variable comes from the embedded
     * GET_PFS_FOR_FI.
     */
    private static final String GET_DOMAINS_FOR_FI = "SELECT TARGET_NAME, TARGET_TYPE, TARGET_GUID FROM MGMT_TARGETS"
				+ " WHERE TARGET_TYPE IN (" + DeleteTargetUtil.DOMAIN_TYPES_STRING + ")" 
				+ "AND TARGET_GUID IN (SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( " 
				+ GET_PFS_FOR_FI + " ) AND ASSOC_TYPE = 'app_composite_contains')";
	
	
    /**
     * hextoraw turns the hex GUID string into a RAW value to match SOURCE_ME_GUID; the count
     * covers every cluster app the product provides, this one included.
     */
    private static final String GET_CLUSTER_APPS_FOR_FP = "SELECT COUNT(*) FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID = hextoraw(?)"
					+ " AND ASSOC_TYPE = 'provided_by' AND DEST_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'fusion_apps_cluster_app')";

    
    /**
     * Finds the instance service targets that have a provided_by link to the named instance.
     */
    private static final String GET_FA_SERVICE_FOR_FI = "SELECT TARGET_NAME FROM MGMT_TARGETS WHERE TARGET_GUID IN ("
						+ " SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN "
						+ " (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?) "
						+ " AND ASSOC_TYPE = 'provided_by') " + " AND TARGET_TYPE = 'fusion_apps_instance_service'";
	
    /**
     * The first matching branch wins. With deleteMembers true, type fusion_apps_j2ee_app reaches
     * the list branch and is deleted with false; a type that matches no earlier branch but starts
     * with fusion_apps_product_ is also forced to false; an unlisted type keeps the caller's flag.
     */
    public static void deleteFATarget(String targetName, String targetType, boolean deleteMembers, Connection conn, StringBuffer output)
		throws SQLException {
			
	    if (targetType.equals("fusion_apps_instance"))
		deleteFusionInstance(targetName, targetType, deleteMembers, conn, output);
	    else if (TargetTypes.PF_TARGET_TYPES.contains(targetType))
		deleteTarget(targetName, targetType, deleteMembers, conn, output);
	    else if ("fusion_apps_cluster_app".equals(targetType))
		deleteFAClusterApp(targetName, targetType, deleteMembers, conn, output);
	    else if (DELETE_MEMBERS_FALSE_TYPES_LIST.contains(targetType))
		deleteTarget(targetName, targetType, false, conn, output);
	    else if (targetType.startsWith("fusion_apps_product_"))
		deleteTarget(targetName, targetType, false, conn, output);
	    else
		deleteTarget(targetName, targetType, deleteMembers, conn, output);

	}
	    
	/**
	 * Only column 1, the target name, is collected, although the query also returns type and GUID;
	 * no match yields an empty list. SQL errors propagate after the statement is closed.
	 */
	public static List<String> getDomainsForFusionInstance(String targetName, String targetType, Connection conn)
		throws SQLException {
		List<String> domains = new ArrayList<String>();
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
		    pstmt = conn.prepareStatement(GET_DOMAINS_FOR_FI);
		    pstmt.setString(1, targetName);
		    pstmt.setString(2, targetType);
	
		    rs = pstmt.executeQuery();
		    while (rs.next()) {
		    	//1 is Target Name
			    domains.add(rs.getString(1));
		    }	    
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		
		return domains;
	}
	    
	private static void deleteFusionInstance(String targetName, String targetType, boolean deleteMembers, Connection conn,
				StringBuffer output) throws SQLException {
		try {
		    // Domains go first, then the instance services, then the instance itself, so the
		    // instance row is the last thing removed.
		    List<String> domains = getDomainsForFusionInstance(targetName, targetType, conn);
		    
		    for (String domainName : domains) {		    	
		    	// Any exception from one domain is logged and recorded here, so the remaining
		    	// domains are still deleted.
		    	try{
		    		// Every domain is deleted as weblogic_domain, whatever type the query matched.
		    		DeleteTargetUtil.deleteFMWTarget(domainName, "weblogic_domain", deleteMembers, conn, output);
		    	} catch(Exception ex) {
		    		String message = "Error deleting target: " + domainName + ":" + "weblogic_domain" + ". Delete Members: " + deleteMembers + ". Exception: " + ex.getMessage();
					s_log.severe(message, ex);
					output.append(message);
					output.append("\n");
		    	}
		    }
	
		    deleteFusionInstanceService(targetName, targetType, deleteMembers, conn, output);
		    // Finally, delete the target in question
		    deleteTarget(targetName, targetType, deleteMembers, conn, output);
	
		} catch (SQLException ex) {
		    // A failed lookup, service deletion or instance deletion is recorded in the output and
		    // then rethrown to the caller.
		    String message = "Error deleting target: " + targetName + ":" + targetType + ". Delete Members: " + deleteMembers + ". Exception: " + ex.getMessage();
		    s_log.severe(message, ex);
		    output.append(message);
		    output.append("\n");
		    throw ex;
		}
	}

	/**
	 * Each row names one instance service to delete through ServicesSqlUtil.
	 */
	public static void deleteFusionInstanceService(String targetName, String targetType, boolean deleteMembers,
			Connection conn, StringBuffer output) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		String serviceTargetName = null;
		String serviceTargetType = "fusion_apps_instance_service";
		
		try {
		    pstmt = conn.prepareStatement(GET_FA_SERVICE_FOR_FI);
		    pstmt.setString(1, targetName);
		    pstmt.setString(2, targetType);
	
		    rs = pstmt.executeQuery();
		    
		    while (rs.next()) {
		    	// A failure for one service is logged and appended, and the loop moves on to the
		    	// next row.
		    	try {
		    		//1 is Target Name
		    		serviceTargetName = rs.getString(1);	    		
		    		ServicesSqlUtil.deleteService(serviceTargetName, serviceTargetType,	deleteMembers, conn, output);
		    	} catch (Exception ex) {
				    String message = "Error deleting target: " + serviceTargetName + ":" + serviceTargetType + ". Exception: " + ex.getMessage();
				    s_log.severe(message, ex);
				    output.append(message);
				    output.append("\n");
				}
		    }	
		} catch (SQLException ex) {
		    // serviceTargetName holds the last name read, or null if the query failed before any
		    // row.
		    String message = "Error deleting target: " + serviceTargetName + ":" + serviceTargetType + ". Delete Members: " + deleteMembers + ". Exception: " + ex.getMessage();
		    s_log.severe(message, ex);
		    output.append(message);
		    output.append("\n");
		    throw ex;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
    }
	    
    /**
     * Fusion products are removed first, and only those tied to this cluster app alone; the app
     * itself is then deleted with members. deleteMembers is used only in the error message.
     */
    private static void deleteFAClusterApp(String targetName, String targetType, boolean deleteMembers, Connection conn,
	    		StringBuffer output) throws SQLException {
    		
    		PreparedStatement pstmt = null;
    		ResultSet rs = null;
	
		try {
		    List<String[]> fusionProducts = getAllFusionProductsForClusterApp(targetName, targetType, conn);
		    
		    for (String[] fusionProduct : fusionProducts) {
		    	
				int clusterAppCount = getClusterAppsForFP(fusionProduct[0], conn);
	
				// The count includes this app, so 1 means no other cluster app uses the product.
				// With a count of 2 the product is kept, and 0 also leads to deletion.
				if (clusterAppCount <= 1) {	// only delete FPs which has one cluster app
				    // Delete Fusion products
				    // use fusionProduct[1] to get FusionProduct target name
				    // use fusionProduct[2] to get FusionProduct target type																												
				    deleteTarget(fusionProduct[1], fusionProduct[2], false, conn, output);
				}
		    }
	
		    // finally, delete the app
		    deleteTarget(targetName, targetType, true, conn, output);
	
		} catch (SQLException ex) {
		    String message = "Error deleting target: " + targetName + ":" + targetType + ". Delete Members: " + deleteMembers + ". Exception: " + ex.getMessage();
		    s_log.severe(message, ex);
		    output.append(message);
		    output.append("\n");
		    throw ex;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
    } 
	    
    /**
     * A direct pass-through to DeleteTargetUtil.deleteTarget, used by every branch that needs no
     * extra cascade.
     */
    public static void deleteTarget(String targetName, String targetType, boolean deleteMembers, Connection conn,
				StringBuffer output) throws SQLException {
		 DeleteTargetUtil.deleteTarget(targetName, targetType, deleteMembers, conn, output);
    }

	public static List<String[]> getAllFusionProductsForClusterApp(String target, String type, Connection conn)
				throws SQLException {
		List<String[]> fusionProucts = new ArrayList<String[]>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;
	
		try {
			pstmt = conn.prepareStatement(GET_FPS_FOR_CLUSTER_APP);
			pstmt.setString(1, target);
			pstmt.setString(2, type);
	
			rs = pstmt.executeQuery();
			//0 is Target Guid, 1 is Target Name, 2 is Target Type
			while (rs.next()) {
				// Columns are read by name, so the array order is GUID, name, type, and
				// deleteFAClusterApp relies on it.
				fusionProucts.add(new String[] { rs.getString("TARGET_GUID"), rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE") });
			}
		} catch (SQLException ex) {
			s_log.severe("Exception getting Fusion Products for Cluster App: " + ex.getMessage(), ex);
			throw ex;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		
		return fusionProucts;
	}

    /**
     * Returns how many fusion_apps_cluster_app targets the product with this GUID provides.
     */
    public static int getClusterAppsForFP(String fusionProductGUID, Connection conn) throws SQLException {
    	int clusterApps = 0;
    	
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	
		try {
		    pstmt = conn.prepareStatement(GET_CLUSTER_APPS_FOR_FP);
		    pstmt.setString(1, fusionProductGUID);
	
		    rs = pstmt.executeQuery();
		    // COUNT(*) returns one row, so the loop keeps that single value; the starting 0 stays
		    // only if no row comes back.
		    while (rs.next()) {
		    	clusterApps = rs.getInt(1);
		    }	    
		} catch (SQLException ex) {
		    s_log.severe("Exception getting Cluster Apps for Fusion Product: " + ex.getMessage(), ex);
		    throw ex;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		
		return clusterApps;
    }
	    
    /**
     * Returns true when the named target has at least one data_protected_by association.
     */
    public static boolean isDRFusionInstance(String targetName, String targetType, Connection conn)
		throws SQLException {
		boolean isDRFAInstance = false;
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
		    pstmt = conn.prepareStatement(IS_DR_FA_INSTANCE);
		    pstmt.setString(1, targetName);
		    pstmt.setString(2, targetType);
		    // The association type is bound here, not written into the SQL.
		    pstmt.setString(3, "data_protected_by");
	
		    rs = pstmt.executeQuery();
		    if (rs.next()) {
		    	int count = rs.getInt(1);
				if (count > 0) {
				   isDRFAInstance = true;
				}
		    }
		} catch (SQLException ex) {
		    s_log.severe("Exception in checking if Fusion Instance is part of DR System: " + ex.getMessage(), ex);
		    throw ex;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		
		return isDRFAInstance;
    }

	/**
	 * Returns true when the named target has no app_composite_contains links to
	 * fusion_apps_instance targets.
	 */
	public static boolean isFAInstancesRemovedFromDRSystem(String targetName, String targetType, Connection conn)
			throws SQLException {
		// The result starts as true, so a query that returns no row also counts as removed.
		boolean isFAInstancesRemovedFromDRSystem = true;

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(SQL_DR_HAS_FA_INSTANCES);
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			pstmt.setString(3, "fusion_apps_instance");
			rs = pstmt.executeQuery();
			
			if (rs.next()) {
				int count = rs.getInt(1);
				if (count > 0) {
					// Any contained instance, even one, makes the result false.
					isFAInstancesRemovedFromDRSystem = false;
				}
			}
		} catch (SQLException ex) {
				s_log.severe("Exception in checking if DR system still has fusion instances: "+ ex.getMessage(), ex);
				throw ex;

		} finally {
			JDBCUtil.close(pstmt, rs);
		}
			
		return isFAInstancesRemovedFromDRSystem;
	}
	    
}
