/*
 * Validates REST requests that configure Data Guard fast-start failover (FSFO) and its observers,
 * then copies the accepted values into job procedure configuration data. The two validate methods
 * run first. They throw on the first bad value, using message text from the shared resource
 * bundle. They connect to the primary database to compare its version against thresholds and read
 * existing observers and read-only Oracle home settings from the repository. They also resolve
 * credential names into credential references, which they store back on the parameter objects. The
 * two init methods then read those same objects and fill named scalar variables, parallel list
 * variables and target lists in a ConfigData, so validation must run on an object before it is
 * passed to initialisation. setPropertyOnTarget and the two private helpers serve the observer
 * paths.
 */
package oracle.sysman.ha.restfulapi.dg;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emInternalSDK.db.TargetUtils;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.rec.RecUtils;

/**
 * Holds only static methods and constants, with no per-instance state; every method works purely
 * on its arguments, the repository connection and the databases it reaches.
 */
public class DataGuardUtil
{
    /**
     * Instance of Logging class used for emitting log messages.
     */
    private static final Logger s_log = Logger.getLogger(DataGuardUtil.class);

    private static final String             SWITCHOVER_SUPPORTED_CRED_TYPES[]        = { "DBCreds",
            "DBKerberosCreds",
            "DBKerberosKeytabCreds" };

    /**
     * Values accepted for the action field of an FSFO request. validateConfigureFSFOParameters
     * compares them with equalsIgnoreCase, so 'ENABLE' is accepted as well as 'enable'.
     */
    public static final String ACTION_FSFO_ENABLE                        = "enable";
    public static final String ACTION_FSFO_CHANGE_MODE                   = "change_mode";
    public static final String ACTION_FSFO_EDIT                          = "edit";
    public static final String ACTION_FSFO_DISABLE                       = "disable";

    /**
     * Values accepted for the action field of an observer request. Validation matches them through
     * StandbyUtil.stringEqualsAny, while initObserversConfigData picks its branch with a String
     * switch, which compares with equals, so only these exact spellings reach a case there.
     */
    public static final String ACTION_OBSERVER_START                     = "start";
    public static final String ACTION_OBSERVER_DELETE_ALTERNATE_OBSERVER = "delete_alternate_observer";
    public static final String ACTION_OBSERVER_SHOW                      = "show";
    public static final String ACTION_OBSERVER_STOP                      = "stop";
    public static final String ACTION_OBSERVER_STOP_ALL                  = "stopall";
    public static final String ACTION_OBSERVER_SET_MASTER                = "setMaster";
    public static final String ACTION_OBSERVER_EDIT_CALLOUT              = "editCallout";
    public static final String ACTION_OBSERVER_REMOVE_CALLOUT            = "removeCallout";

    /**
     * Throws when location lies inside a read-only Oracle home (ROOH) used by the given database
     * target, but only when the repository configuration says ROOH issues count as errors. It
     * returns normally when issues are not errors or the home is writable. It is used for the fast
     * recovery area paths of the primary and the standbys when flashback is being enabled; rb
     * supplies the text for both failure messages.
     */
    public static void checkROOHCompliance(Connection repConn, String databaseName, String databaseType,
            String location, ResourceBundle rb) throws Exception
    {
        // The configuration is looked up in the repository by target name and type. A null result
        // is treated as a hard failure, not as 'not read-only'.
        ROOHConfig roohConfig = TargetUtils.getROOHConfigFromReposForDB(repConn, databaseName, databaseType);
        if (roohConfig == null) {
            s_log.severe(
                    "Error occurred while fetching read-only Oracle home details for Oracle home associated with the database target "
                            + databaseName + ":" + databaseType,
                    new Object[0]);
            throw new Exception(MessageFormat.format(rb.getString("FETCH_ROOH_POJO_FOR_DB_ERROR"),
                    new String[] { databaseName, databaseType }));
        }

        /*
         * Read-only Oracle home (ROOH) compliance is validated only if ROOH issues are to be treated as errors.
         */
        if (roohConfig != null && roohConfig.isROOHIssueAnError()) {
            // Starts as compliant so that a writable home passes without calling the location
            // check.
            boolean roohCompliance = true;

            if (roohConfig.isROOH()) {
                roohCompliance = ConfigUtil.validateROOHCompliance(roohConfig, location);
            }

            if (!roohCompliance) {
                s_log.severe("Location " + location + "specified for database " + databaseName + ":" + databaseType
                        + " is inside a read-only Oracle home.");
                // The message receives location, target name and target type as its format
                // arguments.
                throw new Exception(MessageFormat.format(rb.getString("ROOH_FRA_ERROR"),
                        new String[] { location, databaseName, databaseType }));
            }
        }
    }

