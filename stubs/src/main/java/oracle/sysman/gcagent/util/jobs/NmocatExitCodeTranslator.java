// Stand-in for a class of the project's own package gcagent.util.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.jobs;

public class NmocatExitCodeTranslator extends oracle.sysman.gcagent.util.jobs.ExitCodeTranslator {
    public NmocatExitCodeTranslator() {}
    public NmocatExitCodeTranslator(java.lang.Object a0) {}
    public static class FileTransferMode {
        public static final java.lang.Object PUT = null;
        public FileTransferMode() {}
    }
}
