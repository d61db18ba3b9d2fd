/*
 * Tests agent connectivity for discovered targets, either as a progress-dialog task or directly,
 * with the results shown as page messages. testConnectionTask wraps doTestConnection.
 * doTestConnection walks all or only the selected targets and builds manageable entities for the
 * targets that allow testing. doTestConnectionInternal runs the entity manager's test on each
 * entity, turns the returned error strings into messages and records a pass or fail on the target.
 * Every message goes both into a merged list returned to the caller and into the target's own
 * list, and the merged list's error flag decides the overall result.
 */
package oracle.sysman.si.discovery.ui.util;

import java.sql.Connection;
import java.util.List;

import javax.faces.application.FacesMessage;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.creds.EMSITestCredentials;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

public class SiDiscoveryConnectionHelper {

    public boolean isTestConnectionEnabled(final DiscoveredTarget target) {
        return isTestConnectionEnabled(target.getSingletonList());
    }

    /**
     * Returns true if any target allows testing; a null or empty list gives false.
     */
    public boolean isTestConnectionEnabled(final DiscoveredTargetList targets) {
        boolean enabled = false;
        if (null != targets) {
            for (DiscoveredTarget target : targets) {
                // Short-circuits, so once one target is enabled the later targets are not asked.
                enabled = enabled || target.isTestConnectionEnabled();
            }
        }
        return enabled;
    }

    /**
     * Same setup as the add-target launch, but with no close-dialog method.
     */
    public void launchTestConnection(final String connectionTask) {
        final ProgressHandler ph = new ProgressHandler();
        ph.setMethod(connectionTask);
        ph.setValue(-1);
        ph.setMaximum(-1);
        ph.setDisplayAllProgressTexts(true);
        final String headerString = SiDiscoveryMsgUtil.getCoreMsg("TEST_CONN_PROGRESS_HEADER");
        ph.setTaskName(headerString);
        final String operationStartedString = SiDiscoveryMsgUtil.getCoreMsg("TEST_CONN_STARTED");
        ph.setCurrentMessage(operationStartedString);
        ph.launchProgress();
    }

    public boolean testConnectionTask(final DiscoveredTarget target) {
        return testConnectionTask(target.getSingletonList());
    }

