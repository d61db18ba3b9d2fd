package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;

/**
 * This is used to display the list of placement constraints which are supported by a given pool
 * The pool_type needs to be passed so that the proper pool can be identified.
 */
public class GetPoolPlacementConstraintsVerb extends SsaVerb
{
    
    private static final String POOL_TYPE_KEY     = "target_type";
    // just some hardcoded values here for the width of various columns in the table
    private static final int    CONSTRAINT_NAME_COL_WIDTH     = 25;
    private static final int    CONSTRAINT_DESC_COL_WIDTH = 50;
    
    public GetPoolPlacementConstraintsVerb()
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
            
            // Fetch the supported placement constraints of the pool
            Map<String,LocalizableString> constraintMap = SoftwarePoolManager.getSupportedPoolPlacementConstraints(poolType);

            // A null map counts as a failure and returns 254.
            if (constraintMap != null) {
                printPlacementConstraints(constraintMap);
                return 0;
            } else {
                printErrorMsg("POOL_PLACEMENT_CONSTRAINTS_FAILURE");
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
            s_log.severe("Error occured while getting the allowed placement constraints of Software Pool : ", e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }

    /*
     * This method is used to print the constraints supported by a given pool
     */
    private void printPlacementConstraints(Map<String, LocalizableString> constraintMap) throws IOException
    {
        // This is a HashMap, so the order of the printed rows is not defined.
        Map<String,String> printableConstraintMap = new HashMap<String,String>();
        LocalizableString localizableDisplayName = null;
        String localizedDisplayName = null;
        // Display names are resolved with m_locale before printing, so each row shows localized
        // text.
        for (String constraintName : constraintMap.keySet()) {
            // we have a map of internal constraint name to display name. We need to get the display name
            // in some localized form
            localizableDisplayName = constraintMap.get(constraintName);
            // A null entry in the map would throw here and be reported as an internal error.
            localizedDisplayName = localizableDisplayName.getLocalizedString(this.m_locale);
            printableConstraintMap.put(constraintName, localizedDisplayName);
        }
        
        TableView t = new TableView();
        ColumnHeader constraintNameCol = new ColumnHeader("constraintName", m_orb, "CONSTRAINT_NAME_COL");
        constraintNameCol.setMaxWidth(CONSTRAINT_NAME_COL_WIDTH);
        t.addHeader(constraintNameCol);

        ColumnHeader constraintDescCol = new ColumnHeader("constraintDescription", m_orb,"CONSTRAINT_DESCRIPTION_COL");
        constraintDescCol.setMaxWidth(CONSTRAINT_DESC_COL_WIDTH);
        t.addHeader(constraintDescCol);

        // print the constraint names with their localized descriptions
        printMapTable(printableConstraintMap, t);
    }

}
