// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work: it carries no message between pages, so consumeMessage answers null (no message came with the request), which its callers test for, and appendToURL answers the URL it is given, with no message on it.
package oracle.sysman.emSDK.page.msg;

public class MessageManager {
    public MessageManager() {}
    public java.lang.String appendToURL(java.lang.String rfsPageURL, oracle.sysman.emSDK.page.msg.InterPageMessage ipm) { return rfsPageURL; }
    public static oracle.sysman.emSDK.page.msg.InterPageMessage consumeMessage(javax.servlet.http.HttpServletRequest request) { return null; }
    public static oracle.sysman.emSDK.page.msg.MessageManager getInstance(java.lang.Object a0) { return new oracle.sysman.emSDK.page.msg.MessageManager(); }
}
