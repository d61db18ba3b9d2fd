/*
 * Declares the service type handler for pluggable database services, supplying only the image path
 * returned as its icon.
 */
package oracle.sysman.ssa.dbaas.model.pdb.request;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

public class PdbaasServiceTypeHandler extends AbstractServiceTypeHandler
{
  public String getServiceTypeIcon48x() {
     return "/images/altaIcons/qual_databaseplug_24_full@2x.png";
  }
}
