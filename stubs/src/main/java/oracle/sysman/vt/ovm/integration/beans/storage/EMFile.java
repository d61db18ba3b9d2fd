// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMFile {
    public EMFile() {}
    public java.lang.String getName() { return null; }
    public long getSize() { return 0; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUUID() { return null; }
}
