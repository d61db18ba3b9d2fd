/*
 * Holds the name of the only property bundle that EMPlanRBUtil loads through getBundleName.
 */
package oracle.sysman.mos.patchauto.test.dao;

public enum EMPlanRB 
{
  EM_PLAN_PROP_BUNDLE("oracle.sysman.mos.patchauto.test.dao.EMPlanPropBundle");
  
  private String bundleName;
  
  EMPlanRB(String bn)
  {
    bundleName = bn;
  }

  public String getBundleName()
  {
    return bundleName;
  }
}
