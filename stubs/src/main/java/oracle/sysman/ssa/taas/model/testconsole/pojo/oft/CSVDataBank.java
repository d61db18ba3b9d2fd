// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

public class CSVDataBank {
    public CSVDataBank() {}
    public java.lang.String getContents() { return null; }
    public java.lang.Object getFilePath() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getVarNames() { return null; }
    public void setContents(java.lang.String csvContents) {}
    public void setFilePath(java.lang.String a0) {}
    public void setName(java.lang.String databankFileName) {}
    public void setVarNames(java.util.List<java.lang.String> vars) {}
}
