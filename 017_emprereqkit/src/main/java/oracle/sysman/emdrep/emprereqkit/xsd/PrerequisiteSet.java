/*
 * Declares scenario, runAsUser and dormant accessors and a raw list of entries; the nested
 * PrerequisiteRef joins the package-level PrerequisiteRef with javax.xml.bind.Element.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

import javax.xml.bind.Element;

public interface PrerequisiteSet {


	public static interface PrerequisiteRef
	extends oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteRef, Element
	{
	}

	public void setScenario(String value);
	public String getScenario();
	public void setRunAsUser(String value);
	public String getRunAsUser();
	public void setDormant(boolean value);
	public boolean isDormant();
	public List getPrerequisiteRef();
}
