/*
 * Holds the three parts of a search condition exactly as given, with nothing checked or copied, so
 * a List value stays the caller's own list.
 */
package oracle.sysman.vt.central.model.search;

public class FilterImpl implements Filter 
{
  
  private SearchProperty m_searchProperty = null;
  private SearchOperator m_searchOperator = null;
  private Object m_value = null;
  
  /**
   * Any argument may be null; SearchType.getFilter builds instances through this constructor.
   */
  public FilterImpl(SearchProperty searchProperty, SearchOperator searchOperator, Object value){
    m_searchProperty = searchProperty;
    m_searchOperator = searchOperator;
    m_value = value;
  }
  
  @Override
  public SearchProperty getSearchProperty() {
    return m_searchProperty;
  }
  
  @Override
  public SearchOperator getSelectedSearchOperator() {
    return m_searchOperator;
  }
  
  @Override
  public Object getValue() {
    return m_value;
  }

}
