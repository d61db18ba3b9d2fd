/*
 * Formula kinds with lowercase codes; getFormulaType maps a code to a constant and falls back to
 * Standard.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Formula type
 * 
 */

public enum FormulaType {
    
    Standard("standard"), Tiered("tiered"),Overage("overage");
    
    private String code;
    
    private FormulaType(String c) {
        code = c;
    }
    
    public String getCode() {
        return code;
    }
    
    /**
     * Matching is exact and case-sensitive: "tiered" gives Tiered, but "TIERED", null or any
     * unknown code gives Standard, since every check fails and the method returns the fallback.
     */
    public static FormulaType getFormulaType(String code) {
        if("tiered".equals(code)) {
            return FormulaType.Tiered;
        }
        else if("overage".equals(code)) {
            return FormulaType.Overage;
        }
        //standard will be default formula type.
        FormulaType[] arr = FormulaType.values();
        for (FormulaType r : arr) {
            if (r.getCode().equals(code)) {
                return r;
            }
        }
        return FormulaType.Standard;
    }
    
}
