// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.service.model.impl;

public class AttributeImpl implements oracle.sysman.platform.events.service.model.Attribute {
    public AttributeImpl() {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.String getDisplayValue() { return null; }
    public oracle.sysman.platform.events.model.AttributeDataType getDataType() { return null; }
    public AttributeImpl(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String displayValue, java.lang.Object a5) {}
}
