package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Arrays;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.BootServer;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.admin.DefaultImage;
import oracle.sysman.emgc.provision.admin.DhcpServer;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.admin.NetworkConfiguration;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.admin.StageStatusType;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.SoftwareLibraryDirDetails;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class is Deployment Admin Data Object implementation.
 */
public class AdminData implements DataObject, Cloneable
{

   /**
    * The Admin Manager Factory object for this class. All Oms internal Admin Manager related
    * transactions can be performed using
    * this factory object.
    */
   private final static AdminManagerFactory     ADMIN_FACTORY     = AdminManagerFactory.getInstance();
   private final static ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory
                                                                        .getInstance();

   /**
    * Returned for the "localize" key so pages can read localized strings through this data object.
    */
   static final ResourceDataObject              RESOURCE_BUNDLE   = new ResourceDataObject(
                                                                        AdminModelRsrc.LOCALIZER);

   /**
    * The key that identifies this object.
    */
   public static final String                   ADMIN_DATA_PARAM_KEY = "AdminData";

   // key of a datasource (DataObject) to support the instantiation
   // of localized resources
   static final String                          LOCALIZE_KEY                = "localize";

   // for button destinations
   private static final String                  BUTTON_BROWSE_IMAGE_DEST_KEY   = "browseImageDestination";
   private static final String                  BUTTON_CREATE_IMAGE_DEST_KEY   = "createImageDestination";

   // for tables and table selections
   private static final String                  TABLE_BOOT_SERVER_KEY       = "tableBootSrvr";
   private static final String                  INDEX_BOOT_SERVER_KEY       = "indexBootSrvr";
   private static final String                  DISABLED_BOOT_SERVER_KEY     = "disabledBootSrvr";
   private static final String                  TABLE_DHCP_SERVER_KEY       = "tableDhcpSrvr";
   private static final String                  INDEX_DHCP_SERVER_KEY       = "indexDhcpSrvr";
   private static final String                  DISABLED_DHCP_SERVER_KEY     = "disabledDhcpSrvr";
   private static final String                  TABLE_SOFTWARE_LIB_DIR_KEY    = "tableSoftwareLib";
   private static final String                  INDEX_SOFTWARE_LIB_DIR_KEY    = "indexSoftwareLib";
   private static final String                  DISABLED_SOFTWARE_LIB_DIR_KEY = "disabledSoftwareLib";
   private static final String                  TABLE_RPM_REPOS_KEY         = "tableRpmRepos";
   private static final String                  INDEX_RPM_REPOS_KEY         = "indexRpmRepos";
   private static final String                  DISABLED_RPM_REPOS_KEY       = "disabledRpmRepos";
   private static final String                  TABLE_NET_CONFIG_KEY        = "tableNetConfig";
   private static final String                  INDEX_NET_CONFIG_KEY        = "indexNetConfig";
   private static final String                  DISABLED_NET_CONFIG_KEY      = "disabledNetConfig";
   private static final String                  TABLE_DEFAULT_IMAGE_KEY     = "tableDefaultImage";
   private static final String                  INDEX_DEFAULT_IMAGE_KEY     = "indexDefaultImage";
   private static final String                  DISABLED_DEFAULT_IMAGE_KEY   = "disabledDefaultImage";

   // used when building destinations
   private static final String                  EVENT_KEY                   = "event";
   private static final String                  EVENT_BROWSE_IMAGE_KEY         = "browseImage";
   private static final String                  EVENT_CREATE_IMAGE_KEY         = "createImage";

   /**
    * Root path is context path followed by servlet path; it is used with the page to build button
    * destinations.
    */
   private String                               _rootPath;
   private String                               _contextPath;
   private String                               _servletPath;
   private String                               _page;

   private RpmRepositoryData[]               _rpmReposTable;
   private BootServerData[]                  _bootSrvrTable;
   private DhcpServerData[]                  _dhcpSrvrTable;
   private DefaultImageData[]                _defaultImageTable;
   private NetworkConfigurationData[]        _netConfigTable;
   private SoftwareLibData[]                 _softwareLibTable;

   // The EM state objects for Enterprise Manager
   private RpmRepositoryState[]              _rpmReposStateTable;
   private BootServerState[]                 _bootSrvrStateTable;
   private DhcpServerState[]                 _dhcpSrvrStateTable;
   private NetworkConfigurationState[]       _netConfigStateTable;

   /**
    * Runs parallel to the default image table: entry i holds the URN of the image in row i.
    */
   private URN[]                             _defaultImageUrnTable;
   private int                               _indexRpmRepos;
   private int                               _indexBootSrvr;
   private int                               _indexDhcpSrvr;
   private int                               _indexDefaultImage;
   private int                               _indexNetConfig;
   private int                               _indexSoftwareLib;

   private boolean                              _disabledRpmRepos;
   private boolean                              _disabledBootSrvr;
   private boolean                              _disabledDhcpSrvr;
   private boolean                              _disabledDefaultImage;
   private boolean                              _disabledNetConfig;
   private boolean                              _disabledSoftwareLib;

