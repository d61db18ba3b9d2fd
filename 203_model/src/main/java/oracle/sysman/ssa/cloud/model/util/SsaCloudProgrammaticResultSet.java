/*
 * Stores rows in memory as maps from column key to value, with a cursor index that callers set and
 * read.
 */
package oracle.sysman.ssa.cloud.model.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsaCloudProgrammaticResultSet  {
		
	private List<Map<String, Object>> dataRows = new ArrayList<Map<String,Object>>();
	/**
	 * Starts at -1, before the first row; only the setter changes it.
	 */
	private int currentRowIndex = -1;

	public int getRowCount() {
		return dataRows.size();
	}


	public Map<String, Object> getRow(final int rowNumber) {
		return dataRows.get(rowNumber);
	}
	
	public Object get(final int rowNumber, final String key) {
		// A row number past the end returns null instead of throwing; a negative row number still
		// fails in the list lookup.
		if (rowNumber < this.dataRows.size()) {
			return this.dataRows.get(rowNumber).get(key);
		}
		return null;
	}

	/**
	 * Grows the row list first, so put(2, ...) on an empty set adds three empty maps and leaves
	 * rows 0 and 1 empty.
	 */
	public Object put(final int rowNumber, final String key, final Object value) {
		resize(rowNumber);
		dataRows.get(rowNumber).put(key, value);
		return value;
	}

	private void resize(final int rowNumber) {
		while (dataRows.size() <= rowNumber) {
			dataRows.add(new HashMap<String, Object>());
		}
	}

	
	public void setCurrentRowIndex(final int currentRowIndex) {
		this.currentRowIndex = currentRowIndex;
	}

	public int getCurrentRowIndex() {
		return currentRowIndex;
	}


}
