// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public class Conn {
    public Conn() {}
    public void commit() {}
    public java.lang.Object prepareCall(java.lang.String a0) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String query) { return null; }
}
