/*
 * Impacted-targets handler whose constructor takes PlanContext and PlanResult from the current
 * page-flow scope and builds a SystemTargetsBean from them. It stores that bean back in the same
 * scope as systemTgtBean for the popup page that getViewId names.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.mos.patch.model.entities.plans.PlanContext;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.MosImpactedTargetsHandler;
import oracle.sysman.mos.patchauto.ui.view.deploymentOptions.SystemTargetsBean;

public class EmSystemTargetsHandler extends MosImpactedTargetsHandler
{
  public EmSystemTargetsHandler() {
    Map<String, Object> scope = ADFContext.getCurrent().
                                          getPageFlowScope();
    PlanContext context = 
    (PlanContext)scope.get("PlanContext");
    PlanResult result = (PlanResult)scope.get("PlanResult");
    SystemTargetsBean bean = new SystemTargetsBean(context, result);
    // put replaces any bean stored by an earlier handler.
    scope.put("systemTgtBean", bean);
    
  }
  
    @Override
    public String getViewId() {
        return "/WEB-INF/mos/patchauto/declarativeComponents/SystemTgtPopup.jspx";
    }
}
