/*
 * Two item data kinds, each with a lowercase code from getCode: String gives "string", Number
 * gives "number".
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Data Type for Item
 * 
 */

public enum ItemDataType {
    
    String("string"), Number("number");
    
    private String code;
    
    private ItemDataType(String c) {
        code = c;
    }
    
    public String getCode() {
        return code;
    }
    
}
