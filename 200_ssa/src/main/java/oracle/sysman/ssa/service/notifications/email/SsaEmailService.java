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
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.MessageLimitExceededException;
import oracle.sysman.emSDK.core.notification.MessagingUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.service.notifications.datastore.SsaNotificationUtil;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg.MsgFormat;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg.SsaServiceType;
import oracle.sysman.ssa.service.notifications.entity.SsaRequestNotifyBean;
import oracle.sysman.ssa.service.notifications.entity.SsaStatusNotifyBean;

public class SsaEmailService
  {

  private int noOfTries;

  private int noOfMsgsSent;

  private static Logger logger = Logger.getLogger(SsaEmailService.class);


  /**
   * This method notifies given list of users on SSA request changes.
   * MessagingUtil method sendEmail is invoked for email notification, which
   * would notify the e-mail recipients with given message subject and body.
   * 
   * @param pSenderAddress
   *          - SSA e-mail id
   * @param pSenderName
   *          - User name to display in "FROM" row
   * @param pToRecipients
   *          - Recipients list, to whom the e-mail should be sent
   * @param pCcRecipients
   *          - Recipients list, who would be CC'ed in the mail
   * @param pReplyRecipients
   *          - Email Ids to whom reply should be sent. If null, reply would be
   *          sent to fromAddress
   * @param pSubject
   *          - E-mail subject
   * @param pEmailMsg
   *          - E-mail body
   * @param msgFormatType
   *          - The message format(HML/Plain) used for email message. Used for
   *            contructing the message content type.
   * @param locale - locale to set for the mail  
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the notification
   *           emails to be sent
   */
  public static void sendSsaNotification(final String pSenderAddress,
      final String pSenderName, final String[] pToRecipients,
      final String[] pCcRecipients, final String[] pReplyRecipients,
      final String pSubject, final String pEmailMsg,
      final MsgFormat msgFormatType, MimeMultipart mimeBody, Locale locale)
      throws EmailDeliveryException
    {
    logger
        .entering(
            "SsaEmailService",
            "sendSsaNotification",
            new Object[]
            { pSenderAddress, pSenderName, pToRecipients, pCcRecipients,
                pReplyRecipients, pSubject, pEmailMsg, msgFormatType });

    MessagingUtil.BODY_FORMAT_TYPE bodyFormat;
    // A null msgFormatType falls into the else branch and is sent as plain text.
    if (MsgFormat.HTML.equals(msgFormatType))
      {
      bodyFormat = MessagingUtil.BODY_FORMAT_TYPE.HTML;
      }
    else
      {
      bodyFormat = MessagingUtil.BODY_FORMAT_TYPE.PLAIN_TEXT;
      }

    // The "ssa" category is also the key that canResumbitEmailNotification passes when it reads
    // the hourly limit and the next send time.
    MessagingUtil.sendEmail("ssa",
        pSenderAddress, pSenderName, pToRecipients, pCcRecipients,
        pReplyRecipients, pSubject, pEmailMsg, bodyFormat, mimeBody, locale);
    logger.exiting("SsaEmailService", "sendSsaNotification", "Email sent "
        + "successfully to" + Arrays.toString(pToRecipients));
    }

  /**
   * This method sends the given message to the recipient email, using a
   * subject chosen by the service type. Message is sent using MessagingUtil
   * API available in EMCORE SDK. It uses SSA Notification category to which
   * the rate limit for email alerting is set and the from address to be used
   * from SSA notifications. It would throw EmailDeliveryException if the
   * messages could not be delivered successfully. Considering that it is a
   * notification email to end user, the callee should catch this exceptions
   * and retry the email deliver for a case when the error is only temporary.
   * 
   * @param recipientEmail
   *          - The recipient email to which the notification should be sent.
   * @param msg
   *          - The content that is to be sent in the body of the e-mail.
   * @param msgType
   *          - The MsgFormat type to be used for email message
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the notification
   *           emails to be sent
   */
  public void sendSsaNotification(final String recipientEmail,
      final String msg, final MsgFormat msgType, Locale locale,
      final SsaServiceType serviceType) throws EmailDeliveryException
    {

    sendSsaNotification(recipientEmail, getEmailSubject(locale, serviceType),
        msg, msgType, locale);
    }

  /**
   * This Method returns the Email subject based on service type
   * @param locale - Locale for which the email is to be generated
   * @return
   */
  private String getEmailSubject(Locale locale, SsaServiceType serviceType)
    {
    String emailSub = "";
    // Only VT_SERVER and DBAAS have subject keys. Any other service type gets an empty subject.
    if (SsaServiceType.VT_SERVER == serviceType)
      {
      emailSub = SsaNotificationUtil.getStringFromResourceBundle(
          "EMAIL_REQUEST_SUBJECT_VT", locale);
      }
    else if (SsaServiceType.DBAAS == serviceType)
      {
      emailSub = SsaNotificationUtil.getStringFromResourceBundle(
          "EMAIL_REQUEST_SUBJECT_DB", locale);
      }

    return emailSub;
    }

  /**
   * This method sends the given subject and message to the recipient email.
   * Message is sent using MessagingUtil API available in EMCORE SDK. It uses
   * SSA Notification category to which the rate limit for email alerting is
   * set and the from address to be used from SSA notifications. It would throw
   * EmailDeliveryException if the messages could not be delivered successfully.
   * Considering that it is a notification email to end user, the callee should
   * catch this exceptions and retry the email deliver for a case when the error
   * is only temporary.
   * 
   * @param recipientEmail
   *          - The recipient email to which the notification should be sent.
   * @param subject
   *          - email subject for the notification
   * @param msg
   *          - The content that is to be sent in the body of the e-mail.
   * @param msgType
   *          - The MsgFormat type to be used for email message
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the notification
   *           emails to be sent
   */
  public void sendSsaNotification(final String recipientEmail,
      final String subject, final String msg, final MsgFormat msgType,
      Locale locale) throws EmailDeliveryException
    {
    // MessagingUtil takes an array of recipients. This path always sends to exactly one address.
    final String[] toRecipients = new String[1];

    logger.entering("SsaEmailService", "sendSsaNotification", new Object[]
    { recipientEmail, msg, msgType, locale });
    // The recipient would not be null. But it is done just to be defensive.
    if (!SsaNotificationUtil.isEmptyString(recipientEmail))
      {
      toRecipients[0] = recipientEmail;
      logger.info("RecipientEmailId is", new Object[]
      { recipientEmail });

      try
        {
        sendSsaNotification(SsaNotificationUtil.SENDER_EMAIL,
            "SSA_SYSTEM", toRecipients, null, null,
            subject, msg, msgType, null, locale);
        // Only reached when sendEmail returned without throwing.
        noOfMsgsSent++;
        }
      catch (MessageLimitExceededException msgLimExp)
        {
        logger.info(
            "MessageLimit exception while sending notification.", new Object[]
            { "Evaluating the retry.", "Exception was:", msgLimExp.toString() });
        // Evaluate if it can be resumitted?
        if (canResumbitEmailNotification())
          {// retry notifications
          logger.info("Retry possible. Re-send email notification", new Object[]
          { recipientEmail, subject, msg });
          // The resend is a recursive call through this same method. Its depth is bounded by the
          // noOfTries budget in canResumbitEmailNotification. A nested success increments
          // noOfMsgsSent once, for that nested call only.
          sendSsaNotification(recipientEmail, subject, msg, msgType, locale);
          }
        else
          {
          logger.info("Cannot retry now. Exiting method", new Object[0]);
          // The limit exception is rethrown unchanged to the caller. Any other
          // EmailDeliveryException from the send is not caught here and is never retried.
          throw msgLimExp;
          }
        }
      }

    logger.exiting("SsaEmailService", "sendSsaNotification");
    }

  /**
   * This method is used to sent email regarding impending/expired SSA requests.
   * It iterates through the list of users, extracting the request details of a
   * user from the Map. For each user, the content of the e-mail is generated by
   * SsaFormatEmailMsg. For each user, the recipient email is
   * captured from the request object stored as the List in the user. The email
   * is send for each user. It
   * would throw EmailDeliveryException if the messages could not be delivered
   * successfully. Considering that it is a notification email to end user, the
   * callee should catch this exceptions and retry the email deliver for a case
   * when the error is only temporary.
   * 
   * @param reqNotifyMap
   *          - Map of SSA requests to notify. The map has the user name as the
   *          key and the values are List of SsaRequestNotifyBean.
   * @param msgType
   *          - The MsgFormat type to be used for email message.
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the notification
   *           emails to be sent
   */
  public void sendExpiryNotification(final Map<String,
      List<SsaRequestNotifyBean>> reqNotifyMap, final MsgFormat msgType,
      final SsaServiceType serviceType) throws EmailDeliveryException
    {
    Set<String> userKeys = null;
    List<SsaRequestNotifyBean> reqBeans = null;
    SsaFormatEmailMsg msgFmt = null;
    String emailMsg = null;
    String emailId = null;
    Locale locale = null;

    logger.entering("SsaEmailService", "sendSsaNotification", new Object[]
    { reqNotifyMap, msgType });
    // A null or empty map, or a null service type, sends nothing and returns normally.
    if (reqNotifyMap != null && !reqNotifyMap.isEmpty()
        && serviceType != null)
      {

      // Extract the keyset to iterate through to get the request
      // details
      userKeys = reqNotifyMap.keySet();
      logger.info("No of notifications to be sent:", new Object[]
        { userKeys.size() });
      for (String user : userKeys)
        {
        reqBeans = reqNotifyMap.get(user);
        emailId = getEmailId(reqBeans);
        // Getting the locale for the user
        locale = getUserLocale(reqBeans);
        // The formatter is built for each user, with that user's locale.
        msgFmt = new SsaFormatEmailMsg(msgType,locale);
        // Construct the email message content
        emailMsg = msgFmt.getMsgString(reqBeans, serviceType);
        if (logger.isFinerEnabled())
          {
          logger.finer("The email message boby is :" + emailMsg);
          }
        // Users are sent to one at a time. An exception from one send ends the loop, so users not
        // yet reached get no mail.
        sendSsaNotification(emailId, emailMsg, msgType, locale, serviceType);
        }
      }
    logger.exiting("SsaEmailService", "sendSsaNotification");
    }

  /**
   * This method is used to sent email regarding SSA request status changes.
   * It iterates through the list of users, extracting the request details of a
   * user from the Map. For each user, the content of the e-mail is generated by
   * SsaFormatEmailMsg. For each user, the recipient email is
   * captured from the request object stored as the List in the user. The email
   * is send for each user. It
   * would throw EmailDeliveryException if the messages could not be delivered
   * successfully. Considering that it is a notification email to end user, the
   * callee should catch this exceptions and retry the email deliver for a case
   * when the error is only temporary.
   * 
   * @param reqNotifyMap
   *          - Map of SSA requests to notify. The map has the user name as the
   *          key and the values are List of SsaRequestNotifyBean.
   * @param msgType
   *          - The MsgFormat type to be used for email message.
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the notification
   *           emails to be sent
   */
  public void sendRequestChangedNotification(final Map<String,
      List<SsaRequestNotifyBean>> reqNotifyMap, final MsgFormat msgType,
      final String requestStatus, final String requestType)
      throws EmailDeliveryException
    {
    sendRequestChangedNotification(reqNotifyMap, msgType, requestStatus,
        requestType, false);
    }

  public void sendRequestChangedNotification(final Map<String,
      List<SsaRequestNotifyBean>> reqNotifyMap, final MsgFormat msgType,
      final String requestStatus, final String requestType,
      final boolean quotaError) throws EmailDeliveryException
    {
    Set<String> userKeys = null;
    List<SsaRequestNotifyBean> reqBeans = null;
    SsaFormatEmailMsg msgFmt = null;
    String emailMsg = null;
    String emailId = null;
    Locale locale = null;
    logger.entering("SsaEmailService", "sendSsaNotification", new Object[]
    { reqNotifyMap, msgType });
    // A null or empty map sends nothing and returns normally.
    if (reqNotifyMap != null && !reqNotifyMap.isEmpty())
      {

      // Extract the keyset to iterate through to get the request
      // details
      userKeys = reqNotifyMap.keySet();
      logger.info("No of notifications to be sent:", new Object[]
          { userKeys.size() });
      for (String user : userKeys)
        {
        reqBeans = reqNotifyMap.get(user);
        emailId = getEmailId(reqBeans);
        // Getting the locale for the user
        locale = getUserLocale(reqBeans);
        // The formatter is built for each user, with that user's locale.
        msgFmt = new SsaFormatEmailMsg(msgType,locale);
        // Construct the email message content
        emailMsg = msgFmt.getReqMsgString(reqBeans);
        // A quota failure mail carries the quota text stored before it is sent.
        if (quotaError && emailMsg != null
            && !emailMsg.contains(SsaFormatEmailMsg.getQuotaExceptionStr()))
          {
          emailMsg += SsaFormatEmailMsg.getQuotaExceptionStr();
          }
        if (logger.isFinerEnabled())
          {
          logger.finer("The email message boby is :" + emailMsg);
          }
        // This assumes every list in the map has at least one bean. The request name is taken from
        // the first bean only.
        String requestName = reqBeans.get(0).getRequestName();
        String emailSubject = "";
        // For example, a request named db1 becomes 'db1' here.
        requestName = "'" + requestName + "'";
        // valueOf throws IllegalArgumentException if requestType is not an exact RequestType
        // constant name. The same applies to requestStatus at the later valueOf calls.
        RequestType requesttype = RequestType.valueOf(requestType);
        String requestTypeStr = SsaNotificationUtil.getRscMsgForRequestType(
            requesttype, locale);

        // These are the MessageFormat arguments for the subject: {0} is the localized request
        // type, {1} is the request name in single quotes, and {2} is the status text.
        String[] arg = new String[3];
        arg[0] = requestTypeStr;
        arg[1] = "";
        arg[2] = "";
        arg[1] += requestName;

        if (quotaError)
          {
          LocalizableString locStr = RequestStatus.NO_QUOTA_ERROR
              .getDisplayName();
          // The resource bundle text is the fallback when the status enum carries no display name.
          if (locStr != null)
            {
            arg[2] = locStr.getLocalizedString(locale);
            }
          else
            {
            arg[2] = SsaNotificationUtil.getStringFromResourceBundle(
                "EMAIL_REQUEST_NO_QUOTA_ERRROR", locale);
            }
          }
        else
          {
          arg[2] = Request.RequestStatus.valueOf(requestStatus).getDisplayName(locale);
          }
        // An ENDED status replaces arg[2] with the "successfully" text and uses its own subject.
        // This happens even when quotaError is true.
        if (Request.RequestStatus.valueOf(requestStatus)
            .equals(Request.RequestStatus.ENDED))
          {
          arg[2] = SsaNotificationUtil.getStringFromResourceBundle(
              "EMAIL_NOTIFY_HDR_SUCCESSFULLY", locale);
          emailSubject = SsaNotificationUtil.getStringFromResourceBundle(
              "EMAIL_REQUEST_SUBJECT_ENDEDSTATUS", locale);
          }
        else
          {
          emailSubject = SsaNotificationUtil.getStringFromResourceBundle(
              "EMAIL_REQUEST_SUBJECT_STATUSCHANGE_UPD", locale);
          }
        // Any {n} markers in the bundle subject are filled from arg. With MessageFormat, a single
        // quote in the pattern starts quoted text.
        emailSubject = MessageFormat.format(emailSubject, arg);
        sendSsaNotification(emailId, emailSubject, emailMsg, msgType, locale);
        }
      }
    logger.exiting("SsaEmailService", "sendSsaNotification");
    }

  /**
   * This method calculates if the next for email notification can be submitted
   * for the SSA service category. If the next attempt can be for submitting for
   * e-mail notification it would return true else it returns false. It would be
   * returned true if a next attempt is possible within 5 mts of the next
   * possible. If there were more than 3 attempts, retry doesn't happen.
   * 
   * @return boolean value - returns true if next attempt is possible else false
   * @throws EmailDeliveryException
   *           - It is thrown if there are any problems during the evaluation
   *           and retry process.
   */
  public boolean canResumbitEmailNotification() throws EmailDeliveryException
    {
    boolean submit = false;
    int noOfMsgLimit = 0;
    Date nextSendTimeDate = null;
    long currentTime = 0;
    long nextSendTime = 0;
    long timeDiff = 0;

    logger.entering("SsaEmailService", "canResumbitEmailNotification",
        new Object[0]);
    // Find the number of emails that can be sent.
    noOfMsgLimit = MessagingUtil
        .getMessageLimitPerHour("ssa");
    logger.info("Message limit no :" + noOfMsgLimit, new Object[0]);
    logger.info("Messages sent so far :" + noOfMsgsSent, new Object[0]);
    // Both counters are kept on this instance and are never reset. Every send made through one
    // object draws on the same retry budget. noOfTries can take the values 0 to 3 and still pass,
    // so one instance allows at most four waits-and-retries over its lifetime. noOfMsgsSent counts
    // only sends that returned normally.
    if (noOfMsgsSent < noOfMsgLimit && noOfTries <= 3)
      {
      // Find the next time send email notification for the service category.
      nextSendTimeDate = MessagingUtil
          .getNextSendTime("ssa");
      if (nextSendTimeDate != null)
        {
        logger.info("Approximate time to send next notification :", new Object[]
        { nextSendTimeDate });

        // If the next possible sent time is with 5mts from now, return true
        // else false;
        currentTime = System.currentTimeMillis();
        nextSendTime = nextSendTimeDate.getTime();
        timeDiff = nextSendTime - currentTime;
        // 300000 ms is 5 minutes. A retry is only offered when the next send slot falls within
        // that window; a later slot makes the method return false.
        if (timeDiff < 300000)
          {
          logger.info(
              "Waiting for notificaiton service. Time interval(in ms) :"
                  + timeDiff, new Object[0]);
          try
            {
            // The next send time may already have passed
            if (timeDiff > 0)
              {
              Thread.sleep(timeDiff);
              }
            }
          catch (InterruptedException ie)
            {
            // An interrupt ends the wait. The interrupt flag is restored and no retry is offered.
            logger.severe("Notification thread interrupted.", ie);
            Thread.currentThread().interrupt();
            return false;
            }
          submit = true;
          // This is incremented only when true is returned. Refusals because of the hourly limit
          // or a distant slot do not use up tries.
          ++noOfTries;
          }

        }
      }
    return submit;
    }

  /**
   * Extract the recipient email id from given List<SsaRequestNotifyBean>. If
   * there are more than one request, the first non-empty id is used
   * 
   * @param reqBeans
   * @return emailId - email id from the request
   */
  private String getEmailId(List<SsaRequestNotifyBean> reqBeans)
    {
    String email = "";
    SsaRequestNotifyBean bean = null;

    if (reqBeans != null && !reqBeans.isEmpty())
      {
      // The first bean with a non-null, non-empty id wins. If none has one, the last bean's value
      // is returned, which may be null or "".
      for (int i = 0; i < reqBeans.size(); i++)
        {
        bean = reqBeans.get(i);
        email = bean.getEmailId();
        if (email != null && !email.isEmpty())
          {
          break;
          }
        }
      }
    if (logger.isFinerEnabled())
      {
      logger.finer("Obtained the users email id from request objects :"
          + email);
      }
    return email;
    }

  /**
   * This method sends email notification in the content that is generated based
   * on the status of the request that has been submitted. The message to be sent
   * is in a locale of the user.
   * @param statMap
   * @param msgType
   * @param locale
   * @param status
   * @throws EmailDeliveryException
   */
  public void sendRequestStatusNotification(Map<String, SsaStatusNotifyBean> statMap,
      final MsgFormat msgType, Locale locale,
      oracle.sysman.ssa.service.RequestStatus status)
      throws EmailDeliveryException
    {
    // statMap must not be null. Each of its values must also be non-null, because reqBean is
    // dereferenced at once.
    Set<String> userKeys = statMap.keySet();
    String strLocale = null;
    Locale userLocale = null;
    SsaStatusNotifyBean reqBean = null;
    String emailId = null;
    String emailSub = null;
    String emailMsg = null;

    // arg[1], the status display name, is shared by all users. Only arg[0] changes from user to
    // user.
    String[] arg = new String[2];
    arg[1] = status.getDisplayName();

    // Iterate through the request status map and send notification to each
    // user.
    for (String user : userKeys)
      {
      reqBean = statMap.get(user);
      strLocale = reqBean.getLocale();
      // A bean with no locale falls back to the locale passed in by the caller.
      if (strLocale == null)
        {
        userLocale = locale;
        }
      else
        {
        // A locale string is split on underscores, so "en_US" becomes new Locale("en", "US"). Any
        // third segment, such as a variant, is dropped. A string with no underscore is treated as
        // a language alone.
        if (strLocale.indexOf("_") != -1)
          {
          String[] localeString = strLocale.split("_");
          userLocale = new Locale(localeString[0], localeString[1]);
          }
        else
          {
          userLocale = new Locale(strLocale);
          }
        }

      emailId = reqBean.getEmailId();
      arg[0] = reqBean.getRequestName();

      emailSub = SsaNotificationUtil.getStringFromResourceBundle(
          "EMAIL_REQUEST_STATUS_NOTIFY", userLocale);
      emailSub = MessageFormat.format(emailSub, arg);
      // The subject and message are kept the same.
      emailMsg = emailSub;
      sendSsaNotification(emailId, emailSub, emailMsg, msgType, userLocale);
      }

    logger.exiting("SsaEmailService", "sendStatusNotification");

    }

  /**
   * Gets the locale for the user from the request object
   * 
   * @param reqBeans
   * @return Locale
   */
  private Locale getUserLocale(final List<SsaRequestNotifyBean> reqBeans)
    {
    String userlocale = null;
    Locale locale = null;
    SsaRequestNotifyBean bean = null;

    if (reqBeans != null && !reqBeans.isEmpty())
      {
      // Only the first bean's locale is used for the whole list.
      bean = reqBeans.get(0);
      userlocale = bean.getUser_locale();
      }

    if (userlocale != null)
      {
      if (userlocale.indexOf("_") != -1)
        {
        // "fr_CA" becomes new Locale("fr", "CA"). Segments after the second are ignored.
        String[] localeString = userlocale.split("_");
        locale = new Locale(localeString[0], localeString[1]);
        }
      else
        {
        locale = new Locale(userlocale);
        }
      }
    else
      {
      // A missing list or a missing locale on the first bean defaults to English.
      locale = Locale.ENGLISH;
      }
    if (logger.isFinerEnabled())
      {
      logger.finer("Obtained the users locale lanagure from request objects :"
          + userlocale);
      }
    return locale;
    }

  }
