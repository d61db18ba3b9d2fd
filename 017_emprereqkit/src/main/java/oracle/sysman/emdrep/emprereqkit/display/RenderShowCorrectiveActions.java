package oracle.sysman.emdrep.emprereqkit.display;

import java.text.MessageFormat;
import java.util.List;
import java.util.ListIterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emdrep.emprereqkit.Action;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;

/**
 * This class extends RenderResult to dispaly results in the
 * form of statnard table. This class displays the corrective actions in the
 * format of table
 *
 */
public class RenderShowCorrectiveActions extends RenderResult
{

  /**
   * Constructor to populate the required instance variables
   *
   * @param emPrereqKitArguments EMPrereqKtArguments for the validation.
   */
  public RenderShowCorrectiveActions(EMPrereqKitArguments emPrereqKitArguments)
  {
    super(emPrereqKitArguments);
  }

  /**
   * This method formts the output in the form of table format
   *
   * @param prerequisiteResultList List of validation results
   *
   * @return String containing the formatted output.
   */
  @Override
  public String getPrereqResultStr(List prerequisiteResultList)
  {

    // Rows go in a fixed order: separator, header, separator, one row per shown prereq, then
    // separator, footer, separator. The body is kept only when at least one row was written.
    GenericPrerequisiteResult prerequisite = null;
    String str = "\n";
    ListIterator listIter;
    int prereqCount = 0;
    str = str + separator();
    str = str + header();
    str = str + separator();

    for (listIter = prerequisiteResultList.listIterator(); listIter.hasNext();)
    {
      prerequisite = (GenericPrerequisiteResult) listIter.next();
      // If neither show nor run of corrective actions is requested then show
      // all prereqs
      if (!emPrereqKitArguments.isShowCorrectiveActionsTrue() && !emPrereqKitArguments.isRunCorrectiveActionsTrue())
      {
        str = str + prereqFormatter(prerequisite);
        prereqCount++;
      }
      // Otherwise show only failed prereqs
      else
      {

        // A null status with a show or run flag set is treated as not failed, so the prereq is
        // not shown.
        if ("fail".equalsIgnoreCase(prerequisite.getStatus()))
        {
          str = str + prereqFormatter(prerequisite);
          prereqCount++;
        }
      }
    }

    if (prereqCount == 0)
    {
      // When no rows were written, the whole table, including the header already built, is
      // replaced by this one message, and no footer is added.
      str = resourceBundle.getString("NO_CORRECTIVE_ACTIONS_SHOW");
    }
    else
    {

      str = str + separator();
      str = str + footer();
      str = str + separator();
    }
    return (str);

  }

