package oracle.sysman.emas.mwc.common.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager;
import oracle.sysman.emSDK.intg.Integration;

/**
 * The MwcIntegration class registers the custom task in the MWaaS pool target as the home page
 * for mwaas_zone targets.
 *  
 */
public class MwcIntegration extends Integration {

	private static final String MWC_POOL_TARGET_HOME_ACTION_OUTCOME = "goto_mwc-common-ui-pool-home";
	private static final String POOL_TARGET_TYPE = "mwaas_zone";
	
	@Override
	/**
	 * On initialization, the MWC pool management plugin will register the outcome (to go to the custom task) corresponding to the 
	 * "mwaas_zone" target so that when the user clicks on the target, they are taken to the custom task in the MWC pool management plugin UI.
	 * @param ctxt
	 */
	public void init(ServletContext ctxt) {

		System.out.println("MwcIntegration init BEGIN");
		// The base class must be initialized before the homepage registration, which depends on
		// the application manager being set up.
		super.init(ctxt);
		ApplicationManager am = ApplicationManager.getInstance();
		TargetHomepageViewActivityManager manager = am.getTargetHomepageViewActivityManager();
		// Maps the mwaas_zone target type to the pool home outcome, so opening such a target lands
		// on the custom task page rather than the default homepage.
		manager.registerViewActivityOutcome(POOL_TARGET_TYPE,
				MWC_POOL_TARGET_HOME_ACTION_OUTCOME);
		System.out.println("TargetHomePage for mwaas_zone has been registered.");
		System.out.println("MwcIntegration init END");
	}

	

}
