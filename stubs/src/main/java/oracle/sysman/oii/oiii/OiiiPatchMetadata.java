// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiPatchMetadata {
    public OiiiPatchMetadata() {}
    public OiiiPatchMetadata(int oneOffNo, int a1) {}
    public OiiiPatchMetadata(int a0, int a1, java.lang.Object a2) {}
    public java.lang.Object getPatchBugNumber() { return null; }
    public void setDesc(java.lang.Object a0) {}
}
