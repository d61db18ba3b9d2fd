/*
 * Ties a job service executable handler to the database service family and type, both of which are
 * returned from DbaasService.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.executable;

import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.xaas.model.executable.AbstractJobServiceExecutableHandler;

public class DbaasJobServiceExecutableHandler extends AbstractJobServiceExecutableHandler
{

  public String getServiceFamily()
  {
    return DbaasService.getServiceFamily();
  }

  public String getServiceType()
  {
    return DbaasService.getServiceType();
  }

}
