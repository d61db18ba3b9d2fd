/*
 * Resolves database provisioning profiles and DBCA templates from the software library into the
 * objects and text the provisioning flow needs. Metadata properties named "<provisioning
 * type>_<suffix>" supply handler class names, deployment procedure names and page task-flow ids,
 * and reflection turns the class names into loader or placement objects. Template attachments are
 * read line by line, wrapped in one Information element and handed to InformationParser, which
 * fills the TemplateInfo field; later steps read init parameters or database components from that
 * field. Several profile readers set a provisioning context first and remove it in a finally block
 * only when they were the ones to set it.
 */
package oracle.sysman.ssa.dbaas.model.dbprov;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info.InformationParser;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.DBParameter;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.DatabaseComponents;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.InitParameters;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.TemplateInfo;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.SsaDbProvisioningException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.impl.TemplateContentInputParamImpl;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateInitParamState;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Holds per-instance state: the TemplateInfo that each template parse writes into and the
 * structure-only flag. A later parse on the same instance writes into the same objects, so results
 * should be read right after the call that produced them.
 */
public class SsaDbProvisioningFactory
{
	// Logger
	private Logger m_logger =	Logger.getLogger(oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory.class);

	/**
	 * Name of the Information element that wraps template text. extractTemplateInfo maps this same
	 * name to templateInformation, so the two must match for the parser to fill it.
	 */
	private String VLDN_TASK_TEMPLATEVALIDATION_CHECK = "oracle.sysman.assistants.dbca.dbcx.validation.TemplateValidation";
	
