/*
 * Adds assembly and repository identifiers, tenant group name and worker count to the inherited
 * node pool fields, so one object carries both the names and the ids.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.nodepool;

public class EMKubernetesNodepoolDetail extends EMKubernetesNodepool {

	private static final long serialVersionUID = -4562009418344955032L;
	
	private String assemblyId;
	private String respositoryId;
	private String tenantGroupName;
	/**
	 * Worker count is held as text, with no numeric check.
	 */
	private String workers;
	public void setAssemblyId(String assemblyId) {
		this.assemblyId = assemblyId;
	}
	public String getAssemblyId() {
		return assemblyId;
	}
	public void setRepositoryId(String respositoryId) {
		this.respositoryId = respositoryId;
	}
	public String getRepositoryId() {
		return respositoryId;
	}
	public void setTenantGroupName(String tenantGroupName) {
		this.tenantGroupName = tenantGroupName;
	}
	public String getTenantGroupName() {
		return tenantGroupName;
	}
	public void setWorkers(String workers) {
		this.workers = workers;
	}
	public String getWorkers() {
		return workers;
	}
	
	
}
