// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class BackupStatus {
    public BackupStatus() {}
    public java.lang.Object getEndTime() { return null; }
    public java.lang.Object getStatus() { return null; }
    public static class Status {
        public static final java.lang.Object UNKNOWN = null;
        public Status() {}
    }
}
