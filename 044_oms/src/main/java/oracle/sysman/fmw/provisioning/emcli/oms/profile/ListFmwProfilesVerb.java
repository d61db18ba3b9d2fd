/*
 * Lists the profiles held in the software library as a six-column table on the command line,
 * optionally narrowed to one profile type. parseCommandLineArguments stores the source_type option
 * in the type field, and execute reads it later, so parsing must come first. execute sets a
 * provisioning context on the shared swlib manager and checks through ConsoleState that the
 * library is set up. It then loads the profiles, applies the type filter and prints one full row
 * per profile plus one extra row for each further product. The finally block removes the context
 * on every return; the codes are 0 on success, 2 when the library is not set up or nothing is
 * found, and 254 on any exception.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.console.state.ConsoleState;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;

public class ListFmwProfilesVerb extends BaseFmwProvisioningVerb
{
    /**
     * When this is null or empty, execute applies no type filter and every loaded profile is
     * listed.
     */
    private String type = null;
    private final String SOURCE_TYPE = "source_type";
    private final String optionSpec = SOURCE_TYPE + ":s";
    
    private final Logger logger = Logger.getLogger(ListFmwProfilesVerb.class);
    
    /**
     * Constructor
     * @param conn the connection to use
     * @param user the user
     */
    public ListFmwProfilesVerb(Connection conn, String user)
    {
        super(conn, user);
    }

    @Override
    protected int execute()
    {
        // The manager is a singleton shared across calls. The context set below is paired with
        // removeProvisionContext in the finally block, so the early returns of 2 also clear it.
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        List<FmwProfileComponent> profiles = null;
        try
        {
            mgr.setProvisionContext(connection, emUser);
            
            ConsoleState cs = new ConsoleState(locale);
            // checkSwlib must run before isSwlibSetup is read, because the flag is only meaningful
            // after the check.
            cs.checkSwlib();
            
            if ( ! cs.isSwlibSetup() )
            {
                out.println(rb.getString("SWLIB_NOT_YET_SETUP"));
                return 2;
            }
            // The profiles table is loaded before setType and getProfiles, so the type filter
            // applies to profiles that are already loaded.
            cs.populateProfilesTable(connection);
                        
            if(!FmwProvCommonUtil.isNullOrEmpty(this.type))
            {
                // Upper-casing with Locale.ENGLISH keeps the mapping independent of the default
                // locale, for example the Turkish dotless i. A value that matches no PROFILE_TYPE
                // constant makes valueOf throw IllegalArgumentException, which the catch below
                // turns into 254.
                cs.setType(FmwProfileComponent.PROFILE_TYPE.valueOf(this.type.toUpperCase(Locale.ENGLISH)));
            }
            profiles = cs.getProfiles();

            if(profiles == null || profiles.isEmpty())
            {
                out.println(rb.getString("NO_PROFILES_FOUND"));
                return 2;
            }
            ColumnHeader col = null;
            RowView row = null;
            TableView t = new TableView();
            
            col = new ColumnHeader("LOCATION",rb,"LOCATION");
            col.setMaxWidth(75);//as location can be very big.
            t.addHeader(col);
            
            col = new ColumnHeader("PRODUCTS",rb,"PRODUCTS");
            col.setMaxWidth(25);//approx 25 character length enough for name and version
            t.addHeader(col);
            
            col = new ColumnHeader("TYPE",rb,"TYPE");
            col.setMaxWidth(25);//approx 25 character length enough for profile type
            t.addHeader(col);
            
            col = new ColumnHeader("PLATFORM",rb,"PLATFORM");
            col.setMaxWidth(20);
            t.addHeader(col);
            
            col = new ColumnHeader("VERSION",rb,"VERSION");
            col.setMaxWidth(10);//approx 10 character length enough for name and version
            t.addHeader(col);
            
            col = new ColumnHeader("OWNER",rb,"OWNER");
            col.setMaxWidth(15);//assuming more than that and will be truncated
            t.addHeader(col);
            
            // This is 6, one per header. Every row below must add exactly this many cells, in
            // header order, or its columns shift.
            int size = t.getHeaders().size();
            
            // A dashed row printed under the headers acts as their underline.
            row = new RowView(size);
            row.add(new CellView("--------"));
            row.add(new CellView("--------"));
            row.add(new CellView("----"));
            row.add(new CellView("--------"));
            row.add(new CellView("-------"));
            row.add(new CellView("-----"));
            
            t.addRow(row);
            for(FmwProfileComponent prof : profiles)
            {
                BaseFmwProfileReader profile = prof.getProfile();
                List<String> products = profile.getProductNames();
                                
                // products.get(0) below assumes at least one product. An empty list would throw
                // IndexOutOfBoundsException and end in the 254 path.
                int psize = products.size();
                row = new RowView(size);
                row.add(new CellView(profile.getCompLocation()));
                row.add(new CellView(products.get(0)));
                row.add(new CellView(prof.getProfileType()));
                row.add(new CellView(profile.getPlatform()));
                row.add(new CellView(profile.getVersion()));
                row.add(new CellView(profile.getOwner()));
                t.addRow(row);
                
                // A profile with 3 products yields its full row plus 2 rows where only the
                // PRODUCTS cell is filled, so the extra products appear stacked under the first.
                if(psize > 1)
                {
                    for(int i=1 ; i<psize ; i++)
                    {
                        row = new RowView(size);
                        row.add(new CellView(""));//Location
                        row.add(new CellView(products.get(i)));
                        row.add(new CellView(""));//Type
                        row.add(new CellView(""));//Platform
                        row.add(new CellView(""));//Version
                        row.add(new CellView(""));//Owner
                        t.addRow(row);
                    }
                }
            }
            // The pretty printer separates lines with "\n" and writes straight to the out stream.
            TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
            tp.printTableString(t, out);
            out.println("");
        }
        catch(Exception e)
        {
            // Only the message reaches the user; the full stack trace goes to the log.
            err.println(e.getMessage());
            logger.severe("Error occurred while fetching profiles. " + e.getMessage(), e);
            return 254;
        }
        finally
        {
            mgr.removeProvisionContext();
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb#parseCommandLineArguments()
     */
    @Override
    protected int parseCommandLineArguments()
    {
        CommandOptions opt = null;
        // The source_type value is read here and kept in the type field for execute.
        opt = new CommandOptions(optionSpec);
        opt.readOptions(cmd.getOptions(), locale);

        this.type  = opt.getStringArg(SOURCE_TYPE);

        return 0;
    }
}
