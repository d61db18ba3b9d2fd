package oracle.sysman.emfa.model.login;

import java.util.ListResourceBundle;

/**
 * Default messages read by FALoginModel: the numbered titles and descriptions that its lists
 * build from their counters (1 to 5, and 1 to 3 for the did-you-know entries).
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
        { "DID_YOU_KNOW_DESC_1", "Did you know desc 1" },
        { "DID_YOU_KNOW_DESC_2", "Did you know desc 2" },
        { "DID_YOU_KNOW_DESC_3", "Did you know desc 3" },
        { "DID_YOU_KNOW_TITLE_1", "Did you know title 1" },
        { "DID_YOU_KNOW_TITLE_2", "Did you know title 2" },
        { "DID_YOU_KNOW_TITLE_3", "Did you know title 3" },
        { "ENH_USER_EXP_DESC_1", "Enh user exp desc 1" },
        { "ENH_USER_EXP_DESC_2", "Enh user exp desc 2" },
        { "ENH_USER_EXP_DESC_3", "Enh user exp desc 3" },
        { "ENH_USER_EXP_DESC_4", "Enh user exp desc 4" },
        { "ENH_USER_EXP_DESC_5", "Enh user exp desc 5" },
        { "ENH_USER_EXP_TITLE_1", "Enh user exp title 1" },
        { "ENH_USER_EXP_TITLE_2", "Enh user exp title 2" },
        { "ENH_USER_EXP_TITLE_3", "Enh user exp title 3" },
        { "ENH_USER_EXP_TITLE_4", "Enh user exp title 4" },
        { "ENH_USER_EXP_TITLE_5", "Enh user exp title 5" },
        { "NEW_FEA_DESC_1", "New fea desc 1" },
        { "NEW_FEA_DESC_2", "New fea desc 2" },
        { "NEW_FEA_DESC_3", "New fea desc 3" },
        { "NEW_FEA_DESC_4", "New fea desc 4" },
        { "NEW_FEA_DESC_5", "New fea desc 5" },
        { "NEW_FEA_TITLE_1", "New fea title 1" },
        { "NEW_FEA_TITLE_2", "New fea title 2" },
        { "NEW_FEA_TITLE_3", "New fea title 3" },
        { "NEW_FEA_TITLE_4", "New fea title 4" },
        { "NEW_FEA_TITLE_5", "New fea title 5" },
      };
}
