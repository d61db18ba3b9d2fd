/*
 * Lists the global DBAAS workloads, which this verb treats as database sizes, printing each one's
 * name, description and attributes between separator lines. loadOptions must run before the loop,
 * since it fills the m_size_name filter and the details flag that the loop reads. A non-empty name
 * becomes a case-insensitive regex with * wildcards. With details set, each printed size is
 * followed by the service templates that use it. A SQLException ends the command with -1.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;

public class DbaasListDatabaseSizeVerb extends SsaDbaasVerb
{
   private static final String SIZE_NAME = "name";
   private static final String DETAILS = "details";
   /**
    * Holds the raw name option, then the regex built from it. An empty string means no filter.
    */
   String m_size_name = "";
   DbaasUpdateDatabaseSizeVerb update;
   boolean details = false;

   @Override
   public int execute(Command command, PrintStream out, PrintStream err)
   {
      s_log.fine("Starting List Size");
      int retCode = super.execute(command, out, err);
      if (retCode != 0)
      {
         return retCode;
      }

      // Any non-zero option result is reported as -1, not as the parser's own code.
      if (loadOptions(command, out, err) != 0)
      {
         return -1;
      }

      try
      {
         Connection m_con = EMSecurityContext.getConnection();
         m_con.setAutoCommit(true);

         List<WorkLoad> list = WorkLoadFactory.instance().fetchGlobalWorkloads(m_con, "DBAAS",
               Locale.getDefault());

         // One separator is printed before the list and each printed size ends with another, so
         // every size is framed above and below.
         if (list.size() > 0)
            out.println("____________________________________________");

         if (m_size_name != null && m_size_name.length() > 0)
         {
           // The user's "*" wildcard is turned into a regex, so "small*" matches "small.*". Other
           // regex metacharacters in the name are matched literally.
           m_size_name = Pattern.quote(m_size_name.toLowerCase()).replace("*", "\\E.*\\Q");
         }
         for (int i = 0; i < list.size(); i++)
         {
            // An empty filter matches every size. matches() must cover the whole lower-cased name,
            // so "small" matches only a size named Small, while "small*" also matches "Small_v2".
            if (m_size_name != null && (m_size_name.equalsIgnoreCase("") || list.get(i).getName().toLowerCase().matches(m_size_name))) {
               out.println("Name:" + list.get(i).getName());
               out.println("Description:" + list.get(i).getDescription());
                
               List<ResourceAttribute> attributeList = list.get(i).getAttributes();
               for (int j = 0; j < attributeList.size(); j++) 
               {
                  if (attributeList.get(j) != null)
                  {
                     String attributeName = new String(attributeList.get(j).getName());
                     // Attributes whose name contains "node" in any case are not printed.
                     if(!attributeName.toLowerCase(Locale.US).contains("node"))
                     {
                        String val = new String(attributeList.get(j).getValue());
                        // A value of -1 is shown as "Not Specified". For example, attribute Memory
                        // with units GB and value -1 prints as Memory(GB):Not Specified.
                        if (val.equals("-1"))
                        {
                           val = "Not Specified";
                        }
                        out.println(attributeName + "(" + attributeList.get(j).getUnits() + "):" + val);
                     }
                  }
               }

               if (details)
               {
                  List<String> serviceTemplate = null;
                  try
                  {
                     DbaasUpdateDatabaseSizeVerb update = this.update;
                     // If the template lookup fails, the whole listing stops with -1 after a
                     // message, and the sizes already printed stay on the output.
                     serviceTemplate = DbaasUpdateDatabaseSizeVerb.getServiceTemplatesHavingDBSize(list.get(i)
                           .getName());
                  }
                  catch (SSADataValidationException e)
                  {
                     out.println("Execption. The size cannot be Listed. Please check OMS logs.");
                     s_log.fine("Error at DbaasListDatabaseSize." + e.getMessage());

                     return -1;
                  }
                  out.println("Service templates using this size: ");
                  if (serviceTemplate == null || serviceTemplate.size() == 0)
                  {
                     out.println("None");
                  }
                  else
                  {
                     for (int stIndex = 0; stIndex < serviceTemplate.size(); stIndex++)
                     {
                        out.println(serviceTemplate.get(stIndex));
                     }
                     out.println(" ");
                  }
               }
               out.println("____________________________________________");
            }
         }
      }

      catch (SQLException e)
      {
         err.println("SQL error");
         e.printStackTrace();
         retCode = -1;
      }

      // This returns the base verb's code (0 here), or -1 after a SQLException.
      return retCode;
   }

   /**
    * Parses an optional name string and a details flag. The fields are set even when validation
    * fails. A missing name becomes an empty string, so the filter in execute then matches every
    * size.
    */
   private int loadOptions(Command command, PrintStream out, PrintStream err)
   {
      String optionSpec = SIZE_NAME + ":s" + ",details!";
      CommandOptions opt = new CommandOptions(optionSpec);
      int retCode = valOptions(command, opt, err);
      m_size_name = opt.getStringArg(SIZE_NAME);
      if (m_size_name == null)
      {
         m_size_name = "";
      }
      details = opt.getBooleanArg(DETAILS);
      return retCode;
   }
}
