// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.supercluster.ui.discovery;

public class SiSuperclusterDiscoveryTrainBean {
    public SiSuperclusterDiscoveryTrainBean() {}
    public enum TrainSteps {
        AGENTS, COMPS, CREDS, INPUT, PREREQ;
    }
}
