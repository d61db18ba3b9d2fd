/*
 * Array property type: base property accessors plus a size and an element PropType.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlArrayType extends XmlBasePropertyType 
{
   void setSize(long size);
   
   long getSize();
   
   void setPropType(XmlPropType propType);
   
   XmlPropType getPropType();
}
