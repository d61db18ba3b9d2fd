// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.help;

public class Help {
    public Help() {}
    public static void setHelpTopic(javax.servlet.http.HttpServletRequest request, java.lang.String a1) {}
}
