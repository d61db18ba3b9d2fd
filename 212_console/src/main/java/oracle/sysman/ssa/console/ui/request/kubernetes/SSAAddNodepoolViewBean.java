/*
 * Backing bean giving the add-nodepool page a submit action listener.
 */
package oracle.sysman.ssa.console.ui.request.kubernetes;

import javax.faces.event.ActionEvent;

public class SSAAddNodepoolViewBean 
{
    public void onClickSubmitButton(ActionEvent actionEvent) 
    {
    }
}
