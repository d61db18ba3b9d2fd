/*
 * Updates a database size for the service ("DBAAS") scope from the command line and then prints
 * the updated size. loadOptions reads the name, description and attributes options into
 * m_size_attributes, or sets attributes_error. execute stops on that flag, validates the map with
 * checkAttributes, and passes the map to WorkLoadFactory.updateGlobalWorkload. It then re-reads
 * the scope's workloads and prints the one whose name matches. The static helpers scan every
 * "Create_Database_as_a_Service" template's "DATABASE_SIZES" configuration, so an attribute set to
 * "remove" is refused while any such template still lists the size.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.common.model.workload.exp.DatabaseSizeException;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Holds per-invocation state: loadOptions fills the fields and execute reads them, so loadOptions
 * must run before any of them are used.
 */
public class DbaasUpdateDatabaseSizeVerb extends SsaDbaasVerb
{
  // constants
  private static final String SIZE_NAME = "name";
  private static final String SIZE_DESCRIPTION = "description";
  private static final String SIZE_ATTRIBUTES = "attributes";
  private final static String CPU = "cpu";
  private final static String MEMORY = "memory";
  private final static String STORAGE = "storage";
  private final static String NODECOUNT = "nodecount";
  private final static String PROCESSES = "processes";
  private final static String NAME = "name";
  private final static String DESCRIPTION = "description";

  /**
   * Set from the name option and also stored in m_size_attributes under "name";
   * checkSizeCanBeRemoved looks up service templates by this value.
   */
  private String m_size_name;
  private String m_size_description;
  /**
   * Attribute name to raw value map that is validated and then passed as a whole to
   * updateGlobalWorkload; checkAttributes rewrites a "remove" value here to "-1".
   */
  private HashMap<String, String> m_size_attributes;

  /**
   * Set by loadOptions when option validation fails or the attributes text cannot be parsed;
   * execute returns -1 on it before touching the database.
   */
  private boolean attributes_error;

  public DbaasUpdateDatabaseSizeVerb()
  {
    super();
    // Starts empty so that a run without an attributes option still has a map for loadOptions to
    // add name and description to.
    m_size_attributes = new HashMap<String, String>();
    attributes_error = false;
  }

