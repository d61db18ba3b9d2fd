// Stand-in for a class of the project's own package emgc.provision.ui.model.search.table (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class TableColumnData {
    public static final oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData.TableColumnAlignmentType LEFT_ALIGNED = new oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData.TableColumnAlignmentType();
    public static final oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData.TableColumnAlignmentType RIGHT_ALIGNED = new oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData.TableColumnAlignmentType();
    public TableColumnData() {}
    public TableColumnData(java.lang.Object a0, oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData.TableColumnAlignmentType a1, java.lang.String a2) {}
    public static java.lang.Object toDataObjectList(oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData[] a0) { return null; }
    public static class TableColumnAlignmentType {
        public TableColumnAlignmentType() {}
    }
}
