// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job;

public class UserLogger {
    public UserLogger() {}
    public void incident(java.lang.String a0) {}
    public void incident(java.lang.String a0, java.lang.Object[] a1) {}
    public void info(java.lang.String a0, java.lang.Object[] a1) {}
}
