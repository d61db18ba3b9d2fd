/*
 * Backs a page where the user picks a profile type from a list and then launches the matching
 * procedure, or cancels back to a console or a target home. A ProfileTypeState, built for the
 * client locale, holds the chosen type and the target name and type. The list selection listener
 * writes the type into that state. submit reads the state to get interview parameters and a
 * procedure guid, and cancel reads the target name to decide where to navigate. The target setters
 * and getters pass straight through to the same state object.
 */
package oracle.sysman.fmw.provisioning.ui.profile;

import java.util.Iterator;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.model.profile.state.ProfileTypeState;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ProfileTypeView {
	
	private final Logger logger = Logger.getLogger(ProfileTypeView.class);
	private ProfileTypeState state = null;
	private String cancelAction;
	
	public ProfileTypeView() {
		state = new ProfileTypeState(FmwProvisioningUiUtil.getClientLocale());
	}
	
	/**
	 * Launch the create profile procedure
	 * @param ae
	 */
	public void submit(ActionEvent ae) {
		try {
			// Without a selected type nothing is launched: the error is attached to component
			// "li1" and the method returns early.
			if(FmwProvisioningUiUtil.isNullOrEmpty(state.getType())) {
				FmwProvisioningUiUtil.addErrorMessage("li1", "Select profile type", "Select profile type");
				return;
			}
			
			InterviewParams params = state.getInterviewParams();
			String dpGuid = state.getProfileDPGuid();
			FmwProvisioningUiUtil.launchProcedure(dpGuid, false, params, null);
		} catch (Exception e) {
			// Any failure while building the params or launching is logged and shown as a page
			// message with the exception text, instead of propagating out of the action listener.
			logger.severe("Unable to launch create profile dp. "+e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
	}
	
	/**
	 * Cancel and go back to the provisioning console, or to the target home
	 * when a target is set
	 * @param ae
	 */
	public void cancel(ActionEvent ae) {
		// cancelAction is set only here, so the outcome returned by getCancelAction depends on
		// cancel having run first; with no target name the console outcome is used.
		if(state.getTargetName() == null)
			cancelAction = "goto_emas-fmwprov-fmwProvConsole";
		else {
			// For a target, navigation parameters go into the shared inter-page message map, and
			// the logical activity outcome then opens that target's home page.
			Map action = InterPageMessageBean.getCurrentInstance().getParams();
			action.put("target", state.getTargetName());
			action.put("type", state.getTargetType());
			action.put("sdk_navi_param_activity_type", "TARGET_HOME");
			cancelAction = "navigateToLogicalActivity";
		}	
	}
	
	/**
	 * True when no target name is set, which is the same test cancel uses to choose the console
	 * outcome.
	 */
	public boolean isFromConsole() {
		return state.getTargetName() == null;
	}

	/**
	 * Listen for profile type selection
	 * @param selectionEvent
	 */
	public void listViewSelection(SelectionEvent selectionEvent) {
	    RichListView richListView =
	      (RichListView)selectionEvent.getSource();

	    RowKeySet row = richListView.getSelectedRowKeys();
	    Iterator i = row.iterator();
		while (i.hasNext()){
			// Each selected row key is used as an Integer index into the profile types list; with
			// several keys the last one iterated wins, and with no keys the type stays unchanged.
			ProfileTypeState.ProfileType type = (ProfileTypeState.ProfileType)state.getProfileTypes().get((Integer)i.next());
			state.setType(type.getType());
		}
	}
	
	public void setCancelAction(String cancelAction) {
		this.cancelAction = cancelAction;
	}

	public String getCancelAction() {
		return cancelAction;
	}

	public void setState(ProfileTypeState state) {
		this.state = state;
	}

	public ProfileTypeState getState() {
		return state;
	}
	
	public void setTargetType(String targetType) {
		state.setTargetType(targetType);
	}

	public String getTargetType() {
		return state.getTargetType();
	}

	public void setTargetName(String targetName) {
		state.setTargetName(targetName);
	}

	public String getTargetName() {
		return state.getTargetName();
	}
}
