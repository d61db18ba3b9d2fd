/*
 * Maps each expression variable to its placeholder token; Value ("{x}") and ValueCumulative
 * ("{X}") differ only in letter case.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Variables for Expression
 * 
 */

public enum ExpVariable {
    
    Value("{x}"), ValueCumulative("{X}"), ValueKey("{k}");
    
    private String code;
    
    private ExpVariable(String c) {
        code = c;
    }
    
    public String getCode() {
        return code;
    }
    
}
