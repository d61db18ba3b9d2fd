/*
 * Registers the RAC provisioning wizard pages with the servlet context's PageHandlerManager when
 * the integration starts. Each page path is bound to a new controller instance, first for the
 * older racprov pages and then for the 11.2 pages under racprov/eleven2. Some paths are also
 * tagged with named page segments. StorageTypeCtlr uses the eleven2 StorageType path bound here as
 * its save-popup return URL, and destroy does nothing.
 */
package oracle.sysman.pp.racprov.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.racprov.ui.ctlrs.AdvancedConfigCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.CCFUploadCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.CredentialsCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.EditStorageInfoCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.IdentifyCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.InstallInputCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.InstalledHomeCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.InterfaceSelectionCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.LibStepCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.OcmCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.RacProvisioningDummyCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.ScheduleCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.SourceSelectionCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.StorageCtlr;
import oracle.sysman.pp.racprov.ui.ctlrs.SummaryCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.AssignStorageCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.ClusterConfigCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.CredSchCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.DbConfigCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.ReviewCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.SaveConfigurationPopupCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.SelectConfigurationCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.SoftwareLocationsCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.SourceTargetSelCtlr;
import oracle.sysman.pp.racprov.ui.eleven2.ctlrs.StorageTypeCtlr;

public class RACProvIntegration extends Integration
{

    /**
     * The path strings must match those that controllers and pages use to navigate, such as
     * "racprov/eleven2/StorageType". One controller instance is created per path here at startup.
     */
    public void init(ServletContext context)
    {
        //add all RAC provisioning specific classes
        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        phm.setPageHandler("racprov/Identify",
                new IdentifyCtlr());
        phm.setPageHandler("racprov/InstallInput", new InstallInputCtlr());
        phm.setPageHandler("racprov/InterfaceSelection",
                new InterfaceSelectionCtlr());
        phm.setPageHandler("racprov/AdvancedConfig",
                new AdvancedConfigCtlr());
        phm.setPageHandler("racprov/Credentials", new CredentialsCtlr());
        phm.setPageHandler("racprov/Schedule", new ScheduleCtlr());
        phm.setPageHandler("racprov/Summary", new SummaryCtlr());
        phm.setPageHandler("racprov/LibStep", new LibStepCtlr());
        phm.setPageHandler("racprov/EditStorageInfo", new EditStorageInfoCtlr());
        phm.setPageHandler("racprov/CCFUpload", new CCFUploadCtlr());
        phm.setPageHandler("racprov/Dummy", new RacProvisioningDummyCtlr());
        phm.setPageHandler("racprov/SourceSelection", new SourceSelectionCtlr());
        phm.setPageHandler("racprov/InstalledHomes", new InstalledHomeCtlr());
        phm.setPageHandler("racprov/Storage", new StorageCtlr());
        phm.setPageHandler("racprov/Ocm", new OcmCtlr());

        // Schedule and Credentials share SCHEDULE_SEGMENT, while LibStep and Summary share the
        // library-step segment.
        phm.addPageSegment("racprov/Schedule", "SCHEDULE_SEGMENT");
        phm.addPageSegment("racprov/Credentials", "SCHEDULE_SEGMENT");
        phm.addPageSegment("racprov/InstalledHomes", "PAGE_SEGMENT_TYPE_RAC_REG_CLUSTERS");
        phm.addPageSegment("racprov/LibStep", "PAGE_SEGMENT_TYPE_PROV_LIB_STEP");
        phm.addPageSegment("racprov/Summary", "PAGE_SEGMENT_TYPE_PROV_LIB_STEP");

        //now add all RAC provisioning specific classes for 11.2
        phm.setPageHandler("racprov/eleven2/SelectConfigComponent", new SelectConfigurationCtlr());
        phm.setPageHandler("racprov/eleven2/SaveConfigPopup",new SaveConfigurationPopupCtlr());
        phm.setPageHandler("racprov/eleven2/SourceDestinationSel",new SourceTargetSelCtlr());
        phm.setPageHandler("racprov/eleven2/Creds",new CredSchCtlr());
        phm.setPageHandler("racprov/eleven2/SoftwareLocations",new SoftwareLocationsCtlr());
        phm.setPageHandler("racprov/eleven2/ClusterConfig",new ClusterConfigCtlr());
        phm.setPageHandler("racprov/eleven2/DbConfig",new DbConfigCtlr());
        phm.setPageHandler("racprov/eleven2/StorageType",new StorageTypeCtlr());
        phm.setPageHandler("racprov/eleven2/AssignStorage", new AssignStorageCtlr());
        // The 11.2 LibStepCtlr is named in full because the imported LibStepCtlr is the older
        // racprov class, bound at racprov/LibStep.
        phm.setPageHandler("racprov/eleven2/LibStep", new oracle.sysman.pp.racprov.ui.eleven2.ctlrs.LibStepCtlr());
        phm.addPageSegment("racprov/eleven2/LibStep", "PAGE_SEGMENT_TYPE_PROV_LIB_STEP");
        // The Review path gets its segment before its handler is set; both calls use the same path
        // string.
        phm.addPageSegment("racprov/eleven2/Review", "PAGE_SEGMENT_TYPE_PROV_LIB_STEP");
        phm.setPageHandler("racprov/eleven2/Review", new ReviewCtlr());

        // Writes to standard output, not the log, once all bindings are made.
        System.out.println("Pages bound");
    }

    /**
     * Empty: no handler or segment bound in init is unbound here.
     */
    public void destroy(ServletContext context)
    {
    }

}
