package oracle.sysman.vt.provisioning.ui.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.vt.central.model.util.VTCentralUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.log4j.Category;

/**
 * Page model for one virtualization request: holds display strings for its source binary, dates,
 * type and status, filled by regionPreTask.
 */
public class RequestDetails extends EMObject
{
  String requestId;

  int request;

  String sourceIdentifier;
  String sourceName;
  String sourceVersion;

  boolean isSwlibType = false;

  boolean isImportedType = false;

  URN urn = null;
  /**
   * Converts BEGIN_DATE and END_DATE to UTC using each row's TIMEZONE_REGION, so the Java side
   * only has to shift from GMT to the display zone.
   */
  private static final String REQUEST_TIMEZONE_REGION = "select mgmt_global.to_utc(BEGIN_DATE,TIMEZONE_REGION),mgmt_global.to_utc(END_DATE,TIMEZONE_REGION),REQUEST_TYPE,STATUS,SOURCE_BINARY_TYPE from GP_VT_REQUEST_SUMMARY_VIEW where request_id=?";
  

  String reqBeginStr;
  String reqEndStr;
  String request_type;
  String status;
  String source_type;

  private static final Category logger = Category.getInstance(RequestDetails.class);

  /**
   * Every display string starts empty, so a page reading this object before or after a failed load
   * sees blanks rather than null.
   */
  public RequestDetails()
  {
    super();
    sourceIdentifier = "";
    sourceName = "";
    sourceVersion = "";
    reqBeginStr =  "";
    reqEndStr = "";
    request_type = "";
    status = "";
    source_type = "";
  }

  /**
   * Sets the requestId attribute of the RequestDetails object
   * 
   * @param requestId
   *          The new requestId value
   */
  public void setRequestId(String requestId)
  {
    this.requestId = requestId;
  }

  /**
   * Loads the request's date and type information and, depending on the Source Binary Type, the Source Identifier and Source Name.<br>
   * If the Source binary is a Software Library component, the Source Name is its display name followed by its version. If the Source Binary is
   * of type Imported, depending on the Request type, the Source Name is looked up among the templates, assemblies or ISOs of the storage repository.
   * 
   * @return java.lang.String
   */

    
  public String regionPreTask(String requestId)
  {

    // Retrieve request details
    this.request = Integer.parseInt(requestId);
    // A failed connection lookup leaves conn null, and the following calls receive that null.
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e)
    {
    }
    // The virtualization context has to be set on this connection before RequestManager and the
    // storage repository calls below are used.
    VirtualizationContext.setContext(conn, "vt", EMExecutionContext.getExecutionContext().getLocale());
    RequestManager rm = null;
    try
    {
      rm = RequestManager.getInstance();
    }
    catch (RequestMgmtException rme)
    {
    }

