/*
 * Declares a condition element whose value is text content, with compare and type attributes,
 * implemented by ConditionImpl.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface Condition
{

  public void setValue(java.lang.String value);

  public java.lang.String getValue();

  public void setCompare(java.lang.String value);

  public java.lang.String getCompare();

  public void setType(java.lang.String value);

  public java.lang.String getType();
}
