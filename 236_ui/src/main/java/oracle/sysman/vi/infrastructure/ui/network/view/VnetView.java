/*
 * Backs the VNet list page. It records the user's row choice in the page-flow-scoped page model
 * and hands a blank or the selected vnet to the edit page. It also deletes the selected vnet
 * through the NetworkManager before dropping it from the list. handleSelection must set the
 * selected vnet before processEdit or processDelete can act on it. processDelete keeps the target,
 * credential, connection and context it builds in fields of this bean.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.sql.Connection;
import java.util.Iterator;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the VNet view.
 * 
 */
public class VnetView {

	private static final Logger _logger = Logger.getLogger(VnetView.class);

	/**
	 * Bound table component, refreshed as a partial target after a successful delete.
	 */
	private RichTable vnetTable;
	/**
	 * Only handleSelection sets this to true; processDelete sets it back to false after a
	 * successful delete.
	 */
	private boolean vnetSelected;
	private String targetName;
	private String targetType;
	private EMTarget nimbulaSiteTarget;
	private ViCredential viCred;
	private VirtualizationContext viContext;
	private Connection conn;

	/**
	 * Sends a blank VnetBean with editMode create, plus the page model's target name and type, to
	 * the next page through the inter-page parameters.
	 */
	public void processCreate(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnet", new VnetBean());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "create");
	}

	/**
	 * Uses the same keys as processCreate, but with the page model's selected vnet and editMode
	 * edit.
	 */
	public void processEdit(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnet", pageModel.getSelectedVnet());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "edit");
	}

	/**
	 * Delete VNET in response to user delete action
	 * 
	 */
	public String processDelete() {
		VnetPageModel pagemodel = getPageModel();
		// Nothing happens without a page model, a vnet list and a selected vnet.
		if (null != pagemodel && null != pagemodel.getVnetList()
				&& null != pagemodel.getSelectedVnet()) {
			try {
				targetName = pagemodel.getTargetName();
				targetType = pagemodel.getTargetType();
				nimbulaSiteTarget = new EMTarget(targetName, targetType);
				conn = EMExecutionContext.getExecutionContext()
						.getConnection();
				viCred = ViInfraUtil.getCredential(targetName, targetType);

				// The context combines the current execution context's database connection, the
				// target built from the page model's name and type, and the credential looked up
				// for that target.
				viContext = new VirtualizationContext(conn,
						nimbulaSiteTarget, viCred);
				NetworkManagerFactory factory = NetworkManagerFactory
						.getInstance();
				NetworkManager networkManager = null;
				networkManager = factory.getNetworkManager();
				
				// The server delete comes first. The list, the selection and the flag change only
				// if it returns without an exception.
				networkManager.deleteVnet(viContext, pagemodel.getSelectedVnet().getName());
				pagemodel.getVnetList()
						.remove(pagemodel.getSelectedVnet());
				pagemodel.setSelectedVnet(null);
				setVnetSelected(false);
				String successMsg = UIUtils
						.getLocalizedMsg("DELETE_VNET_SUCCESS");
				AdfUtil.showMessageDialog(
						AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg,
						successMsg, true);
				AdfUtil.addPartialTarget(vnetTable);
			} catch (ViServiceException ex) {
				_logger.severe(ex.getMessage(), ex);
				UIUtils.showMessageDialog(
						null,
						AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_VNET_FAILURE",
						"DELETE_VNET_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			} catch (Exception e) {
				// Any other failure is logged and shown with the exception's own message instead
				// of a root cause.
				_logger.severe(e.getLocalizedMessage(), e);
				UIUtils.showMessageDialog(
						null,
						AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_VNET_FAILURE",
						"DELETE_VNET_FAILURE_DETAIL",
						new Object[] { e.getMessage() });
			}
		}
		// A null outcome keeps JSF on the current page.
		return null;
	}

	private VnetPageModel getPageModel() {
		VnetPageModel pagemodel = (VnetPageModel) AdfUtil
				.resolveVariable("pageFlowScope.vnetPageModelBean");
		return pagemodel;
	}

	/**
	 * Update the Vnet Selection
	 * 
	 * @param selectionEvent
	 */
	public void handleSelection(SelectionEvent selectionEvent) {
		RowKeySet rks = (RowKeySet) AdfUtil
				.resolveVariable("pageFlowScope.vnetRowKeys");
		VnetPageModel pagemodel = getPageModel();
		// Only a single selected key is handled, and it is the vnet name. For example, key "vnet1"
		// selects the first list entry whose getName() equals "vnet1". When nothing matches, the
		// earlier selection stays in place.
		if (null != pagemodel && rks.size() == 1) {
			@SuppressWarnings("rawtypes")
			Iterator rksIter = rks.iterator();
			String vnetName = (String) rksIter.next();
			if (null != pagemodel.getVnetList()
					&& pagemodel.getVnetList().size() > 0) {
				@SuppressWarnings("rawtypes")
				Iterator iterator = pagemodel.getVnetList().iterator();
				while (iterator.hasNext()) {
					VnetBean vnet = (VnetBean) iterator.next();
					if (vnetName.equals(vnet.getName())) {
						pagemodel.setSelectedVnet(vnet);
						setVnetSelected(true);
						break;
					}
				}
			}
		}
	}

	public void setVnetTable(RichTable vnetTable) {
		this.vnetTable = vnetTable;
	}

	public RichTable getVnetTable() {
		return vnetTable;
	}

	public void setVnetSelected(boolean vnetSelected) {
		this.vnetSelected = vnetSelected;
	}

	public boolean isVnetSelected() {
		return vnetSelected;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * Holds the target name captured by the last processDelete, unless it was set directly.
	 */
	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

}
