/*
 * Models one node of a tree of entities or cost centers, each holding up to one EstimateDetailNode
 * per EstimateType plus optional child nodes. Charge totals are computed on demand by walking the
 * tree: a node with children sums its children, and a leaf takes the total of its matching detail.
 * The estimate and compare totals go to SummaryHelper for the difference, percentage and chart
 * values, so each of those getters walks the subtree again. Equality rests on the entity GUID
 * alone. An item-usage map gives lists of EstimateItem lines per item id.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

/**
 * Represents an item in the tree view.
 */
public class EstimateNode implements Serializable {
    /**
     * 
     * Serial Version UID
     */
    private static final long serialVersionUID = 1L;
    private String entityGuid;
    private String entityName;
    private String entityType;
    private String entityTypeDisplayName;
    private Integer usageModeId;
    private String usageModeDisplayName;
    private Number consumerId;
    private String consumerDisplayName;
    /**
     * Defaults to Entity, so a node reports CostCenter only when set to it.
     */
    private EstimateNodeType nodeType = EstimateNodeType.Entity;
    /**
     * Holds at most one detail per type, Estimate or Compare; a later put for the same type
     * replaces the earlier one.
     */
    private Map<EstimateType, EstimateDetailNode> detailsMap = new HashMap<EstimateType, EstimateDetailNode>();
    private List<EstimateNode> children = new ArrayList<EstimateNode>();
    private boolean estimateCompleted;
    private boolean newEntity;
    /**
     * Starts null; getUsages handles that, while getItemUsageMap returns null until a map is set.
     */
    private Map<Number, List<EstimateItem>> itemUsageMap;
    
    public EstimateNode() {
        super();
    }
    
    public void setEntityGuid(String entityGuid) {
        this.entityGuid = entityGuid;
    }

    public String getEntityGuid() {
        return entityGuid;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityTypeDisplayName(String entityTypeDisplayName) {
        this.entityTypeDisplayName = entityTypeDisplayName;
    }

    public String getEntityTypeDisplayName() {
        return entityTypeDisplayName;
    }

    public void setUsageModeId(Integer usageModeId) {
        this.usageModeId = usageModeId;
    }

    public Integer getUsageModeId() {
        return usageModeId;
    }

    public void setUsageModeDisplayName(String usageModeDisplayName) {
        this.usageModeDisplayName = usageModeDisplayName;
    }

    public String getUsageModeDisplayName() {
        return usageModeDisplayName;
    }

    public void setConsumerId(Number consumerId) {
        this.consumerId = consumerId;
    }

    public Number getConsumerId() {
        return consumerId;
    }

    public void setConsumerDisplayName(String consumerDisplayName) {
        this.consumerDisplayName = consumerDisplayName;
    }

    public String getConsumerDisplayName() {
        return consumerDisplayName;
    }

    public void setNodeType(EstimateNodeType nodeType) {
        this.nodeType = nodeType;
    }

    public EstimateNodeType getNodeType() {
        return nodeType;
    }

    public void setDetailsMap(Map<EstimateType, EstimateDetailNode> detailsMap) {
        this.detailsMap = detailsMap;
    }

    public Map<EstimateType, EstimateDetailNode> getDetailsMap() {
        return detailsMap;
    }

    public Number getEstimateTotalCharges() {
        return getTotalCharges(EstimateType.Estimate);
    }

    public Number getCompareTotalCharges() {
        return getTotalCharges(EstimateType.Compare);
    }

    /**
     * Both totals are recomputed here, and each one walks the whole subtree.
     */
    public Float getTotalChargeDiff() {
        Number estCharges = getEstimateTotalCharges();
        Number compCharges = getCompareTotalCharges();
        
        return SummaryHelper.getChargeDiff(estCharges, compCharges);
    }

    public Float getTotalPercentDiff() {
        Number estCharges = getEstimateTotalCharges();
        Number compCharges = getCompareTotalCharges();
        
        return SummaryHelper.getPercentDiff(estCharges, compCharges);
    }

    public List<Map<String, String>> getChartData() {
        Number estCharges = getEstimateTotalCharges();
        Number compCharges = getCompareTotalCharges();
        
        return SummaryHelper.getChartData(estCharges, compCharges);
    }

    /**
     * A node with at least one child ignores its own detailsMap and sums its children, recursing
     * down to the leaves; a leaf uses its detail of that type, or 0 if it has none. For example,
     * children totalling 10.0 and 5.5 give 15.5 even if the parent holds a detail worth 99.
     */
    private Number getTotalCharges(EstimateType type) {
        float total = 0.0f;
        // A null child list and an empty one both lead to the leaf branch.
        if(children != null && children.size() > 0) {
            for(EstimateNode childEnt : children) {
                total += childEnt.getTotalCharges(type).floatValue();
            }
        }
        else if(detailsMap.get(type) != null && detailsMap.get(type).getTotalCharges() != null)
            total = detailsMap.get(type).getTotalCharges().floatValue();
                
        return new Number(total);
    }

    public void setChildren(List<EstimateNode> children) {
        this.children = children;
    }

    public List<EstimateNode> getChildren() {
        return children;
    }

    public void setEstimateCompleted(boolean estimateCompleted) {
        this.estimateCompleted = estimateCompleted;
    }

    public boolean isEstimateCompleted() {
        return estimateCompleted;
    }

    public void setNewEntity(boolean newEntity) {
        this.newEntity = newEntity;
    }

    public boolean isNewEntity() {
        return newEntity;
    }

    /**
     * Two nodes are equal when their entity GUIDs are equal or both null; names, types, details
     * and children are not compared.
     */
    public boolean equals(Object object) {
        if ( this == object ) return true;
        if ( !( object instanceof EstimateNode) ) return false;
        EstimateNode other = (EstimateNode)object;
        if (entityGuid==null? other.entityGuid!=null : !entityGuid.equals(other.entityGuid)) return false;
        
        return true;
    }

    /**
     * Uses only entityGuid so that it matches equals; a null GUID hashes to 37 (37 * 1 + 0).
     */
    public int hashCode() {
        int PRIME=37;
        int result=1;
        result=PRIME*result + ((entityGuid   == null ? 0 :    entityGuid.hashCode()));
        
        return result;
    }

    public void setItemUsageMap(Map<Number, List<EstimateItem>> itemUsageMap) {
        this.itemUsageMap = itemUsageMap;
    }

    public Map<Number, List<EstimateItem>> getItemUsageMap() {
        return itemUsageMap;
    }

    /**
     * Wraps the int id in a Number to look it up in the map. A missing map or key returns a new
     * empty list that is not stored in the map, so adding to that list leaves the map unchanged.
     */
    public List<EstimateItem> getUsages(int itemId) {
        List<EstimateItem> usages = null;
        if(itemUsageMap != null)
            usages = itemUsageMap.get(new Number(itemId));
        
        if(usages == null)
            usages = new ArrayList<EstimateItem>();
        
        return usages;
    }
}
