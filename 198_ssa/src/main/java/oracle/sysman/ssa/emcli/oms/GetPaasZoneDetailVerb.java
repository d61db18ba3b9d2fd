/*
 * Looks up one PaaS zone by the name given in the required name option and prints its details in
 * the caller's locale, followed by an info message naming the zone. The exit code is 0 on success,
 * the option validator's own nonzero code on bad options, 901 when the zone data fails validation,
 * and 254 when no zone comes back or any other error occurs.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

/**
 * This is used to get the details about a particular PaaS zone.
 * 
 */
public class GetPaasZoneDetailVerb extends SsaVerb
{
    private static final String ZONE_NAME_KEY = "name";

    public GetPaasZoneDetailVerb()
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
            String optionSpec = ZONE_NAME_KEY + "=" + "s";

            CommandOptions opt = new CommandOptions(optionSpec);

            // A nonzero code means the options did not match the spec, so the verb returns it
            // before reading any argument.
            retCode = valOptions(command, opt, err);
            if (retCode != 0)
            {
                return retCode;
            }
            String zoneName = opt.getStringArg(ZONE_NAME_KEY);

            // Now invoke the operation to get the details of this paas zone

            PaasZone zoneObj = PaasZoneManager.getZoneDetails(zoneName);

            if (zoneObj != null)
            {
                // The zone details print first and the info message naming the zone follows them.
                print(zoneObj, out, this.m_locale);
                printInfoMsg("ZONE_MEMBER_DETAILS_VERB", new String[]
                { zoneName });
                return 0;
            }
            else
            {
                printErrorMsg("ZONE_DETAILS_FAILURE");
                return 254;
            }
        }
        catch (SSADataValidationException valEx)
        {
            // print it properly
            printExceptionMsg(valEx);
            // 901 keeps data validation failures apart from the generic 254 used by the other
            // failure paths.
            return 901;
        }
        catch (Exception e)
        {
            s_log.severe("Error occured while creating the Paas Zone : ", e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }
}
