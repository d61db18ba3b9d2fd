// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.home.region;

public class SshPublicKey {
    public SshPublicKey() {}
    public SshPublicKey(java.lang.String name, java.lang.String a1, java.lang.String a2) {}
    public java.lang.String getName() { return null; }
}
