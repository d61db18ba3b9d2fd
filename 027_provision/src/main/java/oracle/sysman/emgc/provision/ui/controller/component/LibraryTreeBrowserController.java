/*
 * Extends the tree-browser search controller for the library tree. After the inherited search
 * handling runs, a "doBrowseSearch" event copies the client's "filterChoice" value into the
 * search's LibraryTreeFilter and rebuilds the root node's children with that filter. One shared
 * instance is handed out through getInstance, and the constructor stays protected so subclasses
 * can still be created. Other events, missing parameters or a null search change nothing and
 * return the superclass's forward.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.LibraryTreeFilter;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowserController;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * LibraryTreeBrowserController handles events for search criteria for the library-tree search.
 * 
 */
public class LibraryTreeBrowserController extends AbstractTreeBrowserController
{
  /**
   * Event value that makes handleSearchEvent apply the client's filter choice and refresh the
   * tree.
   */
  private static final String                DO_BROWSE_SEARCH_KEY = "doBrowseSearch";
  private static final String                DO_ADV_SEARCH_KEY    = "doAdvSearch";
  /**
   * Request parameter holding the filter option the user selected.
   */
  private static final String                FILTER_CHOICES_KEY   = "filterChoice";
  /**
   * Created eagerly; the class declares no instance fields, so this one object serves every caller
   * of getInstance.
   */
  private static final LibraryTreeBrowserController   INSTANCE             = new LibraryTreeBrowserController();

  // -- accessor methods -- //

  /**
   * Singleton accessor.
   * 
   * @return LibraryTreeBrowserController instance
   */
  public static final LibraryTreeBrowserController getInstance()
  {
    return INSTANCE;
  }

  protected LibraryTreeBrowserController()
  {
  }

  @Override
  public PageForward handleSearchEvent(PageInfo pageInfo,
                                       AbstractSearch search) throws LocalizedException
  {
    if (ProvisionContext.LOGGER.isDebugEnabled())
    {
      ProvisionContext.LOGGER.debug("LibraryTreeBrowserController.handleSearchEvent");
    }

    // call the AbstractTreeBrowserController implementation
    PageForward nextPage = super.handleSearchEvent(pageInfo, search);

    // move form values to criteria
    Map params = pageInfo.getQueryParams();
    // The superclass forward is computed before these checks, so every path returns that same
    // forward and the code below only updates search state.
    if (null == params)
    {
      return nextPage;
    }

    // The search must be an AbstractTreeBrowser or the cast throws ClassCastException; a null
    // search casts to null and is caught by the next check.
    AbstractTreeBrowser treeSearch = (AbstractTreeBrowser) search;
    if (null == treeSearch)
    {
      return nextPage;
    }

    // do the search
    String event = (String) params.get("event");
    if (null == event)
    {
      return nextPage;
    }

    if (DO_BROWSE_SEARCH_KEY.equals(event))
    {
      // update the selected filter from the client
      String choice = (String) params.get(FILTER_CHOICES_KEY);
      // The criteria must be a LibraryTreeFilter; the choice is passed as-is, so it is null when
      // the parameter is missing.
      LibraryTreeFilter filter = (LibraryTreeFilter) treeSearch.getSearchCriteria();
      filter.setSelection(choice);
      
      // now refresh the tree based on the choice
      treeSearch.getRootNode().refreshChildren(filter);
    }

    return nextPage;
  }

  
}
