// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class JdbcDataSource {
    public JdbcDataSource() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getUsername() { return null; }
    public void setDriverClassName(java.lang.String a0) {}
    public void setPassword(java.lang.String a0) {}
    public void setUrl(java.lang.String a0) {}
    public void setUsername(java.lang.String a0) {}
}
