// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.component.view.contextbar;

public class ContextBar extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public ContextBar() {}
    public java.lang.String getFamily() { return null; }
}
