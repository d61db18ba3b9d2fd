/*
 * Client-side proxy for MyRequestAM: each method forwards its call by name, with the parameter
 * type names and argument values, through riInvokeExportedMethod inherited from the ADF remote
 * ApplicationModuleImpl. All four methods are void, so each remote result is stored in a local and
 * ignored.
 */
package oracle.sysman.ssa.console.model.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.console.model.applicationModule.common.MyRequestAM;

public class MyRequestAMClient extends ApplicationModuleImpl implements MyRequestAM {
    public MyRequestAMClient() {
    }

    public void initializeRequestVOForSummary(int noOfRows) {
        // The primitive int is boxed to an Integer because arguments travel in an Object array,
        // while the type name "int" selects the matching server signature.
        Object _ret =
            riInvokeExportedMethod(this, "initializeRequestVOForSummary", new String[] { "int" }, new Object[] {
                           new Integer(noOfRows)   });
    }

    public void initializeRequestVOForDetail() {
        Object _ret =
            riInvokeExportedMethod(this, "initializeRequestVOForDetail", null, null);
    }

    public void clearRequestVOCache() {
        Object _ret =
            riInvokeExportedMethod(this, "clearRequestVOCache", null, null);
    }

    public void initializeFilterProps(List filterParamsList) {
        Object _ret =
            riInvokeExportedMethod(this, "initializeFilterProps", new String[] { "java.util.List" },
                                   new Object[] { filterParamsList   });
    }
}
