/*
 * Runs the multi-step Create Assignment wizard. One request handler routes each posted event,
 * either to a nested dialog (hardware chooser, property editors, network chooser) or to the base
 * wizard's handling. The wizard context is the level-one page. The dialog currently open is the
 * level-N page. Setting, clearing and checking that level-N page decides whether a request posts
 * wizard form values, runs a chooser search or returns to the wizard. When hardware is added, the
 * chosen image's hardware-profile reference is turned into target search criteria. Matching
 * servers are then loaded into the chooser table before it opens.
 */
package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.hardware.CpuPlatformType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.controller.WizardController;
import oracle.sysman.emgc.provision.ui.controller.component.LibraryTreeBrowserController;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.assignment.AdvancedPropCallingPage;
import oracle.sysman.emgc.provision.ui.model.assignment.AdvancedPropContext;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentPropertyData;
import oracle.sysman.emgc.provision.ui.model.assignment.ConfigSetterCallingPage;
import oracle.sysman.emgc.provision.ui.model.assignment.CreateWizardContext;
import oracle.sysman.emgc.provision.ui.model.assignment.NetworkChooserCallingPage;
import oracle.sysman.emgc.provision.ui.model.assignment.NetworkChooserContext;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyData;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareChooserContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableFilter;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableItem;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * Controller for the Create Assignment wizard.
 *
 */
public class CreateAssignmentController extends  WizardController
{
  // Event Strings
  public static final String ADD_HARDWARE_EVENT = "addHardware";
  /**
   * Event names compared against the value returned by getEventType to pick a branch in
   * handleEvent.
   */
  public static final String REMOVE_HARDWARE_EVENT = "removeHardware";
  public static final String EDIT_ASS_PROP_EVENT = "editAssProperties";
  public static final String EDIT_HARDWARE_PROP_EVENT = "editHWProperties";
  public static final String UPDATE_NETWORK_EVENT = "updateNetwork";
  public static final String TOGGLE_CREDENTIAL_EVENT = "toggleCredential";

  /**
   * Shared tree-browser controller that runs search events for any chooser dialog that is open
   * inside the wizard.
   */
  private static final LibraryTreeBrowserController TREE_BROWSER_CONTROLLER = LibraryTreeBrowserController
            .getInstance();
    
  /**
   * Reference subtype key that marks an image's hardware-profile reference;
   * getTargetSearchCriteria compares it with each reference's subtype key string.
   */
  private static final String HARDWARE_PROFILE = "SUB_Hardware";
  /**
   * Event that opens the advanced-properties dialog; unlike the other event names it is not
   * exposed outside this class.
   */
  private static final String ADVANCED_PROPERTY_EVENT = "editAdvProperties";
  
