/*
 * Tab model with no state whose post-construct hook does nothing, plus a constant holding its
 * view-scope bean name.
 */
package oracle.sysman.emfa.model.pf;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;

/**
 * Model for fmw tab
 *
 */
public class FmwTabModel extends EMASObject
{
  public FmwTabModel()
  {
    super();
  }
  
  /**
   * Nothing in this class reads this name; it is a public constant for other code to use.
   */
  public final static String BEAN_NAME = "viewScope.emfa_model_pf_FmwTabModel";
  
  @Override
  @PostConstruct
  public void initializeData()
  {
    
  }
}
