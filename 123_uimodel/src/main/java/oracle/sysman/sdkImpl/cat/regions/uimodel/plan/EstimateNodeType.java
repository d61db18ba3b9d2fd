package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

/**
 * Pre-defined node type
 */
public enum EstimateNodeType {
    /**
     * Default node type for new EstimateNode instances.
     */
    Entity,      
    CostCenter
}
