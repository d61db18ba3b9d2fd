// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.core.mos.util;

public class QAHelper {
    public QAHelper() {}
    public static void doTest(oracle.sysman.emmos.mos.test.util.QAMOSBase a0, java.lang.String a1) {}
}
