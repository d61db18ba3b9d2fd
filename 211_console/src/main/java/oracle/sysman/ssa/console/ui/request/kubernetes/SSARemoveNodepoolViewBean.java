/*
 * Backs a page where the user picks one nodepool. It reaches a view-scoped model bean through an
 * EL name, stores the pick there, and keeps submit disabled until a pick exists. Submit first asks
 * the model's isOperationAllowed and shows an error if refused; otherwise it, like cancel,
 * navigates to the view recorded in the model.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSARemoveNodepoolViewBean {

	 public void onClickSubmitButton(ActionEvent actionEvent) {
		SSARemoveNodepoolModelBean modelBean = getModelBean();
		// Cleared first so that a refused submit leaves no outcome from an earlier click.
		modelBean.setActionOutcome(null);
		
		if (!modelBean.isOperationAllowed()) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "Cannot remove Nodepool",
					"Cannot remove Nodepool");
		} else {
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

	 private SSARemoveNodepoolModelBean getModelBean() {
			return (SSARemoveNodepoolModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_kubeRemoveNodepoolViewModel");
		}
	 public void nodepoolSelectionValueChange(ValueChangeEvent vce) {
	        String newNodepool = (String)vce.getNewValue();
	        getModelBean().setSelectedNodepool(newNodepool);
	        // Re-renders the submit button so isOkDisabled is read again with the new nodepool.
	        AdfUtil.addPartialTarget("emT:kscsubmit");
	    }
	 
	 /**
	  * Submit is enabled by any non-null nodepool, with no other check.
	  */
	 public boolean isOkDisabled() {

	       if(getModelBean().getSelectedNodepool() != null) {
	          return false;
	       }
	       return true;
	    }

}
