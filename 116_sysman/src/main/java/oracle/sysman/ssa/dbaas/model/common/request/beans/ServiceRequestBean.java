/*
 * Base for service requests. It checks the lifecycle type against the list from
 * SsaDbLifecycleManager, then fills in a name, description and schedule, using defaults when they
 * are missing, and stores the service family and type unchecked. Subclasses pass these six values
 * through their own constructors before adding checks of their own.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleManager;

/**
 * Service Request bean
 *
 */
public abstract class ServiceRequestBean {
	
	protected String requestName;
	protected String requestDescription;
	protected String lifeCycleType;
	protected Schedule schedule;
	protected String serviceFamily;
	protected String serviceType;
	
	public ServiceRequestBean(String requestName, String requestDescription,
			String lifeCycleType, Schedule schedule, String serviceFamily, String serviceType) throws ServiceRequestException {
		
		// the lifecycle type is needed for the default name and description
		setLifeCycleType(lifeCycleType);
		setRequestName(requestName);
		setRequestDescription(requestDescription);
		setSchedule(schedule);
		setServiceFamily(serviceFamily);
		setServiceType(serviceType);
	}
	
	public String getRequestName() {
		return this.requestName;
	}
	
	public String getRequestDescription() {
		return this.requestDescription;
	}
	
	public String getLifeCycleType() {
		return this.lifeCycleType;
	}
	
	public Schedule getSchedule() {
		return this.schedule;
	}
	
	private void setRequestName(String requestName) {
		if(null == requestName || requestName.isEmpty()) {
			// Builds the default from the lifecycle type already stored; for example, a type of
			// CREATE gives Request_CREATE.
			requestName = "Request_" + getLifeCycleType();
		}
		this.requestName = requestName;
	}
	
	private void setRequestDescription(String requestDescription) {
		// The description falls back to the same text as the default name.
		if(null == requestDescription || requestDescription.isEmpty()) {
			requestDescription = "Request_" + getLifeCycleType();
		}
		this.requestDescription = requestDescription;
	}
	
	private void setLifeCycleType(String lifeCycleType) throws ServiceRequestException {
		// A value not in the lifecycle list throws IllegalArgumentException, not the declared
		// ServiceRequestException.
		if(false == SsaDbLifecycleManager.getInstance().getLifeCycleList().contains(lifeCycleType)) {
			throw new IllegalArgumentException("lifeCycleType not valid.");
		}
		this.lifeCycleType = lifeCycleType;
	}
	
	private void setSchedule(Schedule schedule) {
		if(null == schedule) {
			// A null schedule is replaced with a new Schedule, so getSchedule does not return null
			// for an object just built by this constructor.
			schedule = new Schedule();
		}
		this.schedule = schedule;
	}
	
	private void setServiceFamily(String serviceFamily) {
		this.serviceFamily = serviceFamily;
	}
	public String getServiceFamily() {
		return this.serviceFamily;
	}
	
	private void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getServiceType() {
		return this.serviceType;
	}
}
