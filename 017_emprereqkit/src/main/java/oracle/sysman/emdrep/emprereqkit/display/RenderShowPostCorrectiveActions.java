package oracle.sysman.emdrep.emprereqkit.display;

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
 * form of statnard table. This class displays the post corrective actions in
 * the format of table
 *
 */
public class RenderShowPostCorrectiveActions extends RenderResult
{

  /**
   * Constructor to populate the required instance variables
   *
   * @param emPrereqKitArguments EMPrereqKtArguments for the validation.
   */
  public RenderShowPostCorrectiveActions(EMPrereqKitArguments emPrereqKitArguments)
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
      
      // With neither the show nor the run flag for post corrective actions set, every prereq is
      // listed. Otherwise a row appears only if the compiled status of its corrective action is
      // "pass" (any case).
      if(!emPrereqKitArguments.isShowPostCorrectiveActionsTrue() && !emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
      {
        str = str + prereqFormatter(prerequisite);
        prereqCount++;
      }
      else
      {
        // Show only prereqs whose corrective action passed
        if(prerequisite.getCorrectiveAction() != null && prerequisite.getCorrectiveAction().getCompiledStatus() != null && prerequisite.getCorrectiveAction().getCompiledStatus().equalsIgnoreCase("pass"))
        {
          str = str + prereqFormatter(prerequisite);
          prereqCount++;
        }
      }
    }
    
    if(prereqCount == 0)
        str = resourceBundle.getString("NO_POST_CORRECTIVE_ACTIONS_SHOW");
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
    
    try{
          // If the prereq's own bundle cannot be loaded, the shared class bundle is used.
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
            int maxlen=0;
            // Same 54-character name cell as the corrective-actions table, so the two tables line
            // up.
            if(prereqName.length()>54)
            {
                maxlen = 54;
            }
                else
            {
                maxlen =prereqName.length();
            }
            prereqName = prereqName.substring(0, maxlen);
            temp = temp + prereqName; 
          }
    }
    catch(MissingResourceException mre)
    {

        // When the key is missing, the raw message ID is shown instead, cut to 54 characters.
        logger.logWarning("Message ID " + prerequisite.getName() + " not found in ResourceBundle:" + prerequisite.getResourceBundleHandler().getResourceBundleClass());
        int maxlen=0;
        if (prerequisite.getName().length() > 54)
        {
            maxlen= 54;
        }
        else
        {
            maxlen =prerequisite.getName().length();
        }
        
        temp = temp + prerequisite.getName().substring(0, maxlen);
    
    }
    
    // Pads the name to 54 characters, putting the "|" at column 56, which matches header().
    while (temp.length() <= 53)
    {
        temp = temp + " ";
    }
    sb.append(temp);
    sb.append("|");
    temp = "";
       
    for(int i=0;i<2;i++)
    {
        temp=temp + " ";
    }
       if(prerequisite.getStatus() != null)
    {
        if(prerequisite.getStatus().equalsIgnoreCase("pass"))
        {
        temp=temp+resourceBundle.getString("PASS");
        }
    else if(prerequisite.getStatus().equalsIgnoreCase("fail"))
    {
        temp=temp+resourceBundle.getString("FAIL");
        }
    else if(prerequisite.getStatus().equalsIgnoreCase("NA"))
    {
        temp=temp+"NA";
    }
    else
    {
        // Unlike the corrective-actions renderer, an unknown or null status is shown as "NE"
        // without any console message.
        temp=temp + "NE";
    }

    }
    else
    {
        temp = temp + "NE";
    }
    while(temp.length() < 8 )
      {
    temp=temp + " ";
      }
       sb.append(temp);
       sb.append("|");
       temp = "   ";
    

    
         // This table has only three columns. The status cell is followed by the ID of the first
         // post corrective action, or "NA" when there is none.
         if(prerequisite.getPostCorrectiveAction() != null)
             {
                 //Show only the fist post corrective action
                 Action action;
                 ListIterator listIter1 = prerequisite.getPostCorrectiveAction().getActions().listIterator();
                 // An empty action list leaves the cell as spaces only.
                 if(listIter1.hasNext())
                 {
                 action = (Action) listIter1.next();
                    temp = temp + action.getId();
                 }
                 
             }
                 else
                 {
                    while(temp.length()<15)
                    {
                        temp = temp + " ";
                    }
                                        
                    temp=temp + "NA";
                 } // end of else
                 
          // Pads the post-action cell to 30 characters. A longer action ID is not cut.
          while(temp.length() < 30)
         {
           temp = temp + " ";
          }
          
      sb.append(temp);
      // Append line seperator
      str=sb + "\n";
      return(str);
      }
  
    
        /**
        * This method provides the header content for table format display of the
        * results.
        *
        * @return header
        */
        
        public static String header() {
        String str="";
        StringBuilder sb=new StringBuilder(LINE_LENGTH);
        String prerequisite_name=resourceBundle.getString("PREREQUISITE_NAME");
        sb.append(" ");
        int n,spacelen;
        // Centering uses (width - length)/2 spaces before the label and fills the rest after it, so
        // the "|" falls after 56 characters as in the rows. A 10-character name label gives
        // 1 + 23 + 10 + 22 = 56 columns.
        spacelen = (56-prerequisite_name.length())/2;
        for(n=0;n < spacelen;n++) {
        sb.append(" ");
        }
        sb.append(prerequisite_name);
        for(n=0;n < 55-prerequisite_name.length()-spacelen;n++) {
        sb.append(" ");
        }
        sb.append("|");
       String status_str=resourceBundle.getString("STATUS");
        spacelen = (8-status_str.length())/2;
        for(n=0;n < spacelen;n++) {
        sb.append(" ");
        }
        sb.append(status_str);
        for(n=0;n < spacelen;n++) {
        sb.append(" ");
        }
        sb.append("|");
    
        String post_corrective_actions=resourceBundle.getString("POST_CORRECTIVE_ACTIONS");
        // The last cell has one fewer trailing space than leading. A 19-character label in the
        // 31-wide cell gives 6 + 19 + 5 = 30 columns.
        spacelen = (31-post_corrective_actions.length())/2;
        for(n=0;n < spacelen;n++) {
        sb.append(" ");
        }
         sb.append(post_corrective_actions);
        for(n=0;n < spacelen - 1;n++) {
        sb.append(" ");
        }
        str = str+sb+"\n";
        return(str);
        }

}
