package oracle.sysman.emgc.provision.ui.model.search;

/**
 * Null search factory.  Defines a factory guaranteed to always return null
 * no matter which mode is provided.
 * <p>
 * If an appropriate factory does not exist, callers may use
 * {@code NullSearchFactory.getInstance()}.
 * <p>
 * Since {@code NullSearchFactory} is guaranteed to always create a null
 * search object, it is unnecessary to check for an appropriate search
 * factory prior to calling {@code newSearch}.
 * <p>
 * <b><i>Extending {@code NullSearchFactory}</i></b><p>
 * 
 * Never extend this class.
 * <p>
 * {@code NullSearchFactory} is a singleton, so instances of this class
 * are obtained by calling {@code NullSearchFactory.getInstance()}. 
 */
public class NullSearchFactory
  extends AbstractSearchFactory
{
  // Private Fields
  private static final NullSearchFactory INSTANCE = 
    new NullSearchFactory();

  // Public Methods
  public static final NullSearchFactory getInstance()
  {
    // Single shared instance; because the factory holds no state, the instance can be shared.
    return NullSearchFactory.INSTANCE;
  }

  // Private Constructors
  private NullSearchFactory()
  {
    // This factory always reports SEARCH_NONE as its default mode.
    super(SEARCH_NONE);
  }
  
  /**
   * Return a null search instance.
   * 
   * <em>All parameters are ignored.</em> 
   * <br>
   * This method does not throw an exception no matter which
   * parameter values are provided.
   * 
   * @param searchType ignored.
   * @param rootPage ignored.
   * @param priorSearch ignored.
   * @return {@code null}
   */
  @Override
  public final AbstractSearch newSearch(
    final AbstractSearchFactory.SearchModeType  searchType, 
    final String                                rootPage, 
    final AbstractSearch                        priorSearch)
  {
    // Callers must handle a null search.
    return null;  // No Search
  }
  
  /**
   * Answers {@code null}.
   * 
   * <em>The parameter is ignored.</em> 
   * <br>
   * This method does not throw an exception no matter which
   * parameter value is provided.
   * 
   * @param searchType ignored.
   * @return null
   */
  @Override
  public final AbstractSearchController getSearchController(
    final AbstractSearchFactory.SearchModeType  searchType)
  {
    // Callers must handle a null controller before dispatching events.
    return null;
  }
  
  /** 
   * Answers {@code SEARCH_NONE}.
   * 
   * <em>The parameter is ignored.</em> 
   * <br>
   * This method does not throw an exception no matter which
   * parameter value is provided.
   * 
   * @param thisMode ignored.
   * 
   * @return SEARCH_NONE
   */
  @Override
  public final SearchModeType getOtherMode(
    SearchModeType thisMode) 
  {
    // Switching modes never leaves SEARCH_NONE.
    return SEARCH_NONE;
  }
  
}
