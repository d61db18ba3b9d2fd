package oracle.sysman.ha.restfulapi.common.exception;

public class HaException extends Exception {
    private String code;

    public HaException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
