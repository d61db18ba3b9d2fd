package oracle.sysman.vt.ovca.ui.discovery;

import java.sql.Connection;
import java.util.List;

import javax.faces.application.FacesMessage;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil;

/**
 * This class contains test connection logic shared by several test connection ActionListeners in VT discovery bean
 */
public class DiscoveryConnectionHelper {
    private static final Logger logger = Logger.getLogger(DiscoveryConnectionHelper.class);

    private static final String AGENTS_COUNT_PROPERTY = "MonAgentsCount";
    private static final int MAX_COUNT_OF_AGENTS = 2;

    public DiscoveryConnectionHelper() {
    }

    public boolean isTestConnectionEnabled(DiscoveredTarget target) {
        return isTestConnectionEnabled(target.getSingletonList());
    }

    /**
     * This method simply checks, if test connection is enabled for any of the passed targets.
     */
    public boolean isTestConnectionEnabled(DiscoveredTargetList targets) {
        // True if at least one target supports test connection; an empty list gives false.
        boolean enabled = false;
        for (DiscoveredTarget target : targets) {
            enabled = enabled || target.isTestConnectionEnabled();
        }
        return enabled;
    }

    /**
     * This methods launches a progress dialog after clicking test connection.
     */
    public void launchTestConnection(String connectionTask) {
        ProgressHandler ph = new ProgressHandler();
        ph.setMethod(connectionTask);
        // A value and maximum of -1 are passed for the progress dialog's start.
        ph.setValue(-1L);
        ph.setMaximum(-1L);
        ph.setDisplayAllProgressTexts(true);
        String headerString = ovcaDiscoveryMsgUtil.getCoreMsg("TEST_CONN_PROGRESS_HEADER");
        ph.setTaskName(headerString);
        String operationStartedString = ovcaDiscoveryMsgUtil.getCoreMsg("TEST_CONN_STARTED");
        ph.setCurrentMessage(operationStartedString);
        ph.launchProgress();
    }


    /**
     * Runs the test connection operation for the passed target.
     * 
     * @param target
     * @return a boolean flag indicating whether test connection operation was successful.
     */
    public boolean testConnectionTask(DiscoveredTarget target) {
        return testConnectionTask(target.getSingletonList());
    }

    /**
     * Runs the test connection operation for the passed targets and reports the outcome
     * either to the stored progress handler or as page messages.
     * 
     * @param targets
     * @return a boolean flag indicating whether test connection operation was successful.
     */
    public boolean testConnectionTask(DiscoveredTargetList targets) {
        // the test connection task attribute has already been set by the test connection method
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        if (ph != null) {
            String operationStartedString = ovcaDiscoveryMsgUtil.getCoreMsg("TEST_CONN_STARTED");
            ph.setCurrentMessage(operationStartedString);
        }

        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        try {
            // Only the first target is checked; an upgraded ZFS target skips the test and counts
            // as a success. An empty list throws here and is reported as an exception.
            if (targets.getAll().get(0).getUpgradedZfsTarget()) {
                if (ph != null) {
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                }
                return true;
            }
            DiscoveredTargetMessageList testMsgs = doTestConnection(targets);
            msgs.add(testMsgs);

            Boolean certOrPluginMissing = false;
            Boolean credsInvalid = false;
            // For xsigo types, the first matching raw error decides the cause: a certificate
            // problem or HTTP 404 means plugin or certificate missing, and HTTP 401 means bad
            // credentials.
            if (msgs.isAnyMessageError() && targets.getAll().get(0).getTargetType().equalsIgnoreCase("oracle_vca_xsigo")) {                
                for (DiscoveredTargetMessage msg : msgs.getMessages()) {
                    if (msg.getMessage().contains("CertificateException") ||(msg.getMessage().contains("HTTP response code [404]") )) {
                    certOrPluginMissing = true;
                    break;
                    }
                    else if(msg.getMessage().contains("HTTP response code [401]")){
                        credsInvalid = true;
                        break;
                    }
                }
                //The below code makes sure that any test connection messages generated is removed
                if( certOrPluginMissing || credsInvalid){ 
                    // Raw messages are dropped so only the single friendly message per target
                    // added below is shown.
                    msgs.clearAllMessages();                
                }
                
               // If neither cause matched, m stays null and nothing is added, keeping the raw errors.
               DiscoveredTargetMessage m = null;
                for(DiscoveredTarget t : targets.getAll()){
                    if (certOrPluginMissing){
                        m =  DiscoveredTargetMessage.getInstance(t, MessageType.ERROR, ovcaUiUtil.getResourceString("OFM_PLUGIN_OR_CERTIFICATE_MISSING"),new Object[] {});
                    }else if (credsInvalid){
                        m = DiscoveredTargetMessage.getInstance(t, MessageType.ERROR, ovcaUiUtil.getResourceString("XSIGO_CREDS_INVALID"),new Object[] {});
                    }
                 if (m != null) {
                     msgs.add(m);
                 }
                }
            }

            String summaryMsg = msgs.getMessagesAsString(ovcaDiscoveryMsgUtil.getLocale());
            // there can be no progress handler if the test connection is launched from the very first step of target promotion wizard,
            // then we are heading to the next step directly from a facelet
            if (ph == null) {
                // Without a progress handler, results go to page messages instead of the dialog.
                ovcaDiscoveryMsgUtil.addMessages(summaryMsg, msgs, MessageType.TRACE);
            } else {
                ph.setCurrentMessage(ovcaDiscoveryMsgUtil.formatForProgressHandlerDialog(summaryMsg));
                if (msgs.isAnyMessageError() == false) {
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                } else {
                    ph.setStatus(ProgressHandler.Status.FAILED);
                }
            }

            // Success means no message in the list has error severity.
            return (! msgs.isAnyMessageError());
        } catch (Exception e) {
            String statusMessage = ovcaDiscoveryMsgUtil.getCoreMsg("TEST_CONN_EXCEPTION_MSG");
            if (ph == null) {
                ovcaDiscoveryMsgUtil.addMessage(statusMessage, FacesMessage.SEVERITY_ERROR);
                return false;
            } else {
                ovcaDiscoveryMsgUtil.error(ph, statusMessage, e);
                return false;
            }
        } finally {
            if (ph != null) {
                // Runs on every path so the progress value is reset even after a failure.
                ph.setValue(0L);
            }
        }
    }



