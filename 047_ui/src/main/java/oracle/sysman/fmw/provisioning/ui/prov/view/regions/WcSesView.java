/*
 * Exposes to the page, through getState, the SesState that the configuration state holds under key
 * "WCP"; the state is fetched once, when the bean is constructed.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.model.prov.wcp.state.SesState;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;

public class WcSesView {

    private SesState state = null;
    private final Logger logger = Logger.getLogger(WcSesView.class);

    public WcSesView() {
	state = (SesState) FmwProvisioningTrainBean.getCurrentInstance()
		.getConfState().getRegionStates()
		.get("WCP");
    }

    /**
     * @return the state
     */
    public SesState getState() {
	return state;
    }
}
