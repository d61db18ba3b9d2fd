// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.nav;

public class RichCommandLink {
    public RichCommandLink() {}
    public oracle.adf.view.rich.component.rich.nav.Attributes getAttributes() { return new oracle.adf.view.rich.component.rich.nav.Attributes(); }
    public java.lang.Object getId() { return null; }
}
