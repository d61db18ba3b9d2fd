/*
 * Accessor pairs shared by property types built on this interface, such as XmlArrayType and
 * SimpleType. They cover a generator id, a class name, the guid, hidden, read-only and secret
 * booleans, and nested property value and constraints objects.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlBasePropertyType 
{
   void setGeneratorId(String generatorId);
   
   String getGeneratorId();
   
   void setGuid(boolean guid);
   
   boolean isGuid();
   
   void setClassName(String className);
   
   String getClassName();
   
   void setUiHintHidden(boolean uiHintHidden);
   
   boolean isUiHintHidden();
   
   void setSecret(boolean secret);
   
   boolean isSecret();
   
   void setUiHintReadOnly(boolean uiHintReadOnly);
   
   boolean isUiHintReadOnly();
   
   void setPropertyValue(XmlPropertyValue propertyValue);
   
   XmlPropertyValue getPropertyValue();
   
   void setConstraints(XmlConstraints constraints);
   
   XmlConstraints getConstraints();
}
