/*
 * Runs the add-target flow inside a progress dialog. launchAddTargetTask opens a dialog that is
 * configured with the task and close-dialog method names. addTargetTask reads the stored progress
 * handler and dereferences it without a null check, so it needs a handler to be stored before it
 * runs. It clears old messages and tests the connection of every target, and it creates the
 * manageable entities only if no test message is an error. It then writes a success or failure
 * message with the elapsed time into the dialog. Exceptions are mapped to specific messages by
 * type, and on any of them the method returns false.
 */
package oracle.sysman.si.discovery.ui.util;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

public class SiDiscoveryAddTargetHelper {

    public void launchAddTargetTask(final String taskMethod, final String closeDialogMethod) {
        final ProgressHandler ph = new ProgressHandler();
        ph.setMethod(taskMethod);
        ph.setValue(-1);
        ph.setMaximum(-1);
        ph.setDisplayAllProgressTexts(true);
        final String headerString = SiDiscoveryMsgUtil.getCoreMsg("ADD_TARGET_PROGRESS_HEADER");
        ph.setTaskName(headerString);
        final String operationStartedString = SiDiscoveryMsgUtil.getCoreMsg("ADD_TARGET_STARTED");
        ph.setCurrentMessage(operationStartedString);
        // Names the method the progress framework is given for when the dialog is closed.
        ph.setOnDlgCloseMethod(closeDialogMethod);
        ph.launchProgress();
    }

    /**
     * Convenience overload that wraps the single target in its own one-element list.
     */
    public boolean addTargetTask(final DiscoveredTarget target) {
        return addTargetTask(target.getSingletonList());
    }

    public boolean addTargetTask(final DiscoveredTargetList targets) {
        final ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        final String operationStartedString = SiDiscoveryMsgUtil.getCoreMsg("ADD_TARGET_STARTED");
        ph.setCurrentMessage(operationStartedString);
        final long start = System.currentTimeMillis();
        try {
            // Clears messages from earlier runs so that only errors from this attempt can block
            // creation or mark it as failed.
            targets.clearAllMessages();
            final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
            final SiDiscoveryConnectionHelper connHelper = new SiDiscoveryConnectionHelper();
            final DiscoveredTargetMessageList testMsgs = connHelper.doTestConnection(targets);
            msgs.add(testMsgs);
            // Entity creation is skipped when any connection test produced an error.
            if (!msgs.isAnyMessageError()) {
                addTargets(targets);
                // Merges whatever messages the targets gathered during creation, so creation
                // errors also turn the outcome into a failure.
                msgs.add(targets.getMessages());
            }
            final String progressMsg = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            final boolean failed = msgs.isAnyMessageError();
            // The method still returns true when this picks the failed key from collected
            // messages; it returns false only from the exception handlers below.
            final String msgKey = failed ? "ADD_TARGET_FAILED" : "ADD_TARGET_SUCCEEDED";
            final long duration = System.currentTimeMillis() - start;
            // The combined message text fills the first placeholder and the formatted duration
            // fills the second.
            String statusMessage = MessageFormat.format(SiDiscoveryMsgUtil.getSiUiMsg(msgKey), progressMsg, DiscoveryModelUtil.getDurationFormatted(duration));
            statusMessage = SiDiscoveryMsgUtil.formatForProgressHandlerDialog(statusMessage);
            ph.setCurrentMessage(statusMessage);
            ph.setStatus(failed ? ProgressHandler.Status.FAILED : ProgressHandler.Status.COMPLETED);
        } catch (final InsufficientPrivilegesException e) {
            final String statusMessage = SiDiscoveryMsgUtil.getCoreMsg("ADD_TARGET_INSUFFICIENT_PRIVILEGES");
            SiDiscoveryMsgUtil.error(ph, statusMessage, e);
            return false;
        } catch (final EMPluginDeploymentException e) {
            final String statusMessage = SiDiscoveryMsgUtil.getCoreMsg("PLUGIN_DEPLOYMENT_ERROR");
            SiDiscoveryMsgUtil.error(ph, statusMessage, e);
            return false;
        } catch (final EMApplicationException e) {
            final DiscoveredTargetMessageList msgs = targets.getMessages();
            final String targetsMsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            final EMApplicationExceptionMessage emApMsg = e.getExceptionMessage();
            String emApMsgString = null;
            // Prefers the detailed message, then the concise one, and falls back to the
            // exception's localized message when both are null.
            if (emApMsg.getDetailMessage() != null) {
                emApMsgString = emApMsg.getDetailMessage().getValue(SiDiscoveryMsgUtil.getLocale());
            } else if (emApMsg.getConciseMessage() != null) {
                emApMsgString = emApMsg.getConciseMessage().getValue(SiDiscoveryMsgUtil.getLocale());
            } else {
                emApMsgString = e.getLocalizedMessage();
            }
            final long duration = System.currentTimeMillis() - start;
            // Placeholders receive the exception text, the targets' own messages and the elapsed
            // time, in that order.
            final String statusMessage = MessageFormat.format(SiDiscoveryMsgUtil.getSiUiMsg("ADD_TARGET_FAILED_EX"), emApMsgString, targetsMsgs, DiscoveryModelUtil.getDurationFormatted(duration));
            SiDiscoveryMsgUtil.error(ph, statusMessage, e);
            return false;
        } catch (final Exception e) {
            final DiscoveredTargetMessageList msgs = targets.getMessages();
            final String targetsMsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            final long duration = System.currentTimeMillis() - start;
            // The exception object itself is the first argument, so its string form appears in the
            // message.
            final String statusMessage = MessageFormat.format(SiDiscoveryMsgUtil.getSiUiMsg("ADD_TARGET_FAILED_EX"), e, targetsMsgs, DiscoveryModelUtil.getDurationFormatted(duration));
            SiDiscoveryMsgUtil.error(ph, statusMessage, e);
            return false;
        } finally {
            // Runs on every path, including the early returns from the handlers, so the progress
            // value is always reset to zero.
            ph.setValue(0);
        }
        return true;
    }

    /**
     * Protected so subclasses can change the flow; configureTargets runs first and its returned
     * list is the one that gets created.
     */
    protected void addTargets(final DiscoveredTargetList ptargets)
            throws Exception {
        final DiscoveredTargetList ltargets = configureTargets(ptargets);
        // Clears messages again on the list that configureTargets returned, before entity
        // creation.
        ltargets.clearAllMessages();
        ltargets.clearAllLastPromotionStates();
        final Connection connection = EMSecurityContext.getConnection();
        ltargets.createManageableEntities(connection, false, false);
    }

    /**
     * Modifies the given targets in place and returns the same list.
     */
    protected DiscoveredTargetList configureTargets(final DiscoveredTargetList tlist) {
        for (DiscoveredTarget target : tlist.getAll()) {
            final TargetInstance ti = target.getTargetInstance();
            // Each target's display name is set to its target instance name before creation.
            ti.setDisplayName(ti.getName());
        }
        return tlist;
    }
}
