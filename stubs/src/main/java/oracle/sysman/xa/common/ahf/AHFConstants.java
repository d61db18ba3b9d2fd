// Stand-in for a class of the project's own package xa.common.ahf (part 295) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.ahf;

public class AHFConstants {
    public static final oracle.sysman.xa.common.ahf.AHFConstants AHF_ACTION_REQUIRED_ATTRIBUTES = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final java.util.Map<java.lang.String, java.util.List<java.lang.String>> AHF_COLLECTION_METRICS = new java.util.HashMap<>();
    public static final java.util.Map<java.lang.String, java.util.List<java.lang.String>> AHF_TARGET_COLLECTIONS = new java.util.HashMap<>();
    public static final java.lang.String CHECK_AGENT_HOST_SQL = "CHECK_AGENT_HOST_SQL";
    public static final java.lang.String CHECK_ENGSYS_HOST_SQL = "CHECK_ENGSYS_HOST_SQL";
    public static final java.lang.String CHECK_ENGSYS_MEMBER_HOST_SQL = "CHECK_ENGSYS_MEMBER_HOST_SQL";
    public static final java.lang.String CHECK_HOST_STATUS_SQL = "CHECK_HOST_STATUS_SQL";
    public static final java.lang.String GET_NON_MASTER_HOSTS_SQL = "GET_NON_MASTER_HOSTS_SQL";
    public static final java.lang.String GET_REMOTE_HOST_AP_SQL = "GET_REMOTE_HOST_AP_SQL";
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_EXCLUDECHK = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_EXCLUDEPROFILE = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_ID = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_INCLUDECHK = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_INCLUDEPROFILE = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_PROFILE = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_RETENTION = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_SCHEDULE = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_AUTORUN_TAG = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_FSTYPE = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_ON_OFF = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_OPERATION = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PATTERN_YES_NO = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final oracle.sysman.xa.common.ahf.AHFConstants PREFERRED_CREDSET = new oracle.sysman.xa.common.ahf.AHFConstants();
    public static final java.lang.String RUN_COLLECTION = "RUN_COLLECTION";
    public AHFConstants() {}
    public static oracle.sysman.xa.common.ahf.ByActionName findByActionName(java.lang.String actionName) { return new oracle.sysman.xa.common.ahf.ByActionName(); }
    public static oracle.sysman.xa.common.ahf.ByDPName findByDPName(java.lang.String dpName) { return new oracle.sysman.xa.common.ahf.ByDPName(); }
    public static oracle.sysman.xa.common.ahf.ByType findByType(java.lang.String actionName) { return new oracle.sysman.xa.common.ahf.ByType(); }
    public static java.util.Collection get(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.regex.Matcher matcher(java.lang.String a0) { return null; }
    public static class AHF_ACTION_AND_DP extends oracle.sysman.xa.common.ahf.ByActionName {
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_CONFIGURE_UPGRADE_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_ENABLE_METRICS_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_EXECUTE_CMD_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_SCHEDULE_AUTORUNS_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_STAGE_INSTALLER_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP AHF_UPGRADE_DP = new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP();
        public static final java.lang.String actionName = "actionName";
        public AHF_ACTION_AND_DP() {}
        public static oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP findByActionName(java.lang.String actionName) { return new oracle.sysman.xa.common.ahf.AHFConstants.AHF_ACTION_AND_DP(); }
        public static oracle.sysman.xa.common.ahf.ByDPName findByDPName(java.lang.String dpName) { return new oracle.sysman.xa.common.ahf.ByDPName(); }
    }
}
