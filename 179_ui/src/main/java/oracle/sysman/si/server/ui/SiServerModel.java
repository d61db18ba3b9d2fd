/*
 * Holds locale-specific server messages and, on reset, checks that the server target named by this
 * model's target name and type can still be found, warning the user with a dialog when it cannot.
 * The container calls initializeData after construction, and reset relies on the bundle loaded
 * there.
 */
package oracle.sysman.si.server.ui;

import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.uifwk.model.service.SiSF;

/**
 * This class is to model data required to construct the UI of Server managed bean.
 */
public class SiServerModel extends EMObject {
	
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerModel.class);
	
	/**
	 * Stays null until initializeData runs, so reset needs that call to have happened first.
	 */
	private ResourceBundle serverRB;
	
	public SiServerModel() {
	}
	
	@PostConstruct
	public void initializeData() {
		serverRB = ResourceBundle.getBundle("oracle.sysman.si.server.ui.SiServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
	}
	
	public void reset() {
		
		LOGGER.fine("Reset Server model data: " + this);
		
		SiSF siSF = new SiSF();
		Target serverTarget = siSF.findTargetByNameAndType(getTargetName(), getTargetType());
		if ( serverTarget == null){
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, serverRB.getString("SERVER_NOT_FOUND"), serverRB.getString("SERVER_NOT_FOUND_DETAIL"), true);
			return;
		}
	}

}
