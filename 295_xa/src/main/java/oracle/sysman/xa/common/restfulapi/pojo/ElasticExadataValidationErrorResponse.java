package oracle.sysman.xa.common.restfulapi.pojo;

import java.util.ArrayList;

public class ElasticExadataValidationErrorResponse {
    private String code;
    private ArrayList<ElasticExadataValidationErrorDetail> errors;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<ElasticExadataValidationErrorDetail> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<ElasticExadataValidationErrorDetail> errors) {
        this.errors = errors;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
