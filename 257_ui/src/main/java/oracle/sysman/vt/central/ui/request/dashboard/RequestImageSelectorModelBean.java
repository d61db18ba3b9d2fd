/*
 * Backs an image selector: it loads software library component summaries, keeps the whole set for
 * filtering, shows those of one component type, and offers a two-entry search-type choice.
 * RequestImageSelectorViewBean works on the same instance, replacing the shown list when filtering
 * and storing the chosen rows in the selected list.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.SWLibCompSummary;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class RequestImageSelectorModelBean
{
  private String             queryString;
  private SWLibCompSummary[] m_swLibCoSummaries     = null;
  /**
   * Rows the table shows; regionPreTask refills this list in place, while filtering replaces it
   * with a new list.
   */
  private List<SWLibCompSummary> m_ShowSwLibCoSummaries = new ArrayList<SWLibCompSummary>();
  private List<SWLibCompSummary>  selectedSwLibCoSummaries = new ArrayList<SWLibCompSummary> ();
  private List<SWLibCompSummary>  allSwLibCoSummaries = new ArrayList<SWLibCompSummary> ();
  private String searchType;
  private List<SelectItem>   searchTypeItems = new ArrayList<SelectItem>();
  /**
   * Labels read from the UI message bundle when the bean is built; imageName and imageDescription
   * also serve as the two search-type values.
   */
  private String imageName = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_NAME");
  private String imageDescription = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_DESCRIPTION");  
  private String imageSelectorTitle = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_IMAGE_SELECTOR_TITLE");

  /**
   * Loads the library summaries and shows only those whose type equals compType; with a null
   * compType nothing is loaded. A load replaces the shown summaries; each call, the two search choices.
   */
  public String regionPreTask(String compType)
  {
    if (compType != null) {
      VTHomeDataStore dataStore = new VTHomeDataStore();
      // The category and target type are fixed; a null result leaves every list as it was.
      m_swLibCoSummaries = dataStore.getSWLibSummary("Infrastructure Cloud", "oracle_vm_cloud");
      if (m_swLibCoSummaries != null)
      {
        // A fixed-size view backed by the array, so the all-summaries list and the array share
        // elements and the list cannot grow or shrink.
        List<SWLibCompSummary> swLibCoSummaries = Arrays.asList(m_swLibCoSummaries);
        this.setAllSwLibCoSummaries(swLibCoSummaries);
        // Cleared before refilling so summaries of an earlier type do not stay shown.
        m_ShowSwLibCoSummaries.clear();
        if(swLibCoSummaries != null && swLibCoSummaries.size() > 0){
          for(SWLibCompSummary comp : swLibCoSummaries){
            // Null entries and summaries with a null type never match, since equals is called on
            // compType.
            if(comp != null && compType.equals(comp.getType())){
              m_ShowSwLibCoSummaries.add(comp);
            }
          }
        }        
      }
    }
    // Resets the search type to the name label and rebuilds the choices, so repeated calls keep
    // exactly two items.
    searchType = imageName;
    searchTypeItems.clear();
    searchTypeItems.add(new SelectItem(imageName));
    searchTypeItems.add(new SelectItem(imageDescription));
    return "init_model";
  }

  public void setQueryString(String queryString)
  {
    this.queryString = queryString;
  }

  public String getQueryString()
  {
    return queryString;
  }

  public void setSwLibCoSummaries(SWLibCompSummary[] m_swLibCoSummaries)
  {
    this.m_swLibCoSummaries = m_swLibCoSummaries;
  }

  public SWLibCompSummary[] getSwLibCoSummaries()
  {
    return m_swLibCoSummaries;
  }

  public void setShowSwLibCoSummaries(List<SWLibCompSummary> m_ShowSwLibCoSummaries)
  {
    this.m_ShowSwLibCoSummaries = m_ShowSwLibCoSummaries;
  }

  public List<SWLibCompSummary> getShowSwLibCoSummaries()
  {
    return m_ShowSwLibCoSummaries;
  }

  public void setSelectedSwLibCoSummaries(List<SWLibCompSummary> selectedSwLibCoSummaries)
  {
    this.selectedSwLibCoSummaries = selectedSwLibCoSummaries;
  }

  public List<SWLibCompSummary> getSelectedSwLibCoSummaries()
  {
    return selectedSwLibCoSummaries;
  }

  public void setSearchType(String searchType)
  {
    this.searchType = searchType;
  }

  public String getSearchType()
  {
    return searchType;
  }

  public void setAllSwLibCoSummaries(List<SWLibCompSummary> allSwLibCoSummaries)
  {
    this.allSwLibCoSummaries = allSwLibCoSummaries;
  }

  public List<SWLibCompSummary> getAllSwLibCoSummaries()
  {
    return allSwLibCoSummaries;
  }
  
  public void setSearchTypeItems(List<SelectItem> searchTypeItems)
  {
    this.searchTypeItems = searchTypeItems;
  }

  public List<SelectItem> getSearchTypeItems()
  {
    return searchTypeItems;
  }

  public String getImageSelectorTitle()
  {
    return imageSelectorTitle;
  }
}
