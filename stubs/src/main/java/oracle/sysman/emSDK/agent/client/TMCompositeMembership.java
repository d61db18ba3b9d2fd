// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMCompositeMembership {
    public TMCompositeMembership() {}
    public void addMemberAssociation(oracle.sysman.emSDK.agent.client.TMCompositeMembership.Member a0) {}
    public java.util.List<oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberAssociation> getMemberAssociations() { return new java.util.ArrayList<>(); }
    public static class Member {
        public Member() {}
        public Member(oracle.sysman.emSDK.agent.TargetID memberTarget) {}
        public Member(oracle.sysman.emSDK.agent.TargetID memberTarget, java.lang.String associationName) {}
        public java.lang.Object getAssociationName() { return null; }
        public oracle.sysman.emSDK.agent.TargetID getMemberTarget() { return new oracle.sysman.emSDK.agent.TargetID(); }
    }
    public static class MemberAssociation extends oracle.sysman.emSDK.agent.client.TMCompositeMembership.MemberOf {
        public MemberAssociation() {}
    }
    public static class MemberOf extends oracle.sysman.emSDK.agent.client.TMCompositeMembership.Member {
        public MemberOf() {}
        public MemberOf(oracle.sysman.emSDK.agent.TargetID compositeTarget) {}
        public MemberOf(oracle.sysman.emSDK.agent.TargetID compositeTarget, java.lang.String associationName) {}
        public oracle.sysman.emSDK.agent.TargetID getCompositeTarget() { return new oracle.sysman.emSDK.agent.TargetID(); }
    }
}
