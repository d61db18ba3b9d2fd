/*
 * Defines the lookup keys for the ADF performance UI text bundle as String constants, each spelled
 * the same as its own name. Code that fetches a label passes one of these to the bundle. AdfMsg
 * uses the same constants as the first element of its rows, so both sides match by string value.
 * The class holds no state and cannot be instantiated.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.rsc;

public final class AdfMsgID
{
  /**
   * The private constructor blocks instantiation. Together with the final class, this leaves the
   * class as a holder for the keys only.
   */
  private AdfMsgID()
  {
  }

  /** Application Module Pools **/ 
  public static final String AM_POOLS = "AM_POOLS";

  /**
   * These are compile-time constants, so javac copies their values into every class that uses
   * them. If a value changes, those classes must be recompiled, or they keep looking up the old
   * key.
   */
  public static final String PERFORMANCE_MENU = "PERFORMANCE_MENU";
  public static final String AMPOOLS_DESC = "AMPOOLS_DESC";
  public static final String AM_PAGE_SUBHDR = "AM_PAGE_SUBHDR";
  public static final String HELP_DESC = "HELP_DESC";
  /**
   * "final static" is the same pair of modifiers as "static final" in another order, so these keys
   * behave like the rest.
   */
  public final static String TF_QQ_MSG = "TF_QQ_MSG";
  public final static String AM_QQ_MSG = "AM_QQ_MSG";
  public static final String INPUT_SEARCH = "INPUT_SEARCH";
  public static final String NO_DATA = "NO_DATA";
  public static final String APP_MODULE = "APP_MODULE";
  public static final String TOTAL_REQUESTS = "TOTAL_REQUESTS";
  public static final String AVG_CREATION_TIME = "AVG_CREATION_TIME";
  public static final String AM_POOL_DETAILS = "AM_POOL_DETAILS";
  public static final String AMPOOL_DESCDTL = "AMPOOL_DESCDTL";
  public static final String AMACTIVATIONS = "AMACTIVATIONS";
  public static final String AMPASSIVATIONS = "AMPASSIVATIONS";
  public static final String AMPOOL_CHECK_OUT_FAILURES = "AMPOOL_CHECK_OUT_FAILURES";
  public static final String AMPOOL_CHECK_OUTS = "AMPOOL_CHECK_OUTS";
  public static final String AMPOOL_CHECK_INS = "AMPOOL_CHECK_INS";
  /**
   * Only a key that also has a row in AdfMsg resolves to text. For any other key, getString on the
   * bundle throws MissingResourceException, so a key added here needs a matching row there.
   */
  public static final String AMREFERENCED_MODULES_REUSED = "AMREFERENCED_MODULES_REUSED";
  public static final String AMREFERENCED_MODULES_RECYCLED = "AMREFERENCED_MODULES_RECYCLED";
  public static final String AMUNREFERENCED_MODULES_RECYCLED = "AMUNREFERENCED_MODULES_RECYCLED";
  public static final String AMAVERAGE_RESPONSE_TIME = "AMAVERAGE_RESPONSE_TIME";
  public static final String AMMAX_RESPONSE_TIME = "AMMAX_RESPONSE_TIME";
  public static final String AMMAX_CREATION_TIME = "AMMAX_CREATION_TIME";
  public static final String ENABLE_METRICS = "ENABLE_METRICS";

  public static final String MODULE = "MODULE";
  public static final String REQUESTS = "REQUESTS";
  public static final String ADD_METRIC_COLS = "ADD_METRIC_COLS";
  public static final String AM_DETAIL_MSG = "AM_DETAIL_MSG";
  public static final String TF_PAGE_HDR = "TF_PAGE_HDR";
  public static final String TF_PAGE_SUBHDR = "TF_PAGE_SUBHDR";

  public static final String TF_DETAILS = "TF_DETAILS";
  public static final String TF_NAME = "TF_NAME";
  public static final String TF_TOT_ENTERED = "TF_TOT_ENTERED";
  public static final String TF_TOT_INVOKED = "TF_TOT_INVOKED";
  public static final String TF_TOT_ACTIVE = "TF_TOT_ACTIVE";
  public static final String TF_TOT_INVOKE_TIME = "TF_TOT_INVOKE_TIME";
  public static final String TF_ENTERED = "TF_ENTERED";
  public static final String TF_INVOKED = "TF_INVOKED";
  public static final String TF_TIME = "TF_TIME";
  public static final String TF_CHARTS = "TF_CHARTS";
  public static final String TF_REQ = "TF_REQ";
  public static final String TF_ACTIVE = "TF_ACTIVE";

  public static final String TASK_FLOWS = "TASK_FLOWS";

  /**
   * Lookup compares values case-sensitively, so "CREATION_TIME" and "creation_time" would be two
   * different keys.
   */
  public static final String CREATION_TIME = "CREATION_TIME";
  public static final String MAX_CREATION_TIME = "MAX_CREATION_TIME";
  public static final String FREE_INSTANCES = "FREE_INSTANCES";
  public static final String ACTIVE_INSTANCES = "ACTIVE_INSTANCES";
  public static final String INSTANCE_CREATED = "INSTANCE_CREATED";
  public static final String INSTANCE_REMOVED = "INSTANCE_REMOVED";
  public static final String ACTIVATIONS = "ACTIVATIONS";
  public static final String PASSIVATIONS = "PASSIVATIONS";
  public static final String POOL_USE = "POOL_USE";
  public static final String POOL_CHECK_INS = "POOL_CHECK_INS";
  public static final String POOL_CHECK_OUTS = "POOL_CHECK_OUTS";
  public static final String POOL_CO_FAILURES = "POOL_CO_FAILURES";
  public static final String REF_MOD_REUSED = "REF_MOD_REUSED";
  public static final String REF_MOD_RECYCLED = "REF_MOD_RECYCLED";
  public static final String UNREF_MOD_RECYCLED = "UNREF_MOD_RECYCLED";
  public static final String INSTANCES = "INSTANCES";
}
