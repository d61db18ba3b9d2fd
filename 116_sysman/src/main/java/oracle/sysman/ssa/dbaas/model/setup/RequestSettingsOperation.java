/*
 * Reads and writes three request policies (future reservation, archival and duration) held in the
 * cloud framework's general settings, exchanging each with callers as either "No Reservation" or a
 * "<number> <unit>" string. Both public methods set a framework context first and remove it in a
 * finally block, passing back whether it was already set, and wrap any failure in
 * SsaDbaasRequestSettingsException. A private validation path rewrites an input map in place: it
 * maps "No Reservation" to -1 with unit 0, or splits the string, turns the unit name into its
 * stored value through the SsaUom1 view object and requires the number to be 1 to 999. Error texts
 * come from a message bundle in the caller's locale.
 */
package oracle.sysman.ssa.dbaas.model.setup;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.setting.GeneralSettings;
import oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings;
import oracle.sysman.emInternalSDK.cfw.core.setting.SettingManager;
import oracle.sysman.emInternalSDK.cfw.core.setting.SettingManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM;
import oracle.sysman.ssa.dbaas.model.setup.exception.SsaDbaasRequestSettingsException;

public class RequestSettingsOperation {
    /**
     * Map keys shared by callers and both directions; the three length keys carry strings such as
     * "30 Days", while the three _uom keys are written only by validateInput.
     */
    private static final String KEY_FUTURE_RESERVATION_LENGTH     = "future_reservation_length";
    private static final String KEY_MAXIMUM_ARCHIVE_DURATION      = "maximum_archive_duration";
    private static final String KEY_DEFAULT_RETIREMENT_PERIOD     = "default_retirement_period";
    private static final String KEY_FUTURE_RESERVATION_UOM        = "future_reservation_uom";
    private static final String KEY_MAXIMUM_ARCHIVE_UOM           = "maximum_archive_uom";
    private static final String KEY_DEFAULT_RETIREMENT_UOM        = "default_retirement_uom";
    /**
     * Sentinel for an unrestricted policy, compared ignoring case in every check.
     */
    private static final String NO_RESERVATION                    = "No Reservation";
    /**
     * Attribute names on rows of the SsaUom1 view object, used by convertRequestUOM to filter and
     * to pick the returned column.
     */
    private static final String UOM_DISPLAY_NAME                  = "UomDisplayName";
    private static final String UOM_VALUE                         = "UomValue";
    /**
     * Only CONV_VALUE selects lookup by stored unit value; any other attrName, CONV_NAME included,
     * looks up by display name.
     */
    private static final String CONV_VALUE                        = "value";
    private static final String CONV_NAME                         = "name";
    /**
     * A single space separates number and unit, so "30 Days" splits into exactly two parts.
     */
    private static final String SPLIT_KEY                         = " ";

    private ResourceBundle      m_rb                              = null;

    private static Logger       s_log                             = Logger.getLogger(RequestSettingsOperation.class);

    public RequestSettingsOperation() {
        // The bundle follows the execution context's locale, so validation messages come out in
        // the requesting user's language.
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        m_rb = NLSUtil.getBundle(locale, "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg");
    }

    /**
     * Changes the policy object only in memory; nothing is persisted until saveSettings. The value
     * must be a non-null String. "No Reservation" just clears the restricted flag and leaves the
     * old value and unit as they were; "30 Days" sets value "30", unit "Days" and restricted true.
     * Without a space there is no values[1], and tokens after the second are ignored.
     */
    private void updateRequestSetting(HashMap<String, Object> inputParams, String key, RequestSettings.RequestPolicy policy) {
        String value = (String) inputParams.get(key);
        if (value.equalsIgnoreCase(NO_RESERVATION)) {
            policy.isRestricted().setValue(false);
        } else {
            String[] values = value.split(SPLIT_KEY);
            policy.getRestrictionValue().setValue(values[0]);
            policy.getRestrictionValue().setValueUOM(values[1]);
            policy.isRestricted().setValue(true);
        }
    }

