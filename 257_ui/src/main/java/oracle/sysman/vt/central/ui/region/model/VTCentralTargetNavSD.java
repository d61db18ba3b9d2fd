package oracle.sysman.vt.central.ui.region.model;

import java.util.HashMap;

/**
 * Holds the disclosure state and the search criterium UI value of the target navigator.
 *
 */
public class VTCentralTargetNavSD  
{
  /**
   * Created empty in the constructor, so it is never null unless setDisclosureState is given null.
   */
  private HashMap<String, Object> disclosureState = null;
  private String searchCriteriumUIValue = null;

  public VTCentralTargetNavSD()
  {
    disclosureState = new HashMap<String, Object>(); 
  }

  /**
   * @param disclosureState the disclosureState to set
   */
  public void setDisclosureState(HashMap<String, Object> disclosureState)
  {
    // The given map is stored as is, not copied, so later changes by the caller show through this
    // holder.
    this.disclosureState = disclosureState;
  }

  /**
   * @return the disclosureState
   */
  public HashMap<String, Object> getDisclosureState()
  {
    return disclosureState;
  }
  
  public void setSearchCriteriumUIValue(String searchCriteriumUIValue)
  {
    this.searchCriteriumUIValue = searchCriteriumUIValue;
  }
  
  public String getSearchCriteriumUIValue()
  {
    return this.searchCriteriumUIValue;
  }

}
