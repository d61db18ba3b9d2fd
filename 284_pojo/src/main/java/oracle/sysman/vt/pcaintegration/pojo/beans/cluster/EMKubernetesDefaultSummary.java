/*
 * Holds default values for new clusters: assembly and repository choices as string lists, and CPU,
 * memory and node counts for masters and workers as ints. It is a flat bean of fields with
 * matching getters and setters and no logic, so unset counts read as 0 and unset lists as null.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.cluster;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

public class EMKubernetesDefaultSummary extends PCABean{
	/**
	 * These fields have no access modifier, so code in the same package can read and write them
	 * directly without going through the setters.
	 */
	List<String> kubernetesDefaultAssembly;
	/**
	 * Units are not fixed here; the ints are stored as given, including zero or negative values.
	 */
	int kubernetesDefaultMasterCpu;
	int kubernetesDefaultMasterMemory;
	int kubernetesDefaultMasterNodes;
	/**
	 * Setters keep the caller's list object rather than a copy, so later edits to that list change
	 * this summary too.
	 */
	List<String> kubernetesDefaultRepository;
	int kubernetesDefaultWorkerCpu;
	int kubernetesDefaultWorkerMemory;
	int kubernetesDefaultWorkerNodes;
	
	
	public List<String> getKubernetesDefaultAssembly() {
		return kubernetesDefaultAssembly;
	}
	public void setKubernetesDefaultAssembly(List<String> kubernetesDefaultAssembly) {
		this.kubernetesDefaultAssembly = kubernetesDefaultAssembly;
	}
	public int getKubernetesDefaultMasterCpu() {
		return kubernetesDefaultMasterCpu;
	}
	public void setKubernetesDefaultMasterCpu(int kubernetesDefaultMasterCpu) {
		this.kubernetesDefaultMasterCpu = kubernetesDefaultMasterCpu;
	}
	public int getKubernetesDefaultMasterMemory() {
		return kubernetesDefaultMasterMemory;
	}
	public void setKubernetesDefaultMasterMemory(int kubernetesDefaultMasterMemory) {
		this.kubernetesDefaultMasterMemory = kubernetesDefaultMasterMemory;
	}
	public int getKubernetesDefaultMasterNodes() {
		return kubernetesDefaultMasterNodes;
	}
	public void setKubernetesDefaultMasterNodes(int kubernetesDefaultMasterNodes) {
		this.kubernetesDefaultMasterNodes = kubernetesDefaultMasterNodes;
	}
	public List<String> getKubernetesDefaultRepository() {
		return kubernetesDefaultRepository;
	}
	public void setKubernetesDefaultRepository(List<String> kubernetesDefaultRepository) {
		this.kubernetesDefaultRepository = kubernetesDefaultRepository;
	}
	public int getKubernetesDefaultWorkerCpu() {
		return kubernetesDefaultWorkerCpu;
	}
	public void setKubernetesDefaultWorkerCpu(int kubernetesDefaultWorkerCpu) {
		this.kubernetesDefaultWorkerCpu = kubernetesDefaultWorkerCpu;
	}
	public int getKubernetesDefaultWorkerMemory() {
		return kubernetesDefaultWorkerMemory;
	}
	public void setKubernetesDefaultWorkerMemory(int kubernetesDefaultWorkerMemory) {
		this.kubernetesDefaultWorkerMemory = kubernetesDefaultWorkerMemory;
	}
	public int getKubernetesDefaultWorkerNodes() {
		return kubernetesDefaultWorkerNodes;
	}
	public void setKubernetesDefaultWorkerNodes(int kubernetesDefaultWorkerNodes) {
		this.kubernetesDefaultWorkerNodes = kubernetesDefaultWorkerNodes;
	}
	
	
	

}