   /**
    * This is the default constructor that initializes all the data.
    *  
    */
   public AdminData()
   {
      _contextPath = null;
      _servletPath = null;
      _rootPath = null;
      _page = null;

      _rpmReposTable = null;
      _bootSrvrTable = null;
      _dhcpSrvrTable = null;
      _defaultImageTable = null;
      _netConfigTable = null;

      // The EM state objects for Enterprise Manager
      _rpmReposStateTable = null;
      _bootSrvrStateTable = null;
      _dhcpSrvrStateTable = null;
      _netConfigStateTable = null;

      _defaultImageUrnTable = null;

      _softwareLibTable = null;

      // -1 and disabled mark an object that has not loaded any data.
      _indexRpmRepos = -1;
      _indexBootSrvr = -1;
      _indexDhcpSrvr = -1;
      _indexDefaultImage = -1;
      _indexNetConfig = -1;
      _indexSoftwareLib = -1;

      _disabledRpmRepos = true;
      _disabledBootSrvr = true;
      _disabledDhcpSrvr = true;
      _disabledDefaultImage = true;
      _disabledNetConfig = true;
      _disabledSoftwareLib = true;
   }

   /**
    *  
    * Parameterized constructor.
    * 
    * @param context String that holds the context path for this application.
    * @param servlet String that holds the servlet path for this application.
    */
   public AdminData( String context, String servlet )
   {
      // Uses the admin page as the default page for building button destinations.
      this(context, servlet, "provision/admin/admin");
   }

   /**
    * Parameterized constructor.
    *  
    * @param context String that holds the context path for this application.
    * @param servlet String that holds the servlet path for this application.
    * @param page String that holds the name of the page for which the data has to be returned.
    */
   public AdminData( String context, String servlet, String page )
   {

      _contextPath = context;
      _servletPath = servlet;
      // The root path is a plain concatenation, so a null context or servlet becomes the text
      // "null" in the result.
      _rootPath = context + servlet;
      _page = page;

      // Tables are built before the indexes below so each index can reflect whether its table
      // exists. Default images are built after boot servers here, but refreshData runs them in the
      // opposite order.
      createRpmReposData();
      createBootServerData();
      createDhcpServerData();
      createDefaultImageData();
      createNetConfigData();
      createSoftwareLibDirData();

      // A selection index of 0 points at the first row when a table exists; -1 marks an empty or
      // missing table.
      if (null != _rpmReposTable)
      {
         _indexRpmRepos = 0;
      }
      else
      {
         _indexRpmRepos = -1;
      }

      if (null != _bootSrvrTable)
      {
         _indexBootSrvr = 0;
      }
      else
      {
         _indexBootSrvr = -1;
      }

      if (null != _dhcpSrvrTable)
      {
         _indexDhcpSrvr = 0;
      }
      else
      {
         _indexDhcpSrvr = -1;
      }

      if (null != _defaultImageTable)
      {
         _indexDefaultImage = 0;
      }
      else
      {
         _indexDefaultImage = -1;
      }

      if (null != _netConfigTable)
      {
         _indexNetConfig = 0;
      }
      else
      {
         _indexNetConfig = -1;
      }

      if (null != _softwareLibTable)
      {
         _indexSoftwareLib = 0;
      }
      else
      {
         _indexSoftwareLib = -1;
      }

      // Unlike the default constructor, which starts everything disabled, a constructor that
      // loaded data enables every section even when its table came back null.
      _disabledRpmRepos = false;
      _disabledBootSrvr = false;
      _disabledDhcpSrvr = false;
      _disabledDefaultImage = false;
      _disabledNetConfig = false;
      _disabledSoftwareLib = false;
   }

   /**
    *  
    * Parameterized constructor
    * 
    * @param other AdminData object whose properties need to be copied into this new object.
    */
   public AdminData( AdminData other )
   {
      // Copies references only: the arrays and the objects in them are shared with other, so
      // changes to rows through either object are seen by both.
      _contextPath = other.getContextPath();
      _servletPath = other.getServletPath();
      _rootPath = other.getRootPath();
      _page = other.getPage();

      _rpmReposTable = other.getRpmReposTable();
      _bootSrvrTable = other.getBootServerTable();
      _dhcpSrvrTable = other.getDhcpServerTable();
      _defaultImageTable = other.getDefaultImageTable();
      _netConfigTable = other.getNetConfigTable();
      _softwareLibTable = other.getSoftwareLibTable();

      _rpmReposStateTable = other.getRpmReposStateTable();
      _bootSrvrStateTable = other.getBootServerStateTable();
      _dhcpSrvrStateTable = other.getDhcpServerStateTable();
      _netConfigStateTable = other.getNetConfigStateTable();
      _defaultImageUrnTable = other.getDefaultImageUrnTable();

      _indexRpmRepos = other.getIndexRpmRepos();
      _indexBootSrvr = other.getIndexBootServer();
      _indexDhcpSrvr = other.getIndexDhcpServer();
      _indexDefaultImage = other.getIndexDefaultImage();
      _indexNetConfig = other.getIndexNetConfig();
      _indexSoftwareLib = other.getIndexSoftwareLib();

      _disabledRpmRepos = other.getDisabledRpmRepos();
      _disabledBootSrvr = other.getDisabledBootServer();
      _disabledDhcpSrvr = other.getDisabledDhcpServer();
      _disabledDefaultImage = other.getDisabledDefaultImage();
      _disabledNetConfig = other.getDisabledNetConfig();
      _disabledSoftwareLib = other.getDisabledSoftwareLib();
   }

   /**
    * 
    * @return New Object that is a clone of this object.
    */
   public Object clone()
   {
      // Returns a shallow copy built by the copy constructor; tables are shared, not duplicated.
      return new AdminData(this);
   }

