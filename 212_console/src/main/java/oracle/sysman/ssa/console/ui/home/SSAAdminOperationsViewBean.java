/*
 * Keeps a static logger and an empty no-argument constructor, and its continue-button action
 * listener takes an ActionEvent and does nothing with it.
 */
package oracle.sysman.ssa.console.ui.home;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;

public class SSAAdminOperationsViewBean  {
	/**
     * logger.
     */
	private static final Logger LOGGER = Logger.getLogger(SSAAdminOperationsViewBean.class);

	public SSAAdminOperationsViewBean() {

	}

    public void onClickContinueButton(ActionEvent returnEvent) {
    }

}
