package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;

/**
 * Action handler for the disk filter form; reloads the disk bean and refreshes its table.
 */
public class OlvStorageDiskViewBean {
	
	// reference to the logger, category is the classname of this class		
	 private static final Logger logger = Logger.getLogger(OlvStorageDiskViewBean.class);
	
	// expression to fetch the bean of the region
	private static final String OLV_STORAGE_DISK_BEAN = "pageFlowScope.olv_storage_disk";
	
	// string ID of the table of the region 
	private static final String OLV_STORAGE_DISK_TABLE_ID="emT:s3:r3";
	
	/**
	 * Storage disk filter action listener method, 
	 * method is invoked by the framework
	 *  
	 * @param ae - the ActionEvent
	 * 
	 */
	public void handleStorageDiskSubmit(ActionEvent ae){	
		if (ae != null) {
			// Looks up the page-flow bean on each call; the filter value has already been bound to
			// it by the form.
			OlvStorageDiskBean bean = (OlvStorageDiskBean)EMObjectUtil.getEMObject(OLV_STORAGE_DISK_BEAN);
			bean.init();
			
			// Partial refresh of only the disk table, so the rest of the page keeps its state.
			VtOlvInfrastructureUiUtils.doPartialTrigger(OLV_STORAGE_DISK_TABLE_ID);
		}
		else {
			logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}
}
