package oracle.sysman.emfa.model.logcfg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.SortableModel;

/**
 * HandlerDataTableModel
 * 
 * model for handler log configuration table used for selecting single rows
 * 
 */
public class HandlerDataTableModel extends SortableModel {
	@SuppressWarnings("unused")
	private static Logger m_log = Logger
			.getLogger(
					"oracle.sysman.emas.view.logcfg.HandlerDataTableModel",
					"oracle.sysman.emas.rsc.logcfg.LogConfigLogMsg");

	/**
	 * name of attrib
	 */
	public static final String ROW_KEY_SELECTED = "selected";
	/**
	 * keys of the selected rows
	 */
	private RowKeySet m_selectedRows;

	/**
	 * constructor
	 *
	 * @param model List
	 */
	public HandlerDataTableModel(List model) {
		// The list is wrapped by the sortable model; row keys and indexes below refer to this
		// wrapped data.
		super(model);
		m_selectedRows = new RowKeySetImpl();
		// Must follow creation of m_selectedRows, which initRowSelection fills from each row's
		// selected flag.
		initRowSelection();
	}

	/**
	 * init row select
	 */
	@SuppressWarnings({"unchecked", "unused"})
	protected void initRowSelection() {
		// Binds the key set to this model so keys added here resolve against these rows.
		m_selectedRows.setCollectionModel(this);
		// Current position is saved because the loop moves the row cursor; it is restored
		// afterward so callers see no change.
		Object oldRowKey = getRowKey();
		int oldIndex = getRowIndex();
		int rowCount = getRowCount();
		for (int i = 0; i < rowCount; i++) {
			setRowIndex(i);
			Object rowKey = getRowKey();
			Object data = getRowData();
			// Stays null for rows that are not HandlerData, so such rows are never preselected.
			Object selected = null;
			if (data instanceof HandlerData) {
				selected = ((HandlerData)data).isSelected();
			}
			// Compares through the text form, so only a boxed true from isSelected() marks the
			// row.
			if ( selected != null && selected.toString().equals(Boolean.
					TRUE.toString())) {
				m_selectedRows.add(rowKey);
			}
		}
		// Key is restored before the index so the saved index decides the final position.
		setRowKey(oldRowKey);
		setRowIndex(oldIndex);
	}

	/**
	 * get row selection
	 */
	public RowKeySet getRowSelection() {
		return m_selectedRows;
	}

	/**
	 * get First Selected Row Data
	 */
	@SuppressWarnings( {"unchecked"})
	public Object getFirstSelectedRowData() {
		Object oldRowKey = getRowKey();
		int oldIndex = getRowIndex();
		// data of the selected row, or empty map if none selected
		Object result = new HashMap();
		Iterator iter = m_selectedRows.iterator();
		// Reads only the first key, so with several rows selected the first one visited wins.
		if (iter.hasNext()) {
			setRowKey(iter.next());
			result = getRowData();
		}
		// Puts the row cursor back so this read has no visible side effect on the table.
		setRowKey(oldRowKey);
		setRowIndex(oldIndex);
		return (result);
	}

	/**
	 * get Has Selected Row
	 */
	public boolean getHasSelectedRow() {
		return m_selectedRows.size() > 0;
	}
}
