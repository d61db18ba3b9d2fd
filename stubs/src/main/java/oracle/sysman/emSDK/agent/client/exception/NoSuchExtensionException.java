// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class NoSuchExtensionException extends java.lang.RuntimeException {
    public NoSuchExtensionException() {}
    public NoSuchExtensionException(java.lang.String name, java.lang.String version) { super(name); }
}
