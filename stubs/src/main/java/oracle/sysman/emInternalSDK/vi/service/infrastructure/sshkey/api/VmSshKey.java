// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public class VmSshKey {
    public VmSshKey() {}
    public VmSshKey(java.lang.String name, java.lang.String key, boolean enabled, java.lang.String osuser, java.lang.Object a4) {}
    public java.lang.String getKey() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object toJSONObject() { return null; }
}
