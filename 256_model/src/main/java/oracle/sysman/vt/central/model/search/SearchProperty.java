/*
 * Lists the searchable fields, pairing each with a SearchType that decides which operators apply
 * and how values are wrapped, and with a column alias from ColumnAlias naming the view attribute
 * to filter on. A caller picks a property, then calls getFilter with an operator and value; the
 * property passes itself to its type's getFilter, which returns a FilterImpl carrying all three.
 * Several properties share an alias: REQ_DEST_TARGET_GUID and REQ_AGGREGATE_DEST_TARGET_GUID both
 * map to DestTargetGuid but differ in type, and REQ_REQUEST_STATUS and VT_TARGET_STATUS both map
 * to Status.
 */
package oracle.sysman.vt.central.model.search;

public enum SearchProperty
{
  /********************************************************************************************************
   ****                                V$Request Properties Starts 
   *******************************************************************************************************/

  /**
   * Search on Request Type
   */
  REQ_REQUEST_TYPE("REQ_REQUEST_TYPE", SearchType.STRING, ColumnAlias.REQ_REQUEST_TYPE),
  
  /**
   * Search on Source Binary type
   */
  REQ_SOURCE_BINARY_TYPE("REQ_SOURCE_BINARY_TYPE", SearchType.STRING, ColumnAlias.REQ_SOURCE_BINARY_TYPE),
  
  /**
   * Search on Source Binary Id
   */
  REQ_SOURCE_BINARY_ID("REQ_SOURCE_BINARY_ID", SearchType.GUID, ColumnAlias.REQ_SOURCE_BINARY_ID),
  
  /**
   * Search on destination target
   */
  REQ_DEST_TARGET_GUID("REQ_DEST_TARGET_GUID", SearchType.GUID, ColumnAlias.REQ_DEST_TARGET_GUID),
  
  /**
   * Search on an aggregate of destination targets
   */
  REQ_AGGREGATE_DEST_TARGET_GUID("REQ_AGGREGATE_DEST_TARGET_GUID", SearchType.TARGET, ColumnAlias.REQ_DEST_TARGET_GUID),

  /**
   * Search on request status
   */
  REQ_REQUEST_STATUS("REQ_REQUEST_STATUS", SearchType.STRING, ColumnAlias.REQ_REQUEST_STATUS),
  
  /**
   * Search on OVM Manager Guid
   */
  REQ_OVM_MANAGER_GUID("REQ_OVM_MANAGER_GUID", SearchType.GUID, ColumnAlias.REQ_OVM_MANAGER_GUID),
  /********************************************************************************************************
   ****                                V$Request Properties ends 
   *******************************************************************************************************/
  
  /********************************************************************************************************
   ****                                 VT_PERF Starts
   *******************************************************************************************************/
  VT_PERF_MEMUTIL("VT_PERF_MEMUTIL", SearchType.NUMBER,ColumnAlias.VT_PERF_MEMUTIL),
  
  /**
   * Uses the NUMBER type, so filters on this property take the numeric operators, with
   * NUMERIC_BETWEEN expecting a List of bounds.
   */
  VT_PERF_CPUUTIL("VT_PERF_CPUUTIL", SearchType.NUMBER,ColumnAlias.VT_PERF_CPUUTIL),
  
  /********************************************************************************************************
   ****                                VT_PERF ends
   *******************************************************************************************************/
  
  /********************************************************************************************************
   ****                                 VT_TARGET Starts
   *******************************************************************************************************/
  
  VT_TARGET_STATUS("VT_TARGET_STATUS", SearchType.STRING,ColumnAlias.VT_TARGET_STATUS);
  
  
  /********************************************************************************************************
   ****                                VT_TARGET ends
   *******************************************************************************************************/
  public String getName()
  {
    // Each constant passes its own constant name as this string, so the result matches name().
    return m_propertyName;
  }

  public SearchType getSearchType()
  {
    return m_searchType;
  }
  
  public String getColumnAlias()
  {
    return m_columnAlias;
  }

  /**
   * The operator is not checked against getSearchType().getApplicableSearchOperators(); the type's
   * getFilter decides which value form it accepts, and for STRING or NUMBER it returns null when a
   * List is required but not given.
   */
  public Filter getFilter(SearchOperator searchOperator, Object value)
  {
    return getSearchType().getFilter(this, searchOperator, value);
  }

  /**
   * Runs once per constant at class initialization; the fields are private with no setters, so the
   * three values never change afterwards.
   */
  SearchProperty(String name, SearchType searchType, String columnAlias)
  {
    m_propertyName = name;
    m_searchType = searchType;
    m_columnAlias = columnAlias;
  }
  
  
  private String m_propertyName = null;
  private SearchType m_searchType = null;
  private String m_columnAlias = null;

}
