// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataValidationErrorDetail {
    public ElasticExadataValidationErrorDetail() {}
    public java.lang.String getAssociatedTargetName() { return null; }
    public java.lang.String getAssociatedTargetType() { return null; }
    public java.lang.Object getCode() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setAssociatedTargetName(java.lang.String value) {}
    public void setAssociatedTargetType(java.lang.String missingType) {}
    public void setCode(java.lang.String a0) {}
    public void setMessage(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
