/*
 * Plain holder pairing a deployment plan URN with an assembly deployment request, a Boolean useUrn
 * flag, a description and an entity type; the constructor fills all five and each has a getter and
 * setter.
 */
package oracle.sysman.ssa.taas.ui.common;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.swlib.URN;

public class EntityDetailParam {
	private URN depPlanUrn;
	
	private String description;
	
	private String entityType;
	
	private AssemblyDeploymentRequest assemblyRequest;
	
	/**
	 * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws a
	 * NullPointerException.
	 */
	private Boolean useUrn;
	
	/**
	 * Argument order differs from field order: the request comes second, and description and
	 * entityType come last.
	 */
	public EntityDetailParam(URN depPlanUrn,
			AssemblyDeploymentRequest request, Boolean useUrn, String description, String entityType) {
		super();
		this.depPlanUrn = depPlanUrn;
		this.description = description;
		this.entityType = entityType;
		this.assemblyRequest = request;
		this.useUrn = useUrn;
	}
	/**
	 * @param depPlanUrn the depPlanUrn to set
	 */
	public void setDepPlanUrn(URN depPlanUrn) {
		this.depPlanUrn = depPlanUrn;
	}
	/**
	 * @return the depPlanUrn
	 */
	public URN getDepPlanUrn() {
		return depPlanUrn;
	}
	
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @param entityType the entityType to set
	 */
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	/**
	 * @return the entityType
	 */
	public String getEntityType() {
		return entityType;
	}
	
	public void setAssemblyRequest(AssemblyDeploymentRequest assemblyRequest) {
		this.assemblyRequest = assemblyRequest;
	}
	public AssemblyDeploymentRequest getAssemblyRequest() {
		return assemblyRequest;
	}
	public void setUseUrn(Boolean useUrn) {
		this.useUrn = useUrn;
	}
	public Boolean getUseUrn() {
		return useUrn;
	}
}
