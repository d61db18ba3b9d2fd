// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 008) that is not in this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class JdbcDataSource {
    private java.lang.Object url;
    private java.lang.Object username;
    public JdbcDataSource() {}
    public JdbcDataSource(java.lang.String a0, java.lang.Object url, java.lang.Object username) { this.url = url; this.username = username; }
    public java.lang.String getDisplayValue() { return null; }
    public java.lang.String getId() { return null; }
    public java.util.List<java.lang.String> getTargets() { return new java.util.ArrayList<>(); }
    public java.lang.String getUrl() { return (java.lang.String) url; }
    public java.lang.String getUsername() { return (java.lang.String) username; }
}
