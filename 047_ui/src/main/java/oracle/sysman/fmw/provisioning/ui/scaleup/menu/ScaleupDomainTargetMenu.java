/*
 * Runs the inherited navigation for this menu entry and then starts the scale-up procedure for the
 * page's current target. The menu item it shows is enabled only when the provisioning console
 * license check passes. When pack messages are turned on, a fixed list of pack abbreviations is
 * attached for display.
 */
package oracle.sysman.fmw.provisioning.ui.scaleup.menu;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

public class ScaleupDomainTargetMenu extends EMNavigationMenuCommand
{
    private final Logger logger = Logger.getLogger(ScaleupDomainTargetMenu.class);

    @Override
    public EMMenuCommandResult execute(EMContext ec)
    {
        // Navigation runs first and its result is returned whatever happens to the launch below,
        // so a failed launch still lets the menu navigate.
        EMMenuCommandResult result = super.execute(ec);
        try
        {
            // The page context name is passed as the first argument, together with the current
            // security connection and the procedure key "ScaleupDomain".
            FmwProvisioningUiUtil.launchProcedure(ec.getPageContext().getName(), EMSecurityContext.getConnection(), "ScaleupDomain");
        }
        catch (Exception e)
        {
            // Any launch failure is shown as an inline error dialog in the named layout and
            // logged; it is not rethrown.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), true, "emT:inlineMsgParentLayout");
            logger.severe("Launching of scaleup failed with: " + e.getMessage(), e);
        }
        return result;
    }

    @Override
    public EMMenuItem getMenuItem(EMContext ec)
    {
        EMMenuItem menu = super.getMenuItem(ec);

        // An empty vector is passed as the third argument, so the check is made for the console
        // key alone.
        boolean fmwConsoleLicensed = LicenseUtil.isLicensed(FmwProvisioningUiUtil.getRequest(), "/emas-fmwprov-fmwProvConsole", new Vector<String>());
        menu.setDisabled(!fmwConsoleLicensed);
        // The pack abbreviation parameter is set only when pack messages are enabled; otherwise
        // the item carries no abbreviation map.
        if (LicenseUtil.isShowPackMsg())
        {
            Map<String, String> licPacks = new HashMap<String, String>(1);
            licPacks.put("licMenuPackAbbr", "(WLSEE,SOAM,MPWCS,OBIM,IDM,COHMP,DNOM)");
            menu.setLicAbbrParam(licPacks);
        }

        return menu;
    }
}
