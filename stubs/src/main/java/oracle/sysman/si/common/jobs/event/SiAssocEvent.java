// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class SiAssocEvent extends oracle.sysman.si.common.jobs.event.SiDeployEvent {
    public SiAssocEvent() {}
    public oracle.sysman.emSDK.core.target.AssocInstance getAssociation() { return new oracle.sysman.emSDK.core.target.AssocInstance(); }
}
