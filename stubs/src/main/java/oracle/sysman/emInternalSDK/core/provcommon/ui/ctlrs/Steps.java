// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class Steps {
    private java.lang.String text;
    public Steps() {}
    public void addPages(oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[] pages) {}
    public java.lang.Object getData(java.lang.String a0) { return null; }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[] getPages() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[0]; }
    public java.lang.String getText() { return text; }
    public void removeData(java.lang.String a0) {}
    public void setData(java.lang.String a0, java.lang.Object a1) {}
    public void setReturnURL(java.lang.String wizStartPageURL) {}
    public void setText(java.lang.String wizText) { this.text = wizText; }
}
