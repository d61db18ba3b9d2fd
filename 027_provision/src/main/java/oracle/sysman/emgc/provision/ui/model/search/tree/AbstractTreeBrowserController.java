/*
 * Handles a search event for a tree browser by reading the request parameters in a fixed order.
 * First it applies any selected row index. Then it either toggles the node named by an expand
 * event or refreshes the whole tree on "provRefreshEvent". Finally it hands the event to the
 * generic search controller. Because the selection is applied before the toggle, the collapse
 * branch sees the selection from this request.
 */
package oracle.sysman.emgc.provision.ui.model.search.tree;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * A controller for a search panel that presents its results in a tree view.
 */
public abstract class AbstractTreeBrowserController extends AbstractSearchController
{
    // ---------------- Constant Variables ----------------
    private static final String TREE_SINGLE_SELECTION_SUFFIX = ":selected";

    public PageForward handleSearchEvent(PageInfo pageInfo, AbstractSearch search)
                                         throws LocalizedException
    {
        if (ProvisionContext.LOGGER.isDebugEnabled()) {
            ProvisionContext.LOGGER.debug("AbstractTreeBrowserController.handleSearchEvent");
        }

        AbstractTreeBrowser treeBrowser = (AbstractTreeBrowser)search;
        Map queryParams = pageInfo.getQueryParams();
        // Without query parameters nothing is handled, and the superclass handler is skipped as
        // well.
        if (null == queryParams) {
            return null;
        }

        String selectionKey = treeBrowser.getTreeId() + TREE_SINGLE_SELECTION_SUFFIX;
        String selectedNdx = (String)queryParams.get(selectionKey);

        if (null != selectedNdx) {
            // A non-numeric index throws NumberFormatException out of this method.
            int ndx = Integer.parseInt(selectedNdx);
            search.setSelection(ndx);

            if (ProvisionContext.LOGGER.isDebugEnabled()) {
                ProvisionContext.LOGGER.debug("Set selected item to index, " + selectedNdx);
            }
        }

        String eventType = AbstractProvisioningPageHandler.getEventType(queryParams);
        String nodeId = (String)queryParams.get(TreeNodeData.NODE_ID_KEY);
        // An expand event without a node id is ignored, and so is an id that is not found under
        // the root.
        if (TreeNodeData.EXPAND_EVENT_KEY.equals(eventType) && null != nodeId) {
            TreeNodeData root = treeBrowser.getRootNode();
            TreeNodeData targetNode = root.getNode(nodeId);
            if (null != targetNode) {
                // Get selected node before toggling expand/collapse.
                TreeNodeData selectedNode = (TreeNodeData)search.getSelectedItem();
                // The toggle returns true only when the node was just collapsed.
                boolean justCollapsed = targetNode.toggleExpandCollapse();
                if (justCollapsed) {
                    // If nothing is selected, or the collapse just hid the selected node, the
                    // selection moves to the collapsed node so that the selected node stays
                    // visible. For example, with child C of B selected, collapsing B hides C, so B
                    // becomes selected.
                    if (null == selectedNode || !selectedNode.isVisible()) {
                        root.setSelection(nodeId);
                    }
                } else {
                    // Expanding a node regenerates its children with the browser's filter. A
                    // non-expandable node also returns false, so it reaches this step too.
                    targetNode.refreshChildren(treeBrowser.getTreeFilter());
                }
            }
        }
        else if ("provRefreshEvent".equals(eventType)) {
	        // Regenerates the root's children from the current search criteria.
	        treeBrowser.refresh();
        }

        return super.handleSearchEvent(pageInfo, search);
    }
}
