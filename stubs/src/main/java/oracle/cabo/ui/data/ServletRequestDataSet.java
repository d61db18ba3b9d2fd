// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads a table's rows from the request's parameters as the tree's pages post them ("<table>:length" rows, row i's value of a key in "<table>:<key>:<i>").
package oracle.cabo.ui.data;

public class ServletRequestDataSet {
    private javax.servlet.http.HttpServletRequest request;
    private java.lang.String tableName;
    public ServletRequestDataSet(javax.servlet.http.HttpServletRequest request, java.lang.String tableName) { this.request = request; this.tableName = tableName; }
    public oracle.cabo.ui.data.DataObject getItem(final int i) {
        return new oracle.cabo.ui.data.DataObject() {
            public java.lang.Object selectValue(oracle.cabo.ui.RenderingContext rc, java.lang.Object key) { return request.getParameter(tableName + ":" + key + ":" + i); }
        };
    }
    public int getLength() {
        java.lang.String length = request.getParameter(tableName + ":length");
        return length == null ? 0 : java.lang.Integer.parseInt(length);
    }
}
