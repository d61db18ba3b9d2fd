// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the message and cause its subclasses give it.
package oracle.sysman.emSDK.agent;

public class ClientException extends java.lang.Exception {
    public ClientException() {}
    protected ClientException(java.lang.String message, java.lang.Throwable cause) { super(message, cause); }
}
