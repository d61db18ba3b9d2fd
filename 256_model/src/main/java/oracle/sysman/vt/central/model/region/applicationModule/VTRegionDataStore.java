/*
 * Loads the virtualization target tree shown beneath a selected navigator node and returns it as a
 * VTMemberRegionBean. getMembers picks one of five SQL queries by target type. Each query returns
 * one flat row per descendant, carrying the guids of its ancestors, and most queries tag each row
 * with a level number and sort ancestors first. The matching loader walks the rows, builds a
 * VTTargetSummaryImpl per row through setTargetAttributes, and links it under the nearest ancestor
 * already read, using a guid map local to that call. Any target whose ancestor row was not read
 * stays in the top-level list. All database access goes through the connection of the current
 * execution context.
 */
package oracle.sysman.vt.central.model.region.applicationModule;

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
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;

/**
 * This class is responsible querying targets in the targetNav and their child targets
 */

public class VTRegionDataStore {

  /**
   * Logger bound to a resource bundle; every failure in the loaders below is reported through
   * severe() here and not thrown to the caller.
   */
  private  Logger m_log = Logger.getLogger(VTRegionDataStore.class, "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");
  /**
   * Values stored as the SSA flag by setTargetAttributes: YES_FLAG when the query yields 1,
   * NO_FLAG for any other non-null value.
   */
  private  String YES_FLAG = "Y";
  private  String NO_FLAG = "N";
  
  /**
   * Function to get the member targets list for the given target. 
   * If oracle_vm_cloud, it fetches the ovm managers and all their child targets.
   * If oracle_vm_manager, it returns its zones, VSPs, VSs and VMs.
   * If oracle_vm_zone, it returns its VSPs, VSs and VMs.
   * If oracle_vm_server_pool, it returns its VSs and VMs.
   * If oracle_vm_server, it returns its VMs.
   * For any other target type, null is returned.
   * 
   * @param targetName
   * @param targetType
   * @return 
   */
  public VTMemberRegionBean getMembers(String targetName, String targetType){
    // Stays null for any target type not matched below, so callers must handle a null bean.
    // Matching is exact and case-sensitive, and because equals is called on the literal, a null
    // targetType falls through to null instead of throwing.
    VTMemberRegionBean targets = null;
    if("oracle_vm_cloud".equals(targetType)){   // virtualization target
      // The cloud query has no bind parameters, so targetName is not used on this branch and the
      // whole tree is loaded.
      targets = getCloudMembers();
    }else if("oracle_vm_manager".equals(targetType)){ //OVM Manager
      // Name and type are both passed on because each of the remaining queries filters its rows by
      // an ancestor's name and type pair.
      targets = getOVMMembers(targetName, targetType);
    }else if("oracle_vm_zone".equals(targetType)){   // zone
      targets = getZoneMembers(targetName, targetType);
    }else if("oracle_vm_server_pool".equals(targetType)){   // VSP
      targets = getVSPMembers(targetName, targetType);
    }else if("oracle_vm_server".equals(targetType)){   // vm_server
      targets = getVSMembers(targetName, targetType);
    }
    
    return targets;
  }

/**
 * Fetch all cloud, ovm manager, zone's, VSP's and VS's members
 * @return VTMemberRegionBean
 */
  private VTMemberRegionBean getCloudMembers(){
    // The same bean is returned on every path. If the query fails or yields no result set, its
    // target list and total are never set, so the caller sees whatever the bean holds when new.
    VTMemberRegionBean returnBean = new VTMemberRegionBean();
    // Counts every row read, including nested ones, so the total covers all levels and not just
    // the top-level list.
    long nTargets = 0l;
    
    String query = CLOUD_MEMBERS_QUERY;
    
    List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
    // Guid-to-node index for this call only. A row can attach to its parent only if the parent's
    // row was read earlier, which the query's ORDER BY on TARGET_SEQUENCE arranges by numbering
    // its union branches 1 to 5 from the top level down.
    Map<String,VTTargetSummaryImpl> targetsGuidMap = new HashMap<String,VTTargetSummaryImpl>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      // A new statement is prepared on the context's connection for each call; the finally block
      // closes only the statement and result set, not the connection.
      stmt = getConnection().prepareStatement(query);
      // Hints the driver to pull 100 rows per round trip, which matters here because this query
      // returns every target in the tree.
      stmt.setFetchSize(100);
      rs = stmt.executeQuery();
      if(rs != null){
        String targetName = null;
        String targetType = null;
        String targetGuid = null;
        String targetStatus = null;
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;
        String vsTargetGuid = null;
        String vspTargetGuid = null;
        String zoneTargetGuid = null;
        String ovmMgrTargetGuid = null;

        // Columns are read by name. In a UNION ALL the names come from the first branch, so every
        // branch of each query must keep the same column order as its first select.
        while(rs.next()) {
          targetName = rs.getString("target_name");
          targetType = rs.getString("target_type");
          targetGuid = rs.getString("target_guid");
          targetStatus = rs.getString("status");
          vsTargetGuid = rs.getString("pvs_target_guid");
          vspTargetGuid = rs.getString("pvsp_target_guid");
          zoneTargetGuid = rs.getString("pzone_target_guid");
          ovmMgrTargetGuid = rs.getString("povm_manager_target_guid");
          nTargets+=1;
          
          // The nearest ancestor wins: the guid columns are tested from the closest level outward,
          // so a row with both a server and a pool guid hangs under the server. Example: a level-4
          // row with PVSP_TARGET_GUID null and PZONE_TARGET_GUID set is placed under its zone.
          if(vsTargetGuid != null) {
            parentTargetName = rs.getString("pvs_target_name");
            parentTargetType = rs.getString("pvs_target_type");
            parentTargetGuid = rs.getString("pvs_target_guid");
          }else if(vspTargetGuid != null) {
            parentTargetName = rs.getString("pvsp_target_name");
            parentTargetType = rs.getString("pvsp_target_type");
            parentTargetGuid = rs.getString("pvsp_target_guid");
          }else if(zoneTargetGuid != null) {
            parentTargetName = rs.getString("pzone_target_name");
            parentTargetType = rs.getString("pzone_target_type");
            parentTargetGuid = rs.getString("pzone_target_guid");
          }else if(ovmMgrTargetGuid != null) {
            parentTargetName = rs.getString("povm_manager_target_name");
            parentTargetType = rs.getString("povm_manager_target_type");
            parentTargetGuid = rs.getString("povm_manager_target_guid");
          }else{
            // Rows with no ancestor guid get a null parent guid, so the map lookup is skipped and
            // they go to the top-level list. This includes every level-1 row, because that branch
            // selects null for all parent columns.
            parentTargetName = "Infrastructure Cloud";
            parentTargetType = "oracle_vm_cloud";
            parentTargetGuid = null;
          }
          // Name, type, guid and status go to the constructor. All other display columns are
          // copied by setTargetAttributes from the same current row, so it must run before
          // rs.next() is called again.
          VTTargetSummaryImpl vtt = new VTTargetSummaryImpl(targetName, targetType, targetGuid, targetStatus);
          // Set the other attributres
          setTargetAttributes(rs, vtt);
          
          VTTargetSummaryImpl parentTarget = null;
          // A lookup miss also lands the target at the top level, as happens when the parent guid
          // belongs to a row the query did not return.
          if(parentTargetGuid != null){
            parentTarget = targetsGuidMap.get(parentTargetGuid);
          }
          // attach to an already fetched parent, otherwise keep at the top level
          if(parentTarget != null) {
            // Links are kept both ways: the child is appended to the parent's own child list, and
            // the parent is set on the child.
            List<VTTarget> childTarget = parentTarget.getChildTarget();
            childTarget.add(vtt);
            vtt.setParentTarget(parentTarget);
          } else {
            allVtTargets.add(vtt);
          }
          // remember the target so that its children can find it
          targetsGuidMap.put(targetGuid, vtt);

        }
        // Only reached when the loop finishes normally. An exception midway skips these setters,
        // and the partly built tree is not handed to the bean.
        returnBean.setTargetList(allVtTargets);
        returnBean.setNoOfTotalTargets(nTargets);
      }
    } catch (Exception e) {
      // Every exception, SQL or runtime, is logged and swallowed, so callers get a bean back
      // instead of an exception.
      m_log.severe("An exception occurred while getting all the VT targets for targetNav", e);
    }finally{
      // Runs on every path, including the early returns in the other loaders.
      JDBCUtil.close(stmt, rs);
    }
    
