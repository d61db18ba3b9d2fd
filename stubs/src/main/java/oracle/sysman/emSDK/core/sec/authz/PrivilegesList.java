// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.authz;

public class PrivilegesList {
    public PrivilegesList() {}
    public boolean contains(java.lang.String privilegeName) { return false; }
}
