// Stand-in for a class of the project's own package sdkImpl.vi.regions.ui.discoverynimbula (part 145) that is not in this source tree: the same class as 240's ViDiscoveryUtil, whose members it hands on to by extending it: isValidAgent runs its mgmt_targets query, getJobPageUrlByJobName, getLocalizedString and showErrorMessage do its work.
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula;

public class ViDiscoveryUtil extends oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil {
}
