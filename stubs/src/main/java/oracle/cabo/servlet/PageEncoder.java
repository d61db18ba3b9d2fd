// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.servlet;

public class PageEncoder {
    public PageEncoder() {}
    public java.lang.Object encodeEventURL(java.lang.String a0, java.util.Hashtable dict) { return null; }
}
