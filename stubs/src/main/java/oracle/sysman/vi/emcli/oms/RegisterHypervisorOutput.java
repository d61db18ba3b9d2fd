// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.emcli.oms;

public class RegisterHypervisorOutput {
    public RegisterHypervisorOutput() {}
    public java.lang.String getStatus() { return null; }
    public java.lang.String getStepName() { return null; }
    public void setStatus(java.lang.String a0) {}
    public void setStepName(java.lang.String a0) {}
}