   /**
    * Creates/refreshes network configurations model.
    */
   public void createNetConfigData()
   {
      AdminManager mgr = null;
      NetworkConfiguration[] netConfigs = null;

      try
      {
         mgr = ADMIN_FACTORY.getAdminManager();

         // With no manager both tables are cleared, so pages see the same null as for an empty
         // list.
         if (null == mgr)
         {
            _netConfigTable = null;
            _netConfigStateTable = null;

            return;
         }

         netConfigs = mgr.getNetworkConfigurations();
      }
      catch (AdminException e)
      {
         ProvisionContext.LOGGER
               .error(
                     "AdminException while creating/refreshing information (NetConfig@AdminData).",
                     e);
      }

      // On an AdminException above, netConfigs stays null and both tables are cleared rather than
      // keeping the previous contents.
      if ((null != netConfigs) && (netConfigs.length > 0))
      {
         _netConfigStateTable = new NetworkConfigurationState[netConfigs.length];
         _netConfigTable = new NetworkConfigurationData[netConfigs.length];

         for (int i = 0; i < netConfigs.length; i++)
         {
            try
            {
               // Each row gets its own NetworkConfigurationState for the state table and another
               // for the data object, so edits through one are not seen through the other. If
               // construction fails, the entry at i stays null and the loop continues.
               _netConfigStateTable[i] = new NetworkConfigurationState(netConfigs[i]);
               _netConfigTable[i] = new NetworkConfigurationData(new NetworkConfigurationState(
                     netConfigs[i]));
            }
            catch (AdminException e)
            {
               ProvisionContext.LOGGER
                     .error(
                           "AdminException while creating/refreshing information (NetConfig@AdminData).",
                           e);
            }
         }
      }
      else
      {
         _netConfigTable = null;
         _netConfigStateTable = null;
      }
   }

   /**
    * Creates/refreshes RPM repositories model.
    */
   public void createRpmReposData()
   {
      AdminManager mgr = null;
      RpmRepository[] rpms = null;

      try
      {
         mgr = ADMIN_FACTORY.getAdminManager();

         if (null == mgr)
         {
            _rpmReposTable = null;
            _rpmReposStateTable = null;

            return;
         }

         rpms = mgr.getRpmRepositories();
      }
      catch (AdminException e)
      {
         ProvisionContext.LOGGER.error(
               "AdminException while creating/refreshing information (RpmRepos@AdminData).", e);
      }

      // An empty array is treated like a failed lookup: both tables become null rather than
      // zero-length arrays, which selectValue reports as a null data set.
      if ((null != rpms) && (rpms.length > 0))
      {
         _rpmReposStateTable = new RpmRepositoryState[rpms.length];
         _rpmReposTable = new RpmRepositoryData[rpms.length];

         for (int i = 0; i < rpms.length; i++)
         {
            // State and data arrays are kept parallel: element i of each comes from the same
            // repository.
            _rpmReposStateTable[i] = new RpmRepositoryState(rpms[i]);
            _rpmReposTable[i] = new RpmRepositoryData(rpms[i].getName(), rpms[i].getDirectoryPath());
         }
      }
      else
      {
         _rpmReposTable = null;
         _rpmReposStateTable = null;
      }
   }

   /**
    * Creates/refreshes Boot Server model.
    */
   public void createBootServerData()
   {
      AdminManager mgr = null;
      BootServer[] srvrs = null;

      try
      {
         mgr = ADMIN_FACTORY.getAdminManager();

         if (null == mgr)
         {
            _bootSrvrTable = null;
            _bootSrvrStateTable = null;

            return;
         }

         srvrs = mgr.getBootServers();
      }
      catch (AdminException e)
      {
         ProvisionContext.LOGGER.error(
               "AdminException while creating/refreshing information (BootServer@AdminData).", e);
      }

      if ((null != srvrs) && (srvrs.length > 0))
      {
         _bootSrvrStateTable = new BootServerState[srvrs.length];
         _bootSrvrTable = new BootServerData[srvrs.length];

         for (int i = 0; i < srvrs.length; i++)
         {
            // State and data arrays are kept parallel: element i of each comes from the same boot
            // server.
            _bootSrvrStateTable[i] = new BootServerState(srvrs[i]);
            _bootSrvrTable[i] = new BootServerData(srvrs[i].getTftpHostname(), srvrs[i]
                  .getBootConfigDirectory());
         }
      }
      else
      {
         _bootSrvrTable = null;
         _bootSrvrStateTable = null;
      }
   }

   /**
    * Creates/refreshes DHCP server model.
    */
   public void createDhcpServerData()
   {
      AdminManager mgr = null;
      DhcpServer[] srvrs = null;

      try
      {
         mgr = ADMIN_FACTORY.getAdminManager();

         if (null == mgr)
         {
            _dhcpSrvrTable = null;
            _dhcpSrvrStateTable = null;

            return;
         }

         srvrs = mgr.getDhcpServers();
      }
      catch (AdminException e)
      {
         ProvisionContext.LOGGER.error(
               "AdminException while creating/refreshing information (DhcpServer@AdminData).", e);
      }

      if ((null != srvrs) && (srvrs.length > 0))
      {
         _dhcpSrvrStateTable = new DhcpServerState[srvrs.length];
         _dhcpSrvrTable = new DhcpServerData[srvrs.length];

         for (int i = 0; i < srvrs.length; i++)
         {
            // State and data arrays are kept parallel: element i of each comes from the same DHCP
            // server.
            _dhcpSrvrStateTable[i] = new DhcpServerState(srvrs[i]);
            _dhcpSrvrTable[i] = new DhcpServerData(srvrs[i].getDhcpHostname(), srvrs[i]
                  .getDhcpConfigDirectory());
         }
      }
      else
      {
         _dhcpSrvrTable = null;
         _dhcpSrvrStateTable = null;
      }
   }