    public void updateRequestSettings(HashMap<String, Object> inputParams) throws SsaDbaasRequestSettingsException {
        s_log.info("Updating the request settings");
        // Starts as true so the finally block has a value to pass even if setCfwContext throws
        // before assigning it.
        boolean isContextSetAlready = true;
        try {
            isContextSetAlready = SsaCommonUtil.setCfwContext();

            SettingManager settingManager = SettingManagerFactory.getFactoryInstance().getSettingManager(CfwContext.getContext());

            // All three policies are changed on this one settings object and saved together, so if
            // any update throws, saveSettings is never reached and none of the changes are stored.
            GeneralSettings generalSettings = settingManager.getGeneralSettings(null, null, false);
            updateRequestSetting(inputParams, KEY_FUTURE_RESERVATION_LENGTH, generalSettings.getRequestSettings().getFutureReservationPolicy());
            updateRequestSetting(inputParams, KEY_MAXIMUM_ARCHIVE_DURATION, generalSettings.getRequestSettings().getRequestArchivalPolicy());
            updateRequestSetting(inputParams, KEY_DEFAULT_RETIREMENT_PERIOD, generalSettings.getRequestSettings().getRequestDurationPolicy());

            settingManager.saveSettings(null, null, false, generalSettings, null, false);

        } catch (Exception e) {
            // Our own exception is rethrown as is; anything else is wrapped carrying only its
            // message.
            if (e instanceof SsaDbaasRequestSettingsException) {
                throw (SsaDbaasRequestSettingsException) e;
            }
            throw new SsaDbaasRequestSettingsException(e.getMessage());
        } finally {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }

    /**
     * Returns a map with all three length keys, each holding "No Reservation" or "<value> <unit>";
     * on any failure an exception is thrown instead of a partial map.
     */
    public HashMap<String, String> getRequestSettings() throws SsaDbaasRequestSettingsException {
        HashMap<String, String> requestSettingsMap = new HashMap<String, String>();
        boolean isContextSetAlready = true;
        try {

            isContextSetAlready = SsaCommonUtil.setCfwContext();

            SettingManager settingManager = SettingManagerFactory.getFactoryInstance().getSettingManager(CfwContext.getContext());

            GeneralSettings generalSettings = settingManager.getGeneralSettings(null, null, false);
            // Each policy defaults to the sentinel and is replaced only when it is restricted and
            // has a real value.
            String futureReservLength = NO_RESERVATION;
            String maximumArchDur = NO_RESERVATION;
            String defaultRetPer = NO_RESERVATION;

            RequestSettings.RequestPolicy policy = generalSettings.getRequestSettings().getFutureReservationPolicy();
            // A null restricted flag counts as unrestricted.
            boolean bRestricted = (policy.isRestricted().getValue() != null) ? (Boolean) policy.isRestricted().getValue() : false;
            if (bRestricted) {
                // A stored value of "-1" is also shown as "No Reservation", matching the -1 that
                // validateInput stores for that choice. For example restricted, value 7 and unit
                // "Days" gives "7 Days".
                if (!("-1").equalsIgnoreCase(policy.getRestrictionValue().getValue().toString())) {
                    futureReservLength = policy.getRestrictionValue().getValue().toString() + " "
                            + policy.getRestrictionValue().getValueUOM();
                }
            }

            // Same rules as the future reservation policy, applied to the archival policy.
            policy = generalSettings.getRequestSettings().getRequestArchivalPolicy();
            bRestricted = (policy.isRestricted().getValue() != null) ? (Boolean) policy.isRestricted().getValue() : false;
            if (bRestricted) {
                if (!("-1").equalsIgnoreCase(policy.getRestrictionValue().getValue().toString())) {
                    maximumArchDur = policy.getRestrictionValue().getValue().toString() + " " + policy.getRestrictionValue().getValueUOM();
                }
            }

            // Same rules again, for the duration (retirement) policy.
            policy = generalSettings.getRequestSettings().getRequestDurationPolicy();
            bRestricted = (policy.isRestricted().getValue() != null) ? (Boolean) policy.isRestricted().getValue() : false;
            if (bRestricted) {
                if (!("-1").equalsIgnoreCase(policy.getRestrictionValue().getValue().toString())) {
                    defaultRetPer = policy.getRestrictionValue().getValue().toString() + " " + policy.getRestrictionValue().getValueUOM();
                }
            }

            requestSettingsMap.put(KEY_FUTURE_RESERVATION_LENGTH, futureReservLength);
            requestSettingsMap.put(KEY_MAXIMUM_ARCHIVE_DURATION, maximumArchDur);
            requestSettingsMap.put(KEY_DEFAULT_RETIREMENT_PERIOD, defaultRetPer);
        } catch (Exception e) {
            if (e instanceof SsaDbaasRequestSettingsException) {
                throw (SsaDbaasRequestSettingsException) e;
            }
            throw new SsaDbaasRequestSettingsException(e.getMessage());
        } finally {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
        return requestSettingsMap;
    }

    /**
     * Checks that all three keys are present, then rewrites the map in place: each length becomes
     * -1 or the numeric string, and a matching _uom key gets 0 or the stored unit value.
     */
    private void validateInput(HashMap<String, Object> inputParams, SsaDbaasModelAM appModule) throws SsaDbaasRequestSettingsException {
        s_log.info("Validating the input parameters");
        // Presence of all three keys is checked before any parsing, so a missing key is reported
        // ahead of a badly formed one.
        if (null == inputParams.get(KEY_FUTURE_RESERVATION_LENGTH)) {
            throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_MISSING_FUTURE"));
        }

        if (null == inputParams.get(KEY_MAXIMUM_ARCHIVE_DURATION)) {
            throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_MISSING_MAX_ARCH"));
        }

        if (null == inputParams.get(KEY_DEFAULT_RETIREMENT_PERIOD)) {
            throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_MISSING_RET"));
        }

        // toString accepts any non-null value type, not only String.
        String futureReservationLength = inputParams.get(KEY_FUTURE_RESERVATION_LENGTH).toString();
        String maximumArchiveDuration = inputParams.get(KEY_MAXIMUM_ARCHIVE_DURATION).toString();
        String defaultRetirementPeriod = inputParams.get(KEY_DEFAULT_RETIREMENT_PERIOD).toString();

        Object futureUom = null;
        Object maximumUom = null;
        Object defaultUom = null;

        String[] futureReservationparts;
        String[] maximumArchiveparts;

        String[] defaultRetirementparts;

        // For "No Reservation" the entries become the Integer -1 and unit 0 rather than strings.
        if (NO_RESERVATION.equalsIgnoreCase(futureReservationLength)) {
            inputParams.put(KEY_FUTURE_RESERVATION_LENGTH, -1);
            inputParams.put(KEY_FUTURE_RESERVATION_UOM, 0);
        } else {
            futureReservationparts = futureReservationLength.split(SPLIT_KEY);
            // Exactly two space-separated parts are required. "5" fails, and so does "5  Weeks",
            // because the double space gives an empty middle part and three parts in all.
            if(futureReservationparts.length != 2) {
                throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_INVALID_FUTURE"));
            }
            // The unit is converted before the number is checked, so an unknown unit is reported
            // ahead of a bad number.
            futureUom = convertRequestUOM(CONV_NAME, futureReservationparts[1], appModule);
            // validateInteger returns true or throws, so when this line completes the put always
            // runs.
            if (validateInteger(futureReservationparts[0], KEY_FUTURE_RESERVATION_LENGTH)) {
                inputParams.put(KEY_FUTURE_RESERVATION_LENGTH, futureReservationparts[0]);
            }
            inputParams.put(KEY_FUTURE_RESERVATION_UOM, futureUom);
        }
        
        // Same handling as the future reservation length, with its own error message.
        if (NO_RESERVATION.equalsIgnoreCase(maximumArchiveDuration)) {
            inputParams.put(KEY_MAXIMUM_ARCHIVE_DURATION, -1);
            inputParams.put(KEY_MAXIMUM_ARCHIVE_UOM, 0);
        } else {
            maximumArchiveparts = maximumArchiveDuration.split(SPLIT_KEY);
            if(maximumArchiveparts.length != 2) {
                throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_INVALID_MAX_ARCH"));
            }
            maximumUom = convertRequestUOM(CONV_NAME, maximumArchiveparts[1], appModule);
            if (validateInteger(maximumArchiveparts[0], KEY_MAXIMUM_ARCHIVE_DURATION)) {
                inputParams.put(KEY_MAXIMUM_ARCHIVE_DURATION, maximumArchiveparts[0]);
            }
            inputParams.put(KEY_MAXIMUM_ARCHIVE_UOM, maximumUom);
        }
        
        // Same handling for the default retirement period.
        if (NO_RESERVATION.equalsIgnoreCase(defaultRetirementPeriod)) {
            inputParams.put(KEY_DEFAULT_RETIREMENT_PERIOD, -1);
            inputParams.put(KEY_DEFAULT_RETIREMENT_UOM, 0);
        } else {
            defaultRetirementparts = defaultRetirementPeriod.split(SPLIT_KEY);
            if(defaultRetirementparts.length != 2) {
                throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTING_INVALID_RET"));
            }
            defaultUom = convertRequestUOM(CONV_NAME, defaultRetirementparts[1], appModule);
            if (validateInteger(defaultRetirementparts[0], KEY_DEFAULT_RETIREMENT_PERIOD)) {
                inputParams.put(KEY_DEFAULT_RETIREMENT_PERIOD, defaultRetirementparts[0]);
            }
            inputParams.put(KEY_DEFAULT_RETIREMENT_UOM, defaultUom);
        }
    }

    /**
     * Converts User request time to UOM so that user request time can be saved in database Used by DefaultRetiremnet Period,Maximum archive duration and future reservation length
     * 
     * @param attrName CONV_VALUE to look up by UOM value, otherwise lookup is by display name
     * @param attrValue the value to look up
     * @param am application module providing the UOM view object
     * @return the matching UOM display name or UOM value
     * @throws SsaDbaasRequestSettingsException if no matching UOM is found
     */
    private Object convertRequestUOM(String attrName, Object attrValue, SsaDbaasModelAM am) throws SsaDbaasRequestSettingsException {
        // Defaults to returning the display name; the by-name branch switches this to the stored
        // value.
        String returnAttr = UOM_DISPLAY_NAME;

        ViewObject viewUom = am.findViewObject("SsaUom1");
        // The query is run again on every call, so each conversion filters freshly fetched unit
        // rows.
        viewUom.executeQuery();
        Row[] rows = null;
        if (attrName.equalsIgnoreCase(CONV_VALUE)) {
            // A non-numeric attrValue throws NumberFormatException here, which this method does
            // not wrap.
            rows = viewUom.getFilteredRows(UOM_VALUE, Integer.parseInt(attrValue.toString()));
        } else {
            rows = viewUom.getFilteredRows(UOM_DISPLAY_NAME, attrValue.toString());
            returnAttr = UOM_VALUE;
        }

        if (null != rows && rows.length > 0) {
            // When several rows match, the first is used.
            return rows[0].getAttribute(returnAttr);
        } else {
            throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_REQ_SETTINGS_INVALID_UOM"));
        }
    }

    /**
     * Checks that the string is an integer between 1 and 999
     * 
     * @param object
     * @throws SsaDbaasRequestSettingsException
     */
    private boolean validateInteger(String object, String paramName) throws SsaDbaasRequestSettingsException {
        try {
            // The number is accepted only in 1 to 999: "999" passes, while "0", "1000" and "abc"
            // all fail.
            int value = Integer.parseInt(object);
            // restrict value of quotas to 999 max
            if (value <= 0 || value >= 1000) {
                throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_QUOTAS_POSTIVEINT_EXPECTED") + " for parameter " + paramName);
            }
        } catch (Exception exception) {
            throw new SsaDbaasRequestSettingsException(m_rb.getString("DBAAS_QUOTAS_POSTIVEINT_EXPECTED") + " for parameter " + paramName);
        }
        // Never returns false; an invalid value always throws.
        return true;
    }
}
