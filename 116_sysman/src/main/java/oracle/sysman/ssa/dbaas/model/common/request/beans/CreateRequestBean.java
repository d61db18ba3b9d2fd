/*
 * Holds the inputs for a create request. The base class first checks the lifecycle type and fills
 * in a default name, description and schedule, then this constructor checks and stores the zone
 * target, the service template GUID and the cleanup schedule. All setters are private, so the
 * values are fixed once the constructor returns.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;

/**
 * Create Request bean
 *
 */
public class CreateRequestBean extends ServiceRequestBean {
	
	private String zoneTargetName;
	private String zoneTargetType;
	private String serviceTemplateGuid;
	private Schedule CleanupSchedule;
	
	public CreateRequestBean(String requestName, String requestDescription,
			String lifeCycleType, Schedule schedule,
			String serviceFamily, String serviceType, String zoneTargetName, String zoneTargetType, 
			String serviceTemplateGuid, Schedule CleanupSchedule) throws ServiceRequestException {
		
		// The base constructor runs before any check here, so an unknown lifecycle type fails
		// before the zone fields are examined.
		super(requestName, requestDescription, lifeCycleType, schedule, serviceFamily, serviceType);
			
		setZoneTargetName(zoneTargetName);
		setZoneTargetType(zoneTargetType);
		setServiceTemplateGuid(serviceTemplateGuid);
		// The cleanup schedule is stored as given and may be null; unlike the base schedule, it
		// gets no default.
		setCleanupSchedule(CleanupSchedule);
	}
	
	/**
	 * Null or empty values throw IllegalArgumentException out of the constructor; a name made only
	 * of spaces is not empty and is accepted.
	 */
	private void setZoneTargetName(String zoneTargetName) {
		if(null == zoneTargetName || zoneTargetName.isEmpty()) {
			throw new IllegalArgumentException("zoneTargetName cannot be empty");
		}
		this.zoneTargetName = zoneTargetName;
	}
	public String getZoneTargetName() {
		return this.zoneTargetName;
	}
	
	private void setZoneTargetType(String zoneTargetType) {
		if(null == zoneTargetType || zoneTargetType.isEmpty()) {
			throw new IllegalArgumentException("zoneTargetType cannot be empty");
		}
		this.zoneTargetType = zoneTargetType;
	}
	public String getZoneTargetType() {
		return this.zoneTargetType;
	}
	
	private void setServiceTemplateGuid(String serviceTemplateGuid) {
		if(null == serviceTemplateGuid || serviceTemplateGuid.isEmpty()) {
			throw new IllegalArgumentException("serviceTemplateGuid cannot be empty");
		}
		this.serviceTemplateGuid = serviceTemplateGuid;
	}
	public String getServiceTemplateGuid() {
		return this.serviceTemplateGuid;
	}
	
	private void setCleanupSchedule(Schedule CleanupSchedule) {
		this.CleanupSchedule = CleanupSchedule;
	}
	
	public Schedule getCleanupSchedule() {
		return this.CleanupSchedule;
	}
}