   /**
    * Creates/refreshes Software Library page.
    */
   public void createSoftwareLibDirData()
   {
      ComponentManager mgr = null;
      SoftwareLibraryDirDetails[] swlibData = null;

      try
      {
         mgr = COMPONENT_FACTORY.getComponentManager();

         // Only the data table is kept for the software library; it has no parallel state array.
         if (null == mgr)
         {
            _softwareLibTable = null;

            return;
         }

         swlibData = mgr.getLibraryDirsDetail();
      }
      catch (ComponentException e)
      {
         ProvisionContext.LOGGER.error(
               "ComponentException while creating/refreshing information (SoftwareLib@AdminData).",
               e);
      }

      if ((null != swlibData) && (swlibData.length > 0))
      {
         _softwareLibTable = new SoftwareLibData[swlibData.length];

         for (int i = 0; i < swlibData.length; i++)
         {
            _softwareLibTable[i] = new SoftwareLibData(swlibData[i]);
         }
      }
      else
      {
         _softwareLibTable = null;
      }
   }

   /**
    * Creates/refreshes the Default Image model.
    */
   public void createDefaultImageData()
   {
      AdminManager mgr = null;
      DefaultImage[] images = null;

      try
      {
         mgr = ADMIN_FACTORY.getAdminManager();

         if (null == mgr)
         {
            _defaultImageTable = null;
            _defaultImageUrnTable = null;

            return;
         }

         images = mgr.getDefaultImages();
      }
      catch (AdminException e)
      {
         ProvisionContext.LOGGER
               .error(
                     "AdminException while creating/refreshing information (1@DefaultImage@AdminData)",
                     e);
      }

      if ((null != images) && (images.length > 0))
      {
         // The URN array and data array are allocated together so index i in each refers to the
         // same default image.
         _defaultImageUrnTable = new URN[images.length];
         _defaultImageTable = new DefaultImageData[images.length];
         // The outer handlers catch failures from getComponentManager or the assignment calls;
         // when one fires, the loop stops and later entries stay null while both arrays keep their
         // full length, except on an AdminException or AssignmentException, where both arrays are
         // cut to the rows built.
         try
         {
            ComponentManager compMgr = COMPONENT_FACTORY.getComponentManager();

            if (null == compMgr)
            {
               _defaultImageTable = null;
               _defaultImageUrnTable = null;

               return;
            }

            for (int i = 0; i < images.length; i++)
            {
               _defaultImageUrnTable[i] = images[i].getUrn();
               _defaultImageTable[i] = new DefaultImageData();
               _defaultImageTable[i].setUrn(images[i].getUrn());
               _defaultImageTable[i].setIpAddrPrefix(images[i].getIpAddressPrefix());
               _defaultImageTable[i].setMacAddr(images[i].getMacAddress());
               _defaultImageTable[i].setDefaultImageDescription(images[i]
                     .getDefaultImageDescription());
               _defaultImageTable[i].setStagingStatus(images[i].getStageStatus());
               if (null != images[i].getIpAddressPrefix())
               {
                  _defaultImageTable[i].setIPAddr(true);
               }
               else
               {
                  _defaultImageTable[i].setIPAddr(false);
               }

               // populate Assignment data too
               ProvisioningImageAssignment imageAssgnmnt = images[i].getAssignment();
               // getAssignment() is dereferenced without a null check; a NullPointerException here
               // is not caught by any handler in this method and escapes to the caller, leaving
               // the image tables partly filled.
               ProvisioningAssignmentState assignState = imageAssgnmnt.getEditableAssignment();
               _defaultImageTable[i].setProvAssignState(assignState);

               _defaultImageTable[i].getChooserData().setImageUrn(imageAssgnmnt.getImageUrn());
               // The image path, version, latest-version check and SELinux flag share one
               // ComponentException handler, so a failure on the path lookup leaves the version
               // unset and also skips the SELinux decision for this image; the loop then continues
               // with the network data.
               try
               {
                  _defaultImageTable[i].getChooserData().setImage(
                        compMgr.getComponentPath(imageAssgnmnt.getImageUrn()));

                  //Set the version of the Default Image
                  _defaultImageTable[i].setVersion(compMgr
                        .getComponentState(imageAssgnmnt.getImageUrn()).getVersion());

                  //Check if image has latest version. Used only for staged images.
                  if (_defaultImageTable[i].getStagingStatus().equals(StageStatusType.STAGED))
                  {
                     Component[] comps = compMgr.getAllRevisions(imageAssgnmnt.getImageUrn());
                     for (int j = 0; j < comps.length; j++)
                     {
                        if (comps[j].getVersion().compareTo(_defaultImageTable[i].getVersion()) > 0)
                        {
                           _defaultImageTable[i].setLatestVersion(false);
                        }
                     }
                  }
                  // The SELinux option is hidden only when the component subtype string matches
                  // this name ignoring case; every other subtype shows it.
                  if (compMgr.getComponent(imageAssgnmnt.getImageUrn()).getSubtype().toString()
                        .equalsIgnoreCase("Suse Linux Default Image"))
                  {
                     _defaultImageTable[i].setToDisplaySelinux(new Boolean(false));
                  }
                  else
                  {
                     _defaultImageTable[i].setToDisplaySelinux(new Boolean(true));

                  }
               }
               catch (ComponentException e)
               {
                  ProvisionContext.LOGGER.error(
                        "ComponentException while creating/refreshing information (1@DefaultImage@AdminData)",
                        e);
               }

               _defaultImageTable[i].getChooserData()
                     .setNetworkUrn(imageAssgnmnt.getNetworkProfileUrn());
               try
               {
                  _defaultImageTable[i].getChooserData().setNetwork(
                        compMgr.getComponentPath(imageAssgnmnt.getNetworkProfileUrn()));
               }
               catch (ComponentException e)
               {
                  ProvisionContext.LOGGER.error(
                        "ComponentException while creating/refreshing information (2@DefaultImage@AdminData)",
                        e);
               }

               _defaultImageTable[i].getStagingStorageData().setSelectedStagingStorage(
                     imageAssgnmnt.getStagingStorageUrn());
               // Only a logged warning; the boot server URN is still applied below even when no
               // boot server list was loaded. Because the constructor builds boot servers after
               // default images, this check sees the boot server table left by the previous load
               // (or null on first construction).
               if ((null == _bootSrvrStateTable)
                     && (null != imageAssgnmnt.getBootServerUrn()))
               {
                  ProvisionContext.LOGGER
                        .error("NO boot server found in list "
                              + "BUT boot server URN set in default image assignment is NOT null.");
               }

               _defaultImageTable[i].getBootServerTable().setSelectedBootServer(
                     imageAssgnmnt.getBootServerUrn());

               // Explicit staging credentials replace preferred credentials only when a username
               // is stored; the confirm field is filled with the same stored password so the form
               // validates unchanged.
               if (null != imageAssgnmnt.getStagingUsername())
               {
                  _defaultImageTable[i].setPrefCredential(false);
                  _defaultImageTable[i].setStagingUsername(imageAssgnmnt.getStagingUsername());
                  _defaultImageTable[i].setStagingPassword(imageAssgnmnt.getStagingPassword());
                  _defaultImageTable[i]
                        .setStagingPasswordConfirm(imageAssgnmnt.getStagingPassword());
               }

             // nfs, firewall and sysctl flags
               _defaultImageTable[i].setNfs(imageAssgnmnt.getNFS());
               _defaultImageTable[i].setFirewall(imageAssgnmnt.getFIREWALL());
               _defaultImageTable[i].setSysctl(imageAssgnmnt.getSYSCTL());
               _defaultImageTable[i].setNtp(imageAssgnmnt.getNTP());
               _defaultImageTable[i].setNis(imageAssgnmnt.getNIS());
               _defaultImageTable[i].setAgentInstallUser(imageAssgnmnt.getAgentInstallUser());
               _defaultImageTable[i].setAgentInstallGroup(imageAssgnmnt.getAgentInstallGroup());
               _defaultImageTable[i].setAgentInstallLoc(imageAssgnmnt.getAgentInstallLoc());
               _defaultImageTable[i].setAgentInstallRPMPath(imageAssgnmnt.getAgentInstallRPMPath());
               _defaultImageTable[i].setEnableSudo(imageAssgnmnt.getEnableSudo());
               _defaultImageTable[i].setOracleHomePath(imageAssgnmnt.getOracleHomePath());

               _defaultImageTable[i].setInittab(imageAssgnmnt.getINITTAB());
               _defaultImageTable[i].setDisk(imageAssgnmnt.getDisk());
               _defaultImageTable[i].setSelinux(imageAssgnmnt.getSELINUX());
               _defaultImageTable[i].setPostsection(imageAssgnmnt.getPOSTSECTION());
               _defaultImageTable[i].setNumNICs(imageAssgnmnt.getNumNICs());
               _defaultImageTable[i].setBootProp(imageAssgnmnt.getBootProp());


            }
         }
         catch (AdminException e)
         {
            ProvisionContext.LOGGER.error(
                  "AdminException while creating/refreshing information (2@DefaultImage@AdminData)",
                  e);
            trimDefaultImageTables();
         }
         catch (ComponentException e)
         {
            ProvisionContext.LOGGER
                  .error(
                        "ComponentException while creating/refreshing information (3@DefaultImage@AdminData)",
                        e);
         }
         catch (AssignmentException e)
         {
            ProvisionContext.LOGGER.error(
                  "AssignmentException while creating/refreshing information (1@DefaultImage@AdminData)",
                  e);
            trimDefaultImageTables();
         }
      }
      else
      {
         _defaultImageUrnTable = null;
         _defaultImageTable = null;
      }
   }

