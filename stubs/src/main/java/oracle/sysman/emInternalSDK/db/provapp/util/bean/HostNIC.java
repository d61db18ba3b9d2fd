// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.provapp.util.bean;

public class HostNIC {
    public HostNIC() {}
    public java.util.List<java.lang.Object> getNetIntfs() { return new java.util.ArrayList<>(); }
}
