// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ClusterResourceConfig {
    public ClusterResourceConfig() {}
    public java.lang.String getDetails() { return null; }
    public java.lang.String getIdentifier() { return null; }
    public java.lang.Object getKind() { return null; }
    public java.lang.String getLabel() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOwnerIdentifier() { return null; }
    public java.lang.Object getType() { return null; }
}
