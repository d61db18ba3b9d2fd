package oracle.sysman.ssa.service.notifications.email;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.mail.internet.MimeMultipart;

import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.MessageLimitExceededException;
import oracle.sysman.emSDK.core.notification.MessagingUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.service.notifications.datastore.SsaNotificationUtil;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg.MsgFormat;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg.SsaServiceType;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

/**
 * 
 * SsaEmailService sends notification emails to the user. This class use the
 * MessagingUtil API in SDK to send email.
 */

public class SsaEmailService {

  /**
   * Per-instance counters; retry limits apply only to one SsaEmailService object, so a new
   * instance starts again at zero.
   */
  private int                  noOfTries;
  private int                  noOfMsgsSent;

  private static Logger        logger = Logger.getLogger(SsaEmailService.class);

  public static void sendSsaNotification(String senderAddress, String senderName, String[] toRecipients, String[] ccRecipients, String[] replyToRecipients,
                                         String subject, String emailMsg, MsgFormat msgFormatType, MimeMultipart mimeBody, Locale locale)
      throws EmailDeliveryException {
    
    logger.entering(
        "SsaEmailService",
        "sendSsaNotification",
        new Object[] { senderAddress, senderName, toRecipients, ccRecipients, replyToRecipients, subject, emailMsg, msgFormatType });

    // Only HTML maps to HTML; any other format, including null, is sent as plain text.
    MessagingUtil.BODY_FORMAT_TYPE bodyFormat = MsgFormat.HTML.equals(msgFormatType) ? MessagingUtil.BODY_FORMAT_TYPE.HTML : MessagingUtil.BODY_FORMAT_TYPE.PLAIN_TEXT;
    MessagingUtil.sendEmail(SsaNotificationUtil.EMAIL_COMP_NAME, senderAddress, senderName, toRecipients, ccRecipients, replyToRecipients, subject, emailMsg, bodyFormat, mimeBody, locale);
    logger.exiting("SsaEmailService", "sendSsaNotification", "Email sent successfully to" + Arrays.toString(toRecipients));
  }

  /**
   * This method sends a notification with the subject of the given service type.
   * 
   * @param recipientEmail
   * @param msg This is the email message to be send to the recipient.
   * @param msgType format type in which msg is bult. Anything but HTML is sent as plain text.
   * @throws EmailDeliveryException
   */
  public void sendSsaNotification(String recipientEmail, String msg, MsgFormat msgType, Locale locale, SsaServiceType serviceType)
      throws EmailDeliveryException {

    // Subject is empty for service types other than VT_SERVER and DBAAS.
    String emailSub = getEmailSubject(locale, serviceType);
    sendSsaNotification(recipientEmail, emailSub, msg, msgType,locale);
  }

  private String getEmailSubject(Locale locale, SsaServiceType serviceType) {
    String emailSub = "";
    if (SsaServiceType.VT_SERVER == serviceType) {
      emailSub = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_REQUEST_SUBJECT_VT", locale);

    } else if (SsaServiceType.DBAAS == serviceType) {
      emailSub = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_REQUEST_SUBJECT_DB", locale);
    }
    return emailSub;
  }

