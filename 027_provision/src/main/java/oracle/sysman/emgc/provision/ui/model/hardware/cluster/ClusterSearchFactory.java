package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.ui.controller.hardware.cluster.ClusterSearchController;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;

/**
 * Builds cluster searches for one provisioning subtab. Only simple mode yields a search.
 */
public class ClusterSearchFactory extends AbstractSearchFactory
{
  private static final HardwareManagerFactory     FACTORY    = HardwareManagerFactory.getInstance();

  private int                                     _subtabIndex;

  /**
   * Construct a search factory for simple searches for the given subtab.
   * 
   * @param subtabIndex
   *          The index of the subtab for which this is a factory.
   */
  public ClusterSearchFactory(final int subtabIndex)
  {
    // Defaults to simple mode.
    super(SEARCH_SIMPLE);
    _subtabIndex = subtabIndex;
  }

  /**
   * Construct a search factory for searches for the given subtab.
   * 
   * @param subtabIndex
   *          The index of the subtab for which this is a factory.
   * @param mode
   *          Mode of the search
   */
  public ClusterSearchFactory(final SearchModeType mode, final int subtabIndex)
  {
    super(mode);
    _subtabIndex = subtabIndex;
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#getSearchController(AbstractSearchFactory.SearchModeType)
   */
  @Override
  public final AbstractSearchController getSearchController(final SearchModeType searchMode)
  {
    return ClusterSearchController.getInstance();
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#getOtherMode(AbstractSearchFactory.SearchModeType)
   */
  @Override
  public final SearchModeType getOtherMode(final SearchModeType thisMode)
  {
    // Toggles between the two modes. Any mode other than simple, null included, maps to simple.
    return (SEARCH_SIMPLE.equals(thisMode) ? SEARCH_ADVANCED : SEARCH_SIMPLE);
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory#newSearch(AbstractSearchFactory.SearchModeType,
   *      java.lang.String, oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
   */
  @Override
  public final AbstractSearch newSearch(final SearchModeType mode, final String rootPage, final AbstractSearch priorSearch)
  {
    try
    {
      /**
       * Currently the only kind of cluster search is the simple one.
       */
      if (SEARCH_ADVANCED.equals(mode))
      {
        // An advanced search has no implementation here, so callers get null and must handle it.
        return null;
      }

      // This lookup, and the two calls after it, can throw on a bad subtab index or page. That
      // lands in the catch below and gives null, not a search.
      final ProvisionSubtabData subtab = ProvisionSubtabData.fromIndex(_subtabIndex);
      subtab.toString();
      subtab.getPage(rootPage);
      final ClusterEditorFilter filter = new ClusterEditorFilter();
      // A null first argument and an empty filter.
      final ClusterEditor search = new ClusterEditor(null, filter); 

      // Run the query right away so the results are already loaded.
      search.refresh();

      return search;
    }
    catch (final Exception err)
    {
      // A failure is only logged. The caller receives null, as it does for advanced mode.
      ProvisionContext.LOGGER.error(err);
      return null;
    }
  }
}
