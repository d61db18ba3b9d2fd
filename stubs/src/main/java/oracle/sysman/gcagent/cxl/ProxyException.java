// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class ProxyException extends java.lang.Throwable {
    public ProxyException() {}
    public void setExceptionClassName(java.lang.String a0) {}
    public void setExceptionMessage(java.lang.String a0) {}
}
