/*
 * Applies edits to a registered OVM Manager target from job parameters. The monitoring credentials
 * in the parameters are compared with those in the credential store, and the store is written at
 * once if either one differs. The cloud engine user credentials are then set, either to the same
 * pair or to a separate admin pair. The URL, console URL and live-sync flag are compared with the
 * target instance, and only the changed ones are saved. A credential or URL change requests the
 * follow-on sync step through a scalar job parameter, unless the target status is blackout.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.SyncConstants;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class EditOvmManagerCmd extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(HashMap cmdParams) 
  {
    EntityManager entityManager = null;
    boolean isEditNeeded = false;
    boolean isSyncNeeded = false;

    try {
      String paramOvmMgrName = (String) cmdParams.get("targetName");
      if (paramOvmMgrName == null) {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        // A missing name or type returns {4, 2}, any exception caught below returns {4, 1}, and
        // success returns {5, 0}.
        return new int[] { 4, 2 };
      }

      String paramOvmMgrType = (String) cmdParams.get("targetType");
      if (paramOvmMgrType == null) {
        writeOutput("OVM Manager type cannot be null");
        LOGGER.error("OVM Manager type cannot be null");
        return new int[] { 4, 2 }; 
      }

      String paramOvmMgrUrl          = (String) cmdParams.get("ovm_mgr_url");
      String paramOvmMgrConsoleUrl   = (String) cmdParams.get("ovm_mgr_console_url");
      String paramOvmMgrUsername     = (String) cmdParams.get("ovm_mgr_username");
      String paramOvmMgrPassword     = (String) cmdParams.get("ovm_mgr_password");

      String paramOvmMgrAdminUsername     = (String) cmdParams.get("ovm_mgr_admin_username");
      String paramOvmMgrAdminPassword     = (String) cmdParams.get("ovm_mgr_admin_password");
      String paramEmdUrl = (String) cmdParams.get("emd_url");
      String paramLiveSyncEnabled = (String) cmdParams.get("live_sync_enabled");
      // Boolean.valueOf yields false for null or for any string other than "true" (case ignored),
      // so an absent flag means the cloud engine user shares the monitoring credentials.
      boolean paramSeparateCredsForCE = Boolean.valueOf((String)cmdParams.get("separate_creds_for_ce"));

      ManageableEntity ovmMgrEntity = new ManageableEntity(paramOvmMgrType, paramOvmMgrName);
      
      EMCredential cred = VtEntityManagerUtil.getOvmMgrMonitoringCreds(this.getConnection(), paramOvmMgrName);
      char[] value = cred.getAttributeValue("OVMUsername");
      // A missing stored attribute becomes null, so any non-null incoming value then counts as a
      // change.
      String oldOvmMgrUsername = value == null ? null : new String( value );
      value = cred.getAttributeValue("OVMPassword");
      String oldOvmMgrPassword = value == null ? null : new String( value );

      // Starting from the stored values means that changing only the username keeps the old
      // password, and the reverse.
      String newUsername = oldOvmMgrUsername;
      String newPassword = oldOvmMgrPassword;
      boolean isCredsChanged = false;

      // OVM Manager monitoring username
      if ((paramOvmMgrUsername != null) && (!paramOvmMgrUsername.equals(oldOvmMgrUsername))) {
        isSyncNeeded = true;     // this triggers the sync framework
        newUsername = paramOvmMgrUsername;
        isCredsChanged = true;
      }

      // OVM Manager monitoring password
      if ((paramOvmMgrPassword != null) && (!paramOvmMgrPassword.equals(oldOvmMgrPassword))) {
        isSyncNeeded = true;     // this triggers the sync framework
        newPassword = paramOvmMgrPassword;
        isCredsChanged = true;
      }

      // eager cred store commit
      if (isCredsChanged) {
        // The store is written here, before the target lookup and the property save, so an
        // exception later in the method leaves the new credentials in place.
        VtEntityManagerUtil.setOvmMgrMonitoringCreds(this.getConnection(), paramOvmMgrName, newUsername, newPassword);
      }


      boolean isAdminCredsChanged = false; 
      String newAdminUsername = null;
      String newAdminPassword = null;
      // With shared credentials the cloud engine pair is rewritten on every run. For example, with
      // no separate flag and no new username, the old username and password are still saved again.
      if (paramSeparateCredsForCE == false) {
        newAdminUsername  = newUsername;
        newAdminPassword  = newPassword;
        isAdminCredsChanged = true;
      }
      else if ((paramOvmMgrAdminUsername != null) && !paramOvmMgrAdminUsername.isEmpty() && 
               (paramOvmMgrAdminPassword != null)) {
        newAdminUsername = paramOvmMgrAdminUsername;
        newAdminPassword = paramOvmMgrAdminPassword;
        isAdminCredsChanged = true;
      }

      if (isAdminCredsChanged) {
        VtEntityManagerUtil.setOvmMgrCredsForCloudEngineUser(this.getConnection(), ovmMgrEntity, newAdminUsername, newAdminPassword, false);
      }

      entityManager = EntityManager.instance();

      // Get the OVM Manager target properties
      TargetManager targetManager = TargetManager.getInstance();
      if (targetManager == null) {
        throw new Exception("Error getting target manager instance");
      }
        
      TargetInstance tInst = targetManager.getTargetInstance(paramOvmMgrName, paramOvmMgrType);
    
      tInst.getEmdUrl();

      // OVM Manager target properties
      String oldOvmMgrUrl = tInst.getProperty("OVMM_Url");
      String oldOvmMgrConsoleUrl = tInst.getProperty("OVMMConsoleUrl");
      String oldLiveSyncEnabled = tInst.getProperty("LiveSyncEnabled");   

      List<TargetProperty> tpList = new ArrayList<TargetProperty>();

      // OVM Manager url
      if ((paramOvmMgrUrl != null) && (!paramOvmMgrUrl.equals(oldOvmMgrUrl))) {
        // A new URL both saves the property and requests a sync, unlike the live-sync flag and
        // console URL, which only save.
        TargetProperty tp = new TargetProperty("OVMM_Url", paramOvmMgrUrl);
        tpList.add(tp);

        isEditNeeded = true;
        isSyncNeeded = true;
      }

      // Live Sync enabled 
      if ((paramLiveSyncEnabled != null) && (Boolean.parseBoolean(oldLiveSyncEnabled) != Boolean.parseBoolean(paramLiveSyncEnabled))) {
        // Values are compared as booleans, so "TRUE" against a stored "true" is no edit. A missing
        // stored value reads as false, so passing "false" then changes nothing.
        TargetProperty tp = new TargetProperty("LiveSyncEnabled", paramLiveSyncEnabled);
        tpList.add(tp);

        isEditNeeded = true;
      }

      // OVM Manager console url
      if ((paramOvmMgrConsoleUrl != null) && (!paramOvmMgrConsoleUrl.equals(oldOvmMgrConsoleUrl))) {
        TargetProperty tp = new TargetProperty("OVMMConsoleUrl", paramOvmMgrConsoleUrl);
        tpList.add(tp);

        isEditNeeded = true;
      }

      // The status is read on every run but only matters when a sync is needed.
      int serverStatus = VtEntityManagerUtil.getTargetStatus(paramOvmMgrName, paramOvmMgrType, this.getConnection());
      Boolean isBlackout = false;
      if( serverStatus == VTTargetStatus.STATUS_BLACKOUT.getStatusValue() ) {
        isBlackout = true;
      }

      // Update OVM Manager target properties
      if (isEditNeeded) {
        // Only the changed properties are sent; the entity was built from type and name alone at
        // the start.
        ovmMgrEntity.setProperties(tpList.toArray(new TargetProperty[0]));
        ovmMgrEntity.setIsPropagating(true);
        entityManager.saveProperties(this.getConnection(), new ManageableEntity[] { ovmMgrEntity });
      }

      // (re)start the sync step of job based on isSyncNeeded flag
      if (isSyncNeeded) {
        // If the target is not blacked out, then only kick off the sync step
        if ( !isBlackout ) {
          // Sets the job parameter that the sync step reads; under blackout it stays unset and the
          // user is told to sync manually.
          this.addScalarParam(SyncConstants.PARAM_IS_SYNC_NEEDED, "true");	   	
        } else {
          this.writeOutput("Skipping sync step since the target "+paramOvmMgrName+" of type "+paramOvmMgrType+" is under blackout.");
          this.writeOutput("Please run manual sync once the target is out of blackout.");
        }
      }

      this.writeOutput("Target "+ paramOvmMgrName+ " of type "+paramOvmMgrType+ " has been edited successfully.");
      return new int[]{5,0};
    }
    catch (Exception e) {
      // Only the exception message is written; credentials already stored above stay changed.
      this.writeOutput(e.getMessage());        
      return new int[] { 4, 1 };
    }
  }
}
