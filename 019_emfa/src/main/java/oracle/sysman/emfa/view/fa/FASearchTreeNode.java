/*
 * Tree node that passes all construction to TreeNode but finds its home view through FAHomeView's
 * view-scope lookup. This lets nodes built by FAHomeView reach the same view instance.
 */
package oracle.sysman.emfa.view.fa;

import java.util.List;

import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem;
import oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode;

public class FASearchTreeNode extends TreeNode
{
  public FASearchTreeNode(String label, ColumnAbstractList column, boolean group, boolean seeMoreLink, List<ColumnListItem> items)
  {
    super(label, column, group, seeMoreLink, items);
  }

  @Override
  public FAHomeView getHomeView()
  {
    return FAHomeView.getFAHomeView();
  }

  /**
   * Stores the node on the view, not on this node.
   */
  public void setSeeMoreNode(TreeNode node)
  {
    FAHomeView.getFAHomeView().setSeeMoreNode(node);
  }
}
