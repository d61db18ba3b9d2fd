/*
 * Pairs each error constant with a fixed negative int returned by getCode; no lookup from a code
 * back to a constant exists.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * CBA Error Code 
 * 
 */

public enum CbaErrorCode {
    
    PHDeleteDefaultSet(-95851001), PHDeleteActiveSet(-95851002),PHSetRenameDefault(-95851003),PHSetNameDuplicated(-95851004); 
    
    private int code;
    
    private CbaErrorCode(int c) {
        code = c;
    }
    
    public int getCode() {
        return code;
    } 
    
}
