/*
 * Converts between the REST-facing trial entities and the test console's trial model. It offers
 * the list of trial operations, which can only ever hold "stop", and schedules or reschedules a
 * trial through the trial controller before saving the result on the trial. It also copies OLT or
 * custom settings from a TrialEntity onto a trial. OLT VU counts, ramp-up and end condition travel
 * as command-line style strings such as -"Login".VUCount=5 or -groupdatanumber=10
 * -ramptriggerafterseconds=30. The parse methods turn these strings back into entities, and the
 * build methods validate and serialize them, collecting every message before throwing one
 * TaasCloudValidationException.
 */
package oracle.sysman.ssa.taascloudapi.pojo.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.ssa.taas.model.agent.AgentEstimateUtil;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TrialSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OperationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TrialCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.TaasCloudValidationException;
import oracle.sysman.ssa.taascloudapi.pojo.entity.CustomParam;
import oracle.sysman.ssa.taascloudapi.pojo.entity.CustomParametersEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.CustomTrialSettings;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltEndCondition;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltRampup;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltScenarioEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltScriptEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltTrialSettings;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;

/**
 * Holds static helpers only and keeps no state of its own, so each result depends only on the
 * arguments and the singletons and managers the methods call.
 */
public class TrialUtil
{

    /**
     * Ramp-up either names a user count or a percentage of users; the string form stores the
     * percentage as a fraction, while OltRampup holds it multiplied by 100.
     */
    private static final String RAMPUP_SETTING_USERS = "groupdatanumber";
    private static final String RAMPUP_SETTING_PERCENTAGE = "groupdatapercent";

    /**
     * The two ramp-up triggers; a ramp-up pairs one amount key with one of these.
     */
    private static final String RAMPUP_SETTING_TRIGGER_AFTER_SECONDS = "ramptriggerafterseconds";
    private static final String RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS = "ramptriggerafteriterations";

    /**
     * End condition keys: run until a delay in seconds, or until a number of iterations.
     */
    private static final String END_CONDITION_SETTING_END_DELAY_IN_SECONDS = "stopatdelay";
    private static final String END_CONDITION_SETTING_END_AFTER_ITERATIONS = "iteration";

    /**
     * Only "stop" is ever considered, so the collection is empty unless canDoTrialOperation allows
     * it. The collection URI is also the base of each operation's URI.
     */
    public static OperationCollection buildTrialOperationCollection(Trial trial, TrialSummary trialSummary,
            String collectionUri)
    {
        List<OperationEntity> operations = new ArrayList<>();

        if (canDoTrialOperation("stop", trial, trialSummary)) {
            operations.add(buildTrialOperation("stop", collectionUri));
        }

        OperationCollection collection = new OperationCollection();
        collection.setUri(collectionUri);
        collection.setItems(operations);

        return collection;
    }

    /**
     * Appends the name as a path segment, so a collection URI ending in "/operations" yields
     * ".../operations/stop".
     */
    public static OperationEntity buildTrialOperation(String operationName, String collectionUri)
    {
        OperationEntity operation = new OperationEntity();
        operation.setName(operationName);

        operation.setUri(collectionUri + "/" + operationName);

        return operation;
    }

