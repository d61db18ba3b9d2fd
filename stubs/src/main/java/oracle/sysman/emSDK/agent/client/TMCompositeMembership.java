// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the member associations added to it (each with its target and association name) and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMCompositeMembership {
    private final java.util.List<oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation> memberAssociations = new java.util.ArrayList<>();
    public TMCompositeMembership() {}
    public void addMemberAssociation(oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation memberAssociation) { memberAssociations.add(memberAssociation); }
    public java.util.List<oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation> getMemberAssociations() { return memberAssociations; }
    public static class Member extends oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation {
        private oracle.sysman.emSDK.agent.TargetID memberTarget;
        public Member(oracle.sysman.emSDK.agent.TargetID memberTarget) { this.memberTarget = memberTarget; }
        public Member(oracle.sysman.emSDK.agent.TargetID memberTarget, java.lang.String associationName) { super(associationName); this.memberTarget = memberTarget; }
        public oracle.sysman.emSDK.agent.TargetID getMemberTarget() { return memberTarget; }
    }
    public static class MemberAssociation {
        private java.lang.String associationName;
        public MemberAssociation() {}
        MemberAssociation(java.lang.String associationName) { this.associationName = associationName; }
        public java.lang.Object getAssociationName() { return associationName; }
    }
    public static class MemberOf extends oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation {
        private oracle.sysman.emSDK.agent.TargetID compositeTarget;
        public MemberOf(oracle.sysman.emSDK.agent.TargetID compositeTarget) { this.compositeTarget = compositeTarget; }
        public MemberOf(oracle.sysman.emSDK.agent.TargetID compositeTarget, java.lang.String associationName) { super(associationName); this.compositeTarget = compositeTarget; }
        public oracle.sysman.emSDK.agent.TargetID getCompositeTarget() { return compositeTarget; }
    }
}