    return returnBean;
  }

  /**
   * Fetch ovm manager's members - zones, VSPs, VSs and VMs
   * @param ovmTargetName
   * @param ovmTargetType
   * @return VTMemberRegionBean
   */
  
  private VTMemberRegionBean getOVMMembers(String ovmTargetName, String ovmTargetType){
    // OVM_MEMBERS_QUERY never selects the manager row itself. Zones, and any pool or server whose
    // nearest ancestor guid is the manager's, therefore find no parent in the map and become
    // top-level entries, with deeper targets nested under them.
    VTMemberRegionBean returnBean = new VTMemberRegionBean();
    long nTargets = 0l;

    // Its rows start at sequence 2, so level-2 rows arrive first with POVM_MANAGER_* holding the
    // manager taken from PARENT_TARGET_*.
    String query = OVM_MEMBERS_QUERY;
    
    List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
    Map<String,VTTargetSummaryImpl> targetsGuidMap = new HashMap<String,VTTargetSummaryImpl>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      // each bind value represents targetname and target type.
      stmt.setString(1, ovmTargetName);
      // Binds come in name/type pairs, one pair per UNION ALL branch in OVM_MEMBERS_QUERY (four
      // branches, eight parameters). Adding or removing a branch means changing these indexes to
      // match.
      stmt.setString(2, ovmTargetType);
      stmt.setString(3, ovmTargetName);
      stmt.setString(4, ovmTargetType);
      stmt.setString(5, ovmTargetName);
      stmt.setString(6, ovmTargetType);
      stmt.setString(7, ovmTargetName);
      stmt.setString(8, ovmTargetType);
      rs = stmt.executeQuery();
      // Unlike getCloudMembers, a missing result set is logged and returned early here; the
      // finally block still closes the statement.
      if(rs == null){
        m_log.severe("Failed to query ovm manager's members. ovm manager target name=" + ovmTargetName);
        return returnBean;
      }
        String targetName = null;
        String targetType = null;
        String targetGuid = null;
        String targetStatus = null;
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;
        String vsTargetGuid = null;
        String vspTargetGuid = null;
        String zoneTargetGuid = null;
        String ovmMgrTargetGuid = null;

        while(rs.next()) {
          targetName = rs.getString("target_name");
          targetType = rs.getString("target_type");
          targetGuid = rs.getString("target_guid");
          targetStatus = rs.getString("status");
          vsTargetGuid = rs.getString("pvs_target_guid");
          vspTargetGuid = rs.getString("pvsp_target_guid");
          zoneTargetGuid = rs.getString("pzone_target_guid");
          ovmMgrTargetGuid = rs.getString("povm_manager_target_guid");
          nTargets+=1;
          
          // Same nearest-ancestor order as in getCloudMembers, but with no cloud fallback.
          if(vsTargetGuid != null) {
            parentTargetName = rs.getString("pvs_target_name");
            parentTargetType = rs.getString("pvs_target_type");
            parentTargetGuid = rs.getString("pvs_target_guid");
          }else if(vspTargetGuid != null) {
            parentTargetName = rs.getString("pvsp_target_name");
            parentTargetType = rs.getString("pvsp_target_type");
            parentTargetGuid = rs.getString("pvsp_target_guid");
          }else if(zoneTargetGuid != null) {
            parentTargetName = rs.getString("pzone_target_name");
            parentTargetType = rs.getString("pzone_target_type");
            parentTargetGuid = rs.getString("pzone_target_guid");
          }else if(ovmMgrTargetGuid != null){
              parentTargetName = rs.getString("povm_manager_target_name");
              parentTargetType = rs.getString("povm_manager_target_type");
              parentTargetGuid = rs.getString("povm_manager_target_guid");
          } else {
              // A row with none of the four ancestor guids is left out of the tree, though
              // nTargets has already counted it.
              continue;
          }
          VTTargetSummaryImpl vtt = new VTTargetSummaryImpl(targetName, targetType, targetGuid, targetStatus);
          // Set the other attributres
          setTargetAttributes(rs, vtt);
          
          VTTargetSummaryImpl parentTarget = null;
          // Example: for a level-2 zone row the parent guid is the manager's, which is never in
          // the map, so the zone goes into allVtTargets, while a level-3 pool row with a zone guid
          // finds that zone and nests under it.
          if(parentTargetGuid != null){
            parentTarget = targetsGuidMap.get(parentTargetGuid);
          }
          // attach to an already fetched parent, otherwise keep at the top level
          if(parentTarget != null) {
            List<VTTarget> childTarget = parentTarget.getChildTarget();
            childTarget.add(vtt);
            vtt.setParentTarget(parentTarget);
          } else {
            allVtTargets.add(vtt);
          }
          // remember the target so that its children can find it
          targetsGuidMap.put(targetGuid, vtt);
        }
        // Because every row read is counted, the total can be larger than the top-level list,
        // which holds only unparented entries.
        returnBean.setTargetList(allVtTargets);
        returnBean.setNoOfTotalTargets(nTargets);
    } catch (Exception e) {
      // As in getCloudMembers, the error is logged and the bean is returned without a target list
      // or total.
      m_log.severe("An exception occurred while getting members for ovm manager "+ovmTargetName, e);
    }finally{
      JDBCUtil.close(stmt, rs);
    }
    
    return returnBean;
  }

  /**
   * Simply set the fetched attributes to the target.
   * @param rs
   * @param vtt
   * @throws SQLException
   */
  private void setTargetAttributes(ResultSet rs, VTTargetSummaryImpl vtt) throws SQLException{
    // Expects every column named here in the current row. All five queries select them, using null
    // placeholders where a level has no value; a missing column would make getString throw
    // SQLException, which the loaders log.
    vtt.setDpmEnabled(rs.getString("dpm_enabled"));
    vtt.setDrsEnabled(rs.getString("drs_enabled"));
    vtt.setGvmServerType(rs.getString("gvm_server_type"));
    vtt.setHostName(rs.getString("host_name"));
    vtt.setOwner(rs.getString("owner"));
    vtt.setOsName(rs.getString("os_name"));
    // The queries compute is_ssa_gvm with decode only for guests: 1 when the linked request came
    // from SSA, otherwise 0. Other levels select null, which passes through unchanged. Example: 1
    // becomes Y, 0 becomes N, null stays null.
    String isSSAGvm = rs.getString("is_ssa_gvm");
    if(isSSAGvm!=null) {
      if(isSSAGvm.equals("1"))
        isSSAGvm = YES_FLAG;
      else
        isSSAGvm = NO_FLAG;
    }
    vtt.setIsSSAGvm(isSSAGvm);
    String cpuUtil = rs.getString("cpu_util");
    // Numeric columns are read as strings and converted to oracle.jbo.domain.Number, with SQL null
    // kept as null and not turned into zero.
    vtt.setCpuUtil(cpuUtil == null ? null : new Number(cpuUtil));
    String diskUtil = rs.getString("disk_util");
    vtt.setDiskUtil(diskUtil == null ? null : new Number(diskUtil));
    String memoryUtil = rs.getString("memory_util");
    vtt.setMemoryUtil(memoryUtil == null ? null : new Number(memoryUtil));
    String totCpu = rs.getString("tot_cpu");
    vtt.setTotCpu(totCpu == null ? null : new Number(totCpu));
    String totNic = rs.getString("tot_nic");
    vtt.setTotNic(totNic == null ? null : new Number(totNic));
    String totalMemory = rs.getString("total_memory");
    vtt.setTotalMemory(totalMemory == null ? null : new Number(totalMemory));
    String totalStorage = rs.getString("total_storage");
    vtt.setTotalStorage(totalStorage == null ? null : new Number(totalStorage));
    String gvmState = rs.getString("gvm_state");
    // Only guest rows select gvm_state. Elsewhere it is null, and the platform state is left null
    // instead of being mapped through VTTargetStatus.
    vtt.setVtPlatformState(gvmState == null ? null : VTTargetStatus.getTargetStatus(gvmState));
    String isExalogic = rs.getString("is_exalogic");
    // Any value other than true, ignoring case, sets false, and so does null.
    vtt.setIsExalogic("true".equalsIgnoreCase(isExalogic));
    // Only guest branches select TAGS and IP_ADDRESS; every other level passes null.
    vtt.setTags(rs.getString("TAGS"));
    vtt.setIpAddress(rs.getString("IP_ADDRESS"));
  }

  /**
   * Get members for zone - fetch VSPs, VSs and VMs.
   * @param zoneTargetName
   * @param zoneTargetType
   * @return VTMemberRegionBean
   */
