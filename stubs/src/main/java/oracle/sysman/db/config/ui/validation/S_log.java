// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.validation;

public class S_log {
    public S_log() {}
    public static void fine(java.lang.String a0) {}
    public static void severe(java.lang.String a0, java.io.Serializable a1) {}
}
