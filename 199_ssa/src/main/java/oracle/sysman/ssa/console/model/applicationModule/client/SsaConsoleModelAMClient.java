/*
 * Client-side proxy for SsaConsoleModelAM that forwards every call by method name through the
 * inherited riInvokeExportedMethod. Methods without parameters pass null for both the type-name
 * and argument arrays; the boolean methods unbox the returned object, and the void ones ignore it.
 */
package oracle.sysman.ssa.console.model.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

public class SsaConsoleModelAMClient extends ApplicationModuleImpl implements SsaConsoleModelAM {
    public SsaConsoleModelAMClient() {
    }

    public boolean isSSARequestPolicySetupDone() {
        Object _ret =
            riInvokeExportedMethod(this, "isSSARequestPolicySetupDone", null, null);
        // The remote result must be a Boolean: a null would throw NullPointerException on
        // unboxing, and any other type would throw ClassCastException.
        return ((Boolean)_ret).booleanValue();
    }

    public boolean isSSARoleMappingSetupDone() {
        Object _ret =
            riInvokeExportedMethod(this, "isSSARoleMappingSetupDone", null, null);
        return ((Boolean)_ret).booleanValue();
    }

    public boolean isSSAAssemblySetupDone() {
        Object _ret =
            riInvokeExportedMethod(this, "isSSAAssemblySetupDone", null, null);
        return ((Boolean)_ret).booleanValue();
    }

    public void fetchSsaUserPref() {
        Object _ret =
            riInvokeExportedMethod(this, "fetchSsaUserPref", null, null);
    }

    public void initializeSoftwarePopup(String targetName) {
        // The type name "java.lang.String" must match the declared parameter type so the call
        // resolves to the one-argument method; a null targetName goes into the array as is.
        Object _ret =
            riInvokeExportedMethod(this, "initializeSoftwarePopup", new String[] { "java.lang.String" },
                                   new Object[] { targetName   });
    }

    public boolean isSSARequestPolicySwlibFolderSaved() {
        Object _ret =
            riInvokeExportedMethod(this, "isSSARequestPolicySwlibFolderSaved", null, null);
        return ((Boolean)_ret).booleanValue();
    }
}
