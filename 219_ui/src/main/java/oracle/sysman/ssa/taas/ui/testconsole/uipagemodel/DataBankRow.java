package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

/**
 * This is a root class to represent a datebank in TC home page.
 *
 */
public abstract class DataBankRow
{
	public abstract String getName();
	public abstract String getUsedBy();
	public abstract String getTypeString();
	public abstract String getType();
}
