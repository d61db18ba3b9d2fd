// Stand-in for a class of the project's own package si.minicluster.model.discovery.task.impl (part 167) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.discovery.task.impl;

public class SiMiniclusterPromotionTask implements oracle.sysman.si.discovery.model.task.SiPromotionTask {
    public SiMiniclusterPromotionTask() {}
    public void promote(oracle.sysman.si.discovery.model.target.DiscoveredTargetList processedTargets, java.sql.Connection conn, oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList messages) throws java.lang.Exception {}
}
