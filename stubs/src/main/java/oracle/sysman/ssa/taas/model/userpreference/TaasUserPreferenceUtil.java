// Stand-in for a class of the project's own package ssa.taas.model.userpreference (part 219) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.userpreference;

public class TaasUserPreferenceUtil {
    public TaasUserPreferenceUtil() {}
    public static oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceData getTaasUserPreferenceForUser(java.lang.String a0) { return null; }
    public static oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceData getTaasUserPreferenceForUser(java.sql.Connection a0, java.lang.String userName) { return null; }
}
