// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Its parameter getters hand back what the command's parameter map holds (a String[] as it is, a single value as a one-element array; a String, or the first of a String[]).
package oracle.sysman.emSDK.core.job;

public class CommandHelper {
    public CommandHelper() {}
    public static java.lang.String[] getStringArrayParam(java.util.HashMap commandParameters, java.lang.String key, java.lang.String[] m_output) {
        java.lang.Object v = commandParameters == null ? null : commandParameters.get(key);
        if (v == null) return new java.lang.String[0];
        return v instanceof java.lang.String[] ? (java.lang.String[]) v : new java.lang.String[] { java.lang.String.valueOf(v) };
    }
    public static java.lang.String getStringParam(java.util.HashMap commandParameters, java.lang.String key, java.lang.String[] m_output) {
        java.lang.Object v = commandParameters == null ? null : commandParameters.get(key);
        if (v instanceof java.lang.String[]) return ((java.lang.String[]) v).length == 0 ? null : ((java.lang.String[]) v)[0];
        return (java.lang.String) v;
    }
    public static void writeOutput(oracle.sysman.emSDK.job.CommandManager manager, java.lang.String a1) {}
}
