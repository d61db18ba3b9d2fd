/*
 * Lets callers fetch a cluster's nodes table from a page context.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

public interface ClusterOperationContext
{
  public ClusterNodesTable getClusterNodesTable();
}
