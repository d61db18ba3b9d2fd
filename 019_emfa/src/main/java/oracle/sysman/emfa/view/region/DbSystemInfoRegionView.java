package oracle.sysman.emfa.view.region;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.DbSystemInfoRegionModel;

/**
 * This view class handles UI method calls for the DbSystemInfoRegionModel
 *
 */
public class DbSystemInfoRegionView
{
    /**
     * Constructor
     */
    public DbSystemInfoRegionView()
    {

    }

    /**
     * Handler for the Services link in the UI
     * Initializes the DbSystemInfoRegionModel's services information
     * 
     * @param actionEvent action event that triggered the handler
     */
    public void servicesLinkListener(ActionEvent actionEvent)
    {
        // Fails with a null pointer if the page flow scope holds no model.
        DbSystemInfoRegionModel model = getDbSystemInfoRegionModel();
        model.initializeServices();
    }

    
    /**
     * Utility method to get the DbSystemInfoRegionModel
     * 
     * @return DbSystemInfoRegionModel
     */
    public DbSystemInfoRegionModel getDbSystemInfoRegionModel()
    {
        // Looked up from page flow scope on every call, so the current model for the flow is
        // always used.
        DbSystemInfoRegionModel model =
            (DbSystemInfoRegionModel)AdfUtil.evaluateExpression(
                "#{pageFlowScope.DbSystemInfoRegionModel}", DbSystemInfoRegionModel.class);
        return model;
    }
}