   /**
    * Cuts the default image arrays down to the rows built before a failure.
    */
   private void trimDefaultImageTables()
   {
      int count = 0;
      while ((count < _defaultImageTable.length) && (null != _defaultImageTable[count]))
      {
         count++;
      }
      if (0 == count)
      {
         _defaultImageTable = null;
         _defaultImageUrnTable = null;
         return;
      }
      _defaultImageTable = Arrays.copyOf(_defaultImageTable, count);
      _defaultImageUrnTable = Arrays.copyOf(_defaultImageUrnTable, count);
   }

   /**
    * Refreshes the Admin Data i.e Creates the models for various Admin pages again.
    */
   public void refreshData()
   {

      // Each table is rebuilt independently; selection indexes and disabled flags are left as they
      // were, so an index may point past the end of a table that shrank.
      createDefaultImageData();
      createRpmReposData();
      createBootServerData();
      createDhcpServerData();
      createNetConfigData();
      createSoftwareLibDirData();

   }

   /**
    * @return String that holds the name of the page for which the data is to be returned.
    */
   public String getPage()
   {
      return _page;
   }

   /**
    * @param page String that holds the name of the page for which the data is to be returned.
    */
   public void setPage( String page )
   {
      _page = page;
   }

   /**
    * @return String that holds the root path for this application.
    */
   public String getRootPath()
   {
      return _rootPath;
   }

