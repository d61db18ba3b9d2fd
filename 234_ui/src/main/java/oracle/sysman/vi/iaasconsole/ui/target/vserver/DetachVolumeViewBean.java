/*
 * Drives a page that detaches storage volumes from one virtual server. The table shows volumes
 * that are fetched once for nimbulaSite and target, and validate maps the selected row keys by
 * position into that list. saveAndCommit then detaches each chosen volume by name, refreshes the
 * target's configuration and shows a dialog, so validate must run first on the same bean. Both
 * saveAndCommit and doCancel write the same five target-context entries into the
 * InterPageMessageBean before returning their outcome.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.service.StorageVolumeService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class DetachVolumeViewBean  {

	private static final Logger LOGGER = Logger.getLogger(DetachVolumeViewBean.class); 

	/**
	 * Filled by validate and read by saveAndCommit; validate clears it before refilling it from
	 * the current selection.
	 */
	private List<StorageVolume> detachStorageVolumes = new ArrayList<StorageVolume>();
	/**
	 * Loaded once by getAttachedStorageVolumes; validate indexes into it with table row keys, so
	 * its order must match the table rows.
	 */
	private List<StorageVolume> attachedStorageVolumes; 
	private RichTable attachedStorageTableUI;

	private String target;
	private String type;
	private String targetGuid;
	private String targetDisplayName;
	private String orchestrationName;
	private String nimbulaSite;

	private Map returnParamMap;

	/**
	 * Shows an error and returns false on an empty selection. Otherwise each Integer row key picks
	 * that position in getAttachedStorageVolumes, so key 0 is the first attached volume. No
	 * per-volume check follows, because detachStorageVolume takes only the volume name.
	 */
	private boolean validate() {
		RowKeySet selectedStorage = getAttachedStorageTableUI().getSelectedRowKeys();
		if(selectedStorage==null || selectedStorage.isEmpty()) {

			String message = Utils.getResourceString("DETACH_VOLUME_ERROR");				
			AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
					message, message, true, "emT:inlineMsgParentLayout");
			return false;
		}

		detachStorageVolumes.clear();
		Iterator selectedAvailableStorageTableIter = selectedStorage.iterator();
		Integer i;
		while(selectedAvailableStorageTableIter.hasNext()) {
			i = (Integer)selectedAvailableStorageTableIter.next();
			detachStorageVolumes.add(getAttachedStorageVolumes().get(i));
		}
		return true;
	}

	public String validateAndNext() {

		if (!validate())
			return "";
		else
			return "detach";
	}

	/**
	 * Writes the same five entries as the finally block of saveAndCommit before returning
	 * "cancel".
	 */
	public String doCancel() {
		InterPageMessageBean ipmBean	= InterPageMessageBean.getCurrentInstance();

		ipmBean.getParams().put("targetName", target);
		ipmBean.getParams().put("targetType", type);
		ipmBean.getParams().put("orchestrationName", orchestrationName);
		ipmBean.getParams().put("nimbulaSite", nimbulaSite);
    
		ipmBean.getParams().put("returnParamMap",returnParamMap); 
		return "cancel";
	}

	/**
	 * Detaches volumes in selection order. The first exception skips the rest, the configuration
	 * refresh and the confirmation, and leaves earlier volumes detached. The error text gains " :
	 * cause" when the cause is non-empty, and the finally block passes the target context on for
	 * both outcomes.
	 */
	public String saveAndCommit() {


		try {
			for(StorageVolume sv: detachStorageVolumes) {
				StorageVolumeService.detachStorageVolume(Utils.getVirtualizationContext(nimbulaSite),
														 sv.getName());
			}

			Utils.refreshTargetConfig(target, type);

			String message = Utils.getResourceString("CONFIRM_DETACH_VOLUME");				
			AdfUtil.showMessageDialog(MESSAGE_TYPE.CONFIRMATION, 
					message, message, true, "emT:inlineMsgParentLayout");

		} catch (Exception e) {
			LOGGER.severe("Failed trying to detach storage volume(s) from vServer.", e);
			String message = Utils.getResourceString("DETACH_VOLUME_ERROR");		
			String errorCause = Utils.getErrorMessageFromException(e);
			if (errorCause != null && ! errorCause.isEmpty()) {
				message += " : " + errorCause;
			}
			AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
			return "exit";
		}finally {

			InterPageMessageBean ipmBean	= InterPageMessageBean.getCurrentInstance();
			ipmBean.getParams().put("targetName", target);
			ipmBean.getParams().put("targetType", type);
			ipmBean.getParams().put("orchestrationName", orchestrationName);
			ipmBean.getParams().put("nimbulaSite", nimbulaSite);
    
			ipmBean.getParams().put("returnParamMap",returnParamMap); 
		}
		return "exit";
	}
   


	/**
	 * Inverse of isAnyStorageTableRowSelected; it needs the attachedStorageTableUI binding, or the
	 * call throws NullPointerException.
	 */
	public boolean isStorageSubmitBtnDisabled() {

		boolean rowSelected = isAnyStorageTableRowSelected();
		if (rowSelected) {
			return false;
		} else {
			return true;
		}
	}

	private boolean isAnyStorageTableRowSelected() {

		RowKeySet rks = getAttachedStorageTableUI().getSelectedRowKeys();
		return rks != null && rks.isEmpty() == false;
	}


	public void handleStorageTableSelection(SelectionEvent se) {

	}

	/**
	 * Loads once for both nimbulaSite and target, so both must be set first. On an exception it
	 * logs, shows a dialog and returns the empty list, which stays cached and is not reloaded on
	 * later calls.
	 */
	public List<StorageVolume> getAttachedStorageVolumes() {

		if(null==attachedStorageVolumes) {
			attachedStorageVolumes = new ArrayList<StorageVolume>();
			try{
				attachedStorageVolumes =StorageVolumeService.getAttachedStorageVolumes(nimbulaSite, target);
			} catch(Exception e){
				LOGGER.severe("Failed trying to get the list of attached storage volumes to Oracle Nimbila VM.", e);
				String message = Utils.getResourceString("GET_ATTACHED_VOLUMES_ERROR");				
				AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
						message, message, true, "emT:inlineMsgParentLayout");
				return attachedStorageVolumes;
			}    
		}
		return attachedStorageVolumes;
	}

	/**
	 * Builds a select of volume name and state from GP_VI_OSV_STORAGE_CFG whose single ? is the
	 * CM_TARGET_NAME to match.
	 */
	private String getStorageVolumeQuery() {

		StringBuilder query = new StringBuilder();
		query.append(" select  s.STORAGE_VOL_NAME,   s.STATE ");
		query.append(" from GP_VI_OSV_STORAGE_CFG s ");		
		query.append(" where s.CM_TARGET_NAME = ? ");
		return query.toString(); 
	}


	/**
	 * Takes a connection from the current EMExecutionContext; a SQLException from that call goes
	 * to the caller.
	 */
	private Connection getConnection() throws SQLException {
		return EMExecutionContext.getExecutionContext().getConnection();
	}

	/**
	 * Also resolves the display name. A null or empty result, or a SQLException logged at fine
	 * level, falls back to the raw target string.
	 */
	public void setTarget(String target) {
		this.target = target;

		try {
			targetDisplayName = Util.getTargetDisplayName(target, "oracle_si_virtual_server");

			if (targetDisplayName == null || targetDisplayName.length() < 1) {
				targetDisplayName = target;
			}
		} catch (SQLException e) {
			LOGGER.fine("Error getting the display name for target " + target);
			LOGGER.fine("Setting targetDisplayName to targetName");
			targetDisplayName = target;
		}
	}

	public String getTarget() {
		return target;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setReturnParamMap(Map returnParamMap) {
		this.returnParamMap = returnParamMap;
	}

	public Map getReturnParamMap() {
		return returnParamMap;
	}

	public void setTargetGuid(String targetGuid) {
		this.targetGuid = targetGuid;
	}

	public String getTargetGuid() {
		return targetGuid;
	}

	public void setTargetDisplayName(String targetDisplayName) {
		this.targetDisplayName = targetDisplayName;
	}

	public String getTargetDisplayName() {
		return targetDisplayName;
	}

	public void setOrchestrationName(String orchestrationName) {
		this.orchestrationName = orchestrationName;
	}

	public String getOrchestrationName() {
		return orchestrationName;
	}

	public void setAttachedStorageTableUI(RichTable attachedStorageTableUI) {
		this.attachedStorageTableUI = attachedStorageTableUI;
	}

	public RichTable getAttachedStorageTableUI() {
		return attachedStorageTableUI;
	}

	public void setNimbulaSite(String nimbulaSite) {
		this.nimbulaSite = nimbulaSite;
	}

	public String getNimbulaSite() {
		return nimbulaSite;
	}

}
