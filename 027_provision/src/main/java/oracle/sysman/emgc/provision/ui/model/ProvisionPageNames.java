/*
 * Holds the page-name strings the provisioning UI uses to name, link and forward to its pages,
 * grouped by area under a shared "provision/" prefix. Private root prefixes are joined to a page
 * segment, so each public value is a path such as "provision/components/chooser". Most values are
 * relative, with no leading slash, and are joined under a caller's root path, as
 * ProvisionSubtabData.getPage does with rootPage + '/' + page. The component detail constants
 * instead carry a leading slash and a .jsp suffix. Every field is a compile-time constant
 * expression, so classes that read these values embed them and must be recompiled when one
 * changes.
 */
package oracle.sysman.emgc.provision.ui.model;

/**
 * Provision page name constants
 */
public class ProvisionPageNames
{

  /**
   * Common prefix of every page name below. It ends with a slash so that each root and page
   * segment can be appended directly, and it has no leading slash so that relative names stay
   * relative.
   */
  private static final String PROV_ROOT =
    "provision/";
  /**
   * Resolves to "provision/components/". The component, chooser, form-editor and clone-property
   * pages below are built on this prefix.
   */
  private static final String COMPONENTS_ROOT =
    ProvisionPageNames.PROV_ROOT + "components/";
  private static final String ASSIGNMENTS_ROOT =
    ProvisionPageNames.PROV_ROOT + "assignments/";
  private static final String HARDWARE_ROOT =
    ProvisionPageNames.PROV_ROOT + "hardware/";
  /**
   * Spelled out in full rather than built from HARDWARE_ROOT, but it gives the same nesting:
   * "provision/hardware/cluster/".
   */
  private static final String CLUSTER_ROOT =
    ProvisionPageNames.PROV_ROOT + "hardware/cluster/";
  /**
   * Resolves to "provision/hardware/suiteinst/".
   */
  private static final String SUITE_ROOT =
    ProvisionPageNames.PROV_ROOT + "hardware/suiteinst/";  
  private static final String ADMIN_ROOT =
    ProvisionPageNames.PROV_ROOT + "admin/";

  /**
   * Top-level landing page name, "provision/provisioning", sitting directly under the shared root.
   */
  public static final String PG_PROVISIONING =
    ProvisionPageNames.PROV_ROOT + "provisioning";

  /**
   * Shared by the Components, Directives, Networks, Images and Suites subtabs in
   * ProvisionSubtabData, which tell those tabs apart by component type rather than by page. Joined
   * with a root path of "/root", it becomes "/root/provision/components/components".
   */
  public static final String PG_COMPONENTS =
    ProvisionPageNames.COMPONENTS_ROOT + "components";
  public static final String PG_SUBFOLDER =
    ProvisionPageNames.COMPONENTS_ROOT + "subfolder";
  public static final String PG_CREATE_COMPONENT =
    ProvisionPageNames.COMPONENTS_ROOT + "create";
  public static final String PG_CHOOSE_COMPONENT =
    ProvisionPageNames.COMPONENTS_ROOT + "chooser";
  public static final String PG_INTERMEDIATE_PAGE =
    ProvisionPageNames.COMPONENTS_ROOT + "selcompIntermediatePage";
  public static final String PG_SELECTOR_COMPONENT =
    ProvisionPageNames.COMPONENTS_ROOT + "selComponent";
  public static final String PG_MAP_FORM_EDITOR =
    ProvisionPageNames.COMPONENTS_ROOT + "map_form";
  public static final String PG_ADAPTER_MAP_FORM_EDITOR =
    ProvisionPageNames.COMPONENTS_ROOT + "adapter_map_form";
  public static final String PG_USER_LIST_FORM_EDITOR =
    ProvisionPageNames.COMPONENTS_ROOT + "user_properties_form";
  public static final String PG_EDIT_PROPERTY =
    ProvisionPageNames.COMPONENTS_ROOT + "edit_property";
  /**
   * Built from ASSIGNMENTS_ROOT, so it resolves to "provision/assignments/advancedProperty".
   * PG_EDIT_ADV_PROP uses the same segment under the admin root.
   */
  public static final String PG_EDIT_NFS =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "advancedProperty";
  public static final String PG_CREATE_PROPERTY_TYPE =
    ProvisionPageNames.COMPONENTS_ROOT + "create_proptype";

  /**
   * Page of the Assignments subtab, "provision/assignments/assignments".
   */
  public static final String PG_ASSIGNMENTS =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "assignments";
  public static final String PG_CREATE_SUITE_ASSIGNMENT =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "create_suite_assignment";  
  public static final String PG_CREATE_ASSIGNMENT =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "create_assignment";
  public static final String PG_PROVISION_ASSIGNMENT =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "provision_assignment";
  public static final String PG_RETRY_ASSIGNMENT =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "retry_assignment";
  public static final String PG_VIEW_ASSIGNMENT =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "view_assignment";
  public static final String PG_ASSIGNMENT_STATUS =
    ProvisionPageNames.ASSIGNMENTS_ROOT + "assignment_status";

