/*
 * Remote client proxy for the same six-method interface: it queries nothing itself. Each method
 * packs its own name, the fully qualified types of its two parameters and the argument values into
 * one riInvokeExportedMethod call, which hands the work to the module implementation.
 */
package oracle.sysman.vt.modelnmonitor.model.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.vt.modelnmonitor.model.applicationModule.common.VtAppModuleAM;

public class VtAppModuleAMClient extends ApplicationModuleImpl implements VtAppModuleAM {
    public VtAppModuleAMClient() {
    }

    /**
     * Initialize the server general region for the given target
     * @param targetType
     * @param targetName
     */

    @Override
    public void initializeServerGeneralRegion(String targetType, String targetName) {
        // The type-name array identifies the two-String signature of the exported method, so it
        // must stay in step with the parameter types declared in the interface. The method name
        // string must likewise match exactly.
        riInvokeExportedMethod(this, "initializeServerGeneralRegion", new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }

    @Override
    public void initializeServerPoolGenRegion(String targetType, String targetName) {

        // Same forwarding pattern; only the method name string changes from one method to the
        // next.
        riInvokeExportedMethod(this, "initializeServerPoolGenRegion",
                               new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }

    @Override
    public void initializeServerConfigRegion(String targetType, String targetName) {

        riInvokeExportedMethod(this, "initializeServerConfigRegion",
                               new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }

    @Override
    public void initializeGuestNetworkRegion(String targetType, String targetName) {
        riInvokeExportedMethod(this, "initializeGuestNetworkRegion",
                               new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }

    @Override
    public void initializeGuestGenRegion(String targetType, String targetName) {
        riInvokeExportedMethod(this, "initializeGuestGenRegion",
                               new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }

    @Override
    public void initializeGuestConfigRegion(String targetType, String targetName) {
        riInvokeExportedMethod(this, "initializeGuestConfigRegion",
                               new String[]{"java.lang.String", "java.lang.String"},
                               new Object[]{targetType, targetName});
    }
}
