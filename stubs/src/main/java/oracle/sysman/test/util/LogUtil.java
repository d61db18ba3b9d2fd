// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.util;

public class LogUtil {
    public LogUtil() {}
    public void error(java.lang.String a0, java.lang.Exception e) {}
    public static oracle.sysman.test.util.LogUtil getInstance() { return new oracle.sysman.test.util.LogUtil(); }
    public void info(java.lang.String a0) {}
}
