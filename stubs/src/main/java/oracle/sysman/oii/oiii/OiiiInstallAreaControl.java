// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiInstallAreaControl {
    public OiiiInstallAreaControl() {}
    public static oracle.sysman.oii.oiii.OiiiInstallAreaControl getInstallAreaControl() { return new oracle.sysman.oii.oiii.OiiiInstallAreaControl(); }
    public oracle.sysman.oii.oiii.OiiiInstallInventory getInstallInventory() { return new oracle.sysman.oii.oiii.OiiiInstallInventory(); }
    public void grabReaderLock() {}
    public static void initAreaControl(int a0) throws java.io.IOException {}
    public void releaseReaderLock() {}
    public void saveInstallInventory() throws java.io.IOException {}
}
