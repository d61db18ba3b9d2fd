// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adfinternal.view.faces.taglib.region;

public class RichDeclarativeComponentTag {
    public RichDeclarativeComponentTag() {}
    protected oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent createComponent() { return new oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent(); }
    public java.lang.String getComponentType() { return null; }
    public void release() {}
    protected void setProperties(org.apache.myfaces.trinidad.bean.FacesBean bean) {}
}
