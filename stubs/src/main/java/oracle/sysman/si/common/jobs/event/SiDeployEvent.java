// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class SiDeployEvent extends oracle.sysman.si.common.jobs.event.SiPropertyChangeEvent {
    public SiDeployEvent() {}
    public java.lang.String getPreviousVersion() { return null; }
    public java.lang.String getVersion() { return null; }
}
