/*
 * Expression operators, each with a code and a display name that differ only for Ne ("<>" versus
 * "!=").
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Expression Operator
 * 
 */

public enum ExpOperator {
    
    Multiple("*", "*"),Eq("=", "="), Ne("<>", "!="), Lt("<", "<"), Gt(">", ">"), Le("<=", "<="), Ge(">=", ">="), Like("like", "like"), Between("between", "between");
    
    private String code;
    private String name;
    
    private ExpOperator(String c, String n) {
        this.code = c;
        this.name = n;
    }
    
    public String getCode() {
        return code;
    }
    
    public String getName() {
        return this.name;
    }
    
    /**
     * Matches on code only and returns null when nothing matches, e.g. "<>" yields Ne but "!="
     * yields null.
     */
    public static ExpOperator getExpOperator(String code) {
        ExpOperator[] arr = ExpOperator.values();
        for (ExpOperator o : arr) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }
}
