/*
 * Service type handler whose one override returns the getServiceTypeIcon48x image path under
 * /images/altaIcons/.
 */
package oracle.sysman.ssa.dbaas.model.sch.request;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

public class SchaasServiceTypeHandler extends AbstractServiceTypeHandler
{
 @Override 
  public String getServiceTypeIcon48x() {
      return "/images/altaIcons/" + "qual_databasegrid_48_full.png";
  }
}
