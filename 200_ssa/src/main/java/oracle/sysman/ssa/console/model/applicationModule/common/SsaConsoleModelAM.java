/*
 * Declares the application module's client-callable operations: setup-status checks, preference
 * and popup initialization, and target lookups. SsaConsoleModelAMClient implements each one by
 * invoking the exported method of the same name.
 */
package oracle.sysman.ssa.console.model.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;

public interface SsaConsoleModelAM extends ApplicationModule {
	boolean isSSARequestPolicySetupDone();

	boolean isSSARoleMappingSetupDone();

	boolean isSSAAssemblySetupDone();

	void fetchSsaUserPref();

	void initializeSoftwarePopup(String sfwrName);

	boolean isSSARequestPolicySwlibFolderSaved();

	/**
	 * The client passes targetData under the type name
	 * "oracle.sysman.ssa.console.model.SSAServerTarget", so a change to this parameter type must
	 * be matched there.
	 */
	List<SSAServerTargetSummary> getMemberTargets(SSAServerTarget targetData);

	List<SSAServerTargetSummary> getAllMyGvmZones();
}
