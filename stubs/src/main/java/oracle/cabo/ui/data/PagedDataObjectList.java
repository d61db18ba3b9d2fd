// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a block of the list it is given, from the (zero-based) start row on (027's table navigation hands the one-based first row of the block, as 027's HardwareTableSearchController reads it), and getItem hands back the row at an index within that block.
package oracle.cabo.ui.data;

public class PagedDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    private final oracle.sysman.eml.ecm.util.TableDOL list;
    private final int start;
    public PagedDataObjectList(oracle.sysman.eml.ecm.util.TableDOL m_typedTableDOL, int m_nBlockSize, int start) { list = m_typedTableDOL; this.start = start; }
    @Override
    public oracle.cabo.ui.data.DataObject getItem(java.lang.Object index) { return list.getItem(start + (java.lang.Integer) index); }
}
