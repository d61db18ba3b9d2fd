// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class BlockChangeTracking {
    public BlockChangeTracking() {}
    public BlockChangeTracking(boolean a0, java.lang.String a1) {}
    public static oracle.sysman.ha.restfulapi.configbackup.pojo.BlockChangeTracking getDefaultBlockChangeTracking() { return new oracle.sysman.ha.restfulapi.configbackup.pojo.BlockChangeTracking(); }
}