   /**
    * @param rootPath String that holds the root path of this application.
    */
   public void setRootPath( String rootPath )
   {
      _rootPath = rootPath;
   }

   /**
    * @return String that holds context path of this application.
    */
   public String getContextPath()
   {
      return _contextPath;
   }

   /**
    * @param contextPath String that holds the context path of this application.
    */
   public void setContextPath( String contextPath )
   {
      _contextPath = contextPath;
   }

   /**
    * @return String that holds the servlet path for this application.
    */
   public String getServletPath()
   {
      return _servletPath;
   }

   /**
    * @param servletPath String that holds the servlet path of this application.
    */
   public void setServletPath( String servletPath )
   {
      _servletPath = servletPath;
   }

   /**
    * @return Array of type of RpmRepositoryState that holds the names and directory paths for the
    *         RpmRepositories.
    */
   public RpmRepositoryState[] getRpmReposStateTable()
   {
      return _rpmReposStateTable;
   }

   /**
    * @return Array of type of BootServerState that holds the hostnames and boot configuration
    *         directories for the Boot Servers.
    */
   public BootServerState[] getBootServerStateTable()
   {
      return _bootSrvrStateTable;
   }

   /**
    * @return Array of type of DhcpServerState that holds the hostnames and DHCP configuration
    *         directories for the DHCP Servers.
    */
   public DhcpServerState[] getDhcpServerStateTable()
   {
      return _dhcpSrvrStateTable;
   }

   /**
    * @return Array of NetConfigState type.
    */
   public NetworkConfigurationState[] getNetConfigStateTable()
   {
      return _netConfigStateTable;
   }

   /**
    * @return Array of URN that holds the unique identity of the Default Images.
    */
   public URN[] getDefaultImageUrnTable()
   {
      return _defaultImageUrnTable;
   }

   /**
    * @return Array of type of RpmRepositoryData that holds the names and directory paths for the
    *         RpmRepositories.
    */
   public RpmRepositoryData[] getRpmReposTable()
   {
      return _rpmReposTable;
   }

   /**
    * @return Array of type of BootServerData that holds the hostnames and boot configuration
    *         directories for the Boot Servers.
    */
   public BootServerData[] getBootServerTable()
   {
      return _bootSrvrTable;
   }

   /**
    * @return Array of type of DhcpServerData that holds the hostnames and DHCP configuration
    *         directories for the DHCP Servers.
    */
   public DhcpServerData[] getDhcpServerTable()
   {
      return _dhcpSrvrTable;
   }

   /**
    * @return Array of type of DefaultImageData that holds the default Image data for specific types
    *         of components.
    */
   public DefaultImageData[] getDefaultImageTable()
   {
      return _defaultImageTable;
   }

   /**
    * @return Array of type of NetworkConfigurationData that holds the Network Configuration data
    *         for components.
    */
   public NetworkConfigurationData[] getNetConfigTable()
   {
      return _netConfigTable;
   }

   /**
    * @return Array of type of SoftwareLibData that holds the Software Library details.
    */
   public SoftwareLibData[] getSoftwareLibTable()
   {
      return _softwareLibTable;
   }

   /**
    * @return index for RPM Repositories table.
    */
   public int getIndexRpmRepos()
   {
      return _indexRpmRepos;
   }

   /**
    * @return index for BootServer page.
    */
   public int getIndexBootServer()
   {
      return _indexBootSrvr;
   }

   /**
    * @return index for Dhcp Server page.
    */
   public int getIndexDhcpServer()
   {
      return _indexDhcpSrvr;
   }

   /**
    * @return index for Default Image page.
    */
   public int getIndexDefaultImage()
   {
      return _indexDefaultImage;
   }

   /**
    * @return index for Net Config page.
    */
   public int getIndexNetConfig()
   {
      return _indexNetConfig;
   }

   /**
    * @return index for Software Library page.
    */
   public int getIndexSoftwareLib()
   {
      return _indexSoftwareLib;
   }

   /**
    * @return Boolean which specifies whether the RPM Repository is disabled or not.
    */
   public boolean getDisabledRpmRepos()
   {
      return _disabledRpmRepos;
   }

   /**
    * @return Boolean which specifies whether the Boot Server is disabled or not.
    */
   public boolean getDisabledBootServer()
   {
      return _disabledBootSrvr;
   }

   /**
    * @return Boolean which specifies whether the DHCP Server is disabled or not.
    */
   public boolean getDisabledDhcpServer()
   {
      return _disabledDhcpSrvr;
   }

   /**
    * @return Boolean which specifies whether the Default Image is disabled or not.
    */
   public boolean getDisabledDefaultImage()
   {
      return _disabledDefaultImage;
   }

   /**
    * @return Boolean which specifies whether the Network Configuration is disabled or not.
    */
   public boolean getDisabledNetConfig()
   {
      return _disabledNetConfig;
   }

