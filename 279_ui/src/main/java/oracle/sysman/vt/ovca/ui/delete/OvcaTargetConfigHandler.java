/*
 * Reuses the superclass's delete confirmation data unchanged, except that it routes the dialog's
 * answer to the view-scoped deregister view model.
 */
package oracle.sysman.vt.ovca.ui.delete;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.Logger;

public class OvcaTargetConfigHandler extends TargetConfigHandler {

    private static Logger logger = Logger.getLogger(OvcaTargetConfigHandler.class);

    public OvcaTargetConfigHandler() {
    }
	
    @Override
    public Map getDeleteConfirmationData(ServletContext context, ServletRequest request, Map properties)
    {
        Map deleteConfirmationData = super.getDeleteConfirmationData(context, request, properties);
        // The value is an expression naming the confirmation listener bean.
        deleteConfirmationData.put("ACTIONHANDLER", "viewScope.vt_OvcaDeregisterViewModel");
        return deleteConfirmationData;
    }
	
	
}
