// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.extension.model.storagecluster;

public class ZfssaStrgClusterResources {
    public ZfssaStrgClusterResources() {}
    public ZfssaStrgClusterResources(java.lang.String identifier, java.lang.String name, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.String label, java.lang.String details, java.lang.Boolean isPool) {}
    public oracle.sysman.si.extension.model.storagecluster.Details getDetails() { return new oracle.sysman.si.extension.model.storagecluster.Details(); }
    public void setDetails(java.lang.String details) {}
}
