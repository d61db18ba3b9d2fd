// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverType {
    private java.lang.Object id;
    private java.lang.String name;
    private int status;
    private long testTypeId;
    private java.lang.String testTypeName;
    public TestDriverType() {}
    public java.lang.Long getId() { return (java.lang.Long) id; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return name; }
    public java.lang.Object getProperty(java.lang.String key) { return null; }
    public int getStatus() { return status; }
    public java.lang.String getString(java.lang.String a0) { return null; }
    public long getTestTypeId() { return testTypeId; }
    public java.lang.String getTestTypeName() { return testTypeName; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setId(java.lang.Object a0) { this.id = a0; }
    public void setName(java.lang.String a0) { this.name = a0; }
    public void setProperty(java.lang.String a0, java.lang.Object value) {}
    public void setStatus(int a0) { this.status = a0; }
    public void setTestTypeId(long a0) { this.testTypeId = a0; }
    public void setTestTypeName(java.lang.String a0) { this.testTypeName = a0; }
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverTypePropertyVORowImpl rTestDrvTypeProps) {}
}
