/*
 * Imports a PAR archive by loading a PARFile class by name through reflection and calling its
 * deploy method. The command echoes its parameters into an output buffer with the password masked.
 * It builds the PARFile from the archive path plus the job owner's database connection and name,
 * then passes the force flag, password, connection and owner to deploy. Each exit writes the
 * buffer through CommandHelper and returns {5, 0} on success or {4, 23} on any failure.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Import entities from a Provisioning Archive (PAR) file.
 *
 */
public class SwlibImportEntitiesCommand extends AbstractProvisioningCommand
{
	/** Platform-specific line separator. */
	private static final String LINE_SEP = System.getProperty("line.separator");
	
	/** The command parameter for the name of the PAR file */
	private static final String PAR_FILE = "parFile";

	/** The command parameter for the overwrite on the import option */
	private static final String FORCE = "force";
	
	/** The command parameter for password */
	private static final String PASSWORD = "password";
	
	/** The <code>Category</code> written to by this task */
    protected static final Category s_log =
        Category.getInstance(SwlibImportEntitiesCommand.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int[] executeProvisioningCommand(
    				final String commandName,
    				final HashMap commandParameters,
    				final CommandManager manager,
    				final ProvisionContext context)
    {
    	StringBuffer buffer = new StringBuffer();
		buffer.append(LINE_SEP + JobsRsrc.INFO_STARTING_IMPORT.localize());
		buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_VALIDATING_PARAMS.localize());

		/////// First, grab the .par file name, password and overwrite flag.

		String parFile = (String)commandParameters.get(PAR_FILE);

		String password = (String)commandParameters.get(PASSWORD);
		
		String force = null;
		// A missing force parameter defaults to "true". Later only the exact, case-sensitive
		// string "true" turns overwrite on, so "TRUE" or "yes" deploys without it.
		if ((force = (String)commandParameters.get(FORCE)) == null)
			force = "true";

    	buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_DONE_VALIDATING_PARAMS.localize());
    	buffer.append(LINE_SEP + "\t Parameter Values:");
    	buffer.append(LINE_SEP + "\t\t par file: " + parFile);
    	buffer.append(LINE_SEP + "\t\t force: " + force);
    	if (password == null)
    		buffer.append(LINE_SEP + "\t\t password: null");
    	else
    		buffer.append(LINE_SEP + "\t\t password: *****");
		
    	///////   Call the par system to do the actual import.
    	
        Class mainClass;
        Constructor cons;
        Object mainObject;
        Method mainMethod;
        
        try
        {
	        // Because the class is loaded by name, a missing class shows up at run time as
	        // ClassNotFoundException and is handled by the Throwable catch below.
	        mainClass = Class.forName("oracle.sysman.pp.paf.par.PARFile");
	        cons = mainClass.getConstructor(new Class[] { File.class, Connection.class, String.class });
	        // The connection and owner are fetched once and reused for both the constructor and
	        // deploy.
	        Connection conn = manager.getJobOwnerConnection();
	        String jobOwner = manager.getJobOwner();
	        mainObject = cons.newInstance(new Object[] { new File(parFile), conn, jobOwner });
	        Class[] classParams = new Class[4];
	        classParams[0] = boolean.class;
	        classParams[1] = String.class;
	        classParams[2] = Connection.class;
	        classParams[3] = String.class;
	        // getDeclaredMethod finds deploy only if PARFile itself declares it with exactly these
	        // four parameter types, primitive boolean first; an inherited deploy is not found.
	        mainMethod = mainClass.getDeclaredMethod("deploy", classParams);
	        boolean forceArg = false;
	        if ("true".equals(force))
	        	forceArg = true;
	        // The flag is boxed because reflective invoke takes an Object array and unboxes it to
	        // match the primitive parameter.
	        mainMethod.invoke(mainObject, new Object[] { new Boolean(forceArg), password, conn, jobOwner });
	    }
        catch (InvocationTargetException e)
        {
        	s_log.error("executeProvisioningCommand:Error occurred while importing par file: " + parFile + ".", e);
			// InvocationTargetException wraps whatever deploy itself threw, so the cause carries
			// the meaningful message and the wrapper's own message is not used.
			Throwable cause = e.getCause();

			if (cause != null)
			{
				if (cause.getMessage() != null)
					buffer.append(LINE_SEP + JobsRsrc.ERR_IMPORT.localize() + LINE_SEP + JobsRsrc.ERR_MESG.localize() + cause.getMessage());
				else
					buffer.append(LINE_SEP + JobsRsrc.ERR_IMPORT.localize());
			}
			else
				buffer.append(LINE_SEP + JobsRsrc.ERR_IMPORT.localize());

			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
        }
        catch (Throwable e)
        {
        	
        	// This branch covers reflection failures, such as a missing class or method, and
        	// failures while getting the connection; it reports the exception's own message.
        	s_log.error("executeProvisioningCommand:Error occurred while importing par file: " + parFile + ".", e);
        	if (e.getMessage() != null)
        		buffer.append(LINE_SEP + JobsRsrc.ERR_IMPORT.localize() + LINE_SEP + JobsRsrc.ERR_MESG.localize() + e.getMessage());
        	else
        		buffer.append(LINE_SEP + JobsRsrc.ERR_IMPORT.localize());

			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
        }
        
        /////// Done with the command
        
		buffer.append(LINE_SEP + JobsRsrc.INFO_IMP_FINISHED.localize());
        CommandHelper.writeOutput(manager, buffer.toString());
        // Reached only when deploy returned without throwing.
        return new int[] {5, 0};
    }
}