    try
    {
      // rm is null if getInstance failed; the NullPointerException is then taken by the generic
      // catch, and the model stays with empty strings.
      Request r = rm.getRequest(this.request);

      // Date and type details come from a separate query on their own connection; a failure there
      // is logged and does not stop the source binary lookup.
      try {
    	  getReqDateInfo();
      } catch (Exception e) {
    	  logger.error(e);
      }
      
      Request.SourceBinary sb = r.getSourceBinary();
      
      if (sb != null)
      {
        this.sourceIdentifier = sb.getIdentifier();
        // Imported binaries are matched by comparing against a freshly built TYPE_IMPORTED
        // instance with the same identifier, so the equality depends only on type and identifier.
        if (sb.equals(Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED, this.sourceIdentifier)))
        {
          // Imported images live in an Oracle VM Manager repository; the manager's GUID is
          // resolved to its target name to set the read context.
          String ovmManagerGuid = r.getOvmManagerGUID();
        try
        {
          this.isImportedType = true;
          String ovmManager = RequestDetailsUtil.getOvmManagerName(ovmManagerGuid, conn);
          VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
          VtStorageRepositoryManager vtStorageManager = factory.getVtStorageRepositoryManager();
          // The read context must be set before the storage manager queries templates, assemblies
          // or ISOs.
          EMOVMIntegrationContext.setOMSReadContext(ovmManager , "oracle_vm_manager");
          // The repository calls take a list of identifiers; only this one is asked for, and only
          // the first match's name is used.
          ArrayList<String> images = new ArrayList<String>(1);
          images.add(sourceIdentifier);
          // Request types are compared by value without regard to case; any other type leaves
          // sourceName empty.
          if (r.getRequestType().getValue().equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.getValue()))
          {
                ArrayList<Template> templatesList=(ArrayList<Template>) vtStorageManager.getTemplates(images);
                if (templatesList != null && templatesList.size()>0)
                  this.sourceName = templatesList.get(0).getName();
                return "vt_provisioningui_request_details_common_init_model";
          }
          else if (r.getRequestType().getValue().equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.getValue()))
            {
                  ArrayList<Assembly> assemblyList=(ArrayList<Assembly>) vtStorageManager.getAssemblies(images);
                  if(assemblyList != null && assemblyList.size()>0)
                    this.sourceName = assemblyList.get(0).getName();
                  return "vt_provisioningui_request_details_common_init_model";
            }
            else  if (r.getRequestType().getValue().equalsIgnoreCase(RequestType.ISO_DEPLOYMENT.getValue()))
            {
                  ArrayList<Iso> isoList=(ArrayList<Iso>) vtStorageManager.getIsos(images);
                  if(isoList != null && isoList.size()>0)
                    this.sourceName = isoList.get(0).getName();
            }             
        }
        catch (Exception e)
        {
          logger.error(e);
          logger.error(e,e);
        }
        // Every path returns the same outcome string, so callers cannot tell success from failure
        // by it.
        return "vt_provisioningui_request_details_common_init_model";
        }

      // Any non-imported source binary is treated as a Software Library component.
      this.isSwlibType = true;    //binary type is SW Library Component
      try
      {
          // The provisioning context must be set before ComponentManager is fetched.
          ProvisionContext provisionContext = new ProvisionContextImpl(conn, EMExecutionContext.getExecutionContext()
                .getEMUser());
          ProvisioningRequest.setContext(provisionContext);
          ComponentManagerFactory cmf = ComponentManagerFactory.getInstance();
          ComponentManager cm = cmf.getComponentManager();

          // sourceIdentifier is expected to be a URN string; a bad value raises UrnException and
          // leaves sourceName empty.
          this.urn = URN.fromString(this.sourceIdentifier);
          Component component = cm.getComponent(this.urn);
          Locale locale = EMExecutionContext.getExecutionContext().getLocale();
          String displayName = component.getDisplayName(locale);
          String version = component.getVersion();
          // For example display name "OL6 Base" and version "1.0" give "OL6 Base(1.0)".
          this.sourceName = displayName + "(" + version + ")";
      }
      catch (UrnException urnException)
      {
          logger.error(urnException);
          logger.error(urnException,urnException);
      }
      catch (ComponentException cme)
      {
          logger.error(cme);
          logger.error(cme,cme);
      }
    }
    return "vt_provisioningui_request_details_common_init_model";

    }
    catch (RequestMgmtException rme)
    {
      rme.printStackTrace();
    }
    catch (Exception e)
    {
      logger.error(e, e);
    }

    finally
    {
      // Closed in every path, including the early returns from the imported branch.
      JDBCUtil.close(conn);
    }

    return "vt_provisioningui_request_details_common_init_model";
  }

  /**
   * Gets the requestId attribute of the RequestDetails object
   * 
   * @return The requestId value
   */

  public String getRequestId()
  {
    return this.requestId;
  }

  /**
   * Sets the sourceIdentifier attribute of the RequestDetails object
   * 
   * @param sourceIdentifier
   *          The new sourceIdentifier value
   */
  public void setSourceIdentifier(String sourceIdentifier)
  {
    this.sourceIdentifier = sourceIdentifier;
  }

  /**
   * Gets the sourceIdentifier attribute of the RequestDetails object
   * 
   * @return The sourceIdentifier value
   */
  public String getSourceIdentifier()
  {
    return this.sourceIdentifier;
  }

  /**
   * Sets the sourceName attribute of the RequestDetails object
   * 
   * @param sourceName
   *          The new sourceName value
   */
  public void setSourceName(String sourceName)
  {
    this.sourceName = sourceName;
  }

  /**
   * Gets the sourceName attribute of the RequestDetails object
   * 
   * @return The sourceName value
   */
  public String getSourceName()
  {
    return this.sourceName;
  }

  /**
   * Sets the request attribute of the RequestDetails object
   * 
   * @param request
   *          The new request value
   */
  public void setRequest(int request)
  {
    this.request = request;
  }

  /**
   * Gets the request attribute of the RequestDetails object
   * 
   * @return The request value
   */
  public int getRequest()
  {
    return this.request;
  }

  /**
   * Sets the sourceVersion attribute of the RequestDetails object
   * 
   * @param sourceVersion
   *          The new sourceVersion value
   */
  public void setSourceVersion(String sourceVersion)
  {
    this.sourceVersion = sourceVersion;
  }

  /**
   * Gets the sourceVersion attribute of the RequestDetails object
   * 
   * @return The sourceVersion value
   */
  public String getSourceVersion()
  {
    return this.sourceVersion;
  }

  /**
   * Sets the isSwlibType attribute of the RequestDetails object
   * 
   * @param isSwlibType
   *          The new isSwlibType value
   */

  public void setIsSwlibType(boolean isSwlibType)
  {
    this.isSwlibType = isSwlibType;
  }

  /**
   * Gets the isSwlibType attribute of the RequestDetails object
   * 
   * @return The isSwlibType value
   */
  public boolean isIsSwlibType()
  {
    return this.isSwlibType;
  }

  /**
   * Sets the isImportedType attribute of the RequestDetails object
   * 
   * @param isImportedType
   *          The new isImportedType value
   */
  public void setIsImportedType(boolean isImportedType)
  {
    this.isImportedType = isImportedType;
  }

  /**
   * Gets the isImportedType attribute of the RequestDetails object
   * 
   * @return The isImportedType value
   */
  public boolean isIsImportedType()
  {
    return this.isImportedType;
  }

  /**
   * Sets the urn attribute of the RequestDetails object
   * 
   * @param urn
   *          The new urn value
   */
  public void setUrn(URN urn)
  {
    this.urn = urn;
  }

  /**
   * Gets the urn attribute of the RequestDetails object
   * 
   * @return The urn value
   */
  public URN getUrn()
  {
    return this.urn;
  }

	/**
	 * Fills the begin and end date strings plus the localized request type, status and source
	 * type; with several rows, the last row wins.
	 */
	private void getReqDateInfo() throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			Connection conn = null;
			EMSecurityContext.getSecurityContext();
			// Uses the security context's connection, not the one regionPreTask closes.
			conn = EMSecurityContext.getConnection();
			stmt = conn.prepareStatement(REQUEST_TIMEZONE_REGION);
			// Binds the requestId field, so setRequestId must be called first; regionPreTask's
			// argument alone does not set it.
			stmt.setString(1, this.requestId);
			rs = stmt.executeQuery();
			Date utilDate=null;
			Date adjDate = null;
			while (rs.next())
			{
			    Locale locale = VTCentralUtil.getCurrentUserLocale();
			    utilDate = rs.getTimestamp(1);
			    String reqBeginStr = "";
			    if (utilDate != null) {
			    	 // The timestamps are UTC, so they are shifted from GMT before formatting in
			    	 // the server default zone with the user's locale.
			    	 adjDate = VTCentralUtil.getTZAdjustedDate(utilDate, TimeZone.getTimeZone("GMT"));
			        reqBeginStr = VTCentralUtil.getFormattedDate(adjDate, locale, TimeZone.getDefault());
			    }
			    setReqBeginStr(reqBeginStr);
			    utilDate = rs.getTimestamp(2);
			    String reqEndStr = "";
			    if (utilDate != null) {
			    	 adjDate = VTCentralUtil.getTZAdjustedDate(utilDate, TimeZone.getTimeZone("GMT"));
			        reqEndStr = VTCentralUtil.getFormattedDate(adjDate, locale, TimeZone.getDefault());
			    }
			    setReqEndStr(reqEndStr);
			    request_type = rs.getString(3);
                status= rs.getString(4);
                source_type= rs.getString(5);
                if(request_type!=null){
                    // Raw codes are replaced by display names in the user's locale; a null column
                    // stays null.
                    request_type=RequestType.fromString(request_type).getDisplayName(locale);            	
                }
                if(status!=null)
                {
                   status=Request.RequestStatus.fromValue(status).getDisplayName(locale);
                }
                if(source_type!=null)
                {
                    // Only TYPE_IMPORTED and TYPE_SWLIB are localized; any other code is shown as
                    // read.
                    if(source_type.equalsIgnoreCase("TYPE_IMPORTED")){
                        source_type=DeploymentUtil.getLocalizedString("IMPORTED", null);
                    }
                    if(source_type.equalsIgnoreCase("TYPE_SWLIB")){
                        source_type=DeploymentUtil.getLocalizedString("SOFTWARE_LIBRARY_COMPONENT", null);
                    }
                 }
                  
			}
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
	}

 

  /**
   * Sets the reqBeginStr attribute of the RequestDetails object
   * 
   * @param reqBeginStr
   *          The new reqBeginStr value
   */
  public void setReqBeginStr(String reqBeginStr)
  {
    this.reqBeginStr = reqBeginStr;
  }

  /**
   * Gets the reqBeginStr attribute of the RequestDetails object
   * 
   * @return The reqBeginStr value
   */
  public String getReqBeginStr()
  {
    return this.reqBeginStr;
  }

  /**
   * Sets the reqEndStr attribute of the RequestDetails object
   * 
   * @param reqEndStr
   *          The new reqEndStr value
   */
  public void setReqEndStr(String reqEndStr)
  {
    this.reqEndStr = reqEndStr;
  }

  /**
   * Gets the reqEndStr attribute of the RequestDetails object
   * 
   * @return The reqEndStr value
   */
  public String getReqEndStr()
  {
    return this.reqEndStr;
  }

  /**
   * Sets the request_type attribute of the RequestDetails object
   * 
   * @param request_type
   *          The new request_type value
   */
  public void setRequest_type(String request_type)
  {
    this.request_type = request_type;
  }

  /**
   * Gets the request_type attribute of the RequestDetails object
   * 
   * @return The request_type value
   */
  public String getRequest_type()
  {
    return this.request_type;
  }

  /**
   * Sets the status attribute of the RequestDetails object
   * 
   * @param status
   *          The new status value
   */
  public void setStatus(String status)
  {
    this.status = status;
  }

  /**
   * Gets the status attribute of the RequestDetails object
   * 
   * @return The status value
   */
  public String getStatus()
  {
    return this.status;
  }

  /**
   * Sets the source_type attribute of the RequestDetails object
   * 
   * @param source_type
   *          The new source_type value
   */
  public void setSource_type(String source_type)
  {
    this.source_type = source_type;
  }

  /**
   * Gets the source_type attribute of the RequestDetails object
   * 
   * @return The source_type value
   */
  public String getSource_type()
  {
    return this.source_type;
  }

}
