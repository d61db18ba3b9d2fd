// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.binding;

public class AttributeBinding {
    public AttributeBinding() {}
    public java.lang.Object getInputValue() { return null; }
    public void setInputValue(java.lang.Object a0) {}
}
