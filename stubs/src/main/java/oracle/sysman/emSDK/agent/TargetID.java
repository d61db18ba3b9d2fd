// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; generateID(type, name) answers an ID that keeps the type and name and gives them back; it does no other work.
package oracle.sysman.emSDK.agent;

public class TargetID {
    private java.lang.String typeName;
    private java.lang.String name;
    public TargetID() {}
    private TargetID(java.lang.String typeName, java.lang.String name) { this.typeName = typeName; this.name = name; }
    public static oracle.sysman.emSDK.agent.TargetID generateID(java.lang.String a0) { return new oracle.sysman.emSDK.agent.TargetID(); }
    @SuppressWarnings("unchecked") public static <T> T generateID(java.lang.Object typeName, java.lang.Object wlsConnectHost) { return (T) new oracle.sysman.emSDK.agent.TargetID((java.lang.String) typeName, (java.lang.String) wlsConnectHost); }
    public java.lang.String getName() { return name; }
    public java.lang.String getTypeName() { return typeName; }
    public static void setUseCache(boolean a0) {}
}
