/*
 * Holds selection and reload state for one network table, and NetworkView keeps one instance for
 * the tenant view and one for the service view. It tracks the selected row as an integer key,
 * which is -1 when nothing is selected. This key is updated from selection events, checked again
 * against the bound table's key set, or set by selecting the first row. The reload flag is a
 * one-shot signal: NetworkView sets it, and reading it clears it.
 */
package oracle.sysman.vi.iaasconsole.ui.home.network;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class TableView {

	private NetworkView networkView;
	private int rowKey = -1;
	private RichToolbar toolbar;
	private RichTable table;
	/**
	 * Starts as an empty set of its own; selectFirstRow switches it to the table's own
	 * selected-key set when the table provides one.
	 */
	private RowKeySet keySet = new RowKeySetImpl();
	private boolean reloadTable = false;
	
	public TableView() {
	}
	public TableView(NetworkView parent) {
		this.networkView = parent;
	}

	/**
	 * Set the selected row key.
	 * 
	 * @param e
	 */
	public void rowSelection(SelectionEvent e) {
		// The toolbar is always redrawn. The whole tables region is redrawn only when there was no
		// earlier selection, which needs the parent NetworkView to be set.
		AdfUtil.addPartialTarget(toolbar);
		// if no previous row
		if (rowKey < 0) {
			AdfUtil.addPartialTarget(networkView.getAllTables());
		}
		Object[] keys = e.getAddedSet().toArray();
		// The cast assumes Integer row keys; an empty added set means no row is selected.
		rowKey = keys.length > 0 ? ((Integer) keys[0]).intValue() : -1;
	}

	/**
	 * Check if the table is initialized and has selected row and initialize the key set.
	 * 
	 * @return
	 */
	public boolean isRowSelected() {
		// Takes the first key in keySet and accepts it only if the table still has that row.
		// Otherwise rowKey becomes -1, so a stale key is dropped as a side effect of this check.
		int newRowKey = -1;
		if (table != null && keySet != null) {
			Integer[] keys = keySet.toArray(new Integer[keySet.size()]);
			if (keys.length > 0) {
				if(table.isRowAvailable(keys[0]))
					newRowKey = keys[0].intValue();
			}
		}
		rowKey = newRowKey;
		return rowKey > -1;
	}

	/**
	 * Set the first row selected on the table.
	 * 
	 * @return
	 */
	public boolean selectFirstRow() {
		boolean firstRowSelected = false;
		// Adopts the table's selected-key set so that changes here update the table's own
		// selection. It clears that set, moves to row 0, and calls add() with no argument, which
		// adds the current row's key.
		if (table != null && table.isRowAvailable(0) && keySet != null) {
			RowKeySet rs = table.getSelectedRowKeys();
			if (rs != null) {
				keySet = rs;
			}
			keySet.clear();
			table.setRowIndex(0);
			table.getRowKey();
			table.setRowIndex(0);
			keySet.add();
			firstRowSelected = true;
		}
		return firstRowSelected;
	}

	/**
	 * Reset the selected rows
	 */
	public void clearSelectedRows() {
		if(keySet != null && keySet.size() > 0) {
			keySet.clear();
		}
		rowKey = -1;
	}

	public void setRowKey(int rowKey) {
		this.rowKey = rowKey;
	}

	public int getRowKey() {
		return rowKey;
	}

	public void setToolbar(RichToolbar toolbar) {
		this.toolbar = toolbar;
	}

	public RichToolbar getToolbar() {
		return toolbar;
	}

	public void setTable(RichTable table) {
		this.table = table;
	}

	public RichTable getTable() {
		return table;
	}

	public void setNetworkView(NetworkView networkView) {
		this.networkView = networkView;
	}

	public NetworkView getNetworkView() {
		return networkView;
	}

	public void setKeySet(RowKeySet keySet) {
		this.keySet = keySet;
	}
	public RowKeySet getKeySet() {
		return keySet;
	}

	public void setReloadTable(boolean reloadTable) {
		this.reloadTable = reloadTable;
	}

	public boolean isReloadTable() {
		// Read-and-reset: returns true once after each setReloadTable(true), then false until it
		// is set again.
		boolean reload = reloadTable;
		reloadTable = false;
		return reload;
	}
}
