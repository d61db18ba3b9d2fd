// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class Pc {
    public Pc() {}
    public long getSize() { return 0; }
    public void setBelongingHDP(java.lang.Object a0) {}
    public void setDeviceName(java.lang.String a0) {}
    public void setFileSystemtypeStr(java.lang.String a0) {}
}
