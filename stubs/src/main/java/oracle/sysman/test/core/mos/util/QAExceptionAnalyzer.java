// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.core.mos.util;

public class QAExceptionAnalyzer {
    public QAExceptionAnalyzer() {}
    public java.lang.Boolean analyze(java.lang.Exception target) { return null; }
}