   /**
    * @return Boolean which specifies whether the Software Library is disabled or not.
    */
   public boolean getDisabledSoftwareLib()
   {
      return _disabledSoftwareLib;
   }

   /**
    * @param rpmReposStateTable RpmRepositoryState[] that holds the names and directory paths for the
    *        RpmRepositories.
    */
   public void setRpmReposStateTable( RpmRepositoryState[] rpmReposStateTable )
   {
      _rpmReposStateTable = rpmReposStateTable;
   }

   /**
    * @param bootSrvrStateTable BootServerState[] that holds the hostnames and boot configuration
    *        directories for the Boot Servers.
    */
   public void setBootServerStateTable( BootServerState[] bootSrvrStateTable )
   {
      _bootSrvrStateTable = bootSrvrStateTable;
   }

   /**
    * @param dhcpSrvrStateTable DhcpServerState[] that holds the hostnames and DHCP configuration
    *        directories for the DHCP Servers.
    */
   public void setDhcpServerStateTable( DhcpServerState[] dhcpSrvrStateTable )
   {
      _dhcpSrvrStateTable = dhcpSrvrStateTable;
   }

   /**
    * @param netConfigStateTable Network Configuration state for updation.
    */
   public void setNetConfigStateTable( NetworkConfigurationState[] netConfigStateTable )
   {
      _netConfigStateTable = netConfigStateTable;
   }

   /**
    * @param defaultImageUrnTable Array of URN that holds the unique identity of the Default Images.
    */
   public void setDefaultImageUrnTable( URN[] defaultImageUrnTable )
   {
      _defaultImageUrnTable = defaultImageUrnTable;
   }

   /**
    * @param rpmReposTable RpmRepositoryData[] that holds the names and directory paths for the RpmRepositories.
    */
   public void setRpmReposTable( RpmRepositoryData[] rpmReposTable )
   {
      _rpmReposTable = rpmReposTable;
   }

   /**
    * @param bootSrvrTable BootServerData[] that holds the hostnames and boot configuration directories
    *        for the Boot Servers.
    */
   public void setBootServerTable( BootServerData[] bootSrvrTable )
   {
      _bootSrvrTable = bootSrvrTable;
   }

   /**
    * @param dhcpSrvrTable DhcpServerData[] that holds the hostnames and DHCP configuration
    *        directories for the DHCP Servers.
    */
   public void setDhcpServerTable( DhcpServerData[] dhcpSrvrTable )
   {
      _dhcpSrvrTable = dhcpSrvrTable;
   }

   /**
    * @param defaultImageTable DefaultImageData[] that holds the default Image data for specific types
    *        of components.
    */
   public void setDefaultImageTable( DefaultImageData[] defaultImageTable )
   {
      _defaultImageTable = defaultImageTable;
   }

   /**
    * @param netConfigTable NetworkConfigurationData[] that holds the Network Configuration data
    *        for components.
    */
   public void setNetConfigTable( NetworkConfigurationData[] netConfigTable )
   {
      _netConfigTable = netConfigTable;
   }

   /**
    * @param softwareLibTable SoftwareLibData[] that holds the Software Library details.
    */
   public void setSoftwareLibTable( SoftwareLibData[] softwareLibTable )
   {
      _softwareLibTable = softwareLibTable;
   }

   /**
    * @param index int that holds the index of the RpmRepositoryData object in the rpmReposTable.
    */
   public void setIndexRpmRepos( int index )
   {
      _indexRpmRepos = index;
   }

   /**
    * @param index int that holds the index of the BootServerData object in the bootServerDataTable.
    */
   public void setIndexBootServer( int index )
   {
      _indexBootSrvr = index;
   }

   /**
    * @param index int that holds the index of the DhcpServerData object in the dhcpServerTable.
    */
   public void setIndexDhcpServer( int index )
   {
      _indexDhcpSrvr = index;
   }

   /**
    * @param index int that holds the index of the DefaultImageData object in the DefaultImageTable.
    */
   public void setIndexDefaultImage( int index )
   {
      _indexDefaultImage = index;
   }

   /**
    * @param index int that holds the index of the NetworkConfigurationData object in the NetConfigTable.
    */
   public void setIndexNetConfig( int index )
   {
      _indexNetConfig = index;
   }

   /**
    * @param index int that holds the index of the SoftwareLibData object in the SoftwareLibTable.
    */
   public void setIndexSoftwareLib( int index )
   {
      _indexSoftwareLib = index;
   }

   /**
    * @param disabled Boolean that specifies whether the RPM Repository is disabled or not.
    */
   public void setDisabledRpmRepos( boolean disabled )
   {
      _disabledRpmRepos = disabled;
   }

   /**
    * @param disabled Boolean that specifies whether the Boot Server is disabled or not.
    */
   public void setDisabledBootServer( boolean disabled )
   {
      _disabledBootSrvr = disabled;
   }

   /**
    * @param disabled Boolean that specifies whether the Dhcp Server is disabled or not.
    */
   public void setDisabledDhcpServer( boolean disabled )
   {
      _disabledDhcpSrvr = disabled;
   }

   /**
    * @param disabled Boolean that specifies whether the Default Image is disabled or not.
    */
   public void setDisabledDefaultImage( boolean disabled )
   {
      _disabledDefaultImage = disabled;
   }

   /**
    * @param disabled Boolean that specifies whether the Network Configuration is disabled
    * or not.
    */
   public void setDisabledNetConfig( boolean disabled )
   {
      _disabledNetConfig = disabled;
   }

