// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class JdbcDataSource {
    public JdbcDataSource() {}
    public JdbcDataSource(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
    public java.lang.String getDisplayValue() { return null; }
    public java.lang.String getId() { return null; }
    public java.util.List<java.lang.String> getTargets() { return new java.util.ArrayList<>(); }
    public java.lang.String getUrl() { return null; }
    public java.lang.String getUsername() { return null; }
}
