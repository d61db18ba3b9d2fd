/*
 * Builds a parent/child tree of virtualization targets for a region from the database, either for
 * the whole inventory or for the members below one target. getMembers picks a getter by target
 * type, and the getter runs a UNION ALL query over the per-level views (OLVM, DC, CL, VS, GVM).
 * Each getter walks the rows, picks each row's nearest filled parent GUID, and attaches the new
 * node to that parent if the parent was already built. Otherwise the node goes into the top-level
 * list. Rows are ordered by TARGET_SEQUENCE, so parent levels are read before their children, and
 * a per-call GUID map holds the nodes built so far. setTargetAttributes fills the shared detail
 * columns, and every getter closes its statement and result set in finally.
 */
package oracle.sysman.vt.olvcentral.model.region.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;

public class VTOlvRegionDataStore 
{
	/**
	 * Per-instance logger backed by a resource bundle; the getters use it only for severe messages
	 * on query failure or exception.
	 */
	private Logger m_log = Logger.getLogger(VTOlvRegionDataStore.class, "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
	
	/**
	 * Deepest level, sequence 5, and the only branch that fills all four parent column groups plus
	 * GVM_STATE and TAGS. Every per-level query selects the same 25 columns in the same order,
	 * because UNION ALL combines them by position, so a column added to one branch needs a
	 * matching column or null in all five.
	 */
	private static final String GVM_QUERY = "  select 5 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+  "    OS_NAME, TOTAL_MEMORY, TOTAL_STORAGE, "
			+  "    TOT_CPU, TOT_NIC, OWNER, "
			+  "    PVS_TARGET_GUID, PVS_TARGET_NAME, PVS_TARGET_TYPE, "
			+  "    PCL_TARGET_GUID, PCL_TARGET_NAME, PCL_TARGET_TYPE, "
			+  "    PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, " 
			+  "    POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, "
			+  "    STATUS, GVM_STATE, TAGS as TAGS from VT_OLV_GVM_FLAT_DATA_ASSOC ";
	
	/**
	 * Sequence 4; the PVS columns are null, so a VS row's nearest parent resolves to its cluster,
	 * datacenter or manager, in that order.
	 */
	private static final String VS_QUERY = "  select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+  "    OS_NAME, TOTAL_MEMORY, TOTAL_STORAGE, "
			+  "    TOT_CPU, TOT_NIC, OWNER, "
			+  "    null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, "
			+  "    PCL_TARGET_GUID, PCL_TARGET_NAME, PCL_TARGET_TYPE, "
			+  "    PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, "
			+  "    POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, "
			+  "    STATUS, null as GVM_STATE, null as TAGS from VT_OLV_VS_FLAT_DATA_ASSOC ";
	
	/**
	 * Sequence 3; OS_NAME and the PVS and PCL groups are null, so a CL row's nearest parent is its
	 * datacenter, or else its manager.
	 */
	private static final String CL_QUERY = "  select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+  "    null as OS_NAME, TOTAL_MEMORY, TOTAL_STORAGE, "
			+  "    TOT_CPU, TOT_NIC, OWNER, "
			+  "    null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, "
			+  "    null as PCL_TARGET_GUID, null as PCL_TARGET_NAME, null as PCL_TARGET_TYPE, "
			+  "    PDC_TARGET_GUID, PDC_TARGET_NAME, PDC_TARGET_TYPE, "
			+  "    POLVM_TARGET_GUID, POLVM_TARGET_NAME, POLVM_TARGET_TYPE, "
			+  "    STATUS, null as GVM_STATE, null as TAGS from VT_OLV_CL_FLAT_DATA_ASSOC ";
	
	/**
	 * Sequence 2; reads a different view and renames its PARENT_TARGET_* columns to the POLVM_*
	 * names, so the getters treat the parent as a manager. Filters appended after this text must
	 * use PARENT_TARGET_NAME/TYPE, since a column alias is not visible in the WHERE clause of the
	 * same SELECT.
	 */
	private static final String DC_QUERY = "  select 2 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+  "    null as OS_NAME, TOTAL_MEMORY, TOTAL_STORAGE, "
			+  "    TOT_CPU, TOT_NIC, OWNER, "
			+  "    null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, "
			+  "    null as PCL_TARGET_GUID, null as PCL_TARGET_NAME, null as PCL_TARGET_TYPE, "
			+  "    null as PDC_TARGET_GUID, null as PDC_TARGET_NAME, null as PDC_TARGET_TYPE, "
			+  "    PARENT_TARGET_GUID as POLVM_TARGET_GUID, PARENT_TARGET_NAME as POLVM_TARGET_NAME, "
			+  "    PARENT_TARGET_TYPE as POLVM_TARGET_TYPE, "
			+  "    STATUS, null as GVM_STATE, null as TAGS from VT_OLV_DC_OLVM_DATA_ASSOC ";
	
	/**
	 * Sequence 1; every parent and detail column is null, so setTargetAttributes stores nulls for
	 * these rows and the cloud getter puts them in its default top-level branch.
	 */
	private static final String OLVM_QUERY = "  select 1 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, "
			+  "    null as OS_NAME, null as TOTAL_MEMORY, null as TOTAL_STORAGE, "
			+  "    null as TOT_CPU, null as TOT_NIC, null as OWNER, "
			+  "    null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, "
			+  "    null as PCL_TARGET_GUID, null as PCL_TARGET_NAME, null as PCL_TARGET_TYPE, "
			+  "    null as PDC_TARGET_GUID, null as PDC_TARGET_NAME, null as PDC_TARGET_TYPE, "
			+  "    null as POLVM_TARGET_GUID, null as POLVM_TARGET_NAME, null as POLVM_TARGET_TYPE, "
			+  "    STATUS, null as GVM_STATE, null as TAGS from VT_OLV_MANAGER_FLAT_ASSOC ";
	
	/**
	 * Whole-inventory query with no bind parameters. Ordering by TARGET_SEQUENCE makes managers
	 * come first and GVM rows last, which the GUID-map lookup depends on; TARGET_NAME sorts each
	 * level by name.
	 */
	private static final String OLV_CLOUD_MEMBERS_QUERY = "select * from ("
			+ 		OLVM_QUERY
			+           " union all "
			+				DC_QUERY
			+			" union all "
			+ 				CL_QUERY
			+			" union all "
			+ 				VS_QUERY
			+			" union all "
			+				GVM_QUERY
			+       ") order by TARGET_SEQUENCE, TARGET_NAME";
	
	/**
	 * Eight placeholders in name/type pairs, one pair per branch, so getOLVMMembers binds
	 * positions 1-8 alternately with the same two values. The manager row itself is not selected.
	 */
	private static final String OLVM_MEMBERS_QUERY = " select * from ("
			+	DC_QUERY
			+		"    where PARENT_TARGET_NAME = ? and PARENT_TARGET_TYPE = ? "
			+   " union all "
			+ 	CL_QUERY
			+			"    where POLVM_TARGET_NAME = ? and POLVM_TARGET_TYPE = ? "
			+   " union all "
			+ 	VS_QUERY
			+			"    where POLVM_TARGET_NAME = ? and POLVM_TARGET_TYPE = ? "
			+   " union all "
			+ 	GVM_QUERY
			+ 			"    where POLVM_TARGET_NAME = ? and POLVM_TARGET_TYPE = ? "
			+   " ) order by TARGET_SEQUENCE, TARGET_NAME";
	
	/**
	 * Six placeholders in three name/type pairs; the datacenter row itself is not selected, so a
	 * CL row whose PDC columns are filled finds no parent in the map and becomes a top-level
	 * entry.
	 */
	private static final String DC_MEMBERS_QUERY = " select * from ("
			+ 	CL_QUERY
			+ 			"    where PDC_TARGET_NAME = ? and PDC_TARGET_TYPE =  ? "
			+ " union all "
			+ 	VS_QUERY
			+ 			"    where PDC_TARGET_NAME = ? and PDC_TARGET_TYPE =  ? "
			+ " union all "
			+ 	GVM_QUERY
			+ 			"    where PDC_TARGET_NAME = ? and PDC_TARGET_TYPE =  ? "
			+    " ) order by TARGET_SEQUENCE, TARGET_NAME";
	
	/**
	 * Four placeholders, one name/type pair per branch; returns VS rows, then GVM rows under the
	 * given cluster.
	 */
	private static final String CL_MEMBERS_QUERY = " select * from ("
			+	VS_QUERY 
			+			       "    where PCL_TARGET_NAME = ? and PCL_TARGET_TYPE = ? "
			+ " union all "
			+    GVM_QUERY
			+ 			"    where PCL_TARGET_NAME = ? and PCL_TARGET_TYPE = ? "
			+    " ) order by TARGET_SEQUENCE, TARGET_NAME";

    /**
     * Two placeholders; returns only GVM rows whose PVS columns name the given target.
     */
    private static final String VS_MEMBERS_QUERY = " select * from ( "
		        + 		GVM_QUERY
		+			   "   where PVS_TARGET_NAME = ? and PVS_TARGET_TYPE = ? "
		+    " ) order by TARGET_SEQUENCE, TARGET_NAME";
			
	/**
	 * Chooses the member query by exact target-type string; targetName is ignored for the cloud
	 * type. Any other type, including null (the literal's equals handles null), matches no branch
	 * and returns null rather than an empty bean.
	 */
	public VTOlvMemberRegionBean getMembers(String targetName, 
													String targetType)
	{
		VTOlvMemberRegionBean targets = null; 
		
        if ("oracle_vt_olv_cloud".equals(targetType)) {
			targets = getOlvCloudMembers();
		} 
        else if ("oracle_vt_olv_manager".equals(targetType)) {
			targets = getOLVMMembers(targetName, targetType);
		}
        else if ("oracle_vt_olv_datacenter".equals(targetType)) {
			targets = getDCMembers(targetName, targetType);
		}
        else if ("oracle_vt_olv_cluster".equals(targetType)) {
			targets = getCLMembers(targetName, targetType);
		}
        else if ("oracle_vt_olv_server".equals(targetType)) {
            targets = getVSMembers(targetName, targetType);
		}
		
		return targets;
	}
	
	/**
	 * Builds the full inventory tree. No row is skipped: a row with no parent GUIDs gets a fixed
	 * cloud name and type with a null GUID, so it always lands in the top-level list.
	 */
	private VTOlvMemberRegionBean getOlvCloudMembers() {
        VTOlvMemberRegionBean returnBean = new VTOlvMemberRegionBean();
        // Counts every row read, nested or top-level.
        long nTargets = 0;

        String query = OLV_CLOUD_MEMBERS_QUERY;
        List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        // GUID to already-built node, local to this call; it lets a later, deeper row find its
        // parent in constant time.
        Map<String, VTOlvTargetSummaryImpl> targetsGuidMap = new HashMap<String, VTOlvTargetSummaryImpl>();

        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {

            String targetName = null, targetType = null, targetGuid = null;
            String targetStatus = null;

            String parentTargetName = null, parentTargetType = null, parentTargetGuid = null;
            // Only the parent GUIDs are read first; the parent name and type are read only for the
            // branch that wins.
            String vsTargetGuid = null, clTargetGuid = null, dcTargetGuid = null, olvMgrTargetGuid = null;

            stmt = getConnection().prepareStatement(query);
            // Hints the driver to fetch 100 rows per round trip.
            stmt.setFetchSize(100);
            rs = stmt.executeQuery();

            // If the result set is null, the bean is returned without its target list or count
            // being set.
            if (null != rs) {
                while (rs.next()) {
                    targetName = rs.getString("target_name");
                    targetType = rs.getString("target_type");
                    targetGuid = rs.getString("target_guid");
                    targetStatus = rs.getString("status");

                    vsTargetGuid = rs.getString("pvs_target_guid");
                    clTargetGuid = rs.getString("pcl_target_guid");
                    dcTargetGuid = rs.getString("pdc_target_guid");
                    olvMgrTargetGuid = rs.getString("polvm_target_guid");
                    nTargets++;

                    // Nearest parent wins: PVS, then PCL, then PDC, then POLVM. For example, a GVM
                    // row with null PVS columns and PCL GUID c1 is placed under the cluster c1,
                    // provided c1's row came earlier.
                    if (null != vsTargetGuid) {
                        parentTargetName = rs.getString("pvs_target_name");
                        parentTargetType = rs.getString("pvs_target_type");
                        parentTargetGuid = rs.getString("pvs_target_guid");
                    } else if (null != clTargetGuid) {
                        parentTargetName = rs.getString("pcl_target_name");
                        parentTargetType = rs.getString("pcl_target_type");
                        parentTargetGuid = rs.getString("pcl_target_guid");
                    } else if (null != dcTargetGuid) {
                        parentTargetName = rs.getString("pdc_target_name");
                        parentTargetType = rs.getString("pdc_target_type");
                        parentTargetGuid = rs.getString("pdc_target_guid");
                    } else if (null != olvMgrTargetGuid) {
                        parentTargetName = rs.getString("polvm_target_name");
                        parentTargetType = rs.getString("polvm_target_type");
                        parentTargetGuid = rs.getString("polvm_target_guid");
                    } else {
                        parentTargetName = "Oracle Linux Virtualization Infrastructure Cloud";
                        parentTargetType = "oracle_vt_olv_cloud";
                        // A null parent GUID skips the map lookup below, so these rows always go
                        // to the top-level list.
                        parentTargetGuid = null;
                    }

                    VTOlvTargetSummaryImpl vtt = new VTOlvTargetSummaryImpl(targetName, targetType, targetGuid,
                            targetStatus);
                    // Must run while the cursor is still on this row, because it reads the
                    // remaining columns from rs.
                    setTargetAttributes(rs, vtt);

                    VTOlvTargetSummaryImpl parentTarget = null;
                    // The lookup fails when the parent's row is not in the result, or was read
                    // later; either way the node goes to the top level.
                    if (null != parentTargetGuid) {
                        parentTarget = targetsGuidMap.get(parentTargetGuid);
                    }

                    // Links both ways: the parent's child list gains the node, and the node points
                    // back to the parent.
                    if (null != parentTarget) {
                        List<VTOlvTarget> childTarget = parentTarget.getChildTarget();
                        childTarget.add(vtt);
                        vtt.setParentTarget(parentTarget);
                    } else {
                        allVtTargets.add(vtt);
                    }

                    // Registered after linking so later rows can attach to this node. A repeated
                    // GUID replaces the earlier entry, so later children attach to the newer node.
                    targetsGuidMap.put(targetGuid, vtt);
                }

                // Set only after the loop completes, so an exception mid-loop leaves the bean
                // without a list.
                returnBean.setTargetList(allVtTargets);
                returnBean.setNoOfTotalTargets(nTargets);
            }

        } catch (Exception e) {
            // The exception is logged and swallowed; the caller gets the bean as it stood, with no
            // partial tree.
            m_log.severe("An exception occurred while getting all the VT Olv targets in getOlvCloudMembers: ", e);

        } finally {
            // Closes the statement and result set on every path. The connection from getConnection
            // is not closed here.
            JDBCUtil.close(stmt, rs);
        }

        return returnBean;
    }
	
	/**
	 * Search all the children of an OLVM target in database.
	 * @param olvmTargetName
	 * @return A formt-in(ORACLE_VM_SERVER, dc, clusters, virtualMachines) of all the children
	 */
	private VTOlvMemberRegionBean getOLVMMembers(String olvmTargetName, 
														String olvmTargetType) {
		VTOlvMemberRegionBean returnBean = new VTOlvMemberRegionBean();

		long nTargets = 0;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String query = OLVM_MEMBERS_QUERY;

		List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        Map<String, VTOlvTargetSummaryImpl> targetsGuidMap = new HashMap<String, VTOlvTargetSummaryImpl>();

		try {
			stmt = getConnection().prepareStatement(query);
			stmt.setFetchSize(100);
			// Binds the same name/type pair four times, once per UNION ALL branch, matching the
			// eight placeholders in order.
			stmt.setString(1, olvmTargetName);
			stmt.setString(2, olvmTargetType);
			stmt.setString(3, olvmTargetName);
			stmt.setString(4, olvmTargetType);
			stmt.setString(5, olvmTargetName);
			stmt.setString(6, olvmTargetType);
			stmt.setString(7, olvmTargetName);
			stmt.setString(8, olvmTargetType);

			rs = stmt.executeQuery();
			// A null result set is logged and an empty bean is returned; finally still closes the
			// statement.
			if (null == rs) {
				m_log.severe("Failed to query olv manager's members. olv manager target name="+olvmTargetName);
				return returnBean;
			}
			String targetName = null, targetType = null, targetGuid = null;
			String targetStatus = null;

			String parentTargetName = null, parentTargetType = null, parentTargetGuid = null;
			String vsTargetGuid = null, clTargetGuid = null, dcTargetGuid = null, olvMgrTargetGuid = null;

			while (rs.next()) {
				targetName = rs.getString("target_name");
				targetType = rs.getString("target_type");
				targetGuid = rs.getString("target_guid");
				targetStatus = rs.getString("status");

                vsTargetGuid = rs.getString("pvs_target_guid");
                clTargetGuid = rs.getString("pcl_target_guid");
                dcTargetGuid = rs.getString("pdc_target_guid");
                olvMgrTargetGuid = rs.getString("polvm_target_guid");
				// The count is taken before the parent check, so it includes rows dropped by the
				// continue below.
				nTargets++;

                // Same nearest-parent order as the cloud getter. DC rows reach the POLVM branch
                // through the renamed PARENT_TARGET columns.
                if (null != vsTargetGuid) {
                    parentTargetName = rs.getString("pvs_target_name");
                    parentTargetType = rs.getString("pvs_target_type");
                    parentTargetGuid = rs.getString("pvs_target_guid");
                } else if (null != clTargetGuid) {
                    parentTargetName = rs.getString("pcl_target_name");
                    parentTargetType = rs.getString("pcl_target_type");
                    parentTargetGuid = rs.getString("pcl_target_guid");
                } else if (null != dcTargetGuid) {
                    parentTargetName = rs.getString("pdc_target_name");
                    parentTargetType = rs.getString("pdc_target_type");
                    parentTargetGuid = rs.getString("pdc_target_guid");
                } else if (null != olvMgrTargetGuid) {
                    parentTargetName = rs.getString("polvm_target_name");
                    parentTargetType = rs.getString("polvm_target_type");
                    parentTargetGuid = rs.getString("polvm_target_guid");
                } else {
                    // Rows with no parent GUID at all are not turned into nodes, unlike the cloud
                    // getter's default branch.
                    continue;
                }

                VTOlvTargetSummaryImpl vtt = new VTOlvTargetSummaryImpl(targetName, targetType, targetGuid,
                        targetStatus);
                setTargetAttributes(rs, vtt);

                VTOlvTargetSummaryImpl parentTarget = null;
                if (null != parentTargetGuid) {
                    parentTarget = targetsGuidMap.get(parentTargetGuid);
                }

                // The manager itself is not in this result, so DC rows, and any deeper row whose
                // parent was not returned, become top-level entries.
                if (null != parentTarget) {
                    List<VTOlvTarget> childTarget = parentTarget.getChildTarget();
                    childTarget.add(vtt);
                    vtt.setParentTarget(parentTarget);
                } else {
                    allVtTargets.add(vtt);
                }
                // Later rows can now attach to this node.
                targetsGuidMap.put(targetGuid, vtt);
            }

            returnBean.setTargetList(allVtTargets);
			returnBean.setNoOfTotalTargets(nTargets);
			
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting members for olv manager "+olvmTargetName,e);
			// Returning from catch still runs finally, so the statement and result set are closed.
			return returnBean;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		
		return returnBean;
	}
	
    /**
     * Copies the detail columns of the current row onto the node; it throws SQLException from rs
     * to the caller, whose catch block handles it. Numeric columns are read as strings and wrapped
     * in a Number only when non-null, so SQL NULL stays null instead of becoming zero. JDBC column
     * labels are case-insensitive, which is why lowercase and "TAGS" both match.
     */
    private void setTargetAttributes(ResultSet rs, VTOlvTargetSummaryImpl vtt) throws SQLException {
        vtt.setOwner(rs.getString("owner"));

        vtt.setOsName(rs.getString("os_name"));

        String totCpu = rs.getString("tot_cpu");
        vtt.setTotCpu(totCpu == null ? null : new Number(totCpu));

        String totNic = rs.getString("tot_nic");
        vtt.setTotNic(totNic == null ? null : new Number(totNic));

        String totalMemory = rs.getString("total_memory");
        vtt.setTotalMemory(totalMemory == null ? null : new Number(totalMemory));

        String totalStorage = rs.getString("total_storage");
        vtt.setTotalStorage(totalStorage == null ? null : new Number(totalStorage));

        String gvmState = rs.getString("gvm_state");
        // GVM_STATE is filled only by the GVM branch, so other levels get a null platform state;
        // the raw string is mapped through VTOlvTargetStatus.getTargetStatus.
        vtt.setVtPlatformState(gvmState == null ? null : VTOlvTargetStatus.getTargetStatus(gvmState));
        vtt.setTags(rs.getString("TAGS"));
    }

    /**
	 * From the Data Center target name search all the children(cluster, vs,virtual machines) in database.
	 * @param dcTargetName
	 * @return A format-in(cluster,vs,virtual machines) of all children
	 */
	private VTOlvMemberRegionBean getDCMembers(String dcTargetName, String dcTargetType) {
		VTOlvMemberRegionBean returnBean = new VTOlvMemberRegionBean();

		long nTargets = 0;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String query = DC_MEMBERS_QUERY;

		List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        Map<String, VTOlvTargetSummaryImpl> targetsGuidMap = new HashMap<String, VTOlvTargetSummaryImpl>();

		try {
			stmt = getConnection().prepareStatement(query);
			stmt.setFetchSize(100);
			// Three name/type pairs, one per UNION ALL branch, in the placeholders' order.
			stmt.setString(1, dcTargetName);
            stmt.setString(2, dcTargetType);
			stmt.setString(3, dcTargetName);
            stmt.setString(4, dcTargetType);
			stmt.setString(5, dcTargetName);
            stmt.setString(6, dcTargetType);


			rs = stmt.executeQuery();
			// Logs and returns an empty bean; finally closes the statement.
			if (null == rs) {
				m_log.severe("Failed to query dc's members. dc target name="+dcTargetName);
				return returnBean;
			}
			String targetName = null, targetType = null, targetGuid = null;
			String targetStatus = null;

			String parentTargetName = null, parentTargetType = null, parentTargetGuid = null;
			// The manager GUID is not read here, so a row whose only parent is a manager is
			// skipped below.
			String vsTargetGuid = null, clTargetGuid = null, dcTargetGuid = null;

			while (rs.next()) {
				targetName = rs.getString("target_name");
				targetType = rs.getString("target_type");
				targetGuid = rs.getString("target_guid");
				targetStatus = rs.getString("status");

                vsTargetGuid = rs.getString("pvs_target_guid");
                clTargetGuid = rs.getString("pcl_target_guid");
                dcTargetGuid = rs.getString("pdc_target_guid");
				// Counted before the continue, so skipped rows are included in the total.
				nTargets++;

                // Nearest parent first: PVS, then PCL, then PDC.
                if (null != vsTargetGuid) {
                    parentTargetName = rs.getString("pvs_target_name");
                    parentTargetType = rs.getString("pvs_target_type");
                    parentTargetGuid = rs.getString("pvs_target_guid");
                } else if (null != clTargetGuid) {
                    parentTargetName = rs.getString("pcl_target_name");
                    parentTargetType = rs.getString("pcl_target_type");
                    parentTargetGuid = rs.getString("pcl_target_guid");
                } else if (null != dcTargetGuid) {
                    parentTargetName = rs.getString("pdc_target_name");
                    parentTargetType = rs.getString("pdc_target_type");
                    parentTargetGuid = rs.getString("pdc_target_guid");
                } else {
                    // Rows with none of the three parent GUIDs filled produce no node.
                    continue;
                }

                VTOlvTargetSummaryImpl vtt = new VTOlvTargetSummaryImpl(targetName, targetType, targetGuid,
                        targetStatus);
                setTargetAttributes(rs, vtt);

                VTOlvTargetSummaryImpl parentTarget = null;
                if (null != parentTargetGuid) {
                    parentTarget = targetsGuidMap.get(parentTargetGuid);
                }

                // The queried datacenter is not in the result, so CL rows whose parent is that
                // datacenter become top-level. VS and GVM rows attach to clusters or servers read
                // earlier.
                if (null != parentTarget) {
                    List<VTOlvTarget> childTarget = parentTarget.getChildTarget();
                    childTarget.add(vtt);
                    vtt.setParentTarget(parentTarget);
                } else {
                    allVtTargets.add(vtt);
                }
                // Registered so later, deeper rows can find this node.
                targetsGuidMap.put(targetGuid, vtt);
            }

            returnBean.setTargetList(allVtTargets);
			returnBean.setNoOfTotalTargets(nTargets);
			
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting members for dc target "+dcTargetName,e);
			// Logged and swallowed; finally still closes the resources.
			return returnBean;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		
		return returnBean;
	}
	
	/**
	 * For the cluster target name, search it's children(Virtualization servers and Virtual Machines) in database; 
	 * @param clTargetName
	 * @return A format-in of VS + virtual_machines
	 */
	private VTOlvMemberRegionBean getCLMembers(String clTargetName,
												String clTargetType) {
		VTOlvMemberRegionBean returnBean = new VTOlvMemberRegionBean();

		long nTargets = 0;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String query = CL_MEMBERS_QUERY;

		List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        Map<String, VTOlvTargetSummaryImpl> targetsGuidMap = new HashMap<String, VTOlvTargetSummaryImpl>();

		try {

			stmt = getConnection().prepareStatement(query);
			stmt.setFetchSize(100);
			// Two name/type pairs, for the VS branch and then the GVM branch.
			stmt.setString(1, clTargetName);
            stmt.setString(2, clTargetType);
			stmt.setString(3, clTargetName);
            stmt.setString(4, clTargetType);

			rs = stmt.executeQuery();
			if (null == rs) {
				// Logs and returns an empty bean without running the loop.
				m_log.severe("Failed to query cl's members. cl target name="+clTargetName);
				return returnBean;
			}
			String targetName = null, targetType = null, targetGuid = null;
			String targetStatus = null;

			String parentTargetName = null, parentTargetType = null, parentTargetGuid = null;
			// Only the two parent levels below a cluster are checked.
			String vsTargetGuid = null, clTargetGuid = null;

			while (rs.next()) {
				targetName = rs.getString("target_name");
				targetType = rs.getString("target_type");
				targetGuid = rs.getString("target_guid");
				targetStatus = rs.getString("status");

                vsTargetGuid = rs.getString("pvs_target_guid");
                clTargetGuid = rs.getString("pcl_target_guid");
				// Counted before the parent check, so skipped rows are included.
				nTargets++;

                // A GVM row with a filled PVS GUID is placed under that server, and otherwise
                // under its cluster.
                if (null != vsTargetGuid) {
                    parentTargetName = rs.getString("pvs_target_name");
                    parentTargetType = rs.getString("pvs_target_type");
                    parentTargetGuid = rs.getString("pvs_target_guid");
                } else if (null != clTargetGuid) {
                    parentTargetName = rs.getString("pcl_target_name");
                    parentTargetType = rs.getString("pcl_target_type");
                    parentTargetGuid = rs.getString("pcl_target_guid");
                } else {
                    // Rows with neither parent GUID are skipped.
                    continue;
                }

                VTOlvTargetSummaryImpl vtt = new VTOlvTargetSummaryImpl(targetName, targetType, targetGuid,
                        targetStatus);
                setTargetAttributes(rs, vtt);

                VTOlvTargetSummaryImpl parentTarget = null;
                if (null != parentTargetGuid) {
                    parentTarget = targetsGuidMap.get(parentTargetGuid);
                }

                // VS rows resolve to the queried cluster, which is not returned, so they become
                // top-level, and GVM rows attach to them.
                if (null != parentTarget) {
                    List<VTOlvTarget> childTarget = parentTarget.getChildTarget();
                    childTarget.add(vtt);
                    vtt.setParentTarget(parentTarget);
                } else {
                    allVtTargets.add(vtt);
                }
                // Lets later GVM rows attach to this server node.
                targetsGuidMap.put(targetGuid, vtt);
            }

            returnBean.setTargetList(allVtTargets);
			returnBean.setNoOfTotalTargets(nTargets);
			
		} catch (Exception e) {
			m_log.severe("An exception occurred while getting the members for cl target:" + clTargetName, e);
			// Logged and swallowed; the caller cannot tell this from an empty result.
			return returnBean;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		
		return returnBean;
	}
	
	/**
	 * For the vs target name, search it's children (virtual machines) in database
	 * @param vsTargetName
	 * @return A format-in of virtual_machines
	 */
	private VTOlvMemberRegionBean getVSMembers(String vsTargetName, String vsTargetType) {
		VTOlvMemberRegionBean returnBean = new VTOlvMemberRegionBean();

		long nTargets = 0;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String query = VS_MEMBERS_QUERY;

		List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        Map<String, VTOlvTargetSummaryImpl> targetsGuidMap = new HashMap<String, VTOlvTargetSummaryImpl>();

		try {

			stmt = getConnection().prepareStatement(query);
			stmt.setFetchSize(100);
			// A single name/type pair for the one GVM branch.
			stmt.setString(1, vsTargetName);
            stmt.setString(2, vsTargetType);

			rs = stmt.executeQuery();

			if (null == rs) {
				// Logs and returns an empty bean; finally closes the statement.
				m_log.severe("Failed to query vs's members. vs target name=" + vsTargetName);
				return returnBean;
			}
			String targetName = null, targetType = null, targetGuid = null;
			String targetStatus = null;

			String parentTargetName = null, parentTargetType = null, parentTargetGuid = null;
			String vsTargetGuid = null;

			while (rs.next()) {
				targetName = rs.getString("target_name");
				targetType = rs.getString("target_type");
				targetGuid = rs.getString("target_guid");
				targetStatus = rs.getString("status");

                vsTargetGuid = rs.getString("pvs_target_guid");
				// Counted before the parent check, so skipped rows are included.
				nTargets++;

                // The query filters on the PVS columns, and a row is kept only if its PVS GUID is
                // non-null.
                if (null != vsTargetGuid) {
                    parentTargetName = rs.getString("pvs_target_name");
                    parentTargetType = rs.getString("pvs_target_type");
                    parentTargetGuid = rs.getString("pvs_target_guid");
                } else {
                    // Rows without a PVS GUID produce no node.
                    continue;
                }

                VTOlvTargetSummaryImpl vtt = new VTOlvTargetSummaryImpl(targetName, targetType, targetGuid,
                        targetStatus);
                setTargetAttributes(rs, vtt);

                VTOlvTargetSummaryImpl parentTarget = null;
                if (null != parentTargetGuid) {
                    parentTarget = targetsGuidMap.get(parentTargetGuid);
                }

                // The queried server is not among the returned rows, so a row attaches only when
                // its PVS GUID matches an earlier returned row's GUID; otherwise it goes to the
                // top-level list.
                if (null != parentTarget) {
                    List<VTOlvTarget> childTarget = parentTarget.getChildTarget();
                    childTarget.add(vtt);
                    vtt.setParentTarget(parentTarget);
                } else {
                    allVtTargets.add(vtt);
                }
                // Registered for lookups by later rows.
                targetsGuidMap.put(targetGuid, vtt);
            }

            returnBean.setTargetList(allVtTargets);
			returnBean.setNoOfTotalTargets(nTargets);
			
		} catch (Exception e) {
			// The exception is logged and swallowed, and the bean is returned without a list.
			m_log.severe("An exception occurred while getting the members for vs target:" + vsTargetName, e);
			return returnBean;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		
		return returnBean;
	}
	
	/**
	 * Get the oracle SDK connection
	 * @return DB conn
	 */
	private Connection getConnection() throws SQLException {
		return (EMExecutionContext.getExecutionContext()).getConnection();
	}

}
