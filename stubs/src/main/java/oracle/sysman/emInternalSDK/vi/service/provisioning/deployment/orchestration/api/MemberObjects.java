// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class MemberObjects {
    public MemberObjects() {}
    public java.lang.Object get(int j) { return null; }
}
