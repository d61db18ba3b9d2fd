// Stand-in for a class of the project's own package siebel.enthome.diagnostics.ctrl (part 191) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

public class DiagConfigProcessor {
    public DiagConfigProcessor() {}
    public DiagConfigProcessor(javax.servlet.http.HttpServletRequest request, oracle.sysman.siebel.enthome.diagnostics.data.DiagConfigUIBean p_infoBean) {}
    public void setConnection(oracle.jdbc.OracleConnection connection) {}
    public void setEnterpriseName(java.lang.String enterpriseName) {}
}