private VTMemberRegionBean getZoneMembers(String zoneTargetName, String zoneTargetType){
    // Zone rows are not selected by ZONE_MEMBERS_QUERY, so pools in the zone, and any server or
    // guest whose nearest ancestor guid is the zone's, become top-level entries.
    VTMemberRegionBean returnBean = new VTMemberRegionBean();
    long nTargets = 0l;

    String query = ZONE_MEMBERS_QUERY;
    
    List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
    Map<String,VTTargetSummaryImpl> targetsGuidMap = new HashMap<String,VTTargetSummaryImpl>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      // each bind value represents targetname and target type.
      stmt.setString(1, zoneTargetName);
      // Three UNION ALL branches each filter on the zone's name and type, hence three pairs of
      // binds in this order.
      stmt.setString(2, zoneTargetType);
      stmt.setString(3, zoneTargetName);
      stmt.setString(4, zoneTargetType);
      stmt.setString(5, zoneTargetName);
      stmt.setString(6, zoneTargetType);
      rs = stmt.executeQuery();
      if(rs == null){
        m_log.severe("Failed to query zone's members. zone target name=" + zoneTargetName);
        return returnBean;
      }
        String targetName = null;
        String targetType = null;
        String targetGuid = null;
        String targetStatus = null;
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;
        String vsTargetGuid = null;
        String vspTargetGuid = null;
        String zoneTargetGuid = null;

        while(rs.next()) {
          targetName = rs.getString("target_name");
          targetType = rs.getString("target_type");
          targetGuid = rs.getString("target_guid");
          targetStatus = rs.getString("status");
          vsTargetGuid = rs.getString("pvs_target_guid");
          vspTargetGuid = rs.getString("pvsp_target_guid");
          zoneTargetGuid = rs.getString("pzone_target_guid");
          nTargets+=1;
          
          // Manager guids are not read here, because ZONE_MEMBERS_QUERY selects no manager
          // columns; the zone is the farthest ancestor considered.
          if(vsTargetGuid != null) {
            parentTargetName = rs.getString("pvs_target_name");
            parentTargetType = rs.getString("pvs_target_type");
            parentTargetGuid = rs.getString("pvs_target_guid");
          }else if(vspTargetGuid != null) {
            parentTargetName = rs.getString("pvsp_target_name");
            parentTargetType = rs.getString("pvsp_target_type");
            parentTargetGuid = rs.getString("pvsp_target_guid");
          }else if(zoneTargetGuid != null) {
            parentTargetName = rs.getString("pzone_target_name");
            parentTargetType = rs.getString("pzone_target_type");
            parentTargetGuid = rs.getString("pzone_target_guid");
          }else{
              // Rows lacking a server, pool and zone guid are not placed in the tree.
              continue;
          }
          VTTargetSummaryImpl vtt = new VTTargetSummaryImpl(targetName, targetType, targetGuid, targetStatus);
          // Set the other attributres
          setTargetAttributes(rs, vtt);
          
          VTTargetSummaryImpl parentTarget = null;
          if(parentTargetGuid != null){
            parentTarget = targetsGuidMap.get(parentTargetGuid);
          }
          // attach to an already fetched parent, otherwise keep at the top level
          if(parentTarget != null) {
            List<VTTarget> childTarget = parentTarget.getChildTarget();
            childTarget.add(vtt);
            vtt.setParentTarget(parentTarget);
          } else {
            allVtTargets.add(vtt);
          }
          // remember the target so that its children can find it
          targetsGuidMap.put(targetGuid, vtt);
        }
        returnBean.setTargetList(allVtTargets);
        returnBean.setNoOfTotalTargets(nTargets);
    } catch (Exception e) {
      m_log.severe("An exception occurred while getting members for zone target "+zoneTargetName, e);
    }finally{
      JDBCUtil.close(stmt, rs);
    }
    
    return returnBean;
  }
 
