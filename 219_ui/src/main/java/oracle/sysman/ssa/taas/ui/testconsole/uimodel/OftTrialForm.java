/*
 * Trial form subtype that adds nothing to its parent's state.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

public class OftTrialForm extends TrialForm
{

	public OftTrialForm()
	{
		super();
	}
}
