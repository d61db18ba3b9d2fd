/*
 * Accessors for one case entry: a string value plus optional command and result children.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface CaseVarType
{
	public void setValue(String value);
	public String getValue();
	public void setCommand(Command value);
	public Command getCommand();
	public void setResult(Result value);
	public Result getResult();
}
