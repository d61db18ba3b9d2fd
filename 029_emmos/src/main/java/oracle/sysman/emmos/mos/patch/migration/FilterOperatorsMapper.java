/*
 * Maps patch filter types to the search operators each one allows, through one lazily created
 * shared instance. The constructor fills a map from filter name to operator list, and getOperators
 * looks a filter up by its toString value, falling back to the "default" list when the name is not
 * registered.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton class to Map the SearchFilterOperatorType(s) to Query filter Types
 */
public class FilterOperatorsMapper{
  private HashMap _filterOperatorMap = new HashMap();
  private static FilterOperatorsMapper _instance = null;
  /**
   * Arrays.asList gives fixed-size lists, and the same list object goes to every caller of
   * getOperators.
   */
  private static List<SearchFilterOperatorType> _default = Arrays.asList( SearchFilterOperatorType.IS );
  private static List<SearchFilterOperatorType> _description = Arrays.asList( SearchFilterOperatorType.CONTAINS,
                                                                             SearchFilterOperatorType.STARTS_WITH,
                                                                             SearchFilterOperatorType.ENDS_WITH );
  private static List<SearchFilterOperatorType> _updated_in_last = Arrays.asList( SearchFilterOperatorType.IN_THE_MOST_LAST_DAYS );

  /**
   * begin_time allows either a range or a window of recent days.
   */
  private static List<SearchFilterOperatorType> _begin_time = Arrays.asList( SearchFilterOperatorType.BETWEEN,
                                                                            SearchFilterOperatorType.IN_THE_MOST_LAST_DAYS );
  protected FilterOperatorsMapper()
  {
    _filterOperatorMap.put( "default", _default );
    _filterOperatorMap.put( "description", _description );
    _filterOperatorMap.put( "updated_in_last", _updated_in_last );
    _filterOperatorMap.put( "begin_time", _begin_time );
  }

  public static FilterOperatorsMapper getInstance()
  {
    // Created on the first call; later calls return the same object.
    if ( _instance == null ) {
      _instance = new FilterOperatorsMapper();
    }
    return _instance;
  }

  public List<SearchFilterOperatorType> getOperators( PatchFilterType filterType )
  {

    // Example: a filter whose toString is "description" gets CONTAINS, STARTS_WITH and ENDS_WITH,
    // while any name not put in the map by the constructor gets only IS.
    if ( _filterOperatorMap.get( filterType.toString() ) == null ) {
      return (List) _filterOperatorMap.get( "default" );
    }
    return (List) _filterOperatorMap.get( filterType.toString() );
  }
}
