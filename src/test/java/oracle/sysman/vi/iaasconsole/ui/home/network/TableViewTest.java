package oracle.sysman.vi.iaasconsole.ui.home.network;

import static org.junit.Assert.assertEquals;

import oracle.adf.view.rich.component.rich.data.RichTable;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.Test;

public class TableViewTest {

    /** A user who selects a tenant network row and then deselects it has no row selected. */
    @Test
    public void deselectingTheRowLeavesNoRowSelected() {
        TableView tenantTable = new NetworkView(true).getTenantView();
        RichTable table = new RichTable();
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(1);
        tenantTable.rowSelection(new SelectionEvent(new RowKeySetImpl(), selected, table));
        tenantTable.rowSelection(new SelectionEvent(selected, new RowKeySetImpl(), table));

        assertEquals(-1, tenantTable.getRowKey());
    }
}
