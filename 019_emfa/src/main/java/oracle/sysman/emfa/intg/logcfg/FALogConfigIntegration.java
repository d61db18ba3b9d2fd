/*
 * Registers, at servlet context startup, the view-scoped model object name for each of two log
 * configuration views with the shared application manager, printing a console line before and
 * after each registration.
 */
package oracle.sysman.emfa.intg.logcfg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.intg.Integration;

/**
 * Integration class for Log Configuration UI
 * 
 */
public class FALogConfigIntegration extends Integration
{
	@Override
	public void init(ServletContext context)
	{
		ApplicationManager appMan = ApplicationManager.getInstance();

		System.out.println("Registering fa/logcfg/faLogConfig");
		appMan.registerEMObjectNamesForView("fa/logcfg/faLogConfig",
				new String[] { "viewScope.emfa_model_logcfg_FALogConfigModel" });
		System.out.println("Done Registering fa/logcfg/faLogConfig");

		System.out.println("Registering fa/logcfg/faUserLogConfigEdit");
		// The edit view gets its own user-level model name rather than the one used by the main
		// log configuration view.
		appMan.registerEMObjectNamesForView("fa/logcfg/faUserLogConfigEdit",
				new String[] { "viewScope.emfa_model_logcfg_FALogConfigUserModel" });
		System.out.println("Done Registering fa/logcfg/faUserLogConfigEdit");

	}
}
