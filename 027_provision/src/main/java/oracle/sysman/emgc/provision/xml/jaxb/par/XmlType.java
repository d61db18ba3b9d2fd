/*
 * Declares get and set pairs for name, category, display name and description, plus getFile,
 * matching the accessors that SqlTypeImpl exposes.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

public abstract interface XmlType
{

  public abstract void setName(String value);

  public abstract String getName();

  public abstract void setCategory(String value);

  public abstract String getCategory();

  public abstract void setDisplayName(String value);

  public abstract String getDisplayName();

  public abstract void setDescription(String value);

  public abstract String getDescription();

  public abstract List getFile();
}
