// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class ServletRequestDataSet {
    public ServletRequestDataSet() {}
    public ServletRequestDataSet(javax.servlet.http.HttpServletRequest request, java.lang.String a1) {}
    public oracle.cabo.ui.data.DataObject getItem(int i) { return null; }
    public int getLength() { return 0; }
}
