package oracle.sysman.smf.storage.model.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by NLSUtil.
 * The code looks up no fixed key in it, so it holds none.
 */
public class SMFOraMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
