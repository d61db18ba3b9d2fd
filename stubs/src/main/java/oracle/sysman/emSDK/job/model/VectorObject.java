// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the texts it is made with (none for null), which a job variable made with it keeps as its list value.
package oracle.sysman.emSDK.job.model;

public class VectorObject {
    final java.lang.String[] elements;
    public VectorObject() { this(null); }
    public VectorObject(java.lang.String[] args) { elements = args == null ? new java.lang.String[0] : args; }
}
