/*
 * Checks and prepares the registration of an OVM Manager, or its re-registration when editing.
 * After the required parameters are checked, it sets an integration context. It picks the pure web
 * services client or the sync manager client from the agent plug-in version and the manager
 * version, then sets the context again with that choice. It then reads the manager UUID through
 * the sync manager and checks it: against the stored UUID on edit, or against all registered
 * managers on a new registration. The UUID and the Exalogic flag are published as job parameters
 * for later steps.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.SyncConstants;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class InitRegisterOvmManagerCmd extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    try {

      // Each required parameter that is missing returns {4, 2}; only the edit flag is optional.
      String paramOvmMgrName = (String) cmdParams.get("ovm_mgr_name");
      if (paramOvmMgrName == null) {
        writeError("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[] { 4, 2 };
      }

      String paramOvmMgrUrl = (String) cmdParams.get("ovm_mgr_url");
      if (paramOvmMgrUrl == null) {
        writeError("OVM Manager url cannot be null");
        LOGGER.error("OVM Manager url cannot be null");
        return new int[] { 4, 2 };
      }

      String paramOvmMgrConsoleUrl = (String) cmdParams.get("ovm_mgr_console_url");
      if (paramOvmMgrConsoleUrl == null) {
        writeOutput("OVM Manager console url cannot be null");
        LOGGER.error("OVM Manager console url cannot be null");
        return new int[] { 4, 2 };
      }

      String paramOvmMgrUsername = (String) cmdParams.get("ovm_mgr_username");
      if (paramOvmMgrUsername == null) {
        writeError("OVM Manager username cannot be null");
        LOGGER.error("OVM Manager username cannot be null");
        return new int[] { 4, 2 };	
      }

      String paramOvmMgrPassword = (String) cmdParams.get("ovm_mgr_password");
      if (paramOvmMgrPassword == null) {
        writeError("OVM Manager password cannot be null");
        LOGGER.error("OVM Manager password cannot be null");
        return new int[] { 4, 2 };  
      }

      String paramEmdUrl = (String) cmdParams.get("emd_url");
      if (paramEmdUrl == null) {
        writeError("EMD URL cannot be null");
        LOGGER.error("EMD URL cannot be null");
        return new int[] { 4, 2 };  
      }

      String paramEditOvmManager = (String)cmdParams.get("edit_ovm_manager");
      boolean editOvmManager = false;
      if (paramEditOvmManager != null){
        // Anything other than "true" (case ignored) leaves editing off, so a missing flag means a
        // new registration.
        editOvmManager = Boolean.valueOf(paramEditOvmManager);
      }

      setOMSReadContext(paramOvmMgrName, "oracle_vm_manager");

      // The sync manager is looked up once and used for the version, UUID and Exalogic queries,
      // each against whichever context was set last.
      SyncManager syncMgr = (SyncManager)EMOVMIntegrationService.getInstance().getManagerById("SyncManager");

      boolean isForcedVmMgrVersion = false;
      boolean isExalogic = false;
      boolean isSyncOperation = true;

      // Initial context without pure web services, used to query the OVM Manager version
      EMOVMIntegrationContext.setOMSWriteAsyncContext(paramOvmMgrName, "oracle_vm_manager", paramOvmMgrUrl, null, paramOvmMgrUsername, paramOvmMgrPassword, this.getConnection(), this.getCommandManager().getStepId(), 
          isForcedVmMgrVersion, paramEmdUrl, isExalogic, isSyncOperation, paramOvmMgrConsoleUrl, false);

      // The first context passes false for pure web services, so the version query below always
      // runs through the sync manager client, whatever is chosen later.
      boolean pureWebServices = true;   // try the web services client first

      // A negative result means the agent plug-in behind the given EMD URL is older than
      // 13.2.0.1.0.
      if (VtServiceUtil.compareAgentVtPluginVersion(paramEmdUrl, "13.2.0.1.0") < 0) {

        /*
         * Agent VT plug-in older than 13.2.0.1.0: use the sync manager client.
         */
        pureWebServices = false;

      } else {
        /*
         * OVM Manager 3.0 to 3.3, or a sync manager without version lookup, uses the sync manager client.
         */
        String ovmMgrVersion = "";
        try {
          // getDeclaredMethod only finds a method declared by the runtime class itself. When there
          // is none, it throws NoSuchMethodException rather than returning null, and the first
          // catch turns that into the sync manager client.
          Method method = syncMgr.getClass().getDeclaredMethod("getOvmMgrVersion");
          if (method != null) {	
           
            ovmMgrVersion = syncMgr.getOvmMgrVersion();
            // For example, "3.3.1" selects the sync manager client, while "3.4.0" keeps pure web
            // services.
            if (ovmMgrVersion.startsWith("3.0") ||	
                ovmMgrVersion.startsWith("3.1") ||	
                ovmMgrVersion.startsWith("3.2") ||	
                ovmMgrVersion.startsWith("3.3")) { 
              pureWebServices = false;
            }
          } else {
        		
            pureWebServices = false;
          }
        }
        catch (NoSuchMethodException nsme) {
        		
          pureWebServices = false;
        }
        catch (Exception e) {
          // Any other failure of the version query aborts the whole command with {4, 1}.
          throw new Exception("Error connecting to OVM Manager", e);
        }	
      }

      // Now use the selected client
      EMOVMIntegrationContext.setOMSWriteAsyncContext(paramOvmMgrName, "oracle_vm_manager", paramOvmMgrUrl, null, paramOvmMgrUsername, paramOvmMgrPassword, this.getConnection(), this.getCommandManager().getStepId(), 
          isForcedVmMgrVersion, paramEmdUrl, isExalogic, isSyncOperation, paramOvmMgrConsoleUrl, pureWebServices);

      String ovmMgrUuid = null;

      try {
        // The context now carries the chosen client, so the UUID is read through it.
        ovmMgrUuid = syncMgr.getOvmMgrUuid();
        if (ovmMgrUuid == null) {
          throw new Exception("Ovm Manager uuid cannot be null.");
        }
      } catch(Exception e) {
        // Wraps every failure, including a null UUID, so the cause reaches the error output.
        throw new Exception("Error getting OVM Manager uuid.", e);
      }
	
      writeOutput("OVM Manager uuid is " + ovmMgrUuid);

      if(editOvmManager){
        // On edit, the manager behind the URL must be the one registered under this name; a
        // different UUID fails the command.
        String oldUuid = VtEntityManagerUtil.getOVMTargetUuid(paramOvmMgrName, "oracle_vm_manager");
        if (!ovmMgrUuid.equals(oldUuid)){
          writeError("Ovm Manager Name:" + paramOvmMgrName);
          writeError("Uuid:" + oldUuid);
          writeError("New Uuid:" + ovmMgrUuid);
          throw new Exception("OVM Manager Identity Violation: OVM Manager UUID should not be changed during its lifetime.");
        }
      }else{
        // On a new registration, the UUID must not be stored on any registered manager target,
        // whatever its name.
        if (isOvmManagerAlreadyRegistered(ovmMgrUuid))
          throw new Exception("OVM manager is already registered.");
      }

      addScalarParam("ovm_mgr_uuid", ovmMgrUuid);

      /**
       * returns "true" if the ovm manager is part of exalogic, "false" otherwise.
       */
      String result = syncMgr.getIsExalogicOvmMgr();
      // Stored as the string the sync manager returns, "true" or "false".
      this.addScalarParam(SyncConstants.PARAM_IS_EXALOGIC, result);
      
      writeOutput("Initialization succeeded");
      return new int[] { 5, 0 };
    }
    catch (Exception e) {
      // Every failure after parameter validation returns {4, 1}.
      writeError(e);
      LOGGER.error(e.getMessage(), e);
      return new int[] { 4, 1 };
    }
  }

  /**
   * Counts manager targets whose OVMTargetUuid property equals the given UUID; a count of one or
   * more means the manager is already registered.
   */
  private boolean isOvmManagerAlreadyRegistered(String uuid) throws SQLException {  
    final String OVMM_UUID_COUNT_SQL = 
      "SELECT count(*) "+
      "FROM gc_manageable_entities e,gc$target_properties p "+
      "WHERE e.entity_type='oracle_vm_manager' "+
      "AND e.entity_guid=p.target_guid "+
      "AND p.property_name='OVMTargetUuid' "+
      "AND p.property_value=?";	

    PreparedStatement stmt = null;
    ResultSet rSet = null;
      
    try {
      stmt = this.getConnection().prepareStatement( OVMM_UUID_COUNT_SQL );
      stmt.setString( 1, uuid );

      rSet = stmt.executeQuery();
      // count(*) without grouping always returns exactly one row, so the result of next() is not
      // checked.
      rSet.next();

      int uuidCount = rSet.getInt(1);
      if (uuidCount != 0) 
        return true;
      else 
        return false;
    } catch(SQLException e) {
      this.writeError(e);
      throw new SQLException( "Error getting ovm manager uuid.", e );
    } finally {      
      JDBCUtil.close( stmt, rSet );
    }
  }
}
