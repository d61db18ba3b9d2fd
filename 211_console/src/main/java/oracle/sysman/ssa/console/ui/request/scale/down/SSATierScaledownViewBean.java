/*
 * Handles the buttons of the scale-down page against the model bean held in view scope. Submit
 * clears any earlier outcome, then either shows an error dialog when no server would be scaled
 * down or sets the outcome to navigate back to the previous view. Cancel returns that same
 * navigation directly.
 */
package oracle.sysman.ssa.console.ui.request.scale.down;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSATierScaledownViewBean {
        
    private static String SSA_CONSOLE_UI_PROPERTIES_FILE  = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    
    public SSATierScaledownViewBean()  {
        super();
    }

    
    public void onClickSubmitButton(ActionEvent actionEvent) {        
        SSATierScaledownModelBean modelBean = this.getModelBean();
        // Cleared first so that a failed check leaves no outcome from an earlier click.
        modelBean.setActionOutcome(null);        
        
        if (modelBean.validateNoOfServers() == SSATierScaledownModelBean.NO_SCALEDOWN_SERVERS_ERROR_CODE) {       
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_TIER_SCALEDOWN_NOSVR",
                                       "SSA_TIER_SCALEDOWN_NOSVR");                             
        }
        else {        
            ViewParam previous = this.getModelBean().getPreviousViewParam();
            String outcome = SSAModelUtil.navigateToView(previous);
            modelBean.setActionOutcome(outcome);
        }
    }

    public String onCancel() {
        ViewParam previous = this.getModelBean().getPreviousViewParam();
        return SSAModelUtil.navigateToView(previous);
    }


    private SSATierScaledownModelBean getModelBean()
    {
        // Resolved on each call, not cached, so it always reflects the current view scope.
        return (SSATierScaledownModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_tierScaledownViewModel");
    }

}
