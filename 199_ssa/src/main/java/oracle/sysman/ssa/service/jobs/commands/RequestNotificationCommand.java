/*
 * Runs one notification job pass over a single context connection in four steps: expiry
 * notifications for servers, the VT quota threshold check, expiry notifications for database
 * instances, then the DBAAS quota threshold check. Each step builds its own
 * SsaRequestNotifyDataStore on that shared connection. The two expiry steps hand a map of bean
 * lists to SsaEmailService in plain-text format, tagged with a service type. The steps run in
 * sequence, so an exception in one skips every later step, and executeCommand turns each exception
 * into a failure result.
 */
package oracle.sysman.ssa.service.jobs.commands;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.GatewayNotConfiguredException;
import oracle.sysman.emSDK.core.notification.MessageLimitExceededException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.service.notifications.datastore.SsaRequestNotifyDataStore;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;

/**
 * Command executed for the email notifications to the users
 * 
 * 
 */
public class RequestNotificationCommand implements CommandExecutor
{

    /**
     * <p>
     * Description - Logger instance for this command
     */
    private static Logger logger = Logger.getLogger(RequestNotificationCommand.class);

    /**
     * Returns a two-element array whose first value is 5 when all four steps finish and 4 when any
     * step throws, with 0 as the second value in both cases; commandParameters is only logged and
     * commandName is not read.
     */
    public final int[] executeCommand(final String commandName, final HashMap commandParameters, final CommandManager manager)
    {
        logger.entering("RequestNotificationCommand", "executeCommand", new Object[] {commandParameters});
        SsaRequestNotifyDataStore dataStore = null;
        Connection con = null;
        try {
            // This one connection from the manager is passed to every step, none of which closes
            // it; the finally block hands it to JDBCUtil.close on both the success and the failure
            // paths.
            con = manager.getContextConnection();

            logger.info("RequestNotificationCommand: Processing request for Guest VM instance expiry", new Object[0]);
            serverExpiryNotification(manager, con);
            logger.info("RequestNotificationCommand: Process completed for sending notificaion for Guest VM instance expiry", new Object[0]);

            // A data store is created here just for the VT quota check, since each helper method
            // builds its own on the same connection.
            dataStore = new SsaRequestNotifyDataStore(con);

            logger.info("RequestNotificationCommand: Processing User's Quota threshold notifications for VT resources ", new Object[0]);
            dataStore.usageThresholdCheck();

            logger.info("RequestNotificationCommand: Process completed for sending notificaion for Quota threshold of VT", new Object[0]);

            logger.info("RequestNotificationCommand: Processing notifications for Database Instance instance expiry", new Object[0]);
            databaseInstExpiryNotifications(manager, con);

            logger.info("RequestNotificationCommand: Processing notifications for DBAAS Quota threshold", new Object[0]);
            dbaasQuotaCheck(manager, con);

        } catch (MessageLimitExceededException mlexp) {
            logger.severe("MessageLimit exceeded for SSA Component.", mlexp);
            return new int[] {4, 0};

        } catch (GatewayNotConfiguredException gnexp) {
            logger.severe("Email Gate is down/not configured for email notifications.", gnexp);
            return new int[] {4, 0};

        } catch (EmailDeliveryException ede) {
            logger.severe("Email delivery failure.", ede);
            return new int[] {4, 0};

        } catch (Exception exp) {

            logger.severe("Unexepected error while executing Notification Job command.", exp);
            return new int[] {4, 0};
        } finally {
            JDBCUtil.close(con);
        }

        logger.exiting("RequestNotificationCommand", "executeCommand", "Notification Job Command executed Successfully");
        return new int[] {5, 0};
    }

    /**
     * Notifications for servers nearing expiry
     * 
     * @param manager
     * @param con
     * @throws EmailDeliveryException
     * @throws Exception
     */
    private void serverExpiryNotification(final CommandManager manager, final Connection con) throws EmailDeliveryException, Exception
    {
        SsaRequestNotifyDataStore dateStore = null;
        SsaEmailService emailSrvc = null;
        Map<String, List<SsaRequestNotifyBean>> reqNotifyMap = null;

        dateStore = new SsaRequestNotifyDataStore(con);
        logger.info("Fetching servers that are due to expire from dataStore.", new Object[] {});

        // The whole map of bean lists goes to the email service in a single call below, rather
        // than one call per entry.
        reqNotifyMap = dateStore.getRequestToBeNotified();

        SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;

        logger.info("Invoking Email service for sending notifications ", new Object[0]);
        emailSrvc = new SsaEmailService();
        // VT_SERVER tags these as server notifications; databaseInstExpiryNotifications makes the
        // same call with DBAAS and the same text format.
        emailSrvc.sendExpiryNotification(reqNotifyMap, msgType, SsaFormatEmailMsg.SsaServiceType.VT_SERVER);
    }

    /**
     * Notifications for Database Instances nearing expiry
     * 
     * @param manager
     * @param con
     * @throws EmailDeliveryException
     * @throws Exception
     */
    private void databaseInstExpiryNotifications(final CommandManager manager, final Connection con) throws EmailDeliveryException, Exception
    {
        SsaRequestNotifyDataStore dataStore = null;
        SsaEmailService emailSrvc = null;
        Map<String, List<SsaRequestNotifyBean>> dbInstNotifyMap = null;

        dataStore = new SsaRequestNotifyDataStore(con);

        dbInstNotifyMap = dataStore.getDbInstsToBeNotifiedForExpiry();

        SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;

        logger.info("Invoking Email service for sending notifications ", new Object[0]);
        emailSrvc = new SsaEmailService();
        emailSrvc.sendExpiryNotification(dbInstNotifyMap, msgType, SsaFormatEmailMsg.SsaServiceType.DBAAS);
    }

    /**
     * Notifications for DBAAS Quota threshold
     * 
     * @param manager
     * @param con
     * @throws EmailDeliveryException
     * @throws Exception
     */
    private void dbaasQuotaCheck(final CommandManager manager, final Connection con) throws EmailDeliveryException, Exception
    {
        SsaRequestNotifyDataStore dataStore = null;
        SsaEmailService emailSrvc = null;
        Map<String, List<SsaRequestNotifyBean>> dbInstNotifyMap = null;

        dataStore = new SsaRequestNotifyDataStore(con);
        // Only the data store's DBAAS threshold check runs here; this method makes no email
        // service call of its own.
        dataStore.dbaasUsageThresholdCheck();
    }

}
