package oracle.sysman.sdkImpl.core.jobs.ui.correctiveActions;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.job.ui.CAMessageBean;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.CAData;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.create.CredentialReferenceBean;
import oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CASelectorModel;
import oracle.sysman.sdkImpl.core.jobs.uimodel.utils.ModelUtils;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * 
 *  This UI bean is used to render the UI dialog box for component selecting the CA.
 * Different actions can be performed on the selected CA.
 *
 */
public class CASelectOuterViewBean
{
    private CAMessageBean input;
    private CAMessageBean output;
    private CASelectorModel model;
    private Logger m_log;

    /**
     * The model is filled from the request's message bean and the current user at construction, so
     * a FacesContext must exist and SQL or credential failures stop the bean from being created.
     */
    public CASelectOuterViewBean() throws SQLException, CredentialException 
    {
    	m_log = Logger.getLogger(CASelectOuterViewBean.class);
    	model = new CASelectorModel();
    	CAMessageBean caMessageBeanIn = ModelUtils.getCAMessageBean();
    	
    	model.initialize(caMessageBeanIn, getUserName());
    }

    public void setInput(CAMessageBean input)
    {
        this.input = input;
    }

    public CAMessageBean getInput()
    {
        return input;
    }

    public void setOutput(CAMessageBean output)
    {
        this.output = output;
    }

    public CAMessageBean getOutput()
    {
        return output;
    }

    public void setModel(CASelectorModel model)
    {
        this.model = model;
    }

    public CASelectorModel getModel()
    {
        return model;
    }

    /**
     * 
     * Method invoked when user clicks on OK button
     * @param actionEvent
     * @throws SQLException
     * @throws CredentialException
     */
    public void OKBtnListener(ActionEvent actionEvent) 
    	throws SQLException, CredentialException
    {
    	finest("Entering OKBtnListener.", false);
    	handleOKReturnAction(true);
    }

    /**
     * 
     * This method is used to handle Return and OK as these both need to create the reference CA.
     * OK also returns from dialog.
     * @param isFromDialog
     * @throws SQLException
     * @throws CredentialException
     */
    private void handleOKReturnAction(boolean isFromDialog) throws SQLException, CredentialException {
		CAMessageBean paramBean = ModelUtils.getCAMessageBean();
		String owner = null;
		
		String eventId = paramBean.getEventId(); 
		owner = paramBean.getOwner();  
		
		
		Connection conn = null;
		List<String> idList = new ArrayList<String>();
		List<CAData> createdRefCAs = new ArrayList<CAData>();
		CASelectorModel selectorModel = getModel();
		
		
		 try
	     {
			conn = EMSecurityContext.getConnection();

			// We only allow single selection for CA.
			CAData data = selectorModel.getSelectedCA();

			CredentialData credData = selectorModel.getFilledCredentialData(data.getTargetType());
			
			JobEngine engine = JobEngine.instance();
			// The reference is created under the message bean's owner, not the logged-in user.
			String jobId = engine.createLibraryCAReference(conn, data.getCAName(), data.getVersion(), owner,  credData);
			
			// now we populate CAData object with created job details so that they go to parent. 
			
			CAData refCA = getNewCADataObj(data, owner);
			refCA.setJobId(jobId); // new job Id
			refCA.setJobCredentials(credData); 
			// The constructor does not take a version, so it is copied here separately; the submit
			// path does not set it.
			refCA.setVersion(data.getVersion());
			
			createdRefCAs.add(refCA);
				        		            
			// The reference CA is committed before the result is copied to the message bean, so
			// the parent never receives a job id that was rolled back.
			conn.commit();
			
			// we need to push the newly created reference CA in return bean
			setSelectedCAOut(createdRefCAs);
			
			// Return keeps the dialog open while still giving the new reference CA to the message
			// bean; only OK closes the dialog.
			if(isFromDialog == true){
				RequestContext.getCurrentInstance().returnFromDialog(paramBean, null);
			}
		} catch(CredentialException ce){
			// If getConnection itself threw, conn is null and there is nothing to roll back.
			if(conn != null){
				conn.rollback();
			}
			m_log.severe("Could not create reference CA of the library CA ", ce);
			throw ce;
		}
		catch (SQLException e)
		{
			if(conn != null){
				conn.rollback();
			}
			m_log.severe("Could not create reference CA of the library CA ",e);
			throw e;
		}
		finally
		{
			JDBCUtil.close(conn);
		}
		
	}

	/**
	 * Returns a copy of the library CA marked by the true flag and given the owner, with an empty
	 * target list for the parent to fill; the job id and credentials are set by the caller.
	 */
	private CAData getNewCADataObj(CAData data, String owner) {
		// Here list of target is blank.
		return new CAData(data.getCAName(), data.getDescription(), 
				data.getJobType(), true, owner, new ArrayList<Target>(), 
				data.getTargetType(), data.getJobTypeCategory());
	}
	
	/**
	 * This method is used for finest logging
	 * @param msg
	 */
	private void finest(String msg, boolean isChecked){
		// isChecked true logs whatever the level; every caller here passes false, so nothing is
		// built unless finest is on.
		if(isChecked || m_log.isFinestEnabled()){
			// The prefix uses CASelectMBean, not this class, so these lines show up under that
			// name.
			m_log.finest(CASelectMBean.class.toString() + " : " + msg);
		}
	}

	/**
	 * This method is used to set back the selected CA into CAMessagebean which
	 * can be accessed by job wizard.
	 */
	private void setSelectedCAOut(List<CAData> createdRefCAs){
		// The message bean is fetched again rather than passed in; the wizard reads the selection
		// from that shared bean after the dialog returns.
		CAMessageBean paramBean = ModelUtils.getCAMessageBean();
		paramBean.setSelectedCA(createdRefCAs);
	}

