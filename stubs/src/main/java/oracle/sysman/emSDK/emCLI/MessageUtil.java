// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class MessageUtil {
    public MessageUtil() {}
    public static java.lang.String getMessage(java.util.ResourceBundle m_orb, java.lang.String msgKey) { return null; }
    public static java.lang.String getMessage(java.util.ResourceBundle rb, java.lang.String a1, java.lang.Object a2) { return null; }
}
