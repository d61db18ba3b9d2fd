// Stand-in for a class of the project's own package ssa.taas.model.tdm.pojo (part 218) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverParameter {
    private long id;
    private java.lang.String label;
    private java.lang.String name;
    private int testDrvTypeId;
    private int type;
    public TestDriverParameter() {}
    public java.lang.Object getId() { return id; }
    public java.lang.String getLabel() { return label; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return name; }
    public java.lang.Object getTestDrvTypeId() { return testDrvTypeId; }
    public java.lang.Object getType() { return type; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setId(long id) { this.id = id; }
    public void setLabel(java.lang.String label) { this.label = label; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setTestDrvTypeId(int testDrvTypeId) { this.testDrvTypeId = testDrvTypeId; }
    public void setType(int type) { this.type = type; }
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverParamPropsVORowImpl rTestDrvParamProps) {}
}
