/*
 * Checks that DeploymentOptionWrapperFactory returns the expected wrapper or parser type for each
 * of five deployment-option names, all looked up with one fixed plan id. An exception from any
 * lookup is logged at SEVERE with a localized prefix and then turned into a test failure.
 */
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
    // Fixed plan id passed to every lookup; QAOrderingFwk holds the same literal.
    String planGuid = "01338820214373";
    
    try
    {
        // Each check asserts that the factory returns a wrapper of the expected type;
        // a wrong wrapper type or null fails the test.
        Assert.assertTrue("Wrong parser for option: cloneAndPatch",
          DeploymentOptionWrapperFactory.getDOWrapper("cloneAndPatch", planGuid) instanceof WhatToPatchWrapper);
        Assert.assertTrue("Wrong parser for option: deploymentProcedure",
          DeploymentOptionWrapperFactory.getDOWrapper("deploymentProcedure", planGuid) instanceof ProcedureOptionValue);
        Assert.assertTrue("Wrong parser for option: UnboundVariables",
          DeploymentOptionWrapperFactory.getDOWrapper("UnboundVariables", planGuid) instanceof UnboundVarOptionValue);
       Assert.assertTrue("Wrong parser for option: TargetCredentialsMode",
          DeploymentOptionWrapperFactory.getDOWrapper("TargetCredentialsMode", planGuid) instanceof CredentialsOptionValue);
       Assert.assertTrue("Wrong parser for option: uifwk_grp_where_to_stage",
         DeploymentOptionWrapperFactory.getDOWrapper("uifwk_grp_where_to_stage", planGuid) instanceof UIDeploymentOptionParser);
      
    }
    catch(Exception e)
    {
       // The message is the bundle text for FETCH_PARSER_EXCEPTION followed by the exception's
       // message. Failed instanceof checks throw AssertionError, which this catch does not take,
       // so only exceptions from the factory reach here.
       final String message =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                            "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
       LOGGER.log(Level.SEVERE, message, e);
       Assert.fail(message);
    }
  }
}
