/*
 * Supplies the default display text for the ADF performance pages as a Java resource bundle. It
 * pairs each key constant from AdfMsgID with an English string. Callers reach it through
 * ResourceBundle.getBundle, which creates the class and reads getContents once to build a
 * key-to-text map. AdfMsg_en adds no rows, so English lookups resolve to these same entries. A key
 * that has no row here makes getString throw MissingResourceException instead of returning a
 * default.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.rsc;

import java.util.ListResourceBundle;

public class AdfMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to fill its lookup map. It returns the shared static array
   * itself, not a copy, so every instance reads the same table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair: element 0 is the key, a String constant from AdfMsgID, and element 1 is
   * the text shown on the page. ListResourceBundle throws NullPointerException while loading if
   * either element is null. A new row therefore needs a declared constant and a non-null literal.
   * Text joined with + is folded into one string at compile time, as in the AMPOOLS_DESC row.
   * Lookups match on the key's string value, not on the constant's name.
   */
  static final Object[][] contents =
    {
      { AdfMsgID.AM_POOLS, "Application Module Pools" },
      { AdfMsgID.MODULE, "Module" },
      { AdfMsgID.REQUESTS, "Requests" },
      { AdfMsgID.TOTAL_REQUESTS, "Total Requests" },
      { AdfMsgID.AVG_CREATION_TIME, "Average Creation Time (ms)" },

      { AdfMsgID.CREATION_TIME, "Creation Time (ms)" },
      { AdfMsgID.MAX_CREATION_TIME, "Maximum Creation Time (ms)" },
      { AdfMsgID.FREE_INSTANCES, "Available Instances" },
      { AdfMsgID.ACTIVE_INSTANCES, "Active Instances" },
      { AdfMsgID.INSTANCE_CREATED, "Instance Created" },
      { AdfMsgID.INSTANCE_REMOVED, "Instance Removed" },

      { AdfMsgID.APP_MODULE, "Application Module" },
      { AdfMsgID.AM_POOL_DETAILS, "Application Module Pool Details" },
      { AdfMsgID.ACTIVATIONS, "Activations" },
      { AdfMsgID.PASSIVATIONS, "Passivations" },
      { AdfMsgID.POOL_USE, "Pool Use" },
      { AdfMsgID.POOL_CHECK_INS, "Pool Check Ins" },
      { AdfMsgID.POOL_CHECK_OUTS, "Pool Check Outs" },
      { AdfMsgID.POOL_CO_FAILURES, "Pool Check Out Failures" },
      { AdfMsgID.REF_MOD_REUSED, "Referenced Modules Reused" },
      { AdfMsgID.REF_MOD_RECYCLED, "Referenced Modules Recycled" },      
      { AdfMsgID.UNREF_MOD_RECYCLED, "Unreferenced Modules Recycled" },      
      { AdfMsgID.INSTANCES, "Instances" },      
      { AdfMsgID.NO_DATA,"No Data available" },

      { AdfMsgID.TF_CHARTS,"Taskflow Performance Charts" },
      { AdfMsgID.TF_REQ,"Request Processing Time" },
      { AdfMsgID.TF_ACTIVE,"Active Taskflows" },

      { AdfMsgID.AMPOOLS_DESC, "This page displays active application module pools. An application module pool " +
                               "is a collection of application module instances of same type." },
      { AdfMsgID.PERFORMANCE_MENU, "ADF Performance" },
      { AdfMsgID.ADD_METRIC_COLS, "Select metric to display in chart" },
      { AdfMsgID.AM_DETAIL_MSG, "View details for Application Module Pool:" },
      { AdfMsgID.TF_PAGE_HDR, "This page provides ability to monitor performance of taskflows in this application." },
      { AdfMsgID.AM_PAGE_SUBHDR, "Select an Application Module to view it's performance charts." },
      { AdfMsgID.TF_PAGE_SUBHDR, "Select a Taskflow to view it's performance chart." },
      { AdfMsgID.TF_QQ_MSG,"Search by Taskflow name" },
      { AdfMsgID.AM_QQ_MSG,"Search by Application Module name" },
      { AdfMsgID.TASK_FLOWS, "Task Flows" },
      { AdfMsgID.TF_NAME, "Taskflow Name" },
      { AdfMsgID.TF_TOT_ENTERED, "Total Entered" },
      { AdfMsgID.TF_TOT_INVOKED, "Total Invoked" },
      { AdfMsgID.TF_TOT_INVOKE_TIME, "Average Invoke Time (ms)" },
      { AdfMsgID.TF_ENTERED, "Entered Taskflows" },
      { AdfMsgID.TF_ACTIVE, "Activated Taskflows" },
      { AdfMsgID.TF_INVOKED, "Invoked Taskflows" },
      { AdfMsgID.TF_TIME, "Taskflow Invoke Time (ms)" },
      { AdfMsgID.HELP_DESC, "Help Link" },
      { AdfMsgID.INPUT_SEARCH,      "Enter search text" },
      { AdfMsgID.AMPOOL_DESCDTL, "Select Application Module to view detailed metric information." },
      { AdfMsgID.AMACTIVATIONS, "Activations" },
      { AdfMsgID.AMPASSIVATIONS, "Passivations" },
      { AdfMsgID.AMPOOL_CHECK_OUT_FAILURES, "Pool Check Out Failures" },
      { AdfMsgID.AMPOOL_CHECK_OUTS, "Pool Check Outs" },
      { AdfMsgID.AMPOOL_CHECK_INS, "Pool Check Ins" },
      { AdfMsgID.AMAVERAGE_RESPONSE_TIME, "Average Response Time (ms)" },
    };
}
