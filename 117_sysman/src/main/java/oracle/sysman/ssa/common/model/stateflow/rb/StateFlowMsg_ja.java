package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_ja extends ListResourceBundle
{

  /**
   * The unescaped '' and {0} parts keep their MessageFormat meaning inside the escaped text.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "\u5909\u6570''{0}''\u306E\u30ED\u30C3\u30AF\u5024\u3092\u8A2D\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "LIST_VAR_ERR_MSG", "\u5909\u6570''{0}''\u306E\u30EA\u30B9\u30C8\u5024\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "\u30D7\u30ED\u30B7\u30FC\u30B8\u30E3\u5909\u6570''{0}''\u306F\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30B7\u30FC\u30B8\u30E3\u306B\u5B58\u5728\u3057\u307E\u305B\u3093\u3002" }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
