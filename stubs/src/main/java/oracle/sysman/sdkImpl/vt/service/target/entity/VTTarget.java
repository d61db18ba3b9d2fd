// Stand-in for a class of the project's own package sdkImpl.vt.service.target.entity (part 256) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.entity;

public interface VTTarget {
    default java.lang.String getTargetName() { return null; }
    default oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus getTargetStatus() { return null; }
    default java.lang.String getTargetType() { return null; }
}
