// Stand-in for a class of the project's own package si.minicluster.model.service.impl (part 167) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.service.impl;

public class SiMiniclusterSFImpl {
    public SiMiniclusterSFImpl() {}
    public static oracle.sysman.si.minicluster.model.service.SiMiniclusterSF getInstance() { return new oracle.sysman.si.minicluster.model.service.SiMiniclusterSF(); }
    public java.util.Map<java.lang.String, java.lang.Long> getMembersCount(java.lang.String miniclusterName) { return new java.util.HashMap<>(); }
    public java.lang.Object getMemoryComputePower(java.lang.String miniclusterName) { return null; }
    public java.lang.Long getSummaryDiskSize(java.lang.String miniclusterName) { return null; }
}
