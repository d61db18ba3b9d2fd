// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas;

public class DbaasServiceProvider {
    public DbaasServiceProvider() {}
    public java.net.URI getCompleteUrlSpace(java.lang.Object a0) { return null; }
    public java.net.URI getRelative(java.net.URI uri, oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace space) { return null; }
    public java.lang.Object getType() { return null; }
    public oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace getUriSpace(java.net.URI uri) { return new oracle.sysman.ssa.cloudapi.dbaas.DbaasUriSpace(); }
}
