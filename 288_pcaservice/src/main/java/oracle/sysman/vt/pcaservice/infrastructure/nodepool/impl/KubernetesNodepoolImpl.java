/*
 * Presents a summary node-pool bean through the KubernetesNodepool interface and delegates each
 * getter and setter to the bean held in one field. It carries a subset of the detail wrapper's
 * fields, leaving out assembly id, repository id, tenant group and workers. Like the detail
 * wrapper, it keeps sizing values as strings.
 */
package oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepool;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepool;

public class KubernetesNodepoolImpl  implements KubernetesNodepool {
	private static final long serialVersionUID = -3718128363271752873L;
	/**
	 * Backing bean that every accessor reads and writes through getBean(); it must be non-null
	 * before use.
	 */
	private EMKubernetesNodepool emNodepool;
	
	public KubernetesNodepoolImpl(EMKubernetesNodepool emNodepool) {
		this.emNodepool = emNodepool;
	}

	/**
	 * Replaces the backing bean so later calls act on the new one; earlier writes remain in the
	 * old bean.
	 */
	public void setBean(EMKubernetesNodepool emNodepool) {
		this.emNodepool = emNodepool;
	}

	public EMKubernetesNodepool getBean() {
		return emNodepool;
	}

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
	
	public void setNodepoolName(String name) {
		getBean().setNodepoolName(name);
	}

	public String getNodepoolName() {
		return getBean().getNodepoolName();
	}
	
	public void setClusterName(String clusterName) {
		getBean().setClusterName(clusterName);
	}

	public String getClusterName() {
		return getBean().getClusterName();
	}

	public void setCpus(String cpus) {
		getBean().setCpus(cpus);
	}

	public String getCpus() {
		return getBean().getCpus();
	}

	/**
	 * Memory is forwarded as a string exactly as given, unlike the int sizing fields of the
	 * cluster defaults.
	 */
	public void setMemoryInMb(String memoryinmb) {
		getBean().setMemoryInMb(memoryinmb);
	}

	public String getMemoryInMb() {
		return getBean().getMemoryInMb();
	}

	public void setRepository(String repository) {
		getBean().setRepository(repository);
	}

	public String getRepository() {
		return getBean().getRepository();
	}

	public void setAssembly(String assembly) {
		getBean().setAssembly(assembly);
	}

	public String getAssembly() {
		return getBean().getAssembly();
	}

}
