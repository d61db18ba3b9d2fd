/*
 * Implements a command-line verb that renames a service template within a service family. execute
 * runs the base verb setup, validates the name_old, name_new and service_family string options,
 * and passes them to ServiceTemplateManager.renameServiceTemplate. Only a return value of 0 counts
 * as success, which prints a message naming the old and new names. Any other value prints a
 * failure message and returns 254.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

//Rename Verb

public class RenameServiceTemplateVerb extends SsaVerb
{
    /**
     * Exit code returned when the manager raises SSADataValidationException, kept apart from the
     * generic 254.
     */
    public static final int SERVICE_TEMPLATE_VALIDATION_ERROR = 1001;
    private static final String SERVICE_TEMPLATE_OLD_NAME = "name_old";
    private static final String SERVICE_TEMPLATE_NEW_NAME = "name_new";
    private static final String SERVICE_TEMPLATE_FAMILY = "service_family";

    @Override
    public int execute(Command _verb, PrintStream _out, PrintStream _err)
    {
        String oldName = null;
        String newName = null;

        try
        {
            // A nonzero code from the base verb setup stops the command before any options are
            // parsed.
            int retCode = super.execute(_verb, _out, _err);
            if( retCode != 0 )
                return retCode;

            // Builds "name_old=s,name_new=s,service_family=s", declaring all three options as
            // string-valued.
            String optionSpec = SERVICE_TEMPLATE_OLD_NAME + "=s"
                    + ","
                    + SERVICE_TEMPLATE_NEW_NAME + "=s"
                    + ","
                    + SERVICE_TEMPLATE_FAMILY + "=s";

            CommandOptions opt = new CommandOptions(optionSpec);
            retCode = valOptions(_verb, opt, _err);
            if( retCode != 0 )
                return retCode;
            oldName = opt.getStringArg(SERVICE_TEMPLATE_OLD_NAME);
            newName = opt.getStringArg(SERVICE_TEMPLATE_NEW_NAME);
            String serviceFamily = opt.getStringArg(SERVICE_TEMPLATE_FAMILY);

            int retvalue = ServiceTemplateManager.renameServiceTemplate(oldName, newName, serviceFamily);
            if (retvalue == 0)
            {
                printInfoMsg( "SERVICE_TEMPLATE_RENAME_SUCCESS", new String[]{oldName, newName} );
                return 0;
            }
            else
            {
                printErrorMsg("SERVICE_TEMPLATE_RENAME_FAILURE");
                return 254;
            }
        }   catch (SSADataValidationException valEx) {
            printExceptionMsg(valEx);
            return SERVICE_TEMPLATE_VALIDATION_ERROR;
        }
        catch (Exception e)
        {
            // The old and new names are declared outside the try so they can appear in this log
            // line; either may still be null if option parsing failed first.
            s_log.severe("Error occured while renaming the Service Template : " + oldName + " to " + newName, e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }
    }
}
