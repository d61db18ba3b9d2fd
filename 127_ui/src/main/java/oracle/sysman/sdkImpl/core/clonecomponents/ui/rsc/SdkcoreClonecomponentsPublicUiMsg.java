package oracle.sysman.sdkImpl.core.clonecomponents.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by CloneOhSelectorModel.
 */
public class SdkcoreClonecomponentsPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SERCH_NO_RESULT_TEXT", "Serch no result text" },
        { "SERCH_RESULT_EXCEEDED_LIMIT_TEXT", "Serch result exceeded limit text" },
      };
}
