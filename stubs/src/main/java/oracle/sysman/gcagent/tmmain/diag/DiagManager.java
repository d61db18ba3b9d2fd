// Stand-in for a class of the project's own package gcagent.tmmain.diag (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.diag;

public class DiagManager {
    public DiagManager() {}
    public static oracle.sysman.gcagent.tmmain.diag.DiagManager getInstance() { return new oracle.sysman.gcagent.tmmain.diag.DiagManager(); }
    public void handleException(java.lang.Throwable e) {}
    public void init() {}
}
