package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * End Condition for a OLT session Entity - This is POJO class to bind model and xml
 * 
 */
@XmlRootElement(name = "oltEndCondition")
@XmlType(propOrder = {"endConditionOption", "afterSeconds", "afterIterations"})
public class OltEndCondition{
	
	/** option for end configuration  0 - null, 1 - after second, 2 - after iterations **/
	public static final int OPTION_END_AFTER_SECONDS = 1;
	// Codes: 1 ends after afterSeconds, 2 after afterIterations, 0 or null means no end condition.
	// Only the field that matches the option is meant to be read.
	public static final int OPTION_END_AFTER_ITERATIONS = 2;
	
	/** type of end condition  **/
	private Integer endConditionOption;
	
	/** after a number of seconds **/
	private Long afterSeconds;

	/** after a number of iterations **/
	private Long afterIterations;

	/**
	 * Default  Constructor for OltEndCondition
	 */
	public OltEndCondition(){}

	/**
	 * setter for end condition option.
	 * @param endConditionOption
	 */
	public void setEndConditionOption(Integer endConditionOption) {
		// An Integer, so an unset option stays null. There is no check that the value is 1 or 2.
		this.endConditionOption = endConditionOption;
	}

	/**
	 * getter for end condition option.
	 * @return end condition option
	 */
	public Integer getEndConditionOption() {
		return endConditionOption;
	}

	/**
	 * setter for end condition afterSeconds.
	 * @param afterSeconds
	 */
	public void setAfterSeconds(Long afterSeconds) {
		this.afterSeconds = afterSeconds;
	}

	/**
	 * getter for after Seconds
	 * @return after Seconds
	 */
	public Long getAfterSeconds() {
		return afterSeconds;
	}

	/**
	 * setter for end condition afterIterations..
	 * @param afterIterations
	 */
	public void setAfterIterations(Long afterIterations) {
		this.afterIterations = afterIterations;
	}

	/**
	 * getter for afterIterations..
	 * @return afterIterations
	 */
	public Long getAfterIterations() {
		return this.afterIterations;
	}
}
