/*
 * Korean texts for the state-flow error keys, selected by ResourceBundle.getBundle for Korean
 * locales.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_ko extends ListResourceBundle
{

  /**
   * Values are Unicode escapes with the ''{0}'' placeholder left as plain ASCII; removing it would
   * drop the formatted argument from the message.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "''{0}'' \uBCC0\uC218\uC5D0 \uB300\uD55C \uC7A0\uAE08 \uAC12\uC744 \uC124\uC815\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "LIST_VAR_ERR_MSG", "''{0}'' \uBCC0\uC218\uC5D0 \uB300\uD55C \uBAA9\uB85D \uAC12\uC744 \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "\uD504\uB85C\uC2DC\uC800 \uBCC0\uC218 ''{0}''\uC774(\uAC00) \uBC30\uCE58 \uD504\uB85C\uC2DC\uC800\uC5D0 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
