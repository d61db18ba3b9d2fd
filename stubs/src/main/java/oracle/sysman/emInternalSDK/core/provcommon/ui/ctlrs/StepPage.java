// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class StepPage {
    public StepPage() {}
    public void addItemizedMessage(java.lang.String a0, java.lang.String titleNLS, java.lang.String errorNLS) {}
    public java.lang.Object getName() { return null; }
    public java.lang.Object getText() { return null; }
    public void setData(java.lang.String msgTypeKey, java.lang.Object a1) {}
    public void setDestination(java.lang.String pageURL) {}
    public void setEnabled(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setText(java.lang.String a0) {}
}
