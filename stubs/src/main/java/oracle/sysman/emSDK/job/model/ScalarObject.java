// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the text it is made with (an element of a job variable's list value).
package oracle.sysman.emSDK.job.model;

public class ScalarObject {
    private java.lang.String string;
    public ScalarObject() {}
    public ScalarObject(java.lang.String string) { this.string = string; }
    public java.lang.String getString() { return string; }
}
