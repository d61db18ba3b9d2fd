/*
 * Declares accessors for a reference entry: the strings onSuccessOf, component and refid, an int
 * order, and nested Condition and PrerequisiteSetRef values.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface PrerequisiteRef{

	public void setOnSuccessOf(String value);
	public String getOnSuccessOf();
	public void setOrder(int value);
	public int getOrder();
	public void setComponent(String value);
	public String getComponent();
	public void setRefid(String value);
	public String getRefid();
	public void setCondition(Condition value);
	public Condition getCondition();
	public void setPrerequisiteSetRef(PrerequisiteSetRef value);
	public PrerequisiteSetRef getPrerequisiteSetRef();
}
