package oracle.sysman.mos.patchauto.bean.model;

import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.MosAnalyzeBoxComponent;
import oracle.sysman.mos.patchauto.util.PlanUtils;

/**
 * EM specific implementation of analyze box component for the analyze/deploy
 * plan wizard.
 * 
 */
public class EMAnalyzeBoxComponent extends MosAnalyzeBoxComponent {
    
    private static final long serialVersionUID = 1L;

    /**
     * An EM specific implementation of this method.
     */
    @Override public String getViewId() {
        
        // Deployable plans get their own analyze box page; all other plans keep the default view.
        if(PlanUtils.isPlanDeployable(getPlanGuid())) {
            return "/WEB-INF/mos/patchauto/declarativeComponents/EMAnalyzePlanBox.jspx";
        }
        return super.getViewId();
    }
}
