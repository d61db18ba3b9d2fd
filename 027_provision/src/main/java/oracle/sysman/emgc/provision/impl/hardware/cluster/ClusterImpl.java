/*
 * Treats a cluster as a provision target whose member nodes are rows kept through ClusterDAO. Each
 * row is keyed by the cluster GUID, taken from this target's URN, and the node GUID. Changes to
 * membership are first recorded as node statuses such as pending removal or pending provision. The
 * per-node callbacks later turn those statuses into confirmations, errors or real removals. The
 * cluster-level callbacks look up the current assignment, notify observers and then set the
 * cluster's own status by checking whether any node is in ERROR. After that they clear the
 * assignment GUID (on success it is first saved as the last successful one) and persist the target
 * state. The context, target state, assignment DAO and manager used throughout are inherited from
 * ProvisionTargetImpl.
 */
package oracle.sysman.emgc.provision.impl.hardware.cluster;

import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningClusterAssignmentImpl;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.HardwareMgrImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ClusterDAO;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 * 
 * A Cluster is modeled internally as a collection of
 * Hardware references.  When provisioning a cluster, you provision each
 * node with an image and a network profile.
 */
public class ClusterImpl extends ProvisionTargetImpl implements Cluster
{
  /**
   * Instance initializers run after the superclass constructor returns, so this DAO gets the
   * inherited _context as that constructor left it.
   */
  private ClusterDAO _clusterdao = new ClusterDAO(_context);

  /**
   * The GUID of this URN keys every ClusterDAO call here, and the URN is handed to each node as
   * its parent.
   */
  private URN _urn;

  /**
   * Used only to load the hardware server whose status decides a cancelled removal.
   */
  private static final HardwareManagerFactory HW_FACTORY =
    HardwareManagerFactory.getInstance();

  private static final Category s_log = Category.getInstance("em.linux_provision");

  /**
   * Public constructor
   *
   * @param clusState Cluster state dto.  Note: HW Server members will be queried on-demand
   */
  public ClusterImpl(ProvisionTargetStateDTO clusState, HardwareMgrImpl tgtMgr)
  {
    super(clusState, tgtMgr);
    _urn = clusState.getURN();
  }
  
  /**
   * Get the current assignment for the cluster
   */
  public ProvisioningAssignment getAssignment() throws HardwareException
  {
    if(s_log.isInfoEnabled())
      s_log.info("ClusterImpl: inside getAssignment");

    ProvisioningAssignmentState assignState = null;

    try
    {
      // The state is always wrapped as a cluster assignment, whatever type is stored for it.
      assignState = _assignmentdao
        .findAssignment(_tgtState.getAssignmentGuid());
    } catch (AssignmentException e)
    {
      throw new HardwareException(e);
    }

    ProvisioningAssignment assignment = new ProvisioningClusterAssignmentImpl(assignState,
                                                                              _context);

    return assignment;
  }

  /**
   * Get the last successful assignment for this cluster
   */
  public ProvisioningAssignment getLastSuccessfulAssignment() throws
    HardwareException
  {
    if(s_log.isInfoEnabled())
      s_log.info("ClusterImpl: inside getLastSuccessfulAssignment");

    ProvisioningAssignmentState assignState = null;

    try
    {
      // Reads the GUID that updateStatusOnSuccess saves when it clears the current assignment.
      assignState = _assignmentdao
          .findAssignment(_tgtState.getLastSuccessfulAssignmentGuid());
    } catch (AssignmentException e)
    {
      throw new HardwareException(e);
    }

    ProvisioningAssignment assignment = new ProvisioningClusterAssignmentImpl(assignState,
                                                                              _context);
    return assignment;
  }

  /**
   * Get the cluster members
   * @return ClusterNode[] array of cluster nodes
   */
  public ClusterNode[] getClusterNodes() throws HardwareException
  {
    // A null filter makes the DAO return nodes of any status.
    return getClusterNodes(null);
  }

