/*
 * Wraps a detailed node-pool bean from the integration layer behind the KubernetesNodepoolDetail
 * interface and forwards each accessor to the bean through getBean(). The node-pool manager in
 * this package builds these wrappers from the beans that its list and show calls return. Sizing
 * fields such as CPUs, memory and workers are handled as strings, and nothing here parses or
 * validates them.
 */
package oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepoolDetail;

public class KubernetesNodepoolDetailImpl implements KubernetesNodepoolDetail {
	private static final long serialVersionUID = -5180722772811990184L;

	/**
	 * Single backing bean; if it is null, every accessor throws a NullPointerException, because
	 * none of them checks it.
	 */
	private EMKubernetesNodepoolDetail emNodepool;

	public KubernetesNodepoolDetailImpl(EMKubernetesNodepoolDetail emNodepool) {
		this.emNodepool = emNodepool;
	}

	/**
	 * Rebinds the wrapper to another bean, after which all reads and writes go to that bean.
	 */
	public void setBean(EMKubernetesNodepoolDetail emNodepool) {
		this.emNodepool = emNodepool;
	}

	public EMKubernetesNodepoolDetail getBean() {
		return emNodepool;
	}

	/**
	 * Maps the interface's job-details list onto the bean's job list and returns it as the bean
	 * gives it.
	 */
	public List<String> getJobDetailsList() {
		return getBean().getJobs();
	}

	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
	}

	public String getUUID() {
		return getBean().getUUID();
	}

	public void setName(String name) {
		getBean().setName(name);
	}

	public String getName() {
		return getBean().getName();
	}

	public void setAssemblyId(String id) {
		getBean().setAssemblyId(id);
	}

	public String getAssemblyId() {
		return getBean().getAssemblyId();
	}

	public void setWorkers(String workers) {
		getBean().setWorkers(workers);
	}

	public String getWorkers() {
		return getBean().getWorkers();
	}

	public void setClusterName(String clusterName) {
		getBean().setClusterName(clusterName);
	}

	public String getClusterName() {
		return getBean().getClusterName();
	}

	/**
	 * CPU count and memory are passed as text, for example "4" and "16384"; a non-numeric value is
	 * stored without complaint.
	 */
	public void setCpus(String cpus) {
		getBean().setCpus(cpus);
	}

	@Override
	public String getCpus() {
		return getBean().getCpus();
	}

	public void setMemoryInMb(String memoryInMb) {
		getBean().setMemoryInMb(memoryInMb);
	}

	@Override
	public String getMemoryInMb() {
		return getBean().getMemoryInMb();
	}

	public void setRepository(String repository) {
		getBean().setRepository(repository);
	}

	public String getRepository() {
		return getBean().getRepository();
	}

	public void setRepositoryId(String repositoryId) {
		getBean().setRepositoryId(repositoryId);
	}

	public String getRepositoryId() {
		return getBean().getRepositoryId();
	}

	public void setTenantGroupName(String name) {
		getBean().setTenantGroupName(name);
	}

	public String getTenantGroupName() {
		return getBean().getTenantGroupName();
	}

	public void setNodepoolName(String name) {
		getBean().setNodepoolName(name);
	}

	public String getNodepoolName() {
		return getBean().getNodepoolName();
	}

	public void setAssembly(String assembly) {
		getBean().setAssembly(assembly);
	}

	public String getAssembly() {
		return getBean().getAssembly();
	}
}
