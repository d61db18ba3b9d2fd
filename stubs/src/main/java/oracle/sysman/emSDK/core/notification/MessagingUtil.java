// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.notification;

public class MessagingUtil {
    public static final oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE HTML = new oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE();
    public static final oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE PLAIN_TEXT = new oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE();
    public MessagingUtil() {}
    public static java.util.List<java.lang.String> getEmailAddresses(java.lang.String userName, java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static int getMessageLimitPerHour(java.lang.String a0) { return 0; }
    public static java.util.Date getNextSendTime(java.lang.String a0) { return null; }
    public static boolean isGatewayConfigured() { return false; }
    public static void sendEmail(java.lang.String a0, java.lang.String senderAddress, java.lang.String senderName, java.lang.String[] toRecipients, java.lang.String[] ccRecipients, java.lang.String[] replyToRecipients, java.lang.String subject, java.lang.String emailMsg, oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE bodyFormat, javax.mail.internet.MimeMultipart mimeBody, java.util.Locale locale) {}
    public static class BODY_FORMAT_TYPE {
        public static final oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE HTML = new oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE();
        public static final oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE PLAIN_TEXT = new oracle.sysman.emSDK.core.notification.MessagingUtil.BODY_FORMAT_TYPE();
        public BODY_FORMAT_TYPE() {}
    }
}
