package oracle.sysman.sdkImpl.core.filebrowser.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by FilebrowserView.
 */
public class SdkcoreFilebrowserPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERR_NO_FILE_SELECTED", "Err no file selected" },
        { "ERR_NO_FILE_SELECTED_TREE", "Err no file selected tree" },
        { "INSTR_ADD_TO_CURRENT_SELECTION", "Instr add to current selection" },
      };
}
