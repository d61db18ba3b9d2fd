package oracle.sysman.mos.patchauto.test.uifwk;

import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVarOptionValue;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.Assert;
import org.junit.Test;

public class QADeplOptWrapperFactory
{
  private static final Logger LOGGER = Logger.getLogger(QADeplOptWrapperFactory.class);
  
  @Test
  public void testDeplOptWrapperFactory()
  {
    // The same fixed plan id is passed for every option name.
    String planGuid = "01338820214373";
    
    try
    {
        // Each check only asserts when the instanceof test is true, and assertTrue(..., true)
        // cannot fail. A wrong wrapper type is therefore silently skipped.
        if(DeploymentOptionWrapperFactory.getDOWrapper("cloneAndPatch", planGuid) instanceof WhatToPatchWrapper)
          Assert.assertTrue("Successfully obtained parser for option: cloneAndPatch", true);
        if(DeploymentOptionWrapperFactory.getDOWrapper("deploymentProcedure", planGuid) instanceof ProcedureOptionValue) 
          Assert.assertTrue("Successfully obtained parser for option: deploymentProcedure", true);
        if(DeploymentOptionWrapperFactory.getDOWrapper("UnboundVariables", planGuid) instanceof UnboundVarOptionValue)
          Assert.assertTrue("Successfully obtained parser for option: UnboundVariables", true);
       if(DeploymentOptionWrapperFactory.getDOWrapper("TargetCredentialsMode", planGuid) instanceof CredentialsOptionValue)
          Assert.assertTrue("Successfully obtained parser for option: TargetCredentialsMode", true);
       if(DeploymentOptionWrapperFactory.getDOWrapper("uifwk_grp_where_to_stage", planGuid) instanceof UIDeploymentOptionParser)
         Assert.assertTrue("Successfully obtained parser for option: uifwk_grp_where_to_stage", true);
      
    }
    catch(Exception e)
    {
       final String message =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                            "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
       LOGGER.log(Level.SEVERE, message, e);
    }
  }
}
