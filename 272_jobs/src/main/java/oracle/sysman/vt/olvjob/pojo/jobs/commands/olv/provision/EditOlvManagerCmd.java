/*
 * Applies an edit request to a registered OLV manager target and reports whether a follow-up sync
 * step is needed. It first reconciles the monitoring and cloud-engine credentials with those
 * stored in the repository. It then compares the requested URL and live-sync flag with the
 * target's current properties and saves only the values that differ. Credential changes and URL
 * changes mark a sync as needed; a live-sync change alone does not. The sync is requested through
 * the `is_sync_needed` scalar job parameter, and it is skipped with a message when the target is
 * in blackout.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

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
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

public class EditOlvManagerCmd extends AbstractVTOlvCommand {

	/**
	 * Returns {4, 2} when the name or type is missing, {4, 1} on any exception, and {5, 0}
	 * otherwise; the exception's message is written to the job output.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {
		EntityManager entityManager=null;
		boolean isEditNeeded=false;
		boolean isSyncNeeded=false;
		
		try {
			String paramOlvMgrName=(String) cmdParams.get("targetName");
			if (paramOlvMgrName==null) {
				writeOutput("OLV Manager name cannot be null");
				this.LOGGER.error("OLV Manager name cannot be null");
				return new int[]{ 4, 2 };
			}
			String paramOlvMgrType=(String) cmdParams.get("targetType");
			if (paramOlvMgrType==null) {
				writeOutput("OLV Manager type cannot be null");
				this.LOGGER.error("OLV Manager type cannot be null");
				return new int[]{ 4, 2 };
			}

			String paramOlvMgrUrl=(String) cmdParams.get("olv_url");
			String paramOlvMgrUsername=(String) cmdParams.get("olv_mgr_username");
			String paramOlvMgrPassword=(String) cmdParams.get("olv_mgr_password");
			String paramOlvMgrAdminUsername=(String) cmdParams.get("olv_mgr_admin_username");
			String paramOlvMgrAdminPassword=(String) cmdParams.get("olv_mgr_admin_password");
			String paramEmdUrl=(String) cmdParams.get("emd_url");
			String paramLiveSyncEnabled=(String) cmdParams.get("live_sync_enabled");
			// `Boolean.valueOf(null)` is false, so a missing flag means the admin credentials
			// follow the monitoring credentials.
			boolean paramSeparateCredsForCE=Boolean.valueOf((String)cmdParams.get("separate_creds_for_ce"));
			ManageableEntity olvMgrEntity=new ManageableEntity(paramOlvMgrType,paramOlvMgrName);
			String newMonitoringOlvMgrUsername=null;
            String newMonitoringOlvMgrPassword=null;
			//Getting previous olv creds stored in repository.
            EMCredential cred=VtOlvEntityManagerUtil.getOlvMgrMonitoringCreds(getConnection(), paramOlvMgrName);
            char[] value = cred.getAttributeValue("OLVUsername");
            String oldOlvMgrUsername = value == null ? null : new String(value);
            value = cred.getAttributeValue("OLVPassword");
            String oldOlvMgrPassword = value == null ? null : new String(value);
            boolean isCredsChanged=false;
            
            // Unchanged fields carry the stored values forward, so a request that sends only a new
            // password keeps the old username.
            newMonitoringOlvMgrUsername=oldOlvMgrUsername;
            newMonitoringOlvMgrPassword=oldOlvMgrPassword;
            // A null parameter means "not supplied" and never triggers a change; an equal value is
            // also ignored.
            if(paramOlvMgrUsername!=null && !paramOlvMgrUsername.equals(oldOlvMgrUsername)) {
            	isSyncNeeded=true;
            	newMonitoringOlvMgrUsername=paramOlvMgrUsername;
            	isCredsChanged=true;
            }
			if (paramOlvMgrPassword!=null && !paramOlvMgrPassword.equals(oldOlvMgrPassword)) {
            	isSyncNeeded=true;
            	newMonitoringOlvMgrPassword=paramOlvMgrPassword;
            	isCredsChanged=true;
            }
			// The username and password are written together, so one changed field rewrites the
			// pair.
			if (isCredsChanged) {
			VtOlvEntityManagerUtil.setOlvMgrMonitoringCreds(this.getConnection(), paramOlvMgrName, newMonitoringOlvMgrUsername, newMonitoringOlvMgrPassword);
			}
			// admin creds
            String newOlvMgrAdminUsername=null;
            String newOlvMgrAdminPassword=null;
            boolean isAdminCredsChanged=false;
			// Without separate creds, the admin pair is always rewritten, even when nothing
			// changed.
			if (!paramSeparateCredsForCE) {
				//in this case admin creds should contain the monitoring creds
				newOlvMgrAdminUsername=newMonitoringOlvMgrUsername;
				newOlvMgrAdminPassword=newMonitoringOlvMgrPassword;
				isAdminCredsChanged=true;
			} else {
				// With separate creds, the admin pair is written only when a non-empty username
				// and a non-null password are both supplied; an empty password string still
				// passes.
				if(paramOlvMgrAdminUsername!=null && !paramOlvMgrAdminUsername.isEmpty() && paramOlvMgrAdminPassword!=null){
					newOlvMgrAdminUsername=paramOlvMgrAdminUsername;
					newOlvMgrAdminPassword=paramOlvMgrAdminPassword;
					isAdminCredsChanged=true;
				}
			}
			// Credential writes happen before the target lookup below, so an exception thrown
			// later leaves them already stored.
			if (isAdminCredsChanged) {
				VtOlvEntityManagerUtil.setOlvMgrCredsForCloudEngineUser(getConnection(), olvMgrEntity, newOlvMgrAdminUsername, newOlvMgrAdminPassword, false);
			}
			//end creds
			entityManager=EntityManager.instance();

			TargetManager targetManager = TargetManager.getInstance();
			if(targetManager==null) {
				throw new Exception("Error getting target manager instance");
			}
			TargetInstance tInst=targetManager.getTargetInstance(paramOlvMgrName, paramOlvMgrType);
			tInst.getEmdUrl();
			String oldOlvMgrUrl=tInst.getProperty("OLVM_Url");
			// The live-sync value is compared as a parsed boolean. For example, a stored "TRUE"
			// and a requested "true" both parse to true, so no edit is made, and a missing
			// property compared with "false" is also treated as equal.
			String oldLiveSyncEnabled=tInst.getProperty("LiveSyncEnabled");
			List<TargetProperty> tpList = new ArrayList<>();

			//checking olv manager url
			if (paramOlvMgrUrl!=null) {
				if (!paramOlvMgrUrl.equals(oldOlvMgrUrl)) {
					tpList.add(new TargetProperty("OLVM_Url",paramOlvMgrUrl));
					isEditNeeded=true;
		        	isSyncNeeded=true;
				}
			}
			//checking live_sync_enabled
			if (paramLiveSyncEnabled!=null) {
				if ((Boolean.parseBoolean(oldLiveSyncEnabled) != (Boolean.parseBoolean(paramLiveSyncEnabled)))){
					tpList.add(new TargetProperty("LiveSyncEnabled",paramLiveSyncEnabled));
					isEditNeeded=true;
				}
			}
			// checking server status
			int serverStatus=VtOlvEntityManagerUtil.getTargetStatus(paramOlvMgrName, paramOlvMgrType, getConnection());
			Boolean isBlackout = false;
			if (serverStatus == VTTargetStatus.STATUS_BLACKOUT.getStatusValue()) {
				isBlackout = true;
			}

			// Only the changed properties collected in `tpList` are saved, so the unchanged stored
			// values are left as they are.
			if (isEditNeeded) {
				olvMgrEntity.setProperties(tpList.toArray(new TargetProperty[0]));
				olvMgrEntity.setIsPropagating(true);
                entityManager.saveProperties(getConnection(), new ManageableEntity[] { olvMgrEntity });
			}
			//target syncing
			if(isSyncNeeded) {
				// In blackout the sync is not requested, and the job output tells the operator to
				// sync manually later.
				if(!isBlackout) {
					this.addScalarParam("is_sync_needed","true");
				} else {
					this.writeOutput("Skipping sync step since the target "+paramOlvMgrName+" of type "+paramOlvMgrType+" is under blackout.");
					this.writeOutput("Please run manual sync once the target is out of blackout.");
				}
			}
			this.writeOutput("Target "+paramOlvMgrName+" of type "+paramOlvMgrType+" has been edited successfully.");
		} catch (Exception e) {
			this.writeOutput(e.getMessage());
			return new int[]{ 4, 1 };
		}
		
		return new int[]{ 5, 0 };
		
	}
}
