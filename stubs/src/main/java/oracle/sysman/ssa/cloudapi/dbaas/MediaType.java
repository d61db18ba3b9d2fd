// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class MediaType {
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_ARTIFACTS = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_QUOTA = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_REQUEST_SETTINGS = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_ZONE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType PGDB_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType PGDB_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType SCH_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType SCH_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType();
    public MediaType() {}
    public static java.lang.Object getMediaType() { return null; }
    public static java.lang.String getMediaType(java.lang.String a0) { return null; }
    public static oracle.sysman.ssa.cloudapi.dbaas.MediaType getType(java.lang.String a0) { return new oracle.sysman.ssa.cloudapi.dbaas.MediaType(); }
}