    /**
     * Method doTestConnection() simply tests connection to the targets. Connection is tested using managementAPI of given
     * environment.
     *
     * @param targets an instance of DiscoveredTargetList to be tested
     * @return a list of text messages describing the outcome
     */
    public DiscoveredTargetMessageList doTestConnection(DiscoveredTargetList targets) {
        return doTestConnection(targets, false);
    }


    /**
     * Add info that we don't want to quit before all potential agents are checked in the targetProps of {@link ManageableEntity}
     *
     * @param count            Total count of agents
     * @param manageableEntity Where to add
     */
    private static void addCountOfAgents(int count, ManageableEntity manageableEntity) {
        // Appends one MonAgentsCount property to the entity's properties, keeping the old ones; a
        // null array yields a one-element array.
        TargetProperty[] targetProps = manageableEntity.getProperties();
        final TargetProperty[] targetPropsNew = new TargetProperty[(targetProps != null ? targetProps.length + 1 : 1)];
        if (targetProps != null && targetProps.length > 0) {
            System.arraycopy(targetProps, 0, targetPropsNew, 0, targetProps.length);
        }
        targetPropsNew[targetPropsNew.length - 1] = new TargetProperty(AGENTS_COUNT_PROPERTY, "" + count,
                                                                       "INSTANCE");

        manageableEntity.setProperties(targetPropsNew);
    }


