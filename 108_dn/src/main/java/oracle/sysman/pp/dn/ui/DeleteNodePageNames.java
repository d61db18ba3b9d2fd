/*
 * Names the delete-node main page, its review page and the node-selection popup as path-like
 * strings.
 */
package oracle.sysman.pp.dn.ui;

public class DeleteNodePageNames
{
  public final static String DELETE_NODE_PAGE            = "dn/DeleteNode";
  public final static String DELETE_NODE_REVIEW          = "dn/DeleteNodeReview";
  public final static String SELECT_NODES_POPUP          = "dn/SelectNodes";
}
