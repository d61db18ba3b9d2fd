/*
 * Handles events from the deployment configuration page and writes the results into the page model
 * registered as "deployConfigBean", which every handler looks up again on each call. Two
 * value-change listeners switch the selected stage server and the repository type. Each prepare*
 * action listener builds an EntitySelParam search over the software library and stores it on the
 * model. Its returnFrom* counterpart then copies the chosen component from the ReturnEvent back
 * into the model, so the model is the only state they share. Failures are logged under a message
 * key and then shown either as an error dialog or as an EMSystemException.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class DeploymentConfigViewBean
{
  private static Logger logger = Logger.getLogger(DeploymentConfigViewBean.class.getName());
  
  public DeploymentConfigViewBean()
  {
  }
  
  /**
   * Runs when the stage server choice changes. The new value is stored before
   * initializeStageStoragesForServer is called, so that call runs while the model already holds
   * the new selection.
   */
  public void handleStageServerValueChange(ValueChangeEvent event)
  {        
    try 
    {
      DeploymentConfigPageModel dcbean =
        (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
      dcbean.setSelectedStageServer((StageUI)event.getNewValue());
      dcbean.initializeStageStoragesForServer();
    }
    catch (Exception e)
    {
      // Any failure, including a failed cast of the new value, is logged under EM_03406. It is
      // then rethrown as an EMSystemException that carries the message, localized to the client
      // locale, as both of its messages.
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }        
  }
  
  /**
   * Only the exact string "RPMRepository" shows the RPM elements. Any other value switches to the
   * YUM elements and records "YUMRepository", so after each call exactly one of the two flags is
   * true.
   */
  public void repositoryChangeListener(ValueChangeEvent event)
  {        
    String newValue = (String)event.getNewValue();
    DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
    if (newValue.equals("RPMRepository"))
    {
      dcbean.setShowRPMRepoUIElement(true);
      dcbean.setShowYUMRepoUIElement(false);
      dcbean.setCurrentSelectedRepoType("RPMRepository");
    }
    else
    {
      dcbean.setShowRPMRepoUIElement(false);
      dcbean.setShowYUMRepoUIElement(true);
      dcbean.setCurrentSelectedRepoType("YUMRepository");
    }
  }
  
  /**
   * Receives the selector's result for the OS component; a null return value leaves the model
   * unchanged.
   */
  public void returnFromEntitySelectorOS(ReturnEvent re)
  {
    try
    {
      OVSUIUtil.setSwLibContext();
      DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
      EntitySelParam param = (EntitySelParam)re.getReturnValue();
      if (param != null)
      {
        List<ComponentSummary> comps = param.getSelectedComponents();
        for (ComponentSummary c : comps)
        {
          // The changed flag is raised only when the URN differs from the stored one and is never
          // cleared here. Example: with stored URN A, selecting B sets the flag and then stores B;
          // selecting B again leaves the flag as it was.
          if (!c.getUrn().equals(dcbean.getOsUrn()))
          {
            dcbean.setOsComponentChanged(true);
          }
          // Each selected component overwrites the name, URN and selected flag, so if several come
          // back the last one wins. The selector is prepared for single selection.
          dcbean.setOsComponent(c.getDisplayName());
          dcbean.setOsSelected(true);
          dcbean.setOsUrn(c.getUrn());
        }
      }
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }

  /**
   * Disk-layout counterpart of the OS handler, with the same null handling, changed-flag rule and
   * last-one-wins overwrite, applied to the disk fields.
   */
  public void returnFromEntitySelectorDisk(ReturnEvent re)
  {
    try
    {
      OVSUIUtil.setSwLibContext();
      DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
      EntitySelParam param = (EntitySelParam)re.getReturnValue();
      if (param != null)
      {
        List<ComponentSummary> comps = param.getSelectedComponents();
        for (ComponentSummary c : comps)
        {
          if (!c.getUrn().equals(dcbean.getDiskUrn()))
          {
            dcbean.setDiskComponentChanged(true);
          }
          dcbean.setDiskComponent(c.getDisplayName());
          dcbean.setDiskSelected(true);
          dcbean.setDiskUrn(c.getUrn());
        }
      }
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }

  /**
   * Unlike the OS and disk handlers, this one sets no changed flag. It also stores the component's
   * parent category display name as the directive directory.
   */
  public void returnFromEntitySelectorDir(ReturnEvent re)
  {
    try
    {
      OVSUIUtil.setSwLibContext();
      DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
      EntitySelParam param = (EntitySelParam)re.getReturnValue();
      if (param != null)
      {
        List<ComponentSummary> comps = param.getSelectedComponents();
        for (ComponentSummary c : comps)
        {
          dcbean.setProvDirective(c.getDisplayName());
          dcbean.setDirectiveSelected(true);
          dcbean.setProvDirUrn(c.getUrn());
          dcbean.setProvisioningDirectiveDirectory(c.getParentCategoryDisplayName());          
        }
      }
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }

  /**
   * Prepares the selector used to pick the OS component, whose result returnFromEntitySelectorOS
   * handles.
   */
  public void prepareEntitySelectorOS(ActionEvent ae)
  {

    try
    {
      // Called before the search manager and the component types are looked up.
      OVSUIUtil.setSwLibContext();
       List<UIFilter> filters = new ArrayList<UIFilter>();

       SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
       ComponentType bmpType = ComponentType.fromInternalName("BMPType");
       ComponentSubtype osType = bmpType.getSubtypeFromInternalName("Oracle Virtual Server");

       // Matches filters on NAME and on DESCRIPTION, created with a null value, are wrapped as
       // UIFilters to form the basic search context.
       SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
       Filter f = sm.createMatchesFilter(sp, null, false);
       UIFilter uf = new UIFilter(f);
       filters.add(uf);

       sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
       f = sm.createMatchesFilter(sp, null, false);
       uf = new UIFilter(f);
       filters.add(uf);       

       BasicSearchContext bCtx = new BasicSearchContext(filters);

       // Add the subtype filter on the entity selection component

       List<ComponentSubtype> subtypes = new ArrayList<ComponentSubtype>();
       // The hidden subtype filter limits results to the "Oracle Virtual Server" subtype of
       // "BMPType".
       subtypes.add(osType);
       Filter hiddenFilter = sm.createSubTypeFilter(subtypes);

       // Only this prepare method also adds an empty AND filter and an oracle-owned filter created
       // with false as hidden filters.
       ANDFilter andFilter = sm.createANDFilter();

       Filter oracleOwned = sm.createOracleOwnedFilter(false);

       EntitySelParam entitySelParam = new EntitySelParam(bCtx, null);

       entitySelParam.setHiddenFilters(hiddenFilter, true);
       entitySelParam.setHiddenFilters(andFilter, true);
       entitySelParam.setHiddenFilters(oracleOwned, true);
       // The search runs as soon as the selector loads, and only one component can be selected.
       entitySelParam.setExecuteOnLoad(true);
       entitySelParam.setMultiSelect(false);
       DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
       dcbean.setEntitySel(entitySelParam);

    }
    catch (ComponentException ce)
    {
      // A ComponentException is reported to the user as an error dialog with key EM_03376, and the
      // action then returns normally. Any other exception is logged and rethrown under EM_03406,
      // as in the other handlers.
      logger.log(Level.SEVERE,"EM_03376",ce);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03376",null,AdfUtil.getClientLocale());

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,message,message);
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }

  /**
   * Same construction as the OS selector, but for the "Disk Layout" subtype and with only the
   * subtype as a hidden filter; returnFromEntitySelectorDisk handles the result.
   */
  public void prepareEntitySelectorDisk(ActionEvent ae)
  {
    try
    {
      OVSUIUtil.setSwLibContext();
          List<UIFilter> filters = new ArrayList<UIFilter>();
          SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
          ComponentType bmpType = ComponentType.fromInternalName("BMPType");
          // Despite its name, osType here holds the "Disk Layout" subtype.
          ComponentSubtype osType = bmpType.getSubtypeFromInternalName("Disk Layout");
          SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
          Filter f = sm.createMatchesFilter(sp, null, false);
      UIFilter uf = new UIFilter(f);
          filters.add(uf);
          sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
          f = sm.createMatchesFilter(sp, null, false);
          uf = new UIFilter(f);
      filters.add(uf);        
          BasicSearchContext bCtx = new BasicSearchContext(filters);
          // Add the subtype filter on the entity selection component
          List<ComponentSubtype> subtypes = new ArrayList<ComponentSubtype>();
          subtypes.add(osType);
          Filter hiddenFilter = sm.createSubTypeFilter(subtypes);

    EntitySelParam entitySelParam = new EntitySelParam(bCtx, null);
    entitySelParam.setHiddenFilters(hiddenFilter, true);
    entitySelParam.setExecuteOnLoad(true);
    entitySelParam.setMultiSelect(false);
    DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
    dcbean.setEntitySel(entitySelParam);    

    }
    catch (ComponentException ce)
    {
      logger.log(Level.SEVERE,"EM_03376",ce);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03376",null,AdfUtil.getClientLocale());

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,message,message);
    }    
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }

  /**
   * Prepares the directive selector, whose result returnFromEntitySelectorDir handles.
   */
  public void prepareEntitySelectorDir(ActionEvent ae)
  {
    try
    {
      OVSUIUtil.setSwLibContext();
      List<UIFilter> filters = new ArrayList<UIFilter>();
          SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
          ComponentType directivesTopLevelType = ComponentType.fromInternalName("COMP_Directives");
          SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
          Filter f = sm.createMatchesFilter(sp, null, false);
      UIFilter uf = new UIFilter(f);
          filters.add(uf);
          sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
          f = sm.createMatchesFilter(sp, null, false);
          uf = new UIFilter(f);
      filters.add(uf);        
          BasicSearchContext bCtx = new BasicSearchContext(filters);
          // Add the type filter on the entity selection component
          List<ComponentType> types = new ArrayList<ComponentType>();
          types.add(directivesTopLevelType);          
          // This selector filters on the top-level type "COMP_Directives" through createTypeFilter
          // instead of a subtype filter.
          Filter hiddenFilter = sm.createTypeFilter(types);

      EntitySelParam entitySelParam = new EntitySelParam(bCtx, null);
      entitySelParam.setHiddenFilters(hiddenFilter, true);
      entitySelParam.setExecuteOnLoad(true);
      entitySelParam.setMultiSelect(false);
      DeploymentConfigPageModel dcbean = (DeploymentConfigPageModel)OVSUIUtil.getRegisteredObject("deployConfigBean",true);
      dcbean.setEntitySel(entitySelParam);

    }
    catch (ComponentException ce)
    {
      // As in the other prepare methods, a ComponentException becomes an error dialog while other
      // failures are rethrown.
      logger.log(Level.SEVERE,"EM_03376",ce);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(),"EM_03376",null,AdfUtil.getClientLocale());

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,message,message);
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR,new LocalizedMessage(message),new LocalizedMessage(message),e);
    }
  }



}
