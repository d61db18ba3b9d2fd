// Stand-in for a class of the project's own package gcagent.tmmain.lifecycle (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class TMComponent {
    public TMComponent(java.lang.Object compId) {}
    public long getExpectedDuration() { return 0; }
    public oracle.sysman.gcagent.upload.HEALTHSTATUS healthStatus(java.io.Writer writer) throws java.io.IOException { return new oracle.sysman.gcagent.upload.HEALTHSTATUS(); }
    public void tmNotifier(oracle.sysman.gcagent.tmmain.lifecycle.TMComponentSvc.TMState state, int stepId) throws java.lang.Exception {}
}
