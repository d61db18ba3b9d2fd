package oracle.sysman.ssa.console.ui.setup.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SsaNetProfileSelectorModel;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Description : SsaNetProfileSelectorView is the ViewBean that corresponds to the Network profile select dialog. This handles the view
 * part of the network profile select dialog box. Views will not have any control to execute any
 * DB operations. The Models must be defined with the logic to talk to the Persistence
 * layer.
 * 
 */
public class SsaNetProfileSelectorView
{

	/**
	 * Get the selected network profiles list
	 * @return the list of selected network profiles.
	 */
	public List<SsaNetworkProfileBean> getSeldNetProfilesList()
	{
		return getModel().getSeldNetProfiles();
	}

	/**
	 * This is the function which handles the ok button action, on clicking ok, the
	 * selected network profiles are set as the net profiles list in the model.
	 * @param ae
	 */
	public void onSelectClickAction(ActionEvent ae)
	{
		// Discards the event source; the handler does not depend on it.
		ae.getSource();

		SsaNetProfileSelectorModel model = getModel();
		// Input selections are committed only on OK, so rows picked and then cancelled never reach
		// the selected list.
		model.setSeldNetProfiles(model.getInputNetProfiles());
	}

	/**
	 * This is the function which handles the net profile selection in the 
	 * network profile table, On clicking each row/checkedbox one net profile
	 * is selected and when the user submits ok, those network profiles are set in
	 * net profile model.
	 * @param se
	 */
	public void handleNtProfileSelection(SelectionEvent se)
	{
		List<SsaNetworkProfileBean> ntProfs = new ArrayList<SsaNetworkProfileBean>();
		SsaNetworkProfileBean ntProf = null;

		List seldRows = TableUtilBean.getSelectedRowData(se);

		// An empty selection clears the input list, so deselecting every row leaves no
		// profiles in place and the select button disabled.
		if (seldRows != null && !seldRows.isEmpty())
		{
			for (Object o : seldRows)
			{
				ntProf = (SsaNetworkProfileBean) o;
				ntProfs.add(ntProf);
			}
		}

		getModel().setInputNetProfiles(ntProfs);

	}
	
	
	
	/**
	 * Returns true if there are no network profiles selected
	 * else returns false 
	 * @return
	 */
	public boolean isSelectBtnDisabled()
	{
		SsaNetProfileSelectorModel model = getModel();
		List<SsaNetworkProfileBean> seldProfs = model.getInputNetProfiles();
		return !(seldProfs != null && !seldProfs.isEmpty());
	}

	private SsaNetProfileSelectorModel getModel()
	{
		SsaNetProfileSelectorModel model = null;

		//	First try with EM object utils.
		model = (SsaNetProfileSelectorModel) EMObjectUtil
				.getEMObject("pageFlowScope.ssaNwprofileModel");

		if (model == null)
		{
			// Try with ADF resolve variable.
			model = (SsaNetProfileSelectorModel) AdfUtil
					.resolveVariable("pageFlowScope.ssaNwprofileModel");
		}
		return model;
	}

	/**
	 * This function will be registered to the network profile table, This will set 
	 * the selection mode of the table to none if it is readOnly or else it will set it to
	 * multiple.
	 * @return
	 */
	public String getTableSelection()
	{
		SsaNetProfileSelectorModel model = getModel();
		// A read-only dialog turns selection off so the list can be viewed but not changed.
		if (model.isDialogReadOnly())
		{
			return "none";
		} else
		{
			return "multiple";
		}
	}

	/**
	 * This will check for the readOnly dialog mode from the network profile model.
	 * If the dialog is readOnly then it wont render the select button so this will
	 * return false
	 * else it returns true
	 * @return
	 */
	public boolean isSelectBtnRendered()
	{
		SsaNetProfileSelectorModel model = getModel();
		return !model.isDialogReadOnly();
	}
}
