/*
 * Status of a usage record, where each constant carries a fixed int code; find maps a code back to
 * its constant.
 */
package oracle.sysman.ssa.taas.model.quota.pojo;

/**
 * The status of usage record.
 */
public enum UsageStatus {
    Using(0), Released(1),Removed(99);

    private final int value;

    private UsageStatus(int v){
        this.value=v;
    }

    public int getValue(){
        return value;
    }

    /**
     * Scans the constants in order. An unknown code such as 2 throws a checked Exception instead
     * of returning null.
     */
    public static UsageStatus find(int iValue) throws Exception{
        for(int i=0;i<UsageStatus.values().length;i++){
            if(iValue==UsageStatus.values()[i].getValue()){
                return UsageStatus.values()[i];
            }
        }
        throw new Exception("UsageStatus value "+iValue+" Not Found.");
    }
}
