// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryResponse {
    public DiscoveryResponse() {}
    public void addWarning(oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning a0) {}
    public oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution getJobExecution() { return new oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget getSiteTarget() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget(); }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryWarning> getWarnings() { return new java.util.ArrayList<>(); }
    public boolean isEmpty() { return false; }
    public boolean isWarnings() { return false; }
    public void setJobExecution(oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution jobExec) {}
    public void setSiteTarget(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget a0) {}
}
