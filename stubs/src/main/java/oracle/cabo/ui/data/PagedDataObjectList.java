// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class PagedDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    public PagedDataObjectList() {}
    public PagedDataObjectList(oracle.sysman.eml.ecm.util.TableDOL m_typedTableDOL, int m_nBlockSize, int a2) {}
}
