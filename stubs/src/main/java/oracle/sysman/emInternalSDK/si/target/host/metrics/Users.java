// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class Users {
    public Users() {}
    public Users(java.lang.String a0, java.lang.Number a1) {}
}
