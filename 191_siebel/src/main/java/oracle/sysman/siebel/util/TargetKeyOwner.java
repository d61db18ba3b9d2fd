/*
 * Holds one row of the SetPrefCred membership query: a member target's name and type and the owner
 * of its enterprise, all null until set.
 */
package oracle.sysman.siebel.util;

public class TargetKeyOwner {
	
	private String targetName = null;
	private String targetType = null;
	private String targetOwner = null;
	
	
	public String getTargetName() {
		return targetName;
	}
	public void setTargetName(String name) {
		this.targetName = name;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setTargetType(String name) {
		this.targetType = name;
	}
	
	public String getTargetOwner() {
		return targetOwner;
	}
	public void setTargetOwner(String name) {
		this.targetOwner = name;
	}
}
