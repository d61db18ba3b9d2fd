// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent;

public class TargetDPsID {
    public TargetDPsID() {}
    public static oracle.sysman.emSDK.agent.TargetDPsID generateID(java.lang.Object a0, java.util.List<java.lang.String> dpNames) { return new oracle.sysman.emSDK.agent.TargetDPsID(); }
    public java.lang.Object getDpNames() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
}
