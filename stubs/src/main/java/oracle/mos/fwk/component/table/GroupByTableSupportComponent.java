// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.component.table;

public class GroupByTableSupportComponent {
    public GroupByTableSupportComponent() {}
    public java.lang.Object getGroupByColumn() { return null; }
    public oracle.mos.fwk.component.table.Parent getParent() { return new oracle.mos.fwk.component.table.Parent(); }
    public boolean isTableMode() { return false; }
    public void updateGroupByColumn(java.lang.Object a0) {}
}
