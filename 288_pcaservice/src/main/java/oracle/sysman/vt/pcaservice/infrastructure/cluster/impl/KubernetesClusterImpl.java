/*
 * Wraps an integration-layer EMKubernetesCluster bean behind the KubernetesCluster interface, and
 * is used for the entries of a cluster listing. Every accessor forwards straight to the bean with
 * no checks or copying, so the bean is the only state and edits made through this object land in
 * it. It offers the same accessors as KubernetesClusterDetailImpl except the worker list and node
 * pool list strings.
 */
package oracle.sysman.vt.pcaservice.infrastructure.cluster.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesCluster;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesCluster;

public class KubernetesClusterImpl implements KubernetesCluster {

	private static final long serialVersionUID = 8523251821280306596L;
	/**
	 * Null until set through the constructor or setBean; with a null bean any accessor throws
	 * NullPointerException.
	 */
	private EMKubernetesCluster emCluster = null;
	
	public KubernetesClusterImpl(EMKubernetesCluster emCluster) {
		this.emCluster = emCluster;
	}
	
	/**
	 * All later calls then read and write the new bean, and the old bean is no longer reachable
	 * through this object.
	 */
	public void  setBean(EMKubernetesCluster emCluster) {
		this.emCluster = emCluster;
	}
	
	public EMKubernetesCluster getBean() {
		return this.emCluster;
	}
	
	@Override
	public List<String> getJobDetailsList() {
		// getJobDetailsList is served by the bean's getJobs.
		return getBean().getJobs();
	}

	@Override
	public void setUUID(String uuid) {
		// This UUID pair and the Uuid pair further down call different bean methods; which pair a
		// caller uses decides which bean value it sees.
		getBean().setUUID(uuid);
	}

	@Override
	public String getUUID() {
		return getBean().getUUID();
	}

	@Override
	public String getAssembly() {
		return getBean().getAssembly();
	}

	@Override
	public void setAssembly(String assembly) {
		getBean().setAssembly(assembly);
	}

	@Override
	public String getAssemblyId() {
		return getBean().getAssemblyId();
	}

	@Override
	public void setAssemblyId(String assemblyId) {
		getBean().setAssemblyId(assemblyId);
	}

	@Override
	public String getCertKey() {
		// The certificate key is forwarded unchanged, like the worker token and hash below.
		return getBean().getCertKey();
	}

	@Override
	public void setCertKey(String certKey) {
		getBean().setCertKey(certKey);
	}

	@Override
	public String getExternalNetworkId() {
		return getBean().getExternalNetworkId();
	}

	@Override
	public void setExternalNetworkId(String externalNetworkId) {
		getBean().setExternalNetworkId(externalNetworkId);
	}

	@Override
	public String getExternalNetworkName() {
		return getBean().getExternalNetworkName();
	}

	@Override
	public void setExternalNetworkName(String externalNetworkName) {
		getBean().setExternalNetworkName(externalNetworkName);
	}

	@Override
	public String getLoadBalancerIp() {
		return getBean().getLoadBalancerIp();
	}

	@Override
	public void setLoadBalancerIp(String loadBalancerIp) {
		getBean().setLoadBalancerIp(loadBalancerIp);
	}

	@Override
	public String getMasters() {
		// Masters and workers come both as strings and as id lists; the two forms are set
		// independently and are not reconciled here.
		return getBean().getMasters();
	}

	@Override
	public void setMasters(String masters) {
		getBean().setMasters(masters);
	}

	@Override
	public String getName() {
		return getBean().getName();
	}

	@Override
	public void setName(String name) {
		getBean().setName(name);
	}

	@Override
	public String getRepository() {
		return getBean().getRepository();
	}

	@Override
	public void setRepository(String repository) {
		getBean().setRepository(repository);
	}

	@Override
	public String getRepositoryId() {
		return getBean().getRepositoryId();
	}

	@Override
	public void setRepositoryId(String repositoryId) {
		getBean().setRepositoryId(repositoryId);
	}

	@Override
	public String getState() {
		// State is a free string; the substate below is a separate field with no link enforced by
		// this class.
		return getBean().getState();
	}

	@Override
	public void setState(String state) {
		getBean().setState(state);
	}

	@Override
	public String getTenantGroupId() {
		return getBean().getTenantGroupId();
	}

	@Override
	public void setTenantGroupId(String tenantGroupId) {
		getBean().setTenantGroupId(tenantGroupId);
	}

	@Override
	public String getUuid() {
		return getBean().getUuid();
	}

	@Override
	public void setUuid(String uuid) {
		getBean().setUuid(uuid);
	}

	@Override
	public String getVlanId() {
		// VLAN id and VRRP are kept as strings, so any numeric meaning is left to the bean and its
		// users.
		return getBean().getVlanId();
	}

	@Override
	public void setVlanId(String vlanId) {
		getBean().setVlanId(vlanId);
	}

	@Override
	public String getVrrp() {
		return getBean().getVrrp();
	}

	@Override
	public void setVrrp(String vrrp) {
		getBean().setVrrp(vrrp);
	}

	@Override
	public String getWorkerHash() {
		return getBean().getWorkerHash();
	}

	@Override
	public void setWorkerHash(String workerHash) {
		getBean().setWorkerHash(workerHash);
	}

	@Override
	public String getWorkerToken() {
		return getBean().getWorkerToken();
	}

	@Override
	public void setWorkerToken(String workerToken) {
		getBean().setWorkerToken(workerToken);
	}

	@Override
	public String getWorkers() {
		return getBean().getWorkers();
	}

	@Override
	public void setWorkers(String worker) {
		// Despite the parameter name worker, the value is the full workers string.
		getBean().setWorkers(worker);
	}

	@Override
	public String getCertKeyExpiration() {
		// Expiration times are strings passed through without parsing.
		return getBean().getCertKeyExpiration();
	}

	@Override
	public void setCertKeyExpiration(String certKeyExpiration) {
		getBean().setCertKeyExpiration(certKeyExpiration);
	}

	@Override
	public String getErrorCode() {
		return getBean().getErrorCode();
	}

	@Override
	public void setErrorCode(String errorCode) {
		getBean().setErrorCode(errorCode);
	}

	@Override
	public String getErrorMessage() {
		return getBean().getErrorMessage();
	}

	@Override
	public void setErrorMessage(String errorMessage) {
		getBean().setErrorMessage(errorMessage);
	}

	@Override
	public List<String> getMastersIds() {
		// Returns the bean's list as given, with no defensive copy made here.
		return getBean().getMastersIds();
	}

	@Override
	public void setMastersIds(List<String> mastersId) {
		getBean().setMastersIds(mastersId);
	}

	@Override
	public String getSubstate() {
		return getBean().getSubstate();
	}

	@Override
	public void setSubstate(String substate) {
		getBean().setSubstate(substate);
	}

	@Override
	public String getWorkerTokenExpiration() {
		return getBean().getWorkerTokenExpiration();
	}

	@Override
	public void setWorkerTokenExpiration(String workerTokenExpiration) {
		getBean().setWorkerTokenExpiration(workerTokenExpiration);
	}

	@Override
	public List<String> getWorkersIds() {
		return getBean().getWorkersIds();
	}

	@Override
	public void setWorkersIds(List<String> workersIds) {
		// The caller's list goes to the bean without a copy from this class.
		getBean().setWorkersIds(workersIds);
	}

}
