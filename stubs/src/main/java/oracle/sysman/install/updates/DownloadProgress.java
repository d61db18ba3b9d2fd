// Stand-in for a class of the project's own package install.updates (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.updates;

public class DownloadProgress {
    public DownloadProgress() {}
    public DownloadProgress(java.lang.String a0) {}
    public void downloadAllUpdates(java.util.List<com.oracle.cie.gdr.external.PatchReference> a0, java.lang.Object a1, com.oracle.cie.gdr.external.impl.ARUDownloadProgressHolder downloadProgressHolder, boolean downloadOnly) {}
    public oracle.sysman.install.updates.Dialog getDialog() { return new oracle.sysman.install.updates.Dialog(); }
    public boolean hasUserStopedDownload() { return false; }
    public void showProgressDialog(com.oracle.cie.gdr.external.impl.ARUDownloadProgressHolder downloadProgressHolder) {}
}
