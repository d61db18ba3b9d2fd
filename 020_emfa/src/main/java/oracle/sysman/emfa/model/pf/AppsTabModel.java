/*
 * Model bean that adds only a no-argument constructor to EMASObject.
 */
package oracle.sysman.emfa.model.pf;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;

public class AppsTabModel extends EMASObject
{
  public AppsTabModel()
  {
    super();
  }
}