/**
 * Get members for vsp - VSs and VMs
 * @param vspTargetName
 * @param vspTargetType
 * @return VTMemberRegionBean
 */
private VTMemberRegionBean getVSPMembers(String vspTargetName, String vspTargetType){
    // Pool rows are not returned by VSP_MEMBERS_QUERY, so servers in the pool, and guests whose
    // only ancestor guid is the pool, sit at the top level. Guests with a server guid nest under
    // that server.
    VTMemberRegionBean returnBean = new VTMemberRegionBean();
    long nTargets = 0l;

    String query = VSP_MEMBERS_QUERY;
    
    List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
    Map<String,VTTargetSummaryImpl> targetsGuidMap = new HashMap<String,VTTargetSummaryImpl>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      // each bind value represents targetname and target type.
      stmt.setString(1, vspTargetName);
      // Two branches, servers then guests, each filtered by the pool's name and type.
      stmt.setString(2, vspTargetType);
      stmt.setString(3, vspTargetName);
      stmt.setString(4, vspTargetType);
      rs = stmt.executeQuery();
      if(rs == null){
        m_log.severe("Failed to query vsp's members. vsp target name=" + vspTargetName);
        return returnBean;
      }
        String targetName = null;
        String targetType = null;
        String targetGuid = null;
        String targetStatus = null;
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;
        String vsTargetGuid = null;
        String vspTargetGuid = null;

        while(rs.next()) {
          targetName = rs.getString("target_name");
          targetType = rs.getString("target_type");
          targetGuid = rs.getString("target_guid");
          targetStatus = rs.getString("status");
          vsTargetGuid = rs.getString("pvs_target_guid");
          vspTargetGuid = rs.getString("pvsp_target_guid");
          nTargets+=1;
          
          // A guest row with PVS_TARGET_GUID set is nested under its server, which was read
          // earlier because servers carry sequence 4 and guests 5.
          if(vsTargetGuid != null) {
            parentTargetName = rs.getString("pvs_target_name");
            parentTargetType = rs.getString("pvs_target_type");
            parentTargetGuid = rs.getString("pvs_target_guid");
          }else if(vspTargetGuid != null) {
            parentTargetName = rs.getString("pvsp_target_name");
            parentTargetType = rs.getString("pvsp_target_type");
            parentTargetGuid = rs.getString("pvsp_target_guid");
          }else{
              // A row with neither a server nor a pool guid is dropped from the tree after being
              // counted.
              continue;
          }
          VTTargetSummaryImpl vtt = new VTTargetSummaryImpl(targetName, targetType, targetGuid, targetStatus);
          // Set the other attributres
          setTargetAttributes(rs, vtt);
          
          VTTargetSummaryImpl parentTarget = null;
          if(parentTargetGuid != null){
            parentTarget = targetsGuidMap.get(parentTargetGuid);
          }
          // attach to an already fetched parent, otherwise keep at the top level
          if(parentTarget != null) {
            List<VTTarget> childTarget = parentTarget.getChildTarget();
            childTarget.add(vtt);
            vtt.setParentTarget(parentTarget);
          } else {
            allVtTargets.add(vtt);
          }
          // remember the target so that its children can find it
          targetsGuidMap.put(targetGuid, vtt);
        }
        returnBean.setTargetList(allVtTargets);
        returnBean.setNoOfTotalTargets(nTargets);
    } catch (Exception e) {
      m_log.severe("An exception occurred while getting the members for vsp target:"+vspTargetName, e);
    }finally{
      JDBCUtil.close(stmt, rs);
    }
    
    return returnBean;
  }

