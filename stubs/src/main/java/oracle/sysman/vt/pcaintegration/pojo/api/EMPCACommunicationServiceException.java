// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCACommunicationServiceException extends java.lang.RuntimeException {
    private int errorCode;
    public EMPCACommunicationServiceException() {}
    public EMPCACommunicationServiceException(int a0, java.lang.String a1) { super(a1); errorCode = a0; }
    public EMPCACommunicationServiceException(int a0, java.lang.String a1, java.lang.Throwable ioe) { super(a1, ioe); errorCode = a0; }
    public int getErrorCode() { return errorCode; }
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
}
