package oracle.sysman.emfa.model.login;

import java.util.ListResourceBundle;

/**
 * Default messages read by FALoginModel.
 * The code looks up no fixed key in it, so it holds none.
 */
public class FusionAppLoginMsg extends ListResourceBundle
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
