package oracle.sysman.ssa.console.model.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

/**
 * Client-side proxy for the application module: each method forwards by name through
 * riInvokeExportedMethod, so the names and parameter type strings must match the exported methods
 * of SsaConsoleModelAM exactly.
 */
public class SsaConsoleModelAMClient extends ApplicationModuleImpl implements SsaConsoleModelAM {
	public boolean isSSARequestPolicySetupDone() {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		Object _ret;
		_ret = riInvokeExportedMethod(this, "isSSARequestPolicySetupDone", null, null);
		// The remote result is unboxed directly, so a null or non-Boolean return fails here with
		// an exception instead of yielding false.
		return ((Boolean)_ret).booleanValue();
		// end RIDeveloper managed code
	}


	public boolean isSSARoleMappingSetupDone() {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		Object _ret;
		_ret = riInvokeExportedMethod(this, "isSSARoleMappingSetupDone", null, null);
		return ((Boolean)_ret).booleanValue();
		// end RIDeveloper managed code
	}


	public boolean isSSAAssemblySetupDone() {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		Object _ret;
		_ret = riInvokeExportedMethod(this, "isSSAAssemblySetupDone", null, null);
		return ((Boolean)_ret).booleanValue();
		// end RIDeveloper managed code
	}


	public void fetchSsaUserPref() {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		riInvokeExportedMethod(this, "fetchSsaUserPref", null, null);
		// end RIDeveloper managed code
	}


	public void initializeSoftwarePopup(String sfwrName) {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		Object[] _params = new Object[1];/* This array is used to pass parameters */
		_params[0] = sfwrName;
		// The type string array selects the remote overload and must stay in step with _params,
		// one entry per argument in the same order.
		riInvokeExportedMethod(this, "initializeSoftwarePopup", new String[] { "java.lang.String" }, _params);
		// end RIDeveloper managed code
	}


	public boolean isSSARequestPolicySwlibFolderSaved() {
		// begin RIDeveloper managed code
		// Do not modify the following auto-generated source
		Object _ret;
		_ret = riInvokeExportedMethod(this, "isSSARequestPolicySwlibFolderSaved", null, null);
		return ((Boolean)_ret).booleanValue();
		// end RIDeveloper managed code
	}


	public List<SSAServerTargetSummary>  getMemberTargets(SSAServerTarget targetData) {
		// begin RIDeveloper managed code
		// Do not modify the following, auto-generated source
		Object _ret;
		Object[] _params = new Object[1];
		_params[0] = targetData;
		// The fully qualified class name is passed as text, so renaming or moving SSAServerTarget
		// requires changing this string too.
		_ret = riInvokeExportedMethod(this, "getMemberTargets", new String[] { "oracle.sysman.ssa.console.model.SSAServerTarget" }, _params);

		// Unchecked cast: element types are not verified here, so a wrong element type only fails
		// when an element is read as SSAServerTargetSummary.
		return (List<SSAServerTargetSummary>)_ret;
		// end RIDeveloper managed code
	}


	public List<SSAServerTargetSummary> getAllMyGvmZones() {
		// begin RIDeveloper managed code
		// Do not modify the following, auto-generated source
		Object _ret;
		_ret = riInvokeExportedMethod(this, "getAllMyGvmZones", null, null);

		return (List<SSAServerTargetSummary>)_ret;
		// end RIDeveloper managed code
	}


}
