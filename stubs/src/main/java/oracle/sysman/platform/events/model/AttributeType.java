// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.model;

public class AttributeType {
    public static final oracle.sysman.platform.events.model.AttributeType CLASS_SPECIFIC = new oracle.sysman.platform.events.model.AttributeType();
    public AttributeType() {}
    public java.lang.Object name() { return null; }
}
