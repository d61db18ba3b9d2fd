/*
 * Declares the client-visible operations of the console model application module: four boolean
 * setup checks, a user-preference fetch and a popup initializer taking a target name;
 * SsaConsoleModelAMClient forwards each one remotely.
 */
package oracle.sysman.ssa.console.model.applicationModule.common;

import oracle.jbo.ApplicationModule;

public interface SsaConsoleModelAM extends ApplicationModule {
        public boolean isSSARequestPolicySetupDone();
        public boolean isSSARoleMappingSetupDone();
        public boolean isSSAAssemblySetupDone();
        public void fetchSsaUserPref();
        public void initializeSoftwarePopup(String targetName);
        public boolean isSSARequestPolicySwlibFolderSaved();
}