	/**
	 * Target of every template parse in this class. getInitParametersFromTemplate returns its
	 * params, and the parse methods read params or components from it after extractTemplateInfo.
	 */
	private TemplateInfo templateInformation = new TemplateInfo();
	private static final String CRED_SEP = ":";		// separator between credential name and owner
	/**
	 * Set by parseForStructureEntityAttachement from the last attachment's file name: true for
	 * names ending in dbt, false otherwise. That method then uses it to decide whether to parse at
	 * all.
	 */
	private boolean dbcaTemplateStructureOnly = false;

	
	/**
	 * Returns the text of one file in a component's file set, each line followed by a newline.
	 * Returns null when the component has no file set or no path can be found. An empty path is
	 * filled from the first entry, in file-set order, whose name starts with init in any letter
	 * case.
	 */
	public String getFileContentFromComponent(URN urn,String path) throws SsaDbProvisioningException
	{
		try
		{
			this.m_logger.fine("**** getFileContentFromComponent("+urn.toString()+" , "+path+") ****");
      Component comp = ComponentManagerFactory.getInstance().getComponentManager().getComponent(urn);
			FileSet fileSet = comp.getFileSet();
			if (DbaasModelUtil.isNullOrEmpty(path) && null != fileSet)
			{
				this.m_logger.fine("File path is empty..will calculate one");
				Iterator it = fileSet.getFileEntries().iterator();
				FileEntry fileEntry = null;
				while (it.hasNext())
				{
					fileEntry = (FileEntry) it.next();
					// Matches names whose first four letters spell init in any case, e.g.
					// initORCL.ora or Init.ora. The break keeps the first match in iteration
					// order, so later init files are not considered.
					if (fileEntry.getFileName().matches("^[i|I][n|N][i|I][t|T].*$"))
					{
						path = fileEntry.getPath();
						break;
					}
				}
				this.m_logger.fine("Calculated path for init parma is :"+path);
			}
			// A null file set, or an empty path with no init file found, returns null instead of
			// throwing.
			if (null == fileSet || SsaCommonUtil.isNullOrEmpty(path))
				return null;
			// A file set whose stream cannot be retrieved is an error, unlike the missing-file
			// cases above.
			if (!fileSet.canRetrieveInputStream())
			{
				throw new SsaDbProvisioningException("Unable to read the file set input stream");
			}
			
			this.m_logger.fine("Can retrieve input stream from file set");
			FileEntry fe = fileSet.getFileEntry(path);
			StringBuilder	builder = new StringBuilder();
			BufferedReader br = null;
			try {
				// Decodes the entry as UTF-8. readLine drops line endings and the loop re-adds a
				// single '\n', so files with CRLF endings come back with LF endings.
				br = new BufferedReader(new InputStreamReader(fe.getInputStream(),"UTF-8"));
				String	line = br.readLine();
				while (line != null) {
				  builder.append(line);
				  this.m_logger.fine(line);
				  builder.append('\n');
				  line	= br.readLine();
				}
			}
			catch (IOException e)
			{
				throw new SsaDbProvisioningException(e.getMessage());
			}
			finally
			{
				// Close failures are only logged, so they neither replace the result nor hide an
				// earlier IOException.
				if (br != null)
					try { br.close(); } catch (IOException ce) { this.m_logger.fine(ce.getMessage()); }
			}
			String	text	= builder.toString();
			this.m_logger.fine("Text has been retrieved");
			this.m_logger.fine(text);
			return text;
		}
		catch (ComponentException e)
		{
			// ComponentException and StorageException are rewrapped with their message only; the
			// cause itself is written to the log here, not chained to the new exception.
			this.m_logger.severe("Error in getting the data loader",e);
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (StorageException e) {
			this.m_logger.severe("Error in getting the data loader",e);
			throw new SsaDbProvisioningException(e.getMessage());
		}
	}

	/**
	 * Looks up the <provType>_DATAPROV_HANDLER metadata value and instantiates that class through
	 * getLoader; e.g. provType RMAN reads property RMAN_DATAPROV_HANDLER. A null or empty type is
	 * rejected before any repository access. Every lookup or reflection failure becomes
	 * SsaDbProvisioningException carrying only the message.
	 */
	public SsaProvisioningDataLoader getProvisioningDataLoader(String provType) throws SsaDbProvisioningException			
	{
		this.m_logger.fine("**** getProvisioningDataLoader("+provType+") ****");
		SsaProvisioningDataLoader	loader	= null;
		if (null == provType || provType.isEmpty())
			throw new SsaDbProvisioningException("Empty provisioning type");
		
		try {
			String	className	= getStringProperty(provType,"DATAPROV_HANDLER");
			this.m_logger.fine("The class name extracted from metadata is "+className);
			loader	= getLoader(className);
		} catch (SQLException e) {
			this.m_logger.severe("Error in getting the data loader",e);
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (InstantiationException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ClassNotFoundException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (IllegalAccessException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ProvAppIllegalDataFormatException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ProvAppMetadataNotFoundException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		}
		this.m_logger.fine("Data loader is "+loader);
		return loader;
	}

	/**
	 * Maps a provisioning type to its deployment procedure through the
	 * <provType>_DATAPROV_PROCEDURE property. It then fetches the latest out-of-box procedure of
	 * that name, using the connection held by EMSecurityContext, and returns newly created
	 * configuration data for it. Procedure, SQL and metadata errors are all rewrapped as
	 * SsaDbProvisioningException.
	 */
	public ConfigData getProcedureConfigurationData(String provType) throws SsaDbProvisioningException	
	{
		this.m_logger.fine("**** getProcedureConfigurationData("+provType+") ****");
		ConfigData	configData	= null;
		try
		{
			String	procProp	= getStringProperty(provType,"DATAPROV_PROCEDURE");
			this.m_logger.fine("The procedure that will be used for data operation is: "+procProp);
			
      ProcedureManager procMgr  = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
      Procedure proc = procMgr.getLatestOOBProcByName(procProp);
      this.m_logger.fine("Fetched the deployment procedure successfully for data mode.");
			configData	= procMgr.createConfigData(proc);
			this.m_logger.fine("Created the procedure configuration for the data mode.");
			return configData;
		}
		catch (PAFException e)
		{
		  this.m_logger.severe("Unable to fetch the procedure from repository.",e);
			throw new SsaDbProvisioningException(e.getMessage());
		}
		catch (SQLException e)
		{
		  this.m_logger.severe("Unable to fetch the procedure  from repository.",e);
		  throw new SsaDbProvisioningException(e.getMessage());
		} 
		catch (ProvAppIllegalDataFormatException e) 
		{
		  this.m_logger.severe("Unable to fetch the procedure  from repository.",e);
			throw new SsaDbProvisioningException(e.getMessage());
		} 
		catch (ProvAppMetadataNotFoundException e) 
		{
		  this.m_logger.severe("Unable to fetch the procedure from repository.",e);
		  throw new SsaDbProvisioningException(e.getMessage());
		}
	}
	
	
	
	/**
	 * Loads the class by name with Class.forName and creates it through its public no-argument
	 * constructor via newInstance, then returns it as a data loader.
	 */
	public SsaProvisioningDataLoader getLoader(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		this.m_logger.fine("**** getLoader("+className+") ****");
		SsaProvisioningDataLoader	loader 								= null;
		Class<?> clazz 												= Class.forName(className);
		Object		obj												= clazz.newInstance();
		if (!(obj instanceof SsaProvisioningDataLoader))
		{
			this.m_logger.fine("The data loader provided is not a valid instance of the SsaProvisioningDataLoader");
		}
		loader													= (SsaProvisioningDataLoader)obj; 
		this.m_logger.fine("Loaded class is : "+loader);
		return loader;
	}

	/**
	 * Reads one string property from the DBPROV / DATA_PROVISIONING application metadata at the
	 * fixed version given below. The property is named prefix + '_' + suffix; for example, prefix
	 * DNFS and suffix CONTENT_PAGE_TASKFLOW_ID give DNFS_CONTENT_PAGE_TASKFLOW_ID. Every lookup in
	 * this class that is keyed by a provisioning type goes through here.
	 */
	public String getStringProperty(String propPrefix, String suffix) throws ProvAppIllegalDataFormatException, SQLException, ProvAppMetadataNotFoundException
	{
		this.m_logger.fine("**** getStringProperty("+propPrefix+","+suffix+") ****");
		String						propertyValue = null;
		// The metadata manager and details are fetched again on each call; nothing is cached
		// between lookups.
		ProvAppMetadataHandlerManager mgr 					= ProvAppAdapterFactory.instance(EMSecurityContext.getConnection()).getMetadataManager();
		ProvAppMetadataDetails 		details 				= mgr.getApplicationMetadata("DBPROV","DATA_PROVISIONING");
		ProvAppVersionProperties 	props 					= details.getVersion("12.1.0.5.0");
		String						propName				= propPrefix+"_"+suffix;
	this.m_logger.fine("Property name : "+propName);
		ProvAppMetadataProperty 	prop					= props.getProperty(propName);
		propertyValue										= prop.getPropertyValueAsString();
		this.m_logger.fine("Property value : "+propertyValue);
		return propertyValue;
	}
	
	/**
	 * Returns the data content mode of a profile. A URN that itself points at an imported DBCA
	 * template gives DBCA_TEMPLATE. Otherwise the result is the initial value of the
	 * DATA_CONTENT_MODE entity property, or null when that value is null or empty. The
	 * provisioning context is set for emUser before the lookup and removed in finally only if this
	 * call set it.
	 */
	public String getDataTypeFromProfile(Connection conn, String emUser, URN compUrn) 
		throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException	
	{
		SsaSwlibManager	swmanager	= new SsaSwlibManager();
		boolean ctxSet				= false;
		try
		{
			this.m_logger.fine("getDataTypeFromProfile("+emUser+","+compUrn+")");
			ctxSet	        		= swmanager.setProvisionContext(conn,emUser);
			// Checked after the context is set, so the finally block still removes the context
			// when the URN is missing.
			if (null == compUrn)
				throw new ProvAppMissingDataException("URN is empty");
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component component = cmgr.getComponent(compUrn);
			if (component == null) {
				throw new ProvAppIllegalDataFormatException("Unable to find the component for given URN");
			}
			// Return DBCA_TEMPLATE as the profile type if it is imported DBCA template
			if (component.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
			{
				this.m_logger.fine("The selected URN is of DBCA template, so returning the DBCA_TEMPLATE as the prov type");				
				return "DBCA_TEMPLATE";
			}
			this.m_logger.fine("Component present for the given component URN");
			EntityPropertyDictionary getEpd=component.getEntityPropertyDictionary();
			// A null initial value returns null here, before toString is reached on the next
			// lines.
			if(getEpd.getType("DATA_CONTENT_MODE").getInitialValue()==null)
				return null;
			this.m_logger.fine("The profile has the DATA_CONTENT_MODE entity property");						
			String dbDataMode = getEpd.getType("DATA_CONTENT_MODE").getInitialValue().toString();														
			this.m_logger.fine("Value of DATA_CONTENT_MODE is "+ dbDataMode);
			
			// An empty mode is treated the same as a missing one.
			if (null == dbDataMode || dbDataMode.isEmpty())
				return null;

			return dbDataMode;
		}
		catch (ComponentException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (PropertyException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		finally
		{
			if (ctxSet)
				swmanager.removeProvisionContext();
		}
	}
	
	/**
	 * Returns the procedure configuration for a data mode from getProcedureConfigurationData, or
	 * null for a null or empty mode. Provisioning errors are rethrown as
	 * ProvAppMissingDataException with the same message.
	 */
	public ConfigData getDependentConfigDataFromProfile(String dbDataMode) 
		throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, SQLException
	{
		ConfigData	configData					= null;
		try {
			if (null != dbDataMode && !dbDataMode.isEmpty())
			{
				this.m_logger.fine("getDependentConfigDataFromProfile: data mode : "+dbDataMode);
	      configData  = getProcedureConfigurationData(dbDataMode);
	      this.m_logger.fine("Got the configuration data for the data type ");
			}
		} catch (SsaDbProvisioningException e) {
			throw new ProvAppMissingDataException(e.getMessage());
		}
		return configData;
	}
	
	/**
	 * Resolves the content-page task-flow id through the <mode>_CONTENT_PAGE_TASKFLOW_ID property.
	 * A null or empty mode gives null without any metadata lookup.
	 */
	public String getContentPageTaskFlowProfile(String dbDataMode)
		throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, SQLException
	{
		this.m_logger.fine("getContentPageTaskFlowProfile Data mode from profile URN :"+ dbDataMode);						
		String taskFlowId	= null;

		if (null != dbDataMode && !dbDataMode.isEmpty())
		{
	  	taskFlowId	=	getStringProperty(dbDataMode,"CONTENT_PAGE_TASKFLOW_ID");
	    this.m_logger.fine("Task flow id  got for the data content mode is :"+taskFlowId);
		}
		return taskFlowId;
	}
	
	/**
	 * Chains getDataTypeFromProfile with the <mode>_REVIEW_PAGE_TASKFLOW_ID property. A DBCA
	 * template URN therefore reads DBCA_TEMPLATE_REVIEW_PAGE_TASKFLOW_ID, and a profile without a
	 * content mode yields null.
	 */
	public String getReviewPageTaskFlowProfile(Connection conn, String emUser, URN compUrn)  
		throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, SQLException	
	{
		String		dbDataMode		= getDataTypeFromProfile(conn,emUser,compUrn);
		String		taskFlowId		= null;

		if (null != dbDataMode && !dbDataMode.isEmpty())
	  	taskFlowId	=	getStringProperty(dbDataMode,"REVIEW_PAGE_TASKFLOW_ID");
		
		return taskFlowId;
	}
	
	/**
	 * Wraps the inputs in TemplateContentInputParamImpl; the reset flag is passed through
	 * unchanged.
	 */
	public TemplateContentInputParam getProfileContentInputParam(Map<String, Object> inputMap, ConfigData configData, boolean reset)
	{
		return new TemplateContentInputParamImpl(inputMap,configData,reset);
	}
	
	/**
	 * Resolves the profile to its DBCA template component and reports whether that component has
	 * an attachment. The loop keeps only the last attachment. The result is true when the
	 * collection is non-empty and its last element is not null, and false for a null or empty
	 * collection.
	 */
	public boolean verifyIfDbcaProfileHasAttachment(URN urn, ComponentManager cmgr) 
	throws ProcedureException
	{
		try
		{
			Attachment attach = null;
			urn = getDbcaTemplateComponent(urn,cmgr);
			Component component = cmgr.getComponent(urn);
			// the last attachment of the component is the template
			if (component.getAttachments() == null) return false;
			Iterator attachIter=component.getAttachments().iterator();
			while (attachIter.hasNext())
			{				
				attach= (Attachment)attachIter.next();
			}
			if (attach != null) return true;
			return false;
		}
		catch (ComponentException e)
    {
      throw new ProcedureException(e.getMessage());
    } 
		catch (ProvAppMissingDataException e) 
    {
      throw new ProcedureException(e.getMessage());
    }
	}
	/**
	 * Produces the text of a database's server parameter file. It connects to the database with
	 * the named database credential and has the database write a pfile from its spfile into the
	 * agent stage directory on its host. It then reads that file back with the host credential.
	 * Target and credential errors become ProcedureException, SQL errors pass through, and the
	 * connection and statement are closed in finally.
	 */
	public String getPFileContent(String guid, String dbCredName, Connection reposConn, String hostCredName)
	throws ProcedureException, SQLException
	{
		String fileContent = "";
		PreparedStatement pstmt = null;
		Connection conn = null;
		try
		{
			// The entity lookup uses the execution context's connection, while credential
			// references are saved through reposConn.
			ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(),guid);
			TargetInstance dbTgtInstance = TargetManager.getInstance().getTargetInstance(me.getName(), me.getType());
			TargetInstance refHostTgt = TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(),"host");

			RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(me.getName(),me.getType(),
					getEMCredRef(dbCredName,null, null, null,reposConn));

			// For a cluster database, both the connection and the file read go through the
			// instance target named for the cluster's reported host, and refHostTgt is switched to
			// that instance's host.
			if (me.getType().equals("rac_database"))
			{
				String tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC( dbTgtInstance.getHost(), me.getName());
				TargetInstance tgtInstanceOnHost = TargetManager.getInstance().getTargetInstance(tgtNameOnHost,"oracle_database");
				refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(),"host");
				TargetProperties props = tgtInstanceOnHost.getProperties();
			  props.getValue("SID");
		    rconn      = new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(),tgtInstanceOnHost.getType(),getEMCredRef(dbCredName,null, null, null,reposConn));
			}
			conn = rconn.createConnection(refHostTgt.getName(), refHostTgt.getType());
			// The file name joins the stage directory, init, the current time in milliseconds and
			// the target name, e.g. <stageDir>/init<millis>orcl.ora, so calls made in different
			// milliseconds get distinct names. Separators are then converted to the host's native
			// form when its ARUID property marks it as Windows.
			String pfile = getStageDir(refHostTgt, reposConn) + "/init"+System.currentTimeMillis()+me.getName()+".ora";
			pfile = SsaCommonUtil.getNativePath(pfile, DbaasModelUtil.isWindows(refHostTgt.getProperty("ARUID")));
			
			// The statement runs on the remote database, so the server writes the file on its own
			// host; this is why the read below is directed at refHostTgt.
			String query = "create pfile='"+pfile+"' from spfile";
			pstmt = conn.prepareStatement(query);
			pstmt.execute();
			
			
			// The file is read with the host credential, not the database one. A null or empty
			// host credential name makes getEMCredRef return null.
			fileContent = readRemoteFile(pfile,refHostTgt, getEMCredRef(hostCredName,null, null, null,reposConn));
		} 
		catch (TargetException e)
		{
			throw new ProcedureException(e.getMessage());
		} 
		catch (EMCredentialException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn,pstmt);
		}
		return fileContent;
	}
	
	/**
	 * Fetches a file from the named host target through RemoteCtrl with the given credential and
	 * returns it as UTF-8 text, each line ending in '\n'. IO, remote-operation and communication
	 * failures become ProcedureException, while a credential failure propagates as
	 * EMCredentialException.
	 */
	public String readRemoteFile(String pfile, TargetInstance refTgt, EMCredentialReference credRef)
	throws ProcedureException, EMCredentialException
	{
		String text = "";
		BufferedReader br = null;
		try
		{
			new JobTarget(refTgt.getHost(), "host");
			InputStream inputStream = new RemoteCtrl(refTgt.getName(), "host").remoteGet(credRef, pfile, false);

			br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			StringBuilder builder = new StringBuilder();
			String line = br.readLine();
			while (line != null) 
			{
			  builder.append(line);
			  this.m_logger.fine(line);
			  builder.append('\n');
			  line = br.readLine();
			}
			text = builder.toString();
			this.m_logger.fine("Text has been retrieved");
			this.m_logger.fine(text);
		} 
		catch (IOException e)
		{
			throw new ProcedureException(e.getMessage());
		} 
		catch (RemoteOperationException e)
		{
			throw new ProcedureException(e.getMessage());
		} 
		catch (CommException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		finally
		{
			// The reader is closed on every path; a close error is logged and does not replace the
			// outcome.
			if (br != null)
				try { br.close(); } catch (IOException ce) { this.m_logger.fine(ce.getMessage()); }
		}
		
		
		return text;
	}
	
	/** 
	 * Returns the stage directory of the agent monitoring the target's host
	 * @param tgtInstance
	 * @param conn
	 * @return
	 * @throws ProcedureException
	 */
	private String getStageDir(TargetInstance tgtInstance,Connection conn) throws ProcedureException
	{
		String workDir=null;
		try
		{
			// Finds the agent that monitors the target's host, then asks that agent's plugin
			// environment for its emStageDir value.
			String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgtInstance.getHost(), "host",conn);
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
			TMEnvironment env = tmClient.getPluginEnvironment(null);
			if (env != null)
				workDir = env.get("emStageDir");
		}
		catch (TargetException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		catch (Exception e)
		{
			// Every other failure, including agent communication errors, is also wrapped, so
			// callers see only ProcedureException.
			throw new ProcedureException(e.getMessage());
		}
		// A missing environment and an empty value end in the same error, so the method never
		// returns null or an empty path.
		if (SsaCommonUtil.isNullOrEmpty(workDir))
			throw new ProcedureException("Unable to get the working directory.");
		return workDir;
	}
	
	/**
	 * Builds a credential reference either from a preferred credential set for a target type or
	 * from a named credential, then saves it in the repository through reposConn before returning
	 * it. When both are given, the set name wins. Returns null without saving anything when
	 * neither is given, or when a set name comes without a target type.
	 */
	public EMCredentialReference getEMCredRef(String credName,String targetName, String targetType, String prefCredSetName, Connection reposConn) throws EMCredentialException
	{
		 EMCredentialReference  emCredRef = null;
		 
		 if(SsaCommonUtil.isNullOrEmpty(credName) && SsaCommonUtil.isNullOrEmpty(prefCredSetName))
		 {
				 // Neither credName nor prefCredSetName is specified, return null cred ref.
		     return (emCredRef);
		 }
		 
		 if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName))
		 {
			 if (SsaCommonUtil.isNullOrEmpty(targetType))
	     {
         // if prefCredSetName is provided, then targetType should also be provided.
	    	 // Otherwise return null cred ref.				
         return (emCredRef);
	     }
			 EMCredentialReferenceForCredSet  credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName,null, EMCredentialObjectFactory.createDefaultActivity());
			 // The target name is set on the set-based reference only when one is given.
			 if (!SsaCommonUtil.isNullOrEmpty(targetName))
					 credRefForCredSet.setTargetName(targetName);
			 emCredRef = credRefForCredSet;			 	 
		 }
		 else if (!SsaCommonUtil.isNullOrEmpty(credName))
		 {
			 // prefCredSetName is not provided. credName is provided.
			 String sCredName = credName;
			 String sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
			 // A name without CRED_SEP is used whole as the credential name, owned by the current EM user.
			 if (credName.indexOf(CRED_SEP) != -1)
			 {
				 // credential is NCO
				 List<String> credList	= SsaCommonUtil.explodeString(credName, CRED_SEP);
				 // For a value of the form NAME:OWNER, the first part is taken as the credential
				 // name and the second as its owner, replacing the current EM user.
				 sCredName = credList.get(0);
				 sCredOwner = credList.get(1);
			 }
			 emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName,null, EMCredentialObjectFactory.createDefaultActivity());		 
		 }
		 
		 if (null != emCredRef)
		 {
			 // Saving happens only for a reference that was built, so the null-return paths above
			 // leave the repository untouched.
			 EMSecurityContext.getCredentialService().saveCredentialReference(reposConn,emCredRef);
		 }
		 
		 return(emCredRef);
	}

	/**
	 * Turns a profile's DBCA template into init-parameter text, one name=value per line with sizes
	 * in bytes. It resolves the template component, reads its last attachment and records on
	 * stState whether that file is a structure-only template. It then parses the text into
	 * templateInformation and converts and filters the parameters. The provisioning context is set
	 * for the current EM user first and removed in finally only if this call set it.
	 */
	public String parseEntityAttachement(URN urn, ComponentManager cmgr, 
							                         ServiceTemplateInitParamState stState) throws ProcedureException, SQLException
	{
		SsaSwlibManager	procUtil	= new SsaSwlibManager();
		boolean ctxSet				= procUtil.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
		StringBuffer buf = new StringBuffer();
		StringBuffer iniParamsStr = new StringBuffer();
		try
		{
			Attachment attach = null;
			urn = getDbcaTemplateComponent(urn,cmgr);
			Component component = cmgr.getComponent(urn);
			// the last attachment of the component is the template
			Iterator attachIter=component.getAttachments().iterator();
			while (attachIter.hasNext())
			{				
				attach= (Attachment)attachIter.next();
			}
			InputStream inputStream = null;
			if (attach != null)
			{
				String dbcFileName = attach.getFileName();
                // A file name ending in dbt marks a structure-only template on stState; any other
                // name clears the mark.
                if (dbcFileName.endsWith("dbt"))
                {
                	stState.setIsDbcaTemplateStructureOnly(true);
			    }
                else
                {
                	stState.setIsDbcaTemplateStructureOnly(false);
                }
                inputStream = attach.getInputStream();
			}
			// Also reached when the component has no attachments, since attach then stays null.
			if (null == inputStream)
				throw new ProcedureException("Unable to find the attachment of the DBCA template");
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream,"UTF-8");
			buf = new StringBuffer();
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			try
			{
			String str = bufferedReader.readLine();
			int count = 0;
			while (str != null)
			{ 
				count++;
				// Only the first line decides where the opening Information tag goes. A first line
				// whose text begins with xml keeps its place and the tag follows it; otherwise the
				// tag comes first. Lines are joined without separators, so the parser receives one
				// long string.
				if ((count == 1) && (str.startsWith("xml")))
				{
					buf.append(str);
					buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
				}
				else if ((count == 1) && (!str.startsWith("xml")))
				{
					buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
					buf.append(str);
				}
				else
					buf.append(str);
				str = bufferedReader.readLine();
			}
			}
			finally
			{
				bufferedReader.close();
			}
		    // The closing tag completes a single Information element named by
		    // VLDN_TASK_TEMPLATEVALIDATION_CHECK, the same name extractTemplateInfo registers.
		    buf.append("</Information>");
			this.m_logger.fine("\n\tTemplate File\n");
			this.m_logger.fine("\n\t=============\n");
			this.m_logger.fine("\n\t\t" + buf.toString() + "\n");

			extractTemplateInfo(buf.toString());
			// Read from the shared field, so these are the parameters the parse just stored there.
			InitParameters initParam = templateInformation.getParams();
			
			if (null != initParam)
		    {
				Map<String,DBParameter> map = initParam.getInitParameters();
				Map<String,String> misc = initParam.getMiscParameters();
				boolean pgaPresent = false;
				boolean sgaPresent = false;
				boolean customSGAValue = true;
				
				// customSGA defaults to true. Only a value of false, ignoring case and surrounding
				// spaces, turns it off; a missing or empty misc map leaves it on.
				if (null != misc && !misc.isEmpty())
	  	        {
	  	      	String customSgaStr = misc.get("customSGA");
				    if (customSgaStr != null && "false".equalsIgnoreCase(customSgaStr.trim())) {
				    	customSGAValue=false;
				    }
				}
				 	

				
			    // The formatter is built from the execution context's locale. Pattern # formats a
			    // whole number with no grouping and no fraction digits, so byte counts come out as
			    // plain integers.
			    NumberFormat nf = NumberFormat.getNumberInstance(EMExecutionContext.getExecutionContext().getLocale());
			    DecimalFormat decimalFormat = (DecimalFormat)nf;
			    decimalFormat.applyPattern("#");
				if (null != map && !map.isEmpty())
		  	    {
		            for (Map.Entry<String, DBParameter> entry : map.entrySet())
		            {
		            	DBParameter dbParameter = entry.getValue();

		            	String unit = dbParameter.getSizeUnit();

		            	String value = dbParameter.getValue();

		        
		            	// Sizes in KB, MB or GB are scaled by powers of 1024 to bytes: 64 KB gives
		            	// 65536, 1.5 MB gives 1572864 and 512 MB gives 536870912. A value with no
		            	// unit or any other unit is copied as written.
		            	if ( (null != unit) && (unit.equalsIgnoreCase("KB")) && value != null && ! value.trim().isEmpty())
		            	{
		            		Double bDouble =  Double.valueOf(value);
		                	bDouble =bDouble*1024;
		                	value= decimalFormat.format(bDouble);
		               	
		            	}
		            	if (  null != unit && unit.equalsIgnoreCase("MB") && value != null && ! value.trim().isEmpty())
		            	{
		            		Double bDouble =  Double.valueOf(value);
		                	bDouble =bDouble*1024*1024;
		             		value= decimalFormat.format(bDouble);
		               		
		            	}
		            	if (  null != unit &&  unit.equalsIgnoreCase("GB") && value != null && ! value.trim().isEmpty())
		            	{
		            		Double bDouble =  Double.valueOf(value);
		                	bDouble =bDouble*1024*1024*1024;
		                	value= decimalFormat.format(bDouble);		               		
		            	}
		            	// Presence of sga_target and pga_aggregate_target is noted before the
		            	// memory_target check, so the defaults below are added only for whichever
		            	// of the two the template lacks.
		            	if (dbParameter.getName().equals("sga_target") )
		            	{
		            		sgaPresent = true;
		            	}
		            	else if (dbParameter.getName().equals("pga_aggregate_target"))
		            	{
		            		pgaPresent = true;
		            	} 
		            	// With customSGA false, memory_target is left out of the output, and
		            	// sga_target plus pga_aggregate_target are emitted instead.
		            	if (dbParameter.getName().equals("memory_target")  )
		            	{
		            		if (!customSGAValue)
		            		{
		            			continue;
		            		}
		            	} 
		            	iniParamsStr.append(dbParameter.getName());
		            	iniParamsStr.append("=");
		            	iniParamsStr.append(value);            	
		            	iniParamsStr.append("\n");
		            }
		  	    }
				// With customSGA false, a missing sga_target is filled with 2400 × 1024 × 1024 =
				// 2516582400 and a missing pga_aggregate_target with 800 × 1024 × 1024 =
				// 838860800. Both are formatted the same way as template values.
				if (!customSGAValue)
                {
	            	if (!sgaPresent )
                	{
    					iniParamsStr.append("sga_target");
    		        	iniParamsStr.append("=");
                		Double bDouble =  Double.valueOf(2400);
		                bDouble =bDouble*1024*1024;
		                iniParamsStr.append( decimalFormat.format(bDouble));		               		
               			iniParamsStr.append("\n");

                	}
                	if (!pgaPresent )
                	{
                		iniParamsStr.append("pga_aggregate_target");
                		iniParamsStr.append("=");		                	
                		Double bDouble =  Double.valueOf(800);
		                bDouble =bDouble*1024*1024;
		                iniParamsStr.append( decimalFormat.format(bDouble));		               		
               			iniParamsStr.append("\n");

                	}
                }
		    }
		}
		catch (IOException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		catch (ComponentException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		catch (ProvAppMissingDataException e) 
    {
			throw new ProcedureException(e.getMessage());
		}
		finally
		{
			if (ctxSet)
				procUtil.removeProvisionContext();
		}
		// An empty string results when the template has no init parameters.
		return iniParamsStr.toString();
	}

	

	/**
	 * Returns a comma-separated list of the database components that a structure-only template
	 * enables, or an empty string for any other template. The last attachment's file name sets the
	 * structure-only flag on this instance. When the name ends in dbt, the text is wrapped and
	 * parsed into templateInformation, and each component whose value is true, ignoring case, is
	 * added.
	 */
	public String parseForStructureEntityAttachement(URN urn, ComponentManager cmgr) throws ProcedureException, SQLException
	{
		SsaSwlibManager	procUtil	= new SsaSwlibManager();
		boolean ctxSet				= procUtil.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
		StringBuffer buf = new StringBuffer();
		String options = "";
		
		try
		{
			Attachment attach = null;
			urn = getDbcaTemplateComponent(urn,cmgr);
			Component component = cmgr.getComponent(urn);
			// the last attachment of the component is the template
			Iterator attachIter=component.getAttachments().iterator();
			while (attachIter.hasNext())
			{				
				attach= (Attachment)attachIter.next();
			}
			InputStream inputStream = null;
			if (attach != null)
			{
				String dbcFileName = attach.getFileName();
                if (dbcFileName.endsWith("dbt"))
                {
                	setDbcaTemplateStructureOnly(true);
			    }
                else
                {
                	setDbcaTemplateStructureOnly(false);
                }
                inputStream = attach.getInputStream();
			}
			// Templates that are not structure-only skip parsing entirely and return the empty
			// options string.
			if (isDbcaTemplateStructureOnly())
			{
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream,"UTF-8");
				buf = new StringBuffer();
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				try
				{
				String str = bufferedReader.readLine();
				int count = 0;

				while (str != null)
				{ 
					count++;
					if ((count == 1) && (str.startsWith("xml")))
					{
						buf.append(str);
						buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
					}
					else if ((count == 1) && (!str.startsWith("xml")))
					{
						buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
						buf.append(str);
					}
					else
						buf.append(str);
					str = bufferedReader.readLine();
				}
				}
				finally
				{
					bufferedReader.close();
				}
			    buf.append("</Information>");
				this.m_logger.fine("\n\tTemplate File\n");
				this.m_logger.fine("\n\t=============\n");
				this.m_logger.fine("\n\t\t" + buf.toString() + "\n");

				extractTemplateInfo(buf.toString());
		
				DatabaseComponents dbComponents = templateInformation.getComponents();
				if (null != options)
				{
					Map<String,String> map1 = dbComponents.getDatabaseComponents();
					for (Map.Entry<String, String> entry : map1.entrySet()) 
					{
						if (entry.getValue().equalsIgnoreCase("true")) 
						{
							String componentName = entry.getKey();
							// Each component is followed by a comma, in the map's iteration order;
							// e.g. true entries OLAP and SPATIAL build OLAP,SPATIAL, after the
							// substring below cuts the final comma.
							options =options.concat(componentName);
							options =options.concat(",");
						}
					}						
					if (!SsaCommonUtil.isNullOrEmpty(options) )
					{
						options = options.substring(0, options.length() - 1); 
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new ProcedureException(e.getMessage());
		}
		catch (ComponentException e)
		{
			this.m_logger.severe("Error while extracting profile details" + e.getMessage(), e);
			throw new ProcedureException(e.getMessage());
		}
		catch (ProvAppMissingDataException e) 
	    {
				throw new ProcedureException(e.getMessage());
		}
		finally
		{
			if (ctxSet)
				procUtil.removeProvisionContext();
		}
		return options;
	}


	/**
	 * Feeds wrapped template XML to InformationParser with a table that maps the Information name
	 * to templateInformation. Parsed values therefore land in that shared field rather than in a
	 * return value.
	 */
	private void extractTemplateInfo(String infoXML)
	{
		InformationParser parser = new InformationParser();
		Hashtable infoHandlerMap = new Hashtable();

		infoHandlerMap.put(VLDN_TASK_TEMPLATEVALIDATION_CHECK,  templateInformation);

		parser.parseInformation(
		infoXML,
		infoHandlerMap);
	}

	/**
	 * Resolves a profile URN to the URN of its DBCA template component. A URN already of the DBCA
	 * template subtype is returned as is. A profile whose content mode is not DBCA_TEMPLATE is
	 * also returned unchanged. Otherwise the URN is taken from the DATA_CONTENT_ENTITY_URN
	 * configuration property; a value that cannot be parsed as a URN raises
	 * ProvAppMissingDataException.
	 */
	private URN getDbcaTemplateComponent(URN profileUrn, ComponentManager cmgr) throws ProvAppMissingDataException
	{
		boolean ctxSet	= false;
		SsaSwlibManager	swlibManager	= new SsaSwlibManager();
		try
		{

            URN profUrn = profileUrn;
			Component component = cmgr.getComponent(profUrn);
			// The subtype check comes first, so a DBCA template URN returns without touching the
			// provisioning context.
			if (component.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
			{
				return profileUrn;
			}
			if (null == profileUrn)
			{
				throw new ProvAppMissingDataException("Profile URN is empty");
			}
			URN urn = profileUrn;
			this.m_logger.fine("URN  value : "+urn.toString());
			if (null == urn)
			{
				return profileUrn;
			}
			this.m_logger.fine("Setting the context");
			// A context is set only when the current one is not already an
			// SsaSwlibProvisionContext, so callers that set their own keep it. The finally block
			// removes only a context set here.
			if (!(ProvisioningRequest.getContext() instanceof SsaSwlibProvisionContext))
				ctxSet	= swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
			this.m_logger.fine("Component extracted from URN :"+component.getDisplayName());
			if (!isDbcaDataContentMode(component))
			{
				return profileUrn;
			}
			String dbcaCompURN	= component.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
      return URN.fromString(dbcaCompURN);
		} 
		catch (SQLException e) 
    {
			this.m_logger.severe("Error while extracting profile details", e);
		throw new ProvAppMissingDataException(e.getMessage());
		} 
		catch (ComponentException e)
		{
			this.m_logger.severe("Error while extracting profile details", e);
			throw new ProvAppMissingDataException(e.getMessage());
		} 
		catch (PropertyException e)
		{
			this.m_logger.severe("Error while extracting profile details", e);

			throw new ProvAppMissingDataException(e.getMessage());
		} catch (UrnException e)
		{
			this.m_logger.severe("Error while extracting profile details", e);

			throw new ProvAppMissingDataException(e.getMessage());
		}
		finally
		{
			if (ctxSet)
				swlibManager.removeProvisionContext();
		}
	}

	/**
	 * Decides whether a profile's content comes from a DBCA template. A missing entity property
	 * dictionary or a missing DATA_CONTENT_MODE property counts as yes, as does a value equal to
	 * DBCA_TEMPLATE ignoring case. Any other value, including null, gives false.
	 */
	private boolean isDbcaDataContentMode(Component comp) throws ComponentException  
	{ 
		EntityPropertyDictionary getEpd = comp.getEntityPropertyDictionary();
		String dataContentMode	= null;
		if (getEpd == null)
		{
			return true;
		}
		try
		{
			dataContentMode	= (String)getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
		}
		catch (PropertyException e)
		{
			this.m_logger.fine("DataContentMode not found in Entity properties");
			return true;
		}
		if (null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE"))
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Method returns the placement data loader for the profile type.
	 * @param provType
	 * @return
	 * @throws SsaDbProvisioningException
	 */
	public DbPlacement getPlacementHandler(String provType) throws SsaDbProvisioningException			
	{
		this.m_logger.fine("**** getPlacementHandler("+provType+") ****");
		DbPlacement	loader	= null; 
		if (null == provType || provType.isEmpty())
			throw new SsaDbProvisioningException("Empty provisioning type");
		
		try {
			// Same flow as getProvisioningDataLoader, but keyed by <provType>_PLACEMENT_HANDLER,
			// e.g. RMAN_PLACEMENT_HANDLER, and instantiated through getPlacementLoader.
			String	className	= getStringProperty(provType,"PLACEMENT_HANDLER");
			this.m_logger.fine("The class name extracted from metadata is "+className);
			loader	= getPlacementLoader(className);
		} catch (SQLException e) {
			this.m_logger.severe("Error in getting the data loader",e);
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (InstantiationException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ClassNotFoundException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (IllegalAccessException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ProvAppIllegalDataFormatException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		} catch (ProvAppMetadataNotFoundException e) {
			this.m_logger.severe("Error in getting the data loader",e);			
			throw new SsaDbProvisioningException(e.getMessage());
		}
		this.m_logger.fine("Data loader is "+loader);
		return loader;
	}

	/**
	 * Counterpart of getLoader for DbPlacement: loads the named class and creates it through its
	 * public no-argument constructor.
	 */
	public DbPlacement getPlacementLoader(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		this.m_logger.fine("**** getPlacementLoader("+className+") ****");
		DbPlacement	loader 								= null;
		Class<?> clazz 												= Class.forName(className);
		Object		obj												= clazz.newInstance();
		if (!(obj instanceof DbPlacement))
		{
			this.m_logger.fine("The data loader provided is not a valid instance of the DbPlacement");
		}
		loader													= (DbPlacement)obj; 
		this.m_logger.fine("Loaded class is : "+loader);
		return loader;
	}

	/**
	 * Reads and wraps a profile's DBCA template the same way as parseEntityAttachement, but
	 * returns the raw InitParameters from templateInformation without unit conversion or
	 * filtering. A null stState skips the structure-only marking. A read failure is logged and
	 * gives null, while a missing attachment still throws ProcedureException.
	 */
	public InitParameters getInitParametersFromTemplate(URN urn, ComponentManager cmgr, 
            ServiceTemplateInitParamState stState) throws IOException, ProcedureException, SQLException, 
            ProvAppMissingDataException, ComponentException
	{
		SsaSwlibManager	procUtil	= new SsaSwlibManager();
		boolean ctxSet				= procUtil.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
		StringBuffer buf 			= new StringBuffer();
		StringBuffer iniParamsStr 	= new StringBuffer();
		try
		{
			Attachment attach = null;
			urn = getDbcaTemplateComponent(urn,cmgr);
			Component component = cmgr.getComponent(urn);
			// the last attachment of the component is the template
			Iterator<Attachment> attachIter=component.getAttachments().iterator();
			while (attachIter.hasNext())
			{				
				attach= attachIter.next();
			}
			InputStream inputStream = null;
			if (attach != null)
			{
				String dbcFileName = attach.getFileName();
				if (null != stState){
                    if (dbcFileName.endsWith("dbt"))
                    {stState.setIsDbcaTemplateStructureOnly(true);}
                    else
                    {stState.setIsDbcaTemplateStructureOnly(false);}
				}
                inputStream = attach.getInputStream();
			}
			if (null == inputStream)
				throw new ProcedureException("Unable to find the attachment of the DBCA template");
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream,"UTF-8");
			buf = new StringBuffer();
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			try
			{
			String str;
			int count = 0;
			// Here readLine sits in the loop condition; the first-line wrapping rules match the
			// other template readers.
			while ((str = bufferedReader.readLine()) != null)
			{ 
				count++;
				if ((count == 1) && (str.startsWith("xml")))
				{
					buf.append(str);
					buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
				}
				else if ((count == 1) && (!str.startsWith("xml")))
				{
					buf.append("<Information name=\""+VLDN_TASK_TEMPLATEVALIDATION_CHECK + "\">");
					buf.append(str);
				}
				else
					buf.append(str);
			}
			}
			finally
			{
				bufferedReader.close();
			}
		    buf.append("</Information>");
			this.m_logger.fine("\n\tTemplate File\n");
			this.m_logger.fine("\n\t=============\n");
			this.m_logger.fine("\n\t\t" + buf.toString() + "\n");

			extractTemplateInfo(buf.toString());
			return templateInformation.getParams();
		}
		catch (IOException e)
		{
			this.m_logger.fine(e.getMessage());
			return null;
		}
		finally
		{
			if (ctxSet)
				procUtil.removeProvisionContext();
		}
	}
	
	/**
	 * Get the configuration propeties from component configuration properties
	 * @param conn
	 * @param emUser
	 * @param compUrn
	 * @return
	 * @throws ProvAppMissingDataException
	 * @throws ProvAppMetadataNotFoundException
	 * @throws ProvAppIllegalDataFormatException
	 */
	public Map<String,String>	 getConfigurationProperties(Connection conn, String emUser, URN compUrn) 
			throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException	
	{
		Map<String,String> configProps		= null;
		SsaSwlibManager	swmanager	= new SsaSwlibManager();
		boolean ctxSet				= false;
		try
		{
			this.m_logger.fine("getDataTypeFromProfile("+emUser+","+compUrn+")");
			ctxSet	        		= swmanager.setProvisionContext(conn,emUser);
			if (null == compUrn)
				throw new ProvAppMissingDataException("URN is empty");
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component component = cmgr.getComponent(compUrn);
			if (component == null) {
				throw new ProvAppIllegalDataFormatException("Unable to find the component for given URN");
			}
			// A DBCA template URN returns null, the same result as a component without
			// configuration keys.
			if (component.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
			{
				this.m_logger.fine("The selected URN is of DBCA template, so returning the DBCA_TEMPLATE as the prov type");				
				return configProps;
			}
			this.m_logger.fine("Component present for the given component URN");
			// Entity properties of the profile
			EntityPropertyDictionary dictionary=component.getEntityPropertyDictionary();
			
		
			// Configuration propertis for the profile
			PropertyGetter configurationProps = component.getConfigurationProperties();
			// Copies every configuration key and its string value. With a null key array the map
			// stays null and PLATFORM_ID is not added.
			String[]  keyNames = configurationProps.getMapElementNames() ;
			if (null != keyNames)
			{
				configProps	= new HashMap<String, String>(); 
				for (String keyName : keyNames)
				{
					this.m_logger.info("Key : "+keyName);
					String keyValue		= configurationProps.getAsString(keyName);
					this.m_logger.info("Value : "+keyValue);
					configProps.put(keyName,keyValue);
				}
			}
			// PLATFORM_ID comes from the entity properties, not the configuration, and is put
			// last, so it overwrites a configuration key of the same name.
			if (null != configProps)
				configProps.put("PLATFORM_ID", (String) dictionary.getType("PLATFORM_ID").getInitialValue());
		}
		catch (ComponentException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (PropertyException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		finally
		{
			if (ctxSet)
				swmanager.removeProvisionContext();
		}
		return configProps;
	}

    /**
     * Get the data provisioning component object that implements appropriate preAssociationValidation and 
     * extractInputDataFromProfile methods.
     * @param contentMode - data content mode
     * @param extractData
     * @param profUrn
     * @return
     * @throws ProvAppMissingDataException 
     * @throws UrnException 
     * @throws ProvAppIllegalDataFormatException 
     */
    public DataProvComponent getProvComponent (String contentMode, boolean extractData, URN profUrn) throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException
    {
    	DataProvComponent	provComponent = null;
    	
    	// The content mode is matched, ignoring case, to one of four profile component types. Any
    	// other mode, and a null or empty one, gives null and skips extraction.
    	if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("RMAN"))
    		provComponent	= new RMANProfileComponent(profUrn);
    	else if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("DNFS"))
    		provComponent	= new DNFSProfileComponent(profUrn);
        else if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("THIN_PROVISIONING"))
        	provComponent	= new ThinProfileComponent(profUrn);
        else if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("DBCA_TEMPLATE"))
        	provComponent	= new DbcaProfileComponent(profUrn);
        
		// With extractData false, the component is returned as constructed, before any data is
		// extracted from the profile.
		if (null != provComponent && extractData)
			provComponent.extractInputDataFromProfile();
        
        return provComponent;
    }

    /**
     * Set the dbca boolean whether it is structure parsing or not
     * @param dbcaTemplateStructureOnly
     */
    public void setDbcaTemplateStructureOnly(boolean dbcaTemplateStructureOnly)
    {
    	this.dbcaTemplateStructureOnly = dbcaTemplateStructureOnly;
    }
    
    /**
     * Is dbca structure parser
     * @return
     */
    public boolean isDbcaTemplateStructureOnly()
    {
    	return this.dbcaTemplateStructureOnly;
    }
    
    /**
     * Get the profile component 
     * @param compUrn
     * @return
     * @throws ProvAppMissingDataException
     * @throws ProvAppIllegalDataFormatException 
     * @throws ComponentException 
     */
    public Component getProfileComponent(URN compUrn) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException, ComponentException 
    {
		Component component = null;
		// A null URN and a URN with no component are both rejected with exceptions, so this method
		// never returns null.
		if (null == compUrn)
			throw new ProvAppMissingDataException("URN is empty");
		
		ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
		component = cmgr.getComponent(compUrn);
		
		if (component == null)
		{
			throw new ProvAppIllegalDataFormatException("Unable to find the component for given URN");
		}
		
		return component;
    }
    
    /**
     * Get the profile version objects from db
     * @param conn -- connection
     * @param compUrn -- compURN of the profile should be passed if image id is null
     * @param imageId --imageId of the profile if available
     * @return
     * @throws ProvAppMissingDataException 
     */
    
    public List<GIVersionObject> getProfileVersions(Connection conn,String compUrn,String imageId) throws ProvAppMissingDataException
    {
    	GIManager giManager = null;
    	List<GIVersionObject> profileVersions = new ArrayList<GIVersionObject>();
    	try
    	{
    		// Without an image id, the id is read from the DATA_CONTENT_MODE_PROFILE_IMAGE_ID
    		// configuration property of the component named by compUrn.
    		if (SsaCommonUtil.isNullOrEmpty(imageId) )
    		{
    			imageId = SsaCommonUtil.getComponentConfigProp(compUrn,"DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
    		}

    		// If there is still no image id, the result is an empty list, not null; otherwise only
    		// versions with the ACTIVE status constant are returned.
    		if (!SsaCommonUtil.isNullOrEmpty(imageId))
    		{
    			giManager = new GIManager(conn);
    			profileVersions = giManager.getVersions(imageId,GIVersionObject.ACTIVE);
    		}
    		return profileVersions;
		} 
    	catch (SQLException e) {
					throw new ProvAppMissingDataException(e.getMessage());

		}

    }
    
    
    /**
     * Get the profile versions data from component
     * @param compUrn
     * @param profComponent
     * @return
     * @throws ProvAppMissingDataException
     * @throws ProvAppIllegalDataFormatException
     */
    public Map<String,String> getProfileVersionsData(String compUrn,DataProvComponent profComponent) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException 
    {
    	Map<String,String> dataMap = new HashMap<String, String>();
    	Component component 	= null;
    	try
    	{
	    	// Parses the URN string, loads the component and lets the given profile component copy
	    	// the values it needs from the configuration properties. URN, component and property
	    	// errors all become ProvAppMissingDataException.
	    	component 				= getProfileComponent(URN.fromString(compUrn));
	    	PropertyGetter propG   	= component.getConfigurationProperties();
	    	dataMap   				= profComponent.copyDataMapValuesFromConfig(propG);
	    								
        } 
		catch (ComponentException e) 
		{
		    throw new ProvAppMissingDataException(e.getMessage());
	    } 
		catch (PropertyException e) 
		{
		    throw new ProvAppMissingDataException(e.getMessage());	   
	    }
		catch (UrnException e) 
		{
		    throw new ProvAppMissingDataException(e.getMessage());
	    } 
    	return dataMap;
    }
}
