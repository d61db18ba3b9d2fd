/*
 * Picks the online help topic for the current provisioning page and records it on the servlet
 * request through Help.setHelpTopic. The one-argument setHelpTopic reads the page file name from
 * PageInfo. From the ProvisionContext it reads the subtab key, the level-one page's operation type
 * and the current search mode. It then walks one branch per subtab, where tests on page name,
 * search mode and operation type choose one of the string constants below. Each chosen constant
 * goes to Help either directly or through the two-argument overload, which only pulls the request
 * out of PageInfo. Some combinations match no test, and then no topic is set at all.
 */
package oracle.sysman.emgc.provision.ui.model;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <p>
 * Class determines what online help topic to show for any given link or tab.</p>
 */
public class OnlineHelp 
{
 /**
  * Landing topics, one per subtab. Each is used when the page is not a folder page, not in
  * advanced search and has no level-one page. HELP_ADMIN is the exception: it covers every admin
  * page except the boot server chooser.
  */
 public static final String HELP_COMPONENTS = "linux_pro_cs_components_page";
 public static final String HELP_DIRECTIVES = "linux_pro_cs_directives_page";
 public static final String HELP_NETWORKS = "linux_pro_cs_networks_page";
 public static final String HELP_IMAGES = "linux_pro_cs_images_page";
 public static final String HELP_SUITES = "linux_pro_cs_suites_page";
 public static final String HELP_ASSIGNMENTS = "linux_pro_cs_assignments_page";
 public static final String HELP_HARDWARE = "linux_pro_cs_hardware_page";
 public static final String HELP_ADMIN = "linux_pro_cs_administration_page";
 
 /**
  * Topics for the create-component wizard steps. In the components branch, the two network adapter
  * topics are chosen on the map_form page by the map page context's operation type.
  */
 public static final String HELP_CREATE_COMP_DESC = "linux_pro_cs_create_component_describe_page";
 public static final String HELP_CREATE_COMP_CUSTOMIZE = "linux_pro_cs_create_component_customize_page";
 public static final String HELP_CREATE_COMP_CONFIG_ORACLEDB = "linux_pro_cs_crtecomponent_linuxos_configure_page";
 public static final String HELP_CREATE_COMP_CONFIG_ORACLEAS = "linux_pro_cs_crtecomponent_iasclone_configure_page";
 public static final String HELP_CREATE_COMP_CONFIG_HARDWARE = "linux_pro_cs_crtecomponent_hwprofile_configure_page";
 public static final String HELP_CREATE_COMP_CONFIG_DISK = "linux_pro_cs_crtecomponent_disklayout_configure_page";
 public static final String HELP_CREATE_COMP_CONFIG_LINUX = "linux_pro_cs_crtecomponent_linuxos_configure_page";
 public static final String HELP_CREATE_COMP_EDIT_NETWORK_ADAPTER = "linux_pro_cs_crtecomp_edit_network_adapter_info";
 public static final String HELP_CREATE_COMP_CREATE_NETWORK_ADAPTER = "linux_pro_cs_crtecomp_crt_network_adapter_info";
 public static final String HELP_CREATE_COMP_UPLOAD = "linux_pro_cs_create_component_upload_file_page";
 public static final String HELP_CREATE_COMP_SET_DIRECTIVES = "linux_pro_cs_create_comp_set_directives_page";
 public static final String HELP_CREATE_COMP_REVIEW_GENERIC = "linux_pro_cs_crte_comp_generic_comp_review_page";
 public static final String HELP_CREATE_COMP_REVIEW_ORACLEDB = "nottopicfound";
 public static final String HELP_CREATE_COMP_REVIEW_ORACLEAS = "linux_pro-cs_crte_comp_ias_clone_review_page";
 public static final String HELP_CREATE_COMP_REVIEW_HARDWARE = "linux_pro_cs_crte_hardware_profile_review_page";
 public static final String HELP_CREATE_COMP_REVIEW_DISK = "linux_pro_cs_crte_disk_layout_review_page";
 public static final String HELP_CREATE_COMP_REVIEW_LINUX = "linux_pro_cs_crte_comp_linux_op_system_review_page";

 
 /**
  * Component folder, search, edit and view topics. The folder topics are picked on the shared
  * subfolder page by create, edit or view operation type. The search topic is picked whenever
  * search mode is advanced. Edit and view are picked when a level-one page exists.
  */
 public static final String HELP_CREATE_COMP_FOLDER = "linux_pro_cs_components_create_folder_page";
 public static final String HELP_EDIT_COMP_FOLDER = "linux_pro_cs_components_edit_folder_page";
 public static final String HELP_VIEW_COMP_FOLDER = "linux_pro_cs_view_components_folder_page";
 public static final String HELP_COMP_ADVANCED_SEARCH = "linux_pro_cs_components_advanced_search_page";
 public static final String HELP_EDIT_COMP = "linux_pro_cs_edit_components_page";
 public static final String HELP_VIEW_COMP = "linux_pro_cs_view_component_page";
 

