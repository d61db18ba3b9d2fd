// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui;

public class UIConstants {
    public static final oracle.cabo.ui.UIConstants DESTINATION_ATTR = new oracle.cabo.ui.UIConstants();
    public static final oracle.cabo.ui.UIConstants NODES_ATTR = new oracle.cabo.ui.UIConstants();
    public static final oracle.cabo.ui.UIConstants SORTABLE_ATTR = new oracle.cabo.ui.UIConstants();
    public static final oracle.cabo.ui.UIConstants TEXT_ATTR = new oracle.cabo.ui.UIConstants();
    public UIConstants() {}
    public static java.lang.String getAttributeName() { return null; }
}