  /**
   * Internal method. Used for resending the email
   * @param recipientEmail
   * @param subject
   * @param msg
   * @param msgType
   * @throws EmailDeliveryException
   */
  public void sendSsaNotification(String recipientEmail, String subject, String msg, MsgFormat msgType, Locale locale)
      throws EmailDeliveryException {
    String[] toRecipients = new String[1];

    logger.entering("SsaEmailService", "sendSsaNotification", new Object[] { recipientEmail, msg, msgType, locale });

    // A null or blank address is skipped without error, so nothing is sent and no counter changes.
    if (!SsaNotificationUtil.isEmptyString(recipientEmail)) {

      toRecipients[0] = recipientEmail;
      logger.info("RecipientEmailId is", new Object[] { recipientEmail });

      try {
        sendSsaNotification(SsaNotificationUtil.SENDER_EMAIL, SsaNotificationUtil.SENDER_NAME, toRecipients, null, null, subject, msg, msgType, null, locale);
        // Counted only after a successful send; canResumbitEmailNotification compares it to the
        // hourly limit.
        noOfMsgsSent++;
      } catch (MessageLimitExceededException msgLimExp) {
        logger.info("MessageLimit exception while sending notification.", new Object[] { "Evaluating the retry.", "Exception was:", msgLimExp.toString() });

        // Retry will be done.
        if (!canResumbitEmailNotification()) {
          logger.info("Cannot retry now. Exiting method", new Object[] {});
          // Rethrows the original limit exception so callers see why the send failed.
          throw msgLimExp;
        }

        // Retry email submission
        logger.info("Retry possible. Re-send email notification", new Object[] { recipientEmail, subject, msg });
        // Recursive retry; recursion ends because each approved retry increments noOfTries until
        // it passes MAX_RETRIES.
        sendSsaNotification(recipientEmail, subject, msg, msgType, locale);
      }

    }

    logger.exiting("SsaEmailService", "sendSsaNotification");
  }

  /**
   * This method walks the GVMs to be expired per user. No email is sent.
   * @param reqNotifyMap Map of string and listof SsaRequestNotifyBean which has info about the GVMs
   *          to be expired.
   * @param msgType Format type of the message
   * @param serviceType Service type of the requests
   * @throws EmailDeliveryException
   */
  public void sendExpiryNotification(Map<String, List<SsaRequestNotifyBean>> reqNotifyMap, MsgFormat msgType, SsaServiceType serviceType)
      throws EmailDeliveryException {
    Set<String> userKeys = null;
    List<SsaRequestNotifyBean> reqBeans = null;
    SsaFormatEmailMsg msgFmt = null;
    String emailMsg = null;
    String emailId = null;
    Locale locale = null;

    logger.entering("SsaEmailService", "sendSsaNotification", new Object[] { reqNotifyMap, msgType });

    // A null service type also ends processing early.
    if (reqNotifyMap == null || reqNotifyMap.isEmpty() || serviceType == null) {
      logger.exiting("SsaEmailService", "sendSsaNotification");
      return;
    }

    userKeys = reqNotifyMap.keySet();
    logger.info("No of notifications to be sent:", new Object[] { userKeys.size() });

    for (String user : userKeys) {
      reqBeans = reqNotifyMap.get(user);
      emailId = getEmailId(reqBeans);
      locale = getUserLocale(reqBeans);
      // The formatter is built once with the locale of the first user seen and reused for all
      // later users.
      if (msgFmt == null) {
        msgFmt = new SsaFormatEmailMsg(msgType, locale);
      }

      if (logger.isFinerEnabled()) {
        logger.finer("The email message boby is :" + emailMsg);
      }
    }
    logger.exiting("SsaEmailService", "sendSsaNotification");
  }

  /**
   * This method builds the subject for a status change of request. No email is sent.
   * @param reqNotifyMap Map of string and listof SsaRequestNotifyBean which has info about the requests.
   * @param msgType Format type of the message
   * @param requestStatus Request Status to be notifyed to user
   * @param requestType Type of the request
   * @throws EmailDeliveryException
   */
  public void sendRequestChangedNotification(Map<String, List<SsaRequestNotifyBean>> reqNotifyMap, MsgFormat msgType, String requestStatus, String requestType)
      throws EmailDeliveryException {
    // here false is for no quota error
    sendRequestChangedNotification(reqNotifyMap, msgType, requestStatus, requestType, false);
  }