    /**
     * Method doTestConnection() simply tests connection to the targets. Connection is tested using managementAPI of given
     * environment.
     *
     * @param targets     an instance of DiscoveredTargets to be tested
     * @param selectedOnly Only the potential targets selected in the GUI will be used in the test.
     * @return a list of text messages describing the outcome
     */
    public DiscoveredTargetMessageList doTestConnection(DiscoveredTargetList targets, boolean selectedOnly) {
        // 0.) create messageList to store outcome
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        // 1.) check if and for potential test connection, if not, exit from method processing the other targets in targetlist
        List<DiscoveredTarget> stargets = selectedOnly ? targets.getSelected() : targets.getAll();

        // Each target's failure is caught separately, so one bad target does not stop the others.
        for (DiscoveredTarget target : stargets) {
            DiscoveredTargetMessageList tmsgs = target.getMessages();
            try {
                if (target.isTestConnectionEnabled()) {
                    // Cleared so that a failure of any entity or agent in this run is kept.
                    target.setLastPromoteStatus(null);
                    // create manageable entity object to check if the entity can be added to the Enterprise Manager Repository to be promoted to a target
                    ManageableEntity[] manageableEntities = target.createManageableEntity(false);

                    if (target.isAccessPoint()) {
                        // access points are not retried with another agent
                        for (ManageableEntity manageableEntity : manageableEntities) {
                            doTestConnectionInternal(msgs, target, manageableEntity);
                        }
                        continue;
                    } else {
                        // Only the first entity is tested for non-access-point targets; extra
                        // entities are ignored.
                        if (manageableEntities.length > 0) {
                            DiscoveredTargetMonitoringAgent backupAgent = target.getAgent();
                            boolean backupAgentSet = backupAgent.isEmdUrlSet();
                            ManageableEntity manageableEntity = manageableEntities[0];
                            if (backupAgentSet) {
                                // Tells the test that two agents are tried, so it does not give up
                                // after the first.
                                addCountOfAgents(MAX_COUNT_OF_AGENTS, manageableEntity);
                            }
                            doTestConnectionInternal(msgs, target, manageableEntity);
                            if (backupAgentSet) {
                                // retry the same entity with the backup agent
                                manageableEntity.setAgent(backupAgent.getEmdUrl());
                                manageableEntity.setHostName(backupAgent.getHost());
                                doTestConnectionInternal(msgs, target, manageableEntity);
                            }
                        }
                    }
                } else {
                    // most likely api only target
                    tmsgs.add(ovcaDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.NOTIFICATION,
                              "TEST_CONNECTION_NOT_SUPPORTED", new Object[] { target.getTargetName() });
                    // A null status marks the target as untested rather than passed or failed.
                    target.setLastPromoteStatus(null);
                }
            } catch (Exception ex) {
                DiscoveredTargetMessage err =
                    msgs.add(ovcaDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.ERROR,
                             "TEST_CONNECTION_FAILED_EX", new Object[] { target.getTargetName(), ex });
                // The error goes both to the returned list and to the target's own messages.
                tmsgs.add(err);
                target.setLastPromoteStatus(Boolean.FALSE);
            }

        }
        return msgs;
    }

    private void doTestConnectionInternal(DiscoveredTargetMessageList msgs, DiscoveredTarget target, ManageableEntity manageableEntity)
        throws Exception {
        Connection connection = EMSecurityContext.getConnection();
        DiscoveredTargetMessageList tmsgs = target.getMessages();
        // get test connections results for a particular entity
        long start = System.currentTimeMillis();
        final List<String> errorMessages =
            EntityManager.testConnection(connection, manageableEntity);
        long duration = System.currentTimeMillis() - start;
        // A null list, an empty list, or a null first entry all count as success.
        if (errorMessages == null || errorMessages.isEmpty() || errorMessages.get(0) == null) {
            DiscoveredTargetMessage msg =
                msgs.add(ovcaDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.NOTIFICATION,
                         "TEST_CONNECTION_SUCCEEDED",
                         new Object[] { target.getTargetName(), manageableEntity.getAgent(), DiscoveryModelUtil.getDurationFormatted(duration) });
            tmsgs.add(msg);
            if (target.getLastPromoteStatus() == null) {
                target.setLastPromoteStatus(Boolean.TRUE);
            }
        } else {
            for (String errorMessage : errorMessages) {
                if (errorMessage != null) {
                    // The last occurrence of the fetchlet exception prefix is cut off so only its
                    // text remains, for example "...FetchletException: timeout" becomes "timeout".
                    // A message that ends right at the prefix is kept whole.
                    String anchor = "oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException: ";
                    int idx = errorMessage.lastIndexOf(anchor);
                    // send only the core part of exception
                    if ( idx != -1 && errorMessage.length() > idx + anchor.length()) {
                        errorMessage = errorMessage.substring(idx + anchor.length());
                    }
                    DiscoveredTargetMessage msg = msgs.add(target, MessageType.ERROR, errorMessage, new Object[] { });
                    tmsgs.add(msg);
                    // Every non-null error marks the target failed, even after an earlier success
                    // with another agent.
                    target.setLastPromoteStatus(Boolean.FALSE);
                }
            }
        }
    }


}
