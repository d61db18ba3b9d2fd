// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.assistants.rcu;

public class Rcu {
    public Rcu() {}
    public void execute(java.lang.String[] a0) {}
    public void setAddSchemaPassword(java.lang.String schemaN, int schemaNum, java.lang.String a2) {}
    public void setDBPasswordStr(java.lang.String a0) {}
    public void setSSLConnProperties(java.lang.String sslParam) {}
    public void setSchemaPassword(java.lang.String comp, java.lang.String a1) {}
    public void setVariable(java.lang.String a0, java.lang.String dbPassword) {}
}
