// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.discovery.task.impl;

public class SiMiniclusterDiscoveryTask implements oracle.sysman.si.discovery.model.task.SiDiscoveryTask {
    public SiMiniclusterDiscoveryTask() {}
    public oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult discover(oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters param) throws java.lang.Exception { return null; }
}
