// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiim;

public class OiimDownloadProgressStatusHolder {
    public OiimDownloadProgressStatusHolder() {}
    public int getPercentComplete() { return 0; }
    public int getStatus() { return 0; }
}
