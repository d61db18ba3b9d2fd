// Stand-in for a class of the project's own package sdkImpl.cloud.xaas.notification (part 120) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.xaas.notification;

public class EmailServiceNotificationDispatcher {
    public EmailServiceNotificationDispatcher() {}
    public static void sendSsaNotification(java.lang.String emailId, java.lang.String user, java.lang.String[] receipents, java.lang.Object a3, java.lang.Object a4, java.lang.String a5, java.lang.String a6, java.lang.Object a7, java.util.Locale locale) {}
}
