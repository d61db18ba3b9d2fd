package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Rampup algorithm for a OLT session Entity - This is POJO class to bind model and xml
 * 
 */
@XmlRootElement(name = "oltRampup")
@XmlType(propOrder = {"rampupOption", "user", "percent", "seconds", "iterations"})
public class OltRampup{
	
	/**
	 * option for rampup 0 - null, 1 - user/seconds, 2 -  user/iteration, 3 percent/seconds, 4 percent/iteration
	 */
	public static final int OPTION_USER_EVERY_SECONDS = 1;
	// Codes 1 to 4 pair a step (user or percent) with an interval (seconds or iterations). For
	// example, option 3 reads percent and seconds and leaves user and iterations unused. 0 or null
	// means no rampup.
	public static final int OPTION_USER_EVERY_ITERATION = 2;
	public static final int OPTION_PECENT_EVERY_SECONDS = 3;
	public static final int OPTION_PECENT_EVERY_ITERATION = 4;
	
	/** type of rampup  **/
	private Integer rampupOption;
	
	/** user **/
	private Integer user;

	/** percent **/
	private Double percent;

	/** seconds **/
	private Long seconds;

	/** iteration **/
	private Long iterations;

	/**
	 * Default  Constructor for OltRampup
	 */
	public OltRampup (){}

	/**
	 * setter for rampup option.
	 * @param rampupOption 
	 */
	public void setRampupOption(Integer rampupOption) {
		// No range check; values outside 1 to 4 are stored as given.
		this.rampupOption = rampupOption;
	}

	/**
	 * getter for rampup option.
	 * @return rampupOption
	 */
	public Integer getRampupOption() {
		return rampupOption;
	}


	/**
	 * setter for rampup user.
	 * @param user
	 */
	public void setUser(Integer user) {
		this.user = user;
	}

	/**
	 * getter for rampup user.
	 * @return rampup user
	 */
	public Integer getUser() {
		return user;
	}

	/**
	 * setter for rampup percent.
	 * @param percent
	 */
	public void setPercent(Double percent) {
		// Read only for options 3 and 4; user is read only for options 1 and 2.
		this.percent = percent;
	}

	/**
	 * getter for rampup percent
	 * @return rampup percent
	 */
	public Double getPercent() {
		return percent;
	}

	/**
	 * setter for rampup seconds.
	 * @param seconds
	 */
	public void setSeconds(Long seconds) {
		this.seconds = seconds;
	}

	/**
	 * getter for rampup seconds.
	 * @return  rampup seconds
	 */
	public Long getSeconds() {
		return this.seconds;
	}

	/**
	 * setter for rampup iterations.
	 * @param iteration
	 */
	public void setIterations(Long iteration) {
		this.iterations = iteration;
	}

	/**
	 * getter for rampup iterations.
	 * @return  rampup iterations
	 */
	public Long getIterations() {
		return this.iterations;
	}
}