  /**
   * Get cluster nodes filtered by status
   *
   * @param nodeStatus node status, or null for no status filter
   *
   * @return ClusterNode[] array of cluster nodes
   */
  public ClusterNode[] getClusterNodes(ClusterNodeStatusType nodeStatus)
      throws HardwareException
  {
    String clusterGuid = _urn.getGuid();

    ProvisionHWStateDTO[] nodeStates = null;

    // The status filter is passed to the DAO as the enum's key string.
    if (nodeStatus == null)
      nodeStates = _clusterdao.findClusterNodes(clusterGuid, null);
    else
      nodeStates = _clusterdao.findClusterNodes(clusterGuid, nodeStatus.
                                                getKey().toString());

    ClusterNode[] nodes = null;

    // When the DAO returns null the method returns null, not an empty array, so callers must check
    // for both.
    if (null != nodeStates)
    {
      nodes = new ClusterNode[nodeStates.length];

      for (int i = 0; i < nodeStates.length; i++)
      {
        // Each node gets this cluster's URN as its parent, which it needs to look up its own
        // membership status.
        nodes[i] = new ClusterNodeImpl(nodeStates[i], _tgtMgr, _urn);
      }
    }

    return nodes;
  }

  /**
   * Get the ClusterNode object for the node with the specified URN
   */
  public ClusterNode getClusterNode(URN hwUrn) throws HardwareException
  {
    String clusterGuid = _urn.getGuid();
    String node_guid = hwUrn.getGuid();
    
    // Reads the single membership row for this cluster and node pair.
    ProvisionHWStateDTO nodeState = 
      _clusterdao.findClusterNode(clusterGuid, node_guid);
    
    ClusterNode node = new ClusterNodeImpl(nodeState, _tgtMgr, _urn);

    return node;
  }

  /**
   * Mark cluster nodes for removal from cluster
   */
  public void removeClusterNodes(URN[] hwUrns) throws HardwareException
  {

    if(s_log.isInfoEnabled())
      s_log.info("Cluster: inside removeClusterNodes");

    // Null or empty input is rejected, and the error names the hwUrns argument.
    if ( (null == hwUrns) || (hwUrns.length == 0))
    {
      s_log.info(
          "Cluster: inside removeClusterNodes: No Hardware Servers passed to be removed from Cluster");

      throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                                  new Object[]{"hwUrns"});
    }


    String clusterGuid = _urn.getGuid();

