// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses; of its URI spaces a file of the tree shows one, the pluggable database platform template's ("/em/cloud/dbaas/pdbplatformtemplate", 206 PluggableDbPlatformTemplate, whose URIs are that space + "/" + the template id), which keeps that URI; the others are shown by no file and stay null.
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
    public static final oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace PGDB_PLATFORM_TEMPLATE = new oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace("/em/cloud/dbaas/pdbplatformtemplate");
    public static final java.lang.Object SCH_PLATFORM_INSTANCE = null;
    public static final java.lang.Object SCH_PLATFORM_INSTANCE_REQUEST = null;
    public static final java.lang.Object SCH_PLATFORM_TEMPLATE = null;
    private final java.net.URI uri;
    private DbaasUriSpace(java.lang.String path) { uri = java.net.URI.create(path); }
    public java.net.URI getUri() { return uri; }
}
