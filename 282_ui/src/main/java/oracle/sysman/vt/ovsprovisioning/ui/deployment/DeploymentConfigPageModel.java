/*
 * Backs a deployment configuration page. At construction it loads boot servers, DHCP servers,
 * staging services with their storages, RPM repositories and the software channels for the chosen
 * stage server, turning each into a JSF SelectItem list and preselecting first entries where the
 * code does so. Each loader first calls initializeContext, which binds the EM connection, locale
 * and user into BMPContext and refreshes the admin and staging managers that the loaders share.
 * Selection flows one way: choosing a stage server rebuilds its storage list, and channels are
 * read for the selected stage server, so stage servers must load before channels. The remaining
 * members are bean properties the page binds to directly.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.patch.ulnpatch.Channel;
import oracle.sysman.emInternalSDK.core.patch.ulnpatch.ChannelInfoGetter;
import oracle.sysman.emInternalSDK.core.patch.ulnpatch.ULNManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServer;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServer;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingService;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingStorage;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class DeploymentConfigPageModel
{
 /**
  * Field initializers, including both factory singletons, run before this body, so initializeData
  * can already use them when it loads every list.
  */
 public DeploymentConfigPageModel()
 {
  initializeData();
 }
 private static Logger       logger = Logger.getLogger(DeploymentConfigPageModel.class.getName());
 
 /**
  * Factory and manager used for boot, DHCP and RPM repository data. admMgr is replaced on each
  * initializeContext call and stays null until one of those calls reaches the assignment.
  */
 private AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
 private AdminManager        admMgr = null;
 /**
  * Staging counterpart: stgMgr supplies the staging services read by initializeStageServers and is
  * refreshed by initializeContext in the same way.
  */
 private StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
 private StagingManager      stgMgr = null;
  
  
  
 private ArrayList<SelectItem> rmpRepos;
 private RpmRepository selectedRpmRepository;
 /**
  * initializeYumRepositories resets this to the first channel returned whenever it finds a
  * selected stage server with a non-empty channel list.
  */
 private Channel selectedYumRepository;
 /**
  * Stage servers are StageUI nodes of type SERVICE whose children are STORAGE nodes; stageStorages
  * holds SelectItems for the children of selectedStageServer.
  */
 private ArrayList<SelectItem> stageServers;
 private ArrayList<SelectItem> stageStorages;
 private StageUI    selectedStageServer;
 private StageUI    selectedStageStorage;

 private ArrayList<SelectItem> rpmRepositories;
 private ArrayList<SelectItem> yumRepositories;
 private ArrayList<SelectItem> bootServers; 
 private BootServerUI    selectedBootServer;
 private ArrayList<SelectItem> dhcpServers;
 private DhcpServerUI selectedDhcpServer;
    
 // Starting Selection values
 private String provDirective;
 private String osComponent;
 private String diskComponent;
 private String networkComponent;

 // URN versions of the selected values
 private URN provDirUrn;
 private URN osUrn;
 private URN diskUrn;
 private URN networkUrn;

 // Flags identifying which of the four is selected
 private boolean directiveSelected;
 private boolean osSelected;
 private boolean diskSelected;
 private boolean networkSelected;
 
 /**
  * Initial visibility shows DHCP servers and the RPM repository chooser and hides the YUM chooser,
  * consistent with the RPMRepository type set in initializeData.
  */
 private boolean showDhcpServers = true;
 private boolean showRPMRepoUIElement = true;
 private boolean showYUMRepoUIElement = false;
  
 private String  dIGuid = "";
 
 /**
  * Both change flags start false and change only through their setters.
  */
 private boolean osComponentChanged = false;
 private boolean diskComponentChanged = false;
 
 private EntitySelParam entitySel;
 
 // Prerequisite flags
 private boolean runStagePrereqs = false;
 /**
  * Each prerequisite flag defaults to false and changes only through its setter.
  */
 private boolean runBootPrereqs  = false;
 private boolean runDhcpPrereqs  = false;
 private String currentSelectedRepoType;
 private String provisioningDirectiveDirectory;
 
 /**
  * Order matters here. initializeStageServers selects the first staging service, which fills the
  * storage list before initializeYumRepositories reads that selection. Boot, DHCP and RPM loads do
  * not depend on it. The explicit initializeStageStoragesForServer call rebuilds the same storage
  * list and selects its first entry again.
  */
 public void initializeData()
 {
  // This code is called from the constructor.
  currentSelectedRepoType = "RPMRepository"; 
  initializeBootServers();
  initializeDhcpServers();
  initializeStageServers();
  initializeStageStoragesForServer();
  initializeRpmRepositories();
  initializeYumRepositories();
  initializeEntitySelParams();
 }
 
 public String getDIGuid()
 {
  return dIGuid;
 }
 
 public void setDIGuid(String guid)
 {
  dIGuid = guid;
 }
 
 /**
  * Always false, whatever state the model holds.
  */
 public boolean getEditMode()
 {
  return false;
 }

 public String getCurrentSelectedRepoType()
 {
  return currentSelectedRepoType;
 }
 
 public void setCurrentSelectedRepoType(String repoType)
 {
  currentSelectedRepoType = repoType;
 }
 
 /**
  * Lists the channels returned for the host name of the selected stage server, labelled by channel
  * name, and selects the first one; a later call replaces both the list and the selection. A
  * SQLException is logged and shown in a dialog, leaving the earlier list. Any other failure is
  * logged and rethrown as EMSystemException.
  */
 public void initializeYumRepositories()
 {
     initializeContext();
     // The connection comes from the same execution context that initializeContext has just bound
     // into BMPContext.
     EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
     try
     {
                 Connection conn = emContext.getConnection();
                 ChannelInfoGetter getter = ULNManager.getChannelInfoGetter(conn);
                 // Depends on a stage server having been selected. With none selected the channel
                 // list is left as it was.
                 if (null == this.getSelectedStageServer())
                     return;
                 List<Channel> channels = getter.getChannels(this.getSelectedStageServer().getStageServer());
                 yumRepositories = new ArrayList<SelectItem>();
                 // count only marks the first iteration; for example, channels [c1, c2, c3] give
                 // three items with c1 selected.
                 int count = 0;
                 for(Channel channel: channels)
                 {
                     this.yumRepositories.add(new SelectItem(channel,channel.getChannelName()));
                     if(count == 0)
                     {
                         this.selectedYumRepository = channel; 
                     }
                     count++;
                 }
     } 
     catch (SQLException e)
     {
                 logger.log(Level.SEVERE, "EM_03406", e);
                 String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
                 AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
     }
     catch (Exception e)
     {
                 logger.log(Level.SEVERE, "EM_03406", e);
                 String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
                 throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
     }
 }
 
 /**
  * Rebuilds stageStorages from the children of selectedStageServer, labelled by stage directory,
  * and selects the first child. With no server selected nothing changes. With a server that has no
  * storages the list becomes empty, but the previous storage selection is kept.
  */
 public void initializeStageStoragesForServer()
 {
  if ( null != selectedStageServer)
  {
   List<StageUI> storages = selectedStageServer.getChildren();
  stageStorages = new ArrayList<SelectItem>();
  for (StageUI temp : storages)
  {
   stageStorages.add(new SelectItem(temp, temp.getStageDir()));
  }          
  if ( (null != storages) && (storages.size() > 0) )
   setSelectedStageStorage(storages.get(0));
 }      
 }
 
 /**
  * Binds the EM connection, locale and user into BMPContext, and only then asks the factories for
  * fresh managers. A SQLException is logged and shown; a BMPException has its message shown. In
  * both cases the method returns normally and the managers keep whatever values they had before.
  */
 public void initializeContext()
 {
  EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
  try
   {
   // Get the Connection
   Connection con = emContext.getConnection();
   
   // Get the Locale
   Locale locale = emContext.getLocale();
   
   // Get the User
   String user = emContext.getEMUser();
   
   // Set the context
   BMPContext.setContext(con,locale,user);
   
   // Get the AdminManager and StagingManager
   admMgr = ADMIN_FACTORY.getAdminManager();
   stgMgr = STAGE_FACTORY.getStagingManager();
   }
  catch ( SQLException sqe)
   {
    logger.log(Level.SEVERE, "EM_03353", sqe);
    String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03353", null, AdfUtil.getClientLocale());
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
   }
  catch(BMPException ae)
   {
   AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ae.getMessage(), ae.getMessage());
   }
 }
 
 /**
  * Wraps the BMPType search context in an EntitySelParam, with null as the second argument. When
  * getBasicContext has failed, the context passed here is null as well.
  */
 public void initializeEntitySelParams()
 {
  BasicSearchContext bCtxt = getBasicContext();
  entitySel = new EntitySelParam(bCtxt, null);
 }
 
     /**
      * Returns a search context filtered to BMPType components, or null after any failure.
      * Errors are logged and shown in a dialog.
      */
     private BasicSearchContext getBasicContext()
     {
         try
         {
           OVSUIUtil.setSwLibContext();

           List<UIFilter> filters = new ArrayList<UIFilter>();
           SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
           // Restricts the search to a single component type, resolved from its internal name.
           ComponentType bmpType = ComponentType.fromInternalName("BMPType");
           List<ComponentType> types = new ArrayList<ComponentType>();
           types.add(bmpType);

           Filter f  = sm.createTypeFilter(types);
           // The type filter is wrapped in a UIFilter and placed in a one-element list, which is
           // the form BasicSearchContext takes.
           UIFilter uf = new UIFilter(f);
           filters.add(uf);
           return new BasicSearchContext(filters);
    
         }
         catch(ComponentException ce)
         {
            logger.log(Level.SEVERE, "EM_03351", ce);
            String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03351", null, AdfUtil.getClientLocale());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
         }
         catch (Exception e)
         {
           logger.log(Level.SEVERE, "EM_03406", e);
           String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
           AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
         }
         return null;
     }
 
 /**
  * Wraps each boot server in a BootServerUI, labels it by TFTP hostname and selects the first. A
  * BMPException becomes a warning message. Because the list is assigned only after the fetch
  * returns, a failed fetch leaves bootServers as it was.
  */
 public void initializeBootServers()
 {
  try
  {
   // Get all of the boot servers as a list of BootServer Objects
   // then populate the bootServers Select UI component with the 
   // correct values.
   initializeContext();

   BootServer[] fetchedServers = admMgr.getBootServers();
   bootServers = new ArrayList<SelectItem>();
   for(int i=0; i < fetchedServers.length; i++)
   {
    BootServerUI bootServer = new BootServerUI(fetchedServers[i]);
    bootServers.add(new SelectItem(bootServer, fetchedServers[i].getTftpHostname()));
    // Only index 0 is selected; for example, servers [b1, b2] produce two items with b1 selected.
    if (i == 0) setSelectedBootServer(bootServer);
   }
  }
  catch(BMPException ae)
  {
   OVSUIUtil.showMessage(ae.getLocalizedMessage(),FacesMessage.SEVERITY_WARN);
  }
 }
 
 /**
  * Follows the boot server pattern with labels from the DHCP hostname, but no entry is
  * preselected, so selectedDhcpServer keeps its previous value. BMPException messages go to a
  * dialog; any other exception is logged and rethrown wrapped in EMSystemException.
  */
 public void initializeDhcpServers()
 {
    try
    {
     // Get all of the dhcp servers as a list of DhcpServer Objects
     // then populate the dhcpServers Select UI component with the 
     // correct values.
     initializeContext();
     
     DhcpServer[] fetchedServers = admMgr.getDhcpServers();
     dhcpServers = new ArrayList<SelectItem>();
     for(int i=0; i < fetchedServers.length; i++)
      dhcpServers.add(new SelectItem(new DhcpServerUI(fetchedServers[i]), 
              fetchedServers[i].getDhcpHostname()));
    }
    catch(BMPException ae)
    {      
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ae.getMessage(), ae.getMessage());
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "EM_03406", e);
      String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }
 }    
 
 /**
  * Builds a two-level tree: one SERVICE node per staging service, labelled by host name, holding
  * STORAGE children for its storages. stageServers is reset before the fetch, so a failure leaves
  * it empty or partly filled. BMPException messages are shown in a dialog; other exceptions are
  * logged and rethrown as EMSystemException.
  */
 public void initializeStageServers()
 {
    try
    {
     // Get all of the stage servers as a list of StageUI Objects
     // then populate the stageServers Select UI component with the 
     // correct values.
     initializeContext();
     stageServers = new ArrayList<SelectItem>();

     StagingService[] fetchedServers = stgMgr.getAllServices();
     for(int i=0; i < fetchedServers.length; i++)
     {
      // Each service node carries the service host name and URN, which initializeYumRepositories
      // later uses to look up channels.
      StageUI tempService = new StageUI(StageUIType.SERVICE);
      tempService.setStageServer(fetchedServers[i].getHostname());
      tempService.setUrn(fetchedServers[i].getUrn());

      StagingStorage[] fetchedStorages = fetchedServers[i].getStorage();
      for (int j=0; j < fetchedStorages.length; j++)
      {
       StageUI tempStorage = new StageUI(StageUIType.STORAGE);
       tempStorage.setStageDir(fetchedStorages[j].getSharedMountPoint());
       // The base URL is stored in string form via toExternalForm, next to the shared mount point
       // that serves as the storage's display label.
       tempStorage.setBaseURL(fetchedStorages[j].getBaseUrl().toExternalForm());
       tempStorage.setUrn(fetchedStorages[j].getUrn());
       tempService.getChildren().add(tempStorage);
      }
      stageServers.add(new SelectItem(tempService, tempService.getStageServer()));
      // Selecting through the setter rather than the field also fills stageStorages and selects
      // the first storage of this first service.
      if (i == 0) setSelectedStageServer(tempService);
     }
    }
    catch (BMPException se)
    {
     AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, se.getMessage(), se.getMessage());
    }
    catch (Exception e)
    {
     logger.log(Level.SEVERE, "EM_03406", e);
     String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
     throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
    }
 }
 
 public void setShowDhcpServers(boolean showDhcpServers)
 {
  this.showDhcpServers = showDhcpServers;
 }
 
 public boolean isShowDhcpServers()
 {
  return showDhcpServers;
 }
 /**
  * The storage chooser is rendered only once a stage server is selected.
  */
 public boolean isRenderStorage()
 {
  return (null != selectedStageServer);
  
 }
 
 /**
  * Lists RPM repositories labelled by name. The first one is selected only when no repository is
  * selected yet, so a reload keeps an existing choice: with repositories [r1, r2] and r2 already
  * selected, r2 stays.
  */
 public void initializeRpmRepositories()
 {
     try
        {
         // Get all of the RPM repositories as a list of RpmRepository Objects
         // then populate the rpmRepositories Select UI component with the 
         // correct values.
         initializeContext();
         
         RpmRepository[] fetchedRpmRepositories = admMgr.getRpmRepositories();
         rpmRepositories = new ArrayList<SelectItem>();
         for(int i=0; i <fetchedRpmRepositories.length; i++)
         {
          rpmRepositories.add(new SelectItem(fetchedRpmRepositories[i], fetchedRpmRepositories[i].getName()));
          if (i == 0 && selectedRpmRepository == null) setSelectedRpmRepository(fetchedRpmRepositories[i]);
         }
        }
        catch (BMPException ae)
         {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ae.getMessage(), ae.getMessage());
         }
         catch (Exception e)
         {
          logger.log(Level.SEVERE, "EM_03406", e);
          String message = OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03406", null, AdfUtil.getClientLocale());
          throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message), e);
         }
 }
 
 public void setStageServers(ArrayList<SelectItem> stageServers)
 {
  this.stageServers = stageServers;
 }

 public ArrayList<SelectItem> getStageServers()
 {
  return stageServers;
 }

 public void setStageStorages(ArrayList<SelectItem> stageStorages)
 {
  this.stageStorages = stageStorages;
 }

 public ArrayList<SelectItem> getStageStorages()
 {
  return stageStorages;
 }

 /**
  * Besides storing the server, this rebuilds that server's storage list and selects its first
  * storage. A null argument clears the server but leaves the storage list and the storage
  * selection unchanged.
  */
 public void setSelectedStageServer(StageUI selectedStageServer)
 {
  this.selectedStageServer = selectedStageServer;
  initializeStageStoragesForServer();
 }

 public StageUI getSelectedStageServer()
 {
  return selectedStageServer;
 }

 public void setSelectedStageStorage(StageUI selectedStageStorage)
 {
  this.selectedStageStorage = selectedStageStorage;
 }

 public StageUI getSelectedStageStorage()
 {
  return selectedStageStorage;
 }
 
 public void setBootServers(ArrayList<SelectItem> bootServers)
 {
  this.bootServers = bootServers;
 }

 public ArrayList<SelectItem> getBootServers()
 {
  return bootServers;
 }

 public void setSelectedBootServer(BootServerUI selectedBootServer)
 {
  this.selectedBootServer = selectedBootServer;
 }

 public BootServerUI getSelectedBootServer()
 {
  return selectedBootServer;
 }

 public void setDhcpServers(ArrayList<SelectItem> dhcpServers)
 {
  this.dhcpServers = dhcpServers;
 }

 public ArrayList<SelectItem> getDhcpServers()
 {
  return dhcpServers;
 }

 public void setSelectedDhcpServer(DhcpServerUI selectedDhcpServer)
 {
  this.selectedDhcpServer = selectedDhcpServer;
 }

 public DhcpServerUI getSelectedDhcpServer()
 {
  return selectedDhcpServer;
 }

 public void setProvDirective(String provDirective)
 {
  this.provDirective = provDirective;
 }

 public String getProvDirective()
 {
  return provDirective;
 }

 public void setOsComponent(String osComponent)
 {
  this.osComponent = osComponent;
 }

 public String getOsComponent()
 {
  return osComponent;
 }

 public void setDiskComponent(String diskComponent)
 {
  this.diskComponent = diskComponent;
 }

 public String getDiskComponent()
 {
  return diskComponent;
 }

 public void setNetworkComponent(String networkComponent)
 {
  this.networkComponent = networkComponent;
 }

 public String getNetworkComponent()
 {
  return networkComponent;
 }

 public void setDirectiveSelected(boolean directiveSelected)
 {
  this.directiveSelected = directiveSelected;
 }

 public boolean isDirectiveSelected()
 {
  return directiveSelected;
 }

 public void setOsSelected(boolean osSelected)
 {
  this.osSelected = osSelected;
 }

 public boolean isOsSelected()
 {
  return osSelected;
 }

 public void setDiskSelected(boolean diskSelected)
 {
  this.diskSelected = diskSelected;
 }

 public boolean isDiskSelected()
 {
  return diskSelected;
 }

 public void setNetworkSelected(boolean networkSelected)
 {
  this.networkSelected = networkSelected;
 }

 public boolean isNetworkSelected()
 {
  return networkSelected;
 }

 public void setOsUrn(URN osUrn)
 {
  this.osUrn = osUrn;
 }

 public URN getOsUrn()
 {
  return osUrn;
 }

 public void setDiskUrn(URN diskUrn)
 {
  this.diskUrn = diskUrn;
 }

 public URN getDiskUrn()
 {
  return diskUrn;
 }

 public void setNetworkUrn(URN networkUrn)
 {
  this.networkUrn = networkUrn;
 }

 public URN getNetworkUrn()
 {
  return networkUrn;
 }
 
 public void setProvDirUrn(URN provDirUrn)
 {
  this.provDirUrn = provDirUrn;
 }

 public URN getProvDirUrn()
 {
  return provDirUrn;
 }

 /**
  * Replaces the search parameter built during construction by initializeEntitySelParams.
  */
 public void setEntitySel(EntitySelParam entitySel)
 {
  this.entitySel = entitySel;
 }

 public EntitySelParam getEntitySel()
 {
  return entitySel;
 }

 public void setRmpRepos(ArrayList<SelectItem> rmpRepos)
 {
  this.rmpRepos = rmpRepos;
 }

 public ArrayList<SelectItem> getRmpRepos()
 {
  return rmpRepos;
 }

 
 public RpmRepository getSelectedRpmRepository()
 {
  return selectedRpmRepository;
 }

 public void setRpmRepositories(ArrayList<SelectItem> rpmRepositories)
 {
  this.rpmRepositories = rpmRepositories;
 }

 public ArrayList<SelectItem> getRpmRepositories()
 {
  return rpmRepositories;
 }

 public void setRunStagePrereqs(boolean runStagePrereqs)
 {
  this.runStagePrereqs = runStagePrereqs;
 }

 public boolean isRunStagePrereqs()
 {
  return runStagePrereqs;
 }

 public void setRunBootPrereqs(boolean runBootPrereqs)
 {
  this.runBootPrereqs = runBootPrereqs;
 }

 public boolean isRunBootPrereqs()
 {
  return runBootPrereqs;
 }

 public void setRunDhcpPrereqs(boolean runDhcpPrereqs)
 {
  this.runDhcpPrereqs = runDhcpPrereqs;
 }

 public boolean isRunDhcpPrereqs()
 {
  return runDhcpPrereqs;
 }

 /**
  * Once this is non-null, initializeRpmRepositories keeps the choice instead of defaulting to the
  * first repository.
  */
 public void setSelectedRpmRepository(RpmRepository selectedRpmRepository)
 {
  this.selectedRpmRepository = selectedRpmRepository;
 }

 /**
  * Overwritten by initializeYumRepositories whenever it finds channels for the selected stage
  * server.
  */
 public void setSelectedYumRepository(Channel channel)
 {
     this.selectedYumRepository = channel;
 }

 public Channel getSelectedYumRepository()
 {
     return selectedYumRepository;
 }

 public void setYumRepositories(ArrayList<SelectItem> yumRepositories)
 {
     this.yumRepositories = yumRepositories;
 }

 public ArrayList<SelectItem> getYumRepositories()
 {
     return yumRepositories;
 }
 
 /**
  * Starts true. The RPM and YUM visibility flags are separate booleans, each changed only through
  * its own setter.
  */
 public boolean isShowRPMRepoUIElement()
 {
     return showRPMRepoUIElement;
 }
 
     
 public boolean isShowYUMRepoUIElement()
 {
     return showYUMRepoUIElement;
 }
    
 public void setShowRPMRepoUIElement(boolean showRPMRepoUIElement)
 {
     this.showRPMRepoUIElement = showRPMRepoUIElement;
 }

 public void setShowYUMRepoUIElement(boolean showYUMRepoUIElement)
 {
     this.showYUMRepoUIElement = showYUMRepoUIElement;
 }
 
 /**
  * Plain property with no default; it stays null until set.
  */
 public void setProvisioningDirectiveDirectory(String provisioningDirectiveDirectory)
 {
     this.provisioningDirectiveDirectory = provisioningDirectiveDirectory;
 }

 public String getProvisioningDirectiveDirectory()
 {
     return provisioningDirectiveDirectory;
 }

 /**
  * Reset only by this setter; no loader in the class touches it.
  */
 public void setOsComponentChanged(boolean osComponentChanged)
 {
     this.osComponentChanged = osComponentChanged;
 }

 public boolean isOsComponentChanged()
 {
     return osComponentChanged;
 }

 public void setDiskComponentChanged(boolean diskComponentChanged)
 {
     this.diskComponentChanged = diskComponentChanged;
 }

 public boolean isDiskComponentChanged()
 {
     return diskComponentChanged;
 }

}