 /**
  * Topics for the steps of creating a directive.
  */
 public static final String HELP_CREATE_DIR_DESC = "linux_pro_cs_create_directives_describe_page";
 public static final String HELP_CREATE_DIR_CONFIG = "linux_pro_cs_create_directives_configure_page";
 public static final String HELP_CREATE_DIR_UPLOAD = "linux_pro_cs_create_directives_upload_file_page";
 public static final String HELP_CREATE_DIR_REVIEW = "linux_pro_cs_crte_directives_review-page";
 
 /**
  * Directive folder, search, edit and view topics, chosen by the same rules as the component ones
  * on the shared subfolder page.
  */
 public static final String HELP_CREATE_DIR_FOLDER = "linux_pro_cs_directives_create_folder_page";
 public static final String HELP_EDIT_DIR_FOLDER = "linux_pro_cs_directives_edit_folder_page";
 public static final String HELP_VIEW_DIR_FOLDER = "linux_pro_cs_directives_view_page";
 public static final String HELP_DIR_ADVANCED_SEARCH = "nottopicfound";
 public static final String HELP_EDIT_DIR = "linux_pro_cs_edit_directives_page";
 public static final String HELP_VIEW_DIR = "linux_pro_cs_view_directives_page";

 
 /**
  * Topics for the steps of creating a network.
  */
 public static final String HELP_CREATE_NETWORK_DESC = "linux_pro_cs_create_network_describe_page";
 public static final String HELP_CREATE_NETWORK_CONFIG = "linux_pro_cs_create_network_configure_page";
 public static final String HELP_CREATE_NETWORK_REVIEW = "nottopicfound";

 
 
 /**
  * Network folder, search, edit and view topics. They are chosen by the same subfolder, advanced
  * search and level-one page tests as for components and directives.
  */
 public static final String HELP_CREATE_NETWORK_FOLDER = "linux_pro_cs_networks_create_folder_page";
 public static final String HELP_EDIT_NETWORK_FOLDER = "linux_pro_cs_networks_edit_folder";
 public static final String HELP_VIEW_NETWORK_FOLDER = "linux_pro_cs_networks_view_folder_page";
 public static final String HELP_NETWORK_ADVANCED_SEARCH = "nottopicfound";
 public static final String HELP_EDIT_NETWORK = "linux_pro_cs_edit_network_page";
 public static final String HELP_VIEW_NETWORK = "linux_pro_cs_view_network_page";
 
 
 /**
  * Topics for the steps of creating an image.
  */
 public static final String HELP_CREATE_IMG_DESC = "linux_pro_cs_create_image_describe_page";
 public static final String HELP_CREATE_IMG_CUSTOMIZE = "linux_pro_cs_create_image_customize_page";
 public static final String HELP_CREATE_IMG_CONFIGURE_CLUSTER = "linux_pro_cs_create_image_configure_cluster_page";
 public static final String HELP_CREATE_IMG_CONFIGURE_LINUX = "nottopicfound";
 public static final String HELP_CREATE_IMG_SET_DIRECTIVES = "linux_pro_cs_create_image_set_directives_page";
 public static final String HELP_CREATE_IMG_ADD_COMP = "linux_pro_cs_create_image_add_components_page";
 public static final String HELP_CREATE_IMG_REVIEW = "linux_pro_cs_crete_image_review_page";
 
