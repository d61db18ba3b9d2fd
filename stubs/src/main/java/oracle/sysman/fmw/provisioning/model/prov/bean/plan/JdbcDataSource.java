// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean.plan (part 008) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class JdbcDataSource {
    private java.lang.String url;
    private java.lang.String username;
    public JdbcDataSource() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getUrl() { return url; }
    public java.lang.Object getUsername() { return username; }
    public void setDriverClassName(java.lang.String a0) {}
    public void setPassword(java.lang.String a0) {}
    public void setUrl(java.lang.String url) { this.url = url; }
    public void setUsername(java.lang.String username) { this.username = username; }
}
