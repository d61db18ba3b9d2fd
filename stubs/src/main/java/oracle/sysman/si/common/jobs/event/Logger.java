// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class Logger {
    public Logger() {}
    public void log(oracle.sysman.emSDK.util.logging.Level a0, java.lang.Object a1) {}
    public void log(oracle.sysman.emSDK.util.logging.Level a0, java.lang.Object a1, java.lang.Throwable e) {}
}
