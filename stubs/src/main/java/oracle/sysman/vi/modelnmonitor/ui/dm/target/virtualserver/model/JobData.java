// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class JobData {
    public JobData() {}
    public java.lang.Object getJobPageUrl() { return null; }
}
