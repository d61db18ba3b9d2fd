package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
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
 * This is used to display the list of member constraints which are supported by a given pool
 * The pool_type needs to be passed so that the proper pool can be identified.
 */
public class GetPoolMemberConstraintsVerb extends SsaVerb
{
    
    private static final String POOL_TYPE_KEY     = "target_type";
    // just some hardcoded values here for the width of various columns in the table
    private static final int    CONSTRAINT_NAME_COL_WIDTH     = 20;
    private static final int    CONSTRAINT_VALUE_COL_WIDTH    = 20;
    private static final int    CONSTRAINT_DESC_COL_WIDTH = 40;
    
    public GetPoolMemberConstraintsVerb()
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

            // The pool_type should be specified
            String optionSpec = POOL_TYPE_KEY + "=" + "s";

            CommandOptions opt = new CommandOptions(optionSpec);

            retCode = valOptions(command, opt, err);
            if (retCode != 0)
            {
                return retCode;
            }
            String poolType = opt.getStringArg(POOL_TYPE_KEY);

            // Fetch the supported member constraints of the pool
            Map<String, ValueDescriptor> constraintDescriptorsMap = SoftwarePoolManager.getSupportedPoolMemberConstraints(poolType);

            // A null map is a failure, and an empty map prints a table holding only headers.
            if (constraintDescriptorsMap != null) {
                printConstraintDescriptors(command, constraintDescriptorsMap);
                return 0;
            } else {
                printErrorMsg("POOL_CONSTRAINTS_FAILURE");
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
            s_log.severe("Error occured while getting the details of Software Pool : ", e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }
    
    /*
     * This is a special method to render the field descriptors.
     * The method accepts these descriptors in the form of Map of name value
     * pairs where the key is the constraint name and value is the value
     * descriptor for that.
     * For each constraint, every selectable value is printed with its value and caption.
     */
    private void printConstraintDescriptors(Command command, Map<String, ValueDescriptor> constraintDescriptorsMap ) throws IOException
    {
        // create a table which shall display the summary info
        Set<ValueDescriptor.SelectableValue<Serializable>> optionValues = null;
        ValueDescriptor constraintDescriptor = null;
        String constraintDisplayValue = null;
        String constraintValue = null;
        
        TableView t = new TableView();
        ColumnHeader nameCol = new ColumnHeader("name", m_orb, "CONSTRAINT_NAME_COL");
        nameCol.setMaxWidth(CONSTRAINT_NAME_COL_WIDTH);
        t.addHeader(nameCol);

        ColumnHeader valueCol = new ColumnHeader("value", m_orb, "CONSTRAINT_VALUE_COL");
        valueCol.setMaxWidth(CONSTRAINT_VALUE_COL_WIDTH);
        t.addHeader(valueCol);
        
        
        ColumnHeader descCol = new ColumnHeader("description", m_orb, "CONSTRAINT_DESCRIPTION_COL");
        descCol.setMaxWidth(CONSTRAINT_DESC_COL_WIDTH);
        t.addHeader(descCol);

        RowView r = null;
        // Each constraint starts with a blank row to set its block apart from the one before it.
        for (String constraintName : constraintDescriptorsMap.keySet()) {
            // leave one row empty so that all options kind of look together
            r = new RowView(t.getHeaders().size());
            t.addRow(r);

            r = new RowView(t.getHeaders().size());
            // The constraint name goes only in the first row of its block, and the rows after it
            // start with an empty cell.
            r.add(new CellView(constraintName));

            constraintDescriptor = constraintDescriptorsMap.get(constraintName);
            optionValues = constraintDescriptor.getListOfValues();
            // Each selectable value fills the value and description cells of the current row, adds
            // the row to the table, and then starts a new row with an empty name cell.
            for (ValueDescriptor.SelectableValue option : optionValues) {
                // The caption is trimmed but the value is not, and a null caption or value would
                // throw before the row is added.
                constraintDisplayValue = option.getCaption().trim();
                constraintValue = option.getValue().toString();
                r.add(new CellView(constraintValue));
                r.add(new CellView(constraintDisplayValue));
                t.addRow(r);
                // The last row started in this loop is never added to the table. If a constraint
                // has no values, its name row is added after the loop with empty value and
                // description cells.
                r = new RowView(t.getHeaders().size());
                r.add(new CellView(""));
            }
            if (optionValues.isEmpty()) {
                r.add(new CellView(""));
                r.add(new CellView(""));
                t.addRow(r);
            }
        }
        
        // get the most pretty table printer
        TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(
                TablePrinterFactory.TPNAME_PRETTY, "\n"));

        // This method prints with the command passed in, while the other verbs use m_command.
        tp.printTableString(t, m_out, command);
    }
}
