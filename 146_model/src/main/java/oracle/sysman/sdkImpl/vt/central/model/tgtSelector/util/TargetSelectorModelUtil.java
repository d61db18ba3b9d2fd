/*
 * Maps a target-type string to its localized display name. The constructor loads a resource bundle
 * for one locale, and getTargetTypeNLSString looks up the bundle key that matches the type. Any
 * unmatched type gives an empty string.
 */
package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class TargetSelectorModelUtil {
    private static final String RSC_BUNDLE_FILE = "oracle.sysman.emInternalSDK.vt.central.model.VtCentralPublicModelMsg";
    private java.util.ResourceBundle bundle;
    
    /**
     * These are bundle keys, the upper-case forms of the type strings tested in
     * getTargetTypeNLSString.
     */
    private static final String ORACLE_VM_GUEST = "ORACLE_VM_GUEST";
    private static final String ORACLE_VM_SERVER = "ORACLE_VM_SERVER";
    private static final String ORACLE_VM_SERVER_POOL = "ORACLE_VM_SERVER_POOL";
    private static final String ORACLE_VM_ZONE = "ORACLE_VM_ZONE";
    private static final String ORACLE_VM_MANAGER = "ORACLE_VM_MANAGER";
    private static final String ORACLE_EXALOGIC_ZONE = "ORACLE_EXALOGIC_ZONE";
    
    public TargetSelectorModelUtil(Locale locale) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle is found for
        // this base name.
        this.bundle = java.util.ResourceBundle.getBundle("oracle.sysman.emInternalSDK.vt.central.model.VtCentralPublicModelMsg", locale);
    }
    
    /**
     *  Returns the localized text for the key, or an empty string if no bundle is loaded.
     **/
    private String getText(String key){
        String text = "";
        if (bundle != null) {
            // getString throws MissingResourceException if the key is absent, rather than
            // returning the empty default.
            text = bundle.getString(key);
        }
        return text;
    }
    
    public String getTargetTypeNLSString(String targetType){
        String result =  "";
        // The match is exact and case-sensitive, so "ORACLE_VM_GUEST" returns "". A null
        // targetType throws NullPointerException here.
        if (targetType.equals("oracle_vm_guest")){
            result =  getText(ORACLE_VM_GUEST);
        }
        else if (targetType.equals("oracle_vm_server")){
            result = getText(ORACLE_VM_SERVER);
        } 
        else if (targetType.equals("oracle_vm_server_pool")){
            result = getText(ORACLE_VM_SERVER_POOL);
        } 
        else if (targetType.equals("oracle_vm_zone")){
            result = getText(ORACLE_VM_ZONE);
        } 
        else if (targetType.equals("oracle_vm_manager")){
            result =  getText(ORACLE_VM_MANAGER);
        } 
        else if (targetType.equals("oracle_exalogic_zone")){
            result =  getText(ORACLE_EXALOGIC_ZONE);
        }     
        return result;
    }
}