    /**
     * 
     * Method invoked when user clicks on Return button
     * @param actionEvent
     * @throws SQLException
     * @throws CredentialException
     */
	public void ReturnBtnListener(ActionEvent actionEvent) throws SQLException, CredentialException
    {
		finest("Entering ReturnBtnListener.", false);
		
		handleOKReturnAction(false);
    }

	/**
	 * Method invoked when user clicks on Cancel button.
	 * Closes the dialog without returning a value.
	 * @param actionEvent
	 */
	public void CancelBtnListener(ActionEvent actionEvent) 
	{
		finest("Entering CancelBtnListener.", false);
		// A null return value lets the caller know the dialog was cancelled and nothing was
		// created.
		RequestContext.getCurrentInstance().returnFromDialog(null, null);
	}

	/**
	 * Method invoked when user clicks submit button.
	 * 
	 * @param actionEvent
	 */
	public void submitBtnListener(ActionEvent actionEvent) 
		throws SQLException, CredentialException
    {
		finest("Entering SubmitBtnListener.", false);
		
		CAMessageBean paramBean = ModelUtils.getCAMessageBean();
		
		String owner = null;
		
		String eventId = paramBean.getEventId(); 
		owner = paramBean.getOwner();  
		
		
		Connection conn = null;
		CredentialData credData = null;
		CASelectorModel selectorModel = getModel();
		
		// list of CAs we submit
		List<CAData> selectedCAs = new ArrayList<>();
		// Only one CA can be selected, so this list always has exactly one entry, and a null
		// selection reaches the loop as a null element.
		selectedCAs.add(selectorModel.getSelectedCA());
				
		List<CAData> createdRefCAs = new ArrayList<>();
		// Commit or rollback is chosen once, in the finally block, so a failure in any step,
		// including returnFromDialog, rolls back every event trigger done on this connection.
		boolean commit  = false;
		
		 try
	        {
			 conn = EMSecurityContext.getConnection();

	            for (CAData data : selectedCAs)
	            {
		     		JobEngine engine = JobEngine.instance();
		     	
		     		// job type category 3 has no targets
		     		if(data.getJobTypeCategory() == 3){
		     				// no targets
		     				credData = selectorModel.getFilledCredentialDataForTasks();
		     		}
		     		else{
			     					     			
			     		credData = selectorModel.getFilledCredentialData(data.getTargetType());
			     		
			     		// check preferred creds
			     		Target[] tgtArray;
			     		// The job target comes from the input bean, not from the selected CA, so
			     		// input must have been set before submit on any CA whose category is not
			     		// 3.
			     		Target target = new JobTarget(input.getTargetName(), input.getTargetType()); // create Job Target
			     		tgtArray = new Target[1];
			     		tgtArray[0]  = target;
			     		
			     		// A non-null result is the message for a preferred-credential problem; it
			     		// becomes a CredentialException so the catch below shows it and the
			     		// transaction rolls back.
			     		String error = CredentialReferenceBean.checkPreferredCreds(conn, credData, tgtArray, data.getJobType(), data.getTargetType(), AdfUtil.getClientLocale());
			     		if(error != null) {
			     			throw new CredentialException(error);
			     		}
		     		}
		     		
		     		// submit and refresh the job
		     		List<String> idList =  engine.triggerEventCAManually(conn, data.getJobId(), eventId , credData);
		     		
		     		//construct a CAData object as the type structure
		     		CAData refCA = getNewCADataObj(data, owner);
		            refCA.setJobId(idList.get(0)); // new job Id
		            // triggerEventCAManually is expected to return at least two ids: the job id
		            // first and the execution id second; a shorter list makes get(1) throw
		            // IndexOutOfBoundsException.
		            refCA.setExecutionId(idList.get(1)); // new execution id, as we triggered the job
		            refCA.setJobCredentials(credData);
		            
		            createdRefCAs.add(refCA);
	            }
		            
	            commit = true;
	            setSelectedCAOut(createdRefCAs);
	            RequestContext.getCurrentInstance().returnFromDialog(paramBean, null);
	        }
			catch(CredentialException ce)
			{
	    		// Credential problems are logged at info and SQL problems at warning; both are
	    		// also shown to the user as a faces error and then rethrown.
	    		m_log.info("Could not create or trigger the reference CA of the library CA ", new Object[]{ce});
	    		setErrorMessage(ce);
	    		throw ce;
			}
			catch (SQLException e)
	    	{
				m_log.warning("Could not create or trigger the reference CA of the library CA ",e);
				setErrorMessage(e);
				throw e;
	    	}
			finally
	    	{
			   // If getConnection threw, conn is still null here and there is nothing to roll
			   // back.
			   try{
				   if(commit){
					   conn.commit();
				   }
				   else if(conn != null){
					   conn.rollback();
				   }
			   }
			   finally{
				   JDBCUtil.close(conn);
			   }
	    	}
		
    }
	
	/**
	 * 
	 * Returns true if the CA selector action is Action.SUBMIT
	 */
	public boolean isSubmit() { return getInput().getAction().isSubmit(); }
	
	/**
	 * 
	 * Returns true if the CA selector action is Action.SELECT
	 */
	public boolean isSelect() { return getInput().getAction().isSelect(); }
	
	/**
	 * 
	 * Returns the name of the logged-in user.
	 * @return
	 */
	private String getUserName(){
		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
		return LoginUtil.getUserName(request);
	}
	
	/**
	 * Adds the given exception as an error message to the faces context.
	 * @param e
	 */
	private void setErrorMessage(Exception e){
		// The summary holds the localized message and the detail holds the raw message; a null id
		// makes this a global message, not tied to a component.
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), e.getMessage());
		FacesContext.getCurrentInstance().addMessage(null, message);
	}

}
