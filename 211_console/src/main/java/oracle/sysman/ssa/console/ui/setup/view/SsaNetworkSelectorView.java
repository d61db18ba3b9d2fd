/*
 * Drives a network picker whose state lives in a SsaNetworkSelectorModel in page flow scope. Table
 * selection events store the picked rows as the model's input list, and the select button stays
 * disabled while that list is null or empty. Clicking select copies the input list into the
 * selected list that getSelectedNetworkList exposes. In read-only mode the table allows no
 * selection and the select button is not rendered.
 */
package oracle.sysman.ssa.console.ui.setup.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.ui.setup.SsaNetworkSelectorModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SsaNetworkSelectorView {

	public SsaNetworkSelectorView() {
	}

	public List<SsaNetworkBean> getSelectedNetworkList() {
		return getModel().getSelectedNetworks();
	}

	public void onSelectClickAction(ActionEvent ae) {

	   SsaNetworkSelectorModel model = getModel();
	   // Confirms the pending pick: whatever handleNetworkSelection last stored becomes the
	   // selected networks.
	   model.setSelectedNetworks(model.getInputNetworks());
	}

	/**
	 * The input list is replaced on every selection event, so a deselect event clears the
	 * previous input.
	 */
	public void handleNetworkSelection(SelectionEvent se) {

		List<SsaNetworkBean> networks = new ArrayList<SsaNetworkBean>();
		// Every selected row is cast to SsaNetworkBean, so the table must be backed by those
		// beans.
		List seldRows = TableUtilBean.getSelectedRowData(se);
		if (seldRows != null && !seldRows.isEmpty()) {
			for (Object o:seldRows) {
				SsaNetworkBean network = (SsaNetworkBean)o;
				networks.add(network);
			}
		}
		getModel().setInputNetworks(networks);
	}

	public boolean isSelectBtnDisabled() {
		 SsaNetworkSelectorModel model = getModel();
		 List<SsaNetworkBean> selectedNetworks = model.getInputNetworks();
		 return (selectedNetworks == null || selectedNetworks.isEmpty());
	}
	/**
	 * Tries EMObjectUtil first and falls back to EL resolution; callers dereference the result
	 * without a null check.
	 */
	private SsaNetworkSelectorModel getModel() {
		SsaNetworkSelectorModel model = null;

		model = (SsaNetworkSelectorModel)EMObjectUtil.getEMObject("pageFlowScope.ssaNetworkModel");
		if (model == null) {
			model = (SsaNetworkSelectorModel)AdfUtil.resolveVariable("pageFlowScope.ssaNetworkModel");
		}
        return model;
    }

	/**
	 * Value for the table's row selection mode: none when read-only, otherwise multiple.
	 */
	public String getTableSelection() {
    	SsaNetworkSelectorModel model = getModel();
    	if (model.isReadOnly()) {
    		return "none";
    	} else {
    	    return "multiple";
    	}
    }

	public boolean isSelectBtnRendered() {
		SsaNetworkSelectorModel model = getModel();
    	return !model.isReadOnly();
	}
}
