/*
 * Removes repository rows for OVM objects of one kind (repositories, repository elements, networks
 * or storage servers) that a given OVM Manager no longer reports. executeVTCommand reads the
 * object type, the reported UUID list and the manager target name, and looks up the manager GUID.
 * If the reported list is empty, it deletes every row of that kind for the manager. Otherwise it
 * loads the distinct identifiers already stored, removes the reported ones and deletes whatever is
 * left. Three parallel lookup methods map the type string to a job parameter name, a table and a
 * column, and all SQL is built from those names with the manager GUID bound as a parameter.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CompareAndDeleteNonTargetsCmd extends AbstractVTCommand {

  /**
   * Repository and repository-element rows share one table and differ only in the column that
   * identifies them, which is why the delete-all statement also requires that column to be
   * non-null.
   */
  private static String REPOSITORY_TABLE = "VT_IMPORTED_COMPONENTS";

  private static String REPOSITORY_COL = "STORAGE_REPOSITORY_NAME";

  private static String REPOSITORY_ELEMENT_TABLE = "VT_IMPORTED_COMPONENTS";

  private static String REPOSITORY_ELEMENT_COL = "REPOSITORY_ELEMENT_NAME";

  private static String NETWORK_TABLE = "VT_NETWORK_QOS_MAPPING";

  private static String NETWORK_COL = "NETWORK_UUID";

  private static String STORAGE_TABLE = "VT_STORAGE_QOS_MAPPING";

  private static String STORAGE_COL = "STORAGE_SERVER_UUID";

  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    try {
      //Get the type of ovm object
      String paramOvmObjectType =
          (String) cmdParams.get(SyncConstants.PARAM_OVM_OBJECT_TYPE);

      if (paramOvmObjectType == null) {
        writeOutput("OVM object type cannot be null");
        LOGGER.error("OVM object type cannot be null");
        return new int[] { 4, 2 };
      }


      //Get the ovm object uuids
      String[] output = new String[1];
      // The parameter name comes from the type, so the type check has to run first. A null or
      // empty result is read as OVM reporting nothing of this type.
      String[] paramOvmObjectUuids =
          CommandHelper.getStringArrayParam(cmdParams,
                                            getJobParamName(paramOvmObjectType),
                                            output);

      //Get the ovm manager name
      String paramOvmMgrName = (String) cmdParams.get("targetName");

      if (paramOvmMgrName == null) {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[] { 4, 2 };
      }

      //Get the ovm manager guid
      String ovmMgrGuid =
          VtEntityManagerUtil.getTargetGuid(paramOvmMgrName, "oracle_vm_manager",
                                            getConnection());

      // If no object in list, delete all from EM
      if (paramOvmObjectUuids == null || paramOvmObjectUuids.length == 0) {
        //Delete all objects from EM database of given type
        writeOutput("All the objects of type " + paramOvmObjectType +
                    " will be deleted.");
        // An empty report clears every row of this kind for the manager instead of comparing,
        // because nothing needs to be kept.
        deleteAllEmObjects(paramOvmObjectType, ovmMgrGuid);
        writeOutput("Objects have been deleted successfully.");
        return new int[] { 5, 0 };
      }

      //Get the EM uuid list
      List<String> emUuidList = getEmObjects(paramOvmObjectType, ovmMgrGuid);

      if (emUuidList == null || emUuidList.isEmpty()) {
        //If no object available in EM db, nothing to do
        writeOutput("No object of type " + paramOvmObjectType +
                    " is available in EM repository.");
      } else {
        //Remove existing objects on the received array to get a list to delete
        for (String ovmUuid: paramOvmObjectUuids) {
          // List.remove(Object) drops the first match, and the query uses DISTINCT, so each
          // identifier appears once. Example: stored [a, b, c] and reported [b, d] leave [a, c] to
          // delete; d is not stored, so it is ignored and no row is created for it.
          emUuidList.remove(ovmUuid);
        }
        
        if (emUuidList.isEmpty()) {
          writeOutput("No objects need to be deleted from EM side.");
        } else {
          //Delete all objects from EM database which are in the list
          writeOutput("Number of objects in EM to delete=" +
                      emUuidList.size());
          writeOutput("List of objects to be deleted:");
          printCollection(emUuidList);
          this.deleteEmObjects(emUuidList, paramOvmObjectType, ovmMgrGuid);
          writeOutput("Object has been deleted successfully.");
        }
      }
      return new int[] { 5, 0 };
    } catch (Exception e) {
      // Any failure, including SQL errors from the lookup or the deletes, ends with {4,1}, unlike
      // the {4,2} returned for missing parameters.
      writeError(e);
      LOGGER.error(e.getMessage(), e);
      return new int[] { 4, 1 };
    }

  }


  /**
   * Get list of uuids of ovm objects from repository given object type and ovm manager guid
   */
  private List<String> getEmObjects(String ovmObjectType, String ovmMgrGuid) throws Exception {
    List<String> uuidList = new ArrayList<String>();
    PreparedStatement stmt = null;
    ResultSet resultSet = null;
    Connection conn = getConnection();

    // The table and column come from the type lookups and are concatenated into the SQL. Only the
    // manager GUID is bound, through HEXTORAW, so its hex string is compared as a raw value.
    String GET_OBJECTS_TO_DELETE_SQL = 
            "SELECT DISTINCT "+getColumnName(ovmObjectType)
                    +" FROM "+getTableName(ovmObjectType)+" WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) ";

    try {
      String sql = GET_OBJECTS_TO_DELETE_SQL;
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, ovmMgrGuid);
      resultSet = stmt.executeQuery();
      if (resultSet != null) {
        while (resultSet.next()) {
          String uuid = resultSet.getString(1);
          uuidList.add(uuid);
        }
      }

      return uuidList;
    } finally {
      // Closes the statement and result set on both the normal and the exception path; the
      // connection is not closed here.
      JDBCUtil.close(stmt, resultSet);
    }

  }


  /**
   * Delete all ovm objects from repository for the given object type and manager
   */
  private void deleteAllEmObjects(String ovmObjectType, String ovmMgrGuid) throws Exception {

    PreparedStatement stmt = null;
    Connection conn = getConnection();

    // The IS NOT NULL filter limits the delete to rows of the requested kind, since two kinds
    // share the same table.
    String DELETE_OBJECTS_SQL = "DELETE FROM "+getTableName(ovmObjectType)
                                +" WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) "
                                +" AND "+getColumnName(ovmObjectType)+" IS NOT NULL ";
    try {
      stmt = conn.prepareStatement(DELETE_OBJECTS_SQL);
      stmt.setString(1, ovmMgrGuid);
      stmt.execute();
      // Commits straight after the single DELETE, so the bulk removal is committed before the
      // caller writes its success message.
      conn.commit();
    } finally {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Delete objects identified by given type, uuid and ovm manager.
   */
  private void deleteEmObjects(List<String> deleteUuidList, String ovmObjectType,
                               String ovmMgrGuid) throws Exception {
    
    
    String DELETE_OBJECTS_SQL = "DELETE FROM "+getTableName(ovmObjectType)+
                                " WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) ";
    
    if (deleteUuidList == null || deleteUuidList.isEmpty()) {
      return;
    }

    int BLOCK_SIZE = 500;
    // The statement ends with "IN " so the helper can append the identifier list. The GUID is the
    // first entry of strParams, filling the HEXTORAW placeholder, and 500 is passed as the block
    // size for the UUID list.
    String sql = DELETE_OBJECTS_SQL + " AND " + getColumnName(ovmObjectType) + " IN ";
    List<String> strParams = new ArrayList<String>();
    strParams.add(ovmMgrGuid);
    SqlHelper.splitAndExecuteUpdate(getConnection(), sql, strParams, deleteUuidList, BLOCK_SIZE);

  }
    
    
    /**
     * Get parameter names for the type
     */
    private String getJobParamName(String type) {
        if (SyncConstants.REPOSITORY_TYPE.equals(type)) return SyncConstants.PARAM_REPOSITORY_UUID_LIST;
        if (SyncConstants.REPOSITORY_ELEMENT_TYPE.equals(type)) return SyncConstants.PARAM_REPOSITORY_ELEMENT_UUID_LIST;
        if (SyncConstants.NETWORK_TYPE.equals(type)) return SyncConstants.PARAM_NETWORK_UUID_LIST;
        if (SyncConstants.STORAGE_TYPE.equals(type)) return SyncConstants.PARAM_STORAGE_UUID_LIST;
        // An unrecognized type falls through to a placeholder name here and in the two lookups
        // below; none of the three throws.
        return "PARAM_NONE";
    }
    
    private String getTableName(String type) {
        if (SyncConstants.REPOSITORY_TYPE.equals(type)) return REPOSITORY_TABLE;
        if (SyncConstants.REPOSITORY_ELEMENT_TYPE.equals(type)) return REPOSITORY_ELEMENT_TABLE;
        if (SyncConstants.NETWORK_TYPE.equals(type)) return NETWORK_TABLE;
        if (SyncConstants.STORAGE_TYPE.equals(type)) return STORAGE_TABLE;
        
        return "UNKNOWN_TABLE";
    }

    private String getColumnName(String type) {
        if (SyncConstants.REPOSITORY_TYPE.equals(type)) return REPOSITORY_COL;
        if (SyncConstants.REPOSITORY_ELEMENT_TYPE.equals(type)) return REPOSITORY_ELEMENT_COL;
        if (SyncConstants.NETWORK_TYPE.equals(type)) return NETWORK_COL;
        if (SyncConstants.STORAGE_TYPE.equals(type)) return STORAGE_COL;
        
        return "UNKNOWN_COLUMN";
    }
  
  
    /**
     * Writes each member as its own output line, in iteration order.
     */
    private void printCollection(Collection<String> collection) {
        for (String member: collection) {
            writeOutput(member);
        }
      
    }
}
