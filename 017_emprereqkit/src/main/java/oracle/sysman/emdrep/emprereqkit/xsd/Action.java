/*
 * Accessors for an action: string id and caseVariable, an int order, and optional cases, command
 * and result children, each read and written through a get/set pair.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface Action
{
	
	public void setId(String value);
	public String getId();
	public void setCaseVariable(String value);
	public String getCaseVariable();
	public void setOrder(int value);
	public int getOrder();
	public void setCases(CasesType value);
	public CasesType getCases();
	public void setCommand(Command value);
	public Command getCommand();
	public void setResult(Result value);
	public Result getResult();
}
