package oracle.sysman.ssa.dbaas.model.home.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean to store target data related to a Cloud Database.
 *   
 **/
public class SSADatabaseTargetDataBean {
	
	private String targetName=null;
	private String targetType=null;
	/**
	 * Zero until setTargetStatus is called; it is not read from the repository at construction.
	 */
	private int targetStatus=0;
	private String targetDisplayName=null;
	
	/**
	 * Stays null until the first addChild, so callers of getChildren must handle null for a leaf.
	 */
	private List<SSADatabaseTargetDataBean> children=null;
	
	/**
	 * Constructor.
	 * @param targetName Name of the target.
	 * @param targetType Type of the target.
	 */
	public SSADatabaseTargetDataBean(String targetName, String targetType) {
		super();
		this.targetName=targetName;
		this.targetType=targetType;
	}

	/**
	 * Gets target name.
	 * @return targetName.
	 */
	public String getTargetName() {
		return targetName;
	}
	
	/**
	 * Gets target type.
	 * @return targetType.
	 */
	public String getTargetType() {
		return targetType;
	}
	
	/**
	 * Get the display name of the target.
	 * @return targetDisplayName.
	 */
	public String getTargetDisplayName() {
		return targetDisplayName;
	}
	
	/**
	 * Adds a child bean, creating the children list on first use.
	 * @param child Child bean to add.
	 */
	public void addChild(SSADatabaseTargetDataBean child) {
		if (children==null) {
			children=new ArrayList<SSADatabaseTargetDataBean>();
		}
		children.add(child);
	}
	
	/**
	 * Gets the child SSADatabaseTargetDataBean.
	 * @return children List of children 
	 */
	public List<SSADatabaseTargetDataBean> getChildren() {
		return children;
	}
	
	/**
	 * Set target display name
	 * @param targetDisplayName
	 */
	public void setTargetDisplayName(String targetDisplayName) {
		this.targetDisplayName = targetDisplayName;
	}
	
	/**
	 * Gets the Key.
	 * @return Key
	 */
	public String getKey(){
		// Joins name and type with an underscore, e.g. "db1" and "rac_database" give
		// "db1_rac_database"; a null part becomes "null".
		return targetName+"_"+targetType;
	}
	
	/**
	 * Set target status
	 * @param targetStatus target status.
	 */
	public void setTargetStatus(int targetStatus) {
		this.targetStatus = targetStatus;
	}
	
	/**
	 * Gets TargetStatus
	 * @return targetStatus.
	 */
	public int getTargetStatus() {
		return targetStatus;
	}
	
}
