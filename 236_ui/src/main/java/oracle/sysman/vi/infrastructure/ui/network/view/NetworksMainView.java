/*
 * Backs a network tree page. When the user selects a tree node, it records that node in the
 * page-flow-scoped page model and rebuilds the bound action and context menus from the node's
 * actions, plus an optional delete item. The action methods bound to those menu items fetch the
 * selected node from the page model and delegate to it. They return the node's navigation outcome,
 * or null when nothing is selected. processDelete removes the selected node through the page
 * model's tree, shows a confirmation or failure dialog for the node's type, and moves the
 * selection to the parent. Selection handling does nothing useful until the tree component has
 * been bound through setNetworkTreeComponent.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.el.MethodExpression;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.RichMenu;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.event.ClientListenerSet;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.NetworksPageModelBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.NetworkAction;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.NetworkTreeNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.ServiceNetworkNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.SubnetNode;
import oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode.VEthernetNode;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworksMainView {
	private static final Logger LOGGER = Logger
			.getLogger(NetworksMainView.class);

	private RichTree networkTreeComponent;
	/**
	 * Set to true only once a selected row resolves to a non-null node; it stays false while the
	 * tree component is unbound.
	 */
	private boolean nodeSelected = false;
	private RichMenu actionMenu;
	private RichMenu contextMenu;

	public NetworksMainView() {
		// The tree binding is still null at construction, so this call only sets nodeSelected to
		// false.
		handleTreeNodeSelection(null);
	}

	/**
	 * Reads the tree's current selected row keys instead of the event and uses only the first key.
	 * If there are no keys or the row data is null, nodeSelected keeps its previous value and the
	 * menus are not touched.
	 */
	public void handleTreeNodeSelection(SelectionEvent selectionEvent) {
		if (networkTreeComponent != null) {
			RowKeySet rowKeySet = networkTreeComponent.getSelectedRowKeys();
			if (rowKeySet == null) {
				nodeSelected = false;
				return;
			}
			if (rowKeySet.iterator().hasNext()) {
				List selectedNodePath = (List) rowKeySet.iterator().next();
				// Positions the tree on the selected path so that getRowData returns that node.
				networkTreeComponent.setRowKey(selectedNodePath);

				NetworkTreeNode node = (NetworkTreeNode) networkTreeComponent
						.getRowData();
				if (node != null) {
					// The page model is updated before the menus are rebuilt, so the menu action
					// methods read the same node through getSelectedTreeNode.
					getPageModel().getNetworkTree().handleNodeSelection(node);
					nodeSelected = true;
					updateMenu(node);
				}
			}
		} else {
			nodeSelected = false;
		}
	}

	/**
	 * Clears and refills each bound menu whose field is non-null. Only the action menu is added as
	 * a partial target, so the context menu's children change without an immediate partial
	 * repaint.
	 */
	private void updateMenu(NetworkTreeNode node) {
		if (this.actionMenu != null) {
			this.actionMenu.getChildren().clear();

			List<RichCommandMenuItem> items = buildMenuItems(node, false);
			this.actionMenu.getChildren().addAll(items);
			AdfUtil.addPartialTarget(this.actionMenu);
		}

		if (this.contextMenu != null) {
			this.contextMenu.getChildren().clear();

			// The true flag gives these items "_ctx"-suffixed ids, so they do not clash with the
			// action menu's items in the same view.
			List<RichCommandMenuItem> items = buildMenuItems(node, true);
			this.contextMenu.getChildren().addAll(items);
		}
	}

	/**
	 * Creates one RichCommandMenuItem per node action, copying the action's id and text and
	 * turning its action string into an EL method expression. The delete item, if any, is appended
	 * last. For a null node the result is an empty list, because buildDeleteItems also returns
	 * null then.
	 */
	private List<RichCommandMenuItem> buildMenuItems(NetworkTreeNode node,
			boolean contextMenu) {
		List<RichCommandMenuItem> items = new ArrayList();

		FacesContext context = FacesContext.getCurrentInstance();

		if (node != null) {
			for (NetworkAction a : node.getActions()) {
				RichCommandMenuItem item = (RichCommandMenuItem) context
						.getApplication().createComponent(
								"oracle.adf.RichCommandMenuItem");

				String id = a.getId();
				if (contextMenu) {
					// For example, an action id "x" becomes "x_ctx" in the context menu.
					id = id + "_ctx";
				}
				item.setId(id);
				item.setText(a.getText());

				String actionExpr = a.getAction();

				MethodExpression actionExpression = AdfUtil
						.methodExpression(actionExpr);
				item.setActionExpression(actionExpression);

				items.add(item);
			}
		}

		RichCommandMenuItem deleteItem = buildDeleteItems(node, contextMenu);
		if (deleteItem != null) {
			items.add(deleteItem);
		}

		return items;
	}

	/**
	 * Returns null unless the node is non-null and deletable. The item has no action expression;
	 * instead it carries a client-side AdfShowPopupBehavior that opens popup p8 aligned to the
	 * tree.
	 */
	private RichCommandMenuItem buildDeleteItems(NetworkTreeNode node,
			boolean contextMenu) {
		RichCommandMenuItem item = null;
		FacesContext context = FacesContext.getCurrentInstance();
		if ((node != null) && (node.isDeletable())) {
			RichCommandMenuItem delete = (RichCommandMenuItem) context
					.getApplication().createComponent(
							"oracle.adf.RichCommandMenuItem");

			String id = "cmi5";
			if (contextMenu) {
				id = id + "_ctx";
			}
			delete.setId(id);
			// Falls back to the literal "Delete" when the localized lookup returns null.
			String localizedDelete = UIUtils.getLocalizedMsg("DELETE");
			if (localizedDelete != null) {
				delete.setText(localizedDelete);
			} else {
				delete.setText("Delete");
			}
			ClientListenerSet clientListeners = new ClientListenerSet();
			delete.setClientComponent(true);

			// ADF relative ids climb one naming container per extra leading colon, so the
			// context-menu item uses one more colon to locate p8 from its own position.
			String popupid = "::p8";
			if (contextMenu) {
				popupid = ":::p8";
			}
			String align = "end_before";
			// Requires the tree component to be bound; the popup is aligned "end_before" relative
			// to the tree's id.
			String alignId = getNetworkTreeComponent().getId();
			String type = "action";
			MessageFormat template = new MessageFormat(
					" new AdfShowPopupBehavior(\"{0}\", \"{1}\", \"{2}\", \"{3}\")");

			Object[] args = { popupid, align, alignId, type };
			// For the action menu this yields new AdfShowPopupBehavior("::p8", "end_before",
			// "<tree id>", "action").
			String behavior = template.format(args);
			clientListeners.addBehavior(behavior);

			delete.setClientListeners(clientListeners);

			item = delete;
		}

		return item;
	}

	/**
	 * Looked up from page flow scope on every call rather than cached in a field.
	 */
	private NetworksPageModelBean getPageModel() {
		return (NetworksPageModelBean) AdfUtil
				.resolveVariable("pageFlowScope.vi_infrastructure_networksPageModelBean");
	}

	/**
	 * Returns the node's navigation outcome, or null when nothing is selected.
	 */
	public String createEoIBVEthernetAction() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			return node
					.doHandleAction(NetworkTreeNode.Action.CREATE_EOIB_VETHERNET);
		}

		return null;
	}

	public String createIPoIBSubnetAction() {
		NetworksPageModelBean pageModel = getPageModel();
		NetworkTreeNode node = pageModel.getSelectedTreeNode();

		if (node != null) {
			return node
					.doHandleAction(NetworkTreeNode.Action.CREATE_IPOIB_SUBNET);
		}

		return null;
	}

	public String createEoIBSubnetAction() {
		NetworksPageModelBean pageModel = getPageModel();
		NetworkTreeNode node = pageModel.getSelectedTreeNode();

		if (node != null) {
			return node
					.doHandleAction(NetworkTreeNode.Action.CREATE_EOIB_SUBNET);
		}
		return null;
	}

	public String createServiceNetworkAction() {
		NetworksPageModelBean pageModel = getPageModel();
		NetworkTreeNode node = pageModel.getSelectedTreeNode();

		if (node != null) {
			return node
					.doHandleAction(NetworkTreeNode.Action.CREATE_SERVICE_NETWORK);
		}
		return null;
	}

	/**
	 * Dispatches CONNECT_ENGINEERED_SYSTEMS on the selected node.
	 */
	public String addServiceNetworkAction() {
		NetworksPageModelBean pageModel = getPageModel();
		NetworkTreeNode node = pageModel.getSelectedTreeNode();

		if (node != null) {
			return node
					.doHandleAction(NetworkTreeNode.Action.CONNECT_ENGINEERED_SYSTEMS);
		}
		return null;
	}

	/**
	 * Requires a selected node, because getParent is called on it before the try block.
	 */
	public void processDelete() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		// The parent is captured before deletion so the selection can move to it afterwards.
		NetworkTreeNode pnode = node.getParent();

		try {
			getPageModel().getNetworkTree().handleDeleteNode(node);
			// Only service network, vEthernet and subnet nodes get a success dialog; other node
			// types are deleted without a message but the parent is still reselected.
			if ((node instanceof ServiceNetworkNode)) {
				String successMsg = UIUtils
						.getLocalizedMsg("DELETE_SERVICE_NETWORK_SUCCESS");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
						successMsg, successMsg, true);
			} else if ((node instanceof VEthernetNode)) {
				String successMsg = UIUtils
						.getLocalizedMsg("DELETE_VIRTUAL_NETWORK_SUCCESS");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
						successMsg, successMsg, true);
			} else if ((node instanceof SubnetNode)) {
				String successMsg = UIUtils.getLocalizedMsg("DELETE_VNET_SUCCESS");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
						successMsg, successMsg, true);

			}
			// Runs only when the delete succeeds, so a failed delete leaves the selection and the
			// tree display unchanged.
			getPageModel().getNetworkTree().setSelectedTreeNode(pnode);
			AdfUtil.addPartialTarget(this.networkTreeComponent);
		} catch (ViServiceException ex) {
			if ((node instanceof ServiceNetworkNode)) {
				UIUtils.showMessageDialog(null,
						AdfUtil.MESSAGE_TYPE.INFORMATION,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_SERVICE_NETWORK_FAILURE",
						"DELETE_SERVICE_NETWORK_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			} else if ((node instanceof VEthernetNode)) {
				UIUtils.showMessageDialog(null,
						AdfUtil.MESSAGE_TYPE.INFORMATION,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_VIRTUAL_NETWORK_FAILURE",
						"DELETE_VIRTUAL_NETWORK_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			} else if ((node instanceof SubnetNode)) {
				UIUtils.showMessageDialog(null,
						AdfUtil.MESSAGE_TYPE.INFORMATION,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_VNET_FAILURE", "DELETE_VNET_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			}
		}
	}

	/**
	 * Builds the text for the delete confirmation, filled in with the node's name. It returns an
	 * empty string when nothing is selected or the node is of another type.
	 */
	public String getDeleteMessage() {
		String msg = "";

		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if ((node instanceof ServiceNetworkNode)) {
			msg = UIUtils.getLocalizedMsg("DELETE_SERVICE_NETWORK_MSG",
					node.getName());
		} else if ((node instanceof VEthernetNode)) {
			msg = UIUtils.getLocalizedMsg("DELETE_EOIB_VIRTUAL_NETWORK_MSG",
					node.getName());
		} else if ((node instanceof SubnetNode)) {
			msg = UIUtils.getLocalizedMsg("DELETE_VNET_MSG", node.getName());
		}

		return msg;
	}

	public String handleEditEvent() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			return node.handleEditEvent();
		}
		return null;
	}

	/**
	 * Returns false when nothing is selected.
	 */
	public boolean isDeletable() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			return node.isDeletable();
		}
		return false;
	}

	public boolean isEditable() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			return node.isEditable();
		}
		return false;
	}

	/**
	 * Falls back to an empty string when nothing is selected.
	 */
	public String getInfoPageHeaderText() {
		String text = "";
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			text = node.getInfoPageHeaderText();
		}

		return text;
	}

	public String getInfoPageInfoText() {
		String text = "";
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			text = node.getInfoPageText();
		}

		return text;
	}

	/**
	 * The info area is shown for any selected node except a ServiceNetworkNode, and hidden when
	 * nothing is selected.
	 */
	public boolean isRenderInfo() {
		boolean val = false;
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if (node != null) {
			if ((node instanceof ServiceNetworkNode)) {
				return false;
			}
			return true;
		}
		return val;
	}

	public void setNodeSelected(boolean nodeSelected) {
		this.nodeSelected = nodeSelected;
	}

	public boolean isNodeSelected() {
		return this.nodeSelected;
	}

	/**
	 * Only a SubnetNode decides this; every other case returns false.
	 */
	public boolean isRenderVnetAccess() {
		NetworkTreeNode node = getPageModel().getSelectedTreeNode();
		if ((node != null) && ((node instanceof SubnetNode))) {
			return ((SubnetNode) node).isRenderVnetAccess();
		}
		return false;
	}

	/**
	 * Until this binding is set, handleTreeNodeSelection only clears nodeSelected.
	 */
	public void setNetworkTreeComponent(RichTree networkTreeComponent) {
		this.networkTreeComponent = networkTreeComponent;
	}

	public RichTree getNetworkTreeComponent() {
		return this.networkTreeComponent;
	}

	public void setActionMenu(RichMenu actionMenu) {
		this.actionMenu = actionMenu;
	}

	public RichMenu getActionMenu() {
		return this.actionMenu;
	}

	public void setContextMenu(RichMenu contextMenu) {
		this.contextMenu = contextMenu;
	}

	public RichMenu getContextMenu() {
		return this.contextMenu;
	}
}
