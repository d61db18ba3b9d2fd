package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil.WizardType;

/**
 * Class for test credentials
 * 
 */
public final class TestCredentials {
    private static Logger m_log = Logger.getLogger(TestCredentials.class);
    /**
     * Lazily loaded cache of the UI message bundle, shared by every caller of this class; it
     * starts null and is replaced by getDBMUIMsgBundle whenever the current execution context asks
     * for a different locale.
     */
    private static ResourceBundle m_msgBundle = null;

    /**
     * Returns the message bundle for the locale of the current execution context, reusing
     * m_msgBundle when its locale matches and otherwise loading the bundle again and storing it.
     * Every message key used below (CRED_REF_NULL, AGENT_NOT_ALLOCATED and the dialog headers) is
     * looked up through this method, so a missing key makes getString throw
     * MissingResourceException at the call site.
     */
    private static ResourceBundle getDBMUIMsgBundle() {
        // ResourceBundle.getLocale reports the locale of the bundle that was actually found, which
        // can be a more general fallback than the one requested; in that case this equality test
        // fails and getBundle runs again on the next call.
        if (m_msgBundle == null
                || !m_msgBundle.getLocale().equals(EMExecutionContext.getExecutionContext().getLocale())) {
            m_msgBundle =
                    ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
                            EMExecutionContext.getExecutionContext().getLocale());
        }
        return m_msgBundle;
    }

    /**
     * Checks agent credentials by running a test through each selected agent with the auth scheme
     * taken from its credential reference. dispSucDialog does three jobs: it picks the agent list
     * (true: the credentials page's current selection; false: a copy of all agent credentials in
     * the wizard model), it picks the credential bean, and it decides whether a success dialog
     * appears. The error dialog appears whenever any line was collected, whatever the flag.
     */
    public static boolean testAgentCreds(boolean dispSucDialog) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean agentTargetsEMCredsSegmentBean =
                null;
        TMAuthScheme authScheme = null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        ArrayList<AgentInfo> selectedAgents = null;
        if (!dispSucDialog) {
            // Building a new ArrayList from the wizard model's collection gives the loop its own
            // list to iterate, separate from the model's collection.
            selectedAgents =
                    new ArrayList<AgentInfo>(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel()
                            .getAgentCredentials());
        } else {
            selectedAgents = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                    getCredentialsPageModel().getCurrentSelectedAgentsToValidateCreds();
        }
        for (AgentInfo agentInfo : selectedAgents) {
            emdUrl = agentInfo.getEmdUrl();
            // With dispSucDialog true, the single page-level agent bean is used for every agent in
            // the loop, so all selected agents are tested with the same credential; otherwise each
            // AgentInfo supplies its own bean.
            if (dispSucDialog) {
                agentTargetsEMCredsSegmentBean = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                        getCredentialsPageModel().getAgentTargetsCredsSegmentBean().getEmCredsSegmentBean();
            } else {
                agentTargetsEMCredsSegmentBean = agentInfo.getCredsSegmentBean();
            }
            // A missing bean yields one CRED_REF_NULL line keyed by the agent URL and moves on, so
            // every agent is still reported in the same dialog.
            if (agentTargetsEMCredsSegmentBean == null) {
                m_log.fine("In testAgentCreds method credsSegmentBean is null");
                statusMsgsList.append(emdUrl + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append(
                        "<br>");
                continue;
            }
            try {
                // getCredentialReference may throw; addExcMsg logs the exception and appends "url:
                // message", and continue skips the test for this agent only.
                credRef = agentTargetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(emdUrl, statusMsgsList, emce);
                continue;
            }
            try {
                authScheme = credRef.getTMAuthScheme(emdUrl);
                // A returned status other than SUCCESS or an exception adds a message for the agent.
                status = TestDiscoveryTargetCreds.testCredsOnLocalHost(emdUrl, authScheme);
                if (!TestCredsOperationStatus.SUCCESS.equals(status)) {
                    statusMsgsList.append(emdUrl + ": validation failed. ").append("<br>");
                }
            } catch (EMCredentialException | TMExchangeException | TMCommException mulExc) {
                m_log.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());
                statusMsgsList.append(emdUrl + " failed: " + mulExc.getLocalizedMessage()).append("<br>");
            } catch (Exception exc) {
                m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
                statusMsgsList.append(emdUrl + " failed: " + exc.getLocalizedMessage()).append("<br>");
            }
        }
        // Worked example: three agents, where the second has no bean and the third returns a
        // non-SUCCESS status, give two lines, so the method shows the AGENT_CREDENTIALS dialog and
        // returns false. With zero agents the buffer stays empty and the result is true.
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("AGENT_CREDENTIALS"), statusMsgsList);
        }
        return credValidStatus;
    }

   /**
    * Method to test celcli/exadmin credentials
    */
    public static boolean testCellCreds(boolean dispSucDialog,
                                        boolean isExacliAdmin) {
        m_log.info("calling testCellCreds(boolean dispSucDialog,boolean isExacliAdmin)", new Object[0]);
        if (isExacliAdmin) {
            return testCellExacliAdminCreds(dispSucDialog);
        }
        return false;
    }

   /**
    * Method to test cellcli/ExaCli monitoring credentials
    */
    public static boolean testCellCreds(boolean dispSucDialog) {
        String metricSource =
                DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCellMetricSource();
        if (metricSource.equalsIgnoreCase("CellCLI")) {
            return testCellRootCreds(dispSucDialog);
        } else {//Rest API or ExaCLI
            return testCellExaCLICreds(dispSucDialog, false, metricSource);
        }
    }

    /**
     * Method to test exadmin credentials
     */
    public static boolean testCellExacliAdminCreds(boolean dispSucDialog) {
        return testCellExaCLICreds(dispSucDialog, true);
    }

    /**
     * Method to test the credentials for ExaCLI and REST API
     */
    public static boolean testCellExaCLICreds(boolean dispSucDialog, boolean isAdmin) {
        m_log.info("calling testCellExaCLICreds with 2 params", new Object[0]);
        String metricSource =
                DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCellMetricSource();
        return testCellExaCLICreds(dispSucDialog, isAdmin, metricSource);
    }

    /**
     * Method to test the credentials for ExaCLI and REST API
     */
    public static boolean testCellExaCLICreds(boolean dispSucDialog,
                                                   boolean isAdmin, String metricSource) {
        m_log.info("calling testCellExaCLICreds with 3 params", new Object[0]);
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean cellTargetsEMCredsSegmentBean =
                null;
        EMCredential emCreds = null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        String cellName = null;
        String userName = null;
        String password = null;
        String hostName = null;;
        ArrayList<DiscoveredCellTarget> selectedCells = null;
        // As in testAgentCreds, dispSucDialog picks the cells: the credentials page's current
        // selection when true, or a copy of the wizard model's selected new cells when false.
        if (!dispSucDialog) {
            selectedCells =
                    new ArrayList<DiscoveredCellTarget>(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel()
                            .getSelectedNewCells());
        } else {
            selectedCells = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCurrentSelectedCellsToValidateCreds();
        }
        // The connection properties are built once from the credentials page and handed unchanged
        // to every testCredOnCell call; the same map also drives the REST instruction after the
        // loop.
        Map<String, String> cellProps =
                getCellPropsFromUser(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel());
        for (DiscoveredCellTarget cell : selectedCells) {
            cellName = cell.getTargetName();
            hostName = (cell.getMgmtIpAddr());
            if(TextUtil.isNullOrEmpty(hostName)) {
                hostName = (cellName); 
            }
            
            // Get the monitoring agent url for the current cell
            emdUrl = cell.getMonitoringAgentUrl();
            // A cell with no monitoring agent URL falls back to its backup agent; when both are
            // empty the cell gets one AGENT_NOT_ALLOCATED line and no further checks.
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = cell.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(cellName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }

            // Get the agent auth scheme used to test the cell credentials
            TMAuthScheme authScheme = null;
            try {
                // The agent credential bean is looked up by agent URL in the credentials page
                // model, and its credential reference yields the auth scheme the cell test runs
                // under. If anything here throws, the exception text is added and authScheme stays
                // null, so the check below adds a second line for the same cell.
                DbmDiscoveryTargetsCredSegmentBean agentCredBean = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                                                                        getCredentialsPageModel().getAgentCredBean(emdUrl);
                if (agentCredBean != null) {
                    EMCredentialReference agentCredRef = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                        getCredentialsPageModel().getAgentCredBean(emdUrl).getCredRef();
                    if (agentCredRef != null) {
                        authScheme = agentCredRef.getTMAuthScheme(emdUrl);
                    }
                }
            } catch (Exception exc) {
                m_log.fine("Issue while trying to fetch agent creds:" + exc.getStackTrace());
                statusMsgsList.append(cellName + ": " + exc.getLocalizedMessage()).append("<br>");
            }
            // With no auth scheme (no agent bean, no reference, or a failure above), this cell
            // stops with a "specify agent credential first" line, so agent credentials must be set
            // before any cell test can run.
            if (authScheme == null) {
                statusMsgsList.append(cellName + ": : specify agent credential first and retry. ").append("<br>");
                continue;
            }
            // Bean choice: for admin tests, the page-level SNMP subscribe credential bean serves
            // every cell whatever dispSucDialog is. For user tests it is the page-level cell bean
            // when dispSucDialog is true and the cell's own bean otherwise.
            if (isAdmin) {
                cellTargetsEMCredsSegmentBean =  DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                        getCredentialsPageModel().getCellSnmpSubscribeCredsBean().getEmCredsSegmentBean();
            } else { // user
                if (dispSucDialog) {
                    cellTargetsEMCredsSegmentBean =  DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                            getCredentialsPageModel().getCellTargetsCredsSegmentBean().getEmCredsSegmentBean();
                } else {
                    cellTargetsEMCredsSegmentBean = cell.getCellTargetsCredsSegmentBean();
                }
            }
            
            if (cellTargetsEMCredsSegmentBean == null) {
                m_log.fine("In testCellCreds method credsSegementBean is null");
                statusMsgsList.append(cellName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            
            try {
                credRef = cellTargetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(cellName, statusMsgsList, emce);
                continue;
            }
            try {
                emCreds= credRef.getCredential();
                // The credential type decides which attribute pair holds the user and password.
                // Type "ExaCLICred" uses ExaCLIUserName and ExaCLIPassword, and any other type
                // uses ExaUserName and ExaPassword.
                if("ExaCLICred".equals(emCreds.getCredTypeName())) {
                    userName = new String(emCreds.getAttributeValue("ExaCLIUserName"));
                    password = new String(emCreds.getAttributeValue("ExaCLIPassword"));
                } else {
                    userName = new String(emCreds.getAttributeValue("ExaUserName"));
                    password = new String(emCreds.getAttributeValue("ExaPassword"));
                }
                // testCredOnCell fills in failureReason, and only its first entry is shown. Only a
                // FAIL status adds a line here, whereas the agent and root tests treat any status
                // other than SUCCESS as a failure.
                List<String> failureReason = new ArrayList<String>();
                status = DbMachineUtil.testCredOnCell(cellName, userName, password, emdUrl, authScheme, failureReason
                                                      , metricSource, cellProps);
                if (TestCredsOperationStatus.FAIL.equals(status)) {
                    statusMsgsList.append(cellName + ": ");
                    if (failureReason != null && failureReason.size() > 0) {
                        statusMsgsList.append(failureReason.get(0) + "<br>");
                    } else {
                        statusMsgsList.append(": validation failed. ").append("<br>");
                    }
                }
            } catch (Exception exc) {
                m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
                statusMsgsList.append(cellName + ": " + exc.getLocalizedMessage()).append("<br>");
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            //If RestAPI, add a custom instruction
            if(cellProps.get("MetricSource").equals("RESTAPI")
                    && cellProps.get("TrustSelfSignedCert").equals("0")) {
                statusMsgsList.append(getDBMUIMsgBundle().getString("RESTAPI_VALIDATION_ERROR_INSTR")).
                append("<br>");
            }
            //ExaAdmin or User credentials failed to validate
            String headerKey = isAdmin?"CELL_ADMIN_CREDS_HEADER":"CELL_MON_CREDS_HEADER";
            dispErrMsgDialog(getDBMUIMsgBundle().getString(headerKey), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Generates a map with the cell level connection details from CredentialPageModel
     */
    private static Map<String, String> getCellPropsFromUser(CredentialsPageModel credentialsPageModel) {
        Map cellProps = new HashMap<String, String>();
        cellProps.put("MetricSource", credentialsPageModel.getCellMetricSource());
        cellProps.put("TrustSelfSignedCert", credentialsPageModel.isTrustSelfSignedCert() ? "1" : "0");
        cellProps.put("SecurityProtocol", 
                      credentialsPageModel.getCellHttpsProtocol());
        return cellProps;
    }
    
    /**
     * Method to test root credentilas for storage servers
     */
    public static boolean testCellRootCreds(boolean dispSucDialog) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean cellTargetsEMCredsSegmentBean =
                null;
        EMCredential emCreds = null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        String cellName = null;
        String userName = null;
        String password = null;
        String hostName = null;;
        ArrayList<DiscoveredCellTarget> selectedCells = null;
        if (!dispSucDialog) {
            selectedCells =
                    new ArrayList<DiscoveredCellTarget>(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel()
                            .getSelectedNewCells());
        } else {
            selectedCells = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCurrentSelectedCellsToValidateCreds();
        }
        for (DiscoveredCellTarget cell : selectedCells) {
            cellName = cell.getTargetName();
            // The host handed to the test is the cell's management IP address, or the cell target
            // name when no address was discovered. For example, a cell named cell01 with an empty
            // address is tested against host cell01.
            hostName = (cell.getMgmtIpAddr());
            if(TextUtil.isNullOrEmpty(hostName)) {
                hostName = (cellName); 
            }
            
            emdUrl = cell.getMonitoringAgentUrl();

            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = cell.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(cellName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            // With dispSucDialog true, every cell is tested with the one page-level cell
            // credential bean; otherwise each cell uses its own bean.
            if (dispSucDialog) {
                cellTargetsEMCredsSegmentBean =  DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCellTargetsCredsSegmentBean().getEmCredsSegmentBean();
            } else {
                cellTargetsEMCredsSegmentBean = cell.getCellTargetsCredsSegmentBean();
            }
            if (cellTargetsEMCredsSegmentBean == null) {
                m_log.fine("In testCellCreds method credsSegementBean is null");
                statusMsgsList.append(cellName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = cellTargetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(cellName, statusMsgsList, emce);
                continue;
            }
            
            try {
                // As in the agent test, a returned status other than SUCCESS or an exception
                // produces a message.
                status = TestDiscoveryTargetCreds.testCredsOnCellTarget(emdUrl, credRef,hostName);
                if (!TestCredsOperationStatus.SUCCESS.equals(status)) {
                    statusMsgsList.append(cellName + ": validation failed. ").append("<br>");
                }
                
            } catch (EMCredentialException| TMExchangeException | TMCommException mulExc) {
                m_log.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());
                statusMsgsList.append(cellName + ": " + mulExc.getLocalizedMessage()).append("<br>");
            } catch (Exception exc) {
                m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
                statusMsgsList.append(cellName + ": " + exc.getLocalizedMessage()).append("<br>");
            }
        }
        // Returns true when no failure lines were collected. The success dialog is shown only when
        // dispSucDialog asks for it, while failures always open the CELL_ROOT_CREDS_HEADER dialog.
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("CELL_ROOT_CREDS_HEADER"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Method to validates snmp credentials for cell target
     */

    public static boolean testCellSnmpCreds(boolean dispSucDialog) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredential cred = null;
        String cellName = null;
        ArrayList<DiscoveredCellTarget> selectedCells = null;
        if (!dispSucDialog) {
            selectedCells =
                    new ArrayList<DiscoveredCellTarget>(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel()
                            .getSelectedNewCells());
        } else {
            selectedCells = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCurrentSelectedCellsToValidateCreds();
        }
        for (DiscoveredCellTarget cell : selectedCells) {
            cellName = cell.getCellName();
            cred = cell.getCellSnmpMonCred();
            if (cred == null) {
                m_log.fine("SNMP Credentials are empty for Storage Server target:" + cellName);
                statusMsgsList.append(cellName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("CELL_SNMP_CREDENTIALS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Method to test IbSwitch credentials
     */
    public static boolean testIBSwitchCreds(WizardType wizardType, boolean dispSucDialog,
                                            ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchTargets) {
        boolean credValidStatus = true;

        // Validate ILOM credentials
        credValidStatus = TestCredentials.testIBSwitchIlomCreds(wizardType, dispSucDialog, ibSwitchTargets);
        if (!credValidStatus) {
            return credValidStatus;
        }
        // Validate SNMP credentials
        credValidStatus = TestCredentials.testIBSwitchSnmpCreds(wizardType, dispSucDialog, ibSwitchTargets);
        if (!credValidStatus) {
            return credValidStatus;
        }
        // Test the connection through the master access point
        Connection repConn = getConnection();
        // Without a repository connection the method returns false and, unlike the stages above,
        // shows no dialog; getConnection has already logged the SQLException.
        if (repConn == null) {
            return false;
        }
        StringBuffer exceptions = new StringBuffer();
        for (DiscoveredIbSwitchSiTarget ibSwitch : ibSwitchTargets) {
            List<String> ibSwitchExceptions = null;
            // Access points are grouped by target type. The set for "oracle_si_switch_oracle_ib"
            // is searched for the first master, and break ends the search, so at most one access
            // point per switch is tested.
            Map<String, Set<DiscoveredAccessPoint>> mapAccessPoints = ibSwitch.getAccessPointTargets();
            Set<DiscoveredAccessPoint> ilomAccessPoints = mapAccessPoints.get("oracle_si_switch_oracle_ib");
            for (DiscoveredAccessPoint ilomAcessPoint : ilomAccessPoints) {
                if (ilomAcessPoint.isMaster()) {
                    try {
                        ibSwitchExceptions =
                                EntityManager.testConnection(repConn, ilomAcessPoint.getManageableEntity());
                        // EntityManager.testConnection returns a list of problems; any non-null
                        // list counts as a failure and is appended in List.toString form, e.g.
                        // "sw01:[msg]<br>".
                        if (ibSwitchExceptions != null) {
                            exceptions.append(ibSwitch.getTargetName() + ":" + ibSwitchExceptions.toString() +
                                              "<br>");
                            m_log.fine(ibSwitchExceptions.toString());
                        }
                    } catch (Exception exc) {
                        // An exception adds only its message text, without the switch name or a
                        // trailing <br>, and is logged with the switch name at severe level.
                        exceptions.append(exc.getLocalizedMessage());
                        m_log.severe("Exception occurred while validating credentilas for target:" +
                                     ibSwitch.getTargetName(), exc);
                    }
                    break;
                }
            }
        }

        // credValidStatus is still true from the stages above when no problem was collected; only
        // the success dialog depends on dispSucDialog.
        if (exceptions == null || exceptions.length() == 0) {
            if (true == dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            credValidStatus = false;
            String header = getDBMUIMsgBundle().getString("IB_SWITCH_CREDS");
            dispErrMsgDialog(header, exceptions);
        }
        return credValidStatus;
    }

    /**
     * Return connection
     */
    public static Connection getConnection() {
        Connection repConn = null;
        try {
            repConn = EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException sqle) {
            m_log.severe("Exception occurred while fetching EMConnection", sqle);
        }
        return repConn;
    }

    /**
     * Checks that each switch has an agent URL (monitoring or backup), an ILOM monitoring
     * credential bean and a readable credential reference; the live test happens afterwards in
     * testIBSwitchCreds. The result depends only on the switch list, and success shows no dialog.
     */
    public static boolean testIBSwitchIlomCreds(WizardType wizardType, boolean dispSucDialog,
                                                ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchTargets) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetsEMCredsSegmentBean =
                null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        String switchName = null;
        for (DiscoveredIbSwitchSiTarget ibswitch : ibSwitchTargets) {
            switchName = ibswitch.getTargetName();
            emdUrl = ibswitch.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = ibswitch.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(switchName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            targetsEMCredsSegmentBean = ibswitch.getIbswitchIlomAPMonCredsSegmentBean();
            if (targetsEMCredsSegmentBean == null) {
                m_log.fine("In testIBSwitchIlomCreds method credsSegementBean is null");
                statusMsgsList.append(switchName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = targetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                // A failing getCredentialReference adds a line through addExcMsg; because this is
                // the loop's last step, no continue is needed to move to the next switch.
                addExcMsg(switchName, statusMsgsList, emce);
            }
        }

        String header = null;
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            header = getDBMUIMsgBundle().getString("IBSWITCH_ILOM_ADMIN_CREDS");
            dispErrMsgDialog(header, statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Checks that each switch's SNMP monitoring credential region bean exists and that
     * getCredential does not throw; the credential itself is not tried against the switch here.
     * Success shows no dialog.
     */
    public static boolean testIBSwitchSnmpCreds(WizardType wizardType, boolean dispSucDialog,
                                                ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchTargets) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMMonitoringCredsRegionBean snmpRegionBean = null;
        EMCredential cred = null;

        String switchName = null;
        for (DiscoveredIbSwitchSiTarget ibswitch : ibSwitchTargets) {
            switchName = ibswitch.getTargetName();
            snmpRegionBean = ibswitch.getIbswitchSnmpAPMonCredsRegionBean();
            // The log entry uses the switch object itself, while the message line uses its target
            // name.
            if (snmpRegionBean == null) {
                m_log.fine("SNMP Credentials are empty for IB Switch: " + ibswitch);
                statusMsgsList.append(switchName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                cred = snmpRegionBean.getCredential();
            } catch (EMCredentialException emce) {
                addExcMsg(switchName, statusMsgsList, emce);
            }
        }

        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("IBSWITCH_SNMP_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Same presence check as testIBSwitchSnmpCreds, for ethernet switches. It reads the bean from
     * getCiscoSnmpAPMonCredsBean and reports under CISCO_SWITCH_SNMP_CREDS.
     */
    public static boolean testEthernetSwitchSnmpCreds(WizardType wizardType, boolean dispSucDialog,
                                                      ArrayList<DiscoveredEthernetSwitchSiTarget> ethernetSwitches) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMMonitoringCredsRegionBean snmpRegionBean = null;
        EMCredential cred = null;

        String switchName = null;
        for (DiscoveredEthernetSwitchSiTarget ciscoSwitch : ethernetSwitches) {
            switchName = ciscoSwitch.getTargetName();
            snmpRegionBean = ciscoSwitch.getCiscoSnmpAPMonCredsBean();
            if (snmpRegionBean == null) {
                m_log.fine("SNMP Credentials are empty for Ethernet Switch: " + ciscoSwitch);
                statusMsgsList.append(switchName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                cred = snmpRegionBean.getCredential();
            } catch (EMCredentialException emce) {
                addExcMsg(switchName, statusMsgsList, emce);
            }
        }

        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("CISCO_SWITCH_SNMP_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }
    
    /**
     * Same presence check as the other SNMP tests. It reads each switch's bean from
     * getSnmpApMonCredsBean and reports under ARISTA_SWITCH_SNMP_CREDS.
     */
    public static boolean testAristaSwitchSnmpCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMMonitoringCredsRegionBean snmpRegionBean = null;
        EMCredential cred = null;
        
        String switchName = null;
        for (DiscoveredEthernetSwitchSiTarget aristaSwitch : aristaSwitches) {
        switchName = aristaSwitch.getTargetName();
        snmpRegionBean = aristaSwitch.getSnmpApMonCredsBean();
        if (snmpRegionBean == null) {
        m_log.fine("SNMP Credentials are empty for Arista Switch: "+switchName );
        statusMsgsList.append(switchName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
        continue;
        }
        try {
        cred = snmpRegionBean.getCredential();
        } catch (EMCredentialException emce) {
        addExcMsg(switchName, statusMsgsList, emce);
        }
        }
        
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
        credValidStatus = true;
        } else {
        dispErrMsgDialog(getDBMUIMsgBundle().getString("ARISTA_SWITCH_SNMP_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * SNMP presence check for PDUs: a missing region bean or a getCredential exception adds a
     * line, and success returns true without a dialog.
     */
    public static boolean testPduSnmpCreds(WizardType wizardType, boolean dispSucDialog,
                                           ArrayList<DiscoveredPduSiTarget> pduTargets) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMMonitoringCredsRegionBean snmpRegionBean = null;
        EMCredential cred = null;

        String pduName = null;
        for (DiscoveredPduSiTarget pduSwitch : pduTargets) {
            pduName = pduSwitch.getTargetName();
            snmpRegionBean = pduSwitch.getPduSnmpMonCredsBean();
            if (snmpRegionBean == null) {
                m_log.fine("SNMP Credentials are empty for PDU: " + pduName);
                statusMsgsList.append(pduName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                cred = snmpRegionBean.getCredential();
            } catch (EMCredentialException emce) {
                addExcMsg(pduName, statusMsgsList, emce);
            }
        }

        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("PDU_SNMP_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }
    
    /**
     * Checks ILOM REST monitoring credentials only for servers with the REST access point set up.
     * Other servers are skipped and add nothing, so a list with none set up returns true. Lines
     * are keyed by the ILOM target's display name.
     */
    public static boolean testServerIlomRestMonCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetsEMCredsSegmentBean = null;
        String emdUrl = null;
        String ilomName = null;
        for (DiscoveredComputeNodeTarget server : servers) {
            if (!server.isSetupIlomRestAP()) {
                continue;
            }
            // getIlomTarget is read before any other check, so every server with REST set up must
            // carry an ILOM target.
            ilomName = server.getIlomTarget().getDisplayName();
            emdUrl = server.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = server.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(ilomName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            targetsEMCredsSegmentBean = server.getServerIlomRestAPMonCredsSegmentBean();
            if (targetsEMCredsSegmentBean == null) {
                m_log.fine("In testServerIlomRestMonCreds method credsSegmentBean is null");
                statusMsgsList.append(ilomName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = targetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(ilomName, statusMsgsList, emce);
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("COMPUTE_NODE_SERVER_ILOM_REST_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Checks every server, with no REST filter, for an agent URL, an ILOM monitoring bean on its
     * ILOM target and a readable credential reference; testServerIlomCreds runs the live test
     * afterwards.
     */
    public static boolean testServerIlomMonCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetsEMCredsSegmentBean = null;
        String emdUrl = null;
        String ilomName = null;
        for (DiscoveredComputeNodeTarget server : servers) {
            ilomName = server.getIlomTarget().getDisplayName();
            emdUrl = server.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = server.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(ilomName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            targetsEMCredsSegmentBean = server.getIlomTarget().getServerIlomAPMonCredsSegmentBean();
            if (targetsEMCredsSegmentBean == null) {
                m_log.fine("In testServerIlomMonCreds method credsSegmentBean is null");
                statusMsgsList.append(ilomName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = targetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(ilomName, statusMsgsList, emce);
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("SERVER_ILOM_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Monitoring credential presence check for ethernet switches: an agent URL with backup
     * fallback, the bean from getCiscoIosAPMonCredsSegmentBean, and a readable credential
     * reference.
     */
    public static boolean testEthernetSwitchMonCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredEthernetSwitchSiTarget> ethernetSwitches) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetEMCredsSegmentBean = null;
        String emdUrl = null;
        String ethernetName = null;
        for (DiscoveredEthernetSwitchSiTarget ethernetTarget : ethernetSwitches) {
            ethernetName = ethernetTarget.getTargetName();
            emdUrl = ethernetTarget.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = ethernetTarget.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(ethernetName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            targetEMCredsSegmentBean = ethernetTarget.getCiscoIosAPMonCredsSegmentBean();
            if (targetEMCredsSegmentBean == null) {
                m_log.fine("In testEthernetSwitchMonCreds method monCredsSegmentBean is null");
                statusMsgsList.append(ethernetName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = targetEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(ethernetName, statusMsgsList, emce);
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("CISCO_SWITCH_MON_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }
    
    /**
     * Same checks as testEthernetSwitchMonCreds. It reads the bean from getOsApCredsSegmentBean
     * and reports under ARISTA_SWITCH_MON_CREDS.
     */
    public static boolean testAristaSwitchMonCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetEMCredsSegmentBean = null;
        String emdUrl = null;
        String aristaSwitchName = null;
        for (DiscoveredEthernetSwitchSiTarget aristaSwitch : aristaSwitches) {
        aristaSwitchName = aristaSwitch.getTargetName();
        emdUrl = aristaSwitch.getMonitoringAgentUrl();
        if (TextUtil.isNullOrEmpty(emdUrl)) {
        emdUrl = aristaSwitch.getBackupAgentUrl();
        }
        if (TextUtil.isNullOrEmpty(emdUrl)) {
        statusMsgsList.append(aristaSwitchName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
        continue;
        }
        targetEMCredsSegmentBean = aristaSwitch.getOsApCredsSegmentBean();
        if (targetEMCredsSegmentBean == null) {
        m_log.fine("In testAristaSwitchMonCreds method monCredsSegmentBean is null");
        statusMsgsList.append(aristaSwitchName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
        continue;
        }
        try {
        credRef = targetEMCredsSegmentBean.getCredentialReference();
        } catch (EMCredentialException emce) {
        addExcMsg(aristaSwitchName, statusMsgsList, emce);
        }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
        credValidStatus = true;
        } else {
        dispErrMsgDialog(getDBMUIMsgBundle().getString("ARISTA_SWITCH_MON_CREDS"), statusMsgsList);
        }
        return credValidStatus;
        }

    /**
     * PDU monitoring presence check: an agent URL with backup fallback, the HTTP monitoring
     * credential bean and a readable credential reference. The live test follows in testPduCreds.
     */
    public static boolean testPduMonCreds(WizardType wizardType, boolean dispSucDialog,
                                          ArrayList<DiscoveredPduSiTarget> pduTargets) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean targetsEMCredsSegmentBean =
                null;
        String emdUrl = null;
        String pduName = null;
        for (DiscoveredPduSiTarget pduTarget : pduTargets) {
            pduName = pduTarget.getTargetName();
            emdUrl = pduTarget.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = pduTarget.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(pduName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            targetsEMCredsSegmentBean = pduTarget.getPduHttpMonCredsSegmentBean();
            if (targetsEMCredsSegmentBean == null) {
                m_log.fine("In testPduCreds method credsSegmentBean is null");
                statusMsgsList.append(pduName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = targetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(pduName, statusMsgsList, emce);
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("PDU_HTTP_CREDS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Shared failure path for credential lookups: logs the exception with its stack at severe
     * level and appends "target: localized message<br>" to the caller's buffer.
     */
    private static void addExcMsg(String target, StringBuffer statusMsgsList,
                                  EMCredentialException emce) {
        m_log.severe("Exception occurred", emce);
        statusMsgsList.append(target + ": " + emce.getLocalizedMessage()).append("<br>");
    }

    /**
     * Shows the localized TEST_CREDS_SUCCESS text as an information dialog; the first argument is
     * the component id passed to AdfUtil.showMessageDialog.
     */
    private static void dispCredSucDialog() {
        StringBuffer htmlMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");
        htmlMsgsList.append(getDBMUIMsgBundle().getString("TEST_CREDS_SUCCESS"));
        htmlMsgsList.append("</body></html>");
        AdfUtil.showMessageDialog("emT:cellPc:cb5", AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(),
                                  null);
    }

    /**
     * Wraps the collected lines in an HTML body under a bold header. Example: header H and buffer
     * "a: x<br>" give <html><body><b>H</b><br>a: x<br></body></html>, shown with the INFORMATION
     * message type and no component id.
     */
    private static void dispErrMsgDialog(String header, StringBuffer statusMsgsList) {
        StringBuffer htmlMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");
        htmlMsgsList.append("<b>" + header + "</b><br>");
        htmlMsgsList.append(statusMsgsList.toString());
        htmlMsgsList.append("</body></html>");
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
    }
    /**
     * Ethernet switch counterpart of testIBSwitchCreds: a monitoring check, an SNMP check, then a
     * repository connection test through each switch's master main access point, stopping at the
     * first stage that fails.
     */
    public static boolean testEthernetSwitchCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitchTargets) {
        boolean credValidStatus = true;
        
        // Validate monitoring credentials
        credValidStatus = TestCredentials.testEthernetSwitchMonCreds(wizardType,dispSucDialog, ciscoSwitchTargets);
        if(!credValidStatus) {
            return credValidStatus;
        }
        
        // Validate SNMP credentials
        credValidStatus = TestCredentials.testEthernetSwitchSnmpCreds(wizardType,dispSucDialog, ciscoSwitchTargets);
        if(!credValidStatus) {
            return  credValidStatus;
        }
        
        // Test the connection through the master access point
        Connection repConn = getConnection();
        if(repConn == null) {
            return false;
        }
        StringBuffer exceptions = new StringBuffer();
        for (DiscoveredEthernetSwitchSiTarget ciscoSwitch: ciscoSwitchTargets) {
            List<String> ciscoSwitchExceptions = null;
            // Unlike the IB switch path, the access points come straight from getMainAccessPoints
            // rather than from a map keyed by target type; break again limits the test to the
            // first master.
            Set<DiscoveredAccessPoint> iosAccessPoints = ciscoSwitch.getMainAccessPoints();
            for (DiscoveredAccessPoint iosAcessPoint: iosAccessPoints) {
                if(iosAcessPoint.isMaster()) {
                    try {
                        ciscoSwitchExceptions = EntityManager.testConnection(repConn, iosAcessPoint.getManageableEntity());
                        if(ciscoSwitchExceptions != null) {
                            exceptions.append(ciscoSwitch.getTargetName() + ":" 
                                              + ciscoSwitchExceptions.toString() +"<br>");
                            m_log.fine(ciscoSwitchExceptions.toString());
                        }
                    } catch (Exception exc) {
                        exceptions.append(exc.getLocalizedMessage());
                        m_log.severe("Exception occurred while validating credentilas for target:"
                                      + ciscoSwitch.getTargetName(), exc);
                    }
                    break;
                }
            }
        }
        
        if(exceptions == null || exceptions.length()==0) {
            if(true == dispSucDialog) {
                dispCredSucDialog();
            }
        }else {
            credValidStatus = false;
            String header= getDBMUIMsgBundle().getString("ETHERNET_CREDENTIALS");
            dispErrMsgDialog(header,exceptions);
        }
        return credValidStatus;
    }
    
    /**
     * Same three-stage flow as testEthernetSwitchCreds, using the testAristaSwitch stage methods
     * and the ARISTA_SWITCH_CREDENTIALS header.
     */
    public static boolean testAristaSwitchCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitchTargets) {
        boolean credValidStatus = true;
        // Validate Arista switch monitoring credentials
        credValidStatus = TestCredentials.testAristaSwitchMonCreds(wizardType,dispSucDialog, aristaSwitchTargets);
        if(!credValidStatus) {
        return credValidStatus;
        }
        
        // Validate SNMP credentials
        credValidStatus = TestCredentials.testAristaSwitchSnmpCreds(wizardType,dispSucDialog, aristaSwitchTargets);
        if(!credValidStatus) {
        return  credValidStatus;
        }
        
        // Test the connection through the master access point
        Connection repConn = getConnection();
        if(repConn == null) {
        return false;
        }
        StringBuffer exceptions = new StringBuffer();
        for (DiscoveredEthernetSwitchSiTarget aristaSwitch: aristaSwitchTargets) {
        List<String> aristaSwitchExceptions = null;
        Set<DiscoveredAccessPoint> accessPoints = aristaSwitch.getMainAccessPoints();
        for (DiscoveredAccessPoint accessPoint: accessPoints) {
        if(accessPoint.isMaster()) {
        try {
        // A non-null problem list marks the switch as failed; an exception adds only its message
        // text.
        aristaSwitchExceptions = EntityManager.testConnection(repConn, accessPoint.getManageableEntity());
        if(aristaSwitchExceptions != null) {
        exceptions.append(aristaSwitch.getTargetName() + ":"
        + aristaSwitchExceptions.toString() +"<br>");
        m_log.fine(aristaSwitchExceptions.toString());
        }
        } catch (Exception exc) {
        exceptions.append(exc.getLocalizedMessage());
        m_log.severe("Exception occurred while validating credentilas for target:"
        + aristaSwitch.getTargetName(), exc);
        }
        break;
        }
        }
        }
        
        if(exceptions == null || exceptions.length()==0) {
        if(true == dispSucDialog) {
        dispCredSucDialog();
        }
        }else {
        credValidStatus = false;
        String header= getDBMUIMsgBundle().getString("ARISTA_SWITCH_CREDENTIALS");
        dispErrMsgDialog(header,exceptions);
        }
        return credValidStatus;
        }

    /**
     * PDU counterpart of the switch composites. The connection test runs on each PDU's own
     * manageable entity instead of a master access point, so every PDU is tested once.
     */
    public static boolean testPduCreds(WizardType wizardType, boolean dispSucDialog,
                                       ArrayList<DiscoveredPduSiTarget> pduTargets) {
        boolean credValidStatus = true;

        // Validate monitoring credentials
        credValidStatus = TestCredentials.testPduMonCreds(wizardType, dispSucDialog, pduTargets);
            if (!credValidStatus) {
                return credValidStatus;
            }

        // Validate SNMP credentials
        credValidStatus = TestCredentials.testPduSnmpCreds(wizardType, dispSucDialog, pduTargets);
            if (!credValidStatus) { 
                return credValidStatus;
            }

        // Test the connection for each PDU
        Connection repConn = getConnection();
        if (repConn == null) {
            return false;
        }

        StringBuffer exceptions = new StringBuffer();

            for (DiscoveredPduSiTarget pdu : pduTargets) {
            List<String> pduExceptions = null;
                    try {
                    
                  pduExceptions = EntityManager.testConnection(repConn, pdu.getManageableEntity());
                    } catch (Exception exc) {
                      exceptions.append(exc.getLocalizedMessage());
                        m_log.severe("Exception occurred while validating credentilas for target:"
                      + pdu.getTargetName(), exc);
                    }

                // When testConnection throws, pduExceptions stays null, so only the exception text
                // was added and this check adds nothing more for that PDU.
                if (pduExceptions != null) {
                  exceptions.append(pdu.getTargetName() + ":" + pduExceptions.toString() +
                                      "<br>");
                      m_log.fine(pduExceptions.toString());
                    }
            }

        if (exceptions == null || exceptions.length() == 0) {
                if (true == dispSucDialog) {
                    dispCredSucDialog();
                }
            } else {
            credValidStatus = false;
                String header = getDBMUIMsgBundle().getString("PDU_CREDENTIALS");
                dispErrMsgDialog(header, exceptions);
            }

            return credValidStatus;
        }

    /**
     * Validates ILOM monitoring credentials, then tests the repository connection through each
     * server's master "oracle_si_server_ilom" access point. There is no SNMP stage here.
     */
    public static boolean testServerIlomCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers) {
        boolean credValidStatus = true;

        // Validate ILOM monitoring credentials
        credValidStatus = TestCredentials.testServerIlomMonCreds(wizardType, dispSucDialog, servers);
            if (!credValidStatus) {
                return credValidStatus;
            }

        // Test the connection through the master access point
        Connection repConn = getConnection();
        if (repConn == null) {
            return false;
            }

        StringBuffer exceptions = new StringBuffer();
        for (DiscoveredComputeNodeTarget server : servers) {
            // The connection is cast to EMConnection for prepareForPromotion, so getConnection
            // must return that type here; the call comes before getAccessPointTargets in each
            // iteration.
            server.prepareForPromotion((EMConnection)repConn);
            // Access points are keyed by target type; the raw Set cast relies on the
            // "oracle_si_server_ilom" entry holding DiscoveredAccessPoint objects.
            Set<DiscoveredAccessPoint> ilomaps = (Set) server.getAccessPointTargets().get("oracle_si_server_ilom");
            String ilomName = server.getIlomTarget().getDisplayName();
                List<String> serverIlomExceptions = null;
                for (DiscoveredAccessPoint ilomap : ilomaps) {
                    if (!ilomap.isMaster()) {
                        continue;
                    }
                    try {
                    serverIlomExceptions = EntityManager.testConnection(repConn, ilomap.getManageableEntity());
                    } catch (Exception exc) {
                      exceptions.append(exc.getLocalizedMessage());
                        m_log.severe("Exception occurred while validating credentilas for target:"
                      + ilomName, exc);
                    }
                    break;
                }
                // This check runs after the loop, so a server whose master test threw adds only
                // the exception text, and one with no master access point adds nothing.
                if (serverIlomExceptions != null) {
                  exceptions.append(ilomName + ":" + serverIlomExceptions.toString() + "<br>");
                      m_log.fine(serverIlomExceptions.toString());
                }
            }

        if (exceptions == null || exceptions.length() == 0) {
            if (true == dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            credValidStatus = false;
            String header = getDBMUIMsgBundle().getString("SERVER_ILOM_CREDS");
            dispErrMsgDialog(header, exceptions);
        }

            return credValidStatus;
        }

    /**
     * REST variant of testServerIlomCreds: servers without the REST access point are skipped in
     * both stages, and the master access point comes from the "oracle_si_server_http" group.
     */
    public static boolean testServerIlomRestCreds(WizardType wizardType, boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers) {
        boolean credValidStatus = true;

        // Validate ILOM REST monitoring credentials
        credValidStatus = TestCredentials.testServerIlomRestMonCreds(wizardType, dispSucDialog, servers);
            if (!credValidStatus) {
                return credValidStatus;
            }

        // Test the connection through the master access point
        Connection repConn = getConnection();
        if (repConn == null) {
            return false;
            }

        StringBuffer exceptions = new StringBuffer();
        for (DiscoveredComputeNodeTarget server : servers) {
            if (!server.isSetupIlomRestAP()) {
                continue;
            }
            server.prepareForPromotion((EMConnection)repConn);
            Set<DiscoveredAccessPoint> ilomaps = (Set) server.getAccessPointTargets().get("oracle_si_server_http");
            String ilomName = server.getIlomTarget().getDisplayName();
                List<String> serverIlomExceptions = null;
                for (DiscoveredAccessPoint ilomap : ilomaps) {
                    if (!ilomap.isMaster()) {
                        continue;
                    }
                    try {
                    serverIlomExceptions = EntityManager.testConnection(repConn, ilomap.getManageableEntity());
                    } catch (Exception exc) {
                      exceptions.append(exc.getLocalizedMessage());
                        m_log.severe("Exception occurred while validating credentilas for target:"
                      + ilomName, exc);
                    }
                    break;
                }
                if (serverIlomExceptions != null) {
                  exceptions.append(ilomName + ":" + serverIlomExceptions.toString() + "<br>");
                      m_log.fine(serverIlomExceptions.toString());
                }
            }

        if (exceptions == null || exceptions.length() == 0) {
            if (true == dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            credValidStatus = false;
            String header = getDBMUIMsgBundle().getString("COMPUTE_NODE_SERVER_ILOM_REST_CREDS");
            dispErrMsgDialog(header, exceptions);
        }

        return credValidStatus;
    }

    /**
     * Agent credential test with the agents and page-level bean passed in, instead of read from
     * the wizard page. The page-level bean is used only when dispSucDialog is true and the bean is
     * non-null; otherwise each agent's own bean is used. Everything after bean selection matches
     * testAgentCreds.
     */
    public static boolean testAgentCreds_conv(boolean dispSucDialog,
                                         ArrayList<AgentInfo> selectedAgents,DbmDiscoveryTargetsCredSegmentBean agentCredsBean) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredentialReference credRef = null;
        EMCredsSegmentBean agentTargetsEMCredsSegmentBean = null;
        TMAuthScheme authScheme = null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        for (AgentInfo agentInfo : selectedAgents) {
            emdUrl = agentInfo.getEmdUrl();
            if (dispSucDialog && agentCredsBean != null) {
                agentTargetsEMCredsSegmentBean = agentCredsBean.getEmCredsSegmentBean();
            } else {
                agentTargetsEMCredsSegmentBean = agentInfo.getCredsSegmentBean();
            }
            if (agentTargetsEMCredsSegmentBean == null) {
                m_log.fine("In testAgentCreds method credsSegmentBean is null");
                statusMsgsList.append(emdUrl + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                credRef = agentTargetsEMCredsSegmentBean.getCredentialReference();
            } catch (EMCredentialException emce) {
                addExcMsg(emdUrl, statusMsgsList, emce);
                continue;
            }
            try {
                authScheme = credRef.getTMAuthScheme(emdUrl);
                status = TestDiscoveryTargetCreds.testCredsOnLocalHost(emdUrl, authScheme);
                if (!TestCredsOperationStatus.SUCCESS.equals(status)) {
                    statusMsgsList.append(emdUrl + ": validation failed. ").append("<br>");
                }
            } catch (EMCredentialException| TMExchangeException | TMCommException mulExc) {
                m_log.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());
                statusMsgsList.append(emdUrl + " failed: " + mulExc.getLocalizedMessage()).append("<br>");
            } catch (Exception exc) {
                m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
                statusMsgsList.append(emdUrl + " failed: " + exc.getLocalizedMessage()).append("<br>");
            }
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            dispErrMsgDialog(getDBMUIMsgBundle().getString("AGENT_CREDENTIALS"), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Presence check for compute node SNMP monitoring credentials. Each server is named by
     * DiscoveryUtil.getTargetNameForSNMPSub, which depends on isVirtualDbm. A server with no such
     * name is logged and skipped with no message, so it does not make the result false.
     */
    public static boolean testComputeNodeSNMPMonCreds(boolean dispSucDialog,
                                         ArrayList<DiscoveredComputeNodeTarget> servers, boolean isVirtualDbm) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMMonitoringCredsRegionBean snmpRegionBean = null;
        EMCredential cred = null;
        for (DiscoveredComputeNodeTarget server : servers) {
            String targetName = DiscoveryUtil.getTargetNameForSNMPSub(server, isVirtualDbm);
            if (TextUtil.isNullOrEmpty(targetName)) {
                m_log.severe("testComputeNodeSNMPMonCreds: target name to setup snmp subscription is null",
                             new Object[0]);
                m_log.severe("SNMP monitoring validation skipped for target " + server.getTargetName(),
                             new Object[0]);
                continue;
            }
            snmpRegionBean = server.getcomputeNodeSnmpMonCredsBean();
            if (snmpRegionBean == null) {
                m_log.fine("SNMP Credentials empty for :" + targetName);
                statusMsgsList.append(targetName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
                continue;
            }
            try {
                cred = snmpRegionBean.getCredential();
            } catch (EMCredentialException emce) {
                  addExcMsg(targetName, statusMsgsList, emce);
                }
        }
            if (statusMsgsList == null || statusMsgsList.length() == 0) {
                credValidStatus = true;
                if (dispSucDialog) {
                    dispCredSucDialog();
                }
            } else {
                dispErrMsgDialog(getDBMUIMsgBundle().getString("COMPUTENODE_SNMP_MON_CRED"), statusMsgsList);
            }
            return credValidStatus;
        }
    
    /**
     * Delegates unchanged to testComputeNodeSNMPMonCreds.
     */
    public static boolean testComputeNodeSNMPMonCred_conv(boolean dispSucDialog,
                                         ArrayList<DiscoveredComputeNodeTarget> servers, boolean isVirtualDbm) {
        return testComputeNodeSNMPMonCreds(dispSucDialog,servers,isVirtualDbm);
    }

    /**
     * Admin credential test with the agent bean passed in: every server uses its own admin bean
     * and the same agentCredBean. All per-server checks, including the agent URL, are left to
     * testSingleComputeNodeAdminCreds, and the header key and result rule match
     * testComputeNodeAdminCreds.
     */
    public static boolean testComputeNodeAdminCred_conv(boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers, EMCredsSegmentBean agentCredBean, boolean isVirtualDbm) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        for (DiscoveredComputeNodeTarget server : servers) {
            testSingleComputeNodeAdminCreds(server, server.getComputeNodeAdminCredsBean(), agentCredBean,
                    isVirtualDbm, statusMsgsList);
        }
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            String headerKey = "COMPUTENODE_ADMIN_CREDS_HEADER";
            dispErrMsgDialog(getDBMUIMsgBundle().getString(headerKey), statusMsgsList);
        }
        return credValidStatus;
    }

    /**
     * Tests one compute node's dbmcli admin credentials and appends any problems to the caller's
     * buffer. The target name, agent URL and auth scheme checks only log or add a line and then
     * carry on; the only early return is a null admin bean, so one server can add several lines.
     * Example: no agent URL and no agent bean give an AGENT_NOT_ALLOCATED line and a "specify
     * agent credential" line, and the dbmcli test is still tried.
     */
    private static void testSingleComputeNodeAdminCreds(DiscoveredComputeNodeTarget server,
            EMCredsSegmentBean adminCredsSegmentBean, EMCredsSegmentBean agentCredBean, boolean isVirtualDbm,
            StringBuffer statusMsgsList) {
        EMCredentialReference credRef = null;
        EMCredential emCreds = null;
        TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
        String emdUrl = null;
        String userName = null;
        String password = null;
        String targetName = DiscoveryUtil.getTargetNameForSNMPSub(server, isVirtualDbm);
        if (TextUtil.isNullOrEmpty(targetName)) {
            m_log.severe("testSingleComputeNodeAdminCreds: target name to setup snmp subscription is null",
                    new Object[0]);
            m_log.severe(" compute node admin credentials validation skipped for target " + server.getTargetName(),
                    new Object[0]);
        }
        emdUrl = server.getMonitoringAgentUrl();
        if (TextUtil.isNullOrEmpty(emdUrl)) {
            emdUrl = server.getBackupAgentUrl();
        }
        if (TextUtil.isNullOrEmpty(emdUrl)) {
            statusMsgsList.append(targetName + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
        }

        // authScheme only decides whether the "specify agent credential first" line is added; the
        // dbmcli test below receives emdUrl, targetName and the credential.
        TMAuthScheme authScheme = null;
        try {
            if (agentCredBean != null) {
                EMCredentialReference agentCredRef = agentCredBean.getCredentialReference();
                if (agentCredRef != null) {
                    authScheme = agentCredRef.getTMAuthScheme(emdUrl);
                }
            }
        } catch (Exception exc) {
            m_log.fine("Issue while trying to fetch agent creds:" + exc.getStackTrace());
            statusMsgsList.append(targetName + ": " + exc.getLocalizedMessage()).append("<br>");
        }
        if (authScheme == null) {
            statusMsgsList.append(targetName + ": : specify agent credential first and retry. ").append("<br>");
        }
        if (adminCredsSegmentBean == null) {
            m_log.fine("In adminCredsSegmentBean is null in testComputeNodeAdminCred");
            statusMsgsList.append(targetName + ": " + getDBMUIMsgBundle().getString("CRED_REF_NULL")).append("<br>");
            return;
        }
        try {
            // If this throws, credRef stays null and the dbmcli test block below is skipped, so
            // the exception line is the only report.
            credRef = adminCredsSegmentBean.getCredentialReference();
        } catch (EMCredentialException emce) {
            addExcMsg(targetName, statusMsgsList, emce);
        }
        if (credRef != null) {
            // emdUrl keeps the URL chosen above, with its backup-agent fallback.
            targetName = DiscoveryUtil.getTargetNameForSNMPSub(server, isVirtualDbm);
            if (TextUtil.isNullOrEmpty(targetName)) {
                m_log.severe("testSingleComputeNodeAdminCreds: target name to setup snmp subscription is null",
                        new Object[0]);
                m_log.severe(" compute node admin credentials validation skipped for target " + server.getTargetName(),
                        new Object[0]);
            }
            try {
                // The reference is read from the bean again and resolved to the stored credential,
                // which testDbmcliCredOnComputeNode uses through the agent at emdUrl. As with
                // cells, only FAIL adds a line, showing the first entry of failureReason when one
                // was given.
                EMCredentialReference targetCredsRef = adminCredsSegmentBean.getCredentialReference();
                EMCredential targetCreds = targetCredsRef.getCredential();
                List<String> failureReason = new ArrayList<String>();
                status =
                        DbMachineUtil.testDbmcliCredOnComputeNode(emdUrl, targetName, targetCreds, failureReason);
                if (TestCredsOperationStatus.FAIL.equals(status)) {
                    statusMsgsList.append(targetName + ": ");
                    if (failureReason != null && failureReason.size() > 0) {
                        statusMsgsList.append(failureReason.get(0) + "<br>");
                    } else {
                        statusMsgsList.append(": validation failed. ").append("<br>");
                    }
                }
            } catch (Exception exc) {
                // Any exception in reading the credential or running the test becomes a "target:
                // message" line.
                m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
                statusMsgsList.append(targetName + ": " + exc.getLocalizedMessage()).append("<br>");
            }
        }
    }

    /**
     * Admin credential test driven by the credentials page. Before calling
     * testSingleComputeNodeAdminCreds it needs, per server, an agent URL, an agent credential bean
     * found by that URL, and an admin bean; each missing item gives one line and skips the server.
     * dispSucDialog picks the page-level admin bean for every server when true, or each server's
     * own bean when false, and also controls the success dialog.
     */
    public static boolean testComputeNodeAdminCreds(boolean dispSucDialog,
            ArrayList<DiscoveredComputeNodeTarget> servers, boolean isVirtualDbm) {
        boolean credValidStatus = false;
        StringBuffer statusMsgsList = new StringBuffer();
        EMCredsSegmentBean adminCredsSegmentBean = null;
        String emdUrl = null;
        for (DiscoveredComputeNodeTarget server : servers) {
            emdUrl = server.getMonitoringAgentUrl();
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                emdUrl = server.getBackupAgentUrl();
            }
            if (TextUtil.isNullOrEmpty(emdUrl)) {
                statusMsgsList.append(server.getTargetName() + ": " + getDBMUIMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("<br>");
                continue;
            }
            DbmDiscoveryTargetsCredSegmentBean agentCredBean =
                    DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getAgentCredBean(emdUrl);
            if (agentCredBean == null) {
                statusMsgsList.append(server.getTargetName() + ": Not able to find agent credential. ").append("<br>");
                continue;
            }
            if (dispSucDialog) {
                adminCredsSegmentBean = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().
                                        getCredentialsPageModel().getComputeNodeAdminCredsBean().getEmCredsSegmentBean();
            } else {
                adminCredsSegmentBean = server.getComputeNodeAdminCredsBean();
            }
            if (adminCredsSegmentBean == null) {
                statusMsgsList.append(server.getTargetName() + ": no dbmcli admin credential found.").append("<br>");
                continue;
            }
            
            // The inner segment bean of the agent credential bean feeds the auth scheme check
            // inside the helper, which works out the agent URL again on its own.
            testSingleComputeNodeAdminCreds(server, adminCredsSegmentBean, agentCredBean.getEmCredsSegmentBean(), isVirtualDbm, statusMsgsList);       
        }
        // Result and dialogs follow the same rule as the other tests; both admin entry points use
        // the COMPUTENODE_ADMIN_CREDS_HEADER key.
        if (statusMsgsList == null || statusMsgsList.length() == 0) {
            credValidStatus = true;
            if (dispSucDialog) {
                dispCredSucDialog();
            }
        } else {
            String headerKey = "COMPUTENODE_ADMIN_CREDS_HEADER";
            dispErrMsgDialog(getDBMUIMsgBundle().getString(headerKey), statusMsgsList);
        }
        return credValidStatus;
    }
}
