/*
 * Four aggregation kinds, each carrying a lowercase code from getCode, e.g. Avg gives "avg"; no
 * lookup by code exists.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Aggregation Type
 * 
 */

public enum AggregationType {
    
    Sum("sum"), Avg("avg"), Min("min"), Max("max");
    
    private String code;
    
    private AggregationType(String c) {
        this.code = c;
    }
    
    public String getCode() {
        return this.code;
    }
    
}
