/*
 * Declares get and set pairs for a dlf-type entry's name, display name and description;
 * DlfTypeImpl keeps these values in the XML DOM.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

public interface DlfType
{
	public void setName(String DlfTypeName);
	public String getName();
	public void setDisplayName(String DlfTypeDisplayName);
	public String getDisplayName();
	public void setDescription(String DlfTypeDescription);
	public String getDescription();
}
