/*
 * Passes the request flow return on to the user home model bean found in view scope, and logs any
 * failure instead of letting it propagate, including a bean that does not resolve.
 */
package oracle.sysman.ssa.console.ui.home;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class SSAUserHomeViewBean {
    private static Logger logger = Logger.getLogger(SSAUserHomeViewBean.class);

    public void requestFlowReturned(){
	
	   try{
		SSAUserHomeModelBean modelBean = getModelBean();
		modelBean.requestFlowReturned();
	   }
	   catch(Throwable th)
	   {
		   logger.severe("Exception occuured in requestFlowReturned",th);
	   }
	
  }
    
    
    private SSAUserHomeModelBean getModelBean() {
		return (SSAUserHomeModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_userHomeModel");
	}

    
}
