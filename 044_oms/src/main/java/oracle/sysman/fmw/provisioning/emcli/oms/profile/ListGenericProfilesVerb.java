/*
 * Prints the generic profiles in the software library as a five-column table on the command line.
 * execute sets a provisioning context on the shared swlib manager and checks that the library is
 * set up. It fetches profiles with GenericProfileOperation.search and builds each row's product
 * list, main version and platform text from the profile's MiddlewareProfile properties. Where data
 * is missing, it substitutes the localized NOT_AVAILABLE text. The verb takes no options, and the
 * context is removed in the finally block on every return. The codes are 0 on success, 2 when the
 * library is not set up or no profile exists, and 254 on any exception.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.ColumnHeader;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileComponent;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileOperation;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProduct;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProfile;
import oracle.sysman.emSDK.fmw.provisioning.pojo.profile.PlatformInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.console.state.ConsoleState;

public class ListGenericProfilesVerb extends BaseFmwProvisioningVerb
{
    private final Logger logger = Logger.getLogger(ListGenericProfilesVerb.class);
    
    /**
     * Constructor
     * @param conn the connection to use
     * @param user the user
     */
    public ListGenericProfilesVerb(Connection conn, String user)
    {
        super(conn, user);
    }

    @Override
    protected int execute()
    {
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        try
        {
            mgr.setProvisionContext(connection, emUser);
            
            ConsoleState cs = new ConsoleState(locale);
            cs.checkSwlib();
            
            if ( ! cs.isSwlibSetup() )
            {
                out.println(rb.getString("SWLIB_NOT_YET_SETUP"));
                return 2;
            }

            // The search runs while the provisioning context set above is still active.
            GenericProfileOperation oper = new GenericProfileOperation();
            List<GenericProfileComponent> profiles = oper.search();
            
            if(profiles == null || profiles.isEmpty())
            {
                out.println(rb.getString("NO_GENERIC_PROFILES_FOUND"));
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
            
            col = new ColumnHeader("PLATFORM",rb,"PLATFORM");
            col.setMaxWidth(20);
            t.addHeader(col);
            
            col = new ColumnHeader("VERSION",rb,"VERSION");
            col.setMaxWidth(10);//approx 10 character length enough for name and version
            t.addHeader(col);

            col = new ColumnHeader("OWNER",rb,"OWNER");
            col.setMaxWidth(15);//assuming more than that and will be truncated
            t.addHeader(col);
            
            
            // This is 5. Each row below adds exactly five cells in header order: LOCATION,
            // PRODUCTS, PLATFORM, VERSION, OWNER.
            int size = t.getHeaders().size();

            // The dashed row sits directly under the headers as their underline.
            row = new RowView(size);
            row.add(new CellView("--------"));
            row.add(new CellView("--------"));
            row.add(new CellView("--------"));
            row.add(new CellView("-------"));
            row.add(new CellView("-----"));
            t.addRow(row);
            
            for(GenericProfileComponent prof : profiles)
            {
                // This stays null unless a product is flagged main or the products element is
                // absent. If several products are flagged main, the last one wins. A null value is
                // passed as is to the VERSION cell.
                String version = null;// main product's version will be maintained
                String platform = ""; //reset each time
                MiddlewareProfile profile = prof.getProperties();
                // Each profile gets a fresh list, so products never carry over between rows.
                List<String> products = new ArrayList<String>(1);
                if(profile.getProducts() != null)
                {
                    // If the products element exists but holds no product entries, one NOT_AVAILABLE
                    // product is added after this block.
                    for(MiddlewareProduct prod : profile.getProducts().getProduct())
                    {
                        // A non-empty display name is preferred and trimmed. Otherwise the raw
                        // name is used untrimmed and may itself be null or empty.
                        if(!FmwProvCommonUtil.isNullOrEmpty(prod.getDisplayName()))
                        {
                            products.add(prod.getDisplayName().trim());
                        }
                        else
                        {
                            products.add(prod.getName());
                        }
                        if(prod.isMain())
                        {
                            version = prod.getVersion();
                        }
                    }
                } 
                else
                {
                    // When the products element is missing, both the product and the version show
                    // NOT_AVAILABLE. By contrast, an empty products element leaves the version
                    // null.
                    products.add(rb.getString("NOT_AVAILABLE"));
                    version = rb.getString("NOT_AVAILABLE");
                }
                // This guarantees that products.get(0) below always has an element.
                if(products.isEmpty())
                {
                    products.add(rb.getString("NOT_AVAILABLE"));
                }
                // Examples: an OS of "Linux" with a platform of "x86-64" gives "Linux x86-64";
                // only a platform gives the platform alone; neither, or no PlatformInfo at all,
                // gives NOT_AVAILABLE.
                if(profile.getPlatformInfo() != null)
                {
                    PlatformInfo pInfo = profile.getPlatformInfo();
                    if(!FmwProvCommonUtil.isNullOrEmpty(pInfo.getOs()))
                    {
                        platform = platform + pInfo.getOs();
                        if(!FmwProvCommonUtil.isNullOrEmpty(pInfo.getPlatform()))
                        {
                            platform = platform + " " + pInfo.getPlatform();
                        }
                    }
                    else if(!FmwProvCommonUtil.isNullOrEmpty(pInfo.getPlatform()))
                    {
                        platform = platform + pInfo.getPlatform();
                    }
                    else
                    {
                        platform = rb.getString("NOT_AVAILABLE");
                    }
                }
                else
                {    
                    platform = rb.getString("NOT_AVAILABLE");
                }
                int psize = products.size();
                row = new RowView(size);
                // The location comes from the component rather than from the MiddlewareProfile
                // properties.
                row.add(new CellView(prof.getProfileLocation()));
                row.add(new CellView(products.get(0)));
                row.add(new CellView(platform));
                row.add(new CellView(version));
                // The OWNER cell shows the creator of the software-library component, not a value
                // from the profile properties.
                row.add(new CellView(prof.getSwlibComp().getCreator()));
                t.addRow(row);
                
                // Extra products get their own rows, with only the PRODUCTS cell filled, so a
                // profile with 3 products takes 3 rows in total.
                if(psize > 1)
                {
                    for(int i=1 ; i<psize ; i++)
                    {
                        row = new RowView(size);
                        row.add(new CellView(""));//Location
                        row.add(new CellView(products.get(i)));//products
                        row.add(new CellView(""));//Platform
                        row.add(new CellView(""));//Version
                        row.add(new CellView(""));//Owner
                        t.addRow(row);
                    }
                }
            }
            // The pretty printer separates lines with "\n" and writes to the out stream.
            TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
            tp.printTableString(t, out);
            
            out.println("");
        }
        catch(Exception e)
        {
            // Only the message is shown to the user; the stack trace goes to the log.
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
        // This verb reads no options, so parsing always succeeds.
        return 0;
    }

}
