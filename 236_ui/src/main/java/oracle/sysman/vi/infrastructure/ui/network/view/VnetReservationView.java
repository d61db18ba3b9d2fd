/*
 * Drives the vnet reservation table and its create and delete popups through the page-flow-scoped
 * page model. That model owns the table, the reservation list, the selected row and the bean bound
 * to the create popup. prepareCreateVnetReservation fills that bean from the selected vnet when
 * the popup opens. createVnetReservation sends it to the NetworkManager and appends it to the
 * list, and deleteVnetReservation removes the selected reservation on the server and then from the
 * list.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetReservationPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetReservationBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the Vnet Reservation view and its create popup.
 * 
 */
public class VnetReservationView {

	private RichTable vnetReservationTable;
	private boolean vnetReservationSelected = false;
	private boolean vnetSpecified = false;

	/**
	 * Working copy of the create-popup bean. The getter reads the page model's copy instead of
	 * this field.
	 */
	private VnetReservationBean createVnetReservationBean;
	private static final Logger LOGGER = Logger.getLogger(VnetReservationView.class);


	private VnetReservationPageModel getPageModel() {

		return (VnetReservationPageModel) AdfUtil.resolveVariable("pageFlowScope.vnetreservationPageModelBean");

	}

	/**
	 * Update the VnetReservation Selection
	 * 
	 * @param selectionEvent
	 */
	@SuppressWarnings("unchecked")
	public void handleSelection(SelectionEvent selectionEvent){
		VnetReservationPageModel pageModel = getPageModel();
		// The table comes from the page model, so the event argument is not used and may be null.
		RichTable table = pageModel.getVnetReservationTable();
		if (table != null) {
			RowKeySet keys = table.getSelectedRowKeys();
			if (keys != null && keys.size() > 0) {
				VnetReservationBean bean = null;
				try {
					// If the row data cannot be read as a VnetReservationBean, the failure is
					// logged at finer level, the keys are cleared and the flag drops to false.
					bean = (VnetReservationBean)table.getSelectedRowData();
				} catch (Exception ex) {
					LOGGER.finer(ex.getMessage(),ex);
				}
				if (bean != null) {
					pageModel.setSelectedVnetReservationBean(bean);
					vnetReservationSelected = true;
					return;
				}
				keys.clear();
			}
		}
		vnetReservationSelected = false;
	}

