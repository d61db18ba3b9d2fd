/*
 * Reads OVM and Exalogic zone target lists from the job parameters, searches the software library
 * for virtualization components that fit those zones, and hands their URNs back to the job as new
 * parameters. executeCommand first checks the target lists, then binds a provisioning context to
 * the job's connection. It uses fetchPublishedCompUrns to limit the search to shared assemblies
 * and builds one base filter, reused by a separate search for each zone kind. writeOutput and
 * writeError report to the job's output and error writers. The returned pair is {4, 1} on missing
 * targets or any exception, and {5, 0} otherwise.
 */
package oracle.sysman.ssa.service.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;

public class
		ImportRuleForZonesCmd
		implements CommandExecutor {

	private static Logger logger = Logger.getLogger(RequestNotificationCommand.class);

	@Override
    public final int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {

		Connection con = null;
	    String [] ovmZoneTgtNames = null;
	    String [] exaZoneTgtNames = null;
	    ComponentSummary[] filteredComps = null;
	    List<URN> publishedCompUrns = null;
	    String [] exaCompsList = null;
	    String []ovmCompsList = null;

		List <Parameter> params = null;
		int i = 0 ;
		String [] output = null;
		ComponentType vtComponentType = null;
		ComponentSubtype templateSubType = null;
		ComponentSubtype assemblySubType = null;

		try
		{
			params = new ArrayList<Parameter>();
			output = new String[1];
	      	// Getting the zone target lists from the job params.
			ovmZoneTgtNames = CommandHelper.getStringArrayParam(commandParameters,"ovm_zones_list", output);
			exaZoneTgtNames = CommandHelper.getStringArrayParam(commandParameters,"exa_zones_list", output);

			// If both the params are null or empty then, there is no targets selected, let the user know about it.
		    if((ovmZoneTgtNames == null || ovmZoneTgtNames.length == 0) && (exaZoneTgtNames == null || exaZoneTgtNames.length == 0)) {
		    	writeError(manager,"No Zones Targets specified. Its mandatory to specify the Zones targets.");
		    	return new int[]{4, 1};
		    }
	      	// The provisioning context must be set up on the job's connection and current EM user
	      	// before the search manager is used below.
	      	con = manager.getContextConnection();
	      	SwlibProvisionContextImpl.createNewInstance(con, EMExecutionContext.getExecutionContext().getEMUser());

			//Fetch only the components that have been published to storage repository.
			publishedCompUrns = fetchPublishedCompUrns(con);
			SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
			Filter urnsFilter = null;
			// With no rows from ssa_shared_assemblies, the list is empty and urnsFilter stays
			// null.
			if(!SSAServiceHelper.isEmpty(publishedCompUrns)){
			urnsFilter = sm.createUrnFilter(publishedCompUrns,true);
			}
			vtComponentType = ComponentType.fromInternalName(VtSwlibComponentType.VIRTUALIZATION_TOP_TYPE.getValue());
			Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));
			templateSubType = vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.TEMPLATE.getValue());
			assemblySubType = vtComponentType.getSubtypeFromInternalName(VtSwlibComponentType.ASSEMBLY.getValue());

			List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
			List<ComponentSubtype> allAssemblyTypes = new ArrayList<ComponentSubtype>();
			allTemplateTypes.add(templateSubType);
			allAssemblyTypes.add(assemblySubType);

			ORFilter hiddenFilters = sm.createORFilter();
			ANDFilter templateComponentFilter =  sm.createANDFilter();
			ANDFilter assemblyComponentFilter =  sm.createANDFilter();

			Filter templateTypeFilter = sm.createSubTypeFilter(allTemplateTypes);
			Filter assemblyTypeFilter = sm.createSubTypeFilter(allAssemblyTypes);
			List <StateType> statusTypes = new ArrayList <StateType>();
			statusTypes.add(StateType.READY);
			Filter statusFilter = sm.createStatusFilter(statusTypes);

			// This shared clause requires the virtualization top type, READY status and the URN
			// filter. The template filter and both assembly searches build on it, so a change here
			// affects all of them.
			ANDFilter basicFilter = sm.createANDFilter();
			basicFilter.addFilter(typeFilter);
			basicFilter.addFilter(statusFilter);
			basicFilter.addFilter(urnsFilter);
			// The template clause is used only in the OVM search below; Exalogic zones never
			// receive templates.
			templateComponentFilter.addFilter(basicFilter);
			templateComponentFilter.addFilter(templateTypeFilter);
			VtSwlibAssemblyManager assemblyMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();

			/**
			 * If Exa Zone targets are selected and there are no Exa components in the repository, set isExalogic as false.
			 * If Exa Zone targets are selected and there are Exa components, set the component urns and isExalogic as true.
			 */

			if (exaZoneTgtNames != null && exaZoneTgtNames.length > 0) {
				// The Exalogic search ORs a single clause: base filter AND assembly subtype AND
				// the Exalogic assembly filter.
				Filter exaFilter = assemblyMgr.getAssemblyFilter(VtSwlibAssemblyManager.AssemblyFilterType.EXALOGIC);
				assemblyComponentFilter.addFilter(basicFilter);
				assemblyComponentFilter.addFilter(assemblyTypeFilter);
				assemblyComponentFilter.addFilter(exaFilter);
				hiddenFilters.addFilter(assemblyComponentFilter);
				filteredComps = sm.search(hiddenFilters, false);
				// For example, three matching summaries give exa_comp_urns with three URN strings
				// and isExalogic "true". No match adds only isExalogic "false" and no URN
				// parameter.
				if (!SSAServiceHelper.isEmpty(filteredComps)) {
					// Setting the list of component urns into the job param.
					exaCompsList = new String[filteredComps.length];
					for (i = 0; i < filteredComps.length; i++) {
						ComponentSummary compSumm = filteredComps[i];
						exaCompsList[i] = compSumm.getUrn().toString();
					}
					params.add(new Parameter("exa_comp_urns", exaCompsList));
					// Setting isExalogic as true.
					params.add(new Parameter("isExalogic", "true"));
				}
				else {
					// Setting isExalogic as false.
					params.add(new Parameter("isExalogic", "false"));
				}
			}

			if(ovmZoneTgtNames != null && ovmZoneTgtNames.length > 0) {
				// Get only Non-exalogic assemblies
				assemblyComponentFilter = sm.createANDFilter();
				hiddenFilters = sm.createORFilter();
				Filter nonExaFilter = assemblyMgr.getAssemblyFilter(VtSwlibAssemblyManager.AssemblyFilterType.NONEXALOGIC);


				assemblyComponentFilter.addFilter(basicFilter);
				assemblyComponentFilter.addFilter(assemblyTypeFilter);
				assemblyComponentFilter.addFilter(nonExaFilter);
				hiddenFilters.addFilter(assemblyComponentFilter);
				// The OVM search returns non-Exalogic assemblies OR templates, each also matching
				// the base filter.
				hiddenFilters.addFilter(templateComponentFilter);
				filteredComps = sm.search(hiddenFilters, false);
				if(!SSAServiceHelper.isEmpty(filteredComps)) {
					// Setting the list of component urns into the job param.
					ovmCompsList = new String [filteredComps.length];
					for (i = 0; i < filteredComps.length; i++) {
						ComponentSummary compSumm = filteredComps[i];
						ovmCompsList[i] = compSumm.getUrn().toString();
					}
					params.add(new Parameter("ovm_comp_urns", ovmCompsList));
					// Setting isOVM as true.
					params.add(new Parameter("isOVM", "true"));
				}
				else {
					// Setting isOVM as false.
					params.add(new Parameter("isOVM", "false"));
				}
			}

			// Only keys for zone kinds that had targets are added. With OVM zones alone, the job
			// gets isOVM, plus ovm_comp_urns when anything matched, but no isExalogic key.
			manager.addJobParams(params.toArray(new Parameter[0]));

			// The boolean from writeOutput is not checked, so the success code is returned even if
			// the message could not be written.
			writeOutput(manager, "Command Succeeded.");
		}
		catch(Exception exp) {
			// Any exception in the try lands here, including SQL or URN parsing errors raised by
			// fetchPublishedCompUrns.
			logger.severe("Error while fetching components that are to be imported to Storage Repository.", exp);
			writeError(manager,"Fetching components to be imported failed. Please check the logs for more details.");

			return new int[]{4, 1};
		}
		return new int[]{5, 0};
	}

	 /**
	   *
		 * @param conn
		 * @return List of urns of the components that has been published to storage repository.
		 * @throws SQLException
		 * @throws UrnException
		 */
	    private  List<URN> fetchPublishedCompUrns(Connection conn) throws SQLException, UrnException
	    {
	    	// Rows come from ssa_shared_assemblies where SHARE_TYPE is 0.
	    	List<URN> publishedCompUrns = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
	    	String sql = "select ASSEMBLY_URN from ssa_shared_assemblies where SHARE_TYPE = 0";
	    	String urn = "";

		try {
	    	ps = conn.prepareStatement(sql);
	    	rs = ps.executeQuery();

		    // The list is created before reading rows, so a query with no rows yields an empty
		    // list rather than null.
		    publishedCompUrns = new ArrayList<URN>();
		    if(rs != null)
		    {
	    	while (rs.next()) {
				urn = rs.getString("ASSEMBLY_URN");
				// A single unparsable URN string throws UrnException and abandons the whole list;
				// the finally block still closes the statement and result set.
				publishedCompUrns.add(URN.fromString(urn));
			    }
			}
	        } finally {
				JDBCUtil.close(ps, rs);
			}

		return publishedCompUrns;
	    }

	/**
	 * Writes one line to the job output. A null message writes nothing and counts as success.
	 * Returns false after logging if the writer can't be obtained, written, closed or committed.
	 * Close and commit happen only when a writer was obtained.
	 */
	protected boolean writeOutput(CommandManager m_oManager, String output){
        if(output == null) {
			return true;
		}

		Writer outputWriter = null;
		Connection m_oConnection = null;
		try {
			m_oConnection = m_oManager.getContextConnection();
			outputWriter = m_oManager.getOutputWriter(m_oConnection);
			outputWriter.write(output);
			// The line separator comes from the JVM's line.separator property, so line endings
			// follow the server platform.
			outputWriter.write(System.getProperty("line.separator"));
			// Although true is returned here, the finally block still runs. If close or commit
			// fails there, its return false replaces this true.
			return true;
		} catch(SQLException sqle) {
        logger.severe("Error writing job output writer", sqle);
		} catch(IOException ioe) {
			logger.severe("Error extracing job output writer.", ioe);
		} finally {
        try {
				if (outputWriter != null) {
					outputWriter.close();
					// Commit follows close so the written text is made permanent on the job's
					// context connection.
					m_oConnection.commit();
				}
			} catch(SQLException sqle) {
				logger.severe("Error commiting output writer", sqle);
				return false;
			}catch(IOException ioe) {
				logger.severe("Error closing job output writer", ioe);
				return false;
			}
		}
			// This is reached only after an SQLException or IOException was caught in the try and
			// the finally block completed without returning.
			return false;
	}

	/**
	 * Writes the given error to the job's error writer
	 */
	protected boolean writeError(CommandManager m_oManager, String error) {
	     if(error == null) {
			return true;
		 }

	     Writer errorWriter =null ;
	     Connection m_oConnection = null;
        try {
            m_oConnection = m_oManager.getContextConnection();
            errorWriter = m_oManager.getErrorWriter(m_oConnection) ;
            errorWriter.write(error);
            errorWriter.write(System.getProperty("line.separator"));
            // As in writeOutput, a failure to close or commit in the finally block turns this true
            // result into false.
            return true;
        } catch(SQLException sqle)
        {
            logger.severe("Error writing job error writer",  sqle);
        } catch(IOException ioe) {
            logger.severe("Error extracing job error writer.", ioe);
        } finally {
	     	 try {
                if( errorWriter != null) {
				errorWriter.close();
				 // Committing after close persists the error text; this only happens when a writer
				 // was obtained.
				 m_oConnection.commit();
			}
            }
	        catch(SQLException sqle) {
				logger.severe("Error commiting error writer", sqle);
				return false;
			}
	        catch(IOException ioe) {
				logger.severe("Error closing job error writer", ioe);
				return false;
			}
        }
		 // Reached only after an exception from obtaining or writing to the error writer was
		 // logged.
		 return false;
	}

}
