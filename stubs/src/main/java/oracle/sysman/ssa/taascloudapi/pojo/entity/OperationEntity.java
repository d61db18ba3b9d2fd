// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.entity;

public class OperationEntity {
    public OperationEntity() {}
    public java.lang.Iterable<oracle.sysman.ssa.taascloudapi.pojo.entity.OperationParameter> getParameters() { return new java.util.ArrayList<>(); }
    public void setName(java.lang.String a0) {}
    public void setParameters(java.util.List<oracle.sysman.ssa.taascloudapi.pojo.entity.OperationParameter> a0) {}
    public void setUri(java.lang.String a0) {}
}
