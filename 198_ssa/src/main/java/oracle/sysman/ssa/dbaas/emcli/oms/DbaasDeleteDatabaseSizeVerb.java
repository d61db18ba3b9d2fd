package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.exp.DatabaseSizeException;

public class DbaasDeleteDatabaseSizeVerb extends SsaDbaasVerb {
	/**
	 * Never used; the removability check below is called through the static method.
	 */
	DbaasUpdateDatabaseSizeVerb update;
	private static final String SIZE_NAME = "name";
	private String m_size_name;

	
	
	/**
     * This method takes the command and performs the appropriate action.
     * 
     * It roughly executes the following:
     * 
     * Deletes the database size named in the options, unless a service template still uses it
     * 
     * @param command <code>Command</code> DbaasDeleteDatabaseSizeVerb to execute the Delete Size request
     * 
     * @return <code>int</code> A code which specifies success/failure
     * 
     * @see oracle.sysman.emSDK.emCLI.CLIVerb#execute(Command)
     *
     */
	@Override
	public int execute(Command command, PrintStream out, PrintStream err) {

		s_log.fine("Starting Delete Size");
		int retCode = super.execute(command, out, err);
		if (retCode != 0) {
			return retCode;
		}
		if (this.loadOptions(command, out, err) != 0) {
			return -1;
		}
		try {
			// A null result means no service template uses the size; otherwise the message lists
			// the templates that still do.
			String message = DbaasUpdateDatabaseSizeVerb.checkSizeCanBeRemoved(m_size_name);
			if(message == null) {
				try {

					Connection m_con = EMSecurityContext.getConnection();
					m_con.setAutoCommit(true);			

					WorkLoadFactory.instance().deleteGlobalWorkload(m_con, m_size_name, "DBAAS");
			
					out.println("Database size "+m_size_name+" has successfully been deleted");

				} catch (SQLException e) {
					err.println("SQL error");
					e.printStackTrace();
					return -1;
				} catch (DatabaseSizeException e) {
					// The deleteGlobalWorkload call reports an unknown name with
					// DatabaseSizeException, which is printed here as a missing size.
					err.println("Database Size Name does not exists");				
					e.printStackTrace();
					return -1;
				}
			}
			else {
				out.println(message + "\nPlease remove the size "+ m_size_name+" in above mentioned service templates and try removing the sizes again.");
			}
		}catch(SSADataValidationException e)
		{
			out.println("Execption. The size cannot be deleted. Please check OMS logs.");
			s_log.fine("Error at DbaasDeleteDatabaseSize." + e.getMessage() );
			return -1;
		}
		// SQL, missing-size and validation errors return -1 above; otherwise the superclass
		// code, normally 0, is returned.
		return retCode ;


	}

	
	private int loadOptions(Command command, PrintStream out, PrintStream err) {
		
		String optionSpec = SIZE_NAME + "=s";
		CommandOptions opt = new CommandOptions(optionSpec);
		int retCode = valOptions(command, opt, err);
		m_size_name = opt.getStringArg(SIZE_NAME);
		
		return retCode;
	}
}
