// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a list of launch plan members (an object plan keeps the members it is given in one).
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class MemberObjects extends java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData> {
    public MemberObjects() {}
    public MemberObjects(java.util.Collection members) { super(members); }
}
