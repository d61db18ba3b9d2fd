// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.binding;

public class AttributeBinding {
    private java.lang.Object inputValue;
    public AttributeBinding() {}
    public java.lang.Object getInputValue() { return inputValue; }
    public void setInputValue(java.lang.Object inputValue) { this.inputValue = inputValue; }
}
