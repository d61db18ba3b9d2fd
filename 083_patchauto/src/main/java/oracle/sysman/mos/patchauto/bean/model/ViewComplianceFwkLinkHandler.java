package oracle.sysman.mos.patchauto.bean.model;

import oracle.mos.fwk.view.messageArea.IMessageAreaLinkHandler;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.mos.view.patch.util.PatchClickstreamData;

/**
 * Handler for a message area link that opens the compliance library.
 * 
 */
public class ViewComplianceFwkLinkHandler implements IMessageAreaLinkHandler {

    // compliance standard name
    private String complianceName;
    private String pageName;
    private String regionName;

    /**
     * Page and region names are passed only to the clickstream log.
     */
    public ViewComplianceFwkLinkHandler(final String complianceName, final String pageName, final String regionName) {
        this.complianceName = complianceName;
        this.pageName = pageName;
        this.regionName = regionName;
    }

    /**
     * Handle click link event. Redirects to the compliance library page and logs the click.
     * 
     * @param linkContext
     * @return always true
     */
    @Override
    public boolean handleLink(final Object linkContext) {

        // Redirects without parameters, so the compliance library opens unfiltered whatever
        // complianceName holds.
        HttpUtils.redirect("core-gccompliance-complianceLibrary", null);

        // Logs the click after the redirect is issued; complianceName appears only in this record.
        PatchClickstreamData.logClickstream(pageName, "CLICK", regionName, "View Plan Link", new String[] { "Compliance Standard Name: "
                + complianceName });

        return true;
    }

}
