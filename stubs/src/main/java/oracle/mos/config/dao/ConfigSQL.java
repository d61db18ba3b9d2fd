// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.config.dao;

public class ConfigSQL {
    public ConfigSQL() {}
    public static boolean getAllTargetTypesSql() { return false; }
    public static java.lang.String getAruProductIdsSqlMultiple() { return null; }
    public static java.lang.String getAruProductIdsSqlSingle() { return null; }
    public static boolean getUAEnabledAllTargetTypesSql() { return false; }
    public static boolean getUAEnabledUserTargetTypesSql() { return false; }
    public static boolean getUserTargetTypesSql() { return false; }
}
