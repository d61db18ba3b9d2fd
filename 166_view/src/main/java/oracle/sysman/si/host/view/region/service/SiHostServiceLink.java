/*
 * Immutable link between two service nodes, stored as the integer ids of its source and its
 * destination node.
 */
package oracle.sysman.si.host.view.region.service;

public class SiHostServiceLink
{
  private final int sourceNodeId;
  private final int destinationNodeId;
  public SiHostServiceLink(int source, int destination)
  {
    super();
    sourceNodeId=source;
    destinationNodeId=destination;
  }

  public int getSourceNodeId()
  {
    return sourceNodeId;
  }

  public int getDestinationNodeId()
  {
    return destinationNodeId;
  }
}
