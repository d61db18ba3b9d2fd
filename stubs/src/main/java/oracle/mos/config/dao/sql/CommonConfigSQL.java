// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.config.dao.sql;

public class CommonConfigSQL {
    public CommonConfigSQL() {}
    public java.lang.String getAllTargetTypesSql() { return null; }
    public java.lang.String getAruProductIdsSqlMultiple() { return null; }
    public java.lang.String getAruProductIdsSqlSingle() { return null; }
    public java.lang.String getUAEnabledAllTargetTypesSql() { return null; }
    public java.lang.String getUAEnabledUserTargetTypesSql() { return null; }
    public java.lang.String getUserTargetTypesSql() { return null; }
}
