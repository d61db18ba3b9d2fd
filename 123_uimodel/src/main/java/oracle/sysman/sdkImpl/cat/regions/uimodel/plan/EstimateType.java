package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

/**
 * Represents Estimate types
 */
public enum EstimateType {
    /**
     * Selects which detail in a node's details map feeds each total.
     */
    Estimate, 
    Compare
}
