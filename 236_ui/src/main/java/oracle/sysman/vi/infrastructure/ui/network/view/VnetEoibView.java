/*
 * Backs the VNet EoIB list page. It records the row the user picks, passes either the picked entry
 * or a blank one to the edit page, and removes a confirmed deletion from the list. The
 * page-flow-scoped page model holds all shared state, and the row keys are read from page flow
 * scope, not from the event. handleSelection must run before processEdit or processDelete, because
 * both act on the page model's selected entry.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetEoIBPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetEoIB;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the VNet EoIB view.
 * 
 */

public class VnetEoibView {

	/**
	 * Set to true when a row key matches an entry and to false after a delete. A selection with no
	 * match leaves it unchanged.
	 */
	private boolean vnetEoibSelected;

	/**
	 * Passes a blank VnetEoIB with editMode create, plus the page model's target name and type, to
	 * the next page through the inter-page parameters. processEdit sends the same keys with the
	 * selected entry instead.
	 */
	public void processCreate(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetEoIBPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnetEoib", new VnetEoIB());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "create");
	}

	public void processEdit(ActionEvent actionEvent) {
		InterPageMessageBean ipmBean = InterPageMessageBean
				.getCurrentInstance();
		VnetEoIBPageModel pageModel = getPageModel();
		ipmBean.getParams().put("selectedVnetEoib", pageModel.getSelectedventEoIB());
		ipmBean.getParams().put("target", pageModel.getTargetName());
		ipmBean.getParams().put("type", pageModel.getTargetType());
		ipmBean.getParams().put("editMode", "edit");
	}

	private VnetEoIBPageModel getPageModel() {
		VnetEoIBPageModel pagemodel = (VnetEoIBPageModel) AdfUtil
				.resolveVariable("pageFlowScope.vnetEoIBPageModelBean");
		return pagemodel;
	}
	/**
	 * Delete VNET Eoib in response to user delete action
	 * 
	 * @param dialogEvent
	 */
	public void processDelete(DialogEvent dialogEvent) {
		// Only a yes answer deletes. The entry is removed from the in-memory list only, with no
		// service call here, and the selection is cleared so later actions see nothing selected.
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			VnetEoIBPageModel pagemodel = (VnetEoIBPageModel) AdfUtil
					.resolveVariable("pageFlowScope.vnetEoIBPageModelBean");
			if (null != pagemodel && null != pagemodel.getVentEoIBList()
					&& null != pagemodel.getSelectedventEoIB()) {
				pagemodel.getVentEoIBList().remove(
						pagemodel.getSelectedventEoIB());
				pagemodel.setSelectedventEoIB(null);
				setVnetEoibSelected(false);
			}
		}
	}
	/**
	 * Update the Vnet EoIB Selection
	 * 
	 * @param selectionEvent
	 */
	public void handleSelection(SelectionEvent selectionEvent) {
		RowKeySet rks = (RowKeySet) AdfUtil
				.resolveVariable("pageFlowScope.vnetEoIBRowKeys");
		VnetEoIBPageModel pagemodel = getPageModel();
		// Only a single-key selection is handled. The key is read as the vnet name, so key "net1"
		// selects the first entry whose getVnetName() is "net1".
		if (null != pagemodel && rks.size() == 1) {
			Iterator rksIter = rks.iterator();
			String vnetName = (String) rksIter.next();
			if (null != pagemodel.getVentEoIBList()
					&& pagemodel.getVentEoIBList().size() > 0) {
				for (VnetEoIB bean : pagemodel.getVentEoIBList()) {
					if (vnetName.equals(bean.getVnetName())) {
						pagemodel.setSelectedventEoIB(bean);
						setVnetEoibSelected(true);
						break;
					}
				}
			}
		}
	}

	public void setVnetEoibSelected(boolean vnetEoibSelected) {
		this.vnetEoibSelected = vnetEoibSelected;
	}

	public boolean isVnetEoibSelected() {
		return vnetEoibSelected;
	}
}
