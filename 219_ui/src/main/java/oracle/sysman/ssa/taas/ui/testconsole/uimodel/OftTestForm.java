/*
 * Test form subtype that adds no state or behaviour to its parent.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

public class OftTestForm extends TaasTestForm 
{

	public OftTestForm()
	{
		super();
	}
}