 /**
  * Image folder, search, edit and view topics; several share the value "nottopicfound".
  */
 public static final String HELP_CREATE_IMG_FOLDER = "linux_pro_cs_images_create_folder_page";
 public static final String HELP_EDIT_IMG_FOLDER = "linux_pro_cs_images_edit_folder_page";
 public static final String HELP_VIEW_IMG_FOLDER = "nottopicfound";
 public static final String HELP_IMG_ADVANCED_SEARCH = "nottopicfound";
 public static final String HELP_EDIT_IMG = "nottopicfound";
 public static final String HELP_VIEW_IMG = "nottopicfound";
 
 
 /**
  * Topics for the steps of creating a suite.
  */
 public static final String HELP_CREATE_SUITE_DESC = "linux_pro_cs_create_suite_describe_page";
 public static final String HELP_CREATE_SUITE_CUSTOMIZE = "linux_pro_cs_create_suite_customize_page";
 public static final String HELP_CREATE_SUITE_SET_DIRECTIVES = "linux_pro_cs_create_suites_set_directives_page";
 public static final String HELP_CREATE_SUITE_ADD_COMP = "linux_pro_cs_creeatesuite_add_components_page";
 public static final String HELP_CREATE_SUITE_REVIEW = "linux_pro_cs_crte_suite_review_page";
 
 /**
  * Suite folder, search, edit and view topics, chosen by the same subfolder, search and level-one
  * tests as the other library subtabs.
  */
 public static final String HELP_CREATE_SUITE_FOLDER = "linux_pro_cs_suites_create_folder_page.";
 public static final String HELP_EDIT_SUITE_FOLDER = "linux_pro_cs_suites_edit_folder_page";
 public static final String HELP_VIEW_SUITE_FOLDER = "nottopicfound";
 public static final String HELP_SUITE_ADVANCED_SEARCH = "nottopicfound";
 public static final String HELP_EDIT_SUITE = "nottopicfound";
 public static final String HELP_VIEW_SUITE = "nottopicfound";
 
 
 
 
 /**
  * Assignment topics. The first three are picked purely by page path on the assignments subtab.
  */
 public static final String HELP_PROVISION_ASSIGNMENT = "linux_pro_cs_provision_assignments_page";
 public static final String HELP_VIEW_ASSIGNMENT = "linux_pro_cs_view_assignment_page";
 public static final String HELP_ASSIGNMENT_STATUS = "linux_pro_cs_view_assignment_status_page";
 public static final String HELP_CREATE_ASSIGNMENT_SELECT_TYPE = "linux_pro_cs_crte_assgnmt_select_type_page";
 public static final String HELP_CREATE_ASSIGNMENT_SELECT_IMG_SUITE = "linux_pro_cs_crte_assgnmt_slct_img_suite_page";
 public static final String HELP_CREATE_ASSIGNMENT_CONFIGURE = "linux_pro_cs_crte_assgnmt_configure_page";
 
