// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.commands;

public class CommandHelper {
    public CommandHelper() {}
    public static oracle.sysman.emSDK.job.dtd.Parameter[] collectSpecialParams(java.sql.Connection con, java.lang.String host, java.lang.String a2) { return new oracle.sysman.emSDK.job.dtd.Parameter[0]; }
    public static java.lang.String getStringParam(java.util.HashMap commandParameters, java.lang.String a1, java.lang.String[] output) { return null; }
    public static void writeOutput(oracle.sysman.emSDK.job.CommandManager manager, java.lang.Object a1) {}
}
