// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich;

public class RichDialog extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichDialog() {}
    public void setAffirmativeTextAndAccessKey(java.lang.String a0) {}
    public void setNoTextAndAccessKey(java.lang.String a0) {}
    public void setTitle(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public java.lang.String getFamily() { return null; }
}