    /**
     * Returns true only for "stop" on a trial whose status equals the IN_PROGRESS int value; any
     * other name or status gives false. Non-custom trials can then always stop, but a custom trial
     * needs its test driver type to have a stop execution script uploaded.
     */
    public static boolean canDoTrialOperation(String operationName, Trial trial, TrialSummary trialSummary)
    {
        if ("stop".equals(operationName)
                && TrialStatus.IN_PROGRESS.getTrialStatusIntvalue().intValue() == trial.getStatus()) {

            if (!(trial instanceof CustomTrial)) {
                return true;
            } else {
                // trialSummary is read only on this custom branch, and the driver type it names is
                // assumed to be a CustomTestDriverType.
                CustomTestDriverType tdt = (CustomTestDriverType) TestDriverManager.getInstance().getTestDriverType(
                        trialSummary.getTestDriverTypeId());

                boolean commandUploaded = tdt.isStopExecutionScriptUploaded();
                if (commandUploaded) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Schedules a trial for the first time; see scheduleOrReschedule for what is recorded on the
     * trial.
     */
    public static void schedualTrial(TestConsoleManager tcm, Trial trial) throws Exception
    {
        scheduleOrReschedule(tcm, trial, true);
    }

    /**
     * Same flow as schedualTrial, but asks the controller to reschedule an existing trial.
     */
    public static void rescheduleTrial(TestConsoleManager tcm, Trial trial) throws Exception
    {
        scheduleOrReschedule(tcm, trial, false);
    }

    /**
     * The controller call comes first because its execution info supplies the GUID and start time.
     * Status, start time, property and log line are then set on the trial, and a single
     * tcm.updateTrial at the end stores them together.
     */
    private static void scheduleOrReschedule(TestConsoleManager tcm, Trial trial, boolean isSchedule) throws Exception
    {
        ProcedureExecutionInfo peInfo = null;
        if (isSchedule) {
            peInfo = TaasTrialController.getInstance().scheduleTrial(trial);
        } else {
            peInfo = TaasTrialController.getInstance().rescheduleTrial(trial);
        }

        trial.setProperty("DEPLOYMENT_PROC_INST_ID", peInfo.getGUID());

        trial.setStatus(TrialStatus.SCHEDULED.getTrialStatusIntvalue());
        // The start time is taken from the procedure execution rather than from now, so the log
        // line reports when the procedure starts, not when the request arrived.
        trial.setStartTime(peInfo.getStarted());

        Date sTime = trial.getStartTime();
        Date dNow = new Date();
        // Uses a 12-hour clock with an AM/PM marker. The US locale keeps month names and the
        // marker in English whatever the server default is, and the log line reads "[<now>] Trial
        // scheduled to start at <start>" ending in CRLF.
        SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US);
        trial.updateTrialExecLogs("[" + ft.format(dNow) + "] " + "Trial scheduled to start at "
                + ft.format(sTime) + "\r\n");

        // Persisting last means that if the controller call throws, nothing about the trial is
        // saved.
        tcm.updateTrial(trial);
    }

    /**
     * Dispatches only when asset and trial are of matching kinds, both OLT or both custom. Any
     * other pairing leaves the trial untouched without an error.
     */
    public static void setTrialSettings(Test test, TestAsset testAsset, Trial trial, TrialEntity trialEntity)
            throws TaasCloudValidationException, Exception
    {
        if (testAsset instanceof OltTestAsset && trial instanceof OltTrial) {
            setOltTrialSettings(test, (OltTestAsset) testAsset, (OltTrial) trial, trialEntity);
        } else if (testAsset instanceof CustomAsset && trial instanceof CustomTrial) {
            setCustomTrialSettings((CustomAsset) testAsset, (CustomTrial) trial, trialEntity);
        }
    }

    /**
     * A default scenario parsed from the asset supplies the allowed script names. Each user
     * setting is applied only when the asset marks it editable and the entity supplies it. VU
     * counts and the estimated agent count always end up non-null, while ramp-up and end condition
     * stay as they were unless supplied.
     */
    public static void setOltTrialSettings(Test test, OltTestAsset testAsset, OltTrial trial,
            TrialEntity trialEntity) throws Exception
    {
        OltTestAsset oltAsset = testAsset;

        OltTrialSettings settings = trialEntity.getOltTrialSettings();

        OltScenarioEntity defaultScenario = TestAssetUtil.parseOltScenario(oltAsset, null, null);

        // Every supplied VU count, and the defaults below, are validated against these names.
        Set<String> scriptNames = getScriptNames(defaultScenario.getScriptVuCounts());

        if (settings != null) {

            // buildOltVuCountsSetting throws on unknown, duplicate or non-positive entries, so a
            // bad request stops here before later settings are applied.
            if (oltAsset.isVuCountEditable() && settings.getScriptVuCounts() != null) {
                trial.setProperty("TRIAL_OLT_SCRIPT_VU",
                        buildOltVuCountsSetting(settings.getScriptVuCounts(), scriptNames));
            }

            if (oltAsset.isRampupSettingEditable() && settings.getRampup() != null) {
                trial.setProperty("TRIAL_OLT_RAMPUP", buildOltRampupString(settings.getRampup()));
            }

            if (oltAsset.isEndConditionEditable() && settings.getEndCondition() != null) {
                trial.setProperty("TRIAL_END_SPEC", buildOltEndConditionString(settings.getEndCondition()));
            }

            // The agent count is taken only when the driver's agent availability check passes and
            // the value is positive; null or 0 leaves the estimate unset here.
            if (AgentEstimateUtil.validateTestDriverAgentAvailability(test.getTestDriverId())
                    && settings.getNumberOfAgentDeployments() != null
                    && settings.getNumberOfAgentDeployments() > 0L) {
                trial.setEstimatedAgentcount(settings.getNumberOfAgentDeployments());
            }
        }

        // Falls back to the asset's default VU counts when none were set: no settings, VU counts
        // not editable or not supplied, or an empty supplied list that built to null.
        if (trial.getProperty("TRIAL_OLT_SCRIPT_VU") == null) {
            trial.setProperty("TRIAL_OLT_SCRIPT_VU",
                    buildOltVuCountsSetting(defaultScenario.getScriptVuCounts(), scriptNames));
        }

        // Defaults to 0 so callers never see a null estimate.
        if (trial.getEstimatedAgentcount() == null) {
            trial.setEstimatedAgentcount(0L);
        }
    }

    /**
     * Has two paths. With supplied parameters, each one whose name the asset declares is written
     * into the asset's parameter container, and each unknown name becomes an error. Without them,
     * every declared parameter is reset to its default. The container is attached to the trial
     * before any error is thrown, so known values are applied even when the call fails.
     */
    public static void setCustomTrialSettings(CustomAsset testAsset, CustomTrial trial,
            TrialEntity trialEntity) throws TaasCloudValidationException
    {
        List<String> errors = new ArrayList<>();

        CustomTrialSettings customTrialSettings = trialEntity.getCustomTrialSettings();
        ParametersContainer paramContainer = testAsset.getCustomParameters();

        if (customTrialSettings != null && customTrialSettings.getParameters() != null) {

            // Collects the names the asset declares, skipping null entries and null names.
            Set<String> paramNames = new HashSet<>();

            if (paramContainer != null) {

                List<Parameter> parameters = paramContainer.getCustomParameters();
                for (Parameter parameter : parameters) {
                    if (parameter != null && parameter.getName() != null) {
                        paramNames.add(parameter.getName());
                    }
                }

                List<CustomParam> params = customTrialSettings.getParameters();
                if (params != null) {
                    for (CustomParam param : params) {

                        // If the asset declares only "host", a parameter named "port" adds an
                        // error but the loop goes on, so every unknown name is reported in one
                        // exception.
                        if (paramNames.contains(param.getName())) {
                            paramContainer.setCustomParameters(param.getName(), param.getValue());
                        } else {
                            errors.add(MessageUtil.getDefaultBundleMessage(
                                    "CUSTOM_PROPERTIES_NAME_UNKNOWN_VALIDATION_ERROR", param.getName()));
                        }
                    }
                }
            }

            // Runs even when the asset has no container, in which case the trial gets null.
            trial.setCustomParameters(paramContainer);
        } else {

            if (paramContainer != null) {
                List<Parameter> ps = paramContainer.getCustomParameters();
                for (Parameter p : ps) {
                    // No settings supplied: each parameter is put back to its default so values
                    // from earlier edits do not carry over.
                    p.setValue(p.getDefaultValue());
                }
            }

            trial.setCustomParameters(paramContainer);
        }

        // Thrown only after the trial has been updated with the known values.
        if (!errors.isEmpty()) {
            throw new TaasCloudValidationException(errors);
        }
    }

    /**
     * Inverse of buildOltVuCountsSetting. For example, -"Login".VUCount=5 -"Check-out".VUCount=3
     * gives Login=5 and Check-out=3. Null or empty input yields an empty list rather than null.
     */
    public static List<OltScriptEntity> parseOltVuCountsSetting(String oltVuCount)
    {
        List<OltScriptEntity> settings = new ArrayList<>();

        if (StringUtil.isNullOrEmpty(oltVuCount)) {
            return settings;
        }

        // Tokens are split only where a '-' starts an entry just before the opening quote of a
        // name, so a script name containing '-' stays whole.
        String[] tokens = oltVuCount.split("(^|\\s+)-(?=\")");
        for (String token : tokens) {

            // Skips tokens that hold no VU count, including the empty token the split produces
            // before a leading "-".
            if (token.indexOf(".VUCount") < 0) {
                continue;
            }

            // For "\"Login\".VUCount=5" the pieces are "\"Login\"" and "5"; a token with no value
            // part is skipped.
            String[] temp = token.split(".VUCount=");
            if (temp.length >= 2) {

                String name = temp[0].trim();
                // Drops the first and last characters, the surrounding quotes, so "\"Login\""
                // becomes Login.
                name = name.substring(1, name.length() - 1);

                String value = temp[1].trim();

                OltScriptEntity nvp = new OltScriptEntity();
                nvp.setName(name);
                nvp.setVuCount(StringUtil.parseInt(value, false));

                settings.add(nvp);
            }
        }

        return settings;
    }

    /**
     * Returns null for a null or empty list. Otherwise each entry must name a known script, have a
     * VU count above 0 and not repeat an earlier name, and all failures are collected and thrown
     * together. For example, Login=5 and Checkout=3 give -"Login".VUCount=5 -"Checkout".VUCount=3,
     * while Login listed twice fails with a duplicate-name error.
     */
    public static String buildOltVuCountsSetting(List<OltScriptEntity> settings, Set<String> scriptNames)
            throws TaasCloudValidationException
    {
        if (settings == null || settings.size() == 0)
            return null;

        List<String> errors = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;

        // Holds the names already written, which is how a second entry for the same script is
        // caught.
        Set<String> settedScritpNames = new HashSet<>();

        for (int i = 0; i < settings.size(); i++) {

            OltScriptEntity nvp = settings.get(i);

            if (scriptNames.contains(nvp.getName())) {
                if (nvp.getVuCount() != null && nvp.getVuCount().intValue() > 0) {
                    if (!settedScritpNames.contains(nvp.getName())) {
                        // Puts a single space before every entry but the first, matching the
                        // separator the parser splits on.
                        if (!isFirst) {
                            sb.append(" ");
                        }

                        // Quoting the name is what lets the parser keep names that contain '-' or
                        // spaces whole.
                        sb.append("-\"").append(nvp.getName());
                        sb.append("\"").append(".VUCount=");
                        sb.append(nvp.getVuCount());

                        isFirst = false;

                        settedScritpNames.add(nvp.getName());
                    } else {
                        errors.add(MessageUtil.getDefaultBundleMessage(
                                "OLT_SCRIPT_DUPLICATE_NAME_VALIDATION_ERROR", nvp.getName()));
                    }
                } else {
                    errors.add(MessageUtil.getDefaultBundleMessage("OLT_SCRIPT_VU_COUNT_VALIDATION_ERROR",
                            nvp.getName()));
                }
            } else {
                errors.add(MessageUtil.getDefaultBundleMessage("OLT_SCRIPT_NAME_VALIDATION_ERROR",
                        nvp.getName()));
            }
        }

        if (!errors.isEmpty()) {
            throw new TaasCloudValidationException(errors);
        }

        if (isFirst) {
            return null;
        } else {
            return sb.toString();
        }
    }

    /**
     * Builds the set of allowed names. For a null list the set is empty, and every supplied name
     * then fails the name check.
     */
    private static Set<String> getScriptNames(List<OltScriptEntity> settings)
    {
        Set<String> ret = new HashSet<>();

        if (settings != null) {
            for (OltScriptEntity script : settings) {
                ret.add(script.getName());
            }
        }

        return ret;
    }

    /**
     * Inverse of buildOltRampupString. Option 1 is users plus seconds, 2 users plus iterations, 3
     * percent plus seconds, 4 percent plus iterations. A user count wins over a percentage and
     * seconds win over iterations, so "-groupdatapercent=0.25 -ramptriggerafteriterations=10"
     * gives option 4 with percent 25.0 and iterations 10.
     */
    public static OltRampup buildOltRampup(String value)
    {
        OltRampup settings = null;

        if (!StringUtil.isNullOrEmpty(value)) {
            settings = new OltRampup();

            HashMap<String, String> map = cmdParamString2Map(value);

            // When an amount key is present but neither trigger is, the returned object has no
            // option and holds no amount.
            if (map.containsKey(RAMPUP_SETTING_USERS)) {
                if (map.containsKey(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS)) {

                    settings.setRampupOption(1);

                    settings.setUser(StringUtil.parseInt(map.get(RAMPUP_SETTING_USERS), false));
                    settings.setSeconds(StringUtil.parseLong(map.get(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS),
                            false));

                } else if (map.containsKey(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS)) {

                    settings.setRampupOption(2);

                    settings.setUser(StringUtil.parseInt(map.get(RAMPUP_SETTING_USERS), false));
                    settings.setIterations(StringUtil.parseLong(
                            map.get(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS), false));
                }
            } else if (map.containsKey(RAMPUP_SETTING_PERCENTAGE)) {

                Double percent = StringUtil.parseDouble(map.get(RAMPUP_SETTING_PERCENTAGE), false);
                if (percent != null) {
                    // The string stores a fraction while the entity holds a percentage, so 0.25
                    // becomes 25.0; a value that parses to null stays null.
                    percent = percent * 100;
                }

                settings.setPercent(percent);

                if (map.containsKey(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS)) {
                    settings.setRampupOption(3);
                    settings.setSeconds(StringUtil.parseLong(map.get(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS),
                            false));

                } else if (map.containsKey(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS)) {
                    settings.setRampupOption(4);
                    settings.setIterations(StringUtil.parseLong(
                            map.get(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS), false));
                }
            }
        }

        // Null only for null or empty input; any other string yields an object, possibly with no
        // option set.
        return settings;
    }

    /**
     * The option decides which two fields are required, and both must be positive. For example,
     * option 1 with 10 users and 30 seconds gives "-groupdatanumber=10
     * -ramptriggerafterseconds=30". A null option returns null without error, and an option
     * outside 1 to 4 raises an error that names it.
     */
    public static String buildOltRampupString(OltRampup settings) throws TaasCloudValidationException
    {
        if (settings == null || settings.getRampupOption() == null)
            return null;

        List<String> errors = new ArrayList<>();
        StringBuilder sb = null;

        if (settings.getRampupOption() == 1) {
            // option 1

            if (settings.getUser() != null && settings.getUser() > 0 && settings.getSeconds() != null
                    && settings.getSeconds() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(RAMPUP_SETTING_USERS).append("=");
                sb.append(settings.getUser());

                sb.append(" ");

                sb.append("-").append(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS).append("=");
                sb.append(settings.getSeconds());
            } else {
                errors.add(MessageUtil.getDefaultBundleMessage("OLT_RAMPUP_OPTION_1_VALIDATION_ERROR"));
            }

        }

        else if (settings.getRampupOption() == 2) {
            // option 2

            if (settings.getUser() != null && settings.getUser() > 0 && settings.getIterations() != null
                    && settings.getIterations() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(RAMPUP_SETTING_USERS).append("=");
                sb.append(settings.getUser());

                sb.append(" ");

                sb.append("-").append(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS).append("=");
                sb.append(settings.getIterations());
            } else {
                errors.add(MessageUtil.getDefaultBundleMessage("OLT_RAMPUP_OPTION_2_VALIDATION_ERROR"));
            }

        }

        else if (settings.getRampupOption() == 3) {
            // option 3
            if (settings.getPercent() != null && settings.getPercent() > 0 && settings.getSeconds() != null
                    && settings.getSeconds() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(RAMPUP_SETTING_PERCENTAGE).append("=");
                // Converts the percentage back to a fraction, so 25.0 is written as 0.25, the form
                // buildOltRampup multiplies back.
                sb.append(settings.getPercent() / 100);

                sb.append(" ");

                sb.append("-").append(RAMPUP_SETTING_TRIGGER_AFTER_SECONDS).append("=");
                sb.append(settings.getSeconds());
            } else {
                errors.add(MessageUtil.getDefaultBundleMessage("OLT_RAMPUP_OPTION_3_VALIDATION_ERROR"));
            }

        }

        else if (settings.getRampupOption() == 4) {
            // option 4
            if (settings.getPercent() != null && settings.getPercent() > 0 && settings.getIterations() != null
                    && settings.getIterations() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(RAMPUP_SETTING_PERCENTAGE).append("=");
                sb.append(settings.getPercent() / 100);

                sb.append(" ");

                sb.append("-").append(RAMPUP_SETTING_TRIGGER_AFTER_ITERATIONS).append("=");
                sb.append(settings.getIterations());
            } else {
                errors.add(MessageUtil.getDefaultBundleMessage("OLT_RAMPUP_OPTION_4_VALIDATION_ERROR"));
            }
        }

        else {
            errors.add(MessageUtil.getDefaultBundleMessage(
                    "OLT_RAMPUP_OPTION_UNKNOWN_VALIDATION_ERROR", settings.getRampupOption()));
        }

        // Only one branch runs, so at most one message is thrown here.
        if (!errors.isEmpty()) {
            throw new TaasCloudValidationException(errors);
        }

        if (sb == null) {
            return null;
        } else
            return sb.toString();

    }

    /**
     * Inverse of buildOltEndConditionString. A delay wins over iterations: "-stopatdelay=600"
     * gives option 1 with 600 seconds, and "-iteration=50" gives option 2 with 50 iterations.
     * Other content leaves the option unset on a non-null object.
     */
    public static OltEndCondition buildOltEndCondition(String value)
    {
        OltEndCondition endCondition = null;

        if (!StringUtil.isNullOrEmpty(value)) {

            endCondition = new OltEndCondition();

            HashMap<String, String> map = cmdParamString2Map(value);

            if (map.containsKey(END_CONDITION_SETTING_END_DELAY_IN_SECONDS)) {
                endCondition.setEndConditionOption(1);
                endCondition.setAfterSeconds(StringUtil.parseLong(
                        map.get(END_CONDITION_SETTING_END_DELAY_IN_SECONDS), false));
            } else if (map.containsKey(END_CONDITION_SETTING_END_AFTER_ITERATIONS)) {
                endCondition.setEndConditionOption(2);
                endCondition.setAfterIterations(StringUtil.parseLong(
                        map.get(END_CONDITION_SETTING_END_AFTER_ITERATIONS), false));
            }
        }

        return endCondition;
    }

    /**
     * Option 1 gives "-stopatdelay=<seconds>" and option 2 gives "-iteration=<count>", and the
     * value must be positive in both. A null option returns null, and any other option number
     * raises an error that names it.
     */
    public static String buildOltEndConditionString(OltEndCondition settings)
            throws TaasCloudValidationException
    {
        if (settings == null || settings.getEndConditionOption() == null)
            return null;

        List<String> errors = new ArrayList<>();
        StringBuilder sb = null;

        if (settings.getEndConditionOption() == 1) {
            // option 1

            if (settings.getAfterSeconds() != null && settings.getAfterSeconds() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(END_CONDITION_SETTING_END_DELAY_IN_SECONDS).append("=");
                sb.append(settings.getAfterSeconds());
            } else {
                errors.add(MessageUtil
                        .getDefaultBundleMessage("OLT_END_CONDITION_OPTION_1_VALIDATION_ERROR"));
            }

        } else if (settings.getEndConditionOption() == 2) {
            // option 2
            if (settings.getAfterIterations() != null && settings.getAfterIterations() > 0) {

                sb = new StringBuilder();

                sb.append("-").append(END_CONDITION_SETTING_END_AFTER_ITERATIONS).append("=");
                sb.append(settings.getAfterIterations());
            } else {
                errors.add(MessageUtil
                        .getDefaultBundleMessage("OLT_END_CONDITION_OPTION_2_VALIDATION_ERROR"));
            }
        } else {
            errors.add(MessageUtil.getDefaultBundleMessage(
                    "OLT_END_CONDITION_OPTION_UNKNOWN_VALIDATION_ERROR", settings.getEndConditionOption()));
        }

        if (!errors.isEmpty()) {
            throw new TaasCloudValidationException(errors);
        }

        if (sb == null) {
            return null;
        } else
            return sb.toString();

    }

    /**
     * Only a scheduled trial can be edited, and only with the edit/delete privilege on its id. The
     * status is checked first, so the privilege lookup is skipped for trials in any other state.
     */
    public static boolean isTrialEditable(Trial trial) throws Exception
    {
        TestConsoleAccessManager tcAm = new TestConsoleAccessManager();

        if (TrialStatus.fromIntValue(trial.getStatus()) == TrialStatus.SCHEDULED
                && tcAm.hasTrialEditDeletePriv(trial.getTrialId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finished and scheduled trials can be deleted, given the same edit/delete privilege; running
     * trials cannot.
     */
    public static boolean isTrialDeletable(Trial trial) throws Exception
    {
        TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
        List<TrialStatus> allowedStatus = TrialStatus.getFinishedStatus();
        allowedStatus.add(TrialStatus.SCHEDULED);
        if (allowedStatus.contains(TrialStatus.fromIntValue(trial.getStatus()))
                && tcAm.hasTrialEditDeletePriv(trial.getTrialId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Splits on single spaces into tokens of the form -key=value. The key is the text between the
     * first character and the first '=', and the value is everything after it, so
     * "-groupdatanumber=10" maps groupdatanumber to "10". A later token with the same key
     * overwrites an earlier one.
     */
    private static HashMap<String, String> cmdParamString2Map(String str)
    {
        HashMap<String, String> ret = new HashMap<>();

        if (StringUtil.isNullOrEmpty(str)) {
            return ret;
        }

        String[] pairs = str.split(" ");
        for (int i = 0; i < pairs.length; i++) {

            String temp = pairs[i];

            int seperatorIndex = temp.indexOf('=');
            String key = temp.substring(1, seperatorIndex);
            String value = temp.substring(seperatorIndex + 1, temp.length());

            ret.put(key, value);
        }

        return ret;
    }

    /**
     * Copies name, value, default and configurable flag of each parameter into API entities,
     * keeping the container's order. It returns null when the trial has no container. The URI, the
     * trial's v1 entity URI plus "/custom_parameters", is set only when both trialGuid and
     * rootPath are given.
     */
    public static CustomParametersEntity parseCustomParameters(CustomTrial trial, String trialGuid,
            String rootPath)
    {
        CustomParametersEntity ret = null;

        ParametersContainer paramContainer = trial.getCustomParameters();
        if (paramContainer != null) {

            ret = new CustomParametersEntity();

            List<Parameter> parameters = paramContainer.getCustomParameters();
            List<CustomParam> params = new ArrayList<>();
            for (Parameter param : parameters) {
                CustomParam p = new CustomParam();

                p.setName(param.getName());
                p.setValue(param.getValue());
                p.setDefaultValue(param.getDefaultValue());
                p.setConfigurable(param.isConfigurable());

                params.add(p);
            }

            ret.setParameters(params);

            if (trialGuid != null && rootPath != null) {
                String trialUri = StringUtil.buildEntityUriV1(rootPath, "trials", trialGuid);
                String entityUri = trialUri + "/" + "custom_parameters";
                ret.setUri(entityUri);
            }
        }

        return ret;
    }

    /**
     * Pairs each trial with the first summary that has the same GUID and keeps the order of
     * trials. A trial with no matching summary is left out, so the collection can be shorter than
     * the list of trials.
     */
    public static TrialCollection constructTrialCollection(List<Trial> trials,
            List<TrialSummary> trialSummaries, String rootPath, String collectionUri)
    {
        List<TrialEntity> entities = new ArrayList<>();

        for (Trial trial : trials) {
            for (TrialSummary trialSummary : trialSummaries) {
                if (trial.getTrialGuid().equals(trialSummary.getTrialGuid())) {
                    entities.add(TrialUtil.constructTrialEntity(trial, trialSummary, rootPath));
                    break;
                }
            }
        }

        TrialCollection collection = new TrialCollection();
        collection.setItems(entities);
        collection.setUri(collectionUri);

        return collection;
    }

    /**
     * Builds the entity from the trial, its summary and rootPath through a single TrialEntity
     * constructor call.
     */
    public static TrialEntity constructTrialEntity(Trial trial, TrialSummary trialSummary, String rootPath)
    {
        return new TrialEntity(trial, trialSummary, rootPath);
    }
}
