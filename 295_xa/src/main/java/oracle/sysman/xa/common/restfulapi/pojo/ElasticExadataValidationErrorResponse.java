package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.ArrayList;

public class ElasticExadataValidationErrorResponse {
    private String code;
    private ArrayList<ElasticExadataValidationErrorDetail> errors;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrors(ArrayList<ElasticExadataValidationErrorDetail> errorsDPCheck) {
        this.errors = errorsDPCheck;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
