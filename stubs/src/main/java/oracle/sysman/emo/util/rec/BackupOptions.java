// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class BackupOptions {
    public BackupOptions() {}
    public void setCrosscheckArchivelog(java.lang.String crosscheckArchivelog) {}
    public void setDeleteArchivelog(java.lang.String deleteArchivelog) {}
    public void setRunBlock(boolean a0) {}
}
