package oracle.sysman.vt.central.ui.region.model;

import java.util.List;

import oracle.sysman.vt.central.model.search.Filter;

/**
 * VTMemberFilters holds the list of member filters and the list of search filters.
 *
 */
public class VTMemberFilters
{
  /**
   * Both lists start null and are stored by reference; callers must handle null before either
   * setter has run.
   */
  List<String> memberFiltersList =null;
  List<Filter> vtSearchFilterList =null;

  /**
   * @param memberFiltersList the memberFiltersList to set
   */
  public void setMemberFiltersList(List<String> memberFiltersList)
  {
    this.memberFiltersList = memberFiltersList;
  }
  
  /**
   * @return the memberFiltersList
   */
  public List<String> getMemberFiltersList()
  {
    return memberFiltersList;
  }
  
  /**
   * @param vtSearchFilterList the vtSearchFilterList to set
   */
  public void setVtSearchFilterList(List<Filter> vtSearchFilterList)
  {
    this.vtSearchFilterList = vtSearchFilterList;
  }
  
  /**
   * @return the vtSearchFilterList
   */
  public List<Filter> getVtSearchFilterList()
  {
    return vtSearchFilterList;
  }
}
