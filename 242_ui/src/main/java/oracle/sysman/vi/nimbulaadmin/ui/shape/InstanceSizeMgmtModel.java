package oracle.sysman.vi.nimbulaadmin.ui.shape;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONObject;

/**
 * This class is responsible for getting the list of shapes from the given rescource/cloud. 
 * This class is a helper class to the InstanceSizeMgmtView.
 */

public class InstanceSizeMgmtModel {
	private static final Logger logger = Logger.getLogger(InstanceSizeMgmtModel.class);

	private static Shape shp = null;
	private static final String ERROR_DELETE_SHAPE="Error occurred while deleting the shape.";
    public static final String NIMBULA_SITE_TT = "oracle_nimbula_site";

	/**
	 * Get the list of shapes
	 * @return list of shapes
	 */
	public List<Shape> getShapes(String targetName, String targetType) {

		// Always returns a list, never null; any failure leaves it empty or partially filled by
		// listResources.
		List<Shape> lstShapes = new ArrayList<Shape>();
		try {
			ManageableEntity me = new ManageableEntity(targetType, targetName);
			ViCredential viCredential = null;
			try {
				viCredential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,targetType);
			} catch (Exception e) {
				String message = Utils.getResourceString("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
				logger.info(message, new Object[]{e});
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
				return lstShapes;
			}
			// The credential fetch succeeded here; a failed fetch has already returned an
			// empty list after showing its dialog.
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());			
			nimbulaRM.listResources(null, null, null, Shape.class, lstShapes);
		} catch (Exception e) {
			// Failures are shown in an error dialog, so an empty cloud can be told apart from a
			// failed query.
			e.printStackTrace();
			String message = Utils.getResourceString("SHAPE_MANAGEMENT_RETRIVE_SHAPES_ERROR", targetName);
			logger.info(message, new Object[]{e});
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
		return lstShapes;
	} //getShapes

	/**
	 * Delete the shape from the cloud/resource
	 * @param targetType
	 * @param targetName
	 * @param shpName
	 * @throws Exception
	 */
	public static void deleteShape(String targetType, String targetName, String shpName)throws Exception {
		try{
			ManageableEntity me = new ManageableEntity(targetType,targetName);
			deleteShape(me,shpName);
			
		}catch (ResourceHandlingException e){
			// A QueryError carries a JSON body whose "message" field holds another JSON string
			// with its own "message"; both levels are parsed to reach the text shown to the user.
			if (e.getType().equals(ResourceHandlingException.Type.QueryError)) {
					String errText = getQueryErrorText((e.getQueryResult().getMessage() != null ) ? 
							e.getQueryResult().getMessage().getText() : null);
					
					// errorMsg is a buffer local to this call.
					StringBuffer errorMsg = new StringBuffer();
					errorMsg.append("\n\n");
					errorMsg.append(errText);
					errorMsg.append("\n\n");
					logger.fine(errorMsg.toString(),e);
					throw new Exception(errorMsg.toString(),e);                   
			}   
			else{
				logger.fine(ERROR_DELETE_SHAPE,e);
				throw (e);
			}          
		} catch (Exception e) {
		logger.fine(ERROR_DELETE_SHAPE,e);
		throw (e);
	    }
    }

	
	/**
	 * Rethrows any credential failure after showing the error dialog, so the caller shows a second
	 * dialog for the same failure.
	 */
	public static void deleteShape(ManageableEntity me, String shpName) throws Exception{
		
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
	
				NimbulaResourceManager nimbulaRM = 
					new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());
				
				// Shapes are addressed by a URI of "/" followed by the shape name, the same form
				// updateShape uses.
				nimbulaRM.deleteResource(null, new URI("/"+ shpName), null, "Shape");
							
			} catch (Exception e){
				throw (e);
			}
		}

	static String getQueryErrorText(String text) {
		if (text == null) {
			return ERROR_DELETE_SHAPE;
		}
		String inner = text;
		try {
			inner = new JSONObject(text).optString("message", text);
			return new JSONObject(inner).optString("message", inner);
		} catch (Exception je) {
			return inner;
		}
	}

}
