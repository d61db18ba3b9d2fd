package oracle.sysman.emgc.provision.ui.model.admin;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.apache.log4j.Category;

/**
 * Deploys a set of PAR files one by one, recording each file's outcome as a step of the current
 * ProcessBean and keeping the files that failed.
 */
public class PARDeployBean {

	/**
	 * Stays 0 unless a file fails, then set to 1; it is never reset, so a reused bean keeps
	 * reporting failure.
	 */
	int					parDeployResult				= 0;
	/**
	 * Static, so one value is shared by every instance; nothing here changes it from 0.
	 */
	static int				semaphr						= 0;
	List					omsDownList;
	PageInfo				pageInfo					= null;
	SoftwareLibContext		softwareLibCtx				= null;
	String					libraryLocation;
	File[] 					parFiles					= null;
	ProvisionContext 		ctx = null;
	/*
	 * The following list stores the information of par files that failed to get deployed properly.
	 */
	List					parFilesNotDeplSuccessFully	= new ArrayList();
	/* Logger object to be used throughout this class */
	static Category			m_log						= Category.getInstance(PARDeployBean.class.getName());
	
	
	public PARDeployBean(ProvisionContext ctx){
		this.ctx = ctx;
	}
	
	/**
	 * The returned array is in the order the failures happened; it is empty when every file
	 * deployed or none were set.
	 */
	public File[] getFailedPARFiles() {
		return (File[]) parFilesNotDeplSuccessFully.toArray(new File[0]);
	}

	protected void setParFiles(File[] parFiles) {
		this.parFiles = parFiles;
	}
	
	public File[] getPARFiles(){
		return this.parFiles;
	}

	public int getSemaphr() {
		return semaphr;
	}

	public int getParDeployResult() {
		return parDeployResult;
	}

	public void setOmsDownList(List omsDownList) {
		this.omsDownList = omsDownList;
	}

	public List getOmsDownList() {
		return this.omsDownList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setSoftwareLibCtx(SoftwareLibContext softwareLibCtx) {
		this.softwareLibCtx = softwareLibCtx;
	}

	public void setLibraryLocation(String libraryLocation) {
		this.libraryLocation = libraryLocation;
	}

	public String getLibraryLocation() {
		return libraryLocation;
	}

	/**
	 * One file failing does not stop the loop; the step index of each file is its position in
	 * parFiles.
	 */
	public void execPARDeploy() {

		/* 
		 * Approach - 
		 * Call the deploy method of oracle.sysman.pp.paf.par.PARFile, loaded by reflection, for each PAR file
		 * which is selected to be deployed. Each file is recorded as a step of the ProcessBean.
		 */

		int successfulUploads = 0;
		
		try{
			// Binds this bean's context before ProcessBean.getProcessBean() runs.
			ProvisioningRequest.setContext(this.ctx);
			ProcessBean pb = ProcessBean.getProcessBean();
			/* Don't do any kind of deployment in case no PAR files have been set. */
			if (parFiles != null){
								
				Connection conn = this.ctx.getRepositoryConnection();
				String user = this.ctx.getCallerUsername();
								
				if (m_log.isDebugEnabled()) {
					m_log.debug("Upload started with a total of [" + parFiles.length +  "] PAR files.");
					StringBuffer allParFiles = new StringBuffer();
					for(int i=0; i<parFiles.length; i++){
						File curr = parFiles[i];
						allParFiles.append(curr.getPath());
						allParFiles.append(",");
					}
					m_log.debug(" The following PAR files will be Uploaded " +  allParFiles.toString());
				}
				
				for(int i=0; i<parFiles.length; i++){
					
					File curr = parFiles[i];
					try{
						if (m_log.isDebugEnabled()) {
							m_log.debug("Uploading " + curr.getPath() + " PAR file....");
						}
						/*
						 * create the PARFile instance using reflection
						 */
						Class mainClass = Class.forName("oracle.sysman.pp.paf.par.PARFile");
						Class[] cargsClass = new Class[4];
						cargsClass[0] = File.class;
						cargsClass[1] = Connection.class;
						cargsClass[2] = String.class;
						// Boolean.TYPE matches a primitive boolean parameter, so Boolean.class
						// would not find the constructor.
						cargsClass[3] = Boolean.TYPE;
						Constructor cons = mainClass.getConstructor(cargsClass);
						
						Object obj = cons.newInstance(curr,conn,user,Boolean.FALSE);

						Class[] margsClass = new Class[4];
						margsClass[0] = Boolean.TYPE;
						margsClass[1] = String.class;
						margsClass[2] = Connection.class;
						margsClass[3] = String.class;
						// getDeclaredMethod finds only a method declared on PARFile itself, not an
						// inherited one.
						Method mainMethod = mainClass.getDeclaredMethod("deploy",margsClass);
						
						Object[] methodArgs = new Object[4];
						methodArgs[0] = new Boolean(true);
						methodArgs[1] = null;
						methodArgs[2] = conn;
						methodArgs[3] = "sysman";
						
						mainMethod.invoke(obj,methodArgs);
						
						if (m_log.isDebugEnabled()) {
							m_log.debug("Successfully uploaded " + curr.getPath() + " PAR file.");
						}
						successfulUploads++;
						pb.setSuccessForStep(i);
					}catch(InvocationTargetException e){
						// The cause is logged and stored, not the wrapper, so the step records the
						// exception deploy itself threw.
						m_log.error("Error occurred while uploading " + curr.getPath() + " PAR file.", e.getCause());
						pb.setThrowableForStep(i, e.getCause());
						parDeployResult = 1;
						/* Add the currently failed file to the list of par files which were not deployed successfully. */
						parFilesNotDeplSuccessFully.add(curr);
						
					}catch (Throwable t){
						m_log.error("Error occurred while uploading " + curr.getPath()
								+ " PAR file.", t);
						pb.setThrowableForStep(i, t);
						parDeployResult = 1;
						/* Add the currently failed file to the list of par files which were not deployed successfully. */
						parFilesNotDeplSuccessFully.add(curr);
					} finally {
						// Runs for success and failure alike, so the last executed step always
						// advances to i.
						pb.setLastExecutedStep(i);
					}
				}
				
			}else{
				/* 
				 * When there are no PAR files, consider that as success.
				 */
				pb.setLastExecutedStep(0);
				// With no files, step 0 is still marked run and successful.
				pb.setSuccessForStep(0);
			}
			
		} catch (ProvisionContextException ex){
			// Only context errors reach here; per-file errors are handled inside the loop.
			m_log.error(ex);
			parDeployResult = 1;
			if (parFiles != null) {
				for (int i = 0; i < parFiles.length; i++) {
					parFilesNotDeplSuccessFully.add(parFiles[i]);
				}
			}
		} finally {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Successfully uploaded [" + successfulUploads
						+ "] PAR files.");
			}
			// Closes the repository connection even when no files were set or the context failed;
			// errors while closing are only logged.
			try{ctx.getRepositoryConnection().close();}catch(Exception e){m_log.error(e);}
		}

	}

}
