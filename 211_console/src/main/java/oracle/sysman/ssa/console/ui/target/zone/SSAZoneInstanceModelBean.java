package oracle.sysman.ssa.console.ui.target.zone;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.search.Filter;
import oracle.sysman.ssa.console.model.search.SearchOperator;
import oracle.sysman.ssa.console.model.search.SearchProperty;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;

/**
 * Model Bean class for Model stored in Managed Beans for Zone Instance page
 *
 */
public class SSAZoneInstanceModelBean extends EMObject {
  private String targetName;
  private String targetType;
  private List<SSAServerTargetSummary> m_serverList;
  private static Logger logger = Logger.getLogger(SSAZoneInstanceModelBean.class);
  private MyServerRegionInputParam serverRegionInputParam;
  private List<Filter> filterParams;

  /**
   * Builds the server region input parameter and the search filters for this zone,
   * keeping any previous search value.
   */
  public void initializeData()
  {
    // Needs targetName and targetType set first; the target returned is dereferenced with no null
    // check.
    SSATarget zoneInst = SSAHomeDataStore.getTargetByNameAndType(targetName,targetType);
    
    String zoneGuid = zoneInst.getTargetGuid();
    String searchValue = null;
    
    // The search value typed earlier is kept across reinitialization, since the input parameter
    // object is replaced just below.
    if(serverRegionInputParam != null)
    {
      searchValue = serverRegionInputParam.getSearchValue();
      
    }
    this.serverRegionInputParam = new MyServerRegionInputParam();
    serverRegionInputParam.setSummary(false);
    // Multiple row selection, the request-server button and the menu make this a full, non-summary
    // server region.
    serverRegionInputParam.setRowSelection("multiple");
    serverRegionInputParam.setRenderRequestServerButton(true);
    serverRegionInputParam.setRenderMenu(true);
    // setting the guid of the zone
    serverRegionInputParam.setSubsetNodeGuid(zoneGuid);
    serverRegionInputParam.setTargetName(targetName);
    serverRegionInputParam.setTargetType(targetType);
    // Asks the region to calculate software counts for the listed servers.
    serverRegionInputParam.setCalculateSWCount(true);
    serverRegionInputParam.setSearchValue(searchValue);

    List<Filter> searchFiltersList = new ArrayList<Filter>();
    // Exactly one filter is always built, so the request search is always limited to one
    // destination guid.
    if ( zoneGuid != null ) {
      Filter filter = SearchProperty.SSA_REQ_DEST_TARGET_GUID.getFilter(SearchOperator.EQUALS, zoneGuid);
      searchFiltersList.add(filter);
    } else {
      // Without a guid, filter on "-1" instead
      zoneGuid = "-1";
      Filter filter = SearchProperty.SSA_REQ_DEST_TARGET_GUID.getFilter(SearchOperator.EQUALS, zoneGuid);
      searchFiltersList.add(filter);
    }
    // Replaces the whole filter list on each call; filters from earlier calls are not kept.
    this.filterParams = searchFiltersList;
  }

  /**
   * Setter method to set targetName
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * getter method to get target name
   * @return targetName
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * Setter method to set TargetType
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * get method to get TargetType
   * @return TargetType
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * get method to get List of servers placed in this zone
   * @return List of servers placed in this zone
   */
  public List<SSAServerTargetSummary> getServerList()
  {
    // Nothing shown here assigns this list, so it stays null unless set elsewhere.
    return m_serverList;
  }
  
  /**
   * Bean property holding the MyServer region input parameter
   * @return The instance of MyServerRegionInputParam
   */
  public MyServerRegionInputParam getServerRegionInputParam()
  {
    return this.serverRegionInputParam;
  }

  /**
   * Returns the filters built by initializeData; null until that has run.
   */
  public List<Filter> getFilterParams()
  {
    return filterParams;
  }

}
