/*
 * Plugs IaaS user preferences into the AbstractUserPreferenceHandler framework. recognize accepts
 * a map holding an SSAUserPreference under IAAS_USER_PREF_DATA. validateUserPreferences checks
 * that the default root password and its confirmation agree. handle saves the preference through
 * SSAHomeDataStore using the context's connection. The remaining overrides describe the handler: a
 * connection-based context, its task flow, the IAAS service family and localized texts from the
 * console resource bundle.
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
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAUserPreference;

public class IaasUserPreferenceHandler extends AbstractUserPreferenceHandler {

    private static Logger logger = Logger.getLogger(IaasUserPreferenceHandler.class);
    /**
     * Task flow that getTaskflowRef hands to the framework for this handler's preference page.
     */
    private final String TASK_FLOW_REF =
        "/WEB-INF/ssa/console/home/region/ssa-iaas-mypref-task-flow.xml#ssa-iaas-mypref-task-flow";
    /**
     * Map key shared by recognize, validateUserPreferences, handle and getPreferencesKey. Changing
     * it changes which maps this handler accepts.
     */
    public static final String IAAS_USER_PREF_DATA = "IAAS_USER_PREF_DATA";
    public static final String SERVICE_FAMILY_TYPE_IAAS = "IAAS";
    /**
     * Bundle used for the display name, the description and the password mismatch message.
     */
    private final String IAAS_RSC_BUNDLE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

    public IaasUserPreferenceHandler() {
    }

    @Override
    public void handle(Context context, Map<String, Object> map) throws CloudException {
        try {

            // A null or empty map, or one without a preference under the key, is accepted silently
            // and nothing is saved.
            if (map != null && !map.isEmpty()) {

                SSAUserPreference usrPref = (SSAUserPreference)map.get(IAAS_USER_PREF_DATA);

                if (usrPref != null) {

                    // Relies on the context supplying a JDBC connection, which matches the
                    // CONNECTION context type declared below.
                    SSAHomeDataStore.saveIaasUserPreferences(context.getConnection(), usrPref);
                }
            }

        } catch (Exception exp) {
            // Any failure, including a ClassCastException when the key maps to some other type, is
            // logged and rethrown as a CloudException.
            logger.severe("Error Saving IaaS user preferences ", exp);
            throw new CloudException("Error saving IaaS User Preference: ", exp);
        }
    }

    @Override
    public boolean recognize(Object object) {

        if (object != null && object instanceof Map) {

            Map<String, Object> map = (Map)object;

            if (!map.isEmpty()) {

                Object obj = map.get(IAAS_USER_PREF_DATA);

                // Checking the value's type here, and not just the key's presence, keeps maps that
                // reuse the key with another type from being claimed.
                if (obj != null && obj instanceof SSAUserPreference) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void validateUserPreferences(Context context,
                                        Map<String, Object> userPreferencesMap) throws SSADataValidationException {
        // Messages are collected and thrown together in one exception. Only the password check
        // currently adds to the list.
        List<LocalizableString> locStringList = new ArrayList<LocalizableString>();
        if (userPreferencesMap != null && !userPreferencesMap.isEmpty()) {

            SSAUserPreference usrPref = (SSAUserPreference)userPreferencesMap.get(IAAS_USER_PREF_DATA);

            if (usrPref != null) {

                // The plain root password and its confirmation are compared, and a mismatch is
                // reported under a localized key.
                if (!this.isValidPassword(usrPref.getDefaultRootPassword(),
                                          usrPref.getConfirmDefaultRootPassword())) {

                    locStringList.add(LocalizableString.getLocalizableString("IAAS_PREFERENCES_SERVER_PASSWORD_MISMATCH",
                                                                             IAAS_RSC_BUNDLE));
                }


            }

            //Add the messages to the exception message instance
            if (locStringList.size() > 0) {
                // Thrown only when at least one check failed. A null or empty map, or a missing
                // preference, passes validation.
                throw new SSADataValidationException(locStringList);
            }

        }
    }


    /** Checks that the password and its confirmation match; both may be left empty.
    * */

    private boolean isValidPassword(final String pwd,
                                    final String confirmPwd) {
        // A password that is null or blank after trimming counts as unset. For example,
        // ("abc","abc") is valid, ("abc",null) is invalid, and ("abc","abc ") is invalid because
        // the confirmation is compared untrimmed. ("", "x") is invalid, while (null, "  ") is
        // valid.
        boolean isValid = true;
        if (pwd != null && !pwd.trim().isEmpty()) {
            if (confirmPwd != null) {
                if (!confirmPwd.equals(pwd)) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }

        } else if (pwd == null || pwd.trim().isEmpty()) {
            if (confirmPwd != null && !confirmPwd.trim().isEmpty()) {
                isValid = false;
            }
        }
        return isValid;
    }


    @Override
    public Context.ContextType getContextType() {
        // CONNECTION signals that handle needs context.getConnection to be available.
        return Context.ContextType.CONNECTION;
    }

    @Override
    public String getAppModuleClassName() {
        // No application module backs this handler, and getServiceType below also returns null, so
        // the handler is identified by family alone.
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
