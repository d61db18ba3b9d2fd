// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. getStringParam hands back what the command's parameter map holds (a String, or the first of a String[]).
package oracle.sysman.emdrep.jobs.commands;

public class CommandHelper {
    public CommandHelper() {}
    public static oracle.sysman.emSDK.job.dtd.Parameter[] collectSpecialParams(java.sql.Connection con, java.lang.String host, java.lang.String a2) { return new oracle.sysman.emSDK.job.dtd.Parameter[0]; }
    public static java.lang.String getStringParam(java.util.HashMap commandParameters, java.lang.String a1, java.lang.String[] output) {
        java.lang.Object v = commandParameters == null ? null : commandParameters.get(a1);
        if (v instanceof java.lang.String[]) return ((java.lang.String[]) v).length == 0 ? null : ((java.lang.String[]) v)[0];
        return (java.lang.String) v;
    }
    public static void writeOutput(oracle.sysman.emSDK.job.CommandManager manager, java.lang.Object a1) {}
}
