package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * OLT Script Entity - This is POJO class to bind model and xml
 * 
 */
@XmlRootElement(name = "oltScript")
@XmlType(propOrder = {"name", "vuCount"})
public class OltScriptEntity {
	
	/** name of a script **/
	private String name;
	
	/** VU count of this script **/
	private Integer vuCount;
	
	/**
	 * setter for name of script
	 * @param name name of a script
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * getter for name of a script
	 * @return name name of a script
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * setter for VU count
	 * @param vuCount - the virtual user count for this script
	 */
	public void setVuCount(Integer vuCount) {
		// An Integer, so an unset count stays null and is left out of the XML. Zero or negative
		// counts are not rejected here.
		this.vuCount = vuCount;
	}

	/**
	 * getter for VU count
	 * @return vuCount -  the virtual user count for this script
	 */
	public Integer getVuCount() {
		return vuCount;
	}	
}
