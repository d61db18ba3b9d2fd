// Stand-in for a class of the project's own package forms.recorder (part 048) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.forms.recorder;

public class DynamicAppletWrapper {
    public static final java.lang.String HOST_ARG = null;
    public static final java.lang.String PORT_ARG = null;
    public static final java.lang.String SERVER_URL_ARG = null;
    public static final oracle.sysman.forms.recorder.StreamProcessor streamprocessor = null;
    public static java.applet.AppletStub stub;
    public DynamicAppletWrapper() {}
    public static void debug(java.io.Serializable a0) {}
}
