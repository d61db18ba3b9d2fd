// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; 164's XHost makes one per row and only counts them, but no class of this tree reads any column back from it, so it keeps none and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class Users {
    public Users() {}
    public Users(java.lang.String a0, java.lang.Number a1) {}
}
