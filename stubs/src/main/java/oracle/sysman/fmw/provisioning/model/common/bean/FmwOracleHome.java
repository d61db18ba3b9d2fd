// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class FmwOracleHome {
    public FmwOracleHome() {}
    public java.lang.String getDisplayValue() { return null; }
    public java.lang.String getVersion() { return null; }
}
