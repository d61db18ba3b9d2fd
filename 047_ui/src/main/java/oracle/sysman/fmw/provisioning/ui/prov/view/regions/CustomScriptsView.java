package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable;
import oracle.sysman.fmw.provisioning.model.prov.bean.CustomScriptsBean;
import oracle.sysman.fmw.provisioning.model.prov.state.BasicConfigurationState;
import oracle.sysman.fmw.provisioning.ui.common.view.AbstractTableViewBean;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

// -----------------------------------------------------------------------------
/**
 * managed bean for custom scripts view inside advanced configuration page.
 */
// -----------------------------------------------------------------------------
public class CustomScriptsView extends AbstractTableViewBean {
	/**
	 * Holds the advanced configuration state, typed here only as its basic configuration state.
	 */
	private BasicConfigurationState state = null;
	private String scriptId = null;
	private final Logger logger = Logger.getLogger(CustomScriptsView.class);
	
	/**
	 * default constructor
	 */
	public CustomScriptsView () {
		state = FmwProvisioningTrainBean.getCurrentInstance ().getAdvancedConfState ();
	}
	
	/**
	 * listener that prepares custom script selector dialog.
	 */
	public void launchEntitySelector (ActionEvent ae) {
		// The clicked component's id tells the state which selector to prepare; a null event
		// throws here.
		String id = ae.getComponent ().getId ();
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance ();
		ipmBean.getParams ().put ("fmwprovInputParam", state.prepareSwlibSelector (id));
	}
	
	/**
	 * return listener of the entity selector that populates
	 * the selected entity.
	 * 
	 * @param re
	 */
	public void returnFromEntitySelector (ReturnEvent re) {
		// A null return value means the dialog was closed without a choice, so nothing is
		// populated.
		if (re.getReturnValue () != null) {
			try {
				state.populateSelectedEntity (InterPageMessageBean.getCurrentInstance ());
			} catch (ProvisioningValidationException e) {
				// Validation failures are shown on the page rather than propagated.
				FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
			}
		}
	}
	
	/**
	 * listener that launches the script viewer popup window.
	 * @param pfe
	 */
	public void launchScriptViewerPopup (PopupFetchEvent pfe) {
		// The client id of the launching component identifies which script to show and is kept for
		// the popup's lifetime.
		scriptId = pfe.getLaunchSourceClientId ();
		try {
			state.launchScriptViewerPopup (scriptId);
		} catch (IOException e) {
			logger.severe ("Unable to read file. " + e.getMessage (), e);
			FmwProvisioningUiUtil.addErrorMessage (null, e.getMessage(), e.getMessage());
		}
	}
	
	/**
	 * writes the file to the given output stream.
	 * @param context
	 * @param out
	 * @throws IOException
	 */
	public void downloadFile (FacesContext context, OutputStream out) throws IOException {
		if (context != null) {
			// A null context writes nothing to the stream.
			state.downloadFile (out, InterPageMessageBean.getCurrentInstance ());
		}
	}
	
	/**
	 * clears current entity selection. ajaxified
	 * @param ae
	 */
	public void clearScriptSelection (ActionEvent ae) {
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance ();
		// The current script is read from the inter-page parameters; if it is absent, a non-null
		// event fails on the next call.
		CustomScriptsBean bean = (CustomScriptsBean) ipmBean.getParams ().get ("currScript");
		if (ae != null) {
			bean.setDirective (null);
		}
	}
	
	/**
	 * removes selected rows at one go.
	 */
	@Override
	public void removeRows (ActionEvent ae) {
		if (ae == null) {
			return;
		}
		// Rows are gathered first, then removed in one call, then the selection is cleared so no
		// key refers to a removed variable.
		Iterator iter = table.getSelectedRowKeys ().iterator ();
		List<CustomVariable> removals = new ArrayList<CustomVariable> ();
		while (iter.hasNext ()) {
			table.setRowKey (iter.next ());
			removals.add ((CustomVariable) table.getRowData ());
		}
		state.removeCustomVariables (removals);
		table.getSelectedRowKeys ().removeAll ();
	}
	
	/**
	 * adds new row at the end of the table.
	 * @param ae
	 */
	public void addRow (ActionEvent ae) {
		if (ae != null) {
			state.addCustomVariable ();
			// The new variable is the last entry of the custom variable list, so its index is size
			// - 1.
			table.setRowIndex (state.getCustomVars ().size () -1);
			table.getSelectedRowKeys ().removeAll ();
			table.getSelectedRowKeys ().add (table.getRowKey ());
		}
	}
}
