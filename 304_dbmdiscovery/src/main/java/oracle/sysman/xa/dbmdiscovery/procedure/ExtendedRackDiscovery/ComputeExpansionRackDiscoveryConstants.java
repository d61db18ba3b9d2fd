/*
 * Holds string keys and one default value used by expansion-rack discovery code. The keys fall
 * into three groups, each headed by a container key. Every constant is a compile-time String
 * constant, so Java inlines its value into callers, and a caller compiled against an older value
 * keeps that value until it is recompiled.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

public class ComputeExpansionRackDiscoveryConstants {
    public static final String RACK_MAP = "rackMap";
    public static final String RACK_MAP_NAME = "name";
    public static final String RACK_MAP_SLOT = "rackSlot";
    public static final String RACK_MAP_REMOTE_MONITORED = "remoteMonitored";
    public static final String RACK_MAP_VIRTUAL_ENV = "virtualEnv";

    public static final String DB_SERVER_EM_MAP = "dbServerEMMap";
    public static final String DB_SERVER_EM_MAP_TGT_NAME = "serverTargetName";
    public static final String DB_SERVER_EM_MAP_TGT_DISPLAY_NAME = "serverTargetDisplayName";
    public static final String DB_SERVER_EM_MAP_ILOM_TGT_NAME = "serverIlomTargetName";

    public static final String DB_SERVER_MON_MAP = "dbServerMonitoringMap";
    public static final String DB_SERVER_MON_MAP_ILOM_SSH_MON_NAMED_CRED = "ilomSshMonitorNamedCred";
    public static final String DB_SERVER_MON_MAP_ILOM_REST_MON_NAMED_CRED = "ilomRestMonitorNamedCred";
    public static final String DB_SERVER_MON_MAP_PRIMARY_AGENT_URL = "primaryAgentUrl";
    public static final String DB_SERVER_MON_MAP_PRIMARY_AGENT_USER_NAMED_CRED = "primaryAgentUserNamedCred";
    public static final String DB_SERVER_MON_MAP_BACKUP_AGENT_URL = "backupAgentUrl";
    public static final String DB_SERVER_MON_MAP_BACKUP_AGENT_USER_NAMED_CRED = "backupAgentUserNamedCred";
    public static final String DB_SERVER_MON_MAP_SNMP_SUB = "snmpSubscription";
    public static final String DB_SERVER_MON_MAP_ADMIN_NAMED_CRED = "serverAdminNamedCred";
    public static final String DB_SERVER_MON_MAP_SNMP_NAMED_CRED = "serverSnmpNamedCred";

    /**
     * Height "1" is kept as a String. ComputeNodeServerAddTargetPojo has a private constant with
     * the same name and value that seeds its occupied-slots default, so the two must be changed
     * together to stay in step.
     */
    public static final String SI_RACK_DB_SERVER_TGT_OCUPPY_HEIGHT = "1";
}
