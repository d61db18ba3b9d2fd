package oracle.sysman.emgc.provision.hardware.cluster;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;

/**
 * Represent Cluster provision target
 */
public interface Cluster extends ProvisionTarget
{
	
	/**A cluster comprises a number of related server provision targets. 
		It will provide the definition of a native Cluster on a collection of nodes.*/
	public ClusterNode[] getClusterNodes() throws HardwareException;
	/**
	 * Returns only the nodes whose node status equals the given status.
	 */
	public ClusterNode[] getClusterNodes(ClusterNodeStatusType status) throws HardwareException;
	/**
	 * Looks up one node of this cluster by its URN.
	 */
	public ClusterNode getClusterNode(URN urn) throws HardwareException;
	
	/**
	 * this method is used to remove a list of child components by using INTERNALLY_REQUESTED operation.
	 * an internal operation is kicked off when this api is called.
	 * each component's status will be changed to PENDING_REMOVAL.  This status indicates that nodes
	 * are in progress to be removed from the native cluster.
	 * For each node, its status will be changed to PENDING_REMOVAL from CONFIRMED. 
	 * The node which is being removed is not available to assign again until it is removed from the cluster.
	 * After the operation is completed, its parent's status will also be updated according the final result.
	 * Any addition/removal API calls in PENDING_REMOVAL and PENDING_PROVISION stages are not allowed to make. 
	 * If any fault happen, APIs to update status have to be used to 
	 * update the nodes status to ERROR or to CONFIRMED. 
	 * If any children are removed successfully,
	 * and there are more to be removed, the operation will continue to remove the next one 
	 * until all children have been removed or any failure occurs.
	 * and its parent in cache will also be updated when the operation completes. 
	 * There is only one INTERNALLY_REQUESTED REMOVE operation allowed to run at a time.
	 * 
	 * @param childComponentUrnList: remove the child component from Cluster instance.
	 * have to be a subset of the list getClusterNodes returns.
	 * this parameter cannot be null or empty list.
	 * @throws HardwareException
	 */
	public void removeClusterNodes(URN[] childComponentUrnList) throws HardwareException;
	
	/**
	 * this method is used to remove all of the child components in a cluster by using 
	 * INTERNALLY_REQUESTED operation.
	 * an internal operation is kicked off when this api is called.
	 * each component's status will be changed to PENDING_REMOVAL.  This status indicates that nodes
	 * are in progress to be removed from the native cluster.
	 * For each node, its status will be changed to PENDING_REMOVAL from CONFIRMED. 
	 * The node which is being removed is not available to assign again until it is removed from the cluster.
	 * After the operation is completed, its parent's status will also be updated according the final result.
	 * Any addition/removal API calls in PENDING_REMOVAL and PENDING_PROVISION stages are not allowed to make. 
	 * If any fault happen, APIs to update status have to be used to 
	 * update the nodes status to ERROR or to CONFIRMED. 
	 * If any children are removed successfully,
	 * and there are more to be removed, the operation will continue to remove the next one 
	 * until all children have been removed or any failure occurs.
	 * and its parent in cache will also be updated when the operation completes.
	 * There is only one INTERNALLY_REQUESTED REMOVE operation allowed to run.
	 * @throws HardwareException
	 */
	public void removeAllClusterNodes() throws HardwareException;
  /** This method will add the list of provision targets served by a cluster.
   * There is no atomicity requirement on more than one node.  
   * In the case of a cluster, each node asserts that it is ready to join the cluster, and 
   * if all nodes returned then the cluster is ready and confirmed.  
   * If any of the nodes failed to return, then the cluster creation is aborted.  
   * The cluster is always left in a consistent state.  A cluster is not permitted to exist with
   * an incomplete or partial set of confirmed nodes.
   * 
   * @param childComponentUrnList: add the child component into Cluster instance.
   * each component's status will be changed to PENDING_PROVISION, which means the node is in 
   * progress to be added into the native cluster.
   * this parameter can't be null or empty list.
   * @throws HardwareException
   */
	public void addClusterNodes(URN[] childComponentUrnList) throws HardwareException;

	/**
	 * This method is used to update child's status after the node has been 
	 * provisioned into the cluster.
	 * The node's status will be updated to CONFIRMED.  
	 * After the operation is completed, its parent's status will also be updated 
	 * according the final result.
	 * @param childComponentUrn: update the child status after that node has been provisioned to the Cluster instance.
	 * the child's status will be updated to CONFIRMED.
	 * this parameter cannot be null.
	 * @throws HardwareException
	 */
	public void updateNodeStatusOnSuccess(URN childComponentUrn) throws HardwareException; 
	
	/**
	 * This method is used to update the child's and its parent's status after the 
	 * node has been left out or removed from the cluster due to failure during cancel          
	 * During a failed or cancelled operation, the native cluster software may use special
	 * targets as witnesses that have a different form factor.  
	 * The details are platform dependent and implementation details(e.g Microsoft Windows). 
     * In all other cases, an additional node failure should cause an application exception. 
     * During a successful operation, the application will specify a given target as a candidate
     * to join the native cluster.  However, during a failure, a lead node may coordinate the cluster
     * membership and activation so the individual node members can be transient.  During cancel the node
     * is being removed from the cluster.
	 * @param childComponentUrn: update the child status after that node has been provisioned to 
	 * the Cluster instance.
	 * 1. the node's status will be updated to ERROR if the node has been provisioned into 
	 * the Cluster instance or is in CONFIRMED status.
	 * 2. this node's status will also be updated to CONFIRMED if it is in the operation of adding to native cluster 
	 * which is not added successfully or if it is in the operation of removing from native cluster which is not removed successfully.
	 * this parameter cannot be null.
	 * @throws HardwareException
	 */
   public void updateNodeStatusOnCancel(URN childComponentUrn) throws HardwareException; 
   
   /**
    * This method is used to update cluster instances' status after remove operation cancels.
    * There are two cases:
    * 1). cancel before adding the child components into native cluster, the status of Cluster instance will 
    * be changed to ERROR since the cluster instance's native counterpart is inconsistent with its 
    * cone subtree which includes this Cluster instances's descendant nodes.
    * In a non-failure scenario(i.e., if there is no case 2 below), the Cluster is cleaned up and 
    * moved into DELETED state by the caller.
    * 2). cancel during remove the child components, status will be changed to CONFIRMED.
    */
	public void updateStatusOnCancel() throws HardwareException;
	
   /**
    * This method is used to update node's status after remove operation fails.
    * The node's status will be updated to ERROR. 
    * @param childComponentUrn: update the child status after that node has been removed from the Cluster instance.
    * the node's status will be updated to ERROR.
    * this parameter cannot be null.
    * @throws HardwareException
    */
	public void updateNodeStatusOnFailure(URN childComponentUrn) throws HardwareException;  
	
	/**
	 * True when this cluster is itself a member of a suite instance.
	 */
	public boolean isSuiteInstanceMember() throws HardwareException;
}
