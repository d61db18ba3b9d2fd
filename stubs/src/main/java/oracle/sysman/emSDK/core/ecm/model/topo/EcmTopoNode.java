// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ecm.model.topo;

public class EcmTopoNode {
    public EcmTopoNode() {}
    public java.lang.String getEntityName() { return null; }
    public java.lang.String getEntityType() { return null; }
    public java.lang.Object getGraphObject() { return null; }
}
