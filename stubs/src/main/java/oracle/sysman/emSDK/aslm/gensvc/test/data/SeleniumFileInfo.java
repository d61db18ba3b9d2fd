// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.aslm.gensvc.test.data;

public class SeleniumFileInfo {
    public SeleniumFileInfo() {}
    public SeleniumFileInfo(java.lang.String fileName, byte[] a1, java.lang.Object a2) {}
    public void validateUploadedSeleniumFile() {}
}
