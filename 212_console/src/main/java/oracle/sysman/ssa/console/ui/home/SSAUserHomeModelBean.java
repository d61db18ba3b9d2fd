/*
 * Keeps the input parameters for the server region on the user home page. After construction they
 * are built for a summary view with multiple row selection, with the request-server button and the
 * menu shown, and reset rebuilds them with the same settings.
 */
package oracle.sysman.ssa.console.ui.home;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;

public class SSAUserHomeModelBean extends EMObject
{

	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
	private static Logger s_logger = Logger.getLogger(SSAUserHomeModelBean.class);
	private MyServerRegionInputParam serverRegionInputParam;
    public SSAUserHomeModelBean()
    {
    }

    @PostConstruct
	public void initializeUserHomeData(){
		// Creates a new object each time, so reset discards any changes made to the previous
		// parameters.
		serverRegionInputParam= new MyServerRegionInputParam();
		serverRegionInputParam.setSummary(true);
		serverRegionInputParam.setRowSelection("multiple");
		serverRegionInputParam.setRenderRequestServerButton(true);
		serverRegionInputParam.setRenderMenu(true);
		
	 }
    public void setResult (Object res) {
    	
    }

	public MyServerRegionInputParam getServerRegionInputParam() {
		return serverRegionInputParam;
	}

	public void reset(){
		initializeUserHomeData();
	}
	/**
	 * SSAUserHomeViewBean calls this when a request flow returns; the body is empty.
	 */
	public void requestFlowReturned(){
		
		
		
	}

}
