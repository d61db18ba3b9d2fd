// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.emupdatemanager.jaxb;

public class PatchType {
    public PatchType() {}
    public java.lang.String getNumber() { return null; }
    public java.lang.String getPlatformID() { return null; }
    public java.lang.Object getShortDesc() { return null; }
    public java.lang.Object getVersion() { return null; }
}