    for (int i = 0; i < hwUrns.length; i++)
    {
      String hwGuid = hwUrns[i].getGuid();

      if(s_log.isInfoEnabled())
        s_log.info(
          "Cluster: inside removeClusterNodes: Removing Node with guid: " +
          hwGuid);

      // Nodes are only marked PENDING_REMOVAL here; the row is deleted later in
      // updateNodeStatusOnSuccess, or restored in updateNodeStatusOnCancel.
      _clusterdao.updateNodeStatus(clusterGuid, hwGuid,
                                   ClusterNodeStatusType.PENDING_REMOVAL.
                                   getKey().toString());
    }
  }


  /**
   * Mark all nodes for removal from cluster
   */
  public void removeAllClusterNodes() throws HardwareException
  {
    if(s_log.isInfoEnabled())
      s_log.info("Cluster: inside removeAllClusterNodes");
    
    String clusterGuid = _urn.getGuid();
    
    // Marks every member in one DAO call instead of looping over the nodes.
    _clusterdao.updateAllNodeStatus(clusterGuid,
                                    ClusterNodeStatusType.PENDING_REMOVAL.getKey().toString());
  }


  /**
   * Mark cluster nodes for addition to cluster
   */
  public void addClusterNodes(URN[] hwUrns) throws HardwareException
  {
    if(s_log.isInfoEnabled())
      s_log.info("Cluster: inside addClusterNodes");

    if ( (null == hwUrns) || (hwUrns.length == 0))
    {
	  s_log.info("No Hardware Servers passed to be added to the  Cluster");

      throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                                  new Object[]{"hwUrns"});
    }

    String clusterGuid = _urn.getGuid();
    
    try
    {
        for (int i = 0; i < hwUrns.length; i++)
        {
          String hwGuid = hwUrns[i].getGuid();

          if(s_log.isDebugEnabled())
            s_log.debug(
              "Cluster: inside addClusterNodes: Adding Node with guid: " +
              hwGuid);

          // Each node is added with a null status argument.
          _clusterdao.addClusterNode(clusterGuid, hwGuid, null);
        }
    } 
    catch (HardwareException e)
    {
      s_log.error("Unable to add node to cluster", e);
      // The DAO's error is logged with its stack trace, then replaced by
      // TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING, whatever node caused it.
      throw new HardwareException(HardwareImplRsrc.
                                        TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING,
                                        new Object[]{"hwUrns"});  
    }
  }

  // ############# SESSION CALLBACK METHODS #######################

  /**
   * Reset status to initial
   */
  public void updateStatusToInitial() throws HardwareException
  {
    _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INITIAL);
    // Persists the whole target state, not only the status field.
    _clusterdao.updateClusterStatus(_tgtState);
  }

  /**
   * Lock cluster for provisioning
   */
  public void updateStatusToProvisioning() throws HardwareException
  {
    String asnGuid = _tgtState.getAssignmentGuid();
    
    // Provisioning may start only when an assignment GUID is already set; the error reuses the
    // NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS key.
    if (null == asnGuid)
    {
        throw new HardwareException(HardwareImplRsrc.
                                    NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
    }

    _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INPROGRESS);

    _clusterdao.updateClusterStatus(_tgtState);
  }

  /**
   * Mark cluster status for successful provisioning
   */
	public void updateStatusOnSuccess() throws HardwareException
  {
      String imageUrnStr = null;
      String networkUrnStr = null;

      // Get ref to assignment adapter
      ProvisioningAssignmentState assignState = null;

      try
      {
        assignState = _assignmentdao
            .findAssignment(_tgtState.getAssignmentGuid());
      } catch (AssignmentException e)
      {
        throw new HardwareException(e);
      }

      if (null == assignState)
      {
          throw new HardwareException(HardwareImplRsrc.
                                      NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
      }

      // A null image or network URN on the assignment stays null here.
      imageUrnStr =
          (null == assignState.getImageUrn() ? null : assignState.getImageUrn().
          toString());
      networkUrnStr =
          (null == assignState.getNetworkProfileUrn() ? null : assignState.
          getNetworkProfileUrn().toString());

      // The image URN is overwritten even when it is null, but the network profile is replaced
      // only when the assignment has one, so an older profile can remain.
      _tgtState.setImageUrn(imageUrnStr);
      if (null != networkUrnStr)
      _tgtState.setNetworkProfileUrn(networkUrnStr);

      // Observers are told PROVISIONED before the cluster's own status is decided from its nodes.
      setStatus(ProvisionStatusType.PROVISIONED, OperationType.PROVISION);
      
      // Example: nodes CONFIRMED, ERROR, CONFIRMED give false, so the cluster is stored as ERROR;
      // a cluster with no nodes also ends as ERROR.
      boolean needToUpdateCluster = needToUpdateClusterToSuccess();
      
      if(needToUpdateCluster)
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
      } else
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
      }

      // The assignment is recorded as last successful even when the node check has just set the
      // cluster to ERROR.
      String currentAsnGuid = _tgtState.getAssignmentGuid();
      _tgtState.setLastSuccessfulAssignmentGuid(currentAsnGuid);
      _tgtState.setAssignmentGuid(null);
      _clusterdao.updateClusterStatus(_tgtState);
  }

  /**
   * Returns true only when the cluster has at least one node and none of them is in ERROR. Each
   * node reads its status through its own DAO query.
   */
  private boolean needToUpdateClusterToSuccess() throws HardwareException
  {
	  boolean needToUpdateCluster = true;
      ClusterNode[] nodes = getClusterNodes();
      
      if (nodes != null && nodes.length !=0)
      {
      	for ( int i = 0 ; i < nodes.length ; i++)
      	{
      		if(ClusterNodeStatusType.ERROR.equals(nodes[i].getNodeStatus()))
      		{
      			needToUpdateCluster = false;
      			break;
      		}
      	}
      }
      else
    	  needToUpdateCluster = false;
        
      return needToUpdateCluster;
  }

  /**
   * Mark cluster status for canceled operation
   */
  public void updateStatusOnCancel() throws HardwareException
  {
      // Cancel applies the same node rule but sends no observer notification, and it clears the
      // assignment without saving it as last successful.
      boolean needToUpdateCluster = needToUpdateClusterToSuccess();
      
      if(needToUpdateCluster)
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
      } else
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
      }
      _tgtState.setAssignmentGuid(null);
      _clusterdao.updateClusterStatus(_tgtState);
  }


  /**
   * Update cluster status for failure case
   */
  public void updateStatusOnFailure(ResourceKey messageKey, Object[] args) throws
    HardwareException
  {

      String imageUrnStr = null;
      String networkUrnStr = null;

      // Get ref to assignment adapter
      ProvisioningAssignmentState assignState = null;

      try
      {
        assignState = _assignmentdao
            .findAssignment(_tgtState.getAssignmentGuid());
      } catch (AssignmentException e)
      {
        throw new HardwareException(e);
      }

      // A missing assignment is reported with the same key as in the success path.
      if (null == assignState)
      {
          throw new HardwareException(HardwareImplRsrc.
                                      NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
      }

      String asnGuid = _tgtState.getAssignmentGuid();
      if (null == asnGuid)
      {
          throw new HardwareException(HardwareImplRsrc.
                                      NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
      }

      imageUrnStr =
          (null == assignState.getImageUrn() ? null : assignState.getImageUrn().
           toString());
      networkUrnStr =
          (null == assignState.getNetworkProfileUrn() ? null : assignState.
           getNetworkProfileUrn().toString());

      // Observers are told ERROR, yet the cluster's stored status can still become PROVISIONED
      // when no node is in ERROR.
      setStatus(ProvisionStatusType.ERROR, OperationType.ERROR);
      boolean needToUpdateCluster = needToUpdateClusterToSuccess();
      
      if(needToUpdateCluster)
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
      } else
      {
    	  _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      	  _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
      }

      // Image and network URNs are copied from the failed assignment with the same rules as on
      // success.
      _tgtState.setImageUrn(imageUrnStr);
      if (null != networkUrnStr)
      _tgtState.setNetworkProfileUrn(networkUrnStr);

      // The assignment is cleared without being recorded as last successful.
      _tgtState.setAssignmentGuid(null);
      _clusterdao.updateClusterStatus(_tgtState);

  }


  //
  // some utility methods
  //

  // notify observers of the cluster status change
  private void setStatus(ProvisionStatusType status, OperationType opType) throws
    HardwareException
  {
	  if(s_log.isInfoEnabled())
	       s_log.info("ClusterImpl: inside setStatus");

	  try
      {
        // Any exception from the observers, checked or not, is logged and rethrown wrapped in
        // HardwareException.
        notifyObservers(status, opType, null);
      } 
	  catch (Exception e)
      {
    	s_log.error("ClusterImpl: Exception in setStatus is=>",e);
        throw new HardwareException(e);
      }
  }

  /**
   * Update cluster node status when the node is successfully verified
   * @param hwUrn URN of the cluster node
   */
public void updateNodeStatusOnSuccess(URN hwUrn)
      throws HardwareException
  {
      if (s_log.isInfoEnabled())
          s_log.info("Cluster: inside updateNodeStatusOnSuccess");

      String clusterGuid = _urn.getGuid();
      String nodeGuid = hwUrn.getGuid();

      // What happens next depends on the node's current membership status.
      String current_status =
          _clusterdao.getClusterNodeStatus(clusterGuid, nodeGuid);

      // A node that was pending provision or in error becomes CONFIRMED, and
      // updateOtherClusterNodeStatus is then called with the ERROR key for this cluster and node.
      if (ClusterNodeStatusType.PENDING_PROVISION.getKey().toString().equals(
              current_status) ||
          ClusterNodeStatusType.ERROR.getKey().toString().
          equals(current_status))
      {
          String status = ClusterNodeStatusType.CONFIRMED.getKey().toString();
          _clusterdao.updateNodeStatus(clusterGuid, nodeGuid, status);
          String otherClusterNodeStatus = ClusterNodeStatusType.ERROR.getKey().toString();
          _clusterdao.updateOtherClusterNodeStatus(clusterGuid, nodeGuid, otherClusterNodeStatus);
      } else if (ClusterNodeStatusType.PENDING_REMOVAL.getKey().toString().
                 equals(current_status))
      {
          // Success on a node pending removal deletes its row. A node in any other status, such as
          // CONFIRMED, is left unchanged.
          _clusterdao.removeClusterNode(clusterGuid, nodeGuid);
      }
  }

  /**
   * Update cluster node status when the node is successfully canceled
   * @param hwUrn URN of the cluster node
   */

public void updateNodeStatusOnCancel(URN hwUrn)
    throws HardwareException
{
    if (s_log.isInfoEnabled())
        s_log.info("Cluster: inside updateNodeStatusOnCancel");

    String clusterGuid = _urn.getGuid();
    String nodeGuid = hwUrn.getGuid();

    String current_status =
        _clusterdao.getClusterNodeStatus(clusterGuid, nodeGuid);

    String hwserverTypeKey =  ProvisionTargetType.HARDWARE_SERVER.getKey().toString();

    HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
    // The node's own hardware server is loaded to read its target status; the cast expects the URN
    // to name a hardware server.
    HardwareServer hw = (HardwareServer) hwMgr.getProvisionTarget(hwUrn);

    ProvisionTargetStatusType hwStatus = hw.getProvisionTargetStatus();

    String status = null;

    // Cancel reverses the pending change: a node that was being added, or that is in error, is
    // dropped, while a node pending removal is kept.
    if (ClusterNodeStatusType.PENDING_PROVISION.getKey().toString().equals(
            current_status) ||
        ClusterNodeStatusType.ERROR.getKey().toString().
        equals(current_status))
    {
        _clusterdao.removeClusterNode(clusterGuid, nodeGuid);
    } else if (ClusterNodeStatusType.PENDING_REMOVAL.getKey().toString().
               equals(current_status))
    {
        // The kept node returns to ERROR if its hardware server is in ERROR, and to CONFIRMED
        // otherwise.
        if(ProvisionTargetStatusType.ERROR.equals(hwStatus))
            status = ClusterNodeStatusType.ERROR.getKey().toString();
        else
            status = ClusterNodeStatusType.CONFIRMED.getKey().toString();
        
        _clusterdao.updateNodeStatus(clusterGuid, nodeGuid, status);
        String otherClusterNodeStatus = ClusterNodeStatusType.ERROR.getKey().toString();
        _clusterdao.updateOtherClusterNodeStatus(clusterGuid, nodeGuid, otherClusterNodeStatus);
    }
}


  /**
   * Update cluster node status when the node has failed during/before some
   * operation is performed on it
   * @param hwUrn URN of the cluster node
   */
  public void updateNodeStatusOnFailure(URN hwUrn)
      throws HardwareException
  {
      if (s_log.isInfoEnabled())
          s_log.info("Cluster: inside updateNodeStatusOnFailure");

      String clusterGuid = _urn.getGuid();
      String nodeGuid = hwUrn.getGuid();
      // The same ERROR key is written for this node and passed to updateOtherClusterNodeStatus.
      String status = ClusterNodeStatusType.ERROR.getKey().toString();
      _clusterdao.updateNodeStatus(clusterGuid, nodeGuid, status);
      _clusterdao.updateOtherClusterNodeStatus(clusterGuid, nodeGuid, status);
  }


  /**
   * @return boolean returns true if the cluster is a valid suite instance
   * member else returns false.
   */
  public boolean isSuiteInstanceMember() throws HardwareException
  {
   ProvisionTarget parent = this.getParent();
   // True only when a parent exists and its target type is SUITE_INSTANCE.
   if ( (parent != null) && (parent.getTargetType().equals(ProvisionTargetType.SUITE_INSTANCE)))
       return true;
   else return false;

  }


}
