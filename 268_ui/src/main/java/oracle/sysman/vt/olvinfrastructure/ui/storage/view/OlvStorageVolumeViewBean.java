package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;

/**
 * Action handler for the volume filter form; reloads the volume bean and refreshes its table.
 */
public class OlvStorageVolumeViewBean {
	// reference to the logger, category is the classname of this class
	private static final Logger logger = Logger.getLogger(OlvStorageVolumeViewBean.class);
	
	// expression to fetch the bean of the region
	private static final String OLV_STORAGE_VOLUME_BEAN = "pageFlowScope.olv_storage_volume";
	
	// string ID of the table of the region 
	private static final String OLV_STORAGE_VOLUME_TABLE_ID="emT:s2:r2";

	/**
	 * Storage volume filter action listener method, method is invoked by the framework
	 * 
	 * @param ae
	 */
	public void handleStorageVolumeSubmit(ActionEvent ae){
		if (ae != null) {
			// Looks up the page-flow bean on each call; the filter value has already been bound to
			// it by the form.
			OlvStorageVolumeBean bean = (OlvStorageVolumeBean)EMObjectUtil.getEMObject(OLV_STORAGE_VOLUME_BEAN);
			bean.init();
			
			// Partial refresh of only the volume table, so the rest of the page keeps its state.
			VtOlvInfrastructureUiUtils.doPartialTrigger(OLV_STORAGE_VOLUME_TABLE_ID);
		}
		else {
			logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}
}
