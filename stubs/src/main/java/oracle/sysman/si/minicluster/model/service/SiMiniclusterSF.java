// Stand-in for a class of the project's own package si.minicluster.model.service (part 167) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.service;

public class SiMiniclusterSF {
    public SiMiniclusterSF() {}
    public java.util.List<oracle.sysman.si.minicluster.model.pojo.SiMiniclusterDiskShelfDisk> getDiskShelfDisks(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.si.minicluster.model.pojo.SiMiniclusterDiskShelf> getDiskShelves(java.lang.String targetName) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.lang.Long> getMembersCount(java.lang.String miniclusterName) { return new java.util.HashMap<>(); }
    public oracle.sysman.si.minicluster.model.pojo.McMemoryComputePower getMemoryComputePower(java.lang.String miniclusterName) { return new oracle.sysman.si.minicluster.model.pojo.McMemoryComputePower(); }
    public long getNumberOfMcInstances() { return 0; }
    public java.lang.Long getSummaryDiskSize(java.lang.String miniclusterName) { return null; }
}
