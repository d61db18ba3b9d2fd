// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager;

public class HALogger {
    public HALogger() {}
    public void debug(java.lang.String a0) {}
    public void error(java.lang.String a0) {}
    public void error(java.lang.String a0, java.lang.Exception e) {}
    public void warn(java.lang.String a0) {}
}
