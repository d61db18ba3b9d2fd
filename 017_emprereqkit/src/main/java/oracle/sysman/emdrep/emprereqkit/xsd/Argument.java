/*
 * Accessors for an argument: its value, name and type, all strings.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface Argument
{
	public void setValue(String value);
	public String getValue();
	public void setName(String value);
	public String getName();
	public void setType(String value);
	public String getType();
}
