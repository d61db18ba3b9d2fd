package oracle.sysman.vi.nimbulaadmin.ui.shape;

import java.net.URI;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * This class is responsible for either creating a new shape on the given instance of the 
 * cloud or to update an existing object.
 */

public class MachineShapeDialogModel{

	private static final Logger logger = Logger.getLogger(MachineShapeDialogModel.class);
	
	/** Create shape on the resource/instance
	 * @param targetType 
	 * @param targetName 
	 * @param shpJson
	 * @return shp
	 * @throws Exception
	 */
	public static Shape createShape(String targetType, String targetName, String shpJson) throws Exception {
		Shape shp = null;
		try{
			ManageableEntity me = new ManageableEntity(targetType,targetName);
			// Keeps the result in a local variable, so each call returns its own shape.
			shp=createShape(me,shpJson);
			
		}catch (ResourceHandlingException e) {
			// Unwraps the nested JSON error the same way deleteShape does; a QueryError with no
			// message text is rethrown as it is.
			if (e.getType().equals(ResourceHandlingException.Type.QueryError)) {
					if (e.getQueryResult().getMessage() == null) {
						throw (e);
					}
					final String errText = InstanceSizeMgmtModel.getQueryErrorText(e.getQueryResult().getMessage().getText());

					// The buffer is local to this call.
					StringBuffer errorMsg = new StringBuffer();
					errorMsg.append("\n\n");
					errorMsg.append(errText);
					errorMsg.append("\n\n");
					
					throw new Exception(errorMsg.toString(),e);                   
			}          
			else{
				throw (e);
			}
		} catch (Exception e) {
			throw (e);
		}
		return shp;

	}
		   
	/** Update shape
	 * @param targetType
	 * @param targetName
	 * @param shpName
	 * @param shpJson
	 * @return shp
	 * @throws Exception
	 */
	public static Shape updateShape(String targetType, String targetName, 
			String shpName, String shpJson) throws Exception {
		Shape shp = null;
		try{
			ManageableEntity me = new ManageableEntity(targetType,targetName);
			// Keeps the result in a local variable, as createShape does.
			shp = updateShape(me,shpName,shpJson);
			
		}catch (ResourceHandlingException e){
			if (e.getType().equals(ResourceHandlingException.Type.QueryError)) {
					if (e.getQueryResult().getMessage() == null) {
						throw (e);
					}
					final String errText = InstanceSizeMgmtModel.getQueryErrorText(e.getQueryResult().getMessage().getText());
					
					StringBuffer errorMsg = new StringBuffer();
					errorMsg.append("\n\n");
					errorMsg.append(errText);
					errorMsg.append("\n\n");
					
					throw new Exception(errorMsg.toString(),e);                   
			}          
			else{
				throw (e);
		}
	} catch (Exception e) {
			throw (e);
	}
	return shp;

}
  


public static Shape createShape(ManageableEntity me, final String shpJson) throws Exception {
		
		ViCredential viCredential = null;
		
		try {
			
			try {
				viCredential = ViServiceUtil.getCredentialsFromTargetConnectionPool(me.getName(),me.getType());
			} catch (Exception e) {
				String message = Utils.getResourceString("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
				logger.info(message, new Object[]{e});
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
				throw (e);
			}

			// Only reached with non-null credentials, because a failed fetch is rethrown above.
			NimbulaResourceManager nimbulaRM = 
				new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());
			// A null URI is passed here, unlike update and delete, which use "/" plus the shape
			// name.
			Shape shp = nimbulaRM.createResource(null, null, null, 
							Shape.class, shpJson);
				
			return shp;
			} catch (Exception e) {
				throw (e);
			}
			
	}

public static Shape updateShape(ManageableEntity me, final String shpName, final String shpJson) throws Exception {			
		
		try {

			ViCredential viCredential = null;
			try {
					viCredential = ViServiceUtil.getCredentialsFromTargetConnectionPool(me.getName(),me.getType());
				} catch (Exception e) {
					String message = Utils.getResourceString("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
					logger.info(message, new Object[]{e});
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
					throw (e);
				}
	
				NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());
				// The shape name is joined to "/" without encoding, so a name with characters that
				// are illegal in a URI makes the URI constructor throw.
				Shape shp = nimbulaRM.updateResource(null, new URI("/" + shpName), null, Shape.class, shpJson);
				return shp;
				
		}catch (Exception e) {
			// Every failure, the credential failure included, shows a generic edit error dialog
			// here, and the caller shows another one.
			String message = Utils.getResourceString("ERROR_EDIT_SHAPE");
			logger.info(message, new Object[]{e});
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			throw (e);
		}
	}
	
}
