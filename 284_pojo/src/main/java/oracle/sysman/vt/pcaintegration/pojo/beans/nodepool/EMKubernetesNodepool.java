/*
 * Plain serializable holder for one Kubernetes node pool's settings: node pool name, owning
 * cluster name, CPU count, memory size, repository and assembly. It extends PCABean and keeps no
 * logic of its own, so whatever is assigned through a setter comes back unchanged from the
 * matching getter.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.nodepool;

import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

public class EMKubernetesNodepool extends PCABean {

	/**
	 * Fixed serial version, so instances serialized before a field change are rejected on read
	 * rather than silently mismatched.
	 */
	private static final long serialVersionUID = 4330360801888797579L;
	
	private String nodepoolName;
	private String clusterName;
	/**
	 * CPU count is stored as text, not parsed or range-checked here, so callers must convert it
	 * and handle null or non-numeric values.
	 */
	private String cpus;
	/**
	 * Memory size in megabytes, also kept as unvalidated text.
	 */
	private String memoryInMb;
	private String repository;
	private String assembly;
	public void setNodepoolName(String nodepoolName) {
		this.nodepoolName = nodepoolName;
	}
	public String getNodepoolName() {
		return nodepoolName;
	}
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	public String getClusterName() {
		return clusterName;
	}
	public void setCpus(String cpus) {
		this.cpus = cpus;
	}
	public String getCpus() {
		return cpus;
	}
	public void setMemoryInMb(String memoryInMb) {
		this.memoryInMb = memoryInMb;
	}
	public String getMemoryInMb() {
		return memoryInMb;
	}
	public void setRepository(String repository) {
		this.repository = repository;
	}
	public String getRepository() {
		return repository;
	}
	public void setAssembly(String assembly) {
		this.assembly = assembly;
	}
	public String getAssembly() {
		return assembly;
	}
	
}
