package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  Database model used to wrap the search model
 *  <p>
 *
 */
public class ProvisionTargetSearch
  implements DataObject
{
  /**
   *  Access to the Hardware Manager methods
   */
  private static final HardwareManagerFactory FACTORY = HardwareManagerFactory.getInstance();

  /**
   *  The maximum number of entries that will be returned in a page of search results
   */
  private static final int MAX_STATUS_ENTRIES = 10;

  /**
   *  Maximum number of search results that the backend will return to the UI.  We need to know this for
   *  determine the range of search results to return and for the paging the list
   */
  private static final String MAX_STATUS_ENTRIES_KEY = "maxEntriesKey";

  /**
   *  The (zero based) index of the first element to return in the list of matching targets
   */
  private static final String FIRST_INDEX_KEY = "firstIndexKey";

  /**
   *  The count of targets matching the search criteria
   */
  private static final String MATCH_COUNT_KEY = "matchCountKey";


  /**
   * Key for the rows of the search result table, built from the cached search data or fetched on
   * first use.
   */
  private static final String TABLE_DATA_KEY = "tableDataKey";

  /**
   *  The currently selected table row
   */
  private static final String SELECTED_TABLE_ROW_KEY = "selectedTableRowKey";

  /**
   * The list of provisioning target types used by the selection list
   */
  private static final String PROV_TARGET_TYPE_LIST_KEY = "targetTypeListKey";

  /**
   * The index of the row selected in the Provision Target Type selection list
   */
  private static final String PROV_TARGET_TYPE_INDEX_KEY = "targetTypeIndexKey";

  /**
   * The list of indices into a static set of status groups (PROV_STATUS_COMBOS)
   */
  private static final String PROV_STATUS_COMBO_LIST_KEY = "statusComboListKey";

  /**
   * The index of the row selected in the Provision Status selection list
   */
  private static final String PROV_STATUS_COMBO_INDEX_KEY = "statusComboIndexKey";

  /**
   * Key for the name pattern held in the search criteria.
   */
  private static final String NAME_PATTERN_KEY = "namePattern";

  /**
   * The set of provisioning groups used by the selection list
   */
  private final static ArrayDataSet PROV_TARGET_TYPES = EnumeratedDataObject.toDataObjects( ProvisionTargetType.getAllTypes() );

  /**
   * Codes 0 to 4 of the combos follow their order in PROV_STATUS_COMBOS, so the code reported
   * under the combo index key also serves as the selection list index.
   */
  private final static StatusCombos COMBO_ALL = new StatusCombos( 0,
                                                  ProvModelRsrc.COMBO_ALL,
                                                                  ProvisionStatusType.getAllTypes() );

  /**
   * Groups the assigned and ready states into a single search choice.
   */
  private final static StatusCombos COMBO_ASSIGNED_OR_READY =
                                                  new StatusCombos( 1,
                                                                    ProvModelRsrc.COMBO_ASSIGNED_OR_READY,
                                                                    new ProvisionStatusType[]
                                                                      { ProvisionStatusType.ASSIGNED,
                                                                        ProvisionStatusType.READY } );

  /**
   * Groups the scheduled, staging and installing states as work still in progress.
   */
  private final static StatusCombos COMBO_IN_PROGRESS =
                                                  new StatusCombos( 2,
                                                                    ProvModelRsrc.COMBO_IN_PROGRESS,
                                                                    new ProvisionStatusType[]
                                                                      { ProvisionStatusType.SCHEDULED,
                                                                        ProvisionStatusType.STAGING,
                                                                        ProvisionStatusType.INSTALLING } );

  /**
   * Only provisioned targets count as available.
   */
  private final static StatusCombos COMBO_AVAILABLE = new StatusCombos( 3,
                                                  ProvModelRsrc.COMBO_AVAILABLE,
                                                  new ProvisionStatusType[] { ProvisionStatusType.PROVISIONED } );


  /**
   * Only the error state counts as a failure.
   */
  private final static StatusCombos COMBO_FAILURES = new StatusCombos( 4,
                                                  ProvModelRsrc.COMBO_FAILURES,
                                                  new ProvisionStatusType[] { ProvisionStatusType.ERROR } );


  /**
   * The set of provisioning Status Combos used by the selection list.  These are the groupings of
   * status that availabe as search criteria.
   */
  private final static ArrayDataSet PROV_STATUS_COMBOS =
          EnumeratedDataObject.toDataObjects( new StatusCombos[] { COMBO_ALL,
                                                                   COMBO_ASSIGNED_OR_READY,
                                                                   COMBO_IN_PROGRESS,
                                                                   COMBO_AVAILABLE,
                                                                   COMBO_FAILURES } );



  /**
   * The current search state
   */
  private int _selectedIndex;
  /**
   * Stays at -1 until a search sets it, and is reported to the page as "-1".
   */
  private int _matchCount;
  private StatusCombos _combo;
  private final ProvisionTargetSearchCriteria _searchCriteria;
  /**
   * Null means no search has run yet; getTableData runs one on first use and keeps the result.
   */
  private ProvisionStatus[] _searchData;


  /**
   *  Default constructor
   */
  public ProvisionTargetSearch()
  {
    // Starts on the first row and on the combo that matches every status.
    _selectedIndex = 0;
    _matchCount = -1;
    _combo = COMBO_ALL;

    _searchCriteria = new ProvisionTargetSearchCriteria();
    _searchData = null;

  }

  /**
   * The selected index is not copied and stays at 0 in the copy.
   */
  public ProvisionTargetSearch( ProvisionTargetSearch other )
  {
    _matchCount = other._matchCount;
    _combo = other._combo;

    // Perform a deep clone of the status search criteria
    _searchCriteria = new ProvisionTargetSearchCriteria( other._searchCriteria );

    // no need to make a deep copy of this because we don't modify it
    if( null != other._searchData )
    {
      // Copies the outer array only; both searches share the same ProvisionStatus elements.
      _searchData = new ProvisionStatus[ other._searchData.length ];
      System.arraycopy( other._searchData, 0, _searchData, 0, other._searchData.length );
    }

  }

  final int getSelectedIndex()
  {
    return( _selectedIndex );
  }

  /**
   * Any exception, including a failed hardware search, is logged to the rendering context and the
   * key yields null.
   */
  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    try
    {
      if( PROV_TARGET_TYPE_LIST_KEY.equals( key ) )
      {
        result = PROV_TARGET_TYPES;
      }
      else if( PROV_STATUS_COMBO_LIST_KEY.equals( key ) )
      {
        result = PROV_STATUS_COMBOS;
      }
      else if( MAX_STATUS_ENTRIES_KEY.equals( key ) )
      {
        // Numbers are returned as strings for the page to read.
        result = Integer.toString( MAX_STATUS_ENTRIES );
      }
      else if( FIRST_INDEX_KEY.equals( key ) )
      {
        // Get the current value of the search criteria; Used by other code for paging
        result = Integer.toString( _searchCriteria.getStartIndex() );
      }
      else if( MATCH_COUNT_KEY.equals( key ) )
      {
        result = Integer.toString( _matchCount );
      }
      else if( TABLE_DATA_KEY.equals( key ) )
      {
        result = getTableData();
      }
      else if( SELECTED_TABLE_ROW_KEY.equals( key ) )
      {
        // The selected row re-runs the search each time and replaces the cached table data.
        int index = getSelectedIndex();
        _searchData = udpateTableData( _searchCriteria );

        // A search with fewer rows than the selected index yields null instead of failing.
        if( ( null != _searchData ) &&
            ( _searchData.length > index ) )
        {
          result = _searchData[ index ];
        }
      }
      else if( PROV_TARGET_TYPE_INDEX_KEY.equals( key ) )
      {
        // Reports the code of the target type, used as the index in the type selection list.
        result = Integer.toString( _searchCriteria.getTargetType().getCode() );
      }
      else if( PROV_STATUS_COMBO_INDEX_KEY.equals( key ) )
      {
        result = Integer.toString( _combo.getCode() );
      }
      else if( NAME_PATTERN_KEY.equals( key ) )
      {
        result = _searchCriteria.getNamePattern();
      }

    }
    catch( Exception err )
    {
      rc.getErrorLog().logError( err );
    }
    return( result );
  }

  /**
   * Reuses the cached rows if a search has already run; the selection key reruns the search
   * regardless.
   */
  private DataObject getTableData() throws HardwareException
  {
    if( null == _searchData )
    {
      _searchData = udpateTableData( _searchCriteria );
    }

    return( new ArrayDataSet( _searchData ) );
  }

  /**
   * Wraps each matching target summary in a ProvisionStatus, keeping the order of the results; no
   * matches give an empty array.
   */
  private ProvisionStatus[] udpateTableData( ProvisionTargetSearchCriteria criteria )
    throws HardwareException
  {
    // At this point, we are looking for the single instance of the hardware manager
    HardwareManager mgr = FACTORY.getHardwareManager();

    // Notice that we pass in a single Search Criteria rather than properties of the search
    // criteria.
    ProvisionTargetSearchResults searchResults = mgr.getProvisionTargets( criteria );
    _matchCount = searchResults.getAllMatchingTargetCount();

    // Get the complete summary of targets that match the current search criteria
    ProvisionTargetSummary[] summary = searchResults.getMatchingTargetSummary();

    // We need to convert/map the target summary into a an array of ProvisionStatus objects.  These
    // objects describe how to get at the underlying data.
    ProvisionStatus[] results = new ProvisionStatus[ summary.length ];
    for( int i = 0; i < summary.length; i++ )
    {
      results[ i ] = new ProvisionStatus( summary[ i ] );
    }

    return( results );
  }

  /**
   * A named group of status types shown as one choice in the status selection list.
   */
  private static class StatusCombos extends Enumerated
  {
    private final ProvisionStatusType _types[];

    private StatusCombos( int code, ResourceKey msgKey, ProvisionStatusType[] statusTypes )
    {
      super( code, msgKey );
      // Holds the caller's array as given, without copying it.
      _types = statusTypes;
    }

    private ProvisionStatusType[] getStatusTypes()
    {
      return( _types );
    }
  }
}
