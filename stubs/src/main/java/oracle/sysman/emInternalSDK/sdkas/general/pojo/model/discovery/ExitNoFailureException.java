// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class ExitNoFailureException extends java.lang.Exception {
    public ExitNoFailureException() {}
    public ExitNoFailureException(java.lang.String lMSgEx) { super(lMSgEx); }
}
