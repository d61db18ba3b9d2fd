// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class ParentEntity {
    public ParentEntity() {}
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
}
