package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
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
 * This is used for getting all the templates (in summary form) that are available for
 * the given service_family.
 * The output is a table having the following details for each template:
 *  	Template Name, Service Family, Template Description, Template Display Name
 * 
 */
public class GetAllTemplatesVerb extends SsaVerb
{
    private static final String SERVICE_FAMILY_KEY = "service_family";
    // just some hardcoded values here for the width of various columns in the table
    private static final int SERVICE_TEMPLATE_FAMILY_COL_WIDTH = 35;
    private static final int SERVICE_TEMPLATE_NAME_COL_WIDTH = 25;
    private static final int SERVICE_TEMPLATE_DISPLAY_NAME_COL_WIDTH = 40;
    private static final int SERVICE_TEMPLATE_DESC_COL_WIDTH = 50;

    public GetAllTemplatesVerb()
    {
        super();
    }

    @Override
    public int execute(Command command, PrintStream out, PrintStream err)
    {
        String serviceFamily = null;

        try
        {
            int retCode = super.execute(command, out, err);

            // read the options that user has passed to the verb

            // the service_family option is optional
            String optionSpec = SERVICE_FAMILY_KEY + ":" + "s";
            CommandOptions opt = new CommandOptions(optionSpec);

            // A bad option stops the verb here with the option error.
            retCode = valOptions(command, opt, err);
            if (retCode != 0)
            {
                return retCode;
            }
            serviceFamily = opt.getStringArg(SERVICE_FAMILY_KEY);

            // Fetch the summaries of all the service templates
            List<ServiceTemplateSummary> allServiceTemplates = ServiceTemplateManager.getAllServiceTemplates(serviceFamily);

            // A null list is treated as a failure, while an empty list still prints a table
            // holding only headers.
            if (allServiceTemplates != null) {
                // special local method which renders all summary info in a proper localized table
                 printServiceTemplates(allServiceTemplates);
                 return 0;
            }
            else
            {
                // This failure path prints the same message key as the pool capacity verb and
                // returns 254.
                printErrorMsg("POOL_CAPACITY_FAILURE");
                return 254;
            }
        }
        catch (SSADataValidationException dex)
        {
            // print it properly
            printExceptionMsg(dex);
            // Validation errors return 701 so a caller can tell them apart from general failures,
            // which return 254.
            return 701;
        }
        catch (Exception e)
        {
            // serviceFamily is declared outside the try so that this log line can name it; it is
            // null when the option was not given or reading failed first.
            s_log.severe("Error occured while getting the list of all the available service templates of service type " + serviceFamily, e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }

    /*
     * This method is used to print the service templates information in a table format
     */
    private void printServiceTemplates(List<ServiceTemplateSummary> allServiceTemplates) throws IOException
    {
        // create a table which shall display the template infos
        TableView t = new TableView();

        ColumnHeader templateNameCol = new ColumnHeader("templateName", m_orb, "COMMON_NAME_COL");
        templateNameCol.setMaxWidth(SERVICE_TEMPLATE_NAME_COL_WIDTH);
        t.addHeader(templateNameCol);

        ColumnHeader serviceFamilyCol = new ColumnHeader("serviceFamily", m_orb, "SERVICE_FAMILY_COL");
        serviceFamilyCol.setMaxWidth(SERVICE_TEMPLATE_FAMILY_COL_WIDTH);
        t.addHeader(serviceFamilyCol);

        ColumnHeader templateDescCol = new ColumnHeader("templateDescription", m_orb, "COMMON_DESCRIPTION_COL");
        templateDescCol.setMaxWidth(SERVICE_TEMPLATE_DESC_COL_WIDTH);
        t.addHeader(templateDescCol);

        ColumnHeader templateDisplayNameCol = new ColumnHeader("templateDisplayName", this.m_orb, "COMMON_DISPLAY_NAME_COL");
        templateDisplayNameCol.setMaxWidth(SERVICE_TEMPLATE_DISPLAY_NAME_COL_WIDTH);
        t.addHeader(templateDisplayNameCol);

        // now for each template info returned, add the row info with the 4 columns of interest
        RowView r = null;
        if (allServiceTemplates != null) {
            for (ServiceTemplateSummary templateInfo : allServiceTemplates) {

                // The row is sized to the number of headers, which is four here.
                r = new RowView(t.getHeaders().size());
                String templateName = templateInfo.getName();
                String templateDisplayName = templateInfo.getDisplayName();
                String templateDesc = templateInfo.getDescription();
                String serviceFamily = templateInfo.getServiceFamily();

                // A missing value gets an empty cell, so the later cells keep their columns.
                r.add(new CellView(templateName == null ? "" : templateName));
                r.add(new CellView(serviceFamily == null ? "" : serviceFamily));
                r.add(new CellView(templateDesc == null ? "" : templateDesc));
                r.add(new CellView(templateDisplayName == null ? "" : templateDisplayName));
                t.addRow(r);
             }
        }
        // get the most pretty table printer
        TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));

        // The table is written to m_out and not to the out stream passed to execute.
        tp.printTableString(t, m_out, m_command);
    }
}
