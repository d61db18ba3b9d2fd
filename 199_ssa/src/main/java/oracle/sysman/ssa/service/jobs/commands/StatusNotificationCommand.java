/*
 * Sends the status notification for a single request. executeCommand reads request_id and status
 * from the job parameters and converts the status name to a RequestStatus.
 * requestStatusNotification then loads the notify beans for that request and passes them to
 * SsaEmailService in English plain text. Exceptions raised while loading or sending become a
 * failure result, but errors reading the parameters happen before the try block.
 */
package oracle.sysman.ssa.service.jobs.commands;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.GatewayNotConfiguredException;
import oracle.sysman.emSDK.core.notification.MessageLimitExceededException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.service.RequestStatus;
import oracle.sysman.ssa.service.notifications.datastore.SsaRequestNotifyDataStore;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

/**
 * Command executed for the Notification to end-users for the status of the requests
 * 
 * 
 */
public class StatusNotificationCommand implements CommandExecutor
{
    /**
     * <p>
     * Description - Logger instance for this command
     */
    private static Logger logger = Logger.getLogger(StatusNotificationCommand.class);

    /**
     * Returns {5, 0} when the notification call completes and {4, 0} when it throws any exception.
     */
    public final int[] executeCommand(final String commandName, final HashMap commandParameters, final CommandManager manager)
    {
        logger.entering("StatusNotificationCommand", "executeCommand", new Object[] {commandParameters});
        SsaRequestNotifyDataStore dataStore = null;

        // A missing request_id or status key makes toString throw NullPointerException, and a
        // status that is not an exact constant name such as SUCCESS makes valueOf throw
        // IllegalArgumentException; both happen outside the try, so they reach the caller instead
        // of returning {4, 0}.
        String id = commandParameters.get("request_id").toString();
        String status = commandParameters.get("status").toString();
        RequestStatus rq = RequestStatus.valueOf(status);
        try {
            logger.info("StatusNotificationCommand: Processing status notification of request to the user", new Object[0]);

            // The connection comes from manager.getConnection here, whereas
            // RequestNotificationCommand uses getContextConnection.
            requestStatusNotification(manager.getConnection(), id, rq);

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

            logger.severe("Unexepected error while executing Status Notification Job command.", exp);
            return new int[] {4, 0};
        }

        logger.exiting("StatusNotificationCommand", "executeCommand", "Status Notification Job Command executed Successfully");
        return new int[] {5, 0};

    }

    /**
     * Email service for sending end-users the request status notification
     * 
     * @param con
     * @param ssaRequestID
     * @param status
     * @throws EmailDeliveryException
     * @throws Exception
     */
    private void requestStatusNotification(final Connection con, final String ssaRequestID, final RequestStatus status)
            throws EmailDeliveryException, Exception
    {
        SsaRequestNotifyDataStore dataStore = null;
        Map<String, SsaStatusNotifyBean> statusNotifyMap = null;
        dataStore = new SsaRequestNotifyDataStore(con);
        // The beans are fetched for this one request ID, keyed by string.
        statusNotifyMap = dataStore.getStatusNotification(ssaRequestID);

        SsaEmailService emailSrvc = null;
        // Locale is fixed to English and format to plain text whatever the job parameters hold;
        // only the status varies between calls.
        Locale locale = Locale.ENGLISH;
        SsaFormatEmailMsg.MsgFormat msgType = SsaFormatEmailMsg.MsgFormat.TEXT;
        logger.info("Invoking Email service for sending notifications ", new Object[0]);
        emailSrvc = new SsaEmailService();
        emailSrvc.sendRequestStatusNotification(statusNotifyMap, msgType, locale, status);
    }

}
