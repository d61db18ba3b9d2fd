/*
 * Declares only a refid string accessor pair.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface PrerequisiteSetRef{

	public void setRefid(String value);
	public String getRefid();
}
