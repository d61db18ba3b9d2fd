/*
 * Creates a storage repository on an Oracle VM Manager target, backed by a file system or a
 * storage element, and writes the name of the resulting OVM job to the output. Parameters are
 * checked first, then the agent plugin version is compared. For a file-system repository with no
 * server given and an older plugin, findWorkerServerForCreatingSR queries the repository database
 * for the manager's server members and takes the first one whose UUID resolves. Only then is the
 * repository manager obtained and the OMS write context set, and createRepository receives all
 * collected UUIDs, some possibly null.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateStorageRepositoryCommand extends AbstractVTCommand {
  
  public CreateStorageRepositoryCommand() {
    super();
  }

	@Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    int ret[] = new int[]{5, 0};
    String ovmTarget = (String) cmdParams.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    String name = (String) cmdParams.get("name");
    if (name == null || name.equals("")) {
      writeError("Storage Repository name cannot be null");
      LOGGER.error("Storage Repository name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    String fsUuid = (String) cmdParams.get("filesystem_uuid");
    String seUuid = (String) cmdParams.get("storage_element_uuid");
    String serverUuid = (String) cmdParams.get("server_uuid");
    String serverPoolUuid = (String) cmdParams.get("server_pool_uuid");
    String sharePath  = (String)cmdParams.get("share_path");
    // At least one backing source is required; giving both passes this check, and both are
    // forwarded.
    if ((fsUuid == null || fsUuid.equals("")) && (seUuid == null || seUuid.equals(""))) {
      writeError("Both File System UUID and Storage Element UUID cannot be null");
      LOGGER.error("Both File System UUID and Storage Element UUID cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    // Only the storage element UUID being non-null is tested, so any storage element value in the
    // map, even an empty one, demands a non-empty server pool UUID.
    if ((seUuid != null && (serverPoolUuid == null || serverPoolUuid.equals("")))) {
      writeError("Server Pool UUID cannot be null");
      LOGGER.error("Server Pool UUID cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    String desc = (String) cmdParams.get("description");
    VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    VtStorageRepositoryManager mgr = null;
    // Plugin versions that compare below this value trigger the automatic server choice.
    final String OVM_PLUGIN_VERSION = "12.1.0.5.0";
    int compareAgentVersion = -1;
    // Unlike the other checks, a failed version comparison ends the job with {4, 1} instead of
    // falling back to a default.
    try{
      compareAgentVersion = VtServiceUtil.compareAgentVtPluginVersion(ovmTarget, "oracle_vm_manager", OVM_PLUGIN_VERSION);
    }catch(Exception e){
      writeError("Error occurred while comparing the Agent side VT pluginversion", e);
      LOGGER.error("Error occurred while comparing the Agent side VT plugin version", e);
      return new int[]{4, 1};
    }

    // Example: fsUuid "abc", an empty serverUuid and a comparison result of -1 enter this branch;
    // with a server UUID supplied, or a comparison of zero or more, serverUuid is passed on as
    // given.
    if(null != fsUuid && fsUuid.trim().length() > 0 &&
    		(null == serverUuid || serverUuid.trim().length() == 0) && 
    		compareAgentVersion < 0){
    	//No Virtual Server given and the agent plugin is older: pick a running one for the creation
    	writeOutput("Agent side VT plugin version is lower than " + OVM_PLUGIN_VERSION + ", pick up a suitable Virtual Server automatically for creating the Storage Repository...");
    	try{
    		serverUuid = findWorkerServerForCreatingSR(ovmTarget);
    		if(null == serverUuid || serverUuid.length() == 0){
    			writeError("Failed to find a suitable Virtual Server for creating storage repository");
    			LOGGER.error("Failed to find a suitable Virtual Server for creating storage repository");
    			return new int[]{4, 1};
    		}
    	}catch(Exception e){
    		return new int[]{4, 1};
    	}
    	
    }

    
    // The manager is fetched and the OMS context set in one block, so a failure of either one
    // gives {4, 2}.
    try {
      mgr = factory.getVtStorageRepositoryManager();
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    } catch (Exception e) {
      writeError(e);
      LOGGER.error("getVtStorageRepositoryManager initialization error", e);
      ret = new int[]{4, 2};
      return ret;
    }
    
    try {
      writeOutput("creating repository " + name);
      String ovmJobName = mgr.createRepository(name, desc, fsUuid, seUuid, serverUuid, serverPoolUuid, sharePath);
      writeOutput(ovmJobName);
    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("Error when invoking OVM API", ex);
      ret = new int[]{4, 1};
      return ret;
    }
    
    return ret;
  }
  
  /**
   * Returns the UUID of the first server member of the named manager that passes the availability
   * filter and has a non-empty UUID, or null when the query finds no rows or no lookup gives a
   * UUID. Database and lookup errors are written, logged and rethrown to the caller.
   */
  private String findWorkerServerForCreatingSR(final String ovmManagerName) throws Exception{
  	String rtnVal = null;
  	final String querySQL="SELECT OVM_VS.MEMBER_TARGET_NAME VS_TARGET_NAME"+
	    " FROM MGMT$TARGET_FLAT_MEMBERS OVM_VS, MGMT_CURRENT_AVAILABILITY MCA"+
	    " WHERE OVM_VS.AGGREGATE_TARGET_TYPE='oracle_vm_manager' AND OVM_VS.MEMBER_TARGET_TYPE='oracle_vm_server'"+
	    " AND OVM_VS.AGGREGATE_TARGET_NAME=? AND MCA.CURRENT_STATUS=1 AND MCA.TARGET_GUID=OVM_VS.MEMBER_TARGET_GUID";
  	PreparedStatement stmt = null;
  	ResultSet rs = null;
  	List<String> servsInOvm = new ArrayList<String>();
  	
  	try{
  		// The connection comes from the command base and is not closed here; only the result set
  		// and the statement are closed in the finally block.
  		Connection conn = getConnection();
  		stmt = conn.prepareStatement(querySQL);
  		stmt.setString(1, ovmManagerName);
  		rs = stmt.executeQuery();
  	
  		while(rs.next()){
  			servsInOvm.add(rs.getString(1));
  		}
  	}catch(Exception e){
  		writeError("Error occurred while retrieving all Virtual Servers within the Oracle VM Manager " + ovmManagerName, e);  		
  		LOGGER.error("Error occurred while retrieving all Virtual Servers within the Oracle VM Manager " + ovmManagerName, e);
  		throw e;
  	}finally{
  		JDBCUtil.close(rs);
  		JDBCUtil.close(stmt);
  	}
  	
  	// Rows are tried in query order. A null or empty UUID moves on to the next server, but an
  	// exception from any lookup ends the search.
  	if(servsInOvm.size() > 0){
  		String servUUID = null;
  		for(String serv:servsInOvm){
  			try{
	  			servUUID = VtEntityManagerUtil.getOVMTargetUuid(serv, "oracle_vm_server");
	  			if(null != servUUID && servUUID.length() > 0){
	  				rtnVal = servUUID;
	  				writeOutput("Choose the Virtual Server " + serv + " for creating the storage repository.");
	  				break;
	  			}
  			}catch(Exception e){
	    		writeError("Error occurred while retrieving the UUID for the Virtual Server " + serv, e);  		
	    		LOGGER.error("Error occurred while retrieving the UUID for the Virtual Server " + serv, e);
  				throw e;
  			}
  		}
  	}
  	  	
  	return rtnVal;
  }
  
}