   /**
    * @param disabled Boolean that specifies whether the Software Library is disabled or not.
    */
   public void setDisabledSoftwareLib( boolean disabled )
   {
      _disabledSoftwareLib = disabled;
   }

   /*
    * (non-Javadoc)
    * 
    * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext,
    *      java.lang.Object)
    */
   public Object selectValue( RenderingContext rc, Object key )
   {
      Object result = null;
      // The locale result is not used.
      rc.getLocaleContext().getLocale();

      try
      {
         // Table keys return a new ArrayDataSet over the current array on every call, or null when
         // the table is null; index and disabled keys wrap the current field values. An unknown
         // key yields null.
         if (LOCALIZE_KEY.equals(key))
            result = RESOURCE_BUNDLE;
         else if (TABLE_RPM_REPOS_KEY.equals(key))
         {
            if (null == getRpmReposTable())
            {
               result = null;
            }
            else
            {
               result = new ArrayDataSet(getRpmReposTable());
            }
         }
         else if (INDEX_RPM_REPOS_KEY.equals(key))
         {
            result = new Integer(getIndexRpmRepos());
         }
         else if (DISABLED_RPM_REPOS_KEY.equals(key))
         {
            result = new Boolean(getDisabledRpmRepos());
         }
         else if (TABLE_BOOT_SERVER_KEY.equals(key))
         {
            if (null == getBootServerTable())
            {
               result = null;
            }
            else
            {
               result = new ArrayDataSet(getBootServerTable());
            }
         }
         else if (INDEX_BOOT_SERVER_KEY.equals(key))
         {
            result = new Integer(getIndexBootServer());
         }
         else if (DISABLED_BOOT_SERVER_KEY.equals(key))
         {
            result = new Boolean(getDisabledBootServer());
         }
         else if (TABLE_DHCP_SERVER_KEY.equals(key))
         {
            if (null == getDhcpServerTable())
            {
               result = null;
            }
            else
            {
               result = new ArrayDataSet(getDhcpServerTable());
            }
         }
         else if (INDEX_DHCP_SERVER_KEY.equals(key))
         {
            result = new Integer(getIndexDhcpServer());
         }
         else if (DISABLED_DHCP_SERVER_KEY.equals(key))
         {
            result = new Boolean(getDisabledDhcpServer());
         }
         else if (TABLE_NET_CONFIG_KEY.equals(key))
         {
            if (null == getNetConfigTable())
            {
               result = null;
            }
            else
            {
               result = new ArrayDataSet(getNetConfigTable());
            }
         }
         else if (INDEX_NET_CONFIG_KEY.equals(key))
         {
            result = new Integer(getIndexNetConfig());
         }
         else if (DISABLED_NET_CONFIG_KEY.equals(key))
         {
            result = new Boolean(getDisabledNetConfig());
         }
         else if (TABLE_DEFAULT_IMAGE_KEY.equals(key))
         {
            if (null == getDefaultImageTable())
            {
               result = null;
            }
            else
            {
               // Blank or null IP prefixes and MAC addresses are overwritten with "N/A" in the
               // stored DefaultImageData objects themselves, not in a copy, so after the first
               // render these fields no longer read as null or empty and the value persists into
               // clones made with the copy constructor.
               DefaultImageData[] di = getDefaultImageTable();
               for (int imgCount = 0; imgCount < di.length; imgCount++)
               {
                  if ((di[imgCount].getIpAddrPrefix() == null) || "".equals(di[imgCount].getIpAddrPrefix()))
                  {
                     di[imgCount].setIpAddrPrefix("N/A");
                  }
                  if ((di[imgCount].getMacAddr() == null) || "".equals(di[imgCount].getMacAddr()))
                  {
                     di[imgCount].setMacAddr("N/A");
                  }
               }
               result = new ArrayDataSet(di);
            }
         }
         else if (INDEX_DEFAULT_IMAGE_KEY.equals(key))
         {
            result = new Integer(getIndexDefaultImage());
         }
         else if (DISABLED_DEFAULT_IMAGE_KEY.equals(key))
         {
            result = new Boolean(getDisabledDefaultImage());
         }
         else if (BUTTON_BROWSE_IMAGE_DEST_KEY.equals(key))
         {
            result = getButtonDestination(EVENT_BROWSE_IMAGE_KEY);
         }
         else if (BUTTON_CREATE_IMAGE_DEST_KEY.equals(key))
         {
            result = getButtonDestination(EVENT_CREATE_IMAGE_KEY);
         }
         else if (TABLE_SOFTWARE_LIB_DIR_KEY.equals(key))
         {
            if (null == getSoftwareLibTable())
            {
               result = null;
            }
            else
            {
               result = new ArrayDataSet(getSoftwareLibTable());
            }
         }
         else if (INDEX_SOFTWARE_LIB_DIR_KEY.equals(key))
         {
            result = new Integer(getIndexSoftwareLib());
         }
         else if (DISABLED_SOFTWARE_LIB_DIR_KEY.equals(key))
         {
            result = new Boolean(getDisabledSoftwareLib());
         }
      }
      catch (Exception err)
      {
         rc.getErrorLog().logError(err);
      }

      return result;
   }

   /**
    * Create and return a PF destination string.
    */
   public final String getButtonDestination( String eventName )
   {
      Hashtable event = new Hashtable();
      event.put(EVENT_KEY, eventName);

      return PageUtil.getDestination(_rootPath + "/" + _page, null, event);
   }
}
