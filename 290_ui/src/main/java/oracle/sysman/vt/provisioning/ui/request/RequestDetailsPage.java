package oracle.sysman.vt.provisioning.ui.request;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.ReviewPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.ReviewView;

/**
 * Page model for the request details page: chooses the review view for assembly or other
 * deployment requests and whether configuration is rendered.
 */
public class RequestDetailsPage extends EMObject
{
  private String requestId;

  private oracle.jbo.domain.Number request;
  private String requestName;

  /**
   * Starts true and is reset by initializeData for every recognised request path.
   */
  boolean assemblyRequest = true;

  /**
   * Loads the request and prepares the review data shown for assembly and other deployment requests.
   */
  public void initializeData()
  {
    Connection conn = null;
    try
    {
      // On SQLException the method returns quietly and the flags keep their previous values.
      conn = EMExecutionContext.getExecutionContext().getConnection();
      VirtualizationContext.setContext(conn, "vt", EMExecutionContext.getExecutionContext().getLocale());
      RequestManager rm = null;
      try
      {
        rm = RequestManager.getInstance();
      }
      catch (RequestMgmtException rme)
      {
        assemblyRequest = false;
        rederConfig = false;
        return;
      }

      // Retrieve request details
      try
      {
        // requestId must parse as an int; setRequest keeps it in step with the Number value.
        Request r = rm.getRequest(Integer.parseInt(this.requestId));
  
        //SET request name 
        requestName = r.getRequestName();
        
        // Adding nodes to an assembly is shown with the same review as an assembly deployment.
        if (r.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT) || r.getRequestType().equals(RequestType.ASSEMBLY_ADD_NODES))
        {
          assemblyRequest = true;
          rederConfig = true;
          
          // The request is placed in page flow scope before the review page model bean
          // initializes, since initData reads from that scope.
          DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest", (AssemblyDeploymentRequest) r);

          ReviewPageModel reviewPageModel = (ReviewPageModel)DeploymentUtil.getPageModelFromPageFlowScope("vt_provisioning_reviewPageModelBean");
         
          reviewPageModel.initData();
        }
        else if (r.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT)
            || r.getRequestType().equals(RequestType.CLONE_GVM) || r.getRequestType().equals(RequestType.ISO_DEPLOYMENT) || r.getRequestType().equals(RequestType.PXE_DEPLOYMENT))
        {
          assemblyRequest = false;
          ReviewView review = null;
          rederConfig = true;
          // Non-assembly deployments share one review view, fed with the request and its id as a
          // string.
          DeploymentUtil.setPageModelToPageFlowScope("otherDeploymentRequest", r);
          DeploymentUtil.setPageModelToPageFlowScope("requestId", r.getRequestId() + "");
          review = new ReviewView();
          DeploymentUtil.setPageModelToViewFlowScope("vt_provisioning_reviewView",review);
        }
        else
        {
          assemblyRequest = false;
          rederConfig = false; //not a deployment request, so the config is not rendered
        }

      }
      catch (RequestMgmtException rme)
      {
        assemblyRequest = false;
        rederConfig = false;
      }
    }
    catch (SQLException se)
    {
      return;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * Sets the requestId attribute of the RequestDetailsPage object
   * 
   * @param requestId
   *          The new requestId value
   */
  public void setRequestId(String requestId)
  {
    this.requestId = requestId;
  }

  /**
   * Gets the requestId attribute of the RequestDetailsPage object
   * 
   * @return The requestId value
   */
  public String getRequestId()
  {
    return this.requestId;
  }

  /**
   * Sets the request attribute of the RequestDetailsPage object
   * 
   * @param request
   *          The new request value
   */
  public void setRequest(oracle.jbo.domain.Number request)
  {
    this.request = request;
    // request must be non-null; requestId is derived from it so initializeData sees the same id.
    this.requestId = request.stringValue();
  }

  /**
   * Gets the request attribute of the RequestDetailsPage object
   * 
   * @return The request value
   */
  public oracle.jbo.domain.Number getRequest()
  {
    return this.request;
  }

  /**
   * Sets the assemblyRequest attribute of the RequestDetailsPage object
   * 
   * @param assemblyRequest
   *          The new assemblyRequest value
   */
  public void setAssemblyRequest(boolean assemblyRequest)
  {
    this.assemblyRequest = assemblyRequest;
  }

  public boolean isAssemblyRequest()
  {
    return this.assemblyRequest;
  }

  /**
   * Sets the requestName attribute of the RequestDetailsPage object
   * 
   * @param requestName
   *          The new requestName value
   */
  public void setRequestName(String requestName)
  {
    this.requestName = requestName;
  }

  /**
   * Gets the requestName attribute of the RequestDetailsPage object
   * 
   * @return The requestName value
   */
  public String getRequestName()
  {
    return this.requestName;
  }
  
  /**
   * Declared here, but set on every path of initializeData that gets a request.
   */
  boolean rederConfig = false;

  /**
   * Sets the rederConfig attribute of the RequestDetailsPage object
   * 
   * @param rederConfig
   *          The new rederConfig value
   */
  public void setRederConfig(boolean rederConfig)
  {
    this.rederConfig = rederConfig;
  }

  /**
   * Gets the rederConfig attribute of the RequestDetailsPage object
   * 
   * @return The rederConfig value
   */
  public boolean isRederConfig()
  {
    return this.rederConfig;
  }
}