  /**
   * Returns null to redisplay the current page, or a forward to a dialog page. When no branch
   * produces a forward, the base wizard handler decides the next page.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // Nothing to do without query parameters.
    Map queryParams = pageInfo.getQueryParams();
    // Both a null map and an empty map end the request here, before any context is looked up.
    if(queryParams == null || queryParams.size() == 0)
      return null;

    // The preventReImage key is missing from the query params whenever the checkbox is off,
    // so force it to always be present.
    if(!queryParams.containsKey("preventReImage"))
    {
      queryParams.put("preventReImage", "off");
    }

    // The event name is taken from the same query map, after the checkbox default has been filled
    // in.
    String eventType = getEventType(queryParams);

    PageForward nextPage = null;
    // The level-N page is null while the user is on a wizard step itself. It holds the open
    // dialog's context otherwise.
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    CreateWizardContext createCtx =(CreateWizardContext)ctx.getLevelOnePage();
    AbstractPageContext pageCtx = createCtx.getLevelNPage();
    AssignmentPropertyData propData = createCtx.getCurrentPropertyData();

    // Catch Searching here at the beginning.
    // The mode of the wizard is not important.
    if(pageCtx != null && pageCtx instanceof ChooserContext)
    {
      // A chooser dialog's search is processed before event dispatch. If it yields a forward, that
      // forward skips the base handler at the end but later branches can still replace it.
      try
      {
        ChooserContext chooserCtx = (ChooserContext)pageCtx;
        nextPage = TREE_BROWSER_CONTROLLER.handleSearchEvent(pageInfo, chooserCtx.getSearch());
      }
      catch( LocalizedException err)
      {
       //an exception occurred when accessing the backend for the tree, stay on this page
       pageCtx.setMessage(new PageMessageData(err));
       LOGGER.error("Search Error",err);
       return null;
      }
    }

    // Handle a cancel event
    if ("pageCancel".equals(eventType))
    {
      // Clear this page.
      createCtx.clearLevelNPage();
      // Returning null after clearing the dialog shows the wizard step again, since the level-N
      // page is now empty.
      return null;
    }

    // getting all parameter from request.
    // for all levelN dialog parameter will not be present in pageInfo
    try
    {
      // Wizard form fields are posted only from a wizard step, so values are copied into the
      // context only when no dialog is open. The reboot flag is cleared first, before
      // setFormValues runs on the posted form.
      if(pageCtx == null)
      {
        if(propData != null)
          propData.getAssignmentState().setRebootAfterInstall(false);
        createCtx.setFormValues(pageInfo);
      }
    }
    catch (LocalizedException e)
    {
      // do nothing;page loaded without parameter save in context
    }

    // Opens the hardware chooser, allowing multi-select unless the assignment permits a single
    // server only.
    if (ADD_HARDWARE_EVENT.equals(eventType))
    {
      // Event to add a new hardware to the list.
      CallingPage callingPage = propData.getHardwareServerTable().getAddHardwarePage();
      HardwareChooserContext hardwareChooser = new HardwareChooserContext(AbstractPageButton
          .getOkCancelButtons(callingPage));
      hardwareChooser.getSearch().setMultiSelect(new Boolean(!propData.isOnlyOneHWAllowed()));
      
      // Null when the assignment has no image, the image has no hardware-profile reference, or the
      // profile lookup fails. In that case the chooser opens with its default, unfiltered search
      // and no preloaded results.
      ProvisionTargetSearchCriteria provSearch = getTargetSearchCriteria(propData.getAssignmentState());
      if(provSearch != null){
          HardwareTableFilter filter = (HardwareTableFilter)hardwareChooser.getSearch().getTableSearchCriteria();
          filter.setProvisionSearchCriteriaAdvanced(provSearch);
          hardwareChooser.getSearch().setSearchCriteria(filter);
          setSearchResults(hardwareChooser.getSearch(), provSearch, pageInfo);
      }
      
      // Making the chooser the level-N page sends the chooser's later requests through the search
      // branch at the top.
      createCtx.setLevelNPage(hardwareChooser);
      nextPage  = new PageForward(hardwareChooser.getPage(), true);
      return nextPage ;
    }

    else if (REMOVE_HARDWARE_EVENT.equals(eventType))
    {
      // Event to remove the hardware from the list.
      int[] selectedIndices = getSelectedHardwaresIndices(pageInfo);
      // Indices come from the rows selected in the posted hardwareTable.
      propData.getHardwareServerTable().removeHardwareServer(selectedIndices);
      return null;
    }

    else if (EDIT_ASS_PROP_EVENT.equals(eventType))
    {
      // Event to edit Assignment property
      ProvisioningAssignmentState state = propData.getAssignmentState();
      CallingPage callingPage = new ConfigSetterCallingPage(state);
      PropertySetter propSetter = null;

      try
      {
        // On failure the error is logged and shown on the wizard page, and the property editor is
        // not opened.
        propSetter = state.getConfigurationProperties();
      }
      catch (AssignmentException err)
      {
        ProvisionContext.LOGGER.error(err);
        createCtx.setMessage(new PageMessageData(err));
        return null;
      }
      // Can be null if the image component or its metadata cannot be read, since
      // getPropertyLocalizer logs and swallows the error.
      MessageLocalizer localizer = getPropertyLocalizer(propData.getAssignmentState().getImageUrn());
      PropertyData configPropData = new PropertyData(propSetter,
                                                     CreateEditViewType.EDIT,
                                                     localizer);
      PropertyEditContext editCtx = new PropertyEditContext(callingPage,
                                                            configPropData);
      createCtx.setLevelNPage(editCtx);
      return new PageForward(editCtx.getPage(), true);
    }

    else if (ADVANCED_PROPERTY_EVENT.equals(eventType))
    {
      // Event to edit Assignment's Advanced property
      ProvisioningAssignmentState state = propData.getAssignmentState();
      // Unlike the plain property edit, a failure to read the configuration here is only logged.
      // The advanced dialog still opens, built from the whole property data rather than a property
      // setter.
      CallingPage callingPage = new AdvancedPropCallingPage(state);
      PropertySetter propSetter = null;

      try
      {
        propSetter = state.getConfigurationProperties();
      }
      catch(AssignmentException err)
      {
        ProvisionContext.LOGGER.error(err);
      }
      MessageLocalizer localizer = getPropertyLocalizer(propData.getAssignmentState().getImageUrn());
      PropertyData configPropData = new PropertyData(propSetter, CreateEditViewType.EDIT, localizer);

      // Creating the context which contains both config data and credential data
      AdvancedPropContext advCtx = new AdvancedPropContext(callingPage, propData);
      createCtx.setLevelNPage(advCtx);
      return new PageForward(advCtx.getPage(), true);
    }

    else if (EDIT_HARDWARE_PROP_EVENT.equals(eventType))
    {
      // Event to edit the HW property.
      int[] selectedIndices = getSelectedHardwaresIndices(pageInfo);
      PropertySetter hwProps = null;
      try
      {
        // At least one row must be selected, because the first selected index names the target
        // whose properties are edited.
        hwProps = propData.getHardwareServerTable().getTargetSpecificProperties(selectedIndices);
        URN targetUrn = propData.getHardwareServerTable().getTargetUrn(selectedIndices[0]);
        // With no target-specific properties stored, editing starts from the assignment-level
        // configuration properties, taken through getDeepCopy.
        if(hwProps == null)
        {
          // If the property is empty, use the client copy of the property.
          hwProps = propData.getAssignmentState().getConfigurationProperties().getDeepCopy();
        }
        CallingPage callingPage = propData.getHardwareServerTable().getHwPropertySetterCallingPage(
            propData.getAssignmentState(), targetUrn);
        MessageLocalizer localizer = getPropertyLocalizer(propData.getAssignmentState().getImageUrn());
        PropertyData configPropData = new PropertyData(hwProps, CreateEditViewType.EDIT, localizer);
        PropertyEditContext editCtx = new PropertyEditContext(callingPage, configPropData);
        createCtx.setLevelNPage(editCtx);
        return new PageForward(editCtx.getPage(), true);
      }
      catch (LocalizedException err)
      {
        // On a lookup failure the error is shown on the wizard page and the dialog stays closed.
        createCtx.setMessage(new PageMessageData(err));
        LOGGER.error("Property Edit Error",err);
        return null;
      }
    }
    else if (UPDATE_NETWORK_EVENT.equals(eventType))
    {
      try
      {
        // Event to Update the Network.
        CallingPage callingPage = new NetworkChooserCallingPage();
        // The network chooser is built from the current assignment's property data.
        NetworkChooserContext networkChooserContext = new NetworkChooserContext(callingPage, propData);

        // Initiate search
        try
        {
          // The root node is expanded and its children loaded with the chooser's tree filter only
          // when it is still collapsed. Doing it again would collapse it. Any failure here is
          // ignored so the dialog still opens.
          TreeNodeData rootNode = networkChooserContext.getSearch().getRootNode();
          if (!rootNode.isExpanded())
          {
            rootNode.toggleExpandCollapse();
            rootNode.refreshChildren(networkChooserContext.getSearch().getTreeFilter());
          }
        }
        catch (Exception e)
        {
          // do nothing;
          // possible component exception
        }

        createCtx.setLevelNPage(networkChooserContext);

        nextPage  = new PageForward(networkChooserContext.getPage(), true);
        return nextPage ;
      }
      catch (LocalizedException err)
      {
        // After a failure the message is set on the wizard, and control falls through to the base
        // handler below.
        createCtx.setMessage(new PageMessageData(err));
        LOGGER.error(err);
      }
    }

    // Reached by events that no branch above handled, and by a failed network-chooser setup.
    if(null == nextPage )
      nextPage  = super.handleEvent(pageInfo);

    // Exposes the open dialog's context to the rendered page under the pageContext request
    // attribute.
    if(createCtx.getLevelNPage() != null)
    {
      pageInfo
          .getServletRequest()
            .setAttribute("pageContext", createCtx.getLevelNPage());
    }
    return nextPage ;
  }

  /**
   * Publishes which wizard form page to render as the formPage request attribute, then runs the
   * base preparation.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    CreateWizardContext stepCtx = (CreateWizardContext) ctx.getLevelOnePage();
    String formPage = stepCtx.getFormPage();
    pageInfo.getServletRequest()
            .setAttribute("formPage",formPage );
    return super.prepareData(pageInfo);
  }

  private int[] getSelectedHardwaresIndices(PageInfo pageInfo)
  {
    // Reads selection state for the table named hardwareTable from the posted request parameters.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(pageInfo.getServletRequest(), "hardwareTable");
    if( dataSet != null )
    {
      return SelectionUtils.getSelectedIndices(dataSet);
    }
    return null;
  }

  /**
   * Help context is chosen by the wizard context, which knows the current step or dialog.
   */
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    CreateWizardContext stepCtx = (CreateWizardContext) ctx.getLevelOnePage();
    stepCtx.setContextSensitiveHelp(pageInfo);
  }
  
  /**
   * Method to get the MessageLocalizer for the property of the given image.
   * 
   * @param compUrn URN of the component.
   * 
   * @return localizer of the property.
   */
  public MessageLocalizer getPropertyLocalizer(URN compUrn)
  {
    // Prefers the component subtype's localizer and uses the type's only when there is no subtype.
    // The result is null when neither exists or when any step throws.
    MessageLocalizer localizer = null;
     try
     {
       ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
       Component comp = compMgr.getComponent(compUrn);
       ComponentSubtype subtype = comp.getSubtype();
       ComponentType type = comp.getType();
       if(subtype != null)
       {
         localizer = subtype.getMetadata().getMessageLocalizer();
       }
       else if(type != null)
       {
         localizer = type.getMetadata().getMessageLocalizer();
       }
     }
     catch (Exception err)
     {
       ProvisionContext.LOGGER.error(err);
     }
     return localizer;
  }
  
   
  /**
   * Builds hardware search criteria from the first hardware-profile reference of the assignment's
   * image. It returns null when there is no image, no such reference, or the component manager,
   * image, references or profile properties cannot be read. A ComponentException while reading the
   * referenced item is only logged, and the criteria filled so far (possibly none) is still
   * returned.
   */
  private ProvisionTargetSearchCriteria getTargetSearchCriteria (ProvisioningAssignmentState assignState ){
    URN imageUrn = assignState.getImageUrn();
    URN suiteUrn = assignState.getSuiteAssignmentUrn();
    if(imageUrn != null){
         
        ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
        ComponentManager compManager = null;
            try {
                compManager = FACTORY.getComponentManager();
            } catch (ComponentException e) {
                ProvisionContext.LOGGER.error("Got Component Exception while fetching component manager", 
                             e);    
                return null;
            }
        
        // Find the image component and its references
        Component imageComponent = null;
        Reference[] ref = null;
        try {
            imageComponent = compManager.getComponent(imageUrn);
        } catch (ComponentException e) {
            ProvisionContext.LOGGER.error("Error getting component from backend",e);
            return null;
        }
        try {
            ref = imageComponent.getReferences();
        } catch (ComponentException e) {
            ProvisionContext.LOGGER.error("Error getting component references",e);
            return null;
        }
        
        if(ref != null) {
            for (int i = 0; i < ref.length; i++)
            {
                // References without a subtype are skipped, and the subtype key is matched as a
                // string against the hardware-profile key.
                if( (ref[i].getReferenceSubtype() != null) && HARDWARE_PROFILE.equals((ref[i]).getReferenceSubtype().getKey().toString()))
                {
                    //Get Criteria from Hardware profile
                    ProvisionTargetSearchCriteria provSearch = new ProvisionTargetSearchCriteria();
                    try{
                        Component component = (ref[i]).getReferencedItem();                        
                        PropertyGetter props = component.getConfigurationProperties();
                        // Missing or empty property values leave the matching bound unset, so that
                        // limit is not applied in the search.
                        String minCpu = props.getAsString("NAME_MinCpuNumber");
                        String maxCpu = props.getAsString("NAME_MaxCpuNumber");			
                        String minCpuSpeed = props.getAsString("NAME_MinCpuSpeed");
                        String maxCpuSpeed = props.getAsString("NAME_MaxCpuSpeed");
                        String minRam = props.getAsString("NAME_MinRam");
                        String maxRam = props.getAsString("NAME_MaxRam");
                        String cpuType = props.getAsString("NAME_CpuType");
                        if(minCpu!= null && !minCpu.equals(""))
                            provSearch.setMinCpus( new Integer((minCpu)));
                        if(maxCpu!= null && !maxCpu.equals(""))
                            provSearch.setMaxCpus(new Integer((maxCpu)));                        
                        if(minCpuSpeed!= null && !minCpuSpeed.equals(""))
                        {
                          // Speeds are parsed as decimals and truncated, so "2.5" becomes 2. CPU
                          // counts and RAM must be plain integers, so "4" gives 4, and "4.0" would
                          // throw NumberFormatException.
                          Double minSpeedValue = new Double(minCpuSpeed); 
                          provSearch.setMinCpuSpeed(new Integer(minSpeedValue.intValue()));
                        }
                        if(maxCpuSpeed!= null && !maxCpuSpeed.equals(""))
                        {
                          Double maxSpeedValue = new Double(maxCpuSpeed); 
                          provSearch.setMaxCpuSpeed(new Integer(maxSpeedValue.intValue()));
                        }
                        if(minRam!= null && !minRam.equals(""))
                            provSearch.setMinRamCapacity(new Integer(minRam));
                        if(maxRam!= null && !maxRam.equals(""))
                            provSearch.setMaxRamCapacity(new Integer(maxRam));
                         
                        // The CPU type is passed on whether or not the property was set.
                        provSearch.setCpuPlatformType(CpuPlatformType.fromString(cpuType));
                    }catch(PropertyException e){
                        ProvisionContext.LOGGER.error("Error getting properties of the disk layout component", e);
                        return null;
                    } catch (ComponentException e) {
                        ProvisionContext.LOGGER.error("Got Component Exception:",e);
                    }
                    return provSearch;
                }
            }
        }
  }
     return null;
  }
  
  /**
   * Runs the hardware search with the given criteria and fills the table search with one row per
   * returned target, using the total match count as the last index. If no hardware manager is
   * available or no results come back, the table is left as it was. Hardware and component errors
   * are logged and also leave the table unchanged.
   */
  public void setSearchResults(AbstractTableSearch tableSearch, ProvisionTargetSearchCriteria searchCriteria , PageInfo pageInfo ){
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    if(ProvisionContext.LOGGER.isDebugEnabled())
      ProvisionContext.LOGGER.debug("CreateAssignmentController.setSearchResults");
    try
    {
      HardwareManager hwMgr = HardwareManagerFactory.getInstance().getHardwareManager();
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == hwMgr)
      {
        return;
      }
      ProvisionTargetSearchResults searchResults = null;
      ProvisionTargetSummary[] targetsRecvd = null;

      int targetCount = -2;
    
      // searchResults can be null. In that case targetsRecvd also stays null and the method
      // returns before the count is used.
      searchResults = hwMgr.getProvisionTargets(searchCriteria);
      if (null != searchResults)
      {
        targetsRecvd = searchResults.getMatchingTargetSummary();
        // This is the count of all matching targets, which the table uses as its last index. The
        // rows built below cover only the summaries actually returned.
        targetCount = searchResults.getAllMatchingTargetCount();
      }

      if (null == targetsRecvd)
      {
        return;
      }

      ProvisionSubtabData subtab = ProvisionContext.getProvisionContext(pageInfo).getSubtab();
      // The context path plus servlet path is the base the subtab uses to build each row's page
      // link.
      String rootPage = pageInfo.getServletRequest().getContextPath()
      + pageInfo.getServletRequest().getServletPath();

      HardwareTableItem[] list = new HardwareTableItem[targetsRecvd.length];
      HardwareServerState tempHwState = null;

      for (int i= 0; i < targetsRecvd.length; i++)
      {
        // A separate lookup per target supplies the description column.
        tempHwState = 
          hwMgr.getHardwareServerIdentifiers(targetsRecvd[i].getUrn());
        // Image and network columns show localized component paths in the client's locale. They
        // fall back to a single space when there is no component manager or no URN. Each row is
        // also given its position and the row count.
        list[i] = new HardwareTableItem(
          subtab.getPage(rootPage),
          targetsRecvd[i].getUrn(),
          targetsRecvd[i].getDisplayName(),
          targetsRecvd[i].getHostname(),
          targetsRecvd[i].getTargetStatus(),
          (null == compMgr ? " " :
          (null == targetsRecvd[i].getImageUrn() ? " " : compMgr
              .getComponentPath(targetsRecvd[i].getImageUrn(), locale))),
          targetsRecvd[i].getCurrentAssignment(), 
          (null == compMgr ? " " : (null == targetsRecvd[i]
              .getNetworkUrn() ? " " : compMgr.getComponentPath(targetsRecvd[i]
              .getNetworkUrn(), locale))),
              tempHwState.getDescription(),
              i, targetsRecvd.length);
      }
      
      tableSearch.setResultData(new ListResultDataSet(list));
      tableSearch.setLastIndex(targetCount);
    }
    catch (HardwareException e)
    {
      ProvisionContext.LOGGER.error("Got Hardware Exception",e);
    }
    catch (ComponentException e)
    {
      ProvisionContext.LOGGER.error("Got Component Exception",e);
    }
  }
}
