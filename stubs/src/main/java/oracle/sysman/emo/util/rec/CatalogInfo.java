// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class CatalogInfo {
    public CatalogInfo() {}
    public void initRCInfo(boolean useRC, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.lang.Object a10) {}
}
