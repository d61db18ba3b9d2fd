/*
 * Traditional Chinese texts for the state-flow error keys, used for the zh_TW locale.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_zh_TW extends ListResourceBundle
{

  /**
   * Holds the same three keys as its sibling classes, so each lookup finds a value here.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "\u7121\u6CD5\u8A2D\u5B9A\u8B8A\u6578 ''{0}'' \u7684\u9396\u5B9A\u503C." },
    { "LIST_VAR_ERR_MSG", "\u7121\u6CD5\u5EFA\u7ACB\u8B8A\u6578 ''{0}'' \u7684\u6E05\u55AE\u503C." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "\u90E8\u7F72\u7A0B\u5E8F\u4E2D\u6C92\u6709\u7A0B\u5E8F\u8B8A\u6578 ''{0}''." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
