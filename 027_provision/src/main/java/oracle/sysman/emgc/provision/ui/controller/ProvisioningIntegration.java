/*
 * Wires the provisioning pages into the console when the integration starts. init fetches the
 * PageHandlerManager for the servlet context and registers one controller per page path, grouped
 * by area: components, hardware, clusters, suite instances, assignments and administration.
 * Several paths share a controller class, yet every registration builds a fresh instance, so no
 * two paths share a handler object. Two assignment pages also get a schedule segment. The class
 * holds no fields and destroy has an empty body, so destroy undoes none of these registrations.
 */
package oracle.sysman.emgc.provision.ui.controller;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emgc.provision.ui.controller.admin.AdminController;
import oracle.sysman.emgc.provision.ui.controller.admin.AdvancedPropertyController;
import oracle.sysman.emgc.provision.ui.controller.admin.BootServerController;
import oracle.sysman.emgc.provision.ui.controller.admin.DefaultImageController;
import oracle.sysman.emgc.provision.ui.controller.admin.DhcpServerController;
import oracle.sysman.emgc.provision.ui.controller.admin.ImportExportController;
import oracle.sysman.emgc.provision.ui.controller.admin.NetworkConfigurationController;
import oracle.sysman.emgc.provision.ui.controller.admin.RpmRepositoryController;
import oracle.sysman.emgc.provision.ui.controller.admin.StagingController;
import oracle.sysman.emgc.provision.ui.controller.assignment.AdvancedPropController;
import oracle.sysman.emgc.provision.ui.controller.assignment.AssignmentHistController;
import oracle.sysman.emgc.provision.ui.controller.assignment.AssignmentsController;
import oracle.sysman.emgc.provision.ui.controller.assignment.CreateAssignmentController;
import oracle.sysman.emgc.provision.ui.controller.assignment.ProvisionAssignmentController;
import oracle.sysman.emgc.provision.ui.controller.assignment.RetryAssignmentController;
import oracle.sysman.emgc.provision.ui.controller.component.AdapterMapFormController;
import oracle.sysman.emgc.provision.ui.controller.component.ChooserController;
import oracle.sysman.emgc.provision.ui.controller.component.ComponentsController;
import oracle.sysman.emgc.provision.ui.controller.component.CreateController;
import oracle.sysman.emgc.provision.ui.controller.component.EditPropertyController;
import oracle.sysman.emgc.provision.ui.controller.component.MapFormController;
import oracle.sysman.emgc.provision.ui.controller.component.ReferenceRenameController;
import oracle.sysman.emgc.provision.ui.controller.component.SelComponentController;
import oracle.sysman.emgc.provision.ui.controller.component.SelectCloneSourceController;
import oracle.sysman.emgc.provision.ui.controller.component.SubfolderController;
import oracle.sysman.emgc.provision.ui.controller.component.UserListFormController;
import oracle.sysman.emgc.provision.ui.controller.component.ViewEditController;
import oracle.sysman.emgc.provision.ui.controller.hardware.EditHardwareController;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareChooserController;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareController;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareOpHistoryController;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareProvHistoryController;
import oracle.sysman.emgc.provision.ui.controller.hardware.HardwareSearchTipsController;
import oracle.sysman.emgc.provision.ui.controller.hardware.ViewHardwareController;
import oracle.sysman.emgc.provision.ui.controller.hardware.cluster.ClusterController;
import oracle.sysman.emgc.provision.ui.controller.hardware.cluster.ClusterOperationsController;
import oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst.SuiteInstController;
import oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst.SuiteInstOpController;

/**
 * The Class ProvisioningIntegration is the provisioning integration class for registering all page
 * handler for the provisioning tabs.
 */
public class ProvisioningIntegration extends Integration
{

