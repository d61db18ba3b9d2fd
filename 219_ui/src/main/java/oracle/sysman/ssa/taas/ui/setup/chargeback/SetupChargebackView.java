/*
 * Supplies the chargeback setup page's view id and logger to the shared setup base class, and
 * tells the page whether the add-on is both installed and licensed for the current request.
 */
package oracle.sysman.ssa.taas.ui.setup.chargeback;

import java.sql.SQLException;
import java.util.Vector;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasDataUtil;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;

public class SetupChargebackView extends AbstractSetupView
{
   private static final String VT_LICENSE_CHECK_VIEWID = "/ssa-license-check-virtual-viewid";
   private static final String VIEW_ID = "/ssa-taas-setup-chargeback";
   private static final Logger g_logger = Logger.getLogger(SetupChargebackView.class);


   public boolean isCatAddOnInstalled()
   {
      // The install check runs first, so the license check, which reads the current JSF request,
      // is reached only when the add-on is present. A SQLException is logged and answered with
      // false, so a failed lookup reads as not available.
      try {
         boolean ret = TaasDataUtil.isCatInstalled();
         if (ret) {
            final FacesContext facesContext = FacesContext.getCurrentInstance();
            final HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
            ret = LicenseUtil.isLicensed(request, VT_LICENSE_CHECK_VIEWID, new Vector<String>());
         }
         return ret;
      } catch (SQLException ex) {
         g_logger.severe("Exception occurred while checkForCATAddOn", ex);
         return false;
      }
   }

   @Override
   protected String getViewId()
   {
      return VIEW_ID;
   }

   @Override
   public Logger getLogger()
   {
      return g_logger;
   }

}
