// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.entity;

public interface VTTarget {
    default java.lang.String getTargetName() { return null; }
    default oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus getTargetStatus() { return null; }
    default java.lang.String getTargetType() { return null; }
}
