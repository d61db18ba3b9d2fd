// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.oii.oiii;

public class OiiiPatchMetadata {
    private int patchBugNumber;
    public OiiiPatchMetadata() {}
    public OiiiPatchMetadata(int oneOffNo, int a1) { this.patchBugNumber = oneOffNo; }
    public OiiiPatchMetadata(int oneOffNo, int a1, java.lang.Object a2) { this(oneOffNo, a1); }
    public java.lang.Object getPatchBugNumber() { return patchBugNumber; }
    public void setDesc(java.lang.Object a0) {}
}
