// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverType {
    public TestDriverType() {}
    public java.lang.Long getId() { return null; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.Object getProperty(java.lang.String key) { return null; }
    public int getStatus() { return 0; }
    public java.lang.String getString(java.lang.String a0) { return null; }
    public long getTestTypeId() { return 0; }
    public java.lang.String getTestTypeName() { return null; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setId(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setProperty(java.lang.String a0, java.lang.Object value) {}
    public void setStatus(int a0) {}
    public void setTestTypeId(long a0) {}
    public void setTestTypeName(java.lang.String a0) {}
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverTypePropertyVORowImpl rTestDrvTypeProps) {}
}
