// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.nextgen.apis;

public class NextGenInstaller {
    public NextGenInstaller() {}
    public void createSession(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler ouiAPIHandlers) {}
    public void dispose() {}
    public void disposeSession() {}
    public void execute() {}
    public oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo[] getRootShInfo() { return new oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo[0]; }
    public void initialize(oracle.sysman.install.oneclick.Ngoui_inputs ngoui_inputs) {}
    public void prepare(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler ouiAPIHandlers) {}
}