  /**
   * @param command
   * @param out
   * @param err
   * @return int
   **/
  @Override
  public int execute(Command command,
                     PrintStream out,
                     PrintStream err)
  {
    int retCode = 0;
    int ret = 0;

    s_log.fine("Starting DbaasUpdateNewSize");

    retCode = super.execute(command, out, err);
    if (retCode != 0)
    {
      return retCode;
    }

    loadOptions(command, out, err);
    // An option error or a malformed attributes option has already been reported on err by
    // loadOptions.
    if (attributes_error == true)
      return -1;
    try
    {

      Connection m_con = EMSecurityContext.getConnection();
      // Auto-commit is turned on, so the workload update is committed as it runs.
      m_con.setAutoCommit(true);

      try
      {
        // Each nonzero result maps to one message below: positive codes mean an out-of-range
        // number, negative codes an unparseable value, and 6 a size still used by a template.
        ret = checkAttributes(m_size_attributes, m_size_name, out);
      }
      catch (SSADataValidationException e)
      {
        out.println("Exception occured. Please check oms logs");
        s_log.fine("SSADataValidationException at execute method." + e.getMessage());
        return -1;
      }

      if (ret == 1 || ret == -1)
      {
        err.println("Values for 'cpu' has to be greater than or equal to 0.");
        return -1;
      }

      if (ret == 2 || ret == -2)
      {
        err.println("Values for 'memory' has to be greater than 0.");
        return -1;
      }

      if (ret == 3 || ret == -3)
      {
        err.println("Values for 'storage' has to be greater than 0.");
        return -1;
      }

      if (ret == 4 || ret == -4)
      {
        err.println("Values for 'nodecount' has to be greater than 0 and lesser than 10.");
        return -1;
      }

      if (ret == 5 || ret == -5)
      {
        err.println("Values for 'processes' has to be greater than 0.");
        return -1;
      }

      // The list of templates using the size has already been printed to out by checkAttributes,
      // so no further message is written here.
      if (ret == 6)
      {
        return -1;
      }

      try
      {
        String scope = "DBAAS";
        // The size to update is identified by the "name" entry that loadOptions put into the same
        // map as the attributes.
        WorkLoadFactory.instance().updateGlobalWorkload(m_con, m_size_attributes, scope, m_locale);
      }
      catch (SQLException e)
      {
        err.println(e.getMessage());
        return -1;
      }
      // Display the size again after it has been updated
      String scope = "DBAAS";
      List<WorkLoad> list = WorkLoadFactory.instance().fetchGlobalWorkloads(m_con, scope, Locale.getDefault());
      if (list.size() > 0)
      {
        out.println("____________________________________________");
      }
      for (int i = 0; i < list.size(); i++)
      {
        // Names are compared case-insensitively, so a size entered as "Small" matches a stored
        // "SMALL".
        if (m_size_attributes.get(NAME).toLowerCase().equals(list.get(i).getName().toLowerCase()))
        {
          out.println("Name:" + list.get(i).getName());
          out.println("Description:" + list.get(i).getDescription());

          List<ResourceAttribute> attributeList = list.get(i).getAttributes();
          for (int j = 0; j < attributeList.size(); j++)
          {
            if (attributeList.get(j) != null)
            {
              String attributeName = new String(attributeList.get(j).getName());
              // Attributes whose name contains "node" in any case are left out of this listing.
              if (!attributeName.toLowerCase(Locale.US).contains("node"))
              {

                String val = new String(attributeList.get(j).getValue());
                // "-1" is the value checkAttributes stores for a removed attribute, so it is shown
                // as "Not Specified".
                if (val.equals("-1"))
                {
                  val = "Not Specified";
                }

                out.println(attributeName + "(" + attributeList.get(j).getUnits() + "):" + val);
              }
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
      return -1;
    }
    catch (DatabaseSizeException e)
    {
      err.println("Database size'" + m_size_attributes.get(NAME) + " 'does not exist");
      e.printStackTrace();
      return -1;
    }

    // SQL and missing-size errors return -1 above; otherwise retCode, 0 at this point, is returned.
    return retCode;
  }

  /**
   * @param dbSizeName
   *          : Name of the database size to be checked
   * @return : List of service templates which are using the given size, or null if no name was given
   * @throws SSADataValidationException
   */
  public static List<String> getServiceTemplatesHavingDBSize(String dbSizeName) throws SSADataValidationException
  {
    // A null name gives null rather than an empty list; checkSizeCanBeRemoved treats both as "not
    // in use".
    if (dbSizeName == null)
    {
      return null;
    }
    List<String> serviceTemplateNames = new ArrayList<String>();
    List<ServiceTemplateSummary> sts = ServiceTemplateManager.getAllServiceTemplates(DbaasService.getServiceFamily());
    for (ServiceTemplateSummary st : sts)
    {
      // Only templates of this type are scanned; templates of other types in the family never
      // block removal.
      if ("Create_Database_as_a_Service".equalsIgnoreCase(st.getType()))
      {
        Template t = ServiceTemplateManager.getServiceTemplate(st.getGuid());
        ServiceExecutableMetaData meta = t.getServiceExecutableMetaData();
        List<ValueDescriptor> configurations = meta.getConfigurations();
        for (ValueDescriptor vd : configurations)
        {
          if ("DATABASE_SIZES".equals(vd.getId()))
          {
            Set<ValueDescriptor.SelectableValue<String>> values = vd.getValues();
            if (null != values)
            {
              for (ValueDescriptor.SelectableValue<String> value : values)
              {
                // Matching is exact and case-sensitive. The break stops scanning this descriptor's
                // values once the template has been recorded.
                if (dbSizeName.equals(value.getValue()))
                {
                  serviceTemplateNames.add(st.getName());
                  break;
                }
              }
            }
          }
        }
      }
    }
    return serviceTemplateNames;
  }

  /**
   * @param dbSize
   *          : Name of the database size to be checked
   * @return : Message listing the service templates using the size, or null if none use it
   * @throws SSADataValidationException
   */
  static String checkSizeCanBeRemoved(String dbSize) throws SSADataValidationException
  {
    // The result is either null or a header followed by one template name per line, for example
    // "...make use of the size: small\nST1\nST2" for two templates.
    List<String> serviceTemplates = getServiceTemplatesHavingDBSize(dbSize);
    if (serviceTemplates == null || serviceTemplates.size() == 0)
    {
      return null;
    }
    String message = "The following service templates make use of the size: " + dbSize;
    String st = null;
    int stListSize = serviceTemplates.size();
    for (int i = 0; i < stListSize; i++)
    {
      st = serviceTemplates.get(i);
      message = message + "\n" + st;
    }
    return message;
  }

  /**
   * Maps each "Create_Database_as_a_Service" template name to every value in its "DATABASE_SIZES"
   * configuration. A template with no such configuration maps to an empty list.
   */
  public static Map<String, List<String>> getServiceTemplateDBSizesMap() throws SSADataValidationException
  {
    Map<String, List<String>> stDbSizesMap = new HashMap<String, List<String>>();
    List<ServiceTemplateSummary> sts = ServiceTemplateManager.getAllServiceTemplates(DbaasService.getServiceFamily());
    for (ServiceTemplateSummary st : sts)
    {
      if ("Create_Database_as_a_Service".equalsIgnoreCase(st.getType()))
      {
        String s = "DispName: " + st.getDisplayName() + " Name: " + st.getName() + " Family: "
                   + st.getServiceFamily() + " Type: " + st.getType() + " GUID: " + st.getGuid();

        Template t = ServiceTemplateManager.getServiceTemplate(st.getGuid());
        ServiceExecutableMetaData meta = t.getServiceExecutableMetaData();
        List<ValueDescriptor> configurations = meta.getConfigurations();
        List<String> dbSizes = new ArrayList<String>();

        for (ValueDescriptor vd : configurations)
        {
          if ("DATABASE_SIZES".equals(vd.getId()))
          {
            Set<ValueDescriptor.SelectableValue<String>> values = vd.getValues();
            if (null != values)
            {
              for (ValueDescriptor.SelectableValue<String> value : values)
              {
                dbSizes.add(value.getValue());
              }
            }
          }
        }
        // Templates are keyed by name, so a later template with the same name replaces the earlier
        // entry.
        stDbSizesMap.put(st.getName(), dbSizes);
      }
    }

    return stDbSizesMap;
  }

  /**
   * seperateInputs(String input)
   * @param input    : attributes as entered by the user, e.g.
   * cpu:1;memory:2;name:xx;description:xx
   * @return HashMap<String,String> the key,value pairs of the provided attributes
   */
  private static HashMap<String, String> seperateInputs(String input)
  {
    if (input == null || input.isEmpty())
      return new HashMap<String, String>();
    // For example, "cpu:2;Memory:4.5" becomes {cpu=2, memory=4.5}. Keys are lowercased but values
    // keep their case, and a repeated key keeps its last value.
    String substring[] = input.split(";");
    HashMap<String, String> ret = new HashMap<String, String>();
    for (int i = 0; i < substring.length; i++)
    {
      // A segment without a colon, or an empty one such as the middle of "cpu:1;;memory:2", has no
      // element [1] and throws ArrayIndexOutOfBoundsException, which loadOptions reports. In
      // "a:b:c" the value is "b".
      ret.put(substring[i].split(":")[0].toString().toLowerCase(), substring[i].toString().split(":")[1]);
    }
    return ret;

  }

  /**
   * checkAttributes(HashMap<String,String> attributes)
   * @param attributes    : the output of seperateInputs
   *                        cpu:1;memory:2;name:xx --> {(cpu:1)(memory:2)(name:xx)}
   *                        an attribute given as "remove" is set to -1, unless a service
   *                        template still uses the size
   * @return 0 if valid, 6 if the size is in use, otherwise a code identifying the invalid attribute
   * @throws SSADataValidationException 
   */
  private static int checkAttributes(HashMap<String, String> attributes,
                                     String sizeName,
                                     PrintStream out) throws SSADataValidationException
  {

    // Attributes are checked in a fixed order (cpu, memory, storage, nodecount, processes) and the
    // first failure returns at once, so later attributes are not validated.
    if (attributes.containsKey(CPU))
    {
      String val = attributes.get(CPU);
      // Only plain digits are taken as a number here; any other text must be "remove", or the code
      // is -1.
      if (val.matches("\\d+"))
      {
        int i = Integer.parseInt(val);
        if (i < 0)
          return 1;
      }
      else if ("remove".equalsIgnoreCase(val.toLowerCase()))
      {
        String display = checkSizeCanBeRemoved(sizeName);
        if (display != null && display.length() != 0)
        {
          out.println(display);
          return 6;
        }
        attributes.put(CPU, "-1");
      }
      else
      {
        return -1;
      }
    }
    if (attributes.containsKey(MEMORY))
    {
      String val = attributes.get(MEMORY);
      try
      {
        // Memory accepts decimals, so "2.5" passes, "0" returns 2, and text other than "remove"
        // returns -2.
        float i = Float.parseFloat(val);
        if (i <= 0)
          return 2;
      }
      catch (NumberFormatException ex)
      {
        if ("remove".equalsIgnoreCase(val.toLowerCase()))
        {
          String display = checkSizeCanBeRemoved(sizeName);
          if (display != null && display.length() != 0)
          {
            out.println(display);
            return 6;
          }
          // The value "-1" replaces "remove" in the map so the update call receives a number.
          attributes.put(MEMORY, "-1");
        }
        else
          return -2;
      }
    }
    if (attributes.containsKey(STORAGE))
    {
      String val = attributes.get(STORAGE);
      try
      {
        // Storage follows the same rules as memory, using codes 3 and -3.
        float i = Float.parseFloat(val);
        if (i <= 0)
          return 3;
      }
      catch (NumberFormatException ex)
      {
        if ("remove".equalsIgnoreCase(val.toLowerCase()))
        {
          String display = checkSizeCanBeRemoved(sizeName);
          if (display != null && display.length() != 0)
          {
            out.println(display);
            return 6;
          }
          attributes.put(STORAGE, "-1");
        }
        else
          return -3;
      }
    }
    if (attributes.containsKey(NODECOUNT))
    {
      String val = attributes.get(NODECOUNT);
      if (val.matches("\\d+"))
      {
        int i = Integer.parseInt(val);
        // Accepts 1 through 10 inclusive: "10" passes, while "0" and "11" both return 4.
        if (i <= 0 || i > 10)
          return 4;
      }
      else if ("remove".equalsIgnoreCase(val.toLowerCase()))
      {
        String display = checkSizeCanBeRemoved(sizeName);
        if (display != null && display.length() != 0)
        {
          out.println(display);
          return 6;
        }
        attributes.put(NODECOUNT, "-1");
      }
      else
        return -4;
    }
    if (attributes.containsKey(PROCESSES))
    {
      String val = attributes.get(PROCESSES);
      if (val.matches("\\d+"))
      {
        // Processes must be a positive whole number; "0" returns 5 and non-digit text other than
        // "remove" returns -5.
        int i = Integer.parseInt(val);
        if (i <= 0)
          return 5;
      }
      else if ("remove".equalsIgnoreCase(val.toLowerCase()))
      {
        String display = checkSizeCanBeRemoved(sizeName);
        if (display != null && display.length() != 0)
        {
          out.println(display);
          return 6;
        }
        attributes.put(PROCESSES, "-1");
      }
      else
        return -5;
    }
    // Reaching here means every attribute present passed, and each "remove" value has been turned
    // into "-1".
    return 0;
  }

  /**
   * loadOptions(Command command, PrintStream out, PrintStream err)
   * Reads the user provided options into the private fields.
   */
  private void loadOptions(Command command,
                           PrintStream out,
                           PrintStream err)
  {

    String optionSpec = NAME + "=s," + DESCRIPTION + "=s," + SIZE_ATTRIBUTES + ":s";

    CommandOptions opt = new CommandOptions(optionSpec);
    // valOptions reports the problem on err itself, so only the flag is set here.
    if (valOptions(command, opt, err) != 0)
    {
      attributes_error = true;
      return;
    }

    this.m_size_name = opt.getStringArg(SIZE_NAME);
    this.m_size_description = opt.getStringArg(SIZE_DESCRIPTION);
    String attributes = opt.getStringArg(SIZE_ATTRIBUTES);

    if (attributes != null)
    {
      // An empty attributes value skips parsing and leaves the map empty apart from name and
      // description.
      if (!(attributes.length() == 0))
      { // an empty value is accepted
        // Text without any colon cannot hold a key:value pair, so it is rejected before splitting.
        if (attributes.contains(":"))
        {
          try
          {
            m_size_attributes = seperateInputs(attributes);
          }
          catch (ArrayIndexOutOfBoundsException e)
          {
            err.println("Invalid values for attributes");
            attributes_error = true;
            return;
          }
        }
        else
        {
          err.println("Invalid values for attributes");
          attributes_error = true;
          return;
        }
      }
    }

    // Written last, so the name and description options override any "name" or "description" keys
    // given inside the attributes text. The description entry is whatever getStringArg returned
    // for that option.
    m_size_attributes.put(SIZE_NAME, m_size_name);
    m_size_attributes.put(SIZE_DESCRIPTION, m_size_description);
  }
}
