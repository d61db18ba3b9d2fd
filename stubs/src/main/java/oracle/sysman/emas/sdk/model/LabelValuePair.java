// Stand-in for a class of the project's own package emas.sdk.model (part 016) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.sdk.model;

public class LabelValuePair {
    public LabelValuePair() {}
    public java.lang.Object getValue() { return null; }
}