  /**
   * This method formats the prerequsite result in the form of table.
   *
   * @param prerequisite GenericPrerequisiteResult to be formatted.
   *
   * @return String containing the formatted output.
   */
  @Override
  public String prereqFormatter(GenericPrerequisiteResult prerequisite)
  {

    EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
    ResourceBundle rsb;
    String str = "";
    // If the prereq's own bundle cannot be loaded, the shared class bundle is used, so name and
    // recommendation lookups still go ahead.
    try{
          rsb = EMPrereqKitUtil.getResourceBundle(prerequisite.getResourceBundleHandler());
      } catch( EMPKException ex){
          rsb = resourceBundle;
      }

    StringBuilder sb = new StringBuilder(LINE_LENGTH);
    sb.append("  ");
    String temp = "";

    String prereqName = "";

    try
    {
      prereqName = rsb.getString(prerequisite.getName());
      if (prereqName != null)
      {
        int maxlen = 0;

        // The name column holds at most 54 characters. A longer name is cut and not wrapped.
        if (prereqName.length() > 54)
        {
          maxlen = 54;
        }
        else
        {
          maxlen = prereqName.length();
        }

        prereqName = prereqName.substring(0, maxlen);
        temp = temp + prereqName;
      }
    }
    catch (MissingResourceException mre)
    {

      // When the key is missing, the raw message ID is shown in its place, cut to the same 54
      // characters.
      logger.logWarning("Message ID " + prerequisite.getName() + " not found in ResourceBundle:" + prerequisite.getResourceBundleHandler().getResourceBundleClass());
      int maxlen = 0;

      if (prerequisite.getName().length() > 54)
      {
        maxlen = 54;
      }
      else
      {
        maxlen = prerequisite.getName().length();
      }

      temp = temp + prerequisite.getName().substring(0, maxlen);

    }

    // Pads to exactly 54 characters. With the two leading spaces, the "|" falls at column 56,
    // matching the 56-wide name cell in header().
    while (temp.length() <= 53)
    {
      temp = temp + " ";
    }

    sb.append(temp);
    sb.append("|");
    temp = "";

    for (int i = 0; i < 2; i++)
    {
      temp = temp + " ";
    }

    // The status cell starts with two spaces and is padded to 8. A localized PASS or FAIL longer
    // than 6 characters pushes the later columns to the right.
    if (prerequisite.getStatus() != null)
    {
      if (prerequisite.getStatus().equalsIgnoreCase("pass"))
      {
        temp = temp + resourceBundle.getString("PASS");
      }
      else if (prerequisite.getStatus().equalsIgnoreCase("fail"))
      {
        temp = temp + resourceBundle.getString("FAIL");
      }
      else if (prerequisite.getStatus().equalsIgnoreCase("NA"))
      {
        temp = temp + "NA";
      }
      else
      {
        System.out.println("prerequisite.getStatus() not equal to pass/fail/NA");
        temp = temp + "NE";
      }

    }
    else
    {
      System.out.println("prerequisite.getStatus()== null");
      temp = temp + "NE";
    }

    // Any status other than pass, fail or NA, including null, is shown as "NE".
    while (temp.length() < 8)
    {
      temp = temp + " ";
    }

    sb.append(temp);
    sb.append("|");
    temp = "  ";

    if (prerequisite.getCorrectiveAction() != null)
    {
      // This test is case-sensitive, unlike the status cell above. A status of "FAIL" in upper
      // case therefore gets the NA branch in this column.
      if ("fail".equals(prerequisite.getStatus()))
      {
        //Show only the first corrective action
        Action action;
        // Only the first action's ID is shown. An empty action list leaves the cell blank apart
        // from padding.
        ListIterator listIter1 = prerequisite.getCorrectiveAction().getActions().listIterator();

        if (listIter1.hasNext())
        {
          action = (Action) listIter1.next();
          temp = temp + action.getId();
        }
      }
      else
      {
        while (temp.length() < 17)
        {
          temp = temp + " ";
        }

        temp = temp + "  ";
        temp = temp + "NA";
      } // end of inner else

    }
    else
    {

      while (temp.length() < 17)
      {
        temp = temp + " ";
      }

      // A failed prereq with no corrective action gets the localized MANUAL text, starting at
      // column 17.
      if ("fail".equals(prerequisite.getStatus()))
      {
        String manual = resourceBundle.getString("MANUAL");

        if (manual != null)
        {
          temp = temp + manual;
        }
        else
        {
          temp = temp + "MANUAL";
        }
      }
      else
      {
        temp = temp + "  ";
        temp = temp + "NA";
      }
    }

    // The corrective-action cell is padded to 44 characters. An action ID longer than that is not
    // cut and shifts the recommendation column.
    while (temp.length() < 44)
    {
      temp = temp + " ";
    }

    sb.append(temp);
    sb.append("|");
    temp = "  ";

    if (("fail".equals(prerequisite.getStatus())))
    {
      if (prerequisite.getRecommendation() != null)
      {
        try
        {
          // The recommendation is looked up in the prereq's own bundle, or in the shared bundle if
          // that could not be loaded.
          String reco = rsb.getString(prerequisite.getRecommendation());
          List<String> recoParamList = prerequisite.getRecommendationParamList();
          
          // Placeholders are filled only when parameters exist. With no parameters, a pattern such
          // as "{0}" stays in the text as written.
          if(recoParamList.size() > 0)
          {
            try{
              String[] recoParamArr = recoParamList.toArray(new String[recoParamList.size()]);
                MessageFormat mf = new MessageFormat(reco);
                // If formatting fails, the unformatted pattern is kept and the row is still
                // written.
                reco = mf.format(recoParamArr);
            }
            catch(Exception ex)
            {
            
                System.out.println("Could not format the message" + ex.getMessage());
            }
          }
          
          if (reco != null)
          {
            int maxlen = 0;

            // The recommendation is cut to 44 characters. Text from a missing-key fallback is not
            // cut.
            if (reco.length() > 44)
            {
              maxlen = 44;
            }
            else
            {
              maxlen = reco.length();
            }

            reco = reco.substring(0, maxlen);
            
            temp = temp + reco;
          }
        }
        catch (MissingResourceException mre)
        {

          logger.logWarning("Message ID " + prerequisite.getRecommendation() + " not found in ResourceBundle:" + prerequisite.getResourceBundleHandler().getResourceBundleClass());
          temp = temp + prerequisite.getRecommendation();
        }
      }
      else
      {
        while (temp.length() < 15)
        {
          temp = temp + " ";
        }

        temp = temp + "NA";
      }
    }
    else
    {
      while (temp.length() < 15)
      {
        temp = temp + " ";
      }

      temp = temp + "NA";
    }

    while (temp.length() < 28)
    {
      temp = temp + " ";
    }

    sb.append(temp);
     // Append line seperator
    str = sb + "\n";

    return (str);
  }

  /**
   * This method provides the header content for table format display of the
   * results.
   *
   * @return header
   */
  public static String header()
  {
    String str = "";
    StringBuilder sb = new StringBuilder(LINE_LENGTH);
    // Each label is centered by putting (width - length)/2 spaces on both sides; the name label
    // gets the rest of its cell after it, so its "|" falls after 56 characters as in the rows. For
    // a 12-character label that is 1 + 22 + 12 + 21 = 56. In the other cells an odd remainder
    // loses one column, and a label wider than its cell gets no padding.
    String prerequisite_name = resourceBundle.getString("PREREQUISITE_NAME");

    sb.append(" ");

    int n, spacelen;
    spacelen = (56 - prerequisite_name.length()) / 2;

    for (n = 0; n < spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append(prerequisite_name);

    for (n = 0; n < 55 - prerequisite_name.length() - spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append("|");
    String status_str = resourceBundle.getString("STATUS");
    spacelen = (8 - status_str.length()) / 2;

    for (n = 0; n < spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append(status_str);

    for (n = 0; n < spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append("|");

    String corrective_actions = resourceBundle.getString("CORRECTIVE_ACTIONS");
    spacelen = (46 - corrective_actions.length()) / 2;

    for (n = 0; n < spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append(corrective_actions);

    // This cell uses one fewer trailing space than leading, so a 20-character label in the 46-wide
    // cell takes 13 + 20 + 12 = 45 columns.
    for (n = 0; n < spacelen - 1; n++)
    {
      sb.append(" ");
    }

    sb.append("|");

    String post_corrective_actions = resourceBundle.getString("RECOMMENDATION");
    spacelen = (31 - post_corrective_actions.length()) / 2;

    for (n = 0; n < spacelen; n++)
    {
      sb.append(" ");
    }

    sb.append(post_corrective_actions);

    for (n = 0; n < spacelen - 1; n++)
    {
      sb.append(" ");
    }

    str = str + sb + "\n";
    return (str);
  }

}
