// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetAssociation {
    public TMTargetAssociation() {}
    public TMTargetAssociation(java.lang.String associationName) {}
    public oracle.sysman.emSDK.agent.client.AssociatedTargetID getAssociatedTargetID() { return new oracle.sysman.emSDK.agent.client.AssociatedTargetID(); }
    public java.lang.Object getName() { return null; }
    public oracle.sysman.emSDK.agent.TargetID getSourceTargetID() { return new oracle.sysman.emSDK.agent.TargetID(); }
    public void setAssociatedTargetID(java.lang.Object a0) {}
    public void setSourceTargetID(java.lang.Object a0) {}
}
