// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; vectIndexOf finds the index of the text in the vector (-1 if none); the rest does no real work.
package oracle.sysman.oii.oiix;

public class OiixVectorOps {
    public OiixVectorOps() {}
    public static java.util.Vector intersect(java.util.Vector v1, java.util.Vector v2) { return new java.util.Vector<>(); }
    public static java.lang.Object vect2StrArr(java.util.Vector racDBHomeNames) { return null; }
    public static int vectIndexOf(java.util.Vector inputs, java.lang.String param) {
        for (int i = 0; i < inputs.size(); i++) if (java.lang.String.valueOf(inputs.elementAt(i)).equals(param)) return i;
        return -1;
    }
}
