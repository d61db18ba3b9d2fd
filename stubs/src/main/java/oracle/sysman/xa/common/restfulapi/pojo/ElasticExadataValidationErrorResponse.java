// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataValidationErrorResponse {
    public ElasticExadataValidationErrorResponse() {}
    public void setCode(java.lang.String a0) {}
    public void setErrors(java.util.ArrayList<oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail> errorsDPCheck) {}
    public void setMessage(java.lang.String a0) {}
}
