// Stand-in for a class of the project's own package gcagent.util (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util;

public class XMLAttribute {
    public XMLAttribute() {}
    public XMLAttribute(java.lang.String a0, java.lang.String a1) {}
}
