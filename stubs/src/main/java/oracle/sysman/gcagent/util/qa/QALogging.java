// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.qa;

public class QALogging {
    public QALogging() {}
    public static oracle.sysman.gcagent.util.logging.Logger getQALogger(java.lang.String a0) { return null; }
}