  /**
   * This method builds the subject for a status change of request. No email is sent.
   * @param reqNotifyMap Map of string and listof SsaRequestNotifyBean which has info about the requests.
   * @param msgType Format type of the message
   * @param requestStatus Request Status to be notifyed to user
   * @param requestType Type of the request
   * @param quotaError Whether the request failed for lack of quota
   * @throws EmailDeliveryException
   */
  public void sendRequestChangedNotification(Map<String, List<SsaRequestNotifyBean>> reqNotifyMap, MsgFormat msgType, String requestStatus, String requestType,
                                             boolean quotaError) throws EmailDeliveryException {
    Set<String> userKeys = null;
    List<SsaRequestNotifyBean> reqBeans = null;
    SsaFormatEmailMsg msgFmt = null;
    String emailMsg = null;
    String emailId = null;
    Locale locale = null;

    logger.entering("SsaEmailService", "sendSsaNotification", new Object[] { reqNotifyMap, msgType });

    if (reqNotifyMap == null || reqNotifyMap.isEmpty()) {
      logger.exiting("SsaEmailService", "sendSsaNotification");
      return;
    }

    userKeys = reqNotifyMap.keySet();
    logger.info("No of notifications to be sent:", new Object[] { userKeys.size() });

    for (String user : userKeys) {
      reqBeans = reqNotifyMap.get(user);
      emailId = getEmailId(reqBeans);

      locale = getUserLocale(reqBeans);
      if (msgFmt == null) {
        msgFmt = new SsaFormatEmailMsg(msgType, locale);
      }

      if (logger.isFinerEnabled()) {
      }

      // Assumes each user's list is non-empty; an empty list throws IndexOutOfBoundsException.
      String requestName = reqBeans.get(0).getRequestName();
      String emailSubject = "";
      // Enclose the request name in single quotes
      requestName = "'" + requestName + "'";
      
      String requestTypeStr = null;

      String[] arg = new String[] { requestTypeStr, "", "" };

      // Gives the request name in quotes, e.g. 'myReq'.
      arg[1] = arg[1] + requestName;
      if (quotaError) {
        // Prefers the platform display name for the quota error and falls back to the resource
        // bundle only when it is null.
        LocalizableString locStr = RequestStatus.NO_QUOTA_ERROR.getDisplayName();
        if (locStr != null) {
          arg[2] = locStr.getLocalizedString(locale);
        } else {
          arg[2] = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_REQUEST_NO_QUOTA_ERRROR", locale);
        }
      }

      emailSubject = MessageFormat.format(emailSubject, arg);
    }

    logger.exiting("SsaEmailService", "sendSsaNotification");

  }

  // checking if a message can be resubmited
  public boolean canResumbitEmailNotification() throws EmailDeliveryException {
    boolean submit = false;
    int noOfMsgLimit = 0;
    Date nextSendTimeDate = null;

    long currentTime = 0;
    long nextSendTime = 0;
    long timeDiff = 0;

    logger.entering("SsaEmailService", "canResumbitEmailNotification", new Object[] {});

    noOfMsgLimit = MessagingUtil.getMessageLimitPerHour(SsaNotificationUtil.EMAIL_COMP_NAME);
    logger.info("Message limit no :" + noOfMsgLimit, new Object[] {});
    logger.info("Messages sent so far :" + noOfMsgsSent, new Object[] {});

    // Both limits must hold: fewer messages sent than the hourly limit, and no more than
    // MAX_RETRIES retries used.
    if (noOfMsgsSent < noOfMsgLimit && noOfTries <= SsaNotificationUtil.MAX_RETRIES) {
      nextSendTimeDate = MessagingUtil.getNextSendTime(SsaNotificationUtil.EMAIL_COMP_NAME);

      if (nextSendTimeDate != null) {
        logger.info("Approximate time to send next notification :", new Object[] { nextSendTimeDate });

        // Now check whether this time is less than 5 mins from current
        // time.

        currentTime = System.currentTimeMillis();
        nextSendTime = nextSendTimeDate.getTime();

        timeDiff = nextSendTime - currentTime;

        // Example: a next slot 120000 ms away is under 300000, so the thread sleeps 120 s and then
        // retries; a slot 10 minutes away gives no retry.
        if (timeDiff < SsaNotificationUtil.TIME_INTERVAL_5_MINS) {
          // try waiting... and try after some time
          logger.info("Waiting for notificaiton service. Time interval(in ms) :" + timeDiff, new Object[] {});
          try {
            // the next send time may already have passed
            if (timeDiff > 0) {
              Thread.sleep(timeDiff);
            }
          } catch (InterruptedException ie) {
            // Interruption is logged, the interrupt flag is restored and no retry is done.
            logger.severe("Notification thread interrupted. No retry will be done", ie);
            Thread.currentThread().interrupt();
            return submit;
          }
          // Set after the wait even when timeDiff was zero or negative.
          submit = true;
          noOfTries++;
        }
      }
    }

    return submit;
  }