    /**
     * Checks an FSFO configure request and throws on the first problem; it returns normally only
     * when every check for the action passes. As a side effect, resolved GI host, observer host
     * and callout host credential references are written onto the parameter objects for
     * initFSFOConfigData to read. Order: action, primary target, version probes, already-enabled
     * check, stopAllObservers and observeOnly, then an early return for change_mode. Enable, edit
     * and disable continue with standbys, flashback and FRA, observers, alternate observer,
     * failover tuning values and callouts.
     */
    public static void validateConfigureFSFOParameters(ConfigureFSFOParameters configFSFOParams, String emUser,
            Connection repConn) throws Exception
    {
        // The bundle supplies every user-facing message thrown below; the log messages are fixed
        // English text.
        ResourceBundle rb = HaDGCommonUtil.getResourceBundle();

        // Check if correct value is provided for 'action'

        String action = configFSFOParams.getAction();

        // The action is checked before any database work, so a bad action costs no connection.
        if (RecUtils.isNullOrEmpty(action) || (!action.equalsIgnoreCase(ACTION_FSFO_EDIT)
                && !action.equalsIgnoreCase(ACTION_FSFO_ENABLE) && !action.equalsIgnoreCase(ACTION_FSFO_DISABLE)
                && !action.equalsIgnoreCase(ACTION_FSFO_CHANGE_MODE))) {
            s_log.severe("Invalid value for action parameter");
            throw new Exception(MessageFormat.format(rb.getString("INVALID_ACTION_VALUE"),
                    new String[] { "edit | enable | disable" }));
        }

        // ---------- Request Validation ---------
        // -------- Primary Targets Related ------
        CommonParameters prim = configFSFOParams.getPrimary();

        // The last argument passes whether the action is disable; standbys below use the
        // three-argument form without that flag.
        HaDGCommonUtil.validateCommonParameters(prim, emUser, repConn, action.equalsIgnoreCase(ACTION_FSFO_DISABLE));

        String primName = prim.getDbTargetName();
        String primType = prim.getDbTargetType();
        String primGIHostCredName = prim.getDbGIHostCredName();

        // Each probe builds its own DBTarget and opens and closes a separate connection to the
        // primary, so these five lines make five connections per request. Example: a 19c primary
        // yields true for 11.0.0, 12.2.0 and 19.0.0 and false for 20.0.0 and 21.0.0.
        boolean isDBVerEquOrHigher11 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "11.0.0");
        boolean isDBVerEquOrHigher122 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "12.2.0");
        boolean isDBVerEquOrHigher19 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "19.0.0");
        boolean isDBVerEquOrHigher20 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "20.0.0");
        boolean isDBVerEquOrHigher21 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "21.0.0");

        // Enable is refused when FSFO is already on for the primary. Edit, disable and change_mode
        // do not look at the current state here.
        if (action.equalsIgnoreCase(ACTION_FSFO_ENABLE)
                && StandbyUtil.isFSFOEnabled(primName, primType, prim.getDbCredRef(), repConn)) {
            s_log.severe("Fast-Start Failover is already enabled.");
            throw new Exception(MessageFormat.format(rb.getString("FSFO_ALREADY_ENABLED"),
                    new String[] { (primName + ":" + primType) }));
        }

        /*
         * Validate the 'stopAllObservers' parameter for disable action
         */

        String stopAllObs = configFSFOParams.getStopAllObservers();

        // stopAllObservers applies only to disable. Any non-empty value with enable, edit or
        // change_mode fails.
        if (!action.equalsIgnoreCase(ACTION_FSFO_DISABLE) && !RecUtils.isNullOrEmpty(stopAllObs)) {
            String msgStopAllObs = rb.getString("STOP_ALL_OBS_NOT_APPLICABLE");

            s_log.severe(msgStopAllObs);
            throw new Exception(msgStopAllObs);
        }

        // For disable, a supplied value must be Yes or No. An empty value passes, and
        // initFSFOConfigData then leaves STOP_ALL_OBSERVERS unset.
        if (action.equalsIgnoreCase(ACTION_FSFO_DISABLE) && !RecUtils.isNullOrEmpty(stopAllObs)
                && !StandbyUtil.stringEqualsAny(stopAllObs, new String[] { "Yes", "No" })) {
            s_log.severe(
                    "Invalid value for field 'stopAllObservers'. Correct values are 'Yes' or 'No', default is 'Yes'");
            throw new Exception(MessageFormat.format(rb.getString("INCORRECT_INPUT_2"),
                    new String[] { "stopAllObservers", "Yes", "No" }));
        }

        /*
         * Validate the 'observe only' parameter
         */

        String obsOnlyFlag = configFSFOParams.getObserveOnly();

        // observeOnly, when given, must be yes or no in any letter case and needs a 19.0.0 or
        // newer primary; the value is checked before the version.
        if (!RecUtils.isNullOrEmpty(obsOnlyFlag)) {
            if (!obsOnlyFlag.equalsIgnoreCase("yes") && !obsOnlyFlag.equalsIgnoreCase("no")) {
                String msgObsOnly = MessageFormat.format(rb.getString("INVALID_OBSERVE_ONLY_FLAG"),
                        new String[] { obsOnlyFlag });

                s_log.severe(msgObsOnly);
                throw new Exception(msgObsOnly);
            }

            if (!isDBVerEquOrHigher19) {
                String msgObsOnly = rb.getString("OBSERVE_ONLY_NOT_SUPPORTED");

                s_log.severe(msgObsOnly);
                throw new Exception(msgObsOnly);
            }
        }

        // change_mode needs 19.0.0 or later whether or not observeOnly was supplied, and reuses
        // the same message.
        if (action.equalsIgnoreCase(ACTION_FSFO_CHANGE_MODE) && !isDBVerEquOrHigher19) {
            String msgObsOnly = rb.getString("OBSERVE_ONLY_NOT_SUPPORTED");
            s_log.severe(msgObsOnly);
            throw new Exception(msgObsOnly);
        }

        // Kerberose credentials related check
        RecUtils.checkForKerberos(prim.getDbCredRef(), primName, primType);

        // A GI host credential name, if given, is resolved for the current EM user and stored on
        // prim; initFSFOConfigData attaches it as srcGIHostCreds.
        if (!RecUtils.isNullOrEmpty(primGIHostCredName)) {
            prim.setDbGIHostCredRef(HaDGCommonUtil.validateCredRef(primGIHostCredName, emUser));
        }

        // change_mode validation ends here: standbys, flashback, observers and failover tuning are
        // not checked, and initFSFOConfigData likewise returns right after the primary target and
        // alternate observer.
        if (action.equalsIgnoreCase(ACTION_FSFO_CHANGE_MODE)) {
            return;
        }

        String enableFlashbackDB = configFSFOParams.getEnableFlashbackDatabase();
        String primFRA = prim.getDbFastRecoveryArea();

        /*
         * Validate all the Standby Targets
         */

        List<CommonParameters> stdbyTgtList = configFSFOParams.getCandidateFSFOTargets();
        // Records whether any standby supplied an FRA, so the disable check below rejects FRA
        // settings on standbys as well as on the primary.
        boolean stdbyFRApresent = false;

        // At this point the action is enable, edit or disable. Disable goes on with or without
        // candidates; enable or edit without candidates falls to the else branch at the end and
        // fails.
        if ((stdbyTgtList != null && !stdbyTgtList.isEmpty()) || action.equalsIgnoreCase(ACTION_FSFO_CHANGE_MODE)
                || action.equalsIgnoreCase(ACTION_FSFO_DISABLE)) {
            // Validate the max number of standby targets
            if (stdbyTgtList != null) {

                // At most three candidate standbys are allowed. Four candidates fail, with '4' and
                // '3' as the message arguments.
                if (stdbyTgtList.size() > 3) {
                    String msg = MessageFormat.format(rb.getString("MAX_TARGETS_REACHED"),
                            new String[] { Integer.toString(stdbyTgtList.size()),
                                    Integer.toString(3) });
                    s_log.severe(msg);
                    throw new Exception(msg);
                }

                // Each standby is validated like the primary and checked for Kerberos credentials.
                // Its optional GI host credential is then resolved and stored on it, and
                // initFSFOConfigData attaches it as destGIHostCreds.
                for (CommonParameters stdby : stdbyTgtList) {

                    /*
                     * Validate database name and password
                     */
                    HaDGCommonUtil.validateCommonParameters(stdby, emUser, repConn);

                    /*
                     * Validate host name and password
                     */

                    String stdbyGIHostCredName = stdby.getDbGIHostCredName();

                    // Kerberose credentials related check
                    RecUtils.checkForKerberos(stdby.getDbCredRef(), stdby.getDbTargetName(), stdby.getDbTargetType());

                    if (!RecUtils.isNullOrEmpty(stdbyGIHostCredName)) {
                        stdby.setDbGIHostCredRef(HaDGCommonUtil.validateCredRef(stdbyGIHostCredName, emUser));
                    }

                    // Validate the standby FRA, if provided
                    String stdbyFRA = stdby.getDbFastRecoveryArea();
                    if (!RecUtils.isNullOrEmpty(stdbyFRA)) {
                        stdbyFRApresent = true;
                        // A standby FRA is checked against read-only homes only when flashback is
                        // being turned on and the action is not disable. With
                        // enableFlashbackDatabase absent or 'no', the path is accepted without
                        // that check.
                        if (!RecUtils.isNullOrEmpty(enableFlashbackDB) && enableFlashbackDB.equalsIgnoreCase("yes")
                                && !action.equalsIgnoreCase(ACTION_FSFO_DISABLE)) {
                            checkROOHCompliance(repConn, stdby.getDbTargetName(), stdby.getDbTargetType(), stdbyFRA, rb);
                        }
                    }
                }
            }

            /*
             ** Flashback and FRA settings are not valid for the disable action.
             */

            if (!(RecUtils.isNullOrEmpty(enableFlashbackDB) && RecUtils.isNullOrEmpty(primFRA) && !stdbyFRApresent)
                    && action.equalsIgnoreCase(ACTION_FSFO_DISABLE)) {
                // Reached for disable when any of enableFlashbackDatabase, the primary FRA or a
                // standby FRA was supplied: the negated conjunction becomes true as soon as one of
                // the three is present.
                s_log.severe(
                        "Flashback logging and setting FRA for databases is valid only for enable|edit FSFO configuration");
                throw new Exception(rb.getString("ENABLE_FB_NOT_SUPPORTED_DISABLE_FSFO"));
            } else if (!RecUtils.isNullOrEmpty(enableFlashbackDB) && !enableFlashbackDB.equalsIgnoreCase("yes")
                    && !enableFlashbackDB.equalsIgnoreCase("no")) {
                // Outside disable, enableFlashbackDatabase must be yes or no in any case. For
                // disable this test is never reached with a value, because the branch above
                // already rejected any value.
                s_log.severe("Invalid value for enableFlashbackDatabase parameter");
                throw new Exception(
                        MessageFormat.format(rb.getString("INVALID_VALUE"), new String[] { "enableFlashbackDatabase" }));
            }

            if (!RecUtils.isNullOrEmpty(enableFlashbackDB) && enableFlashbackDB.equalsIgnoreCase("yes")
                    && !RecUtils.isNullOrEmpty(primFRA)) {
                // The primary FRA is checked against read-only homes under the same condition as
                // standby FRAs. It runs after the value check, so an invalid flag such as 'maybe'
                // never reaches it.
                checkROOHCompliance(repConn, prim.getDbTargetName(), prim.getDbTargetType(), primFRA, rb);
            }

            /*
             * Multiple observers need 12.2.0 or higher. At most 4 observers can be started for 20.0.0 and higher,
             * 3 otherwise.
             */

            List<ObserverParameters> obsList = configFSFOParams.getObservers();

            // More than one observer needs 12.2.0 or newer; zero or one observer is allowed on any
            // version.
            if (obsList != null && obsList.size() > 1 && !isDBVerEquOrHigher122) {
                String msg = rb.getString("MULTIPLE_OBSERVERS_NOT_SUPPORTED");
                s_log.severe(msg);
                throw new Exception(msg);
            }

            if (obsList != null) {
                String msg = "";
                // Existing observers are read from the primary so the limits count those already
                // running plus the requested ones.
                List<String> curObs = StandbyUtil.getExistingObservers(primName, primType, prim.getDbCredRef(), rb);

                // Example: on a 20.0.0 primary, 3 running plus 2 requested gives 5, which is more
                // than 4, so it fails. Below 20.0.0 the limit is 3, so 2 running plus 1 requested
                // passes and 2 plus 2 fails.
                if (isDBVerEquOrHigher20
                        && (obsList.size() + curObs.size()) > 4) {
                    msg = MessageFormat.format(rb.getString("MAX_OBSERVERS_REACHED"),
                            new String[] { Integer.toString(obsList.size() + curObs.size()),
                                    Integer.toString(4) });
                    s_log.severe(msg);
                    throw new Exception(msg);
                }

                if (!isDBVerEquOrHigher20
                        && (obsList.size() + curObs.size()) > 3) {
                    msg = MessageFormat.format(rb.getString("MAX_OBSERVERS_REACHED"),
                            new String[] { Integer.toString(obsList.size() + curObs.size()),
                                    Integer.toString(3) });
                    s_log.severe(msg);
                    throw new Exception(msg);
                }
            }

            /*
             * Validate all the observers
             */

            if (obsList != null) {
                // An observer with a host name needs an Oracle home. Its host credential is then
                // resolved with the HostCredsNormal type and stored for initFSFOConfigData. An
                // observer without a host name skips both checks.
                for (ObserverParameters obs : obsList) {

                    // Validate the provided Observer Oracle Home & Host Credentials
                    // If the Observer is to be run from a system where Enterprise Manager is also
                    // installed
                    if (!RecUtils.isNullOrEmpty(obs.getHostName()) && RecUtils.isNullOrEmpty(obs.getOracleHome())) {
                        s_log.severe("Observer Oracle Home is required");
                        throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                                new String[] { "observer:oracleHome" }));
                    }

                    // If the Observer host name is provided then Observer Host Credentials must
                    // also be provided
                    if (!RecUtils.isNullOrEmpty(obs.getHostName())) {
                        obs.setHostCredRef(HaDGCommonUtil.validateHostCred(obs.getHostName(), "host",
                                obs.getHostCredName(), emUser, "HostCredsNormal"));
                    }
                }
            }

            /*
             * Validate that alternate observer is supported only for < 12.2.0
             */
            ObserverParameters altObs = configFSFOParams.getAlternateObserver();

            // A host or Oracle home on the alternate observer is refused for 12.2.0 and newer
            // unless the EMCTL property read through StandbyUtil allows it. Below 12.2.0 this
            // particular check does not apply.
            if (altObs != null) {
                // Validate the provided Alternate Observer Oracle Home & Host Credentials
                // If the Observer is to be run from a system where Enterprise Manager is also
                // installed
                // if the database version is 12.2.0 or higher the alternate observer host and
                // oracle home should be empty. Otherwise quit and throw
                if ((!RecUtils.isNullOrEmpty(altObs.getHostName())
                        || !RecUtils.isNullOrEmpty(altObs.getOracleHome())) && isDBVerEquOrHigher122) {
                    if (!StandbyUtil.getEMCTLEnableAltObsProp()) {
                        s_log.severe("Alternate Observer Oracle Home is not supported for database version 12.2 and above.");
                        throw new Exception(rb.getString("ALT_OBS_NOT_SUPPORTED"));
                    }
                }

                // Validate the provided Alternate Observer Oracle Home & Host Credentials
                // If the Observer is to be run from a system where Enterprise Manager is also
                // installed
                if (!RecUtils.isNullOrEmpty(altObs.getHostName()) && RecUtils.isNullOrEmpty(altObs.getOracleHome())) {
                    s_log.severe("Alternate Observer Oracle Home is required");
                    throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                            new String[] { "alternateObserver:oracleHome" }));
                }

                // If the Alternate Observer host name is provided then Alternate Observer Host
                // Credentials must also be provided
                if (!RecUtils.isNullOrEmpty(altObs.getHostName())) {
                    // Same host-name rules as regular observers. The resolved reference is
                    // attached by initFSFOConfigData as altObsHostCreds on the primary target.
                    altObs.setHostCredRef(HaDGCommonUtil.validateHostCred(altObs.getHostName(), "host",
                            altObs.getHostCredName(), emUser, "HostCredsNormal"));
                }
            }

            /*
             * Validate that failoverConditions can only be from 1~5 and comma separated Eg: 1,2,3,4
             */

            String regex = "([1-5]+((,[1-5]+){0,4}))";
            // String.matches tests the whole value against the pattern. The pattern wants one or
            // more digits from 1 to 5, followed by up to four more comma-separated groups. '1,2,3'
            // and '135' match; '1,6', '1,,2' and '1,' do not.
            String failOverCons = configFSFOParams.getFailoverConditions();
            // The length test repeats the emptiness test; a missing or empty value skips format
            // validation.
            if ((!RecUtils.isNullOrEmpty(failOverCons)) && failOverCons.length() > 0
                    && !failOverCons.matches(regex)) {
                s_log.severe("Fail over conditions format is invalid");
                throw new Exception(rb.getString("INVALID_FO_CONDS_PROVIDED"));
            }

            /*
             * Validate that failoverThreshold is at least 6 seconds for 11g and higher, 1 second below 11g
             */
            int threshold_limit = isDBVerEquOrHigher11 ? 6 : 1;

            // threshold_limit is 6 for 11.0.0 and newer and 1 otherwise: '5' fails on a 12c
            // primary, while '1' passes below 11g. Non-numeric text makes Integer.parseInt throw
            // NumberFormatException instead of the bundled message.
            if (!RecUtils.isNullOrEmpty(configFSFOParams.getFailoverThreshold())
                    && (Integer.parseInt(configFSFOParams.getFailoverThreshold()) < threshold_limit)) {
                s_log.severe("Failover Threshold should be greater than 5(11g and higher)/1(11g below) seconds");
                throw new Exception(MessageFormat.format(rb.getString("INVALID_VALUE"),
                        new String[] { "failoverThreshold" }));
            }

            /*
             * Validate that lagLimit is supported only from 11g onward and that lagLimit should be
             * at-least equal to 10 seconds.
             */

            String lagLimit = configFSFOParams.getLagLimit();

            // Before 11.0.0 any non-null lagLimit is refused, even an empty string, because this
            // test checks only for null.
            if (!isDBVerEquOrHigher11 && lagLimit != null) {
                s_log.severe("Lag limit is not supported for DB<11");
                throw new Exception(rb.getString("LAG_LIMIT_NOT_SUPPORTED_PRE11G"));
            }

            // From 11.0.0 on, lagLimit must be at least 10: '9' fails and '10' passes. Non-numeric
            // text throws NumberFormatException from parseInt.
            if (!RecUtils.isNullOrEmpty(lagLimit) && (Integer.parseInt(lagLimit) < 10)) {
                s_log.severe("Lag limit should be greater than 9 seconds");
                throw new Exception(MessageFormat.format(rb.getString("INVALID_VALUE"), new String[] { "lagLimit" }));
            }

            /*
             * Validate invalid input for ORA Error Condition
             */
            String oraErrorCondString = configFSFOParams.getIncludeOraError240();

            // includeOraError240 needs 12.2.0 or newer. The version is checked before the Yes/No
            // value, so a bad value on an older primary reports the version message.
            if (!RecUtils.isNullOrEmpty(oraErrorCondString)) {
                if (!isDBVerEquOrHigher122) {
                    String oraMsg = rb.getString("ORA_ERROR_INVALID");
                    s_log.severe(oraMsg);
                    throw new Exception(oraMsg);
                }

                if (!StandbyUtil.stringEqualsAny(oraErrorCondString, new String[] { "Yes", "No" })) {

                    s_log.severe("Incorrect input value supplied for ORA Error Condition (ORA-00240).");
                    throw new Exception(MessageFormat.format(rb.getString("INCORRECT_INPUT_2"),
                            new String[] { "includeOraError240", "Yes", "No" }));
                }
            }

            /*
             * Callout Script Parameters Validation, supported only for 21.0.0+
             */
            CalloutScriptParameters csp = configFSFOParams.getCalloutScripts();
            // A callout block needs 21.0.0 or newer. validateCalloutParams is called even when csp
            // is null, and in that case it only logs.
            if (csp != null && !isDBVerEquOrHigher21) {
                String msg = rb.getString("CALLOUT_NOT_SUPPORTED");
                s_log.severe(msg);
                throw new Exception(msg);
            }
            validateCalloutParams(csp, rb, emUser);
        } else {
            // Only enable or edit without candidate standbys land here.
            s_log.severe("Candidate FSFO Targets can't be empty or null for this action " + action);

            throw new Exception(
                    MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"), new String[] { "candidateFSFOTargets" }));
        }
    }

    /**
     * Checks an observer configure request and throws on the first problem. On success, observer
     * host, wallet and callout host credential references are stored on the parameter objects for
     * initObserversConfigData and createHostTargetList. Every action needs a 12.2.0 or newer
     * primary. Further checks depend on the action: setMaster needs a master name; start, stop,
     * editCallout and removeCallout need an observer list; show needs a resolvable primary Oracle
     * home; editCallout needs a callout block.
     */
    public static void validateConfigureObserversParameters(ConfigureObserversParameters configObsParams,
            String emUser, Connection repConn) throws Exception
    {

        ResourceBundle rb = HaDGCommonUtil.getResourceBundle();
        // Check if correct value is provided for 'action'
        String action = configObsParams.getAction();

        // Unlike the FSFO path, emptiness is not tested separately; the action is matched against
        // all eight names through StandbyUtil.stringEqualsAny.
        if (!StandbyUtil.stringEqualsAny(action, new String[] { ACTION_OBSERVER_START,
                ACTION_OBSERVER_DELETE_ALTERNATE_OBSERVER, ACTION_OBSERVER_SHOW, ACTION_OBSERVER_STOP,
                ACTION_OBSERVER_STOP_ALL, ACTION_OBSERVER_SET_MASTER, ACTION_OBSERVER_EDIT_CALLOUT,
                ACTION_OBSERVER_REMOVE_CALLOUT })) {
            s_log.severe("Invalid value for action parameter");
            throw new Exception(MessageFormat.format(rb.getString("INVALID_ACTION_VALUE"),
                    new String[] { "start | delete_alternate_observer" + " | show | stop | stopall" + " | setMaster"
                            + " | editCallout" + " | removeCallout" }));
        }

        // ---------- Request Validation ---------
        // -------- Primary Targets Related ------
        CommonParameters prim = configObsParams.getPrimary();

        // The primary uses the three-argument form, without the disable flag that the FSFO path
        // passes.
        HaDGCommonUtil.validateCommonParameters(prim, emUser, repConn);

        String primName = prim.getDbTargetName();
        String primType = prim.getDbTargetType();
        // Probed before the 12.2 gate; the result is used only by the callout checks for start and
        // editCallout.
        boolean isDBVerEquOrHigher21 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "21.0.0");

        // Kerberose credentials related check
        RecUtils.checkForKerberos(prim.getDbCredRef(), primName, primType);

        // Restrict endpoint to version 12.2 and above
        boolean isDBVerEquOrHigher122 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(), "12.2.0");

        // Primaries older than 12.2.0 are refused for every action, show included.
        if (!isDBVerEquOrHigher122) {
            s_log.severe(
                    "The REST endpoint /db/dataguard/configure/observers is supported only for database version 12.2 and above.");
            throw new Exception(rb.getString("REST_API_CONFIG_OBS_NOT_SUPPORTED"));
        }

        // setMaster requires a master observer name; this method does not compare the name with
        // the running observers.
        if (action.equalsIgnoreCase(ACTION_OBSERVER_SET_MASTER)) {
            String masterObserver = configObsParams.getMasterObserver();
            if (RecUtils.isNullOrEmpty(masterObserver)) {
                s_log.severe("Master Observer Name is not specified for action=setMaster "
                        + "in the REST endpoint /db/dataguard/configure/observers.");
                throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                        new String[] { "masterObserver" }));
            }
        }

        // These four actions work on named observer entries, so an observer list is required.
        // stopall, show, setMaster and delete_alternate_observer skip all list checks.
        if (StandbyUtil.stringEqualsAny(action,
                new String[] { ACTION_OBSERVER_START, ACTION_OBSERVER_STOP, ACTION_OBSERVER_EDIT_CALLOUT,
                        ACTION_OBSERVER_REMOVE_CALLOUT })) {
            List<ObserverParameters> obsList = configObsParams.getObservers();

            // Validate for empty null observer lists
            if (obsList == null || obsList.isEmpty()) {
                s_log.severe("Observer List can't be null or empty for action " + action);

                throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                        new String[] { "observers" }));
            }

            // Validate in case of action = start whether number of observers do not exceed
            // the thresholds
            if (action.equalsIgnoreCase(ACTION_OBSERVER_START)) {
                // For start, the same totals as the FSFO path apply: at most 4 observers from
                // 20.0.0, at most 3 below.
                List<String> curObs = StandbyUtil.getExistingObservers(primName, primType, prim.getDbCredRef(), rb);

                if (obsList != null) {
                    boolean isDBVerEquOrHigher20 = isVersionEqualOrHigher(primName, primType, prim.getDbCredRef(),
                            "20.0.0");

                    String msg = "";

                    if (isDBVerEquOrHigher20
                            && (obsList.size() + curObs.size()) > 4) {
                        msg = MessageFormat.format(rb.getString("MAX_OBSERVERS_REACHED"),
                                new String[] { Integer.toString(obsList.size() + curObs.size()),
                                        Integer.toString(4) });
                        s_log.severe(msg);
                        throw new Exception(msg);
                    }

                    if (!isDBVerEquOrHigher20
                            && (obsList.size() + curObs.size()) > 3) {
                        msg = MessageFormat.format(rb.getString("MAX_OBSERVERS_REACHED"),
                                new String[] { Integer.toString(obsList.size() + curObs.size()),
                                        Integer.toString(3) });
                        s_log.severe(msg);
                        throw new Exception(msg);
                    }
                }

                // A requested name that matches a running observer, ignoring case, fails, so
                // starting 'obs1' while 'OBS1' runs is rejected. An entry without a name compares
                // unequal to every running name here and is caught by the name check in the loop
                // below.
                for (ObserverParameters op : obsList) {
                    for (String ob : curObs) {
                        if (ob.equalsIgnoreCase(op.getName())) {
                            String msg = MessageFormat.format(rb.getString("OBSERVER_ALREADY_STARTED"),
                                    new String[] { ob });

                            s_log.severe(msg);
                            throw new Exception(msg);
                        }
                    }
                }
            }

            // Validate in case of stop that the observer is already running and can be
            // subsequently stopped
            if (action.equalsIgnoreCase(ACTION_OBSERVER_STOP)) {
                List<String> curObs = StandbyUtil.getExistingObservers(primName, primType, prim.getDbCredRef(), rb);

                // For stop, each named observer must be among those now running. List.contains
                // uses equals, so this match is case-sensitive, unlike the start check above.
                for (ObserverParameters op : obsList) {
                    if (!curObs.contains(op.getName())) {
                        String msg = MessageFormat.format(rb.getString("OBSERVER_NOT_STARTED"),
                                new String[] { op.getName() });

                        s_log.severe(msg);
                        throw new Exception(msg);
                    }
                }
            }

            /*
             * Validate all Observers
             */
            Iterator it = obsList.iterator();

            // Per-entry checks run after the list-level checks, so a start request with too many
            // observers fails on the count before any entry is examined.
            while (it.hasNext()) {
                ObserverParameters obs = (ObserverParameters) it.next();

                // Observer Name required in case of 'start' or 'stop' action
                if (StandbyUtil.stringEqualsAny(action, new String[] { ACTION_OBSERVER_START, ACTION_OBSERVER_STOP })
                        && RecUtils.isNullOrEmpty(obs.getName())) {
                    s_log.severe("Observer Name can't be null or empty for action " + action);

                    throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                            new String[] { "observers:name" }));
                }

                // For action = start, editCallout or removeCallout, Host Name and Oracle Home are mandatory
                if (StandbyUtil.stringEqualsAny(action,
                        new String[] { ACTION_OBSERVER_START, ACTION_OBSERVER_EDIT_CALLOUT,
                                ACTION_OBSERVER_REMOVE_CALLOUT })) {
                    // start, editCallout and removeCallout act on observer hosts directly, so host
                    // name and Oracle home are both mandatory. The values read here also drive the
                    // read-only home checks below.
                    String obsName = obs.getName();
                    String obsHostName = obs.getHostName();
                    String oracleHome = obs.getOracleHome();
                    String obsHostWalletCredName = obs.getHostWalletCredName();
                    String obsRuntimeDatFile = obs.getRunTimeDataFile();
                    String obsLogFile = obs.getLogFile();

                    if (RecUtils.isNullOrEmpty(obsHostName)) {
                        s_log.severe("Observer Host Name can't be null or empty for action " + action);

                        throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                                new String[] { "observers:hostName" }));
                    }

                    if (RecUtils.isNullOrEmpty(oracleHome)) {
                        s_log.severe("Observer Oracle Home can't be null or empty for action " + action);

                        throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                                new String[] { "observers:oracleHome" }));
                    }

                    // Validate the provided Observer Name, Host Name & Host Credentials
                    obs.setHostCredRef(HaDGCommonUtil.validateHostCred(obs.getHostName(), "host",
                            obs.getHostCredName(), emUser));

                    // The wallet credential is resolved only when the action equals 'start'
                    // exactly. createHostTargetList later turns that reference into the walletPwd
                    // property.
                    if (ACTION_OBSERVER_START.equals(action)) {
                        obs.setHostWalletCredRef(HaDGCommonUtil.validateCredRef(obsHostWalletCredName, emUser));
                    }

                    // The read-only home configuration for this Oracle home and host is fetched
                    // only when a runtime data file or log file path was given, and a null result
                    // fails the request.
                    if (!RecUtils.isNullOrEmpty(obsRuntimeDatFile) || !RecUtils.isNullOrEmpty(obsLogFile)) {
                        boolean roohCompliance;
                        ROOHConfig roohConfig = TargetUtils.getROOHConfigFromReposForOH(repConn, oracleHome,
                                obsHostName);

                        // Assume read-only Oracle home compliance until validated
                        roohCompliance = true;

                        if (roohConfig == null) {
                            s_log.severe("Error occurred while fetching read-only Oracle home details for Oracle home "
                                    + oracleHome + " on host " + obsHostName
                                    + ". ROOHConfig fetched from TargetUtils is NULL.");
                            throw new Exception(MessageFormat
                                    .format(rb.getString("FETCH_ROOH_POJO_FOR_OH_ERROR"), new String[] {
                                            oracleHome, obsHostName }));
                        }

                        // The runtime data file path is tested only when ROOH issues are errors
                        // and the home is read-only; otherwise roohCompliance stays true.
                        if (!RecUtils.isNullOrEmpty(obsRuntimeDatFile) && roohConfig != null
                                && roohConfig.isROOHIssueAnError()) {
                            // The observer runtime data file must not be inside a read-only Oracle home

                            if (roohConfig.isROOH()) {
                                roohCompliance = ConfigUtil.validateROOHCompliance(roohConfig, obsRuntimeDatFile);
                            }

                            if (!roohCompliance) {
                                s_log.severe("Observer fsfo.dat file is inside a read-only Oracle home.");
                                throw new Exception(MessageFormat.format(rb.getString("ROOH_OBS_VAL_ERROR"),
                                        new String[] { "observers:runTimeDataFile", obsName }));
                            }
                        }

                        if (!RecUtils.isNullOrEmpty(obsLogFile)) {
                            // Reset the flag before validating the observer log file
                            roohCompliance = true;

                            if (roohConfig != null && roohConfig.isROOHIssueAnError()) {
                                if (roohConfig.isROOH()) {
                                    roohCompliance = ConfigUtil.validateROOHCompliance(roohConfig, obsLogFile);
                                }

                                if (!roohCompliance) {
                                    s_log.severe("Observer log file is inside a read-only Oracle home.");
                                    throw new Exception(MessageFormat.format(rb.getString("ROOH_OBS_VAL_ERROR"),
                                            new String[] { "observers:logFile", obsName }));
                                }
                            }
                        }
                    }

                    // Validate the callout script parameters for action = start, if provided
                    if (ACTION_OBSERVER_START.equals(action)) {
                        // The callout block belongs to the request, not to the observer, so it is
                        // read and validated again for every observer in the list.
                        CalloutScriptParameters csp = configObsParams.getCalloutScripts();

                        /*
                         * If the CalloutScriptParameters block is present then the callouts will need to be
                         * configured; otherwise callout validation is skipped.
                         */
                        // Note: callout scripts support only applicable for 21.0.0+
                        if (csp == null) {
                            s_log.info(
                                    "CalloutScriptParameters empty for 'start' action. Skipping callout validation.");
                            // continue ends this observer's iteration; with no callout block
                            // nothing else remains, so the loop moves on to the next observer.
                            continue;
                        }

                        if (!isDBVerEquOrHigher21) {
                            s_log.severe(
                                    "Callout scripts are not supported currently through REST API invokation for this primary database version.");
                            throw new Exception(rb.getString("CALLOUT_NOT_SUPPORTED"));
                        }

                        validateCalloutParams(csp, rb, emUser);
                    }
                }
            } // while
        }

        // show only needs the primary Oracle home to be resolvable from the repository. repConn is
        // cast to OracleConnection for StandbyUtil.getBasicDBTargetInfo, and the value fetched is
        // not kept.
        if (action.equalsIgnoreCase(ACTION_OBSERVER_SHOW)) {
            HashMap<String, String> dbInfoMap = new HashMap<String, String>();
            String primOH;
            try {
                dbInfoMap = StandbyUtil.getBasicDBTargetInfo((OracleConnection) repConn, primName, primType);
                // Check whether oracle home could be obtained or not, if not
                // throw error and prompt to check primary target details
                primOH = "";

                if (dbInfoMap != null) {
                    primOH = dbInfoMap.get("OracleHome");
                }
                // A null map and a map without an OracleHome entry both leave primOH empty and
                // fail with UNABLE_TO_FETCH_OH. That Exception is not an SQLException, so it
                // passes through the catch below unchanged.
                if (RecUtils.isNullOrEmpty(primOH)) {
                    s_log.severe("Unable to fetch oracle home for the primary database : " + primName);
                    throw new Exception(MessageFormat.format(rb.getString("UNABLE_TO_FETCH_OH"),
                            new String[] { primName }));
                }
            } catch (SQLException e) {
                // Only SQL failures are rewrapped; the original exception survives only as its
                // message in the log.
                s_log.severe("Exception while fetching oracle home for the primary database : " + primName
                        + e.getMessage());
                throw new Exception(MessageFormat.format(rb.getString("EXCEPTION_FETCH_ORACLE_HOME"),
                        new String[] { primName }));
            }
        }

        // Validate the callout script parameters for action = editCallout
        if (action.equalsIgnoreCase(ACTION_OBSERVER_EDIT_CALLOUT)) {
            CalloutScriptParameters csp = configObsParams.getCalloutScripts();

            // editCallout requires a callout block and a 21.0.0 or newer primary before the
            // block's fields are validated.
            if (csp == null) {
                s_log.severe("Callout Script Parameters can't be null for action " + action);
                throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                        new String[] { "calloutScripts" }));
            }

            // Note: callout scripts support only applicable for 21.0.0+
            if (csp != null && !isDBVerEquOrHigher21) {
                s_log.severe(
                        "Callout scripts are not supported currently through REST API invocation for this primary database version.");
                throw new Exception(rb.getString("CALLOUT_NOT_SUPPORTED"));
            }

            validateCalloutParams(csp, rb, emUser);
        }
    }

    /**
     * Validates a callout block and resolves its host credential name into a reference stored on
     * csp; both init methods attach that reference as calloutHostCreds. A null block is accepted
     * and only logged, so each caller decides whether the block is mandatory. Host name and host
     * credential name are required, and a given pre-callout failure action must be STOP or
     * CONTINUE. Callout paths, file names and timeout are passed through without checks.
     */
    public static void validateCalloutParams(CalloutScriptParameters csp, ResourceBundle rb, String emUser)
            throws Exception
    {
        if (csp != null) {
            // callout host name and credential are mandatory
            if (RecUtils.isNullOrEmpty(csp.getHostName())) {
                s_log.severe("Callout Host Name can't be null or empty.");

                throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                        new String[] { "calloutScripts:hostName" }));
            }

            if (RecUtils.isNullOrEmpty(csp.getHostCredName())) {
                s_log.severe("Callout Host Cred Name can't be null or empty.");

                throw new Exception(MessageFormat.format(rb.getString("SPECIFY_REQ_PARAM"),
                        new String[] { "calloutScripts:hostCredentials" }));
            }

            // fsfofailureaction can only be STOP/CONTINUE
            String failureAction = csp.getFsfoActionOnPreCalloutFailure();
            // An absent failure action passes; 'STOP' passes; 'ABORT' fails, with the given value
            // in the message.
            if (!RecUtils.isNullOrEmpty(failureAction)
                    && !StandbyUtil.stringEqualsAny(failureAction, new String[] { "STOP", "CONTINUE" })) {
                s_log.severe(
                        "FSFOActionOnPreCalloutFailure can only be STOP|CONTINUE. Given " + failureAction);

                throw new Exception(MessageFormat.format(rb.getString("INVALID_VALUE_FSFO_FAILURE_ACTION"),
                        new String[] { failureAction }));
            }

            // Resolved last, so a reference is stored only after every field check has passed.
            csp.setCalloutHostCredRef(HaDGCommonUtil.validateHostCred(csp.getHostName(), "host",
                    csp.getHostCredName(), emUser));
        } else {
            s_log.info("Callout Script Parameters are null.");
        }
    }

    /**
     * Connects to the database target and verifies whether its version is equal to or higher than the input
     * version string.
     * 
     * @param dbTargetName the name of the DBTarget
     * @param dbTargetType the type of the DBTarget
     * @param dbCredRef the credential reference used to connect to the DBTarget
     * @param dbVersion input version as String to be compared with database target version
     * 
     * @return true if target version is equal or higher than input version otherwise false
     */
    public static boolean isVersionEqualOrHigher(String dbTargetName, String dbTargetType,
            EMCredentialReference dbCredRef, String dbVersion) throws Exception
    {
        ResourceBundle rb = HaDGCommonUtil.getResourceBundle();
        // Declared outside try so finally can close it; JDBCUtil.close is reached with null when
        // getConnection throws or returns null.
        EMConnection primCon = null;
        DBTarget dbTarget = new DBTarget(dbTargetName, dbTargetType);
        dbTarget.setCredRef(dbCredRef);

        try {
            primCon = dbTarget.getConnection();

            // A null connection is reported as a connection error, separate from the version-fetch
            // error used for SQL failures. Being no SQLException, it skips the catch and
            // propagates as thrown.
            if (primCon == null) {
                s_log.severe("Error fetching primary target db connection");
                throw new Exception(MessageFormat.format(rb.getString("ERR_DB_CONNECTION"),
                        new String[] { dbTargetName, dbTargetType }));
            }

            // The comparison is left to EMConnection, given dotted strings such as '12.2.0'.
            // finally still closes the connection after the result is computed.
            return primCon.isVersionEqualOrHigher(dbVersion);
        } catch (SQLException e) {
            s_log.severe("Exception while fetching primary target db version. " + e.getMessage());
            throw new Exception(MessageFormat.format(rb.getString("ERR_FETCH_DB_VERSION"),
                    new String[] { dbTargetName, dbTargetType }));
        } finally {
            JDBCUtil.close(primCon);
        }
    }

    /**
     * Copies a validated FSFO request into the job's ConfigData. Single values go into scalar
     * variables, standbys and observers into parallel list variables, and credential references
     * onto target lists. Optional values are written only when non-empty; otherwise the variable
     * keeps its existing value. For change_mode only the operation, the primary and the alternate
     * observer are filled. The credential references read here are the ones
     * validateConfigureFSFOParameters stored, so it must have run on the same objects.
     */
    public static void initFSFOConfigData(Connection repConn, ConfigData ed,
            ConfigureFSFOParameters configFSFOParams, ProcedureManager procMgr) throws LockedVariableException,
            EMCredentialException, CredentialException
    {
        // Set the Operation
        ((ScalarValue) ed.getVariable("OP").getValue()).setActualValue(configFSFOParams.getAction());

        // Set Primary Target and Host
        CommonParameters prim = configFSFOParams.getPrimary();
        ((ScalarValue) ed.getVariable("PRIMARY_DB_NAME").getValue())
                .setActualValue(prim.getDbTargetName());
        ((ScalarValue) ed.getVariable("PRIMARY_DB_TYPE").getValue())
                .setActualValue(prim.getDbTargetType());

        // The primary is the only target added to dbTargets. Its credentials go under the names
        // sysdbaCreds, primHostCreds and srcGIHostCreds, each only when the reference is non-null.
        TargetList dbTargetList = ed.getTargetList("dbTargets");

        Target target = dbTargetList.createTarget();

        // Set the credentials associated with the primary target
        if (prim.getDbCredRef() != null) {
            target.addCredential("sysdbaCreds", prim.getDbCredRef());
        }

        if (prim.getDbHostCredRef() != null) {
            target.addCredential("primHostCreds", prim.getDbHostCredRef());
        }

        if (prim.getDbGIHostCredRef() != null) {
            target.addCredential("srcGIHostCreds", prim.getDbGIHostCredRef());
        }

        target.setName(prim.getDbTargetName());
        target.setType(prim.getDbTargetType());

        // Credential names are also copied into scalar variables with the same names, separately
        // from the references attached to the target.
        if (!RecUtils.isNullOrEmpty(prim.getDbCredName())) {
            ((ScalarValue) ed.getVariable("sysdbaCreds").getValue())
                    .setActualValue(prim.getDbCredName());
        }

        if (!RecUtils.isNullOrEmpty(prim.getDbHostCredName())) {
            ((ScalarValue) ed.getVariable("primHostCreds").getValue())
                    .setActualValue(prim.getDbHostCredName());
        }

        if (!RecUtils.isNullOrEmpty(prim.getDbFastRecoveryArea())) {
            ((ScalarValue) ed.getVariable("PRIMARY_FAST_RECOVERY_AREA").getValue())
                    .setActualValue(prim.getDbFastRecoveryArea());
        }

        if (!RecUtils.isNullOrEmpty(prim.getDbFastRecoveryAreaSize())) {
            ((ScalarValue) ed.getVariable("PRIMARY_FAST_RECOVERY_AREA_SIZE").getValue())
                    .setActualValue(prim.getDbFastRecoveryAreaSize());
        }

        if (!RecUtils.isNullOrEmpty(prim.getDbFlashbackRetentionTime())) {
            ((ScalarValue) ed.getVariable("PRIMARY_FLASHBACK_RETENTION_TIME").getValue())
                    .setActualValue(prim.getDbFlashbackRetentionTime());
        }

        if (!RecUtils.isNullOrEmpty(prim.getDbObserverConnectIdentifier())) {
            ((ScalarValue) ed.getVariable("PRIMARY_OBSERVER_CONNECT_IDENTIFIER").getValue())
                    .setActualValue(prim.getDbObserverConnectIdentifier());
        }

        /*
         * Set the alternate observer host, Oracle home and host credentials, if provided.
         */
        ObserverParameters altObs = configFSFOParams.getAlternateObserver();
        // Starts empty so the altObsHostCreds test below is false when no alternate observer is
        // given.
        String altObsHostName = "";
        EMCredentialReference altObsHostCredRef = null;

        if (altObs != null) {
            altObsHostName = altObs.getHostName();
            altObsHostCredRef = altObs.getHostCredRef();
            // ALT_OBS_HOST and ALT_OBS_HOST_NAME both get the host name, and the host type is
            // fixed to 'host'.
            if (!RecUtils.isNullOrEmpty(altObsHostName)) {
                ((ScalarValue) ed.getVariable("ALT_OBS_HOST").getValue()).setActualValue(altObsHostName);
                ((ScalarValue) ed.getVariable("ALT_OBS_HOST_NAME").getValue())
                        .setActualValue(altObsHostName);
                ((ScalarValue) ed.getVariable("ALT_OBS_HOST_TYPE").getValue())
                        .setActualValue("host");
            }

            if (!RecUtils.isNullOrEmpty(altObs.getOracleHome())) {
                ((ScalarValue) ed.getVariable("ALT_OBS_ORC_HOME").getValue())
                        .setActualValue(altObs.getOracleHome());
            }

            if (!RecUtils.isNullOrEmpty(altObs.getHostCredName())) {
                ((ScalarValue) ed.getVariable("altObsHostCreds").getValue())
                        .setActualValue(altObs.getHostCredName());
            }
        }

        // Set the credentials associated with the alternate observer host, if provided.
        if (!RecUtils.isNullOrEmpty(altObsHostName) && (altObsHostCredRef != null)) {
            // The alternate observer's credential goes onto the primary target, not onto a
            // separate host target. It is attached only when both a host name and a resolved
            // reference exist.
            target.addCredential("altObsHostCreds", altObsHostCredRef);
        }

        // Added only after the alternate observer credential, since that credential is attached to
        // this same target.
        dbTargetList.add(target);

        // If the action is change_mode, then perform no further operations
        if (configFSFOParams.getAction().equalsIgnoreCase(ACTION_FSFO_CHANGE_MODE)) {
            // Matches the early return in validation: change_mode carries no standby, observer,
            // tuning, flashback or callout settings.
            return;
        }

        // Set standby targets
        List<CommonParameters> stdbyTargets = configFSFOParams.getCandidateFSFOTargets();

        TargetList stdbyTargetList = ed.getTargetList("stdbyTargets");

        // Seven list variables are filled in step, one entry per standby in list order, so entry i
        // of every list describes the same standby. Each field is appended whether it is empty or
        // not, which keeps the positions aligned.
        ListValue<ScalarValue> stdbyDbNames = (ListValue<ScalarValue>) ed.getVariable("STANDBY_DB_NAME")
                .getValue();

        ListValue<ScalarValue> stdbyDbTypes = (ListValue<ScalarValue>) ed.getVariable(
                "STANDBY_DB_TYPE").getValue();

        ListValue<ScalarValue> stbyHostCreds = (ListValue<ScalarValue>) ed.getVariable(
                "stbyHostCreds").getValue();

        ListValue<ScalarValue> stdbyFras = (ListValue<ScalarValue>) ed.getVariable(
                "STANDBY_FAST_RECOVERY_AREA").getValue();
        ListValue<ScalarValue> stdbyObsConnId = (ListValue<ScalarValue>) ed
                .getVariable("STANDBY_OBSERVER_CONNECT_IDENTIFIER").getValue();

        ListValue<ScalarValue> stdbyFraSizes = (ListValue<ScalarValue>) ed.getVariable(
                "STANDBY_FAST_RECOVERY_AREA_SIZE").getValue();

        ListValue<ScalarValue> stdbyFlashRet = (ListValue<ScalarValue>) ed.getVariable(
                "STANDBY_FLASHBACK_RETENTION_TIME").getValue();

        if (stdbyTargets != null) {
            for (CommonParameters stdby1 : stdbyTargets) {
                stdbyDbNames.add(procMgr.createScalarValue(stdby1.getDbTargetName()));
                stdbyDbTypes.add(procMgr.createScalarValue(stdby1.getDbTargetType()));
                stbyHostCreds.add(procMgr.createScalarValue(stdby1.getDbHostCredName()));
                stdbyFras.add(procMgr.createScalarValue(stdby1.getDbFastRecoveryArea()));
                stdbyObsConnId.add(procMgr.createScalarValue(stdby1.getDbObserverConnectIdentifier()));
                stdbyFraSizes.add(procMgr.createScalarValue(stdby1.getDbFastRecoveryAreaSize()));
                stdbyFlashRet.add(procMgr.createScalarValue(stdby1.getDbFlashbackRetentionTime()));

                // Set the standby target
                Target stdbyTarget = stdbyTargetList.createTarget();

                // Set the credentials associated with the standby target
                if (stdby1.getDbCredRef() != null) {
                    // Standby credentials use sysdbaCreds, stbyHostCreds and destGIHostCreds, each
                    // attached only when its reference is non-null.
                    stdbyTarget.addCredential("sysdbaCreds", stdby1.getDbCredRef());
                }

                if (stdby1.getDbHostCredRef() != null) {
                    stdbyTarget.addCredential("stbyHostCreds", stdby1.getDbHostCredRef());
                }

                if (stdby1.getDbGIHostCredRef() != null) {
                    stdbyTarget.addCredential("destGIHostCreds", stdby1.getDbGIHostCredRef());
                }
                stdbyTarget.setName(stdby1.getDbTargetName());
                stdbyTarget.setType(stdby1.getDbTargetType());
                stdbyTargetList.add(stdbyTarget);
            }
        }

        /*
         * Set Observers
         */

        List<ObserverParameters> obsList = configFSFOParams.getObservers();

        TargetList obsTargetList = ed.getTargetList("obsTargets");

        // Observer list variables are likewise appended together, one entry per observer. OBS_HOST
        // and OBS_HOST_NAME both receive the host name, and OBS_HOST_TYPE is always 'host'.
        ListValue<ScalarValue> obsNames = (ListValue<ScalarValue>) ed.getVariable("OBS_NAME").getValue();
        ListValue<ScalarValue> obsHosts = (ListValue<ScalarValue>) ed.getVariable("OBS_HOST").getValue();
        ListValue<ScalarValue> obsHostNames = (ListValue<ScalarValue>) ed.getVariable("OBS_HOST_NAME")
                .getValue();
        ListValue<ScalarValue> obsHostTypes = (ListValue<ScalarValue>) ed.getVariable("OBS_HOST_TYPE")
                .getValue();
        ListValue<ScalarValue> obsOrcHomes = (ListValue<ScalarValue>) ed.getVariable("OBS_ORC_HOME")
                .getValue();
        ListValue<ScalarValue> obsHostCreds = (ListValue<ScalarValue>) ed.getVariable("obsHostCreds")
                .getValue();

        if (obsList != null) {
            for (ObserverParameters obs : obsList) {
                String obsHostName = obs.getHostName();
                EMCredentialReference obsHostCredRef = obs.getHostCredRef();
                obsNames.add(procMgr.createScalarValue(obs.getName())); // Observer Name
                obsHosts.add(procMgr.createScalarValue(obsHostName)); // Observer Host
                obsHostNames.add(procMgr.createScalarValue(obsHostName)); // Observer Host Name
                obsHostTypes.add(procMgr.createScalarValue("host")); // Host Type
                obsOrcHomes.add(procMgr.createScalarValue(obs.getOracleHome())); // Observer Oracle Home
                obsHostCreds.add(procMgr.createScalarValue(obs.getHostCredName())); // Observer Host Credential
                                                                                    // Name

                // Set the observer target
                Target obsTarget = obsTargetList.createTarget();
                // Each observer becomes a host target named after its host. obs_host and
                // oracle_home are also set through setPropertyOnTarget, which stores an empty
                // string for a null value.
                obsTarget.setName(obsHostName);
                obsTarget.setType("host");

                // Set the credentials associated with the observer host, if provided.

                if (!RecUtils.isNullOrEmpty(obsHostName) && (obsHostCredRef != null)) {
                    obsTarget.addCredential("obsHostCreds", obsHostCredRef);
                }

                setPropertyOnTarget(obsTarget, "obs_host", obsHostName);
                setPropertyOnTarget(obsTarget, "oracle_home", obs.getOracleHome());
                obsTargetList.add(obsTarget);
            }
        }

        // Set the observe only mode of operation

        if (!RecUtils.isNullOrEmpty(configFSFOParams.getObserveOnly())) {
            ((ScalarValue) ed.getVariable("OBSERVE_ONLY_MODE").getValue())
                    .setActualValue(configFSFOParams.getObserveOnly());
        }

        // Set the ora error condition parameter value
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getIncludeOraError240())) {
            ((ScalarValue) ed.getVariable("ORA_ERROR_COND").getValue())
                    .setActualValue(configFSFOParams.getIncludeOraError240());
        }

        // Set the stop all observers parameter value
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getStopAllObservers())) {
            ((ScalarValue) ed.getVariable("STOP_ALL_OBSERVERS").getValue())
                    .setActualValue(configFSFOParams.getStopAllObservers());
        }

        // Set the master observer parameter value
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getMasterObserver())) {
            ((ScalarValue) ed.getVariable("MASTER_OBSERVER").getValue())
                    .setActualValue(configFSFOParams.getMasterObserver());
        }

        // Set the FSFO failover threshold
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getFailoverThreshold())) {
            ((ScalarValue) ed.getVariable("FO_THRESHOLD").getValue())
                    .setActualValue(configFSFOParams.getFailoverThreshold());
        }

        // Set the FSFO lag limit
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getLagLimit())) {
            ((ScalarValue) ed.getVariable("LAG_LIMIT").getValue())
                    .setActualValue(configFSFOParams.getLagLimit());
        }

        // Set the FSFO failover conditions
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getFailoverConditions())) {
            ((ScalarValue) ed.getVariable("FO_CONDS").getValue())
                    .setActualValue(configFSFOParams.getFailoverConditions());
        }

        // Set the FSFO autoReinstatePrimary
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getAutoReinstatePrimary())) {
            ((ScalarValue) ed.getVariable("AUT_REINS_PRMRY").getValue())
                    .setActualValue(configFSFOParams.getAutoReinstatePrimary());
        }

        // Set the FSFO autoShutdownPrimary
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getAutoShutdownPrimary())) {
            ((ScalarValue) ed.getVariable("AUT_SHUTDOWN_PRMRY").getValue())
                    .setActualValue(configFSFOParams.getAutoShutdownPrimary());
        }

        // Set the enable flashback flag
        if (!RecUtils.isNullOrEmpty(configFSFOParams.getEnableFlashbackDatabase())) {
            ((ScalarValue) ed.getVariable("ENABLE_FLASHBACK_DB").getValue())
                    .setActualValue(configFSFOParams.getEnableFlashbackDatabase());
        }
        /*
         * By default initialize the swap job flags to false
         */
        ((ScalarValue) ed.getVariable("SWAP_JOBS").getValue()).setActualValue("false");

        ((ScalarValue) ed.getVariable("SWAP_JOBS_TH").getValue()).setActualValue("false");

        // Callout Scripts parameters block
        CalloutScriptParameters csp = configFSFOParams.getCalloutScripts();

        // The callout target and variables are written only when a callout block exists.
        // calloutHostCreds uses the reference that validateCalloutParams stored on csp.
        if (csp != null) {
            // Set the callout host as the specified target
            TargetList calloutTargetList = ed.getTargetList("calloutHostTarget");

            Target calloutTarget = calloutTargetList.createTarget();
            calloutTarget.setName(csp.getHostName());
            calloutTarget.setType("host");
            calloutTarget.addCredential("calloutHostCreds", csp.getCalloutHostCredRef());
            calloutTargetList.add(calloutTarget);
            ((ScalarValue) ed.getVariable("calloutHostName").getValue()).setActualValue(csp.getHostName());
            ((ScalarValue) ed.getVariable("preCalloutPath").getValue())
                    .setActualValue(csp.getPreCallout());
            ((ScalarValue) ed.getVariable("postCalloutPath").getValue())
                    .setActualValue(csp.getPostCallout());
            ((ScalarValue) ed.getVariable("preCalloutSucFileName").getValue())
                    .setActualValue(csp.getSucFileName());
            ((ScalarValue) ed.getVariable("preCalloutErrorFileName").getValue())
                    .setActualValue(csp.getErrorFileName());
            ((ScalarValue) ed.getVariable("fsfoPreCalloutTimeout").getValue())
                    .setActualValue(csp.getFsfoPreCalloutTimeout());
            ((ScalarValue) ed.getVariable("fsfoActionOnPreCalloutFailure").getValue())
                    .setActualValue(csp.getFsfoActionOnPreCalloutFailure());
        }
    }

    /**
     * Copies a validated observer request into ConfigData. The primary goes into primarydbTarget
     * with its database and host credentials. The action then selects which host targets and
     * callout variables are filled and which procedure action name is used. action,
     * deleteAltObserver and the primary name and type are written on every path after the switch.
     * For start, editCallout and removeCallout, the observer host targets come from
     * createHostTargetList, which needs the references stored during validation.
     */
    public static void initObserversConfigData(Connection repConn, ConfigData ed,
            ConfigureObserversParameters configObsParams) throws LockedVariableException, EMCredentialException,
            CredentialException, Exception
    {
        // Set the Primary Target
        CommonParameters prim = configObsParams.getPrimary();
        String primTargetName = prim.getDbTargetName();
        String primTargetType = prim.getDbTargetType();
        EMCredentialReference primDBCredRef = prim.getDbCredRef();
        // Read once and reused: stop, stopall and setMaster attach primHostCredRef as obsHostCreds
        // on a target named after the primary.
        EMCredentialReference primHostCredRef = prim.getDbHostCredRef();

        TargetList primDbTargetList = ed.getTargetList("primarydbTarget");

        Target target = primDbTargetList.createTarget();

        target.setName(primTargetName);
        target.setType(primTargetType);

        // Set the credentials associated with the primary target
        if (primDBCredRef != null) {
            target.addCredential("sysdbaCreds", primDBCredRef);
        }

        if (primHostCredRef != null) {
            target.addCredential("primHostCreds", primHostCredRef);
        }

        primDbTargetList.add(target);

        String action = configObsParams.getAction();
        // Stays empty for delete_alternate_observer and for any action string that matches no
        // case, because only those paths skip the assignment.
        String actionVal = "";
        // Passed on as a string; only the delete_alternate_observer case changes it to 'true'.
        String delAltObs = "false";

        // Process the observers target list
        TargetList hostTargetList = ed.getTargetList("hostTargets");
        Target hostTarget = null;

        // A String switch compares with equals, so the exact-case constants decide the branch; a
        // differently cased action reaches default.
        switch (action) {
        case ACTION_OBSERVER_START:
            // start maps to startObserver. createHostTargetList builds one host target per
            // observer, and callout variables are filled only when a block was supplied.
            actionVal = "startObserver";
            // The observer will be started on the specified host.
            hostTargetList = createHostTargetList(repConn, ed, configObsParams);

            CalloutScriptParameters csp = configObsParams.getCalloutScripts();

            if (csp != null) {
                // Set the callout host as the specified target
                TargetList calloutTargetList = ed.getTargetList("calloutHostTarget");

                Target calloutTarget = calloutTargetList.createTarget();
                calloutTarget.setName(csp.getHostName());
                calloutTarget.setType("host");
                calloutTarget.addCredential("calloutHostCreds", csp.getCalloutHostCredRef());
                calloutTargetList.add(calloutTarget);
                ((ScalarValue) ed.getVariable("calloutHostName").getValue()).setActualValue(csp.getHostName());
                ((ScalarValue) ed.getVariable("preCalloutPath").getValue())
                        .setActualValue(csp.getPreCallout());
                ((ScalarValue) ed.getVariable("postCalloutPath").getValue())
                        .setActualValue(csp.getPostCallout());
                ((ScalarValue) ed.getVariable("preCalloutSucFileName").getValue())
                        .setActualValue(csp.getSucFileName());
                ((ScalarValue) ed.getVariable("preCalloutErrorFileName").getValue())
                        .setActualValue(csp.getErrorFileName());
                ((ScalarValue) ed.getVariable("fsfoPreCalloutTimeout").getValue())
                        .setActualValue(csp.getFsfoPreCalloutTimeout());
                ((ScalarValue) ed.getVariable("fsfoActionOnPreCalloutFailure").getValue())
                        .setActualValue(csp.getFsfoActionOnPreCalloutFailure());
            } else {
                s_log.info(
                        "DataGuardUtil.initObserversConfigData: Callout Parameters null for action start."
                                + " Skipping config data initialization.");
            }
            break;

        case ACTION_OBSERVER_STOP:
            // stop uses a single target named after the primary database target. The observers to
            // stop travel as the comma-joined obs_name property, for example 'o1,o2'.
            actionVal = "stopObserver";
            hostTarget = hostTargetList.createTarget();
            hostTarget.setName(primTargetName);
            hostTarget.setType(primTargetType);

            // Get a comma separated list of Observer Names
            String obsNameList = getObserverNames(configObsParams);
            setPropertyOnTarget(hostTarget, "obs_name", obsNameList);

            // Set the credentials associated with the host
            hostTarget.addCredential("obsHostCreds", primHostCredRef);
            hostTargetList.add(hostTarget);
            break;

        case ACTION_OBSERVER_STOP_ALL:
            // stopall reuses stopObserver, with obs_name set to 'all' instead of a list of names.
            actionVal = "stopObserver";
            hostTarget = hostTargetList.createTarget();
            hostTarget.setName(primTargetName);
            hostTarget.setType(primTargetType);

            // Stop all observers
            setPropertyOnTarget(hostTarget, "obs_name", "all");

            // Set the credentials associated with the host
            hostTarget.addCredential("obsHostCreds", primHostCredRef);
            hostTargetList.add(hostTarget);
            break;

        case ACTION_OBSERVER_DELETE_ALTERNATE_OBSERVER:
            // Only the flag changes; actionVal stays empty for this action.
            delAltObs = "true";
            break;

        case ACTION_OBSERVER_SHOW:
            // show needs no targets beyond the primary.
            actionVal = "showObservers";

            break;

        case ACTION_OBSERVER_SET_MASTER:
            // setMaster targets the primary like stop and passes the master observer's name as
            // obs_name.
            hostTarget = hostTargetList.createTarget();
            hostTarget.setName(primTargetName);
            hostTarget.setType(primTargetType);

            String masterObs = configObsParams.getMasterObserver();
            setPropertyOnTarget(hostTarget, "obs_name", masterObs);

            // Set the credentials associated with the host
            hostTarget.addCredential("obsHostCreds", primHostCredRef);
            hostTargetList.add(hostTarget);
            actionVal = "setMasterObserver";
            break;

        case ACTION_OBSERVER_EDIT_CALLOUT:
            // No null check here: validation requires a callout block for editCallout, so this
            // depends on validation having run on the same object.
            CalloutScriptParameters cspEdit = configObsParams.getCalloutScripts();
            actionVal = "editCallout";

            // setting hostTargetList for the observer hosts
            hostTargetList = createHostTargetList(repConn, ed, configObsParams);

            // Set the callout host as the specified target
            TargetList calloutTargetList = ed.getTargetList("calloutHostTarget");

            Target calloutTarget = calloutTargetList.createTarget();
            calloutTarget.setName(cspEdit.getHostName());
            calloutTarget.setType("host");
            calloutTarget.addCredential("calloutHostCreds", cspEdit.getCalloutHostCredRef());
            calloutTargetList.add(calloutTarget);
            ((ScalarValue) ed.getVariable("calloutHostName").getValue()).setActualValue(cspEdit.getHostName());
            ((ScalarValue) ed.getVariable("preCalloutPath").getValue())
                    .setActualValue(cspEdit.getPreCallout());
            ((ScalarValue) ed.getVariable("postCalloutPath").getValue())
                    .setActualValue(cspEdit.getPostCallout());
            ((ScalarValue) ed.getVariable("preCalloutSucFileName").getValue())
                    .setActualValue(cspEdit.getSucFileName());
            ((ScalarValue) ed.getVariable("preCalloutErrorFileName").getValue())
                    .setActualValue(cspEdit.getErrorFileName());
            ((ScalarValue) ed.getVariable("fsfoPreCalloutTimeout").getValue())
                    .setActualValue(cspEdit.getFsfoPreCalloutTimeout());
            ((ScalarValue) ed.getVariable("fsfoActionOnPreCalloutFailure").getValue())
                    .setActualValue(cspEdit.getFsfoActionOnPreCalloutFailure());

            break;

        case ACTION_OBSERVER_REMOVE_CALLOUT:
            // removeCallout builds the observer host targets but sets no callout variables.
            actionVal = "removeCallout";
            // setting hostTargetList for the observer hosts
            hostTargetList = createHostTargetList(repConn, ed, configObsParams);

            break;

        default:
            break;

        }

        /*
         * Set the action
         */
        ((ScalarValue) ed.getVariable("action").getValue()).setActualValue(actionVal);

        /*
         * Set the "delete_alternate_observer" flag
         */
        ((ScalarValue) ed.getVariable("deleteAltObserver").getValue()).setActualValue(delAltObs);

        /*
         * Set the primary target name and type
         */

        ((ScalarValue) ed.getVariable("PRIMARY_DB_NAME").getValue()).setActualValue(primTargetName);
        ((ScalarValue) ed.getVariable("PRIMARY_DB_TYPE").getValue()).setActualValue(primTargetType);
    }

    /*
     * getObserverNames: Returns a comma separated list of Observer Names from the ConfigureObserversParameters
     */
    private static String getObserverNames(ConfigureObserversParameters configObsParams)
    {
        // Starts as null so the first name gets no leading comma: for ['o1','o2'] the value
        // becomes 'o1', then 'o1,o2'. An empty list returns null, which setPropertyOnTarget stores
        // as an empty string. A null name is appended as the text 'null' by string concatenation.
        String obsNames = null;

        List<ObserverParameters> obsList = configObsParams.getObservers();

        Iterator it = obsList.iterator();

        while (it.hasNext()) {
            ObserverParameters obs = (ObserverParameters) it.next();
            obsNames = ((obsNames == null) ? new String() : (obsNames + ",")) + obs.getName();
        }
        return obsNames;
    }

    /*
     * createHostTargetList: Returns a TargetList containing Host Targets for all Observers specified by the user.
     */
    private static TargetList createHostTargetList(Connection repConn, ConfigData ed,
            ConfigureObserversParameters configObsParams) throws CredentialException,
            LockedVariableException, EMCredentialException, Exception
    {
        ResourceBundle rb = HaDGCommonUtil.getResourceBundle();
        TargetList hostTargetList = ed.getTargetList("hostTargets");

        List<ObserverParameters> obsList = configObsParams.getObservers();
        Iterator it = obsList.iterator();
        // Reassigned at the top of each iteration, so no value carries over from one observer to
        // the next.
        String oracleBaseHome = null;

        while (it.hasNext()) {
            ObserverParameters obs = (ObserverParameters) it.next();
            String obsName = obs.getName();
            String obsHost = obs.getHostName();
            String oracleHome = obs.getOracleHome();

            // The Oracle home of each observer on its host must have a read-only home
            // configuration in the repository; one missing configuration stops the whole list.
            ROOHConfig roohConfig = TargetUtils.getROOHConfigFromReposForOH(repConn, oracleHome, obsHost);

            if (roohConfig == null) {
                s_log.severe("Error occurred while fetching read-only Oracle home details for Oracle home "
                        + oracleHome + " on host " + obsHost
                        + ". ROOHConfig returned by TargetUtils is NULL.");
                throw new Exception(MessageFormat.format(rb.getString("FETCH_ROOH_POJO_FOR_OH_ERROR"),
                        new String[] { oracleHome, obsHost }));
            }

            oracleBaseHome = roohConfig.getOracleBaseHome();

            // A read-only Oracle home requires an Oracle base home; otherwise fall back to the Oracle home
            if (RecUtils.isNullOrEmpty(oracleBaseHome)) {
                // With no base home, a writable home, or a read-only home whose issues are not
                // errors, falls back to the Oracle home itself. The else branch is reached only
                // when both flags are true, so it always throws.
                if (!roohConfig.isROOH() || !roohConfig.isROOHIssueAnError()) {
                    oracleBaseHome = oracleHome;
                } else {
                    if (roohConfig.isROOH()) {
                        s_log.severe("Error occurred while fetching Oracle base home for Oracle home "
                                + oracleHome + " on host " + obsHost
                                + ". Oracle Base Home returned from ROOHConfig object is null or empty for ROOH.");
                        throw new Exception(MessageFormat.format(rb.getString("EMPTY_ORABASE_HOME"),
                                new String[] { oracleHome, obsHost }));
                    }
                }
            }
            EMCredentialReference obsHostCredRef = obs.getHostCredRef();
            EMCredentialReference obsHostWalletCredRef = obs.getHostWalletCredRef();
            String isMaster = obs.getIsMaster();
            String obsRunDataFile = obs.getRunTimeDataFile();
            String obsLogFile = obs.getLogFile();

            String walletPwd = null;
            // The wallet password is fetched by the reference's GUID only when a wallet reference
            // exists; in validation that reference is stored only for start.
            if (obsHostWalletCredRef != null) {
                walletPwd = HAUtil.fetchPasswdFromGuid(obsHostWalletCredRef.getReferenceGuid());
            }

            /*
             * Set the Observer host as the specified target
             */
            boolean isNT = false;

            // A missing master flag defaults to 'N'.
            if (RecUtils.isNullOrEmpty(isMaster)) {
                isMaster = "N";
            }
            Target hostTarget = hostTargetList.createTarget();
            hostTarget.setName(obsHost);
            hostTarget.setType("host");

            // Set the credentials associated with the host
            hostTarget.addCredential("obsHostCreds", obsHostCredRef);

            // Set the properties on host
            setPropertyOnTarget(hostTarget, "obs_host", obsHost);
            setPropertyOnTarget(hostTarget, "oracle_home", oracleHome);
            setPropertyOnTarget(hostTarget, "obs_oracle_base_home", oracleBaseHome);

            if (!RecUtils.isNullOrEmpty(obsName)) {
                setPropertyOnTarget(hostTarget, "obs_name", obsName);
            }

            setPropertyOnTarget(hostTarget, "isMasterObserver", isMaster);
            // isNT stays false on this path, so the property is written as '0'.
            setPropertyOnTarget(hostTarget, "isNT", isNT ? "1" : "0");

            // Optional properties are written only when present, so walletPwd, obsDataFile and
            // obsLogFile are absent otherwise. obs_host, oracle_home, obs_oracle_base_home,
            // isMasterObserver and isNT are written for every observer.
            if (obsHostWalletCredRef != null) {
                setPropertyOnTarget(hostTarget, "walletPwd", walletPwd);
            }
            if (!RecUtils.isNullOrEmpty(obsRunDataFile)) {
                setPropertyOnTarget(hostTarget, "obsDataFile", obsRunDataFile);
            }
            if (!RecUtils.isNullOrEmpty(obsLogFile)) {
                setPropertyOnTarget(hostTarget, "obsLogFile", obsLogFile);
            }
            hostTargetList.add(hostTarget);
        }
        // Returns the list fetched under 'hostTargets' with the new targets added; callers assign
        // it back to their own local.
        return hostTargetList;
    }

    /*
     * setPropertyOnTarget: Sets the given prop as a property of the target with value 'value'.
     */
    public static void setPropertyOnTarget(Target target, String prop, String value)
            throws LockedVariableException
    {
        // A null target or property name makes the call do nothing instead of failing.
        if (target == null || prop == null) {
            return;
        }

        // A null value becomes an empty string, so callers can pass optional fields straight
        // through.
        if (value == null) {
            value = new String();
        }
        // The property object is fetched from the target, updated and set back. The target must
        // therefore already define a property with this name that holds a ScalarValue.
        ScalarValue property = (ScalarValue) target.getProperty(prop);
        property.setActualValue(value);
        target.setProperty(prop, property);
    }
}
