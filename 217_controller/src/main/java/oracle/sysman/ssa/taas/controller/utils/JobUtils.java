/*
 * Returns the main file name of a software library component identified by a URN string. Before
 * each lookup, getMainFileName calls setSwLibContext, which installs a provisioning context bound
 * to the current EM execution context. That context supplies the repository connection and the
 * caller's user name to the library.
 */
package oracle.sysman.ssa.taas.controller.utils;

import java.sql.Connection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;

public class JobUtils
{

	public JobUtils()
	{
	}

	public static String getMainFileName(String entityURN) throws Exception
	{
		String rtnVal = null;
		setSwLibContext();

		ComponentManager man = ComponentManagerFactory.getInstance().getComponentManager();


		// URN.fromString parses the string, and the component's file set supplies its main file
		// entry.
		Component comp = man.getComponent(URN.fromString(entityURN));
		FileEntry fe = comp.getFileSet().getMainFileEntry();
		rtnVal = fe.getFileName();

		return rtnVal;
	}

	//Binds the software library provisioning context to the current EM execution context.
	private static void setSwLibContext()
	{
		ProvisionContext provContext = new ProvisionContext()
		{
			// Captured once, when the context object is created, and used by every later
			// connection and user name request.
			EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

			public Connection getRepositoryConnection() throws ProvisionContextException
			{
				Connection conn = null;
				try
				{
					conn = emContext.getConnection();
				}
				catch (Exception e)
				{
					// Any failure is wrapped in ProvisionContextException, the exception the
					// interface method declares.
					throw new ProvisionContextException(e);
				}
				return conn;
			}

			public String getCallerUsername()
			{
				return emContext.getEMUser();
			}

			public void setRollbackOnly()
			{
			}
		};
		// The context is set statically through ProvisioningRequest.setContext, so each call
		// replaces whatever context was set before.
		ProvisioningRequest.setContext(provContext);
	}
}
