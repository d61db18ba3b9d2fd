package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.controller.ProvCtrlRsrc;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.ComponentData;
import oracle.sysman.emgc.provision.ui.model.component.ComponentPageContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Controller for view/edit Software Library components.
 */
public class ViewEditController extends AbstractProvisioningPageHandler
{
  /**
   * Handle all user interactions with the page.
   * @param pageInfo  The state data for this call
   * @return  Forward for the next page to display
   * @throws IOException
   * @throws ServletException
   */
  public PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    PageForward nextPage = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams)
    {
      return nextPage;
    }

    ProvisionContext ctx = getProvisionContext(pageInfo);
    ComponentPageContext pageCtx = (ComponentPageContext)ctx.getLevelOnePage();

    // check for event key
    String eventType = null;
    String selectionButton = null;
    String source = null;
    String uploadMechanism = null;
    if (null != queryParams)
    {
      eventType = getEventType( queryParams );
      selectionButton = (String)queryParams.get("SelectionButtonName");
      source = (String)queryParams.get("source");
      uploadMechanism = (String)queryParams.get(ViewEditController.UPLOAD_MECHANISM_KEY);
    }

    pageCtx.getComponentData();

    // Check for an event on one of the file selection components.
    if("toggleUploadMechanism".equals(eventType))
    {
    	pageCtx.getComponentData().setUploadMechanism(uploadMechanism);
    }
    else if (MultipartFormHandler.isMultipartRequest( request ))
    {
      // this is a multi-part form, we can get all of the form state
      PageInfo newPageInfo = m_multiHandler.handleEvent( pageInfo, pageCtx.getComponentData() );
      // With a multipart request the ordinary query parameters do not hold the form state, so the
      // base handler and the subtab check must read the parameters rebuilt by the multipart
      // handler, not the original ones.
      nextPage = super.handleEvent(newPageInfo);
      if (nextPage == null)
      {
        eventType = getEventType( newPageInfo.getQueryParams() );
        if ("editorSubtabEvent".equals(eventType)
          && newPageInfo.getQueryParams().containsKey("editorSubtab"))
        {
          nextPage = pageCtx.setSelectedSubtab((String)newPageInfo.getQueryParams().get("editorSubtab"));
        }
      }
    }
    else if ("PropTypeEditor".equals(source))
    {
      nextPage = CommonComponentController.handleCommonEvent( pageInfo, pageCtx.getComponentData() );
    }
    else if (null != selectionButton && selectionButton.length() > 0)
    {
      nextPage = CommonComponentController.handleCommonEvent( pageInfo, pageCtx.getComponentData() );
    }
    else
    {
        // Form values are saved before the subtab switches so that edits made on the current
        // subtab survive. A failure to save is reported to the user, and the subtab does not switch.
        if("editorSubtabEvent".equals(eventType) && queryParams.containsKey("editorSubtab"))
        {
            try
            {
              // save any changes to the form data
              pageCtx.setFormValues(pageInfo);
            }
            catch (LocalizedException lxcp)
            {
              if (LOGGER.isDebugEnabled())
              {
                LOGGER.debug("Error setting form values on wizard page", lxcp);
              }
              ctx.setMessage(new PageMessageData(lxcp) );
              return super.handleEvent(pageInfo);
            }
            // A forward from the base handler takes precedence over the subtab switch and ends
            // handling at once.
            nextPage = super.handleEvent(pageInfo);
            if (null != nextPage)
            {
              return nextPage;
            }

            nextPage = pageCtx.setSelectedSubtab ((String)queryParams.get("editorSubtab"));
        }
        else if("openRevisionEvent".equals(eventType))
        {
            try
            {
              String strIndex = (String)queryParams.get("revisionIndex");

              if(strIndex!=null)
              {
                  // The revision index comes straight from the request. A value that is not a
                  // number throws NumberFormatException, which this catch does not handle.
                  nextPage = pageCtx.getRevisionData().viewRevision(pageInfo, Integer.parseInt(strIndex));
              }
            }
            catch (LocalizedException lxcp)
            {
              if (LOGGER.isDebugEnabled())
              {
                LOGGER.debug("Error setting form values on wizard page", lxcp);
                ctx.setMessage(new PageMessageData(lxcp) );
              }
            }
        }
        else // Check for VIEW_REFERRED_COMPONENT_EVENT_KEY
        if (VIEW_REFERRED_COMPONENT_EVENT_KEY.equals(eventType))
        {
            // REFERRING components event. Need to pop up a new view of this component.

            // First, let the base handler process the event
            nextPage = super.handleEvent(pageInfo);
            // Once the base handler has produced a forward, no referred-component page is built.
            if (null != nextPage)
            {
              return nextPage;
            }

            // Create a referring component. and switch to VIEW type.
            request.setAttribute ("formPage", "/provision/components/view_describe.jsp");
            // Create a new page context

            // Get the component from its URN
            String urnString = (String)queryParams.get(COMPONENT_URN_KEY);
            ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
            try
            {
                ComponentManager mgr = FACTORY.getComponentManager();
                Component component = mgr.getComponent(URN.fromString(urnString));

                // create new state on a component, & corresponding component data ..
                ComponentState componentState = new ComponentState(component);
                ComponentData componentData = new ComponentData(componentState);

                // .. & the page context for this type of action
                ComponentPageContext newPageCtx = new ComponentPageContext(CreateEditViewType.VIEW, ctx.getConsolePath(), componentData);

                // The viewing page keeps the editing page as its hidden parent, so the edit state
                // is held rather than lost while the referred component is shown.
                newPageCtx.setHiddenParent(pageCtx);
                ctx.clearLevelOnePage(); //clear the current page
                ctx.setLevelOnePage(newPageCtx); //Set this new page as the current page
            }
            catch (Exception exp) {
                if ( LOGGER.isDebugEnabled ())
                    LOGGER.debug ( "Error creating a referring component", exp);
                if (exp instanceof LocalizedException)
                    ctx.setMessage(new PageMessageData((LocalizedException)exp));
            }

            // No need to handle the rest, we created a fresh page, and the parent context stores the current page.
            return nextPage;
        }
        else
        {
          // anything else is handled by the common component events
          nextPage = CommonComponentController.handleCommonEvent( pageInfo, pageCtx.getComponentData() );
        }
    }
    // Every branch that produced no forward falls back to the base handler, so the base handler
    // may run twice for one event, for example after a multipart request whose subtab check found
    // nothing.
    if (nextPage == null)
    {
      nextPage = super.handleEvent(pageInfo);
    }
    return nextPage;
  }

  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    ProvisionContext ctx = getProvisionContext(pageInfo);
    ComponentPageContext componentCtx = (ComponentPageContext)ctx.getLevelOnePage();
    String formPage = null;
    try
    {
      // When the form page cannot be determined, formPage stays null and is still stored on the
      // request below.
      formPage = componentCtx.getFormPage();
    }
    catch (LocalizedException lxcp)
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Error determining form page", lxcp);
      }
      ctx.setMessage(new PageMessageData(lxcp) );
    }
    
    
    try
    {
    	// Errors while preparing extra data are logged and do not stop the page from rendering.
    	prepareAdditionalData(ctx, componentCtx.getComponentData(), formPage);
    }catch (ComponentException cE)
    {
    	LOGGER.error(cE);
    }
    
    String[] locations = null;
    try
    {
        ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
        ComponentManager compMgr = FACTORY.getComponentManager();
        locations = compMgr.getLibraryContentDirectories();
    }
    catch(ComponentException e)
    {
        ProvisionContext.LOGGER.error("CreateController:prepareData: Exception occured while retrieving software library locations from repository.", e);
    }
    finally
    {
        // This check sits in the finally block, so a missing or empty set of library locations
        // shows an error whether the lookup threw or simply returned nothing.
        if(locations==null||locations.length==0)
            componentCtx.setMessage(new PageMessageData(PageMessageData.ERROR, ProvCtrlRsrc.ERR_SWLIB_LOC, new Object[0]));
    }
    
    pageInfo.getServletRequest().setAttribute("formPage", formPage);
    return super.prepareData(pageInfo);
  }
  
  /**
   * Only the SUB_OracleAS, SUB_OracleDB and SUB_OracleCRS subtypes copy the credential type and
   * the PDP name from the configuration properties into the component data. Blank values are
   * skipped so that existing settings are kept. The host and home location are read but not used.
   */
  private void prepareAdditionalData(ProvisionContext ctx, ComponentData compData, String formPage) throws ComponentException
  {
	  ComponentSubtype subType = compData.getSubtype();
	  if(subType != null)
	  {
		  String subTypeStr = subType.getKey().toString();
		  if("SUB_OracleAS".equals(subTypeStr) ||
				  "SUB_OracleDB".equals(subTypeStr) ||
				  "SUB_OracleCRS".equals(subTypeStr))
		  {
			  PropertySetter props = compData.getConfigurationProperties();
			  String host = null;
			  String homeLoc = null;
			  String credType = null;
			  String pdpType = null;
			  
			  boolean retrieveData = false;
			  try
			  {
				  host = (String)props.get("NAME_Hostname");
				  homeLoc = (String)props.get("NAME_HomeLocation");
				  credType = (String)props.get("NAME_credType");
				  pdpType = (String)props.get("NAME_PdpName");
				  if(credType != null && credType.trim().length()!=0)
				  {
					  compData.setOhCredType(credType);
				  }
				  if(pdpType != null && pdpType.trim().length()!=0)
				  {
					  compData.setPdpType(pdpType);
				  }
			  }catch(PropertyException e)
			  {
				  ProvisionContext.LOGGER.error(e);
				  return;
			  }
		  }
	  }
  }

  /**
   * Manager for multi-part form data
   */
  private MultiPartEventHandler m_multiHandler = new MultiPartEventHandler(this, LOGGER);

  /**
   *  static final property value: Event Key for events which submit the form.
   */
  public static String FORM_SUBMIT_EVENT_KEY = "formSubmitEvent";
  /**
   *  static final property value: Event Key for events which view the referred component.
   */
  public static String VIEW_REFERRED_COMPONENT_EVENT_KEY = "viewReferredComponentEvent";
  
  /**
   *  static final property value: key for the URN of the referred component.
   */
  public static String COMPONENT_URN_KEY = "componentURN";
  
  /**
   * The request parameter to indicate which of the mutually exclusive file selection mechanism
   * is being used to select the component file.
   */
  public static String UPLOAD_MECHANISM_KEY = "uploadMechanism";
}