 /**
  * Hardware topics. HELP_CHOOSE_HARDWARE is set on the assignments subtab for the hw_chooser page.
  * HELP_HARDWARE_SEARCH_TIPS holds the same string and is set for the hardware searchtips page.
  */
 public static final String HELP_HARDWARE_ADVANCED_SEARCH = "linux_pro_cs_hardware_advanced_search_page";
 public static final String HELP_HARDWARE_EDIT_PROPERTIES = "linux_pro_cs_hardware_edit_properties_page";
 public static final String HELP_HARDWARE_VIEW_PROV_HISTORY = "linux_pro_cs_hardware_history_page";
 public static final String HELP_HARDWARE_VIEW_PROPERTIES = "linux_pro_cs_hardware_view_hostdetails_page";
 public static final String HELP_CHOOSE_HARDWARE = "linux_pro_cs_images_select_hardware_page";
 public static final String HELP_HARDWARE_SEARCH_TIPS = "linux_pro_cs_images_select_hardware_page";
 
 
 
 /**
  * Cluster subtab topics, each bound to one page path under provision/hardware/cluster.
  */
 public static final String HELP_CLUSTER_PAGE = "linux_pro_cs_cluster_page";
 public static final String HELP_VIEW_CLUSTER = "linux_pro_cs_view_cluster_page";
 public static final String HELP_EDIT_CLUSTER = "linux_pro_cs_edit_cluster_page";
 public static final String HELP_CLUSTER_ADD_NODE = "linux_pro_cs_cluster_add_node_page";
 public static final String HELP_CLUSTER_REM_NODE = "linux_pro_cs_cluster_remove_node_page";
 
 
 /**
  * Suite instance subtab topics, each bound to one page path.
  */
 public static final String HELP_SUITINST_PAGE = "linux_prov_cs_suite_instance_page";
 public static final String HELP_VIEW_SUITINST = "linux_prov_cs_view_suite_instance_page";
 public static final String HELP_EDIT_SUITINST = "linux_prov_cs_suite_instance_edit_page";
 public static final String HELP_SUITINST_ADD_HW = "linux_prov_cs_suite_inst_add_hardware_page";
  
 
  // Provisioning Admin Pages
 
 public static final String HELP_REMOVE_BOOT = "nottopicfound";
 /**
  * Boot server admin topics. Only HELP_CHOOSE_BOOT is chosen here, for the boot_server_chooser.jsp
  * page; every other admin page gets HELP_ADMIN.
  */
 public static final String HELP_EDIT_BOOT ="linux_pro_cs_admin_edit_bootserverconfig_page";
 public static final String HELP_ADD_ROWS_BOOT = "linux_pro_cs_admin_add_bootserverconfig_page";
 public static final String HELP_CHOOSE_BOOT = "nottopicfound";

 /**
  * DHCP admin topics, all holding the same value.
  */
 public static final String HELP_REMOVE_DHCP = "nottopicfound";
 public static final String HELP_EDIT_DHCP = "nottopicfound";
 public static final String HELP_ADD_ROWS_DHCP = "nottopicfound";
 public static final String HELP_CHOOSE_DHCP = "nottopicfound";

 /**
  * Topics for RPM repository admin pages.
  */
 public static final String HELP_REMOVE_RPM = "nottopicfound";
 public static final String HELP_ADD_ROWS_RPM = "linux_pro_cs_admin_add_rpm_repconfig_mgmt_page";
 public static final String HELP_EDIT_RPM = "linux_pro_cs_admin_edit_rpm_repos_page";

 /**
  * Topics for staging server and storage admin pages.
  */
 public static final String HELP_ADD_ROWS_STAGE = "linux_pro_cs_admin_add_staging_server_page";
 public static final String HELP_EDIT_STAGE = "linux_pro_cs_admin_edit_staging_storage_page";
 public static final String HELP_VIEW_STAGE = "linux_pro_cs_admin_view_staging_storage_page";
 public static final String HELP_REMOVE_STAGE = "nottopicfound";
 public static final String HELP_REMOVE_STAGE_SERVER = "nottopicfound";

