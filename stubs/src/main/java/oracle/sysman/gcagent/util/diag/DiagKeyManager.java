// Stand-in for a class of the project's own package gcagent.util.diag (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.diag;

public class DiagKeyManager {
    public DiagKeyManager() {}
    public static oracle.sysman.gcagent.util.diag.DiagKeyManager getInstance() { return new oracle.sysman.gcagent.util.diag.DiagKeyManager(); }
    public void registerKeyType(java.lang.Class<oracle.sysman.gcagent.upload.UploadManager.UploadIDDiagKey> a0) {}
}
