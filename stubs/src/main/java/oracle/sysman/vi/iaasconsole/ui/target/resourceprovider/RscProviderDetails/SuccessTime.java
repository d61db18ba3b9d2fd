// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class SuccessTime {
    public SuccessTime() {}
    public void setTime(int a0) {}
    public void setTimeString(java.lang.String a0) {}
    public void setSuccess(int a0) {}
    public void setFailure(int a0) {}
}
