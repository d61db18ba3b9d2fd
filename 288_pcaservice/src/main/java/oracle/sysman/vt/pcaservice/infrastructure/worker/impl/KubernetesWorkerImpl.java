/*
 * Wraps an EMKubernetesWorker bean so that it can be used through the KubernetesWorker interface.
 * The bean is the only state: every property accessor reads or writes it through getBean() and
 * keeps no copy of its own. Because of this, a bean swapped in with setBean is seen by all later
 * calls, and a null bean makes every accessor except getBean throw NullPointerException.
 */
package oracle.sysman.vt.pcaservice.infrastructure.worker.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker;
import oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker;

public class KubernetesWorkerImpl implements KubernetesWorker{
    

  private static final long serialVersionUID = -5756288600231703480L;
  /**
   * Holds the wrapped bean. It is set by the constructor or by setBean and may be null.
   */
  private EMKubernetesWorker emWorker;

	public KubernetesWorkerImpl(EMKubernetesWorker emWorker){
		this.emWorker = emWorker;
	}
	
	@Override
	public void setBean(EMKubernetesWorker bean) {
		this.emWorker=bean;
	}

	@Override
	public EMKubernetesWorker getBean() {
		return emWorker;
	}
    @Override
	public List<String> getJobDetailsList(){
		// Returns whatever job list the bean holds, with no filtering or conversion.
		return getBean().getJobs();
	}
	@Override
	public void setUUID(String uuid) {
		getBean().setUUID(uuid);  
	}

	@Override
	public String getUUID() {
		return getBean().getUUID();
	}

	@Override
	public void setName(String name) {
		getBean().setName(name); 
	}

	@Override
	public String getName() {
		return getBean().getName();
	}

	@Override
	public void setClusterName(String clusterName) {
		getBean().setClusterName(clusterName);
	}

	@Override
	public String getClusterName() {
		return getBean().getClusterName();
	}

	@Override
	public void setNodepoolName(String nodepoolName) {
		getBean().setNodepoolName(nodepoolName); 
	}

	@Override
	public String getNodepoolName() {
		return getBean().getNodepoolName();
	}

	@Override
	public void setServerpoolName(String serverpoolName) {
		getBean().setServerpoolName(serverpoolName);
	}

	@Override
	public String getServerpoolName() {
		return getBean().getServerpoolName();
	}

	@Override
	public void setId(String id) {
		getBean().setId(id);
	}

	@Override
	public String getId() {
		return getBean().getId();
	}

	@Override
	public void setIndex(String index) {
		getBean().setIndex(index); 
	}

	@Override
	public String getIndex() {
		return getBean().getIndex();
	}

	@Override
	public void setIp(String ip) {
		getBean().setIp(ip);
	}

	@Override
	public String getIp() {
		return getBean().getIp();
	}

}
