/*
 * Backing bean for the dialog that creates or edits one shape. regionPreConfig must run first: it
 * stores the mode, shape and target, resolves the model and, in create mode, starts from a blank
 * Shape. getActionOutcome turns selShape into JSON and calls either create or update. It returns
 * "commit" or "update", which the list page reads on return. Failures are shown in an error
 * dialog.
 */
package oracle.sysman.vi.nimbulaadmin.ui.shape;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;

public class MachineShapeDialogView {
	/**
	 * Static, so it is shared by all instances and reassigned on each regionPreConfig call.
	 */
	private static MachineShapeDialogModel model;
	private Shape selShape;
	private String targetType;
	private String targetName;
	private String actionMode;
	private static final String COMMIT="commit";
	private static final String UPDATE="update";
	private static final String CREATE="create";
	private static final String DAILOG_MODEL="pageFlowScope.MachineShapeDialogModelBean";
	private static final Logger logger = Logger.getLogger(MachineShapeDialogView.class);
	private boolean isExalogic;
	private String returnValue;

	
	/* Does nothing. */
	public void getShapeDetails (){}


	public void setSelShape(Shape selShape) {
		this.selShape = selShape;
	}

	public Shape getSelShape() {
		return selShape;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setActionMode(String actionMode) {
		this.actionMode = actionMode;
	}

	public String getActionMode() {
		return actionMode;
	}
	
	/**
	 * Any mode other than "create" is treated as an update addressed by selShape's name. After a
	 * failure, returnValue is not assigned in that call, so the earlier value is returned, which
	 * is null on a first call.
	 */
	public String getActionOutcome() {
		
		try {
			if(actionMode.equals(CREATE)){

				model.createShape(targetType, targetName, selShape.toJSONObject().toString());
				returnValue = COMMIT;
			}
			else {
				
				model.updateShape(targetType, targetName, selShape.getName(), selShape.toJSONObject().toString());
				returnValue = UPDATE;
		        
			}
			
			} catch (Exception e) {
				if(actionMode.equals(CREATE)){
					logger.fine(e.getMessage(),e);
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("ERROR_CREATE_SHAPE"), 
						e.getMessage());
				}
				else{
				logger.fine(e.getMessage(),e);
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("ERROR_EDIT_SHAPE"), 
						e.getMessage());
				}
			}
			
		return returnValue;
	}
	
	public void setIsExalogic(boolean isExalogic) {
		this.isExalogic = isExalogic;
	}

	public boolean isIsExalogic() {
		return isExalogic;
	}
	
	public void regionPreConfig(final String inActionMode, final Shape shape,
								final String targetName, final String targetType){
		
		actionMode = inActionMode;
		selShape = shape;
		this.targetName = targetName;
		this.targetType = targetType;
		model = (MachineShapeDialogModel)AdfUtil.resolveVariable(DAILOG_MODEL);
		try{
			// Create mode drops any passed shape and uses a new Shape whose second constructor
			// argument is 1.
			if(actionMode.equals(CREATE)){
				selShape = new Shape(null, new Integer(1), null, null);
			}
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			isExalogic = SdkViTargetUtil.isManagedByExalogic(conn, targetName);
		} catch (Exception e){
			logger.fine("Error determining isExalogic", e);			
		}
	
		
	}
	
	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public String getReturnValue() {
		return returnValue;
	}

}
