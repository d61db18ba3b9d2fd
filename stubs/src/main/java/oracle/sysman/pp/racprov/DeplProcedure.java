// Stand-in for a class of the project's own package pp.racprov (part 111) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.racprov;

public class DeplProcedure {
    private oracle.sysman.emSDK.core.job.procedure.Procedure m_ngProc = new oracle.sysman.emSDK.core.job.procedure.Procedure();
    private java.lang.String gUID;
    public DeplProcedure() {}
    public java.lang.String getDPType() { return null; }
    public java.lang.String getGUID() { return gUID; }
    public java.lang.String getHeader(java.lang.String a0) { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getNgProc() { return m_ngProc; }
    public java.lang.String getPlatformDirectory(java.lang.String a0) { return null; }
    public boolean isComponentStepEnabled(java.lang.String a0) { return false; }
    public boolean isComponentStepEnabledWithPurpose(java.lang.String dbConfigPurpose) { return false; }
    public boolean isDirectiveStepEnabled(java.lang.String a0) { return false; }
    public boolean isDirectiveStepEnabledWithPurpose(java.lang.String createAsmSPfilePurpose) { return false; }
    public boolean isNGProcedureAPIAvailable() { return false; }
    public void setCurrentHttpServletRequest(javax.servlet.http.HttpServletRequest request) {}
    public void setGUID(java.lang.String dpGUID) { this.gUID = dpGUID; }
    public void setNgProc(oracle.sysman.emSDK.core.job.procedure.Procedure ngProc) { this.m_ngProc = ngProc; }
}
