// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class Action {
    private java.lang.String id;
    private java.lang.String sql;
    public Action() {}
    public java.lang.Object getId() { return id; }
    public java.lang.String getSql() { return sql; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setSql(java.lang.String sql) { this.sql = sql; }
    public void setStatus(java.lang.String a0) {}
}
