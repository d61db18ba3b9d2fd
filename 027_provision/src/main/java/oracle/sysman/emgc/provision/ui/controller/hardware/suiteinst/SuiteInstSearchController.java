package oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.suiteinst.SuiteInstEditorFilter;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowserController;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Search controller for the suite instance tree browser.
 */
public class SuiteInstSearchController extends AbstractTreeBrowserController {
  /**
   * A single shared instance; the controller keeps no per-request state, so all requests can use
   * it.
   */
  private static final SuiteInstSearchController INSTANCE = new SuiteInstSearchController();

  public static final SuiteInstSearchController getInstance() {
    return INSTANCE;
  }

  // Keys for use in servlet event logic

  // Event value for the simple search
  private static final String DO_SIMPLE_SEARCH_KEY = "doSimpleSearch";
  // Event value for the advanced search
  private static final String DO_ADV_SEARCH_KEY = "doAdvSearch";
  // Parameter holding the selected filter item for a simple search
  private static final String FILTER_CHOICES_KEY = "filterChoice";

  /**
   * Constructor
   */
  protected SuiteInstSearchController() {}

  /**
   * Applies the selected filter for a simple search and refreshes the search.
   * 
   * @param pageInfo
   * @param search
   * @return the page returned by the default search handling
   * @throws LocalizedException
   */
  @Override
  public PageForward handleSearchEvent(final PageInfo pageInfo, final AbstractSearch search) throws LocalizedException {
    if (ProvisionContext.LOGGER.isDebugEnabled()) {
      ProvisionContext.LOGGER.debug("SuiteInstSearchController.handleSearchEvent ");
    }
    // The default search handling always runs first, and its page is returned on every path,
    // including the early returns for missing parameters, search or event.
    final PageForward nextPage = super.handleSearchEvent(pageInfo, search);
    final Map params = pageInfo.getQueryParams();
    if (null == params) { return nextPage; }
    final AbstractTreeBrowser treeSearch = (AbstractTreeBrowser) search;
    if (null == treeSearch) { return nextPage; }
    // This is the same "event" parameter name that the page contexts and buttons read.
    final String SEARCH_EVENT_KEY = "event";
    final String event = (String) params.get(SEARCH_EVENT_KEY);
    if (null == event) { return nextPage; }
    // Toggling the search mode and the advanced search need nothing beyond the default handling.
    if ("provSearchModeToggleEvent".equals(event)) {
      // no action
    }
    if (DO_ADV_SEARCH_KEY.equals(event)) {
      // no action
    }
    if (DO_SIMPLE_SEARCH_KEY.equals(event)) {
      // The filter choice may be absent, in which case null is passed to setSelection.
      final String choice = (String) params.get(FILTER_CHOICES_KEY);
      // The cast assumes this controller only serves searches whose criteria is a
      // SuiteInstEditorFilter; any other criteria type throws ClassCastException.
      final SuiteInstEditorFilter filter = (SuiteInstEditorFilter) treeSearch.getSearchCriteria();
      filter.setSelection(choice);
      // The filter is set back on the search before refreshing so that the refresh runs with the
      // new selection.
      search.setSearchCriteria(filter);
      search.refresh();
    }
    return nextPage;
  }
}
