/*
 * Lists the members search properties, each tied to a search type and to a column alias from
 * SsaCloudadminMembersColumnAlias. getFilter leaves building a filter to the property's search
 * type, which picks the value form by operator.
 */
package oracle.sysman.ssa.cloud.model.admin.region.search;

public enum SsaCloudadminMembersSearchProperty
{
  /**
   * IS_ALLOCATED, MEMUTIL and CPUUTIL are numeric and take NUMBER operators; SERVER_TYPE is the
   * only string property.
   */
  IS_ALLOCATED("IS_ALLOCATED", SsaCloudadminMembersSearchType.NUMBER, SsaCloudadminMembersColumnAlias.COLUMN_IS_ALLOCATED),
  MEMUTIL("MEMUTIL", SsaCloudadminMembersSearchType.NUMBER, SsaCloudadminMembersColumnAlias.COLUMN_MEMUTIL),
  CPUUTIL("CPUUTIL", SsaCloudadminMembersSearchType.NUMBER, SsaCloudadminMembersColumnAlias.COLUMN_CPUUTIL),
  SERVER_TYPE("SERVER_TYPE", SsaCloudadminMembersSearchType.STRING, SsaCloudadminMembersColumnAlias.COLUMN_SERVER_TYPE);
  
  private String                       m_propertyName;
  private SsaCloudadminMembersSearchType m_searchType;
  private String                       m_columnAlias;
  
  private SsaCloudadminMembersSearchProperty(String name,
                              SsaCloudadminMembersSearchType searchType,
                              String columnAlias)
  {
    m_propertyName = name;
    m_searchType = searchType;
    m_columnAlias = columnAlias;
  }
  
  public String getName()
  {
    return m_propertyName;
  }
  
  
  public SsaCloudadminMembersSearchType getSearchType()
  {
    return m_searchType;
  }
  
  public String getColumnAlias()
  {
    return m_columnAlias;
  }
  
  /**
   * For example, CPUUTIL.getFilter(NUMERIC_GT, 80) goes to NUMBER.getFilter, which stores the
   * value as "80". The result can be null when a list operator gets a value that is not a List.
   */
  public SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchOperator searchOperator,
                                   Object value)
  {
    return getSearchType().getFilter(this, searchOperator, value);
  }
}
