/*
 * Models one charge template for a target type: naming and display fields, usage mode data, an
 * edit status and an ordered list of charge item sets. isModified rolls up the template's own flag
 * and each item set's flag, and isItemSetExists plus the two maximum helpers scan the item sets to
 * detect duplicate conditions and find the next order or client id. compareTo orders templates by
 * UI display name and then template name. copy builds a duplicate with a new universal item set
 * and copied item sets, passing the full option down to each ChargeItemSet copy.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChargeTemplate implements Serializable, Comparable {

    /**
     * A template starts as None; copy carries the current status over unchanged.
     */
    public enum ChargeTemplateStatus {
        None,
        Added,
        Edited,
        Removed
    }

    private oracle.jbo.domain.Number templateId;

    private String targetType;

    private String templateName;
    private String templateNlsName;


    private boolean shared;

    /**
     * Starts empty so addItemSet, getItemSetsCount and the scanning methods work on a new
     * template; setItemSets1 replaces it.
     */
    private List<ChargeItemSet> itemSets = new ArrayList<ChargeItemSet>();

    /**
     * Null until set; copy only builds a new set for the duplicate when this one is non-null.
     */
    private Set<UniversalItem> universalItemsAllowed;

    private ChargeTemplateStatus status = ChargeTemplateStatus.None;

    /**
     * Not copied by copy, so a duplicate always reads false here.
     */
    private boolean exists;

    private boolean modified;
    
    /**
     * Defaults to true and is copied across by copy.
     */
    private boolean itemSetConditionApplicable = true; 
    
    private String usageModeNlsName;
    
    private oracle.jbo.domain.Number usageModeId;
    
    /**
     * Both display name fields start as empty strings rather than null, which compareTo then
     * compares as real names.
     */
    private String entityTypeNlsName = "";

    private String templateUiDisplayName = "";
    
    private oracle.jbo.domain.Number uptimeItemId;

    private boolean templateDisabled=false;
    
    public ChargeTemplate() {
    }

    public void setTemplateId(oracle.jbo.domain.Number templateId) {
        this.templateId = templateId;
    }

    public oracle.jbo.domain.Number getTemplateId() {
        return templateId;
    }

    public void setItemSetConditionApplicable(boolean itemSetConditionApplicable) {
        this.itemSetConditionApplicable = itemSetConditionApplicable;
    }

    public boolean isItemSetConditionApplicable() {
        return itemSetConditionApplicable;
    }
    
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }

    /**
     * Replaces the list reference outright, so later calls to addItemSet append to the caller's
     * list.
     */
    public void setItemSets1(List<ChargeItemSet> itemSets) {
        this.itemSets = itemSets;
    }

    public List<ChargeItemSet> getItemSets() {
        return itemSets;
    }
    
    public void addItemSet(ChargeItemSet itemSet) {
        itemSets.add(itemSet);
    }

    public void setUniversalItemsAllowed(Set<UniversalItem> universalItemsAllowed) {
        this.universalItemsAllowed = universalItemsAllowed;
    }

    public Set<UniversalItem> getUniversalItemsAllowed() {
        return universalItemsAllowed;
    }

    public void setStatus(ChargeTemplateStatus status) {
        this.status = status;
    }

    public ChargeTemplateStatus getStatus() {
        return status;
    }

    public int getItemSetsCount(){
        return itemSets.size();
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public boolean isExists() {
        return exists;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * True when the template's own flag is set or any one item set reports a change; with no item
     * sets only the own flag counts.
     */
    public boolean isModified() {
        
        if ( modified )
            return true;
            
        for (ChargeItemSet itemSet : itemSets ){
            if ( itemSet.isModified() )
                return true;
        }
        
        return false;
    }

    /**
     * Delegates the equality test to matchesCondition, returning true at the first existing item
     * set that matches and false for an empty list.
     */
    public boolean isItemSetExists(ChargeItemSet itemSet) {
        for (ChargeItemSet existing : getItemSets()) {
            if (existing.matchesCondition(itemSet)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Starts at 0 and keeps the largest non-null order compared by long value, so an empty list,
     * all-null orders or only negative orders all return 0; orders 2, 5, 3 return 5.
     */
    public oracle.jbo.domain.Number getMaximumItemSetOrder(){
        oracle.jbo.domain.Number max= new oracle.jbo.domain.Number(0); 
        for (ChargeItemSet itemSet : getItemSets()){            
            if ( itemSet.getItemSetOrder() != null  && itemSet.getItemSetOrder().longValue() > max.longValue())
                max=itemSet.getItemSetOrder();
        }        
        return max;
    }

    /**
     * Same scan as the order maximum but compared by int value; item sets with a null client id
     * are skipped, and the result is 0 when none is larger.
     */
    public oracle.jbo.domain.Number getMaximumClientId(){
        oracle.jbo.domain.Number max= new oracle.jbo.domain.Number(0); 
        for (ChargeItemSet itemSet : getItemSets()){            
            if ( itemSet.getClientId() != null  && itemSet.getClientId().intValue() > max.intValue())
                max=itemSet.getClientId();
        }        
        return max;
    }

    public void setUsageModeNlsName(String usageModeNlsName) {
        this.usageModeNlsName = usageModeNlsName;
    }

    public String getUsageModeNlsName() {
        return usageModeNlsName;
    }

    public void setUsageModeId(oracle.jbo.domain.Number usageModeId) {
        this.usageModeId = usageModeId;
    }

    public oracle.jbo.domain.Number getUsageModeId() {
        return usageModeId;
    }

    public void setEntityTypeNlsName(String entityTypeNlsName) {
        this.entityTypeNlsName = entityTypeNlsName;
    }

    public String getEntityTypeNlsName() {
        return entityTypeNlsName;
    }

    public void setTemplateNlsName(String templateNlsName) {
        this.templateNlsName = templateNlsName;
    }

    public String getTemplateNlsName() {
        return templateNlsName;
    }

    public void setTemplateUiDisplayName(String templateUiDisplayName) {
        this.templateUiDisplayName = templateUiDisplayName;
    }

    public String getTemplateUiDisplayName() {
        return templateUiDisplayName;
    }
  
    public void setUptimeItemId(oracle.jbo.domain.Number uptimeItemId) {
        this.uptimeItemId = uptimeItemId;
    }

    public oracle.jbo.domain.Number getUptimeItemId() {
        return uptimeItemId;
    }
      
    /**
     * Orders by UI display name and breaks ties with the template name, using String order. A null
     * argument returns -1, and a null name on this template returns 1, placing it after the other,
     * before the other side's null is checked.
     */
    public int compareTo(Object template) {
        int order=-1;
        
        if(template==null)
            return order;
        
        ChargeTemplate chargeTemplate = (ChargeTemplate) template;
        
        // Null on this side is checked first, so when both display names are null the result is 1.
        if(templateUiDisplayName==null)
            return 1;
        if(chargeTemplate.getTemplateUiDisplayName()==null)
            return -1;

        order=templateUiDisplayName.compareTo(chargeTemplate.getTemplateUiDisplayName());
        
        if(order==0){
           
            // Reached only when display names are equal; the same null rule applies to template
            // names.
            if(templateName==null)
                return 1; 
            if(chargeTemplate.getTemplateName()==null)
                return -1;
            
            order=templateName.compareTo(chargeTemplate.getTemplateName());
       }
            
        return order;
    }
    
    public ChargeTemplate copy() {
        return copy(false);
    }
    /**
     * Returns only this template's own flag, without the item-set roll-up that isModified
     * performs.
     */
    public boolean isModified1() {
        return modified;
    }
    public void setTemplateDisabled(boolean templateDisabled) {
        this.templateDisabled = templateDisabled;
    }

    public boolean isTemplateDisabled() {
        return templateDisabled;
    }

    /**
     * Copies the scalar fields, status and flags except exists and modified. The duplicate gets a
     * new universal item set holding the same items, and each item set is copied with the given
     * full option so the lists are independent.
     */
    public ChargeTemplate copy(boolean full) {
        
        ChargeTemplate template = new ChargeTemplate();
        template.setTemplateId(getTemplateId());
        template.setTargetType(getTargetType());
        template.setTemplateName(getTemplateName());        
        template.setTemplateNlsName(getTemplateNlsName());
        template.setShared(isShared());
        template.setUsageModeNlsName(getUsageModeNlsName());
        template.setUsageModeId(getUsageModeId());
        template.setEntityTypeNlsName(getEntityTypeNlsName());
        template.setTemplateUiDisplayName(getTemplateUiDisplayName());
        template.setUptimeItemId(getUptimeItemId());
        template.setStatus(getStatus());
        // Reads the field directly; the value matches isTemplateDisabled.
        template.setTemplateDisabled(templateDisabled);
        template.setItemSetConditionApplicable(isItemSetConditionApplicable());
        
         if (getUniversalItemsAllowed() != null){
            Set<UniversalItem> univItems = new HashSet<UniversalItem>();
            for ( UniversalItem univItem : getUniversalItemsAllowed() )
                univItems.add(univItem);
            template.setUniversalItemsAllowed(univItems);
         }
               
        for ( ChargeItemSet itemSet : getItemSets() ){
            // clone all charge item sets
            template.addItemSet( itemSet.copy(full) ); 
        }
        
        return template;
    }
    
    
}
