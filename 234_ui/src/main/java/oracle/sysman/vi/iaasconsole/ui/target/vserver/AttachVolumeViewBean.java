/*
 * Drives a page that attaches storage volumes to one virtual server. The table shows volumes that
 * are loaded lazily for nimbulaSite, and validate maps the table's selected row keys by position
 * into that list. It rejects an empty selection or any volume without an index. saveAndCommit then
 * attaches each chosen volume, refreshes the target's configuration and shows a dialog, so
 * validate must run first on the same bean. Both saveAndCommit and doCancel write the target
 * context into the InterPageMessageBean before returning their outcome.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.service.StorageVolumeService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class AttachVolumeViewBean {

	private static final Logger LOGGER = Logger.getLogger(AttachVolumeViewBean.class); 

	/**
	 * Cached after the first read through getAvailableStorageList; validate indexes into it with
	 * table row keys, so its order must match the rows the table shows.
	 */
	private List< StorageVolume> availableStorageList;
	/**
	 * Filled by validate and read by saveAndCommit, so the two must run on the same bean instance;
	 * it is cleared before each fill, so running validate again replaces the earlier selection.
	 */
	private List<StorageVolume> selectedStorageList = new ArrayList<StorageVolume>();
	private RichTable availableStorageTableUI;

	private String target;
	private String type;
	private String targetGuid;
	private String targetDisplayName;
	private String orchestrationName;
	private String nimbulaSite;

	private Map returnParamMap;

	/**
	 * Returns false after showing an error dialog when nothing is selected or a chosen volume has
	 * a null index. Each row key is cast to Integer and used as a list position: key 2 picks the
	 * third volume of getAvailableStorageList, and a non-Integer key throws ClassCastException.
	 */
	private boolean validate() {
		RowKeySet selectedStorage = getAvailableStorageTableUI().getSelectedRowKeys();
		if(selectedStorage==null || selectedStorage.isEmpty()) {
			String message = Utils.getResourceString("ATTACH_VOLUME_ERROR");				
			AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
					message, message, true, "emT:inlineMsgParentLayout");
			return false;
		}

		selectedStorageList.clear();
		Iterator selectedAvailableStorageTableIter = selectedStorage.iterator();
		Integer i;
		while(selectedAvailableStorageTableIter.hasNext()) {
			i = (Integer)selectedAvailableStorageTableIter.next();
			selectedStorageList.add(getAvailableStorageList().get(i));
		}

		for(StorageVolume sv: selectedStorageList) {
			if(sv.getIndex() ==null) {
				String message = Utils.getResourceString("ATTACH_VOLUME_INDEX_ERROR");				
				AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
						message, message, true, "emT:inlineMsgParentLayout");
				return false;				
			}
		}
		return true;
	}

	/**
	 * An empty outcome keeps the page in place after validate has shown its error; "attach" moves
	 * on.
	 */
	public String validateAndNext() {

		if (!validate())
			return "";
		else
			return "attach";
	}

	public String doCancel() {
		setIpmBeanParams();
		return "cancel";
	}

	/**
	 * Attaches volumes one at a time in selection order. The first failure jumps to the catch, so
	 * earlier volumes stay attached, later ones are not tried, and the refresh and confirmation
	 * are skipped. Every path returns "exit", and the finally block passes the target context on
	 * even when the catch returns.
	 */
	public String saveAndCommit() {

		try {
			for(StorageVolume sv: selectedStorageList) {

				// The substring starts at the first '/' and keeps the slash: target "site/vs1"
				// gives "/vs1". A target with no '/' makes indexOf return -1, so substring throws
				// and the catch reports it.
				StorageVolumeService.attachStorageVolume(Utils.getVirtualizationContext(nimbulaSite),
													target.substring(target.indexOf('/')),
													sv.getName(),
													sv.getIndex());
			}
					
			Utils.refreshTargetConfig(target, type);

			String message = Utils.getResourceString("CONFIRM_ATTACH_VOLUME");				
			AdfUtil.showMessageDialog(MESSAGE_TYPE.CONFIRMATION, 
					message, message, true, "emT:inlineMsgParentLayout");
				
		} catch (Exception e) {
			LOGGER.severe("Failed trying to attach storage volume(s) to vServer.", e);
			String message = Utils.getResourceString("ATTACH_VOLUME_ERROR");		
			// A non-empty cause is appended after " : ", so a cause "timeout" gives the resource
			// text followed by " : timeout".
			String errorCause = Utils.getErrorMessageFromException(e);
			if (errorCause != null && ! errorCause.isEmpty()) {
				message += " : " + errorCause;
			}
			AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
					message, message, true, "emT:inlineMsgParentLayout");
			return "exit";
		}finally {
			setIpmBeanParams();
		}
		return "exit";
	}

	private void setIpmBeanParams() {
		InterPageMessageBean ipmBean	= InterPageMessageBean.getCurrentInstance();

		ipmBean.getParams().put("targetName", target);
		ipmBean.getParams().put("targetType", type);
		ipmBean.getParams().put("orchestrationName", orchestrationName);
		ipmBean.getParams().put("nimbulaSite", nimbulaSite);
    
		ipmBean.getParams().put("returnParamMap",returnParamMap); 
	}

	public void setAvailableStorageList(List<StorageVolume> availableStorageList) {
		this.availableStorageList = availableStorageList;
	}

	/**
	 * A null field triggers initStorage. A failed load yields an empty list that is then cached,
	 * so no reload happens unless setAvailableStorageList sets the field back to null.
	 */
	public List<StorageVolume> getAvailableStorageList() {
		if(availableStorageList == null) {
			availableStorageList = initStorage();
		}
		return availableStorageList;
	}

	public void setAvailableStorageTableUI(RichTable availableStorageTableUI) {
		this.availableStorageTableUI = availableStorageTableUI;
	}

	public RichTable getAvailableStorageTableUI() {
		return availableStorageTableUI;
	}

	/**
	 * Returns the inverse of isAnyStorageTableRowSelected. It reads the table binding, which must
	 * be set or the call throws NullPointerException.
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

		RowKeySet rks = getAvailableStorageTableUI().getSelectedRowKeys();
		return rks != null && rks.isEmpty() == false;
	}


	public void handleStorageTableSelection(SelectionEvent se) {

	}

	/**
	 * Service errors are logged and shown in a dialog instead of thrown, and the empty list
	 * created above is returned.
	 */
	private List<StorageVolume> initStorage() {
		List<StorageVolume> volumes = new ArrayList<StorageVolume>();

		try{
			volumes =StorageVolumeService.getUnattachedStorageVolumes(nimbulaSite);
		} catch(Exception e){
			LOGGER.severe("An exception occurred while getting the list of unattached storage volumes.", e);
			String message = Utils.getResourceString("ATTACH_VOLUME_ERROR");				
			AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
					message, message, true, "emT:inlineMsgParentLayout");
		}
		return volumes;
	}

	/**
	 * Also resolves the display name for the target; a null or empty name, or a SQLException,
	 * falls back to the raw target string.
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

	public void setNimbulaSite(String nimbulaSite) {
		this.nimbulaSite = nimbulaSite;
	}

	public String getNimbulaSite() {
		return nimbulaSite;
	}



}
