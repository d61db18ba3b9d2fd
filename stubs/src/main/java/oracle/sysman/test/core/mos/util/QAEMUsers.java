// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.core.mos.util;

public class QAEMUsers {
    public QAEMUsers() {}
    public static java.lang.String[] getEMUserCredentials() { return new java.lang.String[0]; }
    public static java.lang.String[] getEMUserCredentials(java.lang.String userId) { return new java.lang.String[0]; }
}
