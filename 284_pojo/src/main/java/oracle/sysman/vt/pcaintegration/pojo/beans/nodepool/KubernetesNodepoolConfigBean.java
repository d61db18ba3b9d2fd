/*
 * Serializable carrier of the same six node pool settings as EMKubernetesNodepool, without
 * extending PCABean. It validates nothing, and its toString joins every field into a single line
 * for display or logging.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.nodepool;

import java.io.Serializable;

public class KubernetesNodepoolConfigBean implements Serializable{
	private static final long serialVersionUID = 3295058090966024824L;

	private String clusterName;
	private String nodepoolName;
	private String cpus;
	private String memoryInMb;
	private String repository;
	private String assembly;
	
	public String getClusterName() {
		return clusterName;
	}
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	public String getNodepoolName() {
		return nodepoolName;
	}
	public void setNodepoolName(String nodepoolName) {
		this.nodepoolName = nodepoolName;
	}
	public String getCpus() {
		return cpus;
	}
	public void setCpus(String cpus) {
		this.cpus = cpus;
	}
	public String getMemoryInMb() {
		return memoryInMb;
	}
	public void setMemoryInMb(String memoryInMb) {
		this.memoryInMb = memoryInMb;
	}
	public String getRepository() {
		return repository;
	}
	public void setRepository(String repository) {
		this.repository = repository;
	}
	public String getAssembly() {
		return assembly;
	}
	public void setAssembly(String assembly) {
		this.assembly = assembly;
	}
	
	/**
	 * Concatenates the values in a fixed order, and null fields appear as the text "null". For
	 * example, cluster "c1", node pool "np", cpus "4", memory "8192", repository "r" and assembly
	 * "a" give "ClusterName=c1, NodepoolName=np, CPUs=4, Memory=8192, Repository=r, Assembly=a]".
	 */
	public String toString(){
		return "ClusterName=" + getClusterName() + ", NodepoolName=" + nodepoolName
				+ ", CPUs=" + getCpus()
				+ ", Memory=" + getMemoryInMb() + ", Repository=" + getRepository() + ", Assembly=" + getAssembly()+ "]";
	}
}
