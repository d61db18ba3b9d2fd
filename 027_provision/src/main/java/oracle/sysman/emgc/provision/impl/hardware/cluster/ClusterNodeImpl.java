/*
 * Represents a hardware server as a member of one cluster, with the cluster's URN stored as its
 * parent. Its membership status is not cached: each call reads it from the cluster DAO using the
 * cluster GUID and its own GUID, then turns the key back into the enum.
 */
package oracle.sysman.emgc.provision.impl.hardware.cluster;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.impl.hardware.HardwareMgrImpl;
import oracle.sysman.emgc.provision.impl.hardware.HardwareServerImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;

public class ClusterNodeImpl extends HardwareServerImpl implements ClusterNode
{
  private URN _nodeUrn;
  
  /**
   * Public constructor
   */
  public ClusterNodeImpl(ProvisionHWStateDTO nodeState, HardwareMgrImpl tgtMgr, URN clusterUrn)
  {
    super(nodeState, tgtMgr);
    
    // Overwrites the inherited parent URN with the cluster's, which getNodeStatus uses as the
    // cluster key.
    _parentUrn = clusterUrn;

    _nodeUrn = nodeState.getURN();
  }

  /**
   * Get the status of this cluster node
   */
  public ClusterNodeStatusType getNodeStatus()
      throws HardwareException
  {

    String clusterGuid = _parentUrn.getGuid();
    String nodeGuid = _nodeUrn.getGuid();
    
    // Queried on every call, so it reflects status changes made through the cluster after this
    // object was built.
    String status = _clusterdao.getClusterNodeStatus(clusterGuid, nodeGuid);

    ClusterNodeStatusType nodeStatus = ClusterNodeStatusType.fromKey(status);
    
    return nodeStatus;
  }
}
