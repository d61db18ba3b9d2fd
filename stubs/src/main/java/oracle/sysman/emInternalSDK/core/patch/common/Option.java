// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a deployment option: it keeps its name, its value (a text, or an option value and its text) and whether it is enabled and rendered, as it is made with or given.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Option {
    private java.lang.String name;
    private java.lang.String value;
    private oracle.sysman.emInternalSDK.core.patch.common.OptionValue optionValue = new oracle.sysman.emInternalSDK.core.patch.common.OptionValue();
    private boolean enabled;
    private boolean rendered;
    public Option() {}
    public Option(java.lang.String name, java.lang.Object a1) {
        this.name = name;
        optionValue = a1 instanceof oracle.sysman.emInternalSDK.core.patch.common.OptionValue ? (oracle.sysman.emInternalSDK.core.patch.common.OptionValue) a1 : new oracle.sysman.emInternalSDK.core.patch.common.OptionValue(a1);
        value = optionValue.getValue();
    }
    public Option(java.lang.String name, java.lang.String whatToPatchValueXML, boolean enabled, boolean rendered) { this(name, whatToPatchValueXML); this.enabled = enabled; this.rendered = rendered; }
    public boolean IsEnabled() { return enabled; }
    public boolean IsRendered() { return rendered; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.core.patch.common.OptionValue getOptionValue() { return optionValue; }
    public java.lang.String getValue() { return value; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setRendered(boolean rendered) { this.rendered = rendered; }
    public void setValue(java.lang.String value) { this.value = value; }
    public java.lang.String toXML() { return null; }
}
