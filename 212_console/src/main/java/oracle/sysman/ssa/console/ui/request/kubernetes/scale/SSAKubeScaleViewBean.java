/*
 * Backing bean for a Kubernetes scale page. Its nodepool and node selection listeners queue the
 * "emT:kscsubmit" control for partial rendering, and its OK-disabled flag is fixed to true.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes.scale;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class SSAKubeScaleViewBean
{
	public SSAKubeScaleViewBean()
	{
	}
	
    public void onClickSubmitButton(ActionEvent actionEvent) 
    {
    }
    
	public void nodepoolSelectionValueChange(ValueChangeEvent vce) 
    {
    	AdfUtil.addPartialTarget("emT:kscsubmit");
    }

	public void nodeSelectionValueChange(ValueChangeEvent vce) 
    {
    	String newNode = (String) vce.getNewValue();
    	AdfUtil.addPartialTarget("emT:kscsubmit");
    }
    
    /**
     * Always returns true, so any component bound to this flag stays disabled.
     */
    public boolean isOkDisabled() 
    {
    	return true;
    }
    
	public void handleQuotaWarningDialog(DialogEvent event)
	{
	}
}
