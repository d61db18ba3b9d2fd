/*
 * Handles the add-nodepool page buttons; both look up the view-scoped model bean by its EL name
 * and navigate back to the view the model recorded in initializeData.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAddNodepoolViewBean {

    public void onClickSubmitButton(ActionEvent actionEvent) {
        SSAAddNodepoolModelBean modelBean = getModelBean();
        // Cleared before navigation, so if navigateToView throws, the model keeps no earlier
        // outcome.
        modelBean.setActionOutcome(null);
        ViewParam viewParam = getModelBean().getPreviousViewParam();
        String previousViewOutcome = SSAModelUtil.navigateToView(viewParam);
        // The model's submitRequest later returns this value through getActionOutcome.
        modelBean.setActionOutcome(previousViewOutcome);
    }

    public String onCancel() {
        ViewParam viewParam = getModelBean().getPreviousViewParam();
        return SSAModelUtil.navigateToView(viewParam);
    }

    private SSAAddNodepoolModelBean getModelBean() {
        return (SSAAddNodepoolModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_kubeAddNodepoolViewModel");
    }
}
