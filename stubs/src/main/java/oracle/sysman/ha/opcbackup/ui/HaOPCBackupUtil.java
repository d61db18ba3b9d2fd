// Stand-in for a class of the project's own package ha.opcbackup.ui (part 056) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.opcbackup.ui;

public class HaOPCBackupUtil {
    public HaOPCBackupUtil() {}
    public static java.lang.RuntimeException buildEMApplicationException(java.lang.String msg) { return null; }
}
