/*
 * Describes a request against an existing service instance. The base class validates the lifecycle
 * type and defaults the name, description and schedule, then the target and source target names
 * and types are checked and stored. The setters are private, so the values cannot change through
 * this class after construction.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;

/**
 * Service Request bean
 *
 */
public class ServiceInstanceRequestBean extends ServiceRequestBean {
	
	/**
	 * Protected, so subclasses can still write these fields directly without passing the non-empty
	 * checks.
	 */
	protected String targetName;
	protected String targetType;
	protected String sourceTargetName;
	protected String sourceTargetType;
	
	public ServiceInstanceRequestBean(String requestName, String requestDescription,
			String lifeCycleType, Schedule schedule, String serviceFamily, String serviceType, String targetName, String targetType,
			String sourceTargetName, String sourceTargetType) throws ServiceRequestException {
		
		// Base checks run first, so an unknown lifecycle type is reported before any target
		// argument is examined.
		super(requestName, requestDescription, lifeCycleType, schedule, serviceFamily, serviceType);
		
		// The four values are checked in order, and the first null or empty one throws
		// IllegalArgumentException with a message naming it.
		setTargetName(targetName);
		setTargetType(targetType);
		setSourceTargetName(sourceTargetName);
		setSourceTargetType(sourceTargetType);
	}
	
	private void setTargetName(String targetName) {
		if(null == targetName || targetName.isEmpty()) {
			throw new IllegalArgumentException("targetName cannot be empty");
		}
		this.targetName = targetName;
	}
	public String getTargetName() {
		return this.targetName;
	}
	
	private void setTargetType(String targetType) {
		if(null == targetType || targetType.isEmpty()) {
			throw new IllegalArgumentException("targetType cannot be empty");
		}
		this.targetType = targetType;
	}
	public String getTargetType() {
		return this.targetType;
	}
	
	private void setSourceTargetName(String sourceTargetName) {
		if(null == sourceTargetName || sourceTargetName.isEmpty()) {
			throw new IllegalArgumentException("sourceTargetName cannot be empty");
		}
		this.sourceTargetName = sourceTargetName;
	}
	public String getSourceTargetName() {
		return this.sourceTargetName;
	}

	private void setSourceTargetType(String sourceTargetType) {
		if(null == sourceTargetType || sourceTargetType.isEmpty()) {
			throw new IllegalArgumentException("sourceTargetType cannot be empty");
		}
		this.sourceTargetType = sourceTargetType;
	}
	public String getSourceTargetType() {
		return this.sourceTargetType;
	}
}