	public void createVnetReservation(DialogEvent dialogEvent) {
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
			try {
				createVnetReservationBean = getPageModel().getCreateVnetReservationBean();
				// Joins the three parts into a path with a leading slash, so parts "a", "b" and
				// "c" give "/a/b/c".
				String name = "/" + createVnetReservationBean.getNamePart1() + "/" + createVnetReservationBean.getNamePart2() + "/" + createVnetReservationBean.getNamePart3();
				createVnetReservationBean.setName(name);
				String ip = createVnetReservationBean.getIp();
				String vnet = createVnetReservationBean.getVnet();
				String quota = createVnetReservationBean.getQuota();
				VnetReservation vnr = new VnetReservation(name,null,null,ip,quota,vnet,null);
				VnetReservationPageModel pageModel = getPageModel();
				NetworkManager nm = pageModel.getNetworkManager();
				// The reservation goes to the service as a JSON string. The IP from the returned
				// object is copied back so the table shows the value the service reports.
				VnetReservation vnetReservationObj = nm.createVnetReservation(pageModel.getViContext(), vnr.toJSONObject().toString());
				createVnetReservationBean.setIp(vnetReservationObj.getIp());
				// The local list changes only after the service call succeeds. A
				// ViServiceException skips this step and shows the root cause in an error dialog.
				getPageModel().getVnetReservations().add(createVnetReservationBean);
				AdfUtil.addPartialTarget(pageModel.getVnetReservationTable());
				String successMsg = UIUtils.getLocalizedMsg("CREATE_VNETRESERVATION_SUCCESS");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg,true);
			} catch (ViServiceException ex) {
				LOGGER.severe(ex.getMessage(),ex);
				UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"CREATE_VNETRESERVATION_FAILURE", "CREATE_VNETRESERVATION_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			}
		}
	}

	public void prepareCreateVnetReservation(PopupFetchEvent popupFetchEvent) {
		createVnetReservationBean = new VnetReservationBean();
		VnetReservationPageModel pageModel = getPageModel();
		if(pageModel.getSelectedVnetBean() != null){
			// Expects a vnet name that starts with a slash and has at least two segments. For
			// example, "/x/y/z" splits into "", "x", "y", "z", so the parts become "x" and "y".
			String namePart1 = pageModel.getSelectedVnetBean().getName().split("/")[1];
			String namePart2 = pageModel.getSelectedVnetBean().getName().split("/")[2];
			createVnetReservationBean.setNamePart1(namePart1);
			createVnetReservationBean.setNamePart2(namePart2);
			createVnetReservationBean.setVnet(pageModel.getSelectedVnetBean().getName());
			// The new bean reaches the page model only when a vnet is selected. Otherwise the page
			// model keeps its earlier create bean.
			pageModel.setCreateVnetReservationBean(createVnetReservationBean);
		}

	}

	public void setCreateVnetReservationBean(VnetReservationBean createVnetReservationBean) {
		this.createVnetReservationBean = createVnetReservationBean;
	}

	public VnetReservationBean getCreateVnetReservationBean() {
		return getPageModel().getCreateVnetReservationBean();
	}


	public String getDeleteMessage(){
		VnetReservationPageModel pageModel = getPageModel();
		// Needs a selected reservation, which handleSelection sets.
		return UIUtils.getLocalizedMsg("DELETE_VNETRESERVATION_MSG",pageModel.getSelectedVnetReservationBean().getName());
	}
	/**
	 * Delete Vnetreservation in response to user delete action
	 * 
	 * @param dialogEvent
	 */
	public void deleteVnetReservation(DialogEvent dialogEvent) {
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
			try {
				VnetReservationPageModel pageModel = getPageModel();
				NetworkManager nm = pageModel.getNetworkManager();
				// Deletes the reservation on the service by name first, then removes the bean from
				// the local list.
				nm.deleteVnetReservation(pageModel.getViContext(), pageModel.getSelectedVnetReservationBean().getName());				
				pageModel.getVnetReservations().remove(pageModel.getSelectedVnetReservationBean());
				String successMsg = UIUtils.getLocalizedMsg("DELETE_VNETRESERVATION_SUCCESS");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
				AdfUtil.addPartialTarget(pageModel.getVnetReservationTable());
			} catch (ViServiceException ex) {
				LOGGER.severe(ex.getMessage(),ex);
				UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
						"DELETE_VNETRESERVATION_FAILURE", "DELETE_VNETRESERVATION_FAILURE_DETAIL",
						new Object[] { ex.getRootCauseMessage() });
			}
		}
	}

	public void setVnetReservationSelected(boolean vnetReservationSelected) {
		this.vnetReservationSelected = vnetReservationSelected;
	}

	public boolean isVnetReservationSelected() {
		// Re-reads the table on every call so the flag follows the current selection. A value
		// given to the setter lasts only until the next read.
		handleSelection(null);
		return vnetReservationSelected;
	}

	public void setVnetSpecified(boolean vnetSpecified) {
		this.vnetSpecified = vnetSpecified;
	}

	public boolean isVnetSpecified() {
		if(getPageModel().getSelectedVnetBean() != null){
			// Once a vnet has been selected, the flag stays true until the setter resets it.
			vnetSpecified = true;
		}
		return vnetSpecified;
	}
	
	/**
	 * The list belongs to the page model, so values written through this property are ignored.
	 */
	public void setVnetReservations(List<VnetReservationBean> vnetReservations) {
		//do nothing
	}

	public List<VnetReservationBean> getVnetReservations() {
		return getPageModel().getVnetReservations();
	}
}
