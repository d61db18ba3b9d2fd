/*
 * Stores rows in memory as a list of column-name-to-value maps. Writes grow the list to reach any
 * row index, while reads of an absent row return null or throw. A current row index is kept for
 * callers to set and read.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SSAProgrammaticResultSet {

	private List<Map<String, Object>> dataRows = new ArrayList<Map<String, Object>>();
	private int currentRowIndex = -1;

	public int getRowCount() {
		return dataRows.size();
	}

	public Map<String, Object> getRow(int rowNumber) {
		return dataRows.get(rowNumber);
	}

	public Object get(int rowNumber, String key) {
		if (rowNumber < dataRows.size()) {
			return dataRows.get(rowNumber).get(key);
		}
		return null;
	}

	public Object put(int rowNumber, String key, Object value) {
		// put(3, ...) on an empty set adds four empty maps, leaving rows 0 to 2 empty.
		resize(rowNumber);
		dataRows.get(rowNumber).put(key, value);
		return value;
	}

	private void resize(int rowNumber) {
		while (dataRows.size() <= rowNumber) {
			dataRows.add(new HashMap<String, Object>());
		}
	}

	public void setCurrentRowIndex(int currentRowIndex) {
		this.currentRowIndex = currentRowIndex;
	}

	public int getCurrentRowIndex() {
		return currentRowIndex;
	}

}
