/*
 * Declares get and set pairs for the name, category, display name and description of an sql-typed
 * entry, plus getFile, which returns a List and has no setter.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

public interface SqlType
{
	public void setName(String SqlTypeName);
	public String getName();
	public void setCategory(String SqlTypeCategory);
	public String getCategory();
	public void setDisplayName(String SqlTypeDisplayName);
	public String getDisplayName();
	public void setDescription(String SqlTypeDescription);
	public String getDescription();
	public List getFile();
}
