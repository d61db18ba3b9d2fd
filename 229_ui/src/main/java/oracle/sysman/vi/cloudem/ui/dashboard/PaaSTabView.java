/*
 * Tab view for the PaaS dashboard; both constructors pass true as TabView's second argument.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.PaaS;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

public class PaaSTabView extends TabView {

    public PaaSTabView(){
        super(false,true);
    }
    public PaaSTabView(boolean jUnit){
        super(jUnit,true);
    }

    @Override
    protected Tab getMyModel(boolean jUnit) {
        // JUnit mode builds a fresh PaaS model instead of reading the page-flow-scope bean.
        if (jUnit) {
            return new PaaS(true, jUnit);
        }
        return (PaaS) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_paas");
    }

}
