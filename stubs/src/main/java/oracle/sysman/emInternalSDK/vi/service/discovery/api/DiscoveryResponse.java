// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the discovered site target and warnings it is given.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryResponse {
    private oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution jobExecution = new oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution();
    public DiscoveryResponse() {}
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget siteTarget;
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning> warnings = new java.util.ArrayList<>();
    public void addWarning(oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning warning) { warnings.add(warning); }
    public oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution getJobExecution() { return jobExecution; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget getSiteTarget() { return siteTarget; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning> getWarnings() { return warnings; }
    public boolean isEmpty() { return false; }
    public boolean isWarnings() { return !warnings.isEmpty(); }
    public void setJobExecution(oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution jobExec) { this.jobExecution = jobExec; }
    public void setSiteTarget(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget siteTarget) { this.siteTarget = siteTarget; }
}
