/*
 * Four item source kinds, each carrying the lowercase code returned by getCode; for example,
 * Metric yields "metric".
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Item Source Type
 * 
 */

public enum ItemSourceType {
    
    Metric("metric"), Config("config"), Property("property"), Fixed("fixed");
    
    private String code;
    
    private ItemSourceType(String c) {
        code = c;
    }
    
    public String getCode() {
        return code;
    }
}
