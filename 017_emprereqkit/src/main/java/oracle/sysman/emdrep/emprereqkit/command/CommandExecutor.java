/*
 * Runs one prerequisite command by reflection. The static execute method creates a fresh instance
 * of the given handler class with its no-argument constructor. It then calls that instance's
 * executeSQLCmd or executePLSQLCmd, depending on the command's type, and passes through the
 * component, command, progress listener, mode and arguments. In show-prerequisite mode no handler
 * method runs, and an empty-output result is returned instead. Each reflection failure caught is
 * logged and rethrown as an EMPKException whose code names the failure.
 */
package oracle.sysman.emdrep.emprereqkit.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants.PREREQ_EXEC_MODE;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

/**
 * Instances hold a listener, mode, launcher and logger that the constructor sets once; the static
 * execute method reads none of them.
 */
public class CommandExecutor implements ICommandExecutor
{
	private IProgressListener      ipl     = null;
	private ICommandLauncher         cmdLauncher = null;
	private PREREQ_EXEC_MODE      execMode = null;
	private IEMPrereqKitLogger logger = null;

	public CommandExecutor(IProgressListener progressListener,PREREQ_EXEC_MODE execMode,Class prerequisiteHandler,ICommandLauncher cmdLauncher, IEMPrereqKitLogger logger)
	{
		ipl = progressListener;
		this.execMode = execMode;
		this.cmdLauncher = cmdLauncher;
		this.logger = logger;
	}

	public static Result execute(ComponentType comp,Command cmd, Class prerequisiteHandler,IProgressListener ipl, PREREQ_EXEC_MODE execMode,EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
	{
		// The logger is cast to the concrete EMPrereqKitLogger, so a different logger
		// implementation raises ClassCastException here, before the try block can catch anything.
		IEMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
		try 
		{
			// The handler is instantiated before the mode check. A class without an accessible
			// no-argument constructor therefore fails with INSTANTIATIONEXCEPTION or
			// ILLEGAL_ACCESS_EXCEPTION even in show-prerequisite mode.
			Object obj = prerequisiteHandler.newInstance();
			//In show-prerequisite mode nothing is executed; a result with
			//empty output is returned
			if(execMode.equals(PREREQ_EXEC_MODE.SHOW_PREREQ))
			{
				ObjectFactory objFactory = new ObjectFactory();
				Result result = objFactory.createResult();
				result.setOutput("");	 
				return result;
			}
			Result result = null;
			// Type matching ignores case, so "sql_inline" also selects executeSQLCmd. A type that
			// matches neither branch leaves result null, and null is returned as is.
			if (cmd.getType().equalsIgnoreCase("SQL_INLINE"))
			{			           
			    // getMethod finds only public methods, inherited ones included, with exactly these
			    // five parameter types. A handler lacking such a method ends in
			    // NOSUCHMETHODEXCEPTION.
			    Method m1 = prerequisiteHandler.getMethod("executeSQLCmd", new Class[]{ComponentType.class,Command.class, IProgressListener.class,PREREQ_EXEC_MODE.class,EMPrereqKitArguments.class});
			    result =  (Result)m1.invoke(obj, new Object[]{comp,cmd,ipl,execMode,emPrereqKitArguments});
			}
			else if (cmd.getType().equalsIgnoreCase("PL_SQL"))
			{
			    Method m1 = prerequisiteHandler.getMethod("executePLSQLCmd", new Class[]{ComponentType.class,Command.class, IProgressListener.class,PREREQ_EXEC_MODE.class,EMPrereqKitArguments.class});
			    result =  (Result)m1.invoke(obj, new Object[]{comp,cmd,ipl,execMode,emPrereqKitArguments});
			}
		    return result;		    
			
		}
		catch (IllegalAccessException iae)
		{
			logger.logError("IllegalMethod Access in Command Executor", iae);
			throw new EMPKException("ILLEGAL_ACCESS_EXCEPTION","CommandExecutor","execute", iae);
		}
		catch (NoSuchMethodException nsme)
		{
			logger.logError("No Such method exception  in Command Executor", nsme);
			throw new EMPKException("NOSUCHMETHODEXCEPTION","CommandExecutor","execute", nsme);
		}
		
		catch (InstantiationException ie)
		{
			logger.logError("Instantiation exception  in Command Executor", ie);
			throw new EMPKException("INSTANTIATIONEXCEPTION","CommandExecutor","execute", ie);
		}
		catch (InvocationTargetException ite)
		{
			// Any exception thrown inside the handler method arrives here wrapped, so the real
			// cause is ite's target rather than ite itself.
			logger.logError("InvocationTargetException  in Command Executor", ite);
			throw new EMPKException("INVOCATIONTARGETEXCEPTION","CommandExecutor","execute", ite);
		}
		catch (SecurityException se)
		{
			logger.logError("SecurityException  in Command Executor", se);
			throw new EMPKException("SECURITYEXCEPTION","CommandExecutor","execute", se);
		}	
	}
}
