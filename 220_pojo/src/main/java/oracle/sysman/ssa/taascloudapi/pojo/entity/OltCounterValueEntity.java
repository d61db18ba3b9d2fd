package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.olt.OltCounterRun;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Olt Counter Value Entity Pojo.
 * This is POJO class to bind model and xml
 */
@XmlRootElement(name = "oltCounterValue")
@XmlType(propOrder = {"oltSessionUri", "oltCounterUri", "counterValue", "counterTime"})
public class OltCounterValueEntity {

	/**
	 * Related olt session uri, for session details
	 */
	private String oltSessionUri;
	
	/**
	 * Related counter uri , for counter details
	 */
	private String oltCounterUri;
	
	/**
	 * Value for a counter
	 */
	private Double counterValue;
	
	/**
	 * When value is collected in ISO 8601 format
	 */
	private String counterTime;
	
	/**
	 * Constructor for OltCounterValueEntity()
	 */
	public OltCounterValueEntity(){}

	/**
	 * Complete Constructor for OltCounterValueEntity
	 * @param counterRun - a to be converted object
	 * @param rootPath - the root path of the web server.  For example  http://localhost/extws/cloudservices/taas/v1/
	 */
	public OltCounterValueEntity(OltCounterRun counterRun, String rootPath) {
		// The session id and counter id must be non-null. The counter uri uses the same
		// session/counter pair form as OltCounterEntity, so both must change together.
		this.oltSessionUri = StringUtil.buildEntityUriV1(rootPath, "olt_sessions", counterRun.getSessionId().toString());
		this.oltCounterUri = StringUtil.buildEntityUriV1(rootPath, "olt_counters", counterRun.getSessionId().toString() + "/" + counterRun.getCounterId().toString());
		// Formatted without a null check, so every counter run is expected to carry a time. The
		// result is an ISO 8601 string.
		this.counterTime = DateUtil.formateISO8601Date(counterRun.getCounterTime());
		// The value is a Double taken as is from the run; no unit or scale is applied.
		this.counterValue = counterRun.getCounterValue();
	}

	/**
	 * Setter for oltSessionUri
	 * @param oltSessionUri
	 */
	public void setOltSessionUri(String oltSessionUri) {
		// Setters replace only their own field; no uri here is rebuilt from another field.
		this.oltSessionUri = oltSessionUri;
	}

	/**
	 * Retrieve Olt session Uri for this counter value
	 * @return oltSessionUri
	 */
	public String getOltSessionUri() {
		return oltSessionUri;
	}

	/**
	 * Setter for oltCounterUri
	 * @param oltCounterUri
	 */
	public void setOltCounterUri(String oltCounterUri) {
		this.oltCounterUri = oltCounterUri;
	}

	/**
	 * Retrieve olt Counter Uri for this counter value
	 * @return oltCounterUri
	 */
	public String getOltCounterUri() {
		return oltCounterUri;
	}

	/**
	 * Setter for counterValue - value of counter
	 * @param counterValue 
	 */
	public void setCounterValue(Double counterValue) {
		this.counterValue = counterValue;
	}

	/**
	 * Retrieve Value for a counter of the counter value
	 * @return counter value
	 */
	public Double getCounterValue() {
		return counterValue;
	}

	/**
	 * Setter for Counter Time - the time of counter value was collected
	 * @param counterTime time
	 */
	public void setCounterTime(String counterTime) {
		this.counterTime = counterTime;
	}

	/**
	 * Retrieve When value is collected  of a counter value in ISO 8601 format
	 * @return counter time
	 */
	public String getCounterTime() {
		return counterTime;
	}
}
