// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it gives back the value a job variable was made with, as a string or as its elements.
package oracle.sysman.emSDK.job.model;

public class Value {
    java.lang.Object content;
    public Value() {}
    public java.util.List getElements() { return content instanceof java.lang.Object[] ? new java.util.ArrayList<>(java.util.Arrays.asList((java.lang.Object[]) content)) : new java.util.ArrayList<>(); }
    public java.lang.String getString() { return content instanceof java.lang.String ? (java.lang.String) content : null; }
}
