/*
 * Backing bean for a tier scale-down page, holding the console UI message bundle name and a submit
 * action listener.
 */
package oracle.sysman.ssa.console.ui.request.scale.down;

import javax.faces.event.ActionEvent;

public class SSATierScaledownViewBean
{
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	public SSATierScaledownViewBean()

	{

	}
	
    public void onClickSubmitButton(ActionEvent actionEvent) 
    {
    }
}
