// A class of the project's own part 145, the same class as 240's ViDiscoveryUtil, whose members it hands on to by extending it: isValidAgent runs its mgmt_targets query, getJobPageUrlByJobName, getLocalizedString and showErrorMessage do its work.
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula;

public class ViDiscoveryUtil extends oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil {
}
