/*
 * Describes an extension definition by its className and key attributes, one property type, and a
 * list of nested definitions of the same kind, so definitions can form a tree.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public interface XmlExtensionDefinition
{
  public abstract void setClassName(String s);

  public abstract String getClassName();

  public abstract void setKey(String s);

  public abstract String getKey();

  public abstract void setPropType(XmlPropType xmlproptype);

  public abstract XmlPropType getPropType();

  public abstract List getExtensionDefinition();
}
