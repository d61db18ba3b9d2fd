// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.share.logging;

public class ADFLogger {
    public static final java.lang.Object ERROR = null;
    public ADFLogger() {}
    public static oracle.adf.share.logging.ADFLogger createADFLogger(java.lang.Class a0) { return new oracle.adf.share.logging.ADFLogger(); }
    public void entering(java.lang.String a0, java.lang.String a1) {}
    public void exiting(java.lang.String a0, java.lang.String a1, java.util.List<oracle.sysman.si.extension.model.virt.VirtualService> filtered) {}
    public void fine(java.lang.String a0) {}
    public void fine(java.lang.String a0, java.sql.SQLException e) {}
    public void finest(java.lang.String a0) {}
    public void info(java.lang.String a0) {}
    public void info(java.lang.String a0, java.lang.Exception ex) {}
    public boolean isFine() { return false; }
    public boolean isFinest() { return false; }
    public void log(java.lang.String a0) {}
    public void log(java.lang.Object a0, java.lang.String a1) {}
    public void log(java.util.logging.Level a0, java.lang.String a1, java.lang.Exception e) {}
    public void severe(java.lang.String a0) {}
    public void severe(java.lang.String a0, java.lang.Exception e) {}
    public void warning(java.lang.String a0) {}
    public void warning(java.lang.String a0, java.lang.Exception e) {}
}
