/*
 * Turns the deployment procedure's variables into per-target work lists for the Exadata farm
 * procedure. populateInputData reads the scalar name and action plus the list variables for DB
 * machines, spine switches and Exadata infrastructures into ExadataFarmMgmtInputData, then calls
 * generatePreprocessedInputData. That method pairs the parallel name and action lists by index and
 * fills the add, delete and refresh maps of ExadataFarmMgmtPreprocessedInputData. For each
 * infrastructure being added it parses the bracketed SI server and cell lists and hands them to
 * the target model association steps. displayDPParameters echoes the input to the job output and
 * log, and populatePreviewMode sets the preview flag.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.Util;

public class ExadataFarmMgmtDataProcessingUtil
        implements ExadataFarmMgmtConstants {

    /**
     * One logger shared by all the static methods; it receives the same lines that are shown in
     * the job output.
     */
    private static Logger mLogger = Logger.getLogger(ExadataFarmMgmtDataProcessingUtil.class);

    // populateInputData populates the input data from DP variables
    public static void populateInputData(ExecutionContext execContext, EMConnection repoConn, ResourceBundle resourceBundle,
            ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
            ExadataFarmMgmtSupportingData supportingData) throws Exception {
        ExecutionData execData = execContext.getExecutionData();
        ExadataFarmMgmtInputData inputData = preprocessedInputData.getDpInputData();

        // NAME and ACTION are required: extractStringVariable dereferences the variable and its
        // value without a null check, and trim needs a non-null result.
        String name = (extractStringVariable(execContext, NAME)).trim();
        inputData.setName(name);

        String action = (extractStringVariable(execContext, ACTION)).trim();
        inputData.setAction(action);

        // List variables are optional; when one is absent its setters are skipped and inputData
        // keeps whatever lists it already held.
        Variable dbmachineVar = execData.getVar(DBMACHINES);
        if (dbmachineVar != null) {
            MapValue dbmachinesMap = (MapValue) dbmachineVar.getValue();
            // Names and actions are pulled as two separate lists from the same map value, and
            // later code pairs them by position, so entry i of each list describes one DB machine.
            inputData.setDbmachineNames(Util.getMapListProp(dbmachinesMap, NAME));
            inputData.setDbmachineActions(Util.getMapListProp(dbmachinesMap, ACTION));
        }

        Variable spineSwitchVar = execData.getVar(SPINE_SWITCHES);
        if (spineSwitchVar != null) {
            MapValue spineSwitchesMap = (MapValue) spineSwitchVar.getValue();
            inputData.setSpineSwitchNames(Util.getMapListProp(spineSwitchesMap, NAME));
            inputData.setSpineSwitchActions(Util.getMapListProp(spineSwitchesMap, ACTION));
        }

        // Four parallel lists come from one infrastructure variable; index i of names, actions, SI
        // servers and cells all describe the same infrastructure, as generatePreprocessedInputData
        // assumes.
        Variable xaInfraVar = execData.getVar(XAINFRAS);
        if (xaInfraVar != null) {
            MapValue xaInfraMap = (MapValue) xaInfraVar.getValue();
            inputData.setXaInfraNames(Util.getMapListProp(xaInfraMap, NAME));
            mLogger.info(inputData.getXaInfraNames().toString());

            inputData.setXaInfraActions(Util.getMapListProp(xaInfraMap, ACTION));
            mLogger.info(inputData.getXaInfraActions().toString());

            inputData.setXaInfraSiServers(Util.getMapListProp(xaInfraMap, SI_SERVERS));
            mLogger.info(inputData.getXaInfraSiServers().toString());

            inputData.setXaInfraCells(Util.getMapListProp(xaInfraMap, CELLS));
            mLogger.info(inputData.getXaInfraCells().toString());

        }

        // Runs last so that preprocessing sees the lists that were just set.
        generatePreprocessedInputData(execContext, repoConn, resourceBundle, preprocessedInputData, supportingData);
    }

    // generatePreprocessedInputData preprocesses the user input obtained from DP variables
    public static void generatePreprocessedInputData(ExecutionContext execContext, EMConnection repoConn,
            ResourceBundle resourceBundle,
            ExadataFarmMgmtPreprocessedInputData exadataFarmMgmtPreprocessedInputData,
            ExadataFarmMgmtSupportingData supportingData) throws Exception {
        // Returns without doing anything when there is no input to process, leaving every add,
        // delete and refresh map unchanged.
        if (exadataFarmMgmtPreprocessedInputData == null || exadataFarmMgmtPreprocessedInputData.getDpInputData() == null) {
            return;
        }

        ExadataFarmMgmtInputData inputData = exadataFarmMgmtPreprocessedInputData.getDpInputData();

        // A name whose index has no matching action is skipped, and actions other than addOrUpdate
        // and delete are ignored here. Each map is keyed and valued by the name, so duplicates
        // collapse. Example: names [a, b, c] with actions [addOrUpdate, DELETE] puts a in the add
        // map and b in the delete map, and skips c.
        for (int i = 0; i < inputData.getDbmachineNames().size(); i++) {
            if (i < inputData.getDbmachineActions().size()) {
                String racAction = inputData.getDbmachineActions().get(i);
                if (racAction.equalsIgnoreCase(ACTION_ADD_OR_UPDATE)) {
                    String dbmachineName = inputData.getDbmachineNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToAddDbmachineNames().put(dbmachineName, dbmachineName);
                } else if (racAction.equalsIgnoreCase(ACTION_DELETE)) {
                    String dbmachineName = inputData.getDbmachineNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToDeleteDbmachineNames().put(dbmachineName, dbmachineName);
                }
            }
        }

        // Spine switches follow the same index pairing and action rules as DB machines.
        for (int i = 0; i < inputData.getSpineSwitchNames().size(); i++) {
            if (i < inputData.getSpineSwitchActions().size()) {
                String spineSwitchAction = inputData.getSpineSwitchActions().get(i);
                if (spineSwitchAction.equalsIgnoreCase(ACTION_ADD_OR_UPDATE)) {
                    String spineSwitchName = inputData.getSpineSwitchNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToAddSpineSwitchNames().put(spineSwitchName, spineSwitchName);
                } else if (spineSwitchAction.equalsIgnoreCase(ACTION_DELETE)) {
                    String spineSwitchName = inputData.getSpineSwitchNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToDeleteSpineSwitchNames().put(spineSwitchName, spineSwitchName);
                }
            }
        }

        // A fresh list is made for each infrastructure so that infrastructures never share a
        // server list.
        for (int i = 0; i < inputData.getXaInfraNames().size(); i++) {
            ArrayList<String> siServersList = new ArrayList<String>();
            if (i < inputData.getXaInfraActions().size()) {
                if (inputData.getXaInfraActions().get(i).equalsIgnoreCase(ACTION_ADD_OR_UPDATE)) {

                    String farmInfraName = inputData.getXaInfraNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraNames().put(farmInfraName, farmInfraName);
                    // The list is stored before it is filled; the map holds the same list object,
                    // so the names added below are visible through the map.
                    exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraInputSiServerData().put(farmInfraName, siServersList);

                    if (i < inputData.getXaInfraSiServers().size()) {
                        String siServersFull = inputData.getXaInfraSiServers().get(i);
                        // Passing true makes a missing bracket report an SI server error. Example:
                        // "[s1, s2]" becomes "s1, s2", which splits and trims to s1 and s2. An
                        // empty value passes through unchanged and yields no names.
                        String siServers = ExadataFarmMgmtDataProcessingUtil.extractValues(resourceBundle, siServersFull,
                                farmInfraName,
                                true);
                        ArrayList<String> siServerNames = new ArrayList<String>();
                        StringTokenizer tokenizer = new StringTokenizer(siServers, TOKEN_SEPARATOR);

                        while (tokenizer.hasMoreElements()) {
                            siServersList.add(tokenizer.nextToken().trim());
                        }
                    }
                    ArrayList<String> cellsList = new ArrayList<String>();
                    // Registered before filling, as the SI server list is, so the map sees the
                    // cells added below.
                    exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraInputCellData().put(farmInfraName, cellsList);

                    if (i < inputData.getXaInfraCells().size()) {
                        String cellsFull = inputData.getXaInfraCells().get(i);
                        // Passing false makes a missing bracket report a storage server error
                        // instead.
                        String cells = ExadataFarmMgmtDataProcessingUtil.extractValues(resourceBundle, cellsFull, farmInfraName,
                                false);
                        StringTokenizer tokenizer = new StringTokenizer(cells, TOKEN_SEPARATOR);

                        while (tokenizer.hasMoreElements()) {
                            cellsList.add(tokenizer.nextToken().trim());
                        }

                    }

                    // Identifies the infrastructure target by type and name for the two
                    // association steps, which receive the parsed server and cell lists.
                    ManageableEntity me = new ManageableEntity(TARGET_TYPE_FARM_EXAINFRA_TARGET, farmInfraName);
                    // An exception from either association step is passed on to the caller. If the
                    // SI server step fails, the cell step never runs.
                    try {
                        ExadataFarmMgmtTargetModelUtil.processExistingSiServerAssocs(execContext, repoConn, resourceBundle,
                                me, farmInfraName, siServersList, supportingData);
                        ExadataFarmMgmtTargetModelUtil.processExistingCellAssocs(execContext, repoConn, resourceBundle,
                                me, farmInfraName, cellsList, supportingData);
                    } catch (Exception e) {
                        throw e;
                    }
                } else if (inputData.getXaInfraActions().get(i).equalsIgnoreCase(ACTION_DELETE)) {
                    // A delete records only the name; the SI server and cell values at this index
                    // are not read.
                    String farmInfraName = inputData.getXaInfraNames().get(i);
                    exadataFarmMgmtPreprocessedInputData.getToDeleteFarmInfraNames().put(farmInfraName, farmInfraName);
                }

            }
        }

        // A separate second pass collects refreshes. A top-level action of refresh puts every
        // infrastructure in the refresh map whatever its own action, so one infrastructure can
        // land in both the add and the refresh maps. Only SI servers are gathered for refresh;
        // cells are not read.
        for (int i = 0; i < inputData.getXaInfraNames().size(); i++) {

            ArrayList<String> siServersList = new ArrayList<String>();
            // As in the first pass, the per-infra action is read only when one exists at index i;
            // it is consulted only when the top-level action is not "refresh".
            if ((inputData.getAction() != null && inputData.getAction().equalsIgnoreCase(ACTION_REFRESH)) ||
                    (i < inputData.getXaInfraActions().size() &&
                    inputData.getXaInfraActions().get(i).equalsIgnoreCase(ACTION_REFRESH))) {

                // Example: top-level action "refresh" with infrastructures [x1, x2] puts both in
                // the refresh map, each mapped to its own SI server list.
                String farmInfraName = inputData.getXaInfraNames().get(i);
                exadataFarmMgmtPreprocessedInputData.getToRefreshFarmInfraNames().put(farmInfraName, farmInfraName);
                exadataFarmMgmtPreprocessedInputData.getToRefreshFarmInfraInputSiServerData().put(farmInfraName,
                        siServersList);

                // Parsed the same way as in the add pass, so a value without brackets also throws
                // here.
                if (i < inputData.getXaInfraSiServers().size()) {
                    String siServersFull = inputData.getXaInfraSiServers().get(i);
                    String siServers = ExadataFarmMgmtDataProcessingUtil.extractValues(resourceBundle, siServersFull,
                            farmInfraName,
                            true);
                    ArrayList<String> siServerNames = new ArrayList<String>();
                    StringTokenizer tokenizer = new StringTokenizer(siServers, TOKEN_SEPARATOR);

                    while (tokenizer.hasMoreElements()) {
                        siServersList.add(tokenizer.nextToken().trim());
                    }
                }

            }
        }

    }

    /**
     * Returns the variable's actual value. The variable must exist and hold a scalar: nothing is
     * checked, so an absent variable or a non-scalar value throws instead of returning a default.
     */
    public static String extractStringVariable(ExecutionContext execContext, String variableName) throws SQLException {
        String variableStr = "";

        Variable<ScalarValue> variableVar = execContext.getExecutionData().getVariable(variableName);
        ScalarValue variableSV = (ScalarValue) variableVar.getValue();
        variableStr = variableSV.getActualValue();

        return variableStr;
    }

    /**
     * True only for null or zero length; a string of spaces counts as non-empty.
     */
    public static boolean isEmptyOrNull(String str) {
        if (str == null || str.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the text between the first '[' and the first ']'. Example: "[c1,c2]" gives "c1,c2",
     * and "x[a]y[b]" gives "a". A null or empty value is returned unchanged.
     */
    public static String extractValues(ResourceBundle resourceBundle, String value, String farmInfraName, boolean isSiServer)
            throws Exception {
        if (value == null || value.equals("")) {
            return value;
        }

        int indexOpenP = value.indexOf("[");
        int indexCloseP = value.indexOf("]");

        // If either bracket is missing, a localized message naming the kind of server, the
        // infrastructure and the raw value is thrown as a RuntimeException. This stops
        // generatePreprocessedInputData partway through, and entries already recorded stay in the
        // maps.
        if (indexOpenP == -1 || indexCloseP == -1) {
            String ofStr = "Oracle System Infrastructure Server";
            if (!isSiServer) {
                ofStr = "Oracle Exadata Storage Server";
            }

            String exceptionStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(resourceBundle, "INVALID_SPECIFICATION", ofStr,
                    farmInfraName, value);
            throw new RuntimeException(exceptionStr);
        }
        return value.substring(indexOpenP + 1, indexCloseP);
    }

    public static void displayDPParameters(ExecutionContext execContext, EMConnection repoConn, ResourceBundle resourceBundle,
            ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
            ExadataFarmMgmtSupportingData supportingData) throws Exception {

        // Lines are written both to the job output and to the log, in the form
        // key.field.index=value, for example "dbmachines.name.0=dm1".
        ExecutionData execData = execContext.getExecutionData();

        ExadataFarmMgmtInputData inputData = preprocessedInputData.getDpInputData();
        String name = inputData.getName();
        String action = inputData.getAction();

        ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, "SPECIFIED_INPUT_PROPERTIES");
        mLogger.info("Specified input properties:");
        // The name is always printed; the action below is printed only when it is non-empty.
        String line = "name=" + name;
        ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
        mLogger.info(line);

        if (!(action == null || action.equals(""))) {
            line = "action=" + action;
            ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
            mLogger.info(line);
        }

        // The topology id is printed only when one was set.
        int topologyId = inputData.getTopologyId();
        if (topologyId != UNINITIALIZED_TOPOLOGY_ID) {
            line = TOPOLOGY_ID + "=" + topologyId;
            ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
            mLogger.info(line);
        }

        // The per-target lists are printed only when no topology id was set, so each run shows
        // either the topology id or the lists, never both.
        if (topologyId == UNINITIALIZED_TOPOLOGY_ID) {
            for (int i = 0; i < inputData.getDbmachineNames().size(); i++) {
                line = DBMACHINES + "." + NAME + "." + i + "=" + inputData.getDbmachineNames().get(i);
                ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                mLogger.info(line);
                // An index with no matching action, SI server or cell value prints only the name,
                // the same pairing rule preprocessing uses.
                if (i < inputData.getDbmachineActions().size()) {
                    line = DBMACHINES + "." + ACTION + "." + i + "=" + inputData.getDbmachineActions().get(i);
                    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                    mLogger.info(line);
                }
            }

            for (int i = 0; i < inputData.getSpineSwitchNames().size(); i++) {
                line = SPINE_SWITCHES + "." + NAME + "." + i + "=" + inputData.getSpineSwitchNames().get(i);
                ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                mLogger.info(line);
                if (i < inputData.getSpineSwitchActions().size()) {
                    line = SPINE_SWITCHES + "." + ACTION + "." + i + "=" + inputData.getSpineSwitchActions().get(i);
                    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                    mLogger.info(line);
                }
            }

            for (int i = 0; i < inputData.getXaInfraNames().size(); i++) {
                line = XAINFRAS + "." + NAME + "." + i + "=" + inputData.getXaInfraNames().get(i);
                ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                mLogger.info(line);
                if (i < inputData.getXaInfraActions().size()) {
                    line = XAINFRAS + "." + ACTION + "." + i + "=" + inputData.getXaInfraActions().get(i);
                    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                    mLogger.info(line);
                }
                if (i < inputData.getXaInfraSiServers().size()) {
                    line = XAINFRAS + "." + SI_SERVERS + "." + i + "=" + inputData.getXaInfraSiServers().get(i);
                    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                    mLogger.info(line);
                }
                if (i < inputData.getXaInfraCells().size()) {
                    line = XAINFRAS + "." + CELLS + "." + i + "=" + inputData.getXaInfraCells().get(i);
                    ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
                    mLogger.info(line);
                }
            }

        }

        // previewOnly is read again from the DP variable rather than from inputData, so this
        // variable must also exist.
        String previewOnly = (extractStringVariable(execContext, PREVIEW_ONLY)).trim();
        if (!(previewOnly == null || previewOnly.equals(""))) {
            line = PREVIEW_ONLY + "=" + previewOnly;
            ExadataFarmMgmtMsgUtil.displayMessage(execContext, line);
            mLogger.info(line);
        }
        // An empty message closes the block of parameters in the job output.
        ExadataFarmMgmtMsgUtil.displayMessage(execContext, "");
    }

    public static void populatePreviewMode(ExecutionContext execContext, EMConnection repoConn, ResourceBundle resourceBundle,
            ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
            ExadataFarmMgmtSupportingData supportingData) throws Exception {

        ExecutionData execData = execContext.getExecutionData();

        ExadataFarmMgmtInputData inputData = preprocessedInputData.getDpInputData();

        // The value is read from the DP variable and trimmed, as in displayDPParameters.
        String previewOnly = (extractStringVariable(execContext, PREVIEW_ONLY)).trim();
        if (!(previewOnly == null || previewOnly.equals(""))) {
            // Only a case-insensitive "true" sets the flag; any other value leaves the flag as it
            // was rather than clearing it.
            if (previewOnly.equalsIgnoreCase(TRUE)) {
                inputData.setIsPreviewOnly(true);
            }
        }

    }
}
