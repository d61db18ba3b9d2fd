package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Selection and popup handlers for the deployed image page; all state lives in the view-scoped
 * page model bean, resolved again on each event.
 */
public class DeployedImageView {
	private static Logger logger = Logger.getLogger(DeployedImageView.class
			.getName());

	public DeployedImageView() {
		super();
	}

	/**
	 * This method is used to select network target 
	 * @param selectionEvent the table selection event
	 */
	public void selectTarget(SelectionEvent selectionEvent) {
		DeployedImageModel deployedImageModel = (DeployedImageModel) AdfUtil
				.resolveVariable("viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean");

		NetworkModel networkModel = deployedImageModel.getNwPgModel();
		RowKeySet addedSet = selectionEvent.getAddedSet();
		// Checks if the row is deselected or selected.
		if (addedSet.getSize() != 0) {
			RichTable targetTable = (RichTable) selectionEvent.getComponent();
			// Get the selected row data from the table
			NetworkTargetModel targetSelected = (NetworkTargetModel) targetTable
					.getSelectedRowData();
			networkModel.setSelectedTarget(targetSelected);
		} else {
			// Set blank selected target when there is no target selected
			networkModel.setSelectedTarget(new NetworkTargetModel());
		}
	}

	/**
	 * This method is used to select network interface for the selected target
	 * @param selectionEvent the table selection event
	 */
	public void selectNetworkInterface(SelectionEvent selectionEvent) {
		try {
			RowKeySet addedSet = selectionEvent.getAddedSet();
			DeployedImageModel deployedImageModel = (DeployedImageModel) AdfUtil
					.resolveVariable("viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean");
			NetworkModel networkModel = deployedImageModel.getNwPgModel();
			// An empty added set means the row was deselected, so a blank interface replaces the
			// current one instead of leaving a stale value.
			if (addedSet.getSize() != 0) {
				RichTable interfaceTable = (RichTable) selectionEvent
						.getComponent();
				NetworkInterface networkInterface = (NetworkInterface) interfaceTable
						.getSelectedRowData();
				// Create a new networkInterface and associate it with the
				// selectedTarget.
				if (null != networkModel.getSelectedTarget()) {
					// A copy of the row's interface is stored, so later edits to the selected
					// target's interface do not change the table row itself.
					networkModel
							.getSelectedTarget()
							.setSelectedNetworkInterface(
									new NetworkInterface(networkInterface));
				}
			} else {
				// Create a new blank network interface and associate it with
				// the selected target.
				if (null != networkModel.getSelectedTarget()) {
					networkModel.getSelectedTarget()
							.setSelectedNetworkInterface(
									new NetworkInterface());
				}
			}
		} catch (Exception e) {
			// Any failure, including a failed cast or a missing bean, is logged and rethrown as
			// EMSystemException carrying the localized EM_03406 text as both messages.
			logger.log(Level.SEVERE, "EM_03406", e); //$NON-NLS-1$
			String locMsg = OVSUIUtil.getLocalizedMessage(
					BmpLogRBMsg.class.getName(), "EM_03406", null, //$NON-NLS-1$
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(locMsg), new LocalizedMessage(locMsg),
					e);
		}

	}



