package oracle.sysman.emgc.provision.ui.model.search;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Search components factory.  Define an instance of this factory for
 * each distinct page implementing at least one search mode for a specific set of tasks.
 * Implement this factory to define the appropriate simple search or
 * advanced search controller instance to handle this page.
 * 
 * <p><b><i>Extending {@code AbstractSearchFactory}</i></b><p>
 * 
 * <ul>
 *   <li>Define the full set of search modes for the given page
 *       to be supported in the constructor, qualifying the default search
 *       mode.  Note that this set must be one of the static types
 *       defined within this class or the {@link AbstractSearch} derivative's
 *       instance within {@code newSearch}.
 *   <li>Implement {@code getSearchController} to supply and design 
 *       implementations of {@code AbstractSearchController} to handle 
 *       all required events appropriately.  Note that not all events
 *       are handled by the controller, so be sure to pay attention to the 
 *       documentation.
 *   <li>Define the search instances of one or more {@code AbstractSearch}
 *       classes.  Implement {@code newSearch} to instantiate new
 *       search instances as necessary.
 *   <li>Implement {@code getOtherMode} to supply the appropriate search
 *       mode switch.
 * </ul>.
 * This class is a factory class.  Public methods return type implementations suited
 * to the page for which it is defined.
 * Note that instances are typically declared statically and used in stateless mode.
 */
public abstract class AbstractSearchFactory
{
  // Public Constants

  /** Search mode "none" - no search for this page */
  public static final SearchModeType SEARCH_NONE = new SearchModeType(0, SearchRsrc.SEARCH_MODE_NONE);
  /** Search mode "basic" - support simple search operations */
  public static final SearchModeType SEARCH_SIMPLE = new SearchModeType(1, SearchRsrc.SEARCH_MODE_SIMPLE);
  /** Search mode "advanced" - support complex, fully controlled search operations */
  public static final SearchModeType SEARCH_ADVANCED = new SearchModeType(2, SearchRsrc.SEARCH_MODE_ADV);
  /** Search mode "browse" - support browse operations */
  public static final SearchModeType BROWSE_TREE =
    new SearchModeType(3, SearchRsrc.SEARCH_MODE_BROWSE);

  // Private Fields
  private final SearchModeType _defaultMode;

  // Protected Constructors
  protected AbstractSearchFactory(SearchModeType defaultMode)
  {
    // A null default mode is accepted and returned as it is by getDefautSearchMode.
    this._defaultMode = defaultMode;
  }

  // Public Methods

  /**
   * Returns the default search mode implemented by this search
   * factory instance.
   * 
   * @return the default search type.
   */
  public SearchModeType getDefautSearchMode()
  {
    return this._defaultMode;
  }

  /**
   * Returns a blank search instance corresponding 
   * to the given search mode which is suitable for managing all aspects
   * of the given search and associated results.  May answer {@code null}
   * if no such search instance exists for this page and search mode.
   * <p>
   * {@code PageInfo.getOrigin} is a suitable {@code rootPage}
   * parameter.
   * 
   * @param searchType type of search being requested (basic, advanced, or
   *   browse).  For pages implementing exactly one type of search mode, implementations
   *   may safely ignore this parameter.
   * @param rootPage page (or category) beginning the search implemented
   * @param priorSearch prior search definition for the search leg corresponding to
   *   {@code searchType}.  This information is used to reset (either a mode switch
   *   to or) the current search.
   * @return search object instance appropriate for this page and search type.
   * @throws LocalizedException if unable to return a value
   *   meaningful for the defined scope of the search factory.
   */
  public abstract AbstractSearch newSearch(
    final AbstractSearchFactory.SearchModeType  searchType, 
    final String                                rootPage, 
    final AbstractSearch                        priorSearch)
      throws LocalizedException;

  /**
   * Returns a controller corresponding to the given search mode.
   * Generally, the controllers of interest are either:
   * <ul>
   *    <li><b><i>Simple</i></b> resulting in a search criteria containing
   *      the search phrase and search operators (such as substring or
   *      wildcard)
   *    <li><b><i>Advanced</i></b> resulting in a search criteria 
   *      containing additional search arguments or criteria not 
   *      available via a simple search.
   * </ul>
   * Some page's advanced searches may simple specializations of the simple
   * search provided.  Consider defining a subclass of the simple search
   * controller for that page and returning it as the controller for 
   * both modes.
   * 
   * @param searchType type of search offered by the selected controller.
   *    Referenced search controllers may consider this value if supporting
   *    more than one search type.
   * @return controller for the search being managed.
   * @throws LocalizedException if unable to return a meaningful value
   *   for the defined scope of the search factory.
   */
  public abstract AbstractSearchController getSearchController(
    AbstractSearchFactory.SearchModeType searchType)
      throws LocalizedException;

  /**
   * Get the search type corresponding to {@code thisMode} but with
   * a mode that is the opposite of the current model.
   * 
   * @param thisMode search mode currently in effect.
   * @return the other search mode to for advanced search mode
   *   transitions from the current search type.
   * @throws LocalizedException if unable to return a meaningful value
   *   for the defined scope of the search factory.
   */
  public abstract SearchModeType getOtherMode(
    SearchModeType thisMode) 
      throws LocalizedException;

  // Public Inner Classes
  public static class SearchModeType
    extends Enumerated
  {

    /**
     * The private constructor limits the modes to the four constants declared in
     * AbstractSearchFactory; their codes are 0 to 3.
     */
    private SearchModeType(int code, ResourceKey key)
    {
      super(code, key);
    }
 
  }


}
