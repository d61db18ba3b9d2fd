package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.olt.OltCounter;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Olt Counter Entity - This is POJO class to bind model and xml
 * 
 */

@XmlType(propOrder = {"uri", "oltSessionContextId", "oltSessionUri", "counterName", "objectName", "instanceName", "niceName", "oltCounterValuesUri"})
@XmlRootElement(name = "oltCounter")
public class OltCounterEntity {
	/**
	 * self uri
	 */
	private String uri;
	
	/**
	 * context id of an olt session
	 */
	private String oltSessionContextId;
	
	/**
	 * Related olt session uri , for session details
	 */
	private String oltSessionUri;
	
	/**
	 * name of a counter
	 */
	private String counterName;
	
	/**
	 * object name for an agent counter
	 */
	private String objectName;
	
	/** 
	 * instance name for an agent counter
	 */
	private String instanceName;
	
	/**
	 * nice name for an agent counter, which can be shown in Web UI
	 */
	private String niceName;
	
	/**
	 * uri of all finished iteration value for an agent counter
	 */
	private String oltCounterValuesUri;

	/**
	 * Default constructor for OltCounterEntity()
	 */
	public OltCounterEntity(){}
			
	/**
	 * Constructor for OltCounterEntity
	 * @param counter OltCounter from database
	 * @param rootPath root path of this web service
	 */
	public OltCounterEntity(OltCounter counter, String rootPath){
		// The counter is addressed by session id and counter id joined with "/", e.g. session 5
		// and counter 12 give 5/12 under olt_counters. Both ids must be non-null, or toString
		// throws.
		this.setUri(StringUtil.buildEntityUriV1(rootPath, "olt_counters", counter.getSessionId().toString() + "/" + counter.getCounterId().toString()));
		// Same session id as in the uri. The next line builds oltSessionUri from this field, so
		// this assignment must come first.
		this.oltSessionContextId = counter.getSessionId().toString();
		this.oltSessionUri = StringUtil.buildEntityUriV1(rootPath, "olt_sessions", oltSessionContextId);
		// Names are copied as is and may be null; nothing here derives a nice name from the object
		// or instance name.
		this.counterName = counter.getCounterName();
		this.objectName = counter.getObjName();
		this.instanceName = counter.getInstName();
		this.niceName = counter.getNiceName();
		// Appends "/olt_counter_values" to the self uri, e.g.
		// .../olt_counters/5/12/olt_counter_values, so it must run after setUri.
		this.oltCounterValuesUri = this.getUri() + "/" + "olt_counter_values";
	}
		
	/**
	 * setter for oltSessionContextId - context id of related olt session
	 * @param sessionContextId - context id
	 */
	public void setOltSessionContextId(String sessionContextId) {
		// Setters do not rebuild the derived uris. Changing the session id leaves uri and
		// oltSessionUri pointing at the old session.
		this.oltSessionContextId = sessionContextId;
	}

	/**
	 * getter for oltSessionContextId - context id of related olt session
	 * @return oltSessionContextId - context id
	 */
	public String getOltSessionContextId() {
		return oltSessionContextId;
	}
	
	/***
	 * setter for oltSessionUri - Related olt session uri for this olt counter
	 * @param sessionUri - Related olt session uri
	 */
	public void setOltSessionUri(String sessionUri) {
		this.oltSessionUri = sessionUri;
	}

	/**
	 * getter for oltSessionUri - Related olt session uri , for session details
	 * @return oltSessionUri - Related olt session uri , for session details
	 */
	public String getOltSessionUri() {
		return oltSessionUri;
	}
	
	/**
	 * setter for counter name - name of a counter
	 * @param counterName - name of an olt counter
	 */
	public void setCounterName(String counterName) {
		this.counterName = counterName;
	}

	/**
	 * getter for counter name - name of a counter
	 * @return counterName - name of an olt counter
	 */
	public String getCounterName() {
		return counterName;
	}
	
	/**
	 * setter for object name - object name for an agent counter
	 * @param objName - object name of an agent counter
	 */
	public void setObjectName(String objName) {
		this.objectName = objName;
	}

	/**
	 * getter for object name - object name for an agent counter
	 * @return objectName - object name of an agent counter
	 */
	public String getObjectName() {
		return objectName;
	}
	
	/**
	 * setter for instance name - instance name for an agent counter
	 * @param instName - instance name of an agent counter
	 */
	public void setInstanceName(String instName) {
		this.instanceName = instName;
	}

	/**
	 * getter for instance name - instance name for an agent counter
	 * @return instanceName - instance name of an agent counter
	 */
	public String getInstanceName() {
		return instanceName;
	}
	
	/**
	 * setter for nice name - nice name for an agent counter, which can be shown in Web UI
	 * @param niceName - nice name of an agent counter
	 */
	public void setNiceName(String niceName) {
		this.niceName = niceName;
	}

	/**
	 * getter for counter Nice Name -  nice name for an agent counter, which can be shown in Web UI
	 * @return niceName - nice name of an agent counter
	 */
	public String getNiceName() {
		return this.niceName;
	}
	
	/**
	 * setter for OltCounterValues Uri - uri of all finished iteration value for an agent counter
	 * @param oltCounterValuesUri - a uri
	 */
	public void setOltCounterValuesUri(String oltCounterValuesUri) {
		this.oltCounterValuesUri = oltCounterValuesUri;
	}

	/**
	 * getter for OltCounterValues Uri - uri of all finished iteration value for an agent counter
	 * @return oltCounterValuesUri - a uri
	 */
	public String getOltCounterValuesUri() {
		return oltCounterValuesUri;
	}
	
	/**
	 * setter for uri for this a olt counter
	 * @param uri
	 */
	public void setUri(String uri) {
		// This class has no contextId; the session and counter ids exist only inside the uri and
		// oltSessionContextId.
		this.uri = uri;
	}

	/**
	 * getter for uri for this a olt counter
	 * @return uri
	 */
	public String getUri() {
		return uri;
	}	

}