    public boolean testConnectionTask(final DiscoveredTargetList targets) {
        final ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        // With no stored handler, for example when called outside a progress dialog, the results
        // go to page messages instead.
        if (ph != null) {
            final String operationStartedString = SiDiscoveryMsgUtil.getCoreMsg("TEST_CONN_STARTED");
            ph.setCurrentMessage(operationStartedString);
        }
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            final DiscoveredTargetMessageList testMsgs = doTestConnection(targets);
            msgs.add(testMsgs);
            final String summaryMsg = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            if (ph == null) {
                // Without a dialog, the summary and the individual messages are added as page
                // messages at trace level.
                SiDiscoveryMsgUtil.addMessages(summaryMsg, msgs, MessageType.TRACE);
            } else {
                ph.setCurrentMessage(SiDiscoveryMsgUtil.formatForProgressHandlerDialog(summaryMsg));
                if (!msgs.isAnyMessageError()) {
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                } else {
                    ph.setStatus(ProgressHandler.Status.FAILED);
                }
            }
            // True only when no message in the merged list is an error.
            return !msgs.isAnyMessageError();
        } catch (final Exception e) {
            final String statusMessage = SiDiscoveryMsgUtil.getCoreMsg("TEST_CONN_EXCEPTION_MSG");
            if (ph == null) {
                // Without a handler the failure is shown as an error page message, and the
                // exception is not passed on.
                SiDiscoveryMsgUtil.addMessage(statusMessage, FacesMessage.SEVERITY_ERROR);
                return false;
            } else {
                SiDiscoveryMsgUtil.error(ph, statusMessage, e);
                return false;
            }
        } finally {
            // Resets the progress value whenever a handler exists, whichever path was taken.
            if (ph != null) {
                ph.setValue(0);
            }
        }
    }

    public DiscoveredTargetMessageList doTestConnection(final DiscoveredTargetList targets) {
        return doTestConnection(targets, false);
    }

    /**
     * When selectedOnly is true only the selected targets are tested; otherwise all are tested.
     */
    public DiscoveredTargetMessageList doTestConnection(final DiscoveredTargetList targets, boolean selectedOnly) {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        final List<DiscoveredTarget> stargets = selectedOnly ? targets.getSelected() : targets.getAll();
        for (final DiscoveredTarget target : stargets) {
            final DiscoveredTargetMessageList tmsgs = target.getMessages();
            // A fresh list for each target, so the error check after the tests sees only this
            // target's results.
            final DiscoveredTargetMessageList runMsgs = DiscoveredTargetMessageList.getEmptyInstance();
            try {
                if (target.isTestConnectionEnabled()) {
                    final ManageableEntity[] manageableEntities = target.createManageableEntity(false);
                    // For an access point every entity is tested; otherwise only the first entity
                    // is tested, plus a second run against the backup agent if one is set.
                    if (target.isAccessPoint()) {
                        for (ManageableEntity manageableEntity : manageableEntities) {
                            doTestConnectionInternal(runMsgs, target, manageableEntity);
                        }
                    } else {
                        if (manageableEntities.length > 0) {
                            // always test agent set by user as the originator
                            // then test additional (backup)agent if entered by user explicitly
                            final DiscoveredTargetMonitoringAgent backupAgent =
                                target.getAgents().getBackupAgent();
                            final boolean backupAgentSet = backupAgent.isEmdUrlSet();

                            final ManageableEntity manageableEntity = manageableEntities[0];
                            doTestConnectionInternal(runMsgs, target, manageableEntity);

                            if (backupAgentSet) {
                                // Reuses the same entity and points it at the backup agent's URL
                                // and host, so the second test targets the backup agent instead of
                                // the primary one.
                                manageableEntity.setAgent(backupAgent.getEmdUrl());
                                manageableEntity.setHostName(backupAgent.getHost());
                                doTestConnectionInternal(runMsgs, target, manageableEntity);
                            }
                        }
                    }
                    // Failure wins over a later success: if the primary test fails and the backup
                    // test succeeds, the last internal call set true, and this resets it to false.
                    if (runMsgs.isAnyMessageError()) {
                        target.setLastTestConnectionStatus(false);
                    }
                } else {
                    // The not-supported notice goes only into the target's own list and not into
                    // the merged list, so it does not change the overall result; the null status
                    // marks the target as untested.
                    tmsgs.add(
                              SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.NOTIFICATION, "TEST_CONNECTION_NOT_SUPPORTED",
                              new Object[] { target.getTargetName() });
                    target.setLastTestConnectionStatus(null);
                }
                msgs.add(runMsgs);
            } catch (final Exception ex) {
                // Keeps the messages gathered before the exception, then adds the error to both
                // the merged list and the target's own list.
                msgs.add(runMsgs);
                final DiscoveredTargetMessage err =
                    msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.ERROR, "TEST_CONNECTION_FAILED_EX",
                             new Object[] { target.getTargetName(), ex });
                tmsgs.add(err);
                target.setLastTestConnectionStatus(false);
            }
        }
        return msgs; //merge of messages from all targets in msgs
    }

    private void doTestConnectionInternal(final DiscoveredTargetMessageList msgs,
                                          final DiscoveredTarget target,
                                          final ManageableEntity manageableEntity) throws Exception {
        final Connection connection = EMSecurityContext.getConnection();
        final DiscoveredTargetMessageList tmsgs = target.getMessages();
        final long start = System.currentTimeMillis();
        // The timing covers only the entity manager's test call.
        final List<String> errorMessages = EntityManager.testConnection(connection, manageableEntity);

        final long duration = System.currentTimeMillis() - start;

        // A null or empty error list means the test passed.
        if ((errorMessages != null) && !errorMessages.isEmpty()) {
            for (String errorMessage : errorMessages) {
                DiscoveredTargetMessage msg = null;
                // A null entry still yields an error message, naming the target and the agent that
                // was tried.
                if (errorMessage == null) {
                    msg =
                        msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.ERROR, "TEST_CONNECTION_FAILED_NULL",
                                 new Object[] { target.getTargetName(), manageableEntity.getAgent() });
                } else {
                    // Non-null error text is first passed through the credentials parser, and the
                    // result is recorded against the target.
                    final String lmsg = EMSITestCredentials.parseTestConnectionErrorMessage(errorMessage);
                    msg = msgs.add(target, MessageType.ERROR, lmsg);
                }
                tmsgs.add(msg);
                target.setLastTestConnectionStatus(false);
            }
        } else {
            final DiscoveredTargetMessage msg =
                msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), MessageType.NOTIFICATION, "TEST_CONNECTION_SUCCEEDED",
                         new Object[] { target.getTargetName(), manageableEntity.getAgent(), DiscoveryModelUtil.getDurationFormatted(duration) });
            tmsgs.add(msg);
            target.setLastTestConnectionStatus(true);
        }
    }
}
