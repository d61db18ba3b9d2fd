/*
 * Plugs IaaS preferences into the preference framework through AbstractUserPreferenceHandler
 * overrides. recognize accepts a map holding an SSAUserPreference under IAAS_USER_PREF_DATA.
 * validateUserPreferences checks the default root password against its confirmation and throws one
 * SSADataValidationException carrying the collected messages. handle logs any failure and rethrows
 * it as CloudException. The remaining getters tie the handler to the IAAS service family, the
 * CONNECTION context, its task flow and message keys in IAAS_RSC_BUNDLE, and report
 * IAAS_USER_PREF_DATA as the preferences key.
 */
package oracle.sysman.ssa.console.service.userpreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.CloudException;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.AbstractUserPreferenceHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAUserPreference;

public class IaasUserPreferenceHandler extends AbstractUserPreferenceHandler {

    private static Logger logger = Logger.getLogger(IaasUserPreferenceHandler.class);
    
    /**
     * Task flow document path, followed by the flow id after '#'.
     */
    private final String TASK_FLOW_REF =  "/WEB-INF/ssa/console/home/region/ssa-iaas-mypref-task-flow.xml#ssa-iaas-mypref-task-flow";
    public static final String IAAS_USER_PREF_DATA = "IAAS_USER_PREF_DATA";
    
    public static final String SERVICE_FAMILY_TYPE_IAAS = "IAAS";
    
    private final String IAAS_RSC_BUNDLE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    
    public IaasUserPreferenceHandler() {
    }

    @Override
    public void handle(Context context, Map<String, Object> map) throws CloudException {
        try {
            
            // Null or empty input is a no-op rather than an error.
            if(map == null || map.isEmpty()) {
                return;
            }
            
           SSAUserPreference usrPref = (SSAUserPreference)map.get(IAAS_USER_PREF_DATA);          
           //TODO: Add in handle logic over here.
            
        } catch (Exception exp) {
            // Anything thrown inside, such as a ClassCastException when the map holds another type
            // under the key, is logged as severe and rethrown as CloudException with the cause
            // kept.
            logger.severe("Error Saving IaaS user preferences ", exp);
            throw new CloudException("Error saving IaaS User Preference: ", exp);
        }
    }

    @Override
    public boolean recognize(Object object) {
        // True only for a non-empty Map whose IAAS_USER_PREF_DATA value is a non-null
        // SSAUserPreference; anything else, including a null or non-map argument, gives false.
        if(object != null && object instanceof Map) {
            // Unchecked cast: only the one key is read, so the map's real generic types are never
            // checked.
            Map<String, Object> map = (Map<String, Object>)object;
            if(!map.isEmpty()) {
                Object obj = map.get(IAAS_USER_PREF_DATA);
                
                if(obj != null && obj instanceof SSAUserPreference ) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public void validateUserPreferences(Context context,Map<String, Object> userPreferencesMap) throws SSADataValidationException {
        // Messages gather here so that every failed rule is reported in one exception; the
        // password check is the only rule so far.
        List<LocalizableString> locStringList = new ArrayList<LocalizableString>();
        
        if(userPreferencesMap ==null || userPreferencesMap.isEmpty()) {
            return;
        }
        
        // Nothing catches here, so a wrong value type under the key escapes as ClassCastException;
        // a missing value skips validation.
        SSAUserPreference usrPref = (SSAUserPreference) userPreferencesMap.get(IAAS_USER_PREF_DATA);
                
        if(usrPref != null) {
            if (!this.isValidPassword(usrPref.getDefaultRootPassword(), usrPref.getConfirmDefaultRootPassword())) {
                locStringList.add(LocalizableString.getLocalizableString("IAAS_PREFERENCES_SERVER_PASSWORD_MISMATCH", IAAS_RSC_BUNDLE));
            }
            
            if (locStringList.size()>0) {
                throw new SSADataValidationException(locStringList);
            }
        }
        
    }
    
    /**
     * Rules: both blank is valid; one blank and one set is invalid. Otherwise the confirmation
     * must equal the password exactly, so " abc" with " abc" passes but "abc" with " abc " fails.
     */
    private boolean isValidPassword(String pwd, String confirmPwd) {
        //if both fields are blank, we want to allow.
        //But, if one of them has value and the other is blank, we don't want to allow it.
        //And if both are not blank and equal, we allow it.
        
        boolean isValid = true;
        // trim() makes a whitespace-only password count as blank, so "  " paired with null passes.
        if(pwd == null || pwd.trim().isEmpty()) {
            if(confirmPwd != null && !confirmPwd.trim().isEmpty()) {
                isValid = false;
            }
            
        } else if(confirmPwd == null || !confirmPwd.equals(pwd)) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public Context.ContextType getContextType() {
        return Context.ContextType.CONNECTION;
    }

    @Override
    public String getAppModuleClassName() {
        return null;
    }

    @Override
    public String getTaskflowRef() {
        return TASK_FLOW_REF;
    }

    @Override
    public String getServiceFamily() {
        return SERVICE_FAMILY_TYPE_IAAS;
    }

    @Override
    public String getServiceType() {
        return null;
    }

    @Override
    public LocalizableString getDisplayName() {
        return LocalizableString.getLocalizableString("IAAS_USR_PREF_HDR", IAAS_RSC_BUNDLE);
       
    }

    @Override
    public LocalizableString getDescription() {
        return LocalizableString.getLocalizableString("IAAS_USR_PREF_DESC", IAAS_RSC_BUNDLE);
    }

    @Override
    public String getPreferencesKey() {
        return IAAS_USER_PREF_DATA;
    }

}
