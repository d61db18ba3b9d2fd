package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

/**
 * Status of a chargeback entity type, as the status column holds it (1 = active, see the
 * status = 1 conditions of CbaEntityUtil's queries).
 */

public enum CbaStatus {
    
    ACTIVATE(1);
    
    private int code;
    
    private CbaStatus(int c) {
        code = c;
    }
    
    public int getCode() {
        return code;
    }
}
