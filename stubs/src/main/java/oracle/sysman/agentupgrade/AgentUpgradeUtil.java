// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.agentupgrade;

public class AgentUpgradeUtil {
    public AgentUpgradeUtil() {}
    public static java.lang.String getFile(java.lang.String[] cmdArray, java.lang.String agentUrl, java.lang.StringBuffer debugStrBuf) { return null; }
    public static int performOperation(java.lang.String cmd, java.lang.String[] cmdArray1, java.lang.String agentUrl, java.lang.StringBuffer debugStrBuf) { return 0; }
    public static boolean putFile(java.lang.String scriptLoc, java.lang.String destAddOMSScript, java.lang.String agentUrl, java.lang.StringBuffer debugStrBuf) { return false; }
}
