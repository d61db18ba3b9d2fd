/*
 * Backs a page that shows one profile, identified by a component location and a profile type read
 * from page flow scope. A pre-task builds and initializes a ViewProfileState and stores it back in
 * page flow scope. The constructor reads that stored state, so a bean created after the pre-task
 * shares it. Returning from an edit re-initializes the same state and refreshes the page, and
 * attachment downloads stream through the state into the given output.
 */
package oracle.sysman.fmw.provisioning.ui.profile;

import java.io.IOException;
import java.io.OutputStream;

import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment;
import oracle.sysman.fmw.provisioning.model.profile.state.ViewProfileState;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class ViewProfileView {
	
	private ViewProfileState state = null;
	private final Logger logger = Logger.getLogger(ViewProfileView.class);
	
	public ViewProfileView() {
		// Picks up the state that viewProfilePreTask stored under "view_profile_state" in page
		// flow scope.
		state = (ViewProfileState)AdfUtil.evaluateExpression("#{pageFlowScope.view_profile_state}", ViewProfileState.class);
	}
	
	/**
	 * Handler before view profile page.
	 * Creates a state object and populate compLocation, profileType data
	 */
	public void viewProfilePreTask() {
		String compLoc = (String)AdfUtil.evaluateExpression("#{pageFlowScope.compLocation}", String.class);
		String type = (String)AdfUtil.evaluateExpression("#{pageFlowScope.profileType}", String.class);
		// A fresh state replaces any earlier one each time the pre-task runs.
		state = new ViewProfileState(FmwProvisioningUiUtil.getClientLocale(), compLoc, type);
		try {
			state.initialize();
		} catch (Exception e) {
			logger.severe("Unable to initialize data. "+e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
		// The state is stored even when initialize fails, so the page and later handlers still
		// find a state object under this key.
		AdfUtil.valueExpression("#{pageFlowScope.view_profile_state}", ViewProfileState.class)
			.setValue(AdfUtil.elContext(), state);
	}
	
	public void returnFromEdit(ReturnEvent re) {
		// A null return event is ignored; otherwise the data is reloaded and component "pgl1" is
		// redrawn by partial refresh.
		if(re != null) {
			try {
				state.initialize();
				AdfUtil.addPartialTarget("pgl1");
			} catch (Exception e) {
				logger.severe("Unable to initialize data. "+e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
			}
		}
	}
	
	/**
	 * Handle attachment download
	 * @param context
	 * @param out
	 */
	public void downloadAttachment(FacesContext context, OutputStream out) throws IOException {
		if(context != null) {
			try {
				InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
				// The attachment to send is taken from the inter-page message parameters under
				// "currAttachment". Any exception, including an IOException from writing, is
				// caught here, logged and shown as a message instead of being thrown to the
				// caller.
				SwlibAttachment attach = (SwlibAttachment)ipmBean.getParams().get("currAttachment");
				state.downloadFile(out, attach);
			} catch (Exception e) {
				logger.severe("Unable to download file. "+e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
			}
		}
	}

	public ViewProfileState getState() {
		return state;
	}
}
