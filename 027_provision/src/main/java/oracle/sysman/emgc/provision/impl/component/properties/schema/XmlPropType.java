/*
 * Describes a property type as a type code plus one accessor pair for each kind it can hold:
 * simple, enumerated, map, array, list and reference. List types, map entries and extension
 * definitions each carry further XmlPropType values, so types form a tree.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlPropType
{
  public abstract void setTypeCode(String s);

  public abstract String getTypeCode();

  public abstract void setSimpleType(XmlBasePropertyType xmlbasepropertytype);

  public abstract XmlBasePropertyType getSimpleType();

  public abstract void setEnumeratedType(XmlEnumeratedType xmlenumeratedtype);

  public abstract XmlEnumeratedType getEnumeratedType();

  public abstract void setMapType(XmlMapType xmlmaptype);

  public abstract XmlMapType getMapType();

  public abstract void setArrayType(XmlArrayType xmlarraytype);

  public abstract XmlArrayType getArrayType();

  public abstract void setListType(XmlListType xmllisttype);

  public abstract XmlListType getListType();

  public abstract void setReferenceType(XmlReferenceType xmlreferencetype);

  public abstract XmlReferenceType getReferenceType();
}
