/*
 * Plain bean holding one node pool's attributes as strings, each read and written through a getter
 * and setter pair with no checks or conversion.
 */
package oracle.sysman.ssa.console.ui.target.kubeCluster;

public class MyKubeNodePool
{

	/**
	 * Leaves every field null until its setter is called.
	 */
	public MyKubeNodePool() {}

	private String nodepoolName;
	private String clusterName;
	/**
	 * Memory, CPUs and workers are kept as text, so a caller that needs numbers must parse them
	 * itself.
	 */
	private String memory;
	private String cpus;
	private String workers;
	private String assembly;
	/**
	 * The ids are kept beside the display names; setting a name does not change its id, and
	 * setting an id does not change its name.
	 */
	private String assemblyId;
	private String repository;
	private String repositoryId;
	private String tenantGroupName;

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String name) {
		clusterName = name;
	}

	public String  getNodepoolName() {
		return nodepoolName;
	}

	public void setNodepoolName(String name) {
		nodepoolName = name;
	}

	public String getMemory() {
		return memory;
	}

	public void setMemory(String memory) {
		this.memory = memory;
	}


	public String getCpus() {
		return cpus;
	}


	public void setCpus(String cpus) {
		this.cpus = cpus;
	}

	public String getAssembly() {
		return assembly;
	}


	public void setAssembly(String assembly) {
		this.assembly = assembly;
	}

	public String getAssemblyId() {
		return assemblyId;
	}


	public void setAssemblyId(String assemblyId) {
		this.assemblyId = assemblyId;
	}

	public void setRepository(String repository) {
		this.repository = repository;
	}

	public String getRepository() {
		return this.repository;
	}

	public void setRepositoryId(String repositoryId) {
		this.repositoryId = repositoryId;
	}

	public String getRepositoryId() {
		return this.repositoryId;
	}



	public void setTenantGroupName(String tenantGroupName) {
		this.tenantGroupName = tenantGroupName;
	}

	public String getTenantGroupName() {
		return this.tenantGroupName;
	}

	public void setWorkers(String workers) {
		this.workers = workers;
	}

	public String getWorkers() {
		return this.workers;
	}

}
