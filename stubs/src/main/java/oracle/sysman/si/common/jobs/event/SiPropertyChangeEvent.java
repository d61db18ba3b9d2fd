// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class SiPropertyChangeEvent extends oracle.sysman.si.common.jobs.event.SiConfigChangeEvent {
    public SiPropertyChangeEvent() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getNewValue() { return null; }
    public java.lang.String getOldValue() { return null; }
}