 /**
  * Default image admin topics. The edit topic holds the same string as HELP_EDIT_STAGE.
  */
 public static final String HELP_EDIT_DEFAULT_IMAGE = "linux_pro_cs_admin_edit_staging_storage_page";
 public static final String HELP_REMOVE_DEFAULT_IMAGE = "nottopicfound"; 
 public static final String HELP_ADD_ROWS_DEFAULT_IMAGE = "linux_pro_cs_admin_add_defaultimageconfig_page"; 

 
 /**
  * Topics for network configuration admin pages.
  */
 public static final String HELP_REMOVE_NET_CONFIG = "nottopicfound";
 public static final String HELP_EDIT_NET_CONFIG = "nottopicfound";
 public static final String HELP_ADD_ROWS_NET_CONFIG = "linux_pro_cs_admin_add_network_configuration_page";


 /**
  * Topics for software library admin pages, including the export and import of its entities.
  */
 public static final String HELP_EDIT_SWLIB = "linux_prov_admin_edit_sw_lib_location_page";
 public static final String HELP_REMOVE_SWLIB = "nottopicfound";
 public static final String HELP_ADD_ROWS_SWLIB = "linux_prov_admin_add_sw_lib_location_page";
 public static final String HELP_EXPORT_ENTITIES_SWLIB = "linux_pro_cs_admin_export_swl_entities_page";
 public static final String HELP_IMPORT_ENTITIES_SWLIB = "linux_pro_cs_admin_import_swl_entities_page";



