// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a deployment option: it keeps its name, its value (a text, or an option value and its text) and whether it is enabled and rendered, as it is made with or given.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Option {
    private java.lang.String name;
    private java.lang.String value;
    private oracle.sysman.emInternalSDK.core.patch.common.OptionValue optionValue = new oracle.sysman.emInternalSDK.core.patch.common.OptionValue();
    private boolean enabled;
    private boolean rendered;
    public Option() {}
    public Option(java.lang.String a0, java.lang.Object a1) {
        name = a0;
        optionValue = a1 instanceof oracle.sysman.emInternalSDK.core.patch.common.OptionValue ? (oracle.sysman.emInternalSDK.core.patch.common.OptionValue) a1 : new oracle.sysman.emInternalSDK.core.patch.common.OptionValue(a1);
        value = optionValue.getValue();
    }
    public Option(java.lang.String a0, java.lang.String whatToPatchValueXML, boolean a2, boolean a3) { this(a0, whatToPatchValueXML); enabled = a2; rendered = a3; }
    public boolean IsEnabled() { return enabled; }
    public boolean IsRendered() { return rendered; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.core.patch.common.OptionValue getOptionValue() { return optionValue; }
    public java.lang.String getValue() { return value; }
    public void setEnabled(boolean a0) { enabled = a0; }
    public void setRendered(boolean a0) { rendered = a0; }
    public void setValue(java.lang.String a0) { this.value = a0; }
    public java.lang.String toXML() { return null; }
}