	/**
	 * This method is used for the selection changes in the boot table
	 * @param selectionEvent the table selection event
	 */
	public void handleSelectionForBootTable(SelectionEvent selectionEvent) {
		try {
			OSImageBean osBean = (OSImageBean) OVSUIUtil.getRegisteredObject(
					"viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean.osImgPgModel",
					false);

			// The bean's table reference is replaced by the event's component before it is read,
			// so the selected row comes from the table that fired the event.
			osBean.setAdvOSPropertiesTable((RichTable) selectionEvent
					.getComponent());
			Map<String, String> propertiesMap = (Map<String, String>) (osBean
					.getAdvOSPropertiesTable().getSelectedRowData());
			// The row is read as a map and only its "name" entry is kept; a missing key stores
			// null, which makes the popup launcher fail on equals.
			osBean.setBootConfigurationSelected(propertiesMap.get("name"));
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e); //$NON-NLS-1$
			String locMsg = OVSUIUtil.getLocalizedMessage(
					BmpLogRBMsg.class.getName(), "EM_03406", null, //$NON-NLS-1$
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(locMsg), new LocalizedMessage(locMsg),
					e);
		}
	}

	/**
	 * This method is used for the selection changes in the advanced table
	 * @param selectionEvent the table selection event
	 */
	public void handleSelectionForAdvancedTable(SelectionEvent selectionEvent) {
		try {
			OSImageBean osBean = (OSImageBean) OVSUIUtil.getRegisteredObject(
					"viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean.osImgPgModel",
					false);

			osBean.setAdvOSPropertiesTable((RichTable) selectionEvent
					.getComponent());
			Map<String, String> propertiesMap = (Map<String, String>) (osBean
					.getAdvOSPropertiesTable().getSelectedRowData());
			// The advanced and boot handlers share the same table field on the bean, so whichever
			// table fired last is the one held there.
			osBean.setAdvancedConfigurationSelected(propertiesMap.get("name"));
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e); //$NON-NLS-1$
			String locMsg = OVSUIUtil.getLocalizedMessage(
					BmpLogRBMsg.class.getName(), "EM_03406", null, //$NON-NLS-1$
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(locMsg), new LocalizedMessage(locMsg),
					e);
		}
	}
	/**
	 * This method will be called to launch the advanced configuration details popup
	 * @param event
	 */
	public void launchAdvancedConfigurationDetailsPopup(ActionEvent event) {
		UIComponent comp = event.getComponent();
		// Only a toolbar button source loads popup data; any other source leaves the bean
		// unchanged.
		if (comp != null && comp instanceof RichCommandToolbarButton) {
			OSImageBean osBean = (OSImageBean) OVSUIUtil.getRegisteredObject(
					"viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean.osImgPgModel",
					false);
			
			// The selected name must match one of these exact labels, which must stay in step with
			// the row "name" values of the advanced table; an unmatched name leaves the previously
			// selected data in place. A null selection throws NullPointerException here, since
			// equals is called on it.
			if(osBean.getAdvancedConfigurationSelected().equals("Mount Point Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getNFS());
			} else if(osBean.getAdvancedConfigurationSelected().equals("NIS Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getNIS());
			} else if(osBean.getAdvancedConfigurationSelected().equals("NTP Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getNTP());
			} else if(osBean.getAdvancedConfigurationSelected().equals("Hosts File")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getHostsFile());
			} else if(osBean.getAdvancedConfigurationSelected().equals("Kernel Parameter Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getKernelParams());
			} else if(osBean.getAdvancedConfigurationSelected().equals("Inittab Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getInitab());
			} else if(osBean.getAdvancedConfigurationSelected().equals("Firewall Settings")) {			
				osBean.setAdvancedConfigurationSelectedData(osBean.getFirewall());
			}
			
		}
	}
	/**
	 * This method will be called to launch the boot configuration details popup
	 * @param event
	 */
	public void launchBootConfigurationDetailsPopup(ActionEvent event) {
		UIComponent comp = event.getComponent();
		if (comp != null && comp instanceof RichCommandToolbarButton) {
			OSImageBean osBean = (OSImageBean) OVSUIUtil.getRegisteredObject(
					"viewScope.vt_ovsprovisioning_deployedimage_view_pagemodel_bean.osImgPgModel",
					false);
			
			// Only "Post Install Script" and "First Boot Script" load data; any other name keeps
			// the earlier selected data, and a null name throws NullPointerException.
			if(osBean.getBootConfigurationSelected().equals("Post Install Script")) {			
				osBean.setBootConfigurationSelectedData(osBean.getPostSection());
			} else if(osBean.getBootConfigurationSelected().equals("First Boot Script")) {			
				osBean.setBootConfigurationSelectedData(osBean.getFirstBootScript());
			}
			
		}
	}
}
