/*
 * Deletes named or identified rows belonging to one OVM Manager from the table that matches a
 * given object kind. executeVTCommand needs the manager GUID and the object type, and uses the
 * type to pick both the job parameter holding the item list and a DELETE statement prefix ending
 * in "IN ". An empty or missing list ends the job without touching the database. Otherwise delete
 * hands the prefix, the GUID and the items to SqlHelper. Repositories and repository elements are
 * matched by name, while storage servers and networks are matched by UUID.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class DeleteNonTargetItemsCmd extends AbstractVTCommand{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		try{
			//get the ovm_mgr_guid
			String paramOvmMgrGuid = (String) cmdParams.get("ovm_mgr_guid");
			
			if(paramOvmMgrGuid==null){
				writeError("OVM Manager Guid cannot be null");
				LOGGER.error("OVM Manager Guid cannot be null");
				return new int[]{4,2};
			}
			
			//Get the "delete object type" from the command
			String paramDeleteObjectType = (String) cmdParams.get(SyncConstants.PARAM_DELETE_OBJECT_TYPE);
			
			if(paramDeleteObjectType == null){
				writeError("Delete object type cannot be null");
				LOGGER.error("Delete object type cannot be null");
				return new int[]{4,2};
			}
			
			// Get the list of items to delete, list type depend on the object type to delete
			String[] output = new String[1];
			String[] paramItemList = null;
            String sql = null;
			// Each branch sets both the item list and its SQL together, so the statement always
			// matches the list it is given.
			if (paramDeleteObjectType.equals(SyncConstants.REPOSITORY_TYPE)){
				paramItemList = CommandHelper.getStringArrayParam(cmdParams, SyncConstants.PARAM_DELETE_REPOSITORY_NAME_LIST,output);
				
				// If no repository item, do nothing
				if (paramItemList == null || paramItemList.length == 0){
					writeOutput("No Repository item to delete");
					return new int[]{5,0};
				}
                sql = DELETE_REPOSITORY_SQL;
                
			} else if (paramDeleteObjectType.equals(SyncConstants.REPOSITORY_ELEMENT_TYPE)){
				paramItemList = CommandHelper.getStringArrayParam(cmdParams, SyncConstants.PARAM_DELETE_REPOSITORY_ELEMENT_NAME_LIST,output);
				
				// If no repository element item to delete, do nothing
				if (paramItemList == null || paramItemList.length == 0){
					writeOutput("No Repository element item to delete");
					return new int[]{5,0};
				}
                sql = DELETE_REPOSITORY_ELEMENT_SQL;
				
			} else if (paramDeleteObjectType.equals(SyncConstants.STORAGE_TYPE)){
				paramItemList = CommandHelper.getStringArrayParam(cmdParams, SyncConstants.PARAM_DELETE_STORAGE_UUID_LIST,output);
				
				// If no storage server item to delete, do nothing
				if (paramItemList == null || paramItemList.length == 0){
					writeOutput("No Storage server item to delete");
					return new int[]{5,0};
				}
                sql = DELETE_STORAGE_SQL;
                
			} else if (paramDeleteObjectType.equals(SyncConstants.NETWORK_TYPE)){
				paramItemList = CommandHelper.getStringArrayParam(cmdParams, SyncConstants.PARAM_DELETE_NETWORK_UUID_LIST,output);
				
				// If no network item to delete, do nothing
				if (paramItemList == null || paramItemList.length == 0){
					writeOutput("No Network item to delete");
					return new int[]{5,0};
				}
                sql = DELETE_NETWORK_SQL;
                
			} else {
				// An unknown type has no statement or list, so the job ends with an error.
				writeError("Unknown type");
				LOGGER.error("Unkown type");
				return new int[]{4,2};
			}
			
            // Reached only with a non-empty list and a chosen statement, because every other path
            // has already returned.
            delete(sql, paramOvmMgrGuid, paramItemList);
			return new int[]{5,0};
		} catch (Exception e){
			// This also catches the wrapped exception from delete. In that case writeError runs
			// twice: once with the database message and once with the wrapper's message.
			writeError(e.getMessage());
			LOGGER.error("Error deleting non target.",e);
			return new int[]{4,1};
		}
	}
	
    /**
     * These statics are used only by executeVTCommand. Java initializes them when the class loads,
     * so their position after the method does not matter.
     */
    private static String DELETE_REPOSITORY_SQL = "DELETE FROM VT_IMPORTED_COMPONENTS WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) AND " +
        "STORAGE_REPOSITORY_NAME IN ";
  private static String DELETE_REPOSITORY_ELEMENT_SQL = "DELETE FROM VT_IMPORTED_COMPONENTS WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) AND " +
        "REPOSITORY_ELEMENT_NAME IN ";
    private static String DELETE_NETWORK_SQL = "DELETE FROM VT_NETWORK_QOS_MAPPING WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) AND " +
        "NETWORK_UUID IN ";
    private static String DELETE_STORAGE_SQL = "DELETE FROM VT_STORAGE_QOS_MAPPING WHERE OVM_MANAGER_TARGET_GUID=HEXTORAW(?) AND " +
        "STORAGE_SERVER_UUID IN ";
  	

    /**
     * The manager GUID goes first in strParams to fill the HEXTORAW placeholder, and the items are
     * passed as a fixed-size list view of the array with a block size of 500.
     */
    void delete(String sql, String ovmMgrGuid, String[] paramItemList) throws Exception {
	  
      try {
        List<String> strParams = new ArrayList<String>();
        strParams.add(ovmMgrGuid);
        int BLOCK_SIZE = 500;
        SqlHelper.splitAndExecuteUpdate(getConnection(), sql, strParams, 
                                    Arrays.asList(paramItemList), BLOCK_SIZE);
	  	  	  
      } catch (Exception e){
        // The original message is written here before the error is wrapped, so the job output
        // shows the underlying cause as well as the generic text.
        writeError(e.getMessage());
        throw new Exception("Error getting targets.",e);
      }
	}
}
