// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class Description {
    public Description() {}
    public java.lang.String getDefaultString() { return null; }
    public java.lang.String getString() { return null; }
    public java.lang.String getString(java.lang.Object a0) { return null; }
}
