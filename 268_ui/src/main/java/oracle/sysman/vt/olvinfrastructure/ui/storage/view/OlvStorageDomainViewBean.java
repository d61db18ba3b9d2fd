package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;

/**
 * Action handler for the domain filter form; reloads the domain bean and refreshes its table.
 */
public class OlvStorageDomainViewBean {
	// reference to the logger, category is the classname of this class
	private static final Logger logger = Logger.getLogger(OlvStorageDomainViewBean.class);
	
	// expression to fetch the bean of the region
	private static final String OLV_STORAGE_DOMAIN_BEAN = "pageFlowScope.olv_storage_domain";
	
	// string ID of the table of the region 
	private static final String OLV_STORAGE_DOMAIN_TABLE_ID="emT:s1:r1";

	/**
	 * Storage domain filter action listener method, method is invoked by the framework
	 * @param ae - the actionEvent
	 * 
	 */
	public void handleStorageDomainSubmit(ActionEvent ae) {
		if (ae != null) {
			// Looks up the page-flow bean on each call; the filter value has already been bound to
			// it by the form.
			OlvStorageDomainBean bean = (OlvStorageDomainBean)EMObjectUtil.getEMObject(OLV_STORAGE_DOMAIN_BEAN);
			bean.init();
			
			// Partial refresh of only the domain table, so the rest of the page keeps its state.
			VtOlvInfrastructureUiUtils.doPartialTrigger(OLV_STORAGE_DOMAIN_TABLE_ID);
		}
		else {
			logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}
}
