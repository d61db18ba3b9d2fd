// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getSelectedRowData answers the rows of the table (or of the table of the selection event given) under the row keys the table holds as selected.
package oracle.sysman.emSDK.view.table;

public class TableUtilBean {
    public TableUtilBean() {}
    public static java.util.List getSelectedRowData(java.lang.Object se) {
        java.lang.Object c = se instanceof org.apache.myfaces.trinidad.event.SelectionEvent ? ((org.apache.myfaces.trinidad.event.SelectionEvent) se).getComponent() : se;
        org.apache.myfaces.trinidad.model.RowKeySet keys = c instanceof org.apache.myfaces.trinidad.component.UIXTable ? ((org.apache.myfaces.trinidad.component.UIXTable) c).getSelectedRowKeys()
            : c instanceof org.apache.myfaces.trinidad.component.UIXTree ? ((org.apache.myfaces.trinidad.component.UIXTree) c).getSelectedRowKeys()
            : c instanceof oracle.adf.view.rich.component.rich.data.RichListView ? ((oracle.adf.view.rich.component.rich.data.RichListView) c).getSelectedRowKeys() : null;
        java.util.List rows = new java.util.ArrayList<>();
        if (keys != null)
            for (java.lang.Object key : keys)
                if (((org.apache.myfaces.trinidad.component.UIXCollection) c).isRowAvailable(key)) rows.add(((org.apache.myfaces.trinidad.component.UIXCollection) c).getRowData(key));
        return rows;
    }
}
