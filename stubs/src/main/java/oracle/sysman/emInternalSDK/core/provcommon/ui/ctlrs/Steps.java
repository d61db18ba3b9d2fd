// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, the pages added to it (in order) and the data set on it by name (until removed), and gives them back; the return URL does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class Steps {
    private java.lang.String text;
    private final java.util.List<oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage> pages = new java.util.ArrayList<>();
    private final java.util.Map<java.lang.String, java.lang.Object> data = new java.util.HashMap<>();
    public Steps() {}
    public void addPages(oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[] pages) { this.pages.addAll(java.util.Arrays.asList(pages)); }
    public java.lang.Object getData(java.lang.String name) { return data.get(name); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[] getPages() { return pages.toArray(new oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage[0]); }
    public java.lang.String getText() { return text; }
    public void removeData(java.lang.String name) { data.remove(name); }
    public void setData(java.lang.String name, java.lang.Object value) { data.put(name, value); }
    public void setReturnURL(java.lang.String wizStartPageURL) {}
    public void setText(java.lang.String wizText) { this.text = wizText; }
}
