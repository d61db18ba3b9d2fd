package oracle.sysman.ssa.taas.model.environment.service;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.sysman.ssa.taas.model.environment.applicationModule.EnvironmentAMImpl;

/**
 * Creates and releases root application modules for the environment service; every create should
 * be paired with a release.
 */
public class EnvServiceHelper {

    public EnvServiceHelper() {
    }

    /**
     * Get a new application module for Environment service.
     */    
    public static EnvironmentAMImpl createEnvironmentAM(){
          // Definition and configuration names come from EnvConstants so callers cannot create the
          // module from another configuration.
          String envDef = EnvConstants.ENVIRONMENT_AM_NAME;
          String config = EnvConstants.ENVIRONMENT_AM_CONFIG;
                
          ApplicationModule am = Configuration.createRootApplicationModule(envDef, config);

          // The cast holds only while the definition's implementation class is EnvironmentAMImpl.
          return (EnvironmentAMImpl)am;
    }

    /**
     * Release the application module for Environment service.
     * @param am the application module to release; ignored when null
     */    
    public static void releaseEnvironmentAM(EnvironmentAMImpl am){
        if (am == null) {
            return;
        }
		// Passing false releases the module without removing it, so it can return to the pool for
		// reuse.
		Configuration.releaseRootApplicationModule(am, false);
    }

}
