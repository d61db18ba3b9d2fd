// Stand-in for a class of the project's own package sdkImpl.vi.regions.ui.job (part 145) that is not in this source tree: the same class as 240's ViJobConfirmationData, which it extends: it keeps the confirmation message, return outcome, page parameters and job URL it is made with.
package oracle.sysman.sdkImpl.vi.regions.ui.job;

public class ViJobConfirmationData extends oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData {
    public ViJobConfirmationData(java.lang.String jobConfirmationMessage, java.lang.String returnOutCome, java.util.Map ipmBeanParams, java.lang.String jobUrl) { super(jobConfirmationMessage, returnOutCome, ipmBeanParams, jobUrl); }
}
