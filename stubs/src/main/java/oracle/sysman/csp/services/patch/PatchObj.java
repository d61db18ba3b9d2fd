// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.csp.services.patch;

public class PatchObj {
    public PatchObj() {}
    public PatchObj(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10) {}
}
