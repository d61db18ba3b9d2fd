// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.entity (part 146) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.entity;

public interface VTOlvTarget {
}
