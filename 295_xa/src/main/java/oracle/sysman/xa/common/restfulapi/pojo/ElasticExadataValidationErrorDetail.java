package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataValidationErrorDetail {
    private String associatedTargetName;
    private String associatedTargetType;
    private String code;
    private String targetName;
    private String targetType;
    private String message;

    public String getAssociatedTargetName() {
        return associatedTargetName;
    }

    public String getAssociatedTargetType() {
        return associatedTargetType;
    }

    public String getCode() {
        return code;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAssociatedTargetName(String associatedTargetName) {
        this.associatedTargetName = associatedTargetName;
    }

    public void setAssociatedTargetType(String associatedTargetType) {
        this.associatedTargetType = associatedTargetType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
