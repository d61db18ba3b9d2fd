// Stand-in for a class of the project's own package si.common.jobs.utils (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.utils;

public class JobLogger {
    public JobLogger() {}
    public void log(oracle.sysman.emSDK.util.logging.Level a0, java.lang.String a1) {}
    public void log(oracle.sysman.emSDK.util.logging.Level a0, java.lang.String a1, java.lang.Throwable e) {}
}
