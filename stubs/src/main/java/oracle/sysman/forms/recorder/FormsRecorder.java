// Stand-in for a class of the project's own package forms.recorder (part 048) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.forms.recorder;

public class FormsRecorder {
    public static java.lang.String exactFormsVersion;
    public FormsRecorder() {}
    public void fromServer(java.lang.Object msg) {}
    public static int getPropertyIndex(oracle.forms.engine.Message msg, int a1) { return 0; }
    public void toServer(java.lang.Object msg) {}
}
