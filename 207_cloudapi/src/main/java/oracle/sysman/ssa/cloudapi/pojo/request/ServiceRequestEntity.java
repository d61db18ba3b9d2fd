/*
 * Holds one service request as plain strings for REST output: id, name, begin date, status,
 * request type, last-modified time, lifecycle and service instance. No value is parsed or
 * validated. Id and name override base-class accessors and are kept in fields here. The setters
 * carry XML element names, and several of these differ from the Java property names.
 */
package oracle.sysman.ssa.cloudapi.pojo.request;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;

@JsonPropertyOrder({ "id", "name", "beginDate", "status", "servicerequestType", "lifeCycle", "serviceInstance", "selfLink", "canonicalLink" })
@XmlRootElement(name = "serviceRequestEntity")
public class ServiceRequestEntity extends SSARestApiResourceEntity
{
	private String id;
	private String name;
	private String beginDate;
	private String status;
	private String serviceFamily;
	private String lastModifiedAt;
	private String lifeCycle;
	private String serviceInstance;


	// The overriding getter and setter read and write only this class's own id field. Name at the
	// next pair works the same way.
	@Override
	public void setId(String id)
	{
		this.id = id;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	// The value is stored as given, so no date format is checked or enforced.
	@XmlElement(name = "beginDate", namespace = "", required = false)
	public void setBeginDate(final String startDate)
	{
		this.beginDate = startDate;
	}
	public String getBeginDate()
	{
		return beginDate;
	}


	@XmlElement(name = "status", namespace = "", required = false)
	public void setStatus(final String status)
	{
		this.status = status;
	}
	public String getStatus()
	{
		return status;
	}
	
	// Stored as serviceFamily but bound to the XML element servicerequestType.
	@XmlElement(name = "servicerequestType", namespace = "", required = false)
	public void setServiceFamily(final String requestType)
	{
		this.serviceFamily = requestType;
	}
	public String getServiceFamily()
	{
		return serviceFamily;
	}
	
	// The XML element is lastModifiedTime, not the property name lastModifiedAt.
	@XmlElement(name = "lastModifiedTime", namespace = "", required = false)
	public void setLastModifiedAt (String lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}
	public String getLastModifiedAt () {
		return lastModifiedAt;
	}

	// The lifecycle value is bound to the XML element requestType, not lifeCycle.
	@XmlElement(name = "requestType", namespace = "", required = false)
	public void setLifeCycle(final String lifeCycle)
	{
		this.lifeCycle = lifeCycle;
	}
	public String getLifeCycle()
	{
		return lifeCycle;
	}

	@XmlElement(name = "serviceInstance", namespace = "", required = false)
	public void setServiceInstance(String serviceInstance) {
		this.serviceInstance = serviceInstance;
	}
	public String getServiceInstance() {
		return serviceInstance;
	}
}