  /**
   * Page of the Hardware subtab; the other hardware pages share its "provision/hardware/" prefix.
   */
  public static final String PG_HARDWARE =
    ProvisionPageNames.HARDWARE_ROOT + "hardware";
  public static final String PG_HARDWARE_VIEW_PROPERTIES =
    ProvisionPageNames.HARDWARE_ROOT + "view_hardware_properties";
  public static final String PG_HARDWARE_EDIT_PROPERTIES =
    ProvisionPageNames.HARDWARE_ROOT + "edit_hardware_properties";
  public static final String PG_HARDWARE_SEARCH_TIPS =
    ProvisionPageNames.HARDWARE_ROOT + "searchtips";
  public static final String PG_HARDWARE_VIEW_PROV_HISTORY =
    ProvisionPageNames.HARDWARE_ROOT + "view_hardware_prov_history";
  public static final String PG_HARDWARE_VIEW_OP_HISTORY =
    ProvisionPageNames.HARDWARE_ROOT + "view_hardware_op_history";
  public static final String PG_HARDWARE_CHOOSER =
    ProvisionPageNames.HARDWARE_ROOT + "hw_chooser";
  
  /**
   * Page of the Cluster subtab, "provision/hardware/cluster/cluster"; the cluster pages that
   * follow share that prefix.
   */
  public static final String PG_CLUSTER =
    ProvisionPageNames.CLUSTER_ROOT + "cluster";
  public static final String PG_VIEW_CLUSTER =
    ProvisionPageNames.CLUSTER_ROOT + "view_cluster";
  public static final String PG_EDIT_CLUSTER =
    ProvisionPageNames.CLUSTER_ROOT + "edit_cluster";
  public static final String PG_CLUSTER_ADD_NODE =
    ProvisionPageNames.CLUSTER_ROOT + "add_node";
  public static final String PG_CLUSTER_REMOVE_NODE =
    ProvisionPageNames.CLUSTER_ROOT + "remove_node";  
  public static final String PG_DELETE_CLUSTER =
    ProvisionPageNames.CLUSTER_ROOT + "delele_cluster";  
  
  /**
   * Page of the suite-instance subtab, "provision/hardware/suiteinst/suiteinst"; the view and edit
   * pages below use the same prefix.
   */
  public static final String PG_SUITEINST =
    ProvisionPageNames.SUITE_ROOT + "suiteinst";
  public static final String PG_VIEW_SUITEINST =
    ProvisionPageNames.SUITE_ROOT + "view_suiteinst";
  public static final String PG_EDIT_SUITEINST =
    ProvisionPageNames.SUITE_ROOT + "edit_suiteinst";
  /**
   * Built from CLUSTER_ROOT, so this resolves to "provision/hardware/cluster/add_hw". The remove
   * and delete entries that follow are built on the same prefix.
   */
  public static final String PG_SUITEINST_ADD_HW =
    ProvisionPageNames.CLUSTER_ROOT + "add_hw";
  public static final String PG_SUITEINST_REM_HW =
    ProvisionPageNames.CLUSTER_ROOT + "remove_hw";  
  public static final String PG_DELETE_SUITEINST =
    ProvisionPageNames.CLUSTER_ROOT + "delele_suitinst";  
    
  /**
   * Page of the Admin subtab, "provision/admin/admin"; the configuration, import/export and
   * staging pages below share the admin prefix.
   */
  public static final String PG_ADMIN =
    ProvisionPageNames.ADMIN_ROOT + "admin";
  public static final String PG_ADMIN_EDIT_BOOT_SERVER =
    ProvisionPageNames.ADMIN_ROOT + "edit_boot_server_configuration";
  public static final String PG_ADMIN_EDIT_DHCP_SERVER =
    ProvisionPageNames.ADMIN_ROOT + "edit_dhcp_server_configuration";  
  public static final String PG_ADMIN_EDIT_SOFTWARE_LIB_LOC =
    ProvisionPageNames.ADMIN_ROOT + "edit_sw_lib_dir_configuration";
  public static final String PG_ADMIN_EXPORT_ENTITIES =
    ProvisionPageNames.ADMIN_ROOT + "export";
  public static final String PG_ADMIN_IMPORT_ENTITIES =
    ProvisionPageNames.ADMIN_ROOT + "import";  
  public static final String PG_ADMIN_EDIT_RPM_REPOS =
    ProvisionPageNames.ADMIN_ROOT + "edit_rpm_repos_configuration";
  public static final String PG_ADMIN_EDIT_DEFAULT_IMAGE =
    ProvisionPageNames.ADMIN_ROOT + "edit_default_image_configuration";
  public static final String PG_ADMIN_EDIT_STAGING =
    ProvisionPageNames.ADMIN_ROOT + "edit_staging_configuration";
  public static final String PG_ADMIN_CONFIRM_PURGE_SW_LOCS =
    ProvisionPageNames.ADMIN_ROOT + "confirm_sw_locs_purge";
  public static final String PG_ADMIN_EDIT_NET_CONFIG =
    ProvisionPageNames.ADMIN_ROOT + "edit_network_configuration";
  public static final String PG_ADMIN_CHOOSE_BOOT_SERVER =
    ProvisionPageNames.ADMIN_ROOT + "boot_server_chooser.jsp";
  public static final String PG_ADMIN_STAGE_DEF_IMAGE =
    ProvisionPageNames.ADMIN_ROOT + "stage_def_image";
  public static final String PG_EDIT_ADV_PROP =
    ProvisionPageNames.ADMIN_ROOT + "advancedProperty";

