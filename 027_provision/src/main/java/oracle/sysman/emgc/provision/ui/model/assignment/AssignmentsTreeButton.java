package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Abstract subtype of AbstractSelectionButton to handles tree selection button clicks.
 */
public abstract class AssignmentsTreeButton extends AbstractSelectionButton
{
  /**
   * Constructor
   * 
   * @param buttonName
   *          Provides the resource string used to label the selection button.
   * @param shortDesc
   *          Provides the resource string used to described the selection button, for help.
   */
  AssignmentsTreeButton(ResourceKey buttonName, ResourceKey shortDesc)
  {
    // The third argument to the selection button is always null for tree buttons.
    super(buttonName, shortDesc, null);
  }

  /**
   * The button is enabled only when a node other than the root node is selected.
   */
  @Override
  public boolean isEnabled(AbstractSearch search) throws LocalizedException
  {
    // Assumes the search holds AssignmentTreeNode items; any other selected type throws
    // ClassCastException.
    AssignmentTreeNode selected = (AssignmentTreeNode) search.getSelectedItem();

    // With nothing selected, or with the root selected, the button stays disabled.
    return selected != null && !selected.isRootNode();
  }

  /**
   * Handle a button click on the selected node; if no next page results, the tree is refreshed.
   * 
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton#handleClickEvent(oracle.sysman.emSDK.svlt.PageInfo, oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
   */
  @Override
  public final PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
  {
    // Stays null whenever nothing is selected or the subclass asks to stay on the page, so the
    // caller stays on the current page.
    PageForward nextPage = null;
    AssignmentTreeNode selected = (AssignmentTreeNode) search.getSelectedItem();

    if (ProvisionContext.LOGGER.isDebugEnabled())
    {
      // Null selections are reported in the log as a placeholder rather than dereferenced.
      String nodeName = (null == selected ? "<none selected>" : selected.getName());  // $NON-NLS-JSP-non-translatable$
      ProvisionContext.LOGGER.debug("AssignmentsTreeButton: Handle click on button, " + super.getButtonNameResource() + " for selected node, " + nodeName);  // $NON-NLS-JSP-non-translatable$
    }
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

    if (selected != null)
    {
      // Subclass hook; a null result means stay here and refresh the tree so it shows the effect
      // of the action.
      nextPage = handleClickEvent(ctx, selected);
      if (null == nextPage)
      {
        // The parent is looked up only to report in the debug log which node's children are being
        // refreshed.
        AssignmentTreeNode parent = (AssignmentTreeNode) selected.getParent();

        if (null == parent && ProvisionContext.LOGGER.isDebugEnabled())
        {
          ProvisionContext.LOGGER.debug("AssignmentTreeNode: Node, " + selected.getName() + ", has no parent");  // $NON-NLS-JSP-non-translatable$
        }
        else
        {
          if (ProvisionContext.LOGGER.isDebugEnabled())
          {
            ProvisionContext.LOGGER.debug("AssignmentTreeNode: Refresh children of node, " + parent.getName());  // $NON-NLS-JSP-non-translatable$
          }

          ((AbstractTreeBrowser) search).refresh();
        }
      }
    }
    else
    {
      // A click can arrive with nothing selected even though isEnabled guards it, so an error
      // message naming the button is set instead of acting.
      ResourceKey buttonName = getButtonNameResource();
      PageMessageData msgData = new PageMessageData(PageMessageData.ERROR, AssignModelRsrc.MSG_NO_ASSIGNMENT_SELECTED,
          new Object[] { buttonName });
      ctx.setMessage(msgData);
    }

    return nextPage;
  }

  /**
   * Handle a button click for the selected node.
   * 
   * @param ctx
   *          Provide the provision page context for the current request.
   * @param selected
   *          Provide the node selected when the button was clicked.
   * @return Returns the next page, or null to stay on the current page and refresh the tree.
   */
  protected abstract PageForward handleClickEvent(ProvisionContext ctx, AssignmentTreeNode selected)
      throws LocalizedException;
}
