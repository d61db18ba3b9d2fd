// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class ValueHolder {
    public ValueHolder() {}
    public java.lang.Object getValue() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.ValueDescriptor getValueDescriptor() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.ValueDescriptor(); }
    public void setValue(java.lang.String a0) {}
}