  /**
   * Sets up nothing; every registration happens later, in init.
   */
  public ProvisioningIntegration()
  {
    super();
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.emSDK.intg.Integration#destroy(javax.servlet.ServletContext)
   */
  public void destroy(ServletContext servletContext)
  {
  }

  /*
   * (non-Javadoc)
   * @see oracle.sysman.emSDK.intg.Integration#init(javax.servlet.ServletContext)
   */
  public void init(ServletContext servletContext)
  {
    // The manager comes from the servlet context passed to init, and every setPageHandler and
    // addPageSegment call below goes to this one manager.
    PageHandlerManager pageHandlerMgr = PageHandlerManager.getInstance(servletContext);
    // Entry page of the provisioning area; its controller forwards straight to whatever page the
    // current subtab of the provision context supplies.
    pageHandlerMgr.setPageHandler("provision/provisioning", new ProvisioningController());

    // bring up component page
    pageHandlerMgr.setPageHandler("provision/components/components", new ComponentsController());
    // Each path is the lookup key for its handler, so it has to match the requested page path
    // exactly as written here.
    pageHandlerMgr.setPageHandler("provision/components/subfolder", new SubfolderController());
    pageHandlerMgr.setPageHandler("provision/components/create", new CreateController());
    pageHandlerMgr.setPageHandler("provision/components/vieweditcomponent",
                                  new ViewEditController());
    pageHandlerMgr.setPageHandler("provision/components/chooser", new ChooserController());
    pageHandlerMgr.setPageHandler("provision/components/selComponent", new SelComponentController());
    // The delete confirmation page reuses the ComponentsController class already bound to the
    // components list, but through a second, separate instance.
    pageHandlerMgr.setPageHandler("provision/components/comp_delete_confirmation",
                                  new ComponentsController());
    pageHandlerMgr.setPageHandler("provision/components/edit_referencename",
                                  new ReferenceRenameController());
    // map_form and adapter_map_form use different controller classes even though their paths
    // differ only by a prefix.
    pageHandlerMgr.setPageHandler("provision/components/map_form", new MapFormController());
    pageHandlerMgr.setPageHandler("provision/components/adapter_map_form", new AdapterMapFormController());
    pageHandlerMgr.setPageHandler("provision/components/edit_property", new EditPropertyController());
    
    // advanced property page
    pageHandlerMgr.setPageHandler("provision/assignments/advancedProperty", new AdvancedPropController());
    // The admin path uses AdvancedPropertyController from the admin package, not the
    // AdvancedPropController bound to the assignments path just above; they are distinct classes.
    pageHandlerMgr.setPageHandler("provision/admin/advancedProperty", new AdvancedPropertyController());

    // Hardware Controllers
    pageHandlerMgr.setPageHandler("provision/hardware/hardware", new HardwareController());
    // Each hardware detail page gets its own controller class: viewing and editing properties,
    // provisioning history, operation history, search tips and the hardware chooser.
    pageHandlerMgr.setPageHandler("provision/hardware/view_hardware_properties",
                                  new ViewHardwareController());
    pageHandlerMgr.setPageHandler("provision/hardware/edit_hardware_properties",
                                  new EditHardwareController());
    pageHandlerMgr.setPageHandler("provision/hardware/view_hardware_prov_history",
                                  new HardwareProvHistoryController());
    pageHandlerMgr.setPageHandler("provision/hardware/view_hardware_op_history",
                                  new HardwareOpHistoryController());
    pageHandlerMgr.setPageHandler("provision/hardware/searchtips",
                                  new HardwareSearchTipsController());
    pageHandlerMgr.setPageHandler("provision/hardware/hw_chooser",
                                  new HardwareChooserController());
    // Hardware cluster controllers
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/cluster", new ClusterController());
    // Edit, view, remove-node and delete on a cluster all go to ClusterOperationsController, each
    // path with its own instance, so that one class must serve all four page paths.
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/edit_cluster",
    							  new ClusterOperationsController());
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/view_cluster",
    							  new ClusterOperationsController());
    // Adding a node is handled by CreateAssignmentController from the assignment package rather
    // than a cluster controller; the same class is also bound to the two create-assignment paths
    // further down.
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/add_node", new CreateAssignmentController());
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/remove_node",
    							  new ClusterOperationsController());
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/delele_cluster",
								  new ClusterOperationsController());
    // Suite instance controllers.
    pageHandlerMgr.setPageHandler("provision/hardware/suiteinst/suiteinst", new SuiteInstController());
    // SuiteInstOpController handles editing and viewing a suite instance here and, below, three
    // more pages whose paths sit under the cluster folder.
    pageHandlerMgr.setPageHandler("provision/hardware/suiteinst/edit_suiteinst",
                                  new SuiteInstOpController());
    pageHandlerMgr.setPageHandler("provision/hardware/suiteinst/view_suiteinst",
                                  new SuiteInstOpController()); 
    // Although these three paths live under provision/hardware/cluster, they are bound to the
    // suite instance operation controller, not to ClusterOperationsController.
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/add_hw",
                                  new SuiteInstOpController());
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/remove_hw",
                                  new SuiteInstOpController()); 
    pageHandlerMgr.setPageHandler("provision/hardware/cluster/delele_suitinst",
                                  new SuiteInstOpController());                              
    
    // Clone source selection is a components path even though it is registered after the hardware
    // group.
    pageHandlerMgr.setPageHandler("provision/components/select_clone_source",
                                  new SelectCloneSourceController());

    // Assignments controllers
    pageHandlerMgr.setPageHandler("provision/assignments/assignments", 
                                  new AssignmentsController());
    // Provisioning and retrying an assignment each get their own controller class; both paths also
    // receive the schedule segment added near the end of init.
    pageHandlerMgr.setPageHandler("provision/assignments/provision_assignment",
                                  new ProvisionAssignmentController());
    pageHandlerMgr.setPageHandler("provision/assignments/retry_assignment",
                                  new RetryAssignmentController());
    // Suite and single assignments are both created through CreateAssignmentController, separate
    // instances of the class also used for adding a cluster node.
    pageHandlerMgr.setPageHandler("provision/assignments/create_suite_assignment", 
                                  new CreateAssignmentController());
    pageHandlerMgr.setPageHandler("provision/assignments/create_assignment", 
                                  new CreateAssignmentController());
    // Viewing one assignment reuses the AssignmentsController class of the assignments list, while
    // the status page uses AssignmentHistController.
    pageHandlerMgr.setPageHandler("provision/assignments/view_assignment", 
                                  new AssignmentsController());
    pageHandlerMgr.setPageHandler("provision/assignments/assignment_status", 
                                  new AssignmentHistController());    
    
    // admin controllers
    pageHandlerMgr.setPageHandler("provision/admin/admin", new AdminController());
    // Each admin configuration editor (boot server, DHCP server, RPM repository, default image,
    // staging, network) has its own controller class.
    pageHandlerMgr.setPageHandler("provision/admin/edit_boot_server_configuration",
                                  new BootServerController());
    pageHandlerMgr.setPageHandler("provision/admin/edit_dhcp_server_configuration",
                                  new DhcpServerController());
    // Export and import share ImportExportController, with one instance per path.
    pageHandlerMgr.setPageHandler("provision/admin/export", new ImportExportController());
    pageHandlerMgr.setPageHandler("provision/admin/import", new ImportExportController());
    pageHandlerMgr.setPageHandler("provision/admin/edit_rpm_repos_configuration",
                                  new RpmRepositoryController());
    pageHandlerMgr.setPageHandler("provision/admin/edit_default_image_configuration",
                                  new DefaultImageController());
    pageHandlerMgr.setPageHandler("provision/admin/edit_staging_configuration",
                                  new StagingController());
    pageHandlerMgr.setPageHandler("provision/admin/edit_network_configuration",
                                  new NetworkConfigurationController());
    // Staging the default image and confirming the purge of software locations go back to
    // AdminController, the class behind the main admin page, again as separate instances.
    pageHandlerMgr.setPageHandler("provision/admin/stage_def_image", new AdminController());
    pageHandlerMgr.setPageHandler("provision/admin/confirm_sw_locs_purge", new AdminController());
    
    // schedule segments for the assignment pages
    pageHandlerMgr.addPageSegment("provision/assignments/provision_assignment", "SCHEDULE_SEGMENT");
    // The retry page gets the same SCHEDULE_SEGMENT name as the provision page; segments are
    // attached by path, using the same path strings as the handlers registered above.
    pageHandlerMgr.addPageSegment("provision/assignments/retry_assignment", "SCHEDULE_SEGMENT");

    // Added a handler for Properties Section for Users
    pageHandlerMgr.setPageHandler("provision/components/user_properties_form", new UserListFormController());
  } 
}