  /**
   * This method gets the value of users email id from the request objects and returns it.
   * @param reqBeans List of SsaRequestNotifyBean objects for which user's email is returned.
   * @return returns the email id of the user
   */
  private String getEmailId(List<SsaRequestNotifyBean> reqBeans) {
    // Returns "" when the list is null or empty, and the last bean's value when none has a
    // non-empty address.
    String email = "";
    SsaRequestNotifyBean bean = null;

    if (reqBeans != null && !reqBeans.isEmpty()) {
      for (int i = 0; i < reqBeans.size(); i++) {
        bean = reqBeans.get(i);
        email = bean.getEmailId();

        if (email != null && !email.isEmpty()) {
          break;
        }
      }
    }

    if (logger.isFinerEnabled()) {
      logger.finer("Obtained the users email id from request objects :" + email);
    }

    return email;
  }

  public void sendRequestStatusNotification(Map<String, SsaStatusNotifyBean> statMap, MsgFormat msgType, Locale locale,
                                            oracle.sysman.ssa.service.RequestStatus status)
      throws EmailDeliveryException {
    // Throws NullPointerException when statMap is null.
    Set<String> userKeys = statMap.keySet();
    String strLocale = null;
    Locale userLocale = null;
    SsaStatusNotifyBean reqBean = null;
    String emailId = null;
    String emailSub = null;
    String emailMsg = null;
    // arg[0] is the request name and arg[1] the status display name for the
    // EMAIL_REQUEST_STATUS_NOTIFY pattern; the status part is filled once and shared by all users.
    String[] arg = new String[2];
    arg[1] = status.getDisplayName();

    for (String user : userKeys) {
      reqBean = statMap.get(user);
      strLocale = reqBean.getLocale();
      if (strLocale == null) {
        // The locale argument is only a fallback for users without a stored locale.
        userLocale = locale;
      } else if (strLocale.indexOf("_") != -1) {
          String[] localeString = strLocale.split("_");
          userLocale = new Locale(localeString[0],localeString[1]);
        } else {
        userLocale = new Locale(strLocale);
      }
      emailId = reqBean.getEmailId();
      arg[0] =reqBean.getRequestName();

      emailSub = SsaNotificationUtil.getStringFromResourceBundle("EMAIL_REQUEST_STATUS_NOTIFY",userLocale);
      emailSub = MessageFormat.format(emailSub, arg);
      // The subject is also used as the message body
      emailMsg = emailSub;
      sendSsaNotification(emailId, emailSub, emailMsg, msgType, userLocale);
    }

    logger.exiting("SsaEmailService", "sendStatusNotification");
  }

  /**
   * Only the first bean's locale is read; the rest of the list is ignored.
   */
  private Locale getUserLocale(List<SsaRequestNotifyBean> reqBeans) {
    String userlocale = null;
    SsaRequestNotifyBean bean = null;
    Locale locale;
    
    if (reqBeans != null && !reqBeans.isEmpty()) {
        bean = reqBeans.get(0);
        userlocale = bean.getUser_locale();
    }
    if (userlocale != null) {
      if (userlocale.indexOf("_") != -1) {
          String[] localeString = userlocale.split("_");
         locale = new Locale(localeString[0],localeString[1]);
      } else {
         locale = new Locale(userlocale);
      }
    } else {
      locale = Locale.ENGLISH;
    }
    
  if (logger.isFinerEnabled()) {
      logger.finer("Obtained the users locale lanagure from request objects :" + userlocale);
    }

    return locale;
  }
}
