// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class EMLogger extends oracle.sysman.emo.hamanager.HALogger {
    public EMLogger() {}
    public EMLogger(java.io.Serializable a0) {}
}
