// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegration.pojo.beans.sync;

public class OlvObject {
    public OlvObject() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getUuid() { return null; }
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setUuid(java.lang.String a0) {}
}
