/*
 * Keeps navigation state shared across related OLV target activities: a disclosure state map that
 * starts empty and a search criterion value that starts null.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.HashMap;

/**
 * 
 * This class holds state related to navigation accross related activities in
 * OLV multi target management.
 *
 */
public class OlvTargetNavSD 
{

    private HashMap<String, Object> disclosureState = null;
    private String searchCriteriumUIValue = null;
    
    
    public OlvTargetNavSD()
    {
     disclosureState = new HashMap<String, Object>();
    }

    
    public void setDisclosureState(HashMap<String, Object> disclosureState) {
        this.disclosureState = disclosureState;
    }

    /**
     * Returns the live map, so callers changing it change this object's state; setDisclosureState
     * may replace it, including with null.
     */
    public HashMap<String, Object> getDisclosureState() {
        return disclosureState;
    }

    public void setSearchCriteriumUIValue(String searchCriteriumUIValue) {
        this.searchCriteriumUIValue = searchCriteriumUIValue;
    }

    public String getSearchCriteriumUIValue() {
        return searchCriteriumUIValue;
    }


}
