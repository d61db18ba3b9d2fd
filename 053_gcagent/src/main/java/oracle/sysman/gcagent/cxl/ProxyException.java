package oracle.sysman.gcagent.cxl;

public class ProxyException extends Throwable {
    private String exceptionClassName;
    private String exceptionMessage;

    public void setExceptionClassName(String exceptionClassName) {
        this.exceptionClassName = exceptionClassName;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}
