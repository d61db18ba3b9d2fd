/*
 * Backing bean for a remove-nodepool page, with a submit action listener and a nodepool selection
 * listener that refreshes the submit control.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class SSARemoveNodepoolViewBean 
{
    public void onClickSubmitButton(ActionEvent actionEvent) 
    {
    }
    
    public void nodepoolSelectionValueChange(ValueChangeEvent vce) 
    {
    	// Queues "emT:kscsubmit" for partial page rendering, so its state is redrawn after the
    	// nodepool choice changes.
    	AdfUtil.addPartialTarget("emT:kscsubmit");
    }
}
