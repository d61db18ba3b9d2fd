// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; generateID(target, names) answers an ID that keeps the target's name and type and the property names and gives them back; it does no other work.
package oracle.sysman.emSDK.agent;

public class TargetDPsID {
    private oracle.sysman.emSDK.agent.TargetID target;
    private java.util.List<java.lang.String> dpNames;
    public TargetDPsID() {}
    public static oracle.sysman.emSDK.agent.TargetDPsID generateID(java.lang.Object target, java.util.List<java.lang.String> dpNames) {
        oracle.sysman.emSDK.agent.TargetDPsID id = new oracle.sysman.emSDK.agent.TargetDPsID();
        id.target = (oracle.sysman.emSDK.agent.TargetID) target;
        id.dpNames = dpNames;
        return id;
    }
    public java.util.List<java.lang.String> getDpNames() { return dpNames; }
    public java.lang.String getTargetName() { return target == null ? null : target.getName(); }
    public java.lang.String getTargetType() { return target == null ? null : target.getTypeName(); }
}
