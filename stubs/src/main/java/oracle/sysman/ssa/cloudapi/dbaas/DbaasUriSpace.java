// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasUriSpace {
    public static final java.lang.Object DBAAS_ARTIFACTS = null;
    public static final java.lang.Object DBAAS_QUOTA = null;
    public static final java.lang.Object DBAAS_REQUEST_SETTINGS = null;
    public static final java.lang.Object DB_PLATFORM_INSTANCE = null;
    public static final java.lang.Object DB_PLATFORM_INSTANCE_REQUEST = null;
    public static final java.lang.Object DB_PLATFORM_TEMPLATE = null;
    public static final java.lang.Object DB_ZONE = null;
    public static final java.lang.Object PGDB_PLATFORM_INSTANCE = null;
    public static final java.lang.Object PGDB_PLATFORM_INSTANCE_REQUEST = null;
    public static final java.lang.Object PGDB_PLATFORM_TEMPLATE = null;
    public static final java.lang.Object SCH_PLATFORM_INSTANCE = null;
    public static final java.lang.Object SCH_PLATFORM_INSTANCE_REQUEST = null;
    public static final java.lang.Object SCH_PLATFORM_TEMPLATE = null;
    public DbaasUriSpace() {}
}
