/*
 * Plain holder of tablespace settings: old and new tablespace names, initial and increment sizes,
 * a maximum-size percentage, an encryption setting and a datafile name.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.beans;

public class SchaasTablespaceBean {

	/**
	 * Every field is a String kept exactly as set: no setter parses, trims or validates it, and
	 * each getter returns null until its setter runs.
	 */
	private String m_oldTableSpaceName;
	private String m_newTableSpaceName;
	private String m_tableSpaceInitSize;
	private String m_tableSpaceIncrementSize;
	/**
	 * Kept as text, so any numeric meaning is left to the code that reads it.
	 */
	private String m_tableSpaceMaxSizePercentage;
	private String m_tableSpaceEncryption;
	private String m_datafileName;
	
	/**
	 * Setter parameters reuse field-style names, so this. is what directs each assignment to the
	 * field.
	 */
	public void setOldTableSpaceName(String m_tableSpaceName) {
		this.m_oldTableSpaceName = m_tableSpaceName;
	}
	
	public String getOldTableSpaceName() {
		return m_oldTableSpaceName;
	}
	
	public void setTableSpaceInitSize(String m_tableSpaceInitSize){
		this.m_tableSpaceInitSize = m_tableSpaceInitSize;
	}
	
	public String getTableSpaceInitSize(){
		return m_tableSpaceInitSize;
	}
	
	public void setTableSpaceEncryption(String m_TableSpaceEncryption) {
		this.m_tableSpaceEncryption = m_TableSpaceEncryption;
	}
	
	public String getTableSpaceEncryption() {
		return m_tableSpaceEncryption;
	}
	
	public void setNewTableSpaceName(String m_newTableSpaceName) {
		this.m_newTableSpaceName = m_newTableSpaceName;
	}
	
	public String getNewTableSpaceName() {
		return m_newTableSpaceName;
	}
	
	public void setTableSpaceMaxSizePercentage(String m_tableSpaceMaxSizePercentage) {
		this.m_tableSpaceMaxSizePercentage = m_tableSpaceMaxSizePercentage;
	}
	
	public String getTableSpaceMaxSizePercentage() {
		return m_tableSpaceMaxSizePercentage;
	}
	
	public void setTableSpaceIncrementSize(String m_tableSpaceIncrementSize){
		this.m_tableSpaceIncrementSize = m_tableSpaceIncrementSize;
	}
	
	public String getTableSpaceIncrementSize(){
		return m_tableSpaceIncrementSize;
	}
	
	public void setDatafileName(String m_datafileName){
		this.m_datafileName = m_datafileName;
	}
	
	public String getDatafileName(){
		return m_datafileName;
	}

}
