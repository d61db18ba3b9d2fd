/*
 * Menu command on a WebLogic domain target that launches a partition procedure for that domain.
 * execute takes the target name from the page context and the ACTION parameter from the base
 * command's result. It then checks the domain's version property against 10.3.6 and launches
 * CreatePartitionProfile for EXPORT or ProvisionPartition for any other action. getMenuItem
 * disables the item when the console page is unlicensed.
 */
package oracle.sysman.fmw.provisioning.ui.partition.menu;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

public class ExportImportDomainTargetMenu extends EMNavigationMenuCommand {
    /**
     * Both fields are overwritten on every execute call. checkTarget reads target, so it must run
     * after the assignment.
     */
    private String         target = null;
    private String         action = null;
    private final Logger   logger = Logger.getLogger(ExportImportDomainTargetMenu.class);

   
    public ExportImportDomainTargetMenu() 
    {
      super();
    }

    @Override
    public EMMenuCommandResult execute(EMContext ec) 
    {
      // The base command's result is returned even when the launch fails; the error is shown in a
      // message dialog instead.
      EMMenuCommandResult result = super.execute(ec);
 
      target = ec.getPageContext().getName();
      action = (String)result.getParamsMap().get("ACTION");

      try
      {
        Connection conn = EMSecurityContext.getConnection();
        
        checkTarget(conn);
        // EXPORT in any letter case selects CreatePartitionProfile, and any other value selects
        // ProvisionPartition. A missing ACTION leaves action null, and the resulting exception is
        // caught below.
        String dpName = action.equalsIgnoreCase("EXPORT") ? "CreatePartitionProfile" : "ProvisionPartition";
        FmwProvisioningUiUtil.launchProcedure(target, conn, dpName); 
      }
      catch(Exception e)
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(),e.getMessage(),true, "emT:inlineMsgParentLayout");
        logger.severe("Launching of export/import failed with: " + e.getMessage(), e);
      }
      
      return result;
    }

   @Override
   public EMMenuItem getMenuItem(EMContext ec) {
        EMMenuItem menu = super.getMenuItem(ec);

        // The license is checked against the console page path with an empty list. An unlicensed
        // console only disables the item; the item is still returned.
        boolean fmwConsoleLicensed  = LicenseUtil.isLicensed(FmwProvisioningUiUtil.getRequest(),
                                                             "/emas-fmwprov-fmwProvConsole",
                                                             new Vector<String>());
        menu.setDisabled(!fmwConsoleLicensed);
        
        // The pack abbreviation parameter is attached only when pack messages are enabled.
        if (LicenseUtil.isShowPackMsg()) {
          Map<String, String> licPacks = new HashMap<String, String>(1);
          licPacks.put("licMenuPackAbbr", "(WLSEE,SOAM,MPWCS,OBIM,IDM,COHMP,DNOM)");
          menu.setLicAbbrParam(licPacks);
        }
        
        return menu;

   }
   
  private void checkTarget(Connection conn) throws Exception{
    ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();

    // The target is looked up as a weblogic_domain. Its version property must be non-empty and
    // pass compareVersions against 10.3.6; otherwise a localized error is thrown and shown by
    // execute.
    TargetInstance inst = TargetManager.getInstance().getTargetInstance(target, "weblogic_domain");
    String ver = inst.getProperty("orcl_gtp_target_version");
    if (FmwProvCommonUtil.isNullOrEmpty(ver) 
        || !FmwProvCommonUtil.compareVersions(ver, "10.3.6")){  
      throw new Exception(rb.getString("INVALID_VERSION_FOR_PARTITION"));
    }
   
  }

}
