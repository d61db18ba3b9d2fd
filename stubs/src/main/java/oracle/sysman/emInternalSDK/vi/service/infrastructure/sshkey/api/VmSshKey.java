// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public class VmSshKey {
    private java.lang.String name;
    private java.lang.String key;
    public VmSshKey() {}
    public VmSshKey(java.lang.String name, java.lang.String key, boolean enabled, java.lang.String osuser, java.lang.Object a4) { this.name = name; this.key = key; }
    public java.lang.String getKey() { return key; }
    public java.lang.Object getName() { return name; }
    public java.lang.Object toJSONObject() { return null; }
}
