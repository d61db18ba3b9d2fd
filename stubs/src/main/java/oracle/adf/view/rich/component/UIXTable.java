// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component;

public class UIXTable extends org.apache.myfaces.trinidad.component.UIXTable {
    public UIXTable() {}
}
