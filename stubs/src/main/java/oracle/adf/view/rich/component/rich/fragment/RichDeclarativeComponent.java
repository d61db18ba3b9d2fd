// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.fragment;

public class RichDeclarativeComponent {
    public RichDeclarativeComponent() {}
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public oracle.adf.view.rich.component.rich.fragment.Attributes getAttributes() { return new oracle.adf.view.rich.component.rich.fragment.Attributes(); }
}
