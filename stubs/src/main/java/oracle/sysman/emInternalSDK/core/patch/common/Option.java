// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Option {
    public Option() {}
    public Option(java.lang.String a0, java.lang.Object a1) {}
    public Option(java.lang.String a0, java.lang.String whatToPatchValueXML, boolean a2, boolean a3) {}
    public boolean IsEnabled() { return false; }
    public boolean IsRendered() { return false; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.OptionValue getOptionValue() { return new oracle.sysman.emInternalSDK.core.patch.common.OptionValue(); }
    public java.lang.String getValue() { return null; }
    public void setEnabled(boolean a0) {}
    public void setRendered(boolean a0) {}
    public void setValue(java.lang.String a0) {}
    public java.lang.String toXML() { return null; }
}
