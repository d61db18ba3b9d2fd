/*
 * Holds one set of estimate lines along with the template and configuration identifiers they came
 * from, and acts as its own comparator for ordering those lines. getTotalCharges adds up the line
 * charges. getSortedItems returns a sorted copy through compare, so ordering for display never
 * changes the stored list.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.jbo.domain.Number;

/**
 * Represent a list of estimate details to be displayed
 *
 */
public class EstimateDetailNode implements Serializable, Comparator<EstimateItem> {
    private EstimateType estimateType;
    private String displayName;
    private Number chargeTemplateId;
    private String templateType;
    private Number chargeItemSetId;
    private String configName;
    /**
     * Starts as an empty list; setItems replaces the reference, so the node holds and works on the
     * caller's list itself.
     */
    private List<EstimateItem> items = new ArrayList<EstimateItem>();
    
    public EstimateDetailNode() {
        super();
    }

    public void setEstimateType(EstimateType estimateType) {
        this.estimateType = estimateType;
    }

    public EstimateType getEstimateType() {
        return estimateType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setChargeTemplateId(Number chargeTemplateId) {
        this.chargeTemplateId = chargeTemplateId;
    }

    public Number getChargeTemplateId() {
        return chargeTemplateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setChargeItemSetId(Number chargeItemSetId) {
        this.chargeItemSetId = chargeItemSetId;
    }

    public Number getChargeItemSetId() {
        return chargeItemSetId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigName() {
        return configName;
    }
    
    public void setItems(List<EstimateItem> items) {
        this.items = items;
    }

    public List<EstimateItem> getItems() {
        return items;
    }

    /**
     * Sorts a fresh copy with this node as the comparator, so the list from getItems keeps its
     * insertion order.
     */
    public List<EstimateItem> getSortedItems() {
        List<EstimateItem> sortedItems = new ArrayList<EstimateItem>();
        sortedItems.addAll(items);
        Collections.sort(sortedItems, this);
        
        return sortedItems;
    }

    /**
     * Sums the charges as floats and skips lines whose charge is null; a null or empty list yields
     * zero. For example, charges 1.5, null and 2.25 give a Number of 3.75.
     */
    public Number getTotalCharges() {
        float totalChgs = 0.0f;
        if(items != null) {
            for(EstimateItem item : items)
                if(item.getCharge() != null)
                    totalChgs += item.getCharge().floatValue();
        }
        
        return new Number(totalChgs);
    }

    @Override
    public int compare(EstimateItem c1, EstimateItem c2) {
        // Items match on item id when the references are the same (including both null) or when
        // compareTo returns 0; only matching items are ordered further, and all others are ordered
        // by item id.
        if(c1.getItemId() == c2.getItemId()
           || (c1.getItemId() != null && c2.getItemId() != null && c1.getItemId().compareTo(c2.getItemId()) == 0)) {
            int val = 0;

            // The lower peak rate type sorts first, so 0 comes before 1 whatever the tiers are.
            if(c1.getPeakRateType() != c2.getPeakRateType())
                return (new Integer(c1.getPeakRateType())).compareTo(new Integer(c2.getPeakRateType()));
            
            // When both tier indexes are 0, a line with a condition expression goes before one
            // without; two with or two without stay equal.
            if(c1.getTierIndex() == 0 && c2.getTierIndex() == 0) {
                if(c1.getConditionExpression() == null && c2.getConditionExpression() == null)
                    val = 0;
                
                if(c1.getConditionExpression() != null && c2.getConditionExpression() == null)
                    val = -1;
                else if(c1.getConditionExpression() == null && c2.getConditionExpression() != null)
                    val = 1;
            }
            else if(c1.getTierIndex() > 0 && c2.getTierIndex() > 0)
                return (new Integer(c1.getTierIndex())).compareTo(new Integer(c2.getTierIndex()));
            
            // A mix of tier 0 and a positive tier also returns 0, so under the stable
            // Collections.sort those two keep their relative order.
            return val;
        }
        
        return c1.getItemId().compareTo(c2.getItemId());
    }
}
