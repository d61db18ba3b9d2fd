// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.swlib.component;

public class ComponentException extends java.lang.RuntimeException {
    public ComponentException() {}
    public ComponentException(java.lang.IllegalArgumentException exception) { super(exception); }
    public void localizeMessages(java.util.Locale locale, java.util.List<java.lang.String> errList) {}
}
