// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses; each type is named "application/oracle.com.cloud.common." + the 206 resource class it stands for (as 206 CloudMediaType names DbPlatformInstance), getMediaType(format) adds "+" and the format, toString answers the name, and getType finds a type by its name as 206 IaasServiceProvider.MediaType.getType reads a header; it does no other work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class MediaType {
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_ARTIFACTS = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbaasArtifacts");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_QUOTA = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbaasQuota");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DBAAS_REQUEST_SETTINGS = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbaasRequestSettings");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbPlatformInstance");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbPlatformTemplate");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType DB_ZONE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("DbZone");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType PGDB_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("PluggableDbPlatformInstance");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType PGDB_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("PluggableDbPlatformTemplate");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType SCH_PLATFORM_INSTANCE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("SchemaPlatformInstance");
    public static final oracle.sysman.ssa.cloudapi.dbaas.MediaType SCH_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.MediaType("SchemaPlatformTemplate");
    private static final oracle.sysman.ssa.cloudapi.dbaas.MediaType[] TYPES = {DBAAS_ARTIFACTS, DBAAS_QUOTA, DBAAS_REQUEST_SETTINGS, DB_PLATFORM_INSTANCE, DB_PLATFORM_TEMPLATE, DB_ZONE, PGDB_PLATFORM_INSTANCE, PGDB_PLATFORM_TEMPLATE, SCH_PLATFORM_INSTANCE, SCH_PLATFORM_TEMPLATE};
    private final java.lang.String mediaType;
    private MediaType(java.lang.String resource) { mediaType = "application/oracle.com.cloud.common." + resource; }
    public java.lang.String getMediaType() { return mediaType; }
    public java.lang.String getMediaType(java.lang.String a0) { return mediaType + "+" + a0; }
    public java.lang.String toString() { return mediaType; }
    public static oracle.sysman.ssa.cloudapi.dbaas.MediaType getType(java.lang.String a0) {
        if (a0 == null) return null;
        java.lang.String name = a0.split("[+;,]")[0].trim();
        for (oracle.sysman.ssa.cloudapi.dbaas.MediaType type : TYPES) if (type.mediaType.equalsIgnoreCase(name)) return type;
        return null;
    }
}
