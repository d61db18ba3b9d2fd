/*
 * Holds the configuration of an add-node-pool request: the qualified node pool name, a cluster
 * name, and optional cpus and memory values. getParentKubeCreationRequest resolves the cluster's
 * initial create request from the stored clusterName on every call instead of caching it. The
 * class reports no resource usage.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class AddNodePoolRequestConfigDataImpl extends RequestConfigDataImpl implements
		AddNodePoolRequestConfigData {

	/**
	 * AddNodePoolManagerImpl stores this in the qualified "cluster/pool" form, for example
	 * "c1/np".
	 */
	private String nodePoolName;
	/**
	 * getParentKubeCreationRequest uses this value for its lookup. AddNodePoolManagerImpl does not
	 * set it.
	 */
	private String clusterName;
  private Integer cpus;
  private Integer memory;

  
  public Integer getCpus() {
    return cpus;
  }

  public void setCpus(Integer cpus) {
    this.cpus = cpus;
  }

  public Integer getMemory() {
    return memory;
  }

  public void setMemory(Integer mem) {
    this.memory = mem;
  }

  @Override
  public void setNodePoolName(String nodePoolName) {
    this.nodePoolName = nodePoolName;
  }

  @Override
  public String getNodePoolName() {
    return nodePoolName;
  }

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}



	/**
	 * Returns null, so this request reports no resource usage entries.
	 */
	protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {    
	    return null;
	}


	@Override
	public KubeClusterCreateRequest getParentKubeCreationRequest()
			throws RequestMgmtException {
		// The lookup is repeated on each call, so the result reflects the current stored
		// clusterName.
		return KubeClusterUtil.getInitialKubeClusterCreateRequest(getClusterName());
	}

}
