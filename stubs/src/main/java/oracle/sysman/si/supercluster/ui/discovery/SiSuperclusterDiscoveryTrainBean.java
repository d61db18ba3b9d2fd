// Stand-in for a class of the project's own package si.supercluster.ui.discovery (part 186) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.supercluster.ui.discovery;

public class SiSuperclusterDiscoveryTrainBean {
    public SiSuperclusterDiscoveryTrainBean() {}
    public enum TrainSteps {
        AGENTS, COMPS, CREDS, INPUT, PREREQ;
    }
}
