/*
 * Looks up, in the EM repository, the members of one OVM Manager that belong to a single sync
 * target type, and publishes their names and UUIDs as job vector parameters. executeVTCommand
 * first rebuilds membersMap and checks the sync target type, manager name and manager type
 * parameters in that order. It then picks the query for the requested type and runs it through
 * getEmTargetsDetailFromRepos, which fills two parallel lists. Those lists are written to job
 * output and published only when they are non-empty. paramOvmMgrName is instance state set during
 * execution and then passed to the query as its bind value.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class GetEmTargetsCmd
  extends AbstractVTCommand
{
  private static final String ZONE_SQL = "SELECT " + 
    "f.member_target_name, " + 
    "f.member_target_type, " + 
    "p.property_value target_uuid " + 
    "FROM " + 
    "mgmt$target_flat_members f, " + 
    "mgmt_target_properties p " + 
    "WHERE " + 
    "f.aggregate_target_name = ? " + 
    "AND f.aggregate_target_type = 'oracle_vm_manager' " + 
    "AND f.member_target_type = 'oracle_vm_zone' " + 
    "AND f.member_target_guid = p.target_guid " + 
    "AND p.property_name='OVMTargetUuid'";
  private static final String VSP_SQL = "SELECT " + 
    "f.member_target_name, " + 
    "f.member_target_type, " + 
    "p.property_value target_uuid " + 
    "FROM " + 
    "mgmt$target_flat_members f, " + 
    "mgmt_target_properties p " + 
    "WHERE " + 
    "f.aggregate_target_name = ? " + 
    "AND f.aggregate_target_type = 'oracle_vm_manager' " + 
    "AND f.member_target_type = 'oracle_vm_server_pool' " + 
    "AND f.member_target_guid = p.target_guid " + 
    "AND p.property_name='OVMTargetUuid'";
  private static final String VS_SQL = "SELECT " + 
    "f.member_target_name, " + 
    "f.member_target_type, " + 
    "p.property_value target_uuid " + 
    "FROM " + 
    "mgmt$target_flat_members f, " + 
    "mgmt_target_properties p " + 
    "WHERE " + 
    "f.aggregate_target_name = ? " + 
    "AND f.aggregate_target_type = 'oracle_vm_manager' " + 
    "AND f.member_target_type = 'oracle_vm_server' " + 
    "AND f.member_target_guid = p.target_guid " + 
    "AND p.property_name='OVMTargetUuid'";
  private static final String GVM_SQL = "SELECT " + 
    "f.member_target_name, " + 
    "f.member_target_type, " + 
    "p.property_value target_uuid " + 
    "FROM " + 
    "mgmt$target_flat_members f, " + 
    "mgmt_target_properties p " + 
    "WHERE " + 
    "f.aggregate_target_name = ? " + 
    "AND f.aggregate_target_type = 'oracle_vm_manager' " + 
    "AND f.member_target_type = 'oracle_vm_guest' " + 
    "AND f.member_target_guid = p.target_guid " + 
    "AND p.property_name='OVMTargetUuid'";
  /**
   * Maps a sync target type (one of the four oracle_vm_* member types) to the SQL that lists that
   * type's members; any other type has no entry.
   */
  Map<String, String> membersMap = new LinkedHashMap();
  protected String paramOvmMgrName = "";
  protected String paramOvmMgrType = "";
  
  /**
   * Runs at the start of every execution; put replaces the value for an existing key, so repeated
   * calls still leave exactly four entries.
   */
  protected void initMembersMap()
  {
    // Each query joins the flattened membership of the named oracle_vm_manager aggregate with its
    // members' properties and returns name, type and the OVMTargetUuid value, one row per member
    // that has that property; members without it are left out.
    this.membersMap.put("oracle_vm_zone", "SELECT f.member_target_name, f.member_target_type, p.property_value target_uuid FROM mgmt$target_flat_members f, mgmt_target_properties p WHERE f.aggregate_target_name = ? AND f.aggregate_target_type = 'oracle_vm_manager' AND f.member_target_type = 'oracle_vm_zone' AND f.member_target_guid = p.target_guid AND p.property_name='OVMTargetUuid'");
    
    this.membersMap.put("oracle_vm_server_pool", "SELECT f.member_target_name, f.member_target_type, p.property_value target_uuid FROM mgmt$target_flat_members f, mgmt_target_properties p WHERE f.aggregate_target_name = ? AND f.aggregate_target_type = 'oracle_vm_manager' AND f.member_target_type = 'oracle_vm_server_pool' AND f.member_target_guid = p.target_guid AND p.property_name='OVMTargetUuid'");
    
    this.membersMap.put("oracle_vm_server", "SELECT f.member_target_name, f.member_target_type, p.property_value target_uuid FROM mgmt$target_flat_members f, mgmt_target_properties p WHERE f.aggregate_target_name = ? AND f.aggregate_target_type = 'oracle_vm_manager' AND f.member_target_type = 'oracle_vm_server' AND f.member_target_guid = p.target_guid AND p.property_name='OVMTargetUuid'");
    
    this.membersMap.put("oracle_vm_guest", "SELECT f.member_target_name, f.member_target_type, p.property_value target_uuid FROM mgmt$target_flat_members f, mgmt_target_properties p WHERE f.aggregate_target_name = ? AND f.aggregate_target_type = 'oracle_vm_manager' AND f.member_target_type = 'oracle_vm_guest' AND f.member_target_guid = p.target_guid AND p.property_name='OVMTargetUuid'");
  }
  
  /**
   * Validation failures return { 4, 2 }, success returns { 5, 0 }, and any exception from the
   * lookup is caught, its message is written to output, and { 4, 1 } is returned.
   */
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    initMembersMap();
    EntityManager entityManager = null;
    Map<String, List<ManageableEntity>> memberEntityMap = null;
    try
    {
      String paramSyncTargetType = (String)cmdParams.get(SyncConstants.PARAM_SYNC_TARGET_TYPE);
      if (paramSyncTargetType == null)
      {
        writeOutput("Sync target type cannot be null");
        LOGGER.error("Sync target type cannot be null");
        return new int[] { 4, 2 };
      }
      // Stored in the field rather than a local, so the bound manager name stays on the instance
      // after execution.
      this.paramOvmMgrName = ((String)cmdParams.get("targetName"));
      if (this.paramOvmMgrName == null)
      {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[] { 4, 2 };
      }
      String paramOvmMgrType = (String)cmdParams.get("targetType");
      if (paramOvmMgrType == null)
      {
        writeOutput("OVM Manager type cannot be null");
        LOGGER.error("OVM Manager type cannot be null");
        return new int[] { 4, 2 };
      }
      // Filled in step by step, so index i in both lists describes the same repository row;
      // consumers of the two job parameters rely on that alignment.
      List<String> emTargetNameList = new ArrayList();
      List<String> emTargetUuidList = new ArrayList();
      getEmTargetsDetailFromRepos(this.membersMap.get(paramSyncTargetType), this.paramOvmMgrName, emTargetNameList, emTargetUuidList);
      
      writeOutput("List of targets of type " + paramSyncTargetType + " fetched from EM repository:");
      // With no matching members, neither vector parameter is added, so later steps find no
      // parameter at all rather than an empty list.
      if ((emTargetNameList == null) || (emTargetNameList.size() == 0))
      {
        writeOutput("No targets of type " + paramSyncTargetType + " available in EM.");
      }
      else
      {
        // For example, a manager with two server pools and type oracle_vm_server_pool prints the
        // heading and then both pool names, and each published list holds two entries.
        for (String targetName : emTargetNameList) {
          writeOutput(targetName);
        }
        addVectorParams(SyncConstants.PARAM_EM_TARGET_NAME_LIST, emTargetNameList);
        addVectorParams(SyncConstants.PARAM_EM_TARGET_UUID_LIST, emTargetUuidList);
      }
      return new int[] { 5, 0 };
    }
    catch (Exception e)
    {
      writeOutput(e.getMessage());
    }
    return new int[] { 4, 1 };
  }
  
  /**
   * Binds ovmMgrName to the single placeholder in sql and appends column 1 (name) and column 3
   * (UUID) of every row to the caller's lists; column 2 is read but not stored. Any SQL error
   * propagates to the caller.
   */
  protected void getEmTargetsDetailFromRepos(String sql, String ovmMgrName, List<String> emTargetNameList, List<String> emTargetUuidList)
    throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet resultSet = null;
    // Obtained before the try block, so a failure here propagates without entering the finally.
    Connection conn = getConnection();
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, ovmMgrName);
      resultSet = stmt.executeQuery();
      if (resultSet != null) {
        while (resultSet.next())
        {
          String targetName = resultSet.getString(1);
          String targetType = resultSet.getString(2);
          String targetUuid = resultSet.getString(3);
          emTargetNameList.add(targetName);
          emTargetUuidList.add(targetUuid);
        }
      }
      return;
    }
    finally
    {
      // Runs whether or not the query succeeded, so the statement and result set are released even
      // when an exception is on its way to executeVTCommand.
      JDBCUtil.close(stmt, resultSet);
    }
  }
}
