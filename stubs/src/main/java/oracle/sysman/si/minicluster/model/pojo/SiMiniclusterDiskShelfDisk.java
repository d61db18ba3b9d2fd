// Stand-in for a class of the project's own package si.minicluster.model.pojo (part 167) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.minicluster.model.pojo;

public class SiMiniclusterDiskShelfDisk {
    public SiMiniclusterDiskShelfDisk() {}
}
