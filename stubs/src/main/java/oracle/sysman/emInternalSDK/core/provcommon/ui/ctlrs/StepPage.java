// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class StepPage {
    private java.lang.String name;
    private java.lang.String text;
    public StepPage() {}
    public void addItemizedMessage(java.lang.String a0, java.lang.String titleNLS, java.lang.String errorNLS) {}
    public java.lang.Object getName() { return name; }
    public java.lang.Object getText() { return text; }
    public void setData(java.lang.String msgTypeKey, java.lang.Object a1) {}
    public void setDestination(java.lang.String pageURL) {}
    public void setEnabled(boolean a0) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setText(java.lang.String text) { this.text = text; }
}
