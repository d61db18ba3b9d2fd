// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.gdr.external;

public class PatchReference {
    public PatchReference() {}
    public java.lang.String getBug() { return null; }
    public java.lang.Object getDesciption() { return null; }
}
