// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.model;

public class AttributeDataType {
    public static final oracle.sysman.platform.events.model.AttributeDataType DATE = new oracle.sysman.platform.events.model.AttributeDataType();
    public static final oracle.sysman.platform.events.model.AttributeDataType NUMBER = new oracle.sysman.platform.events.model.AttributeDataType();
    public static final oracle.sysman.platform.events.model.AttributeDataType STRING = new oracle.sysman.platform.events.model.AttributeDataType();
    public AttributeDataType() {}
    public static java.lang.Object getDataType(java.lang.String a0) { return null; }
    public java.lang.Object name() { return null; }
}
