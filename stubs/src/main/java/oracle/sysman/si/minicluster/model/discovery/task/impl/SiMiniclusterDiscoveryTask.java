// Stand-in for a class of the project's own package si.minicluster.model.discovery.task.impl (part 167) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.discovery.task.impl;

public class SiMiniclusterDiscoveryTask implements oracle.sysman.si.discovery.model.task.SiDiscoveryTask {
    public SiMiniclusterDiscoveryTask() {}
    public oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult discover(oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters param) throws java.lang.Exception { return null; }
}
