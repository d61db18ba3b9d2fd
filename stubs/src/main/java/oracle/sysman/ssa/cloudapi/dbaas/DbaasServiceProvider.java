// Stand-in for a class of the project's own package ssa.cloudapi.dbaas (part 206) that is not in this source tree: it holds only the members this code uses; its URI spaces are DbaasUriSpace's (the one a file shows, the pluggable database platform template's): getCompleteUrlSpace answers a space's URI (PluggableDbPlatformTemplate's for that class), getUriSpace the space a URI lies in and getRelative the part of the URI below the space, as 206's IaasServiceProvider matches its own (null where none); the rest does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasServiceProvider {
    public DbaasServiceProvider() {}
    public java.net.URI getCompleteUrlSpace(java.lang.Object a0) {
        java.lang.Object space = a0 == oracle.sysman.ssa.cloudapi.dbaas.pdbaas.PluggableDbPlatformTemplate.class ? oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace.PGDB_PLATFORM_TEMPLATE : a0;
        return space instanceof oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace ? ((oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace) space).getUri() : null;
    }
    public java.net.URI getRelative(java.net.URI uri, oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace space) {
        java.net.URI relative = space == null ? uri : space.getUri().relativize(uri);
        return relative.equals(uri) ? null : relative;
    }
    public java.lang.Object getType() { return null; }
    public oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace getUriSpace(java.net.URI uri) { return getRelative(uri, oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace.PGDB_PLATFORM_TEMPLATE) != null ? oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace.PGDB_PLATFORM_TEMPLATE : null; }
}