/**
 * Get members for vs
 * @param vsTargetName
 * @param vsTargetType
 * @return VTMemberRegionBean
 */
private VTMemberRegionBean getVSMembers(String vsTargetName, String vsTargetType){
    // VS_MEMBERS_QUERY returns only guests of the given server and never the server row. Every
    // parent lookup below therefore misses, and the result is a flat, name-ordered list of guests.
    VTMemberRegionBean returnBean = new VTMemberRegionBean();
    long nTargets = 0l;

    String query = VS_MEMBERS_QUERY;
    
    List<VTTarget> allVtTargets = new ArrayList<VTTarget>();
    Map<String,VTTargetSummaryImpl> targetsGuidMap = new HashMap<String,VTTargetSummaryImpl>();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      // each bind value represents targetname and target type.
      stmt.setString(1, vsTargetName);
      // One branch, so a single name/type pair is bound.
      stmt.setString(2, vsTargetType);
      rs = stmt.executeQuery();
      if(rs == null){
        m_log.severe("Failed to query vs's members. vs target name=" + vsTargetName);
        return returnBean;
      }
        String targetName = null;
        String targetType = null;
        String targetGuid = null;
        String targetStatus = null;
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;
        String vsTargetGuid = null;

        while(rs.next()) {
          targetName = rs.getString("target_name");
          targetType = rs.getString("target_type");
          targetGuid = rs.getString("target_guid");
          targetStatus = rs.getString("status");
          vsTargetGuid = rs.getString("pvs_target_guid");
          nTargets+=1;
          
          // The query's filter is on the server's name and type, not its guid, so a row whose
          // PVS_TARGET_GUID is null is still possible, and it is dropped here.
          if(vsTargetGuid != null) {
            parentTargetName = rs.getString("pvs_target_name");
            parentTargetType = rs.getString("pvs_target_type");
            parentTargetGuid = rs.getString("pvs_target_guid");
          }else{
              continue;
          }
          VTTargetSummaryImpl vtt = new VTTargetSummaryImpl(targetName, targetType, targetGuid, targetStatus);
          // Set the other attributres
          setTargetAttributes(rs, vtt);
          
          VTTargetSummaryImpl parentTarget = null;
          if(parentTargetGuid != null){
            parentTarget = targetsGuidMap.get(parentTargetGuid);
          }
          // attach to an already fetched parent, otherwise keep at the top level
          if(parentTarget != null) {
            List<VTTarget> childTarget = parentTarget.getChildTarget();
            childTarget.add(vtt);
            vtt.setParentTarget(parentTarget);
          } else {
            // With no server row in the map, guests end up here and keep a null parent.
            allVtTargets.add(vtt);
          }
          // remember the target so that its children can find it
          targetsGuidMap.put(targetGuid, vtt);
        }
        returnBean.setTargetList(allVtTargets);
        returnBean.setNoOfTotalTargets(nTargets);
    } catch (Exception e) {
      m_log.severe("An exception occurred while getting the members for vs target:"+vsTargetName, e);
    }finally{
      JDBCUtil.close(stmt, rs);
    }
    
    return returnBean;
  }
  
  /**
   * Each call fetches the connection from the current EMExecutionContext. This class never closes
   * it, leaving its lifetime to that context.
   */
  private Connection getConnection() throws SQLException {
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  
  /**
   * Five UNION ALL branches, one per level, each padded with nulls so all share the same columns.
   * TARGET_SEQUENCE numbers the levels 1 to 5, and the outer ORDER BY puts ancestors first, then
   * sorts by name within a level. Level 1 outer-joins the is_exalogic instance property using
   * Oracle's (+) syntax, so targets lacking it still appear with null. Level 5 outer-joins the
   * RequestId property to VT_REQUEST, and decode yields 1 only when REQUESTING_APPLICATION is SSA,
   * else 0.
   */
  private static final String CLOUD_MEMBERS_QUERY = " select * from (" + 
  "select 1 as TARGET_SEQUENCE, g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, "+ 
  "null as HOST_NAME, null as OS_NAME," + 
  " null as MEMORY_UTIL, null as TOTAL_MEMORY, null as TOTAL_STORAGE," + 
  " null as CPU_UTIL, null as TOT_CPU, null as TOT_NIC, null as DISK_UTIL," + 
  " null as GVM_SERVER_TYPE, null as OWNER, "+
  " null as DRS_ENABLED, null as DPM_ENABLED," +
  " null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, "+
  " null as PVSP_TARGET_GUID, null as PVSP_TARGET_NAME, null as PVSP_TARGET_TYPE, "+
  " null as PZONE_TARGET_GUID, null as PZONE_TARGET_NAME, null as PZONE_TARGET_TYPE, "+
  " null as POVM_MANAGER_TARGET_GUID, null as POVM_MANAGER_TARGET_NAME, null as POVM_MANAGER_TARGET_TYPE, "+      
  " g.STATUS, null as GVM_STATE, null as IS_SSA_GVM," +
  " exalogic.property_value IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +  
  " from VT_OVM_MANAGER_FLAT_ASSOC g, MGMT_TARGET_PROPERTIES exalogic "+
  " where g.target_guid = exalogic.target_guid (+) and exalogic.property_type (+) = \'INSTANCE\' and "+
  " exalogic.property_name (+) = \'is_exalogic\'"+   
  " union all "+
  " select 2 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, null, null, null, null, null, null, "+
  " PARENT_TARGET_GUID, PARENT_TARGET_NAME, PARENT_TARGET_TYPE, STATUS, null, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +
  " from VT_ZONE_OVM_MANAGER_DATA_ASSOC " +
  " union all "+
  " select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, null, null, null, PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, STATUS, null, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +
  " from VT_VSP_FLAT_DATA_ASSOC " +
  " union all "+
  " select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, STATUS, null, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +
  " from VT_VS_FLAT_DATA_ASSOC " +
  " union all "+
  " select 5 as TARGET_SEQUENCE, g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, g.HOST_NAME,g.OS_NAME,"+
  " g.MEMORY_UTIL,g.TOTAL_MEMORY,g.TOTAL_STORAGE,g.CPU_UTIL,g.TOT_CPU,g.TOT_NIC,g.DISK_UTIL,g.GVM_SERVER_TYPE,g.OWNER,g.DRS_ENABLED,g.DPM_ENABLED,"+ 
  " g.PVS_TARGET_GUID, g.PVS_TARGET_NAME, g.PVS_TARGET_TYPE , g.PVSP_TARGET_GUID, g.PVSP_TARGET_NAME, g.PVSP_TARGET_TYPE, "+
  " g.PZONE_TARGET_GUID, g.PZONE_TARGET_NAME, g.PZONE_TARGET_TYPE, "+
  " g.POVM_MANAGER_TARGET_GUID, g.POVM_MANAGER_TARGET_NAME, g.POVM_MANAGER_TARGET_TYPE, "+ 
  " g.STATUS , g.GVM_STATE, decode(rs.REQUESTING_APPLICATION,'SSA',1,0) as IS_SSA_GVM, g.IS_EXALOGIC, g.TAGS as TAGS, g.IP_ADDRESS as IP_ADDRESS " + 
  " from VT_GVM_FLAT_DATA_ASSOC g," + 
  "MGMT_TARGET_PROPERTIES req_prop " + 
  ",VT_REQUEST rs" + 
  " where g.target_guid = req_prop.target_guid(+)" + 
  " and req_prop.property_name (+) = \'RequestId\'" + 
  " and req_prop.property_type (+)= \'INSTANCE\'" + 
  " and req_prop.property_value = rs.REQUEST_ID (+) " +
  " ) " +
  " order by TARGET_SEQUENCE, TARGET_NAME ";

  /**
   * Covers levels 2 to 5 only, each filtered by the manager's name and type through its own
   * placeholder pair. Level 2 renames PARENT_TARGET_* to the POVM_MANAGER_* columns that
   * getOVMMembers reads.
   */
  private static final String OVM_MEMBERS_QUERY = " select * from (" + 
  " select 2 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, " +
  " null as PVSP_TARGET_GUID, null as PVSP_TARGET_NAME, null as PVSP_TARGET_TYPE, "+
  " null as PZONE_TARGET_GUID, null as PZONE_TARGET_NAME, null as PZONE_TARGET_TYPE, "+
  " PARENT_TARGET_GUID as POVM_MANAGER_TARGET_GUID, PARENT_TARGET_NAME as POVM_MANAGER_TARGET_NAME, PARENT_TARGET_TYPE as POVM_MANAGER_TARGET_TYPE, " +
  " STATUS, null as GVM_STATE, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS" +
  " from VT_ZONE_OVM_MANAGER_DATA_ASSOC " +
  " where PARENT_TARGET_NAME = ? and PARENT_TARGET_TYPE = ? " +
  " union all "+
  " select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, null, null, null, PZONE_TARGET_GUID, PZONE_TARGET_NAME, " + 
  " PZONE_TARGET_TYPE, POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, " +
  " POVM_MANAGER_TARGET_TYPE, STATUS, null, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS" +
  " from VT_VSP_FLAT_DATA_ASSOC " +
  " where POVM_MANAGER_TARGET_NAME = ? and POVM_MANAGER_TARGET_TYPE = ? " +
  " union all "+
  " select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, POVM_MANAGER_TARGET_GUID, POVM_MANAGER_TARGET_NAME, POVM_MANAGER_TARGET_TYPE, STATUS, null, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +
  " from VT_VS_FLAT_DATA_ASSOC " +
  " where POVM_MANAGER_TARGET_NAME = ? and POVM_MANAGER_TARGET_TYPE = ? " +
  " union all "+
  " select 5 as TARGET_SEQUENCE, g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, g.HOST_NAME,g.OS_NAME,"+
  " g.MEMORY_UTIL,g.TOTAL_MEMORY,g.TOTAL_STORAGE,g.CPU_UTIL,g.TOT_CPU,g.TOT_NIC,g.DISK_UTIL,g.GVM_SERVER_TYPE,g.OWNER,g.DRS_ENABLED,g.DPM_ENABLED,"+
  " g.PVS_TARGET_GUID, g.PVS_TARGET_NAME, g.PVS_TARGET_TYPE , g.PVSP_TARGET_GUID, g.PVSP_TARGET_NAME, g.PVSP_TARGET_TYPE, " +
  " g.PZONE_TARGET_GUID, g.PZONE_TARGET_NAME, g.PZONE_TARGET_TYPE, "+
  " g.POVM_MANAGER_TARGET_GUID, g.POVM_MANAGER_TARGET_NAME, g.POVM_MANAGER_TARGET_TYPE, "+ 
  " g.STATUS, g.GVM_STATE, decode(rs.REQUESTING_APPLICATION,'SSA',1,0) as IS_SSA_GVM, g.IS_EXALOGIC, g.TAGS as TAGS, g.IP_ADDRESS as IP_ADDRESS" + 
  " from VT_GVM_FLAT_DATA_ASSOC g," + 
  "MGMT_TARGET_PROPERTIES req_prop " + 
  ",VT_REQUEST rs" + 
  " where g.target_guid = req_prop.target_guid(+)" + 
  " and req_prop.property_name (+) = \'RequestId\'" + 
  " and req_prop.property_type (+)= \'INSTANCE\'" + 
  " and req_prop.property_value = rs.REQUEST_ID (+) " +
  " and POVM_MANAGER_TARGET_NAME = ? and POVM_MANAGER_TARGET_TYPE = ? " +
  " ) " +
  " order by TARGET_SEQUENCE, TARGET_NAME ";

  /**
   * Levels 3 to 5 filtered by zone. This query has no POVM_MANAGER columns, so its column list
   * differs from the cloud and manager queries, and getZoneMembers must not read them.
   */
  private static final String ZONE_MEMBERS_QUERY = " select * from (" + 
  " select 3 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, " +
  " null as PVSP_TARGET_GUID, null as PVSP_TARGET_NAME, null as PVSP_TARGET_TYPE, "+
  " PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, " + 
  " STATUS, null as GVM_STATE, null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS" +
  " from VT_VSP_FLAT_DATA_ASSOC " +
  " where PZONE_TARGET_NAME = ? and PZONE_TARGET_TYPE =  ? " +
  " union all "+
  " select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null, null, null, PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, PZONE_TARGET_GUID, PZONE_TARGET_NAME, PZONE_TARGET_TYPE, STATUS, null, " +
  " null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS " +
  " from VT_VS_FLAT_DATA_ASSOC " +
  " where PZONE_TARGET_NAME = ? and PZONE_TARGET_TYPE =  ? " +
  " union all "+
  " select 5 as TARGET_SEQUENCE, g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, g.HOST_NAME,g.OS_NAME,"+
  " g.MEMORY_UTIL,g.TOTAL_MEMORY,g.TOTAL_STORAGE,g.CPU_UTIL,g.TOT_CPU,g.TOT_NIC,g.DISK_UTIL,g.GVM_SERVER_TYPE,g.OWNER,g.DRS_ENABLED,g.DPM_ENABLED,"+
  " g.PVS_TARGET_GUID, g.PVS_TARGET_NAME, g.PVS_TARGET_TYPE , g.PVSP_TARGET_GUID, g.PVSP_TARGET_NAME, g.PVSP_TARGET_TYPE, " +
  " g.PZONE_TARGET_GUID, g.PZONE_TARGET_NAME, g.PZONE_TARGET_TYPE, "+
  " g.STATUS, g.GVM_STATE, decode(rs.REQUESTING_APPLICATION,'SSA',1,0) as IS_SSA_GVM, g.IS_EXALOGIC, g.TAGS as TAGS, g.IP_ADDRESS as IP_ADDRESS" + 
  " from VT_GVM_FLAT_DATA_ASSOC g," + 
  "MGMT_TARGET_PROPERTIES req_prop " + 
  ",VT_REQUEST rs" + 
  " where g.target_guid = req_prop.target_guid(+)" + 
  " and req_prop.property_name (+) = \'RequestId\'" + 
  " and req_prop.property_type (+)= \'INSTANCE\'" + 
  " and req_prop.property_value = rs.REQUEST_ID (+) " +
  " and PZONE_TARGET_NAME = ? and PZONE_TARGET_TYPE =  ? " +
  " ) " +
  " order by TARGET_SEQUENCE, TARGET_NAME ";
  
  /**
   * Levels 4 and 5 filtered by pool. Its parent columns stop at the pool's guid, name and type,
   * which is all getVSPMembers reads.
   */
  private static final String VSP_MEMBERS_QUERY = " select * from (" + 
  " select 4 as TARGET_SEQUENCE, TARGET_GUID, TARGET_NAME, TARGET_TYPE, HOST_NAME,OS_NAME,"+
  " MEMORY_UTIL,TOTAL_MEMORY,TOTAL_STORAGE,CPU_UTIL,TOT_CPU,TOT_NIC,DISK_UTIL,GVM_SERVER_TYPE,OWNER,DRS_ENABLED,DPM_ENABLED," +
  " null as PVS_TARGET_GUID, null as PVS_TARGET_NAME, null as PVS_TARGET_TYPE, PVSP_TARGET_GUID, PVSP_TARGET_NAME, PVSP_TARGET_TYPE, STATUS, " +
  " null as GVM_STATE,  null as IS_SSA_GVM, IS_EXALOGIC, null as TAGS, null as IP_ADDRESS" + 
  " from VT_VS_FLAT_DATA_ASSOC " +
  " where PVSP_TARGET_NAME = ? and PVSP_TARGET_TYPE = ? " +
  " union all "+
  " select 5 as TARGET_SEQUENCE, g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, g.HOST_NAME,g.OS_NAME,"+
  " g.MEMORY_UTIL,g.TOTAL_MEMORY,g.TOTAL_STORAGE,g.CPU_UTIL,g.TOT_CPU,g.TOT_NIC,g.DISK_UTIL,g.GVM_SERVER_TYPE,g.OWNER,g.DRS_ENABLED,g.DPM_ENABLED,"+
  " g.PVS_TARGET_GUID, g.PVS_TARGET_NAME, g.PVS_TARGET_TYPE , g.PVSP_TARGET_GUID, g.PVSP_TARGET_NAME, g.PVSP_TARGET_TYPE, "+
  " g.STATUS, g.GVM_STATE, decode(rs.REQUESTING_APPLICATION,'SSA',1,0) as IS_SSA_GVM, g.IS_EXALOGIC, g.TAGS as TAGS, g.IP_ADDRESS as IP_ADDRESS" + 
  " from VT_GVM_FLAT_DATA_ASSOC g," + 
  "MGMT_TARGET_PROPERTIES req_prop " + 
  ",VT_REQUEST rs" + 
  " where g.target_guid = req_prop.target_guid(+)" + 
  " and req_prop.property_name (+) = \'RequestId\'" + 
  " and req_prop.property_type (+)= \'INSTANCE\'" + 
  " and req_prop.property_value = rs.REQUEST_ID (+) " +
  " and PVSP_TARGET_NAME = ? and PVSP_TARGET_TYPE = ? " +
  " ) " +
  " order by TARGET_SEQUENCE, TARGET_NAME ";

  /**
   * A single guest select with no TARGET_SEQUENCE, ordered only by name; its parent columns are
   * limited to the server's guid, name and type.
   */
  private static final String VS_MEMBERS_QUERY = " select g.TARGET_GUID, g.TARGET_NAME, g.TARGET_TYPE, g.HOST_NAME,g.OS_NAME,"+
  " g.MEMORY_UTIL,g.TOTAL_MEMORY,g.TOTAL_STORAGE,g.CPU_UTIL,g.TOT_CPU,g.TOT_NIC,g.DISK_UTIL,g.GVM_SERVER_TYPE,g.OWNER,g.DRS_ENABLED,g.DPM_ENABLED,"+
  " g.PVS_TARGET_GUID, g.PVS_TARGET_NAME, g.PVS_TARGET_TYPE, "+
  " g.STATUS,g.GVM_STATE, decode(rs.REQUESTING_APPLICATION,'SSA',1,0) as IS_SSA_GVM, g.IS_EXALOGIC, g.TAGS as TAGS, g.IP_ADDRESS as IP_ADDRESS" + 
  " from VT_GVM_FLAT_DATA_ASSOC g," + 
  "MGMT_TARGET_PROPERTIES req_prop " + 
  ",VT_REQUEST rs" + 
  " where g.target_guid = req_prop.target_guid(+)" + 
  " and req_prop.property_name (+) = \'RequestId\'" + 
  " and req_prop.property_type (+)= \'INSTANCE\'" + 
  " and req_prop.property_value = rs.REQUEST_ID (+) " +
  " and  PVS_TARGET_NAME = ? and PVS_TARGET_TYPE = ? " +
  " order by TARGET_NAME ";
}
