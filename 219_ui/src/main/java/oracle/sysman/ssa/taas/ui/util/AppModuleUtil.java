/*
 * Fetches application modules for the calling page by looking up named ADF data controls in the
 * current binding context. Each control's module is cast to the concrete type the caller expects.
 */
package oracle.sysman.ssa.taas.ui.util;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.sysman.ssa.taas.model.report.am.TaasReportAMImpl;
import oracle.sysman.ssa.taas.model.report.olt.am.OltReportAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;

public class AppModuleUtil
{
    public static TestConsoleAM getTestConsoleAM()
    {
        return (TestConsoleAM)((DCDataControl)BindingContext.getCurrent().findDataControl("TestConsoleAMDataControl")).
                getApplicationModule();
    }
    
    public static TaasReportAMImpl getTaasReportAMImpl()
    {
        // Same lookup as the test console getter, split into two steps; a mismatched module type
        // fails at the cast.
        DCDataControl dcDataControl = (DCDataControl)BindingContext.getCurrent().
                findDataControl("TaasReportAMDataControl");
        return (TaasReportAMImpl)dcDataControl.getApplicationModule();
    }

    public static OltReportAMImpl getOltReportAMImpl()
    {
        DCDataControl dcDataControl = (DCDataControl)BindingContext.getCurrent().
                findDataControl("OltReportAMDataControl");
        return (OltReportAMImpl)dcDataControl.getApplicationModule();
    }

}
