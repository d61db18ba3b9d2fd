package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * SummaryResult is used to store the summary result data.
 *
 */
public class  SummaryResult implements Serializable {

	/**
	 * stores the result rows
	 */
	private ArrayList m_data = new ArrayList();
	
	/**
	 * stores column names
	 */
	private String[] m_colNames;
	
	/**
	 * stores column types 
	 */
	private String[] m_colTypes;

	/**
	 * Default constructor
	 */
	public SummaryResult() {

	}

	/**
	 * add one row to the result
	 * @param rowData the data for that row
	 */
	public void addRow(Object[] rowData) {
		// The row array is stored as given, not copied, so later changes the caller makes to it
		// show up in this result.
		m_data.add(rowData);
	}

	/**
	 * @param data the value of the data to set
	 */
	public void setData(ArrayList<Object[]> data) {
		// The list passed in replaces the current rows and is shared with the caller, not copied.
		this.m_data = data;
	}

	/**
	 * @return the m_data
	 */
	public ArrayList getData() {
		return m_data;
	}

	/**
	 * @param colNames the value of the colNames to set
	 */
	public void setColNames(String[] colNames) {
		this.m_colNames = colNames;
	}

	/**
	 * @return the colNames
	 */
	public String[] getColNames() {
		return m_colNames;
	}

	/**
	 * @param colTypes the value of the colTypes to set
	 */
	public void setColTypes(String[] colTypes) {
		this.m_colTypes = colTypes;
	}

	/**
	 * @return the colTypes
	 */
	public String[] getColTypes() {
		return m_colTypes;
	}

	/**
	 * clear the data
	 */
	public void cleanData() {
		// A new list replaces the old one, so lists already returned by getData keep the old rows.
		this.m_data = new ArrayList();
	}
}
