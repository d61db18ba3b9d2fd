/*
 * Declares get and set pairs for a name, display name and description, without the category and
 * file list that XmlType adds.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

public abstract interface SwlibType
{

  public abstract void setName(String value);

  public abstract String getName();

  public abstract void setDisplayName(String value);

  public abstract String getDisplayName();

  public abstract void setDescription(String value);

  public abstract String getDescription();
}
