// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetAssociation {
    private java.lang.String name;
    private java.lang.Object associatedTargetID = new oracle.sysman.emSDK.agent.TargetID();
    private java.lang.Object sourceTargetID = new oracle.sysman.emSDK.agent.TargetID();
    public TMTargetAssociation() {}
    public TMTargetAssociation(java.lang.String associationName) { this.name = associationName; }
    public oracle.sysman.emSDK.agent.TargetID getAssociatedTargetID() { return (oracle.sysman.emSDK.agent.TargetID) associatedTargetID; }
    public java.lang.Object getName() { return name; }
    public oracle.sysman.emSDK.agent.TargetID getSourceTargetID() { return (oracle.sysman.emSDK.agent.TargetID) sourceTargetID; }
    public void setAssociatedTargetID(java.lang.Object associatedTargetID) { this.associatedTargetID = associatedTargetID; }
    public void setSourceTargetID(java.lang.Object sourceTargetID) { this.sourceTargetID = sourceTargetID; }
}
