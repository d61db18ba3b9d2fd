/*
 * Declares get and set pairs for a file-type entry's filename, display name and description;
 * FileTypeImpl provides the implementation.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

public interface FileType
{
	public void setFilename(String FileTypeFileName);
	public String getFilename();
	public void setDisplayName(String FileTypeDisplayName);
	public String getDisplayName();
	public void setDescription(String FileTypeDescription);
	public String getDescription();
}
