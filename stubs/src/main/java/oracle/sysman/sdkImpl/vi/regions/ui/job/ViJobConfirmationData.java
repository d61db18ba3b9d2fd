// Stand-in for a class of the project's own package sdkImpl.vi.regions.ui.job (part 145) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.regions.ui.job;

public class ViJobConfirmationData {
    public ViJobConfirmationData() {}
    public ViJobConfirmationData(java.lang.Object a0, java.lang.String returnOutCome, java.util.Map a2, java.lang.String jobUrl) {}
}
