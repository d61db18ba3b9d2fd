/*
 * Names the two access group kinds, each paired with a short code; fromName maps a code back to
 * its constant by exact, case-sensitive match.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

public enum EMAccessGroupType {
    
    STORAGE_ARRAY("sa"),
    NETWORK_FILE_SERVER("nfs");
    
    private String name;
    
    EMAccessGroupType(String name){
        this.name = name;
    }
    
    public String getName(){
        return name;
    }
    
    public static EMAccessGroupType fromName(String name){
        for(EMAccessGroupType accessGrpType : EMAccessGroupType.values()){
            if(accessGrpType.getName().equals(name)){
                return accessGrpType;
            }
        }
        // An unmatched code, including null, returns null.
        return null;
    }

}