  /**
   * Relative name of the component view/edit page. The tab-content constants after it are absolute
   * JSP paths instead.
   */
  public static final String PG_EDIT_COMPONENT =
    ProvisionPageNames.COMPONENTS_ROOT + "vieweditcomponent";

  /**
   * Built from PROV_ROOT plus a literal "components/" and a leading slash, giving
   * "/provision/components/edit_describe.jsp". This is the same folder as COMPONENTS_ROOT, but as
   * an absolute path with an extension rather than a relative page name like those above.
   */
  public static final String PG_EDIT_COMPONENT_DESCRIBE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
      "edit_describe.jsp";
  public static final String PG_VIEW_COMPONENT_DESCRIBE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
      "view_describe.jsp";

  /**
   * Edit and view variants come in pairs that differ only in the file-name prefix, e.g.
   * "/provision/components/edit_customize.jsp" and "/provision/components/view_customize.jsp".
   */
  public static final String PG_EDIT_COMPONENT_CUSTOMIZE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_customize.jsp";
  public static final String PG_VIEW_COMPONENT_CUSTOMIZE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_customize.jsp";

  public static final String PG_EDIT_COMPONENT_CONFIGURE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_configure.jsp";
  public static final String PG_VIEW_COMPONENT_CONFIGURE =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_configure.jsp";

  public static final String PG_EDIT_COMPONENT_UPLOAD =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_upload.jsp";
  public static final String PG_VIEW_COMPONENT_UPLOAD =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_upload.jsp";

  public static final String PG_EDIT_COMPONENT_TAGS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_tags.jsp";
  public static final String PG_VIEW_COMPONENT_TAGS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_tags.jsp";

  public static final String PG_EDIT_COMPONENT_DIRECTIVES =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_directives.jsp";
  public static final String PG_VIEW_COMPONENT_DIRECTIVES =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_directives.jsp";

  public static final String PG_EDIT_COMPONENT_COMPONENTS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "edit_components.jsp";
  public static final String PG_VIEW_COMPONENT_COMPONENTS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_components.jsp";

  /**
   * Resolves to "/provision/components/view_referrers.jsp", the same value as
   * PG_VIEW_COMPONENT_REFERRERS.
   */
  public static final String PG_EDIT_COMPONENT_REFERRERS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_referrers.jsp";
  public static final String PG_VIEW_COMPONENT_REFERRERS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
    "view_referrers.jsp";

  public static final String PG_REVIEW_COMPONENT =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
      "review.jsp";

  /**
   * A relative name, unlike the neighbouring JSP paths:
   * "provision/components/comp_delete_confirmation".
   */
  public static final String PG_COMP_DELETE_CONFIRMATION =
    ProvisionPageNames.COMPONENTS_ROOT +
    "comp_delete_confirmation";

  public static final String PG_VIEW_COMPONENT_REVISIONS =
    "/" + ProvisionPageNames.PROV_ROOT + "components/" +
      "view_revisions.jsp";

  public static final String PG_EDIT_REFERENCE_NAME =
    ProvisionPageNames.COMPONENTS_ROOT + "edit_referencename";

  /**
   * The clone-property pages come in edit/view pairs for each source kind, each a relative name
   * under the components prefix.
   */
  public static final String PG_EDIT_CLONE_PROPERTIES_DB =
    ProvisionPageNames.COMPONENTS_ROOT + "edit_clone_properties_db";

  public static final String PG_VIEW_CLONE_PROPERTIES_DB =
    ProvisionPageNames.COMPONENTS_ROOT + "view_clone_properties_db";

  public static final String PG_EDIT_CLONE_PROPERTIES_IAS =
    ProvisionPageNames.COMPONENTS_ROOT + "edit_clone_properties_ias";

  public static final String PG_VIEW_CLONE_PROPERTIES_IAS =
    ProvisionPageNames.COMPONENTS_ROOT + "view_clone_properties_ias";

  /**
   * Resolves to "provision/components/select_clone_source".
   */
  public static final String PG_SELECT_CLONE_SOURCE =
    ProvisionPageNames.COMPONENTS_ROOT + "select_clone_source";

}
