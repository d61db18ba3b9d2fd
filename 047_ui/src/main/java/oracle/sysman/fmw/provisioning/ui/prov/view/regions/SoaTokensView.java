/*
 * Backs the SOA tokens region using the SoaTokensState held under key "SOA" in the configuration
 * state's region states. Launching a selector puts the state's selector input into the inter-page
 * message parameters. On return, the state populates the chosen entity, and any failure is logged
 * and shown as a page error message.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.model.prov.soa.state.SoaTokensState;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SoaTokensView {

    private SoaTokensState state = null;
    private final Logger logger = Logger.getLogger(SoaTokensView.class);

    public SoaTokensView() {
	// The state is looked up once, when the bean is constructed, and the lookup result is cast to
	// SoaTokensState.
	state = (SoaTokensState) FmwProvisioningTrainBean.getCurrentInstance()
		.getConfState().getRegionStates()
		.get("SOA");
    }

    /**
     * listener to launch the appropriate entity selector.
     */
    public void launchEntitySelector(ActionEvent ae) {
	InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
	// Without an event, the inter-page parameters are left unchanged.
	if (ae != null) {
	    ipmBean.getParams().put("fmwprovInputParam",
		    state.prepareSwlibSelector());
	}
    }

    public void returnFromEntitySelector(ReturnEvent re) {
	// A null return value leaves the state untouched.
	if (re.getReturnValue() != null) {
	    try {
		state.populateSelectedEntity();
	    } catch (Exception e) {
		logger.severe("Unable to set file. " + e.getMessage(), e);
		FmwProvisioningUiUtil.addErrorMessage (null, e.getMessage(), e.getMessage());
	    }
	}
    }

    /**
     * @return the state
     */
    public SoaTokensState getState() {
	return state;
    }
}
