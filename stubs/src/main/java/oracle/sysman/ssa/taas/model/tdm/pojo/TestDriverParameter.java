// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverParameter {
    public TestDriverParameter() {}
    public java.lang.Object getId() { return null; }
    public java.lang.String getLabel() { return null; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.Object getTestDrvTypeId() { return null; }
    public java.lang.Object getType() { return null; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setId(long a0) {}
    public void setLabel(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setTestDrvTypeId(int a0) {}
    public void setType(int a0) {}
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverParamPropsVORowImpl rTestDrvParamProps) {}
}
