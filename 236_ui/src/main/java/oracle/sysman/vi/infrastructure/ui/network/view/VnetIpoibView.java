/*
 * Backs the VNet IPoIB list page. It keeps the chosen row in the page-flow-scoped page model,
 * hands a blank or the chosen entry to the edit page, and drops a confirmed deletion from the
 * list. Row keys come from page flow scope, not from the selection event. processEdit and
 * processDelete depend on handleSelection having set the selected entry first.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetIPoIBPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetIPoIB;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the VNet IPoIB view.
 * 
 */

public class VnetIpoibView {
	/**
	 * Becomes true when a row key matches an entry and false after a delete. It is not changed
	 * when no entry matches.
	 */
	private boolean vnetIpoibSelected;

	/**
	 * Sends a blank VnetIPoIB with editMode create, together with the page model's target name and
	 * type, through the inter-page parameters. processEdit uses the same keys with the selected
	 * entry and editMode edit.
	 */
	public void processCreate(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetIPoIBPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnetIpoib", new VnetIPoIB());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "create");
	}

	public void processEdit(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetIPoIBPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnetIpoib", pageModel.getSelectedvnetIPoIB());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "edit");
	}

	private VnetIPoIBPageModel getPageModel() {
		VnetIPoIBPageModel pagemodel = (VnetIPoIBPageModel) AdfUtil
				.resolveVariable("pageFlowScope.vnetIPoIBPageModelBean");
		return pagemodel;
	}
	/**
	 * Delete VNET IPoIB in response to user delete action
	 * 
	 * @param dialogEvent
	 */
	public void processDelete(DialogEvent dialogEvent) {
		// A yes answer is required. The entry leaves only the in-memory list, since no service is
		// called here, and the selection is reset.
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			VnetIPoIBPageModel pagemodel = (VnetIPoIBPageModel) AdfUtil
					.resolveVariable("pageFlowScope.vnetIPoIBPageModelBean");
			if (null != pagemodel && null != pagemodel.getVentIPoIBList()
					&& null != pagemodel.getSelectedvnetIPoIB()) {
				pagemodel.getVentIPoIBList().remove(
						pagemodel.getSelectedvnetIPoIB());
				pagemodel.setSelectedvnetIPoIB(null);
				setVnetIpoibSelected(false);
			}
		}
	}
	/**
	 * Update the Vnet IPoIB Selection
	 * 
	 * @param selectionEvent
	 */
	public void handleSelection(SelectionEvent selectionEvent) {
		RowKeySet rks = (RowKeySet) AdfUtil
				.resolveVariable("pageFlowScope.vnetIPoIBRowKeys");
		VnetIPoIBPageModel pagemodel = getPageModel();
		// Only one selected key is handled, and it is read as the vnet name. For example, key
		// "ib1" picks the first entry whose getVnetName() equals "ib1".
		if (null != pagemodel && rks.size() == 1) {
			Iterator rksIter = rks.iterator();
			String vnetName = (String) rksIter.next();
			if (null != pagemodel.getVentIPoIBList()
					&& pagemodel.getVentIPoIBList().size() > 0) {
				for (VnetIPoIB bean : pagemodel.getVentIPoIBList()) {
					if (vnetName.equals(bean.getVnetName())) {
						pagemodel.setSelectedvnetIPoIB(bean);
						setVnetIpoibSelected(true);
						break;
					}
				}
			}
		}
	}

	public void setVnetIpoibSelected(boolean vnetIpoibSelected) {
		this.vnetIpoibSelected = vnetIpoibSelected;
	}

	public boolean isVnetIpoibSelected() {
		return vnetIpoibSelected;
	}
}
