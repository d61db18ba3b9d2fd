package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;

/**
 * This is used to display the list of targets that can be added to a pool.
 * If user provides any member constraints through the EMCLI then the resultant list shall
 * display only those targets that match them.
 * The user needs to specify the zone name and pool type in order to initiate this op. The
 * member constraints are optional and given as name=value pairs.
 */
public class GetPoolFilteredTargetsVerb extends SsaVerb
{
    private static final String POOL_TARGET_TYPE_KEY = "target_type";
    private static final String PAAS_ZONE_NAME_KEY = "paas_zone";
    private static final String FILTERS_KEY = "member_constraints";
    // just some hardcoded values here for the width of various columns in the table
    private static final int TARGET_TYPE_COL_WIDTH = 25;
    private static final int TARGET_NAME_COL_WIDTH = 50;

    public GetPoolFilteredTargetsVerb()
    {
        super();
    }

    @Override
    public int execute(Command command, PrintStream out, PrintStream err)
    {
        try
        {
            int retCode = super.execute(command, out, err);

            // read the options that user has passed to the verb

            // target_type and paas_zone are required, member_constraints is optional
            String optionSpec = POOL_TARGET_TYPE_KEY + "=" + "s" + "," + PAAS_ZONE_NAME_KEY + "=" + "s" + ","
                    + FILTERS_KEY + ":" + "s";

            CommandOptions opt = new CommandOptions(optionSpec);

            retCode = valOptions(command, opt, err);
            if (retCode != 0)
            {
                return retCode;
            }
            String poolType = opt.getStringArg(POOL_TARGET_TYPE_KEY);
            String paasZoneName = opt.getStringArg(PAAS_ZONE_NAME_KEY);
            String filters = opt.getStringArg(FILTERS_KEY);

            // strToList splits the filter string into separate name=value entries.
            List<String> filtersList = strToList(filters);

            // each given filter would be a 'string' of the type '<ValueDescriptorName>=<the leaf value to
            // be set>'
            Map<String, String> filterMap = new HashMap<String, String>();

            for (String filter : filtersList) {
                // Splitting on the first "=" only, so a value may itself contain "=".
                String[] filterKeyVal = filter.split("=", 2);
                String filterKey = null;
                String filterVal = null;

                // An entry without any "=", such as "a", is skipped without any error.
                if (filterKeyVal.length == 2) {
                    filterKey = filterKeyVal[0];
                    filterVal = filterKeyVal[1];

                    // With exactly two parts, a side that is empty or only whitespace fails the whole
                    // command with 254. For example, " =x" or "a=" does this.
                    if ((filterKey != null && filterKey.trim().length() > 0)
                            && (filterVal != null && filterVal.trim().length() > 0)) {
                        // trim them for excess spaces and add this to the map for
                        // processing
                        filterMap.put(filterKey.trim(), filterVal.trim());
                    } else {
                        // some wrong format has been specified
                        printInternalErrorMsg("POOL_CRITERIA_FORMAT_ERROR");
                        return 254;
                    }
                }

            }

            // Fetch the filtered members grouped by target type
            Map<String, List<String>> membersMap = SoftwarePoolManager.getFilteredPoolMembers(poolType, paasZoneName,
                    filterMap);

            // the printer will display the filtered targets grouped by target type.
            if (membersMap != null) {
                // The map passed in has each target type as a key, with the list of member names
                // for that type as its value.
                printFilteredMembers(membersMap);
                return 0;
            } else {
                printErrorMsg("POOL_FILTERED_TARGETS_FAILURE");
                return 254;
            }
        }
        catch (SSADataValidationException dex)
        {
            // print it properly
            printExceptionMsg(dex);
            return 801;
        }
        catch (Exception e)
        {
            s_log.severe("Error occured trying to fetch the filtered targets for software pool  ",e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }

    /*
     * This method is used to print the filtered member targets by target type
     */
    private void printFilteredMembers(Map<String, List<String>> membersMap) throws IOException
    {

        // memberInfo is never read.
        Map<String, List<String>> memberInfo = new LinkedHashMap<String, List<String>>();
        List<String> memberNames = new ArrayList<String>();

        if (membersMap != null)
        {
            // create a table which shall display the summary info
            TableView t = new TableView();
            ColumnHeader targetTypeCol = new ColumnHeader("target_type", m_orb, "TARGET_TYPE_COL");
            targetTypeCol.setMaxWidth(TARGET_TYPE_COL_WIDTH);
            t.addHeader(targetTypeCol);

            ColumnHeader targetNameCol = new ColumnHeader("target_name", m_orb, "TARGET_NAME_COL");
            targetNameCol.setMaxWidth(TARGET_NAME_COL_WIDTH);
            t.addHeader(targetNameCol);

            RowView r = null;
            // Rows follow the map's own iteration order for target types.
            for (String memberType : membersMap.keySet())
            {
                memberNames = membersMap.get(memberType);
                for (String name : memberNames)
                {
                    r = new RowView(t.getHeaders().size());
                    r.add(new CellView(memberType));
                    // An empty name gives a row with only its type cell filled.
                    if (!isNullOrEmpty(name))
                    {
                        r.add(new CellView(name));
                    }

                    t.addRow(r);
                }
            }

            // get the most pretty table printer
            TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(
                    TablePrinterFactory.TPNAME_PRETTY, "\n"));

            tp.printTableString(t, m_out, m_command);
        }
    }
}
