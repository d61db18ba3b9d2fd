/*
 * Holds one search condition: a property, an operator and a value.
 * SsaCloudadminMembersSearchType.getFilter creates these, and nothing changes them after
 * construction.
 */
package oracle.sysman.ssa.cloud.model.admin.region.search;

/**
 * Default implementation of SsaCloudadminMembersFilter.
 *
 */
public class SsaCloudadminMembersFilterImpl implements SsaCloudadminMembersFilter
{
  private SsaCloudadminMembersSearchProperty m_searchProperty;
  private SsaCloudadminMembersSearchOperator m_searchOperator;
  /**
   * Holds a String for single-value operators, or a List for IN, NOT_IN and NUMERIC_BETWEEN, as
   * chosen by the search type's getFilter.
   */
  private Object   m_value;
  
  public SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty searchProperty, 
                                 SsaCloudadminMembersSearchOperator searchOperator,
                                 Object value)
  {
    m_searchProperty = searchProperty;
    m_searchOperator = searchOperator;
    m_value = value;
  }

  @Override
  public SsaCloudadminMembersSearchProperty getSearchProperty()
  {
    return m_searchProperty;
  }

  @Override
  public SsaCloudadminMembersSearchOperator getSelectedSearchOperator()
  {
    return m_searchOperator;
  }

  @Override
  public Object getValue()
  {
    return m_value;
  }
}
