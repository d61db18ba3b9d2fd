/*
 * Implements a command-line verb that reads a required name and type, asks the direct-monitoring
 * target manager to deregister the matching virtual platform, and reports the result. If option
 * parsing fails, it returns the parser's code unchanged. If the manager throws any exception, it
 * prints and logs a failure message and returns 5. On success it prints the success message
 * followed by the target name and returns 0.
 */
package oracle.sysman.vi.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.dm.api.DirectMonitoringTargetManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emSDK.util.logging.Logger;

public class DeregisterVirtualPlatformVerb implements Verb{
    private String m_tgtName = null;
    private String m_tgtType = null;
    private static final int ERROR_DELETING_OVP=5;
    private Connection m_repConn;
    private String emUser;
    private static final Logger _logger= Logger.getLogger(DeregisterVirtualPlatformVerb.class);

    public DeregisterVirtualPlatformVerb(Connection conn, String emUser)
    {
        this.m_repConn = conn;
        this.emUser=emUser;
    }
    
    public int execute(Command command, PrintStream out, PrintStream err)
    {
        // Both options use "=", so each must be given. The "s" marks a string value.
        String optionSpec = "name=s,type=s";
        Locale locale = command.getLocale(); 
        ResourceBundle rb = ResourceBundle.getBundle(
                ViOMSSideMsg.class.getName(), locale );
        // Parse the options
        CommandOptions opt = new CommandOptions(optionSpec);
        // Messages from the parser are printed before the error code is checked, so warnings also
        // appear when parsing succeeds.
        int errCode = opt.readOptions(command.getOptions(), command.getLocale());
        if (opt.getOptionMessages() != null) {
            err.print(opt.getOptionMessages());
        }
        if (errCode != 0) {
            return errCode;
        }
        // read optional arguments
        m_tgtName = opt.getStringArg("name");
        m_tgtType = opt.getStringArg("type");
        try {
            // The result of this call is discarded. It runs before the static getter on the next
            // line.
            DirectMonitoringManagerFactory.getInstance();
            DirectMonitoringTargetManager ovpManager = DirectMonitoringManagerFactory.getDirectMonitoringTargetManager(); 
            ovpManager.deregisterOracleVirtualPlatform(m_tgtName, m_tgtType);
        } catch (Exception e) {
            err.println(MessageUtil.getMessage(rb, "FAILED_DELETE_VIRTUAL_PLATFORM_MSG"));
            _logger.severe(MessageUtil.getMessage(rb, "FAILED_DELETE_VIRTUAL_PLATFORM_MSG"), e);
            // A code of 5 sets a deregistration failure apart from the nonzero codes the option
            // parser returns.
            return ERROR_DELETING_OVP;
        }
        out.println(MessageUtil.getMessage(rb, "DELETE_VIRTUAL_PLATFORM_SUCCESS_MSG") + m_tgtName); 
        return 0;
    }
}
