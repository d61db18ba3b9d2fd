// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job;

public class CommandHelper {
    public CommandHelper() {}
    public static java.lang.String[] getStringArrayParam(java.util.HashMap commandParameters, java.lang.String a1, java.lang.String[] m_output) { return new java.lang.String[0]; }
    public static java.lang.String getStringParam(java.util.HashMap commandParameters, java.lang.String a1, java.lang.String[] m_output) { return null; }
    public static void writeOutput(oracle.sysman.emSDK.job.CommandManager manager, java.lang.String a1) {}
}