 /**
  * Sets the Help topic based on the current sub-tab, action, and page.
  */
 public static void setHelpTopic(PageInfo pageInfo)
 {
  
  // The file name is the page path compared against fixed strings in the branches below. A null
  // name returns before the context is fetched, so nothing is set.
  String pageName = pageInfo.getFileName();
  String purpose = null;
  // operType stays null when there is no level-one page. Every operation test below puts the
  // constant first, so a null operType matches none of them instead of throwing.
  ResourceKey operType = null;
  if(pageName == null)
   return;
  
  // This request is the object Help.setHelpTopic records the topic on for the direct calls in the
  // branches below.
  HttpServletRequest request = pageInfo.getServletRequest();
  
  // The context supplies the subtab, the optional level-one page and the search mode. The subtab
  // must be present, since getKey is called on it without a check.
  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
  // This key picks exactly one subtab branch. If it matches none, no topic is set.
  ResourceKey subtabCode = ctx.getSubtab().getKey();
  // The operation type is read only when a level-one page exists. That same null test later
  // decides whether the edit/view branches are reached.
  if (ctx.getLevelOnePage()!=null)
   operType = ctx.getLevelOnePage().getOperationType().getKey();
  
  // Tests run in a fixed order: subfolder page, advanced search, map_form, level-one page, then
  // the landing topic. Because advanced search comes before the level-one test, a view page
  // reached in advanced search mode gets HELP_COMP_ADVANCED_SEARCH rather than HELP_VIEW_COMP.
  // Example: the page is not the subfolder, the search mode is not advanced and the page is not
  // map_form, with a level-one page of type OP_VIEW. That sets HELP_VIEW_COMP.
  if (ProvModelRsrc.LBL_SUBTAB_COMPONENTS.equals(subtabCode))               //components subtab
  {
   // The subfolder page is matched before anything else. An operation type other than create, edit
   // or view, including null, leaves the topic unset rather than falling back to the landing
   // topic.
   if(pageName.equals("provision/components/subfolder"))
   {
    if(ProvModelRsrc.OP_CREATE.equals(operType)) 
     Help.setHelpTopic(request, HELP_CREATE_COMP_FOLDER);
    else if(ProvModelRsrc.OP_EDIT.equals(operType))
     Help.setHelpTopic(request, HELP_EDIT_COMP_FOLDER);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     Help.setHelpTopic(request, HELP_VIEW_COMP_FOLDER);

   }
   else if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
   {
    // Routed through the overload, which extracts the request from pageInfo and calls Help with
    // the same topic.
    setHelpTopic(pageInfo, HELP_COMP_ADVANCED_SEARCH);
   }

   else if(pageName.equals("provision/components/map_form"))
   {
	   // On map_form the operation comes from MapPageContext, not from the level-one page, so
	   // operType plays no part here. Any value other than create or edit sets nothing.
	   if(ProvModelRsrc.OP_CREATE.equals(MapPageContext.getMapPageContext(pageInfo).getOperationType())) 
		     Help.setHelpTopic(request, HELP_CREATE_COMP_CREATE_NETWORK_ADAPTER);
		    else if(ProvModelRsrc.OP_EDIT.equals(MapPageContext.getMapPageContext(pageInfo).getOperationType()))
		     Help.setHelpTopic(request, HELP_CREATE_COMP_EDIT_NETWORK_ADAPTER);
   }
   else if(ctx.getLevelOnePage()!=null)
   {
    // When a level-one page exists with an operation other than edit or view, such as create,
    // nothing is set. The landing topic in the final else is not reached, because this branch
    // already matched.
    if(ProvModelRsrc.OP_EDIT.equals(operType))
     setHelpTopic(pageInfo, HELP_EDIT_COMP);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     setHelpTopic(pageInfo, HELP_VIEW_COMP);

   }
   
   else 
    Help.setHelpTopic(request, HELP_COMPONENTS);
  }
  else if (subtabCode.equals(ProvModelRsrc.LBL_SUBTAB_DIRECTIVES))           //directives subtab
  {

   // Directives share the components subfolder page path, so operation type alone separates the
   // directive folder topics. There is no map_form branch here.
   if(pageName.equals("provision/components/subfolder"))
   {
    if(ProvModelRsrc.OP_CREATE.equals(operType)) 
     Help.setHelpTopic(request, HELP_CREATE_DIR_FOLDER);
    else if(ProvModelRsrc.OP_EDIT.equals(operType))
     Help.setHelpTopic(request, HELP_EDIT_DIR_FOLDER);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     Help.setHelpTopic(request, HELP_VIEW_DIR_FOLDER);
   }
   else if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
   {
    // Advanced search takes priority over the level-one edit and view topics, as in the components
    // branch.
    setHelpTopic(pageInfo,  HELP_DIR_ADVANCED_SEARCH);
   }  

   else if(ctx.getLevelOnePage()!=null)
   {
    // A level-one page with an operation other than edit or view sets no topic in this subtab.
    if(ProvModelRsrc.OP_EDIT.equals(operType))
     setHelpTopic(pageInfo, HELP_EDIT_DIR);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     setHelpTopic(pageInfo, HELP_VIEW_DIR);
   }
   else 
    Help.setHelpTopic(request, HELP_DIRECTIVES);

  }
  else if (ProvModelRsrc.LBL_SUBTAB_NETWORKS.equals(subtabCode))
  {
   // Networks use the same page path and the same branch order as the directives subtab.
   if(pageName.equals("provision/components/subfolder"))
   {
    if(ProvModelRsrc.OP_CREATE.equals(operType)) 
     Help.setHelpTopic(request, HELP_CREATE_NETWORK_FOLDER);
    else if(ProvModelRsrc.OP_EDIT.equals(operType))
     Help.setHelpTopic(request, HELP_EDIT_NETWORK_FOLDER);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     Help.setHelpTopic(request, HELP_VIEW_NETWORK_FOLDER);
   }
   else if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
   {
    // Set through the overload, as in the other library subtabs.
    setHelpTopic(pageInfo,  HELP_NETWORK_ADVANCED_SEARCH );
   }   

   else if(ctx.getLevelOnePage()!=null)
   {
    // Edit and view are the only operations with a topic. Other operation types on a level-one
    // page leave the request without one.
    if(ProvModelRsrc.OP_EDIT.equals(operType))
     setHelpTopic(pageInfo, HELP_EDIT_NETWORK);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     setHelpTopic(pageInfo, HELP_VIEW_NETWORK);

   }   
   else 
    Help.setHelpTopic(request, HELP_NETWORKS);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_IMAGES.equals(subtabCode))
  {
   // Images follow the same subfolder, advanced search, level-one, landing order as networks.
   if(pageName.equals("provision/components/subfolder"))
   {
    if(ProvModelRsrc.OP_CREATE.equals(operType)) 
     Help.setHelpTopic(request, HELP_CREATE_IMG_FOLDER);
    else if(ProvModelRsrc.OP_EDIT.equals(operType))
     Help.setHelpTopic(request, HELP_EDIT_IMG_FOLDER);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     Help.setHelpTopic(request, HELP_VIEW_IMG_FOLDER);
   }
   else if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
   {
    // Advanced search is checked before the level-one page, so it wins when both apply.
    setHelpTopic(pageInfo, HELP_IMG_ADVANCED_SEARCH);
   }   
   else if(ctx.getLevelOnePage()!=null)
   {
    // Only edit and view are mapped here. A create-type level-one page sets nothing.
    if(ProvModelRsrc.OP_EDIT.equals(operType))
     setHelpTopic(pageInfo, HELP_EDIT_IMG);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     setHelpTopic(pageInfo, HELP_VIEW_IMG);

   }  
   else 
    Help.setHelpTopic(request, HELP_IMAGES);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_SUITES.equals(subtabCode))
  {
   // Suites follow the same four-step order as the other library subtabs.
   if(pageName.equals("provision/components/subfolder"))
   {
    if(ProvModelRsrc.OP_CREATE.equals(operType)) 
     Help.setHelpTopic(request, HELP_CREATE_SUITE_FOLDER);
    else if(ProvModelRsrc.OP_EDIT.equals(operType))
     Help.setHelpTopic(request, HELP_EDIT_SUITE_FOLDER);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     Help.setHelpTopic(request, HELP_VIEW_SUITE_FOLDER);
   }
   else if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
   {
    // Advanced search on suites takes priority over any level-one page.
    setHelpTopic(pageInfo, HELP_SUITE_ADVANCED_SEARCH);
   }   
   else if(ctx.getLevelOnePage()!=null)
   {
    // Operation types other than edit and view set no topic on a suite level-one page.
    if(ProvModelRsrc.OP_EDIT.equals(operType))
     setHelpTopic(pageInfo, HELP_EDIT_SUITE);
    else if(ProvModelRsrc.OP_VIEW.equals(operType))
     setHelpTopic(pageInfo, HELP_VIEW_SUITE);

   }  
   else 
    Help.setHelpTopic(request, HELP_SUITES);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_ASSIGNMENTS.equals(subtabCode))
  {
   // Assignments are chosen purely by exact page path. Operation type and search mode are never
   // consulted, and any unlisted page falls back to HELP_ASSIGNMENTS.
   if (pageName.equals("provision/assignments/provision_assignment"))
    Help.setHelpTopic(request, HELP_PROVISION_ASSIGNMENT);
   else if(pageName.equals("provision/assignments/view_assignment"))
    Help.setHelpTopic(request, HELP_VIEW_ASSIGNMENT);
   else if(pageName.equals("provision/assignments/assignment_status"))
    Help.setHelpTopic(request, HELP_ASSIGNMENT_STATUS);
   else if(pageName.equals("provision/hardware/hw_chooser"))
    Help.setHelpTopic(request, HELP_CHOOSE_HARDWARE);
   else
    Help.setHelpTopic(request, HELP_ASSIGNMENTS);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_HARDWARE.equals(subtabCode))
  {
   // Search mode is tested first, so advanced search overrides every hardware page path. Both the
   // provisioning history and the operation history pages map to HELP_HARDWARE_VIEW_PROV_HISTORY.
   if(AbstractSearchFactory.SEARCH_ADVANCED.equals(ctx.getCurrentSearchMode()))
    Help.setHelpTopic(request, HELP_HARDWARE_ADVANCED_SEARCH);
   else if(pageName.equals("provision/hardware/view_hardware_properties"))
    Help.setHelpTopic(request, HELP_HARDWARE_VIEW_PROPERTIES);
   else if(pageName.equals("provision/hardware/edit_hardware_properties"))
    Help.setHelpTopic(request, HELP_HARDWARE_EDIT_PROPERTIES);
   else if(pageName.equals("provision/hardware/searchtips"))
	  Help.setHelpTopic(request, HELP_HARDWARE_SEARCH_TIPS);
   else if(pageName.equals("provision/hardware/view_hardware_prov_history"))
    Help.setHelpTopic(request, HELP_HARDWARE_VIEW_PROV_HISTORY);
   else if(pageName.equals("provision/hardware/view_hardware_op_history"))
    Help.setHelpTopic(request, HELP_HARDWARE_VIEW_PROV_HISTORY);
   else 
    Help.setHelpTopic(request, HELP_HARDWARE);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_CLUSTER.equals(subtabCode))
  {
   // Cluster pages are matched by exact path with no final else, so an unlisted page in this
   // subtab sets no topic.
   if(pageName.equals("provision/hardware/cluster/cluster"))
	    Help.setHelpTopic(request, HELP_CLUSTER_PAGE);
   else if(pageName.equals("provision/hardware/cluster/view_cluster"))
	    Help.setHelpTopic(request, HELP_VIEW_CLUSTER);
   else if(pageName.equals("provision/hardware/cluster/edit_cluster"))
	    Help.setHelpTopic(request, HELP_EDIT_CLUSTER);
   else if(pageName.equals("provision/hardware/cluster/add_node"))
	    Help.setHelpTopic(request, HELP_CLUSTER_ADD_NODE);
   else if(pageName.equals("provision/hardware/cluster/remove_node"))
	    Help.setHelpTopic(request, HELP_CLUSTER_REM_NODE);
  }
  else if (ProvModelRsrc.LBL_SUBTAB_SUITEINST.equals(subtabCode))
  {
   // Suite instance pages are matched by exact path with no fallback. The add-hardware topic is
   // tied to the path under provision/hardware/cluster.
   if(pageName.equals("provision/hardware/suiteinst/suiteinst"))
	    Help.setHelpTopic(request, HELP_SUITINST_PAGE);
   else if(pageName.equals("provision/hardware/suiteinst/view_suiteinst"))
	    Help.setHelpTopic(request, HELP_VIEW_SUITINST);
   else if(pageName.equals("provision/hardware/suiteinst/edit_suiteinst"))
	    Help.setHelpTopic(request, HELP_EDIT_SUITINST);
   else if(pageName.equals("provision/hardware/cluster/add_hw"))
	    Help.setHelpTopic(request, HELP_SUITINST_ADD_HW);
  }
  else if(ProvModelRsrc.LBL_SUBTAB_ADMIN.equals(subtabCode))
  {
   // The page name is compared as an exact string including its ".jsp" suffix, so it matches only
   // when getFileName returns the name in that form.
   if(pageName.equals("provision/admin/boot_server_chooser.jsp"))
    Help.setHelpTopic(request, HELP_CHOOSE_BOOT);

   // Runs for every other admin page, so on the admin subtab the general admin topic is set for
   // all pages except the boot chooser, which keeps its own topic from the branch above.
   else
    Help.setHelpTopic(request, HELP_ADMIN);
  }
 }




 /**
  * Set the topic for the help button.
  * 
  * @param pageInfo - current PageInfo object
  * @param helpPage - help page to show
  */
 public static void setHelpTopic (PageInfo pageInfo, String helpPage)
 {
  // This overload lets the subtab branches pass PageInfo instead of the request. It does nothing
  // beyond extracting the request and forwarding the topic unchanged.
  HttpServletRequest request = pageInfo.getServletRequest();
   Help.setHelpTopic(request, helpPage);
 }
}
