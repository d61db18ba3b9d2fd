package oracle.sysman.pp.common.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.common.ui.asmstorage.ctlrs.AddDiskGroupPopupCtlr;
import oracle.sysman.pp.common.ui.asmstorage.ctlrs.AsmStorageSegmentCtlr;
import oracle.sysman.pp.common.ui.ccf.ctlrs.ProvCommonCCFUploadCtlr;
import oracle.sysman.pp.common.ui.fsstorage.ctlrs.AddStoragePopupCtlr;
import oracle.sysman.pp.common.ui.fsstorage.ctlrs.FSStorageSegmentCtlr;
import oracle.sysman.pp.common.ui.insthomeselector.controller.InstalledHomeController;
import oracle.sysman.pp.common.ui.rac.ctlrs.ProvCommonRegClustersSegmentCtlr;
import oracle.sysman.pp.common.ui.rac.sourceselection.controller.RACSourceSelController;
import oracle.sysman.pp.common.ui.rac.targetselection.ctlrs.RACTargetSelectorCtlr;
import oracle.sysman.pp.common.ui.selcluster.ctlrs.ManualEntryPopupCtlr;
import oracle.sysman.pp.common.ui.selcluster.ctlrs.ProvCommonClusterSelectSegmentCtlr;
import oracle.sysman.pp.common.ui.sourceselection.controller.SourceSelController;
import oracle.sysman.pp.common.ui.targetselection.controller.TargetSelAddColsController;
import oracle.sysman.pp.common.ui.targetselection.controller.TargetSelController;
import oracle.sysman.pp.common.ui.targetselection.controller.TargetSelNgController;

public class ProvCommonIntegration extends Integration
{
  public ProvCommonIntegration()
  {
  }

  public void init(ServletContext context)
  {
    System.out.println("ProvCommonIntegration.init, registering the Page Handlers and Page Segment Handlers");

    // The Page Handlers and Page Segment Handlers are registered here.
    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    // Type strings are the keys pages use to find their handlers; renaming one here stops that
    // page or segment from resolving.
    phm.setPageSegmentHandler("PAGE_SEGMENT_TYPE_RAC_REG_CLUSTERS", new ProvCommonRegClustersSegmentCtlr());
    // "PAGE_SEGMENT_TYPE_SELECT_CLUSTER" is used to register Page Segment for Selecting a single cluster
    // using Select Cluster UI.
    phm.setPageSegmentHandler("PAGE_SEGMENT_TYPE_SELECT_CLUSTER", new ProvCommonClusterSelectSegmentCtlr());
    // Page handler keys are page paths, while segment handler keys are type names; the two are
    // registered through different methods.
    phm.setPageHandler("common/selcluster/ManualEntry", new ManualEntryPopupCtlr());

    phm.setPageSegmentHandler("SRC_SEL_PS_TYPE", new SourceSelController());
    phm.setPageSegmentHandler("TGT_SEL_PS_TYPE", new TargetSelController());
    phm.setPageSegmentHandler("TGT_SEL_PS_TYPE_NG", new TargetSelNgController());
    // Screen to upload CCF
    phm.setPageHandler("common/ccf/ProvCCFUpload", new ProvCommonCCFUploadCtlr());
    
    
    // Matches the page path served by the installed home selector controller.
    phm.setPageHandler("common/insthome/instHomeSelector", new InstalledHomeController());
    
    phm.setPageHandler("common/targetselection/addRemCols", new TargetSelAddColsController());
    
    //Register the segment controller for RAC source selection.
    phm.setPageSegmentHandler("PAGE_SEGMENT_RAC_SOURCE_SEL", new RACSourceSelController());
    //Register the segment controller for RAC target selection.
    phm.setPageSegmentHandler("PAGE_SEGMENT_RAC_TGT_SEL", new RACTargetSelectorCtlr());
    
    //register the page segment controller for ASM disk groups.
    phm.setPageSegmentHandler("PAGE_SEGMENT_TYPE_ASM_STORAGE", new AsmStorageSegmentCtlr());
    //register the pagehandler for add disk groups pop up.
    phm.setPageHandler("common/asmstorage/AddDiskGroupPopup", new AddDiskGroupPopupCtlr());

    //register the page segment controller for file system storage.
    phm.setPageSegmentHandler("PAGE_SEGMENT_TYPE_FS_STORAGE", new FSStorageSegmentCtlr());
    // Each popup page is registered next to the segment that opens it, so both must be in place
    // before either page is used.
    phm.setPageHandler("common/fsstorage/AddStoragePopup", new AddStoragePopupCtlr());

    
  }

  /**
   * Nothing was allocated in init, so there is only a log line to write here.
   */
  public void destroy(ServletContext context)
  {
    System.out.println("ProvCommonIntegration.destroy");
  }
}
