// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Option {
    private java.lang.String name;
    private java.lang.Object optionValue;
    private java.lang.String value;
    public Option() {}
    public Option(java.lang.String a0, java.lang.Object a1) { this.name = a0; this.optionValue = a1; }
    public Option(java.lang.String a0, java.lang.String whatToPatchValueXML, boolean a2, boolean a3) { this.name = a0; }
    public boolean IsEnabled() { return false; }
    public boolean IsRendered() { return false; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.core.patch.common.OptionValue getOptionValue() { return (oracle.sysman.emInternalSDK.core.patch.common.OptionValue) optionValue; }
    public java.lang.String getValue() { return value; }
    public void setEnabled(boolean a0) {}
    public void setRendered(boolean a0) {}
    public void setValue(java.lang.String a0) { this.value = a0; }
    public java.lang.String toXML() { return null; }
}
