/*
 * Holds string constants for the service library UI: task-flow references, mode names,
 * pageFlowScope keys for beans and models, a message bundle name, a navigation outcome and region
 * ids. Interface fields are implicitly public static final, so callers read them without an
 * instance.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.util;

public interface SvcLibConstants
{
  /**
   * Each *_TF_ID value is a task-flow file path, then '#', then a flow id that repeats the file's
   * base name.
   */
  public static final String OATS_DISPLAY_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/oats-display-task-flow.xml#oats-display-task-flow";

  /**
   * Mode values are lowercase strings, so string comparisons against them are case-sensitive.
   */
  public static final String CREATE_MODE = "create";
  public static final String EDIT_MODE = "edit";

  /**
   * Scope strings are pageFlowScope keys written without EL delimiters.
   */
  public static final String SVCLIBBEAN_SCOPE = "pageFlowScope.svcLibBean";
  public static final String TESTDISPMODEL_SCOPE =
    "pageFlowScope.testsDisplayModel";

  public static final String DISPLAY_MODE = "display";

  public static final String OATSEDITMODEL_SCOPE =
    "pageFlowScope.oatsEditModel";
  public static final String OATSDISPLAYMODEL_SCOPE =
    "pageFlowScope.oatsDisplayModel";
  public static final String SELEDITMODEL_SCOPE = "pageFlowScope.selEditModel";
  public static final String SELDISPLAYMODEL_SCOPE =
    "pageFlowScope.selDisplayModel";
  public static final String TESTEDITMODEL_SCOPE =
    "pageFlowScope.testEditModel";

  public static final String OATS_EDIT_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/oats-edit-task-flow.xml#oats-edit-task-flow";
  public static final String SEL_EDIT_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/sel-edit-task-flow.xml#sel-edit-task-flow";
  public static final String TESTS_DISPLAY_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/tests-display-task-flow.xml#tests-display-task-flow";
  public static final String TEST_EDIT_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/test-edit-task-flow.xml#test-edit-task-flow";
  public static final String SEL_DISPLAY_TF_ID =
    "/WEB-INF/sdk/core/aslm/regions/swlib/sel-display-task-flow.xml#sel-display-task-flow";

  /**
   * Bundle base name, written as a dotted class path, not a file path.
   */
  public static final String ASLM_BUNDLE = 
                    "oracle.sysman.sdkImpl.core.aslm.rsc.SdkcoreAslmPublicUiMsg";

  public static final String EDIT_FLOWID = "gotoEditPage";
    
  /**
   * IDs for the swlib regions
   */
  public static final String SVC_SWLIB_RGN = "asSwRg";
  /**
   * Second swlib region id; keep it distinct from SVC_SWLIB_RGN.
   */
  public static final String SVC_SWLIB_CRT_RGN = "asSwCer";
}
