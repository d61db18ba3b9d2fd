/*
 * Handles the scale page's events against a view-scoped model bean that it looks up by EL name on
 * each call. Selection listeners store the nodepool and node and re-render components so
 * isOkDisabled is read again. Submit and cancel both navigate to the stored previous view, with
 * submit doing so only after isOperationAllowed passes. A quota dialog returns to the previous
 * view on OK.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes.scale;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAKubeScaleViewBean {
       
    public void onClickSubmitButton(ActionEvent actionEvent) {
        SSAKubeScaleModelBean modelBean = getModelBean();
        // Cleared first so a refused submit leaves no outcome; the model's submitRequest returns
        // this value.
        modelBean.setActionOutcome(null);
        if(!modelBean.isOperationAllowed()) {
            // The message is chosen only by the action: a scale-down refusal comes from
            // canScaleDown, a scale-up refusal from a worker count of 16.
            if(modelBean.isScaleDown())
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "No workers to Scale Down", "No workers to Scale Down");
            else
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Maximum limit for workers exceeded. Cannot Scale up.",
                                          "Maximum limit for workers exceeded. Cannot Scale up.");
       }
       else {
            String outcome = null;
            ViewParam previous = getModelBean().getPreviousViewParam();
            outcome = SSAModelUtil.navigateToView(previous);
            modelBean.setActionOutcome(outcome);
       }        
        
    }
      
    public String onCancel() {
        String outcome = null;
        ViewParam previous = getModelBean().getPreviousViewParam();
        outcome = SSAModelUtil.navigateToView(previous);
        return outcome;
    }
    
    private SSAKubeScaleModelBean getModelBean() {
        return (SSAKubeScaleModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_kubeScaleViewModel");
    }

    public void nodepoolSelectionValueChange(ValueChangeEvent vce) {
        String newNodepool = (String)vce.getNewValue();
        getModelBean().setSelectedNodepool(newNodepool);
        // Scale-down re-renders emT:genpb02 rather than the submit button; the button is refreshed
        // later by nodeSelectionValueChange once a node is picked.
        if(getModelBean().isScaleDown())
            AdfUtil.addPartialTarget("emT:genpb02");
        else
            AdfUtil.addPartialTarget("emT:kscsubmit");
        
    }
    
    public void nodeSelectionValueChange(ValueChangeEvent vce) {
        String newNode = (String)vce.getNewValue();
        getModelBean().setSelectedNode(newNode);
        AdfUtil.addPartialTarget("emT:kscsubmit");
    }
    
    public boolean isOkDisabled() {
        // Scale-down enables OK only with a nodepool, a node and canScaleDown true; scale-up needs
        // a nodepool and a worker count other than 16. For example, scale-up with 16 workers stays
        // disabled even with a nodepool chosen.
        if(getModelBean().isScaleDown()) {
            if(getModelBean().getSelectedNodepool() != null && getModelBean().getSelectedNode() != null && getModelBean().isScaleDownAllowed())
                return false;
        }
        else {
            if(getModelBean().getSelectedNodepool() != null  && getModelBean().isScaleUpAllowed())
                    return false;
        }
        return true;
    }

    public void handleQuotaWarningDialog(DialogEvent event) {
        // Any other outcome leaves the page as it is; on OK the view outcome is passed to
        // navigateToAction.
        if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {
            SSAModelUtil.navigateToAction(SSAModelUtil.navigateToView(getModelBean().getPreviousViewParam()));
        }
    }
}
