/*
 * Backs a four-stop train that builds a diagnostic package for one problem of an application
 * target. The constructor reads the target and problem key, finds the server the app is deployed
 * to, and prepares credential beans, AWR databases, the user's snapshots and the heap dump
 * location. doNext logs in on the first stop, loads the problem's incidents on the second and
 * checks the optional extras on the third. On the last stop it opens a progress dialog that calls
 * createNewPackage again and again, one stage per call, from package creation through the attached
 * reports to finalizing and generating. Each generated file is written on the server's host by
 * streaming it to a Perl script through the agent with the host credentials, then attached to the
 * package by that path. diagPackage, diagProblem, createdPackageId and the host user and password
 * are shared between calls, so initializeManagers must have run and stage 0 must have succeeded
 * before the later stages can attach anything.
 */
package oracle.sysman.emfa.view.swb;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.CreateDiagnosticTypeInstance;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionInstance;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticCollectionUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticType;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.regions.CreateDiagTypeOutputBeanImpl;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.plugin.FMWPlugin;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreIncident;
import oracle.sysman.emSDK.swb.drivers.core.CorePackage;
import oracle.sysman.emSDK.swb.drivers.core.CorePackageManager;
import oracle.sysman.emSDK.swb.drivers.core.CorePkgIncident;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblem;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblemManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.swb.DbAwrInfo;
import oracle.sysman.emfa.model.swb.FaJ2eeAppDriver;
import oracle.sysman.emfa.model.swb.HeapDumpFileInfo;
import oracle.sysman.emfa.model.swb.IncidentPackagingInfo;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the Fusion Apps incident packaging train.
 * It extends AbstractTrainViewBean to provide support for the train buttons.
 */
public class FaIncidentPackagingTrainBean extends AbstractTrainViewBean{
	
	/**
	 * Shared by all instances; most failures in the train and in package stages are only logged
	 * here and do not stop the flow.
	 */
	private static final Logger s_log = Logger.getLogger( FaIncidentPackagingTrainBean.class );
	
    //*******************************************************************
    // Train steps
    //*******************************************************************
    private static final int TRAIN_STOP_PKG_CREDENTIALS      = 1;
    /**
     * Stop numbers are compared with getCurrentStep() in doNext and doPrev. doNext treats any stop
     * other than 1, 2 and 3 as the review stop, which launches package creation.
     */
    private static final int TRAIN_STOP_PKG_DETAILS          = 2;
    private static final int TRAIN_STOP_PKG_DUMPS            = 3;
    private static final int TRAIN_STOP_PKG_REVIEW           = 4;
    
  //*******************************************************************
	//Request Params for Targets
	//*******************************************************************
    private static final String PARAM_TARGET       = "target";
    /**
     * Request parameter names read in the constructor to remember the page the train was opened
     * from; doCancel writes the same names back into the inter-page params.
     */
    private static final String PARAM_TYPE         = "type";
    /**
     * Destination type that getJvmTarget looks for among the runs_on associations of the deployed
     * server.
     */
    private static final String JVM_TARGET_TYPE    = "java_virtual_machine";
    
    //*******************************************************************
    // Public attributes
    //*******************************************************************
    public static final String AUTOMATIC = "AUTO";
    /**
     * The two values of selection. AUTOMATIC is the default and makes doNext call
     * selectAutoIncidents; switching to MANUAL through setSelection resets the event counter.
     */
    public static final String MANUAL    = "MANUAL";
    
    //*******************************************************************
    //Queries
    //*******************************************************************
    
    private static final String FA_PROBLEM_INCIDENTS_QUERY =
          "select t.target_name, t.target_type, p.problem_key,  i.incident_num, i.creation_date, i.last_updated_date "  +
          " from mgmt$target t, gc_open_problems p, gc_open_problem_target pt, gc_open_problem_incident pi, gc_open_incidents i " + 
          " where pt.target_guid = t.target_guid " + 
          " and p.problem_id = pt.problem_id and p.problem_id = pi.problem_id and pi.incident_id = i.incident_id " +
          " and t.target_name = ? and t.target_type = ? and p.problem_key = ?" ;

    //query to fetch the awr report using a function
	 private static final String AWR_QUERY =
	       "select output from table(select dbms_workload_repository.awr_report_text(dbid,inst_id, prev_snap, max_snap)  " +
	 	   "from ( select d.dbid, i.inst_id, snap_id max_snap, " +
	 	    "lead(s.snap_id, 1)  " +
	 	    "over (partition by s.instance_number, s.instance_number order by snap_id desc) prev_snap " +
	 	 	"from gv$instance i,  gv$database d, dba_hist_snapshot s  " +
	 	    "where d.inst_id = i.inst_id and s.dbid = d.dbid and s.instance_number = i.inst_id and instance_role = 'PRIMARY_INSTANCE'  " +
	 	    ") where rownum = 1 )";
	 	
     //query to fetch DB Fusion target for the FA target
     private static final String FA_FUSION_DB_QUERY =
    		 "SELECT db.target_name, db.target_type "
    	         + "FROM   mgmt_targets dbsys, mgmt_targets db, gc_assoc_instances a, "
    	         + "mgmt_targets inst, gc_assoc_instances a2   "
    	         + "WHERE inst.target_name = ? "
    	         + "AND inst.target_type= ?   "
    	         + "AND a.source_me_guid = inst.target_guid   "
    	         + "AND a.assoc_type = 'stores_on_db'   "
    	         + "AND dbsys.target_guid = a.dest_me_guid   "
    	         + "AND a2.source_me_guid = dbsys.target_guid   "
    	         + "AND a2.assoc_type = 'relies_on_key_component'   "
    	         + "AND db.target_guid = a2.dest_me_guid   "
    	         + "AND db.target_type IN ('rac_database', 'oracle_database')";
     
     /**
      * Binds target name, then type; getTypeMetaVer reads only the first row.
      */
     private static final String TYPE_META_VER_QUERY =
    		 "select type_meta_ver from mgmt_targets where target_name = ? and target_type = ?";
  
     /**
      * Parameters 3 and 4 are both the incident time, so the window is the hour ending at the
      * incident. For an incident at 10:30 UTC, rows collected from 09:30 to 10:30 are kept,
      * ordered so each metric's samples are contiguous and in time order in the CSV.
      */
     private static final String HOST_METRICS_QUERY =
"select entity_name, entity_type, metric_column_label, to_char(collection_time, 'DD-Mon-YYYY HH24:MI:SS') as collection_time, value " +
" from gc$metric_values where entity_name = ? and entity_type = ? " +
" and metric_group_name in ('Load', 'PagingActivity', 'SSSActivity', 'Network') " +
" and metric_column_name in ('cpuUtil', 'cpuKernel', 'cpuLoad_1min', 'noOfProcs', " +
"'PagingActivityppgin', " +
" 'PagingActivityppgout', 'SSSActivitybswin', 'SSSActivitybswot', " +
"'readThroughput', 'writeThroughput') " +
" and collection_time between ? - INTERVAL '1' HOUR and ? " +
" order by entity_name, entity_type, metric_column_label, collection_time";
     
  /**
   * Same one-hour window as the host query, but bound to the deployed server's name and type
   * instead of its host.
   */
  private static final String WLS_METRICS_QUERY =
"select entity_name, entity_type, metric_column_label, to_char(collection_time, 'DD-Mon-YYYY HH24:MI:SS') as collection_time, value " +
" from gc$metric_values where entity_name = ? and entity_type = ? " +
" and metric_group_name in ('server_module', 'jvm', 'datasource', 'server_level_work_manager') " +
" and metric_column_name in ('session.active', 'heapUsed.value', 'connectionWaitSuccesses.percentage', 'wmStuck.active') " +
" and collection_time between ? - INTERVAL '1' HOUR and ? " +
" order by entity_name, entity_type, metric_column_label, collection_time";
     
    //*******************************************************************
    // Data members
    //*******************************************************************
    private ResourceBundle         m_bundle             = 
      ResourceBundle.getBundle( "oracle.sysman.emfa.rsc.swb.SwbMsg", NLSUtil.getClientLocale() );
    
    private String targetName;
    private String targetType;
    private String serverHostName;
    private String problemKey; //set from the inter-page message parameters
    /**
     * Created in stage 0 of createNewPackage and used by every later stage; null until then and
     * cleared again by initializeDumps.
     */
    private CorePackage diagPackage = null;
    /**
     * Looked up by problemKey in stage 0; stage 20 rereads its incident list through it.
     */
    private CoreProblem diagProblem = null;    
    private long createdPackageId = -1; //-1 means no package has been created yet
    
    private String serverTargetName; // deployed to server
    private String serverTargetType; // deployed to server type
    /**
     * Source target from the URL, used only to send the user back on cancel, never to build the
     * package.
     */
    private String originatingTargetName;
    private String originatingTargetType;
    /**
     * Becomes true only when the deployed server is a weblogic_j2eeserver reported up; it is
     * passed to the login check on the first stop.
     */
    private boolean              m_serverAvailable     = false;
    /**
     * After login, initializeManagers reads the HostUserName and HostPassword attributes from this
     * bean's credential, and every remote file write uses them.
     */
    private EMCredsSegmentBean   m_hostCredsSegmentBean = null;
    private EMCredsSegmentBean   m_wlsCredsSegmentBean = null;
    /**
     * Replaced each time prepareDbCredentials runs; returnDbCredentials hands the current bean to
     * the selected DbAwrInfo, so each database ends up holding its own bean.
     */
    private EMCredsSegmentBean   m_dbCredsSegmentBean = null;
   	
  //Incidents Panel
    private String name;
    private String description;
    /**
     * Either AUTOMATIC or MANUAL. It decides whether selectedIncidents or incidents is the list
     * that doNext checks and that the package stages walk.
     */
    private String selection = AUTOMATIC;
    private int numSelectedIncidents = 0; //use this as a counter for selected incidents
    
    private boolean correlatedPackage;
    
    //optional components
    private boolean addHostMetrics = true;
    /**
     * Each flag gates one stage of createNewPackage. Host metrics, server metrics and JVMD are on
     * by default; heap dumps, AWR and snapshots are off, and doNext validates their inputs once
     * they are turned on.
     */
    private boolean addWlsMetrics = true;
    private boolean addJvmd = true;
    private boolean addHeapDumps = false;
    private boolean addAwr = false;
    private boolean addDiagSnapshots = false;
    
    /**
     * Derived in initializeDumps from the Middleware home; stays null when that path has no
     * parent.
     */
    private String       heapDumpLocation = null;
    
    //Tables
    private List<IncidentPackagingInfo> incidents = null;
    /**
     * Filled only by selectAutoIncidents. With fewer than seven incidents it is the very same list
     * object as incidents.
     */
    private List<IncidentPackagingInfo> selectedIncidents = null;
    /**
     * Candidate databases for AWR, replaced by populateAwrTargets. Stage 70 makes a report for
     * every entry, which is why doNext requires each one to have a user name.
     */
    private List<DbAwrInfo> dbAwrs = new ArrayList<DbAwrInfo>();
    /**
     * Snapshots owned by the current user, loaded once in the constructor.
     */
    private List<DiagnosticCollectionInstance> dsInstances = null;
    /**
     * Set by the view. Both doNext and stage 80 read it when snapshots are to be added.
     */
    private List<DiagnosticCollectionInstance> selectedSnapshots = null;
    /**
     * Heap dump files chosen through returnAddHeapDump; initializeDumps replaces it with an empty
     * list.
     */
    private List<HeapDumpFileInfo>    heapDumpFiles  = new ArrayList<HeapDumpFileInfo>();
    
    //panel drill down for package customization
    private boolean customizePackage;
    
    /**
     * Built by initializeManagers from the current request and the app target, and shared by both
     * managers. It is rebuilt after login and again in stages 0 and 90.
     */
    private CoreDriver m_driver = null; 
    private CoreProblemManager m_problemManager = null;
    private CorePackageManager m_packageManager = null;
    
  //enabled state of the remove buttons
    private boolean removeHeapDumpButtonEnabled = false;
    private boolean removeDbEnabled = false;
 
    /**
     * Copied from the host credential in initializeManagers and null before that; passed with the
     * password to each remote file write.
     */
    private String m_hostUserName = null;
    private String m_hostPassword = null;

    
    //*******************************************************************
    // Constructor
    //*******************************************************************
    public FaIncidentPackagingTrainBean() {
    	 // Everything runs in one try, so a failure partway only logs and leaves every later field
    	 // at its default. For example, if no server instance is found, credentials, AWR targets,
    	 // snapshots and dumps are never set up.
    	 try {
    		HttpServletRequest request =  (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
    	    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    	    // Links in the Console get the source target name and type parameters on URL
    	    originatingTargetName = request.getParameter(PARAM_TARGET);
    		originatingTargetType = request.getParameter(PARAM_TYPE);
    		// The app target and the problem key come from the inter-page message parameters, not
    		// from the URL.
    		targetName = (String) ipmBean.getParams().get("destinationName");
    	    targetType = (String) ipmBean.getParams().get("destinationType");
    	    problemKey = (String) ipmBean.getParams().get("problemKey");
    		
    	    // Get the server target name/type and host name this target is deployed to
     		TargetInstance serverInstance = FaJ2eeAppDriver.getDeployedServerInstance(targetName, targetType);
    	    // Server name, type and host feed the server metric query, the agent URL lookup for
    	    // remote writes and the credential segments.
    	    serverTargetName = serverInstance.getName();
    	    serverTargetType = serverInstance.getType();
    	    serverHostName = serverInstance.getHost();
 
            // Check whether the WebLogic server is up
            if( "weblogic_j2eeserver".equals(serverTargetType) ) {
           	 // Only weblogic_j2eeserver servers are checked; for any other server type
           	 // m_serverAvailable stays false.
           	 m_serverAvailable = FaJ2eeAppDriver.isTargetUp( serverTargetName, serverTargetType,
                                                            getConnection() );
            }

            // Credential beans are created before the AWR, snapshot and dump setup.
            // initializeDumps also clears any package state, so a new bean starts with no package.
            initializeCredentials();
            populateAwrTargets();
            populateDiagSnapshots();
            initializeDumps();
            
    	 } catch (Exception e) {
    		 s_log.severe("Error",e);
    	 }
    	 
    }
    
    /**
     * Returns the result of the flow; always null.
     */
    public Object getResult() {
        return null;
    }
    
    /**
     * Invoked when the cancel button is pressed; nothing to do here.
     */
    public void processCancel(ActionEvent actionEvent) {
    }
    
    /**
     * Returns the localized process name.
     */
    public String getProcessName() {
        return m_bundle.getString( "SWB_FA_PACKAGING" );
    }
    
    /**
     * A simple Navigation outcome
     */
    public String doPrev() {
        int i = getCurrentStep();
        // Going back from the review step is not allowed once the package exists
        if (i == TRAIN_STOP_PKG_REVIEW && isPackageCreated() )
        {
        	String msg = m_bundle.getString( "SWB_RW_BACK_ERROR" );
            FacesMessage message = 
            new FacesMessage( FacesMessage.SEVERITY_INFO, msg, msg );
            FacesContext.getCurrentInstance().addMessage( null, message );
            // A null outcome keeps the user on the review stop.
            return null;
        }
        return super.doPrev();
    }

    /**
     * A simple Navigation outcome
     */
    public String doNext() {
        int i = getCurrentStep();
        // Validate the input of the current step
        if ( i == TRAIN_STOP_PKG_CREDENTIALS ) { 
            
            // Log in with the host and WebLogic credentials
            if ( FaPackagingCredentialsView.doLogin( targetName, targetType, 
                                            serverTargetName, serverTargetType, 
                                            m_serverAvailable, m_hostCredsSegmentBean,
                                            m_wlsCredsSegmentBean,
                                            m_bundle, getConnection() ) ) {
                
                 //Initialize driver, manager and populate incidents table
                 initializeManagers();
                 // The managers must exist before populateIncidents, which looks the problem up
                 // through m_problemManager. Both run only after doLogin returns true, so the host
                 // user and password are read after a successful login.
                 populateIncidents();
               
                 return super.doNext();
            } 
            else {
                // A null outcome keeps the train on the credentials stop.
                return null;
            }
        }
        // Validate if there are incidents to be packaged  
        else if ( i == TRAIN_STOP_PKG_DETAILS){
        	// If the constructor reached populateAwrTargets, incidents starts there as an empty
        	// list. So when populateIncidents fails before replacing it, this check reports that
        	// there are no incidents.
        	if ( incidents.size() == 0) {
        		String msg = m_bundle.getString( "SWB_NO_INCIDENTS_ERROR" );
                FacesMessage message = 
                  new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
                FacesContext.getCurrentInstance().addMessage( null, message );
                 return null;
             }
        	// If auto, pick the three earliest and three latest incidents
        	if (this.getSelection().equals(this.getAutoSelection()) ) {
        		// Runs on every pass through this stop in automatic mode, so the set is recomputed
        		// each time. It only turns flags on; a flag set on an earlier pass stays set.
        		selectAutoIncidents(); 
        	}
        	// Validate that incidents have been selected
            if ( getLastSelectedIncident() == null ) {
                String msg = m_bundle.getString( "SWB_NO_INCIDENTS_SELECTED" );
                FacesMessage message = 
                  new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
                FacesContext.getCurrentInstance().addMessage( null, message );
                 return null;
             }
             
        	 return super.doNext();  
        } 
        // Validate if files have been selected for heap dumps
        else if (i == TRAIN_STOP_PKG_DUMPS) {
        	// The files come from heapDumpFiles, which returnAddHeapDump fills.
        	if ( isAddHeapDumps() && getHeapDumpFiles().size() < 1 ) {
                String msg = m_bundle.getString( "SWB_PD_NO_HD" );
                FacesMessage message = 
                  new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
                FacesContext.getCurrentInstance().addMessage( null, message );
                 return null;
             }
        	// Validate if databases have been selected for AWR
            if ( isAddAwr() ) {
            	if (getAwrDatabases().size() < 1) {
            		String msg = m_bundle.getString( "SWB_PD_NO_DB_SELECTED" );
                    FacesMessage message = 
                      new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
                    FacesContext.getCurrentInstance().addMessage( null, message );
                     return null;
            	} 
            	else {
            		// A null user name counts as having no credentials. The first such database's
            		// name goes into the message and the train stays on this stop.
            		for (DbAwrInfo awr : getAwrDatabases()) {
            			if (awr.getUserName() == null) {
            				 Object[] args = {awr.getTargetName()};
            		         String msg = MessageFormat.format( m_bundle.getString( "SWB_PD_NO_DB_CRED" ), args );
            		         FacesMessage message = 
            		           new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
            		         FacesContext.getCurrentInstance().addMessage( null, message );
            		          return null;
            				
            			}
            		}
            	}
             }
           // Validate if diagnostic snapshots have been selected 
            if ( isAddDiagSnapshots() && getSelectedSnapshots().size() < 1 ) {
                String msg = m_bundle.getString( "SWB_PD_NO_DS_SELECTED" );
                FacesMessage message = 
                  new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, msg );
                FacesContext.getCurrentInstance().addMessage( null, message );
                 return null;
             }
            
            return super.doNext();  
        }
        
        // Launch progress dialog when creating package
        else {
        	// Only the review stop reaches here. super.doNext() supplies the outcome the progress
        	// handler uses on success, and returning null keeps the page until the dialog
        	// finishes.
        	launchProgress(super.doNext());
        	return null;
        }
      
    }
    
    /**
     * Launch progress dialog
     * @param action outcome used when the progress completes successfully
     * @return null
     */
    public String launchProgress(String action) {
        // The handler calls createNewPackage through the EL expression, so this bean has to be
        // bound as pageFlowScope.trainBean. Progress runs from 0 to 100, and createNewPackage
        // advances it in steps of ten.
        ProgressHandler ph = new ProgressHandler();
        ph.setMethod("#{pageFlowScope.trainBean.createNewPackage}");
        ph.setTaskName(m_bundle.getString( "SWB_POP_CREATE_PKG" ));
        ph.setCloseDlgBehavior(oracle.sysman.emSDK.core.uifwk.ui.progress.
                                ProgressHandler.CloseDlgBehavior.NONE);
        // The outcome passed in from doNext is used when the handler reports success.
        ph.setSuccessAction(action);
        ph.setDisplayAllProgressTexts(true);
        // A start value of 0 selects the package creation stage on the first call.
        ph.setValue(0);
        ph.setMaximum(100);
        ph.launchProgress();
        return null;
    }
    
    /**
     * A simple Navigation outcome
     */
    public String doCancel() {
        
    	// Puts the originating target back into the inter-page params so the page the user came
    	// from gets its target again.
    	InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    	ipmBean.getParams().put("target", originatingTargetName);
    	ipmBean.getParams().put("type", originatingTargetType);   	

        return super.doCancel();
    }
    
	/*
	 * Navigate to the finish page
	 */
	public void processSubmit(ActionEvent actionEvent) {
		FacesContext context = FacesContext.getCurrentInstance();
		ExternalContext externalContext = context.getExternalContext();
		HttpServletRequest request = 
		           (HttpServletRequest)externalContext.getRequest();
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();

		// Nothing happens unless a package was created, that is, stage 0 of createNewPackage set
		// createdPackageId.
		if (isPackageCreated()) {
			
			//Redirect to show the packages page and the incidents page
			String homeProblemsUrlPath = null;

	        HttpServletResponse response = 
	        		(HttpServletResponse)context.getExternalContext().getResponse();
			Map<String, String> properties = new HashMap<String, String>();
			properties.put( "type", targetType );
			properties.put( "target", targetName );
			// Every redirect carries the app target and the new package id.
			properties.put( "id", String.valueOf(createdPackageId) );
			
			//test what page to go to
			if( isCustomizePackage() ) {
				//go to Incidents page
				properties.put( "custom", "1" );
				// Customize mode goes straight to the package's incidents page with custom=1.
				homeProblemsUrlPath = EMServletUtil.getConsoleServletPath( servletContext ) + "/swb/pkgIncidents";
			}
			else {
				// The target name and type are encoded inside the return URL, so characters such
				// as '&' or '?' stay within their parameter.
				String returnUrl="/em/console/swb/pkgIncidents?id=" +String.valueOf(createdPackageId) +"&custom=1&target="+URLUtil.encode(targetName)+"&type="+URLUtil.encode(targetType);
				properties.put("returnurl", returnUrl);
	    		// Otherwise the upload page is shown, and returnurl points back to the customize
	    		// view of the same package.
	    		homeProblemsUrlPath = EMServletUtil.getConsoleServletPath( servletContext ) +"/swb/pkgUpload";
	    	}

	    	String homeProblemsUrl = URLUtil.getURL( homeProblemsUrlPath, properties,null );
	    	try{
	    		// A redirect failure is only logged, so the user stays on the current page.
	    		externalContext.redirect(homeProblemsUrl);
			} catch(IOException ie){
				s_log.severe("Error redirecting user",ie);
			}
			
		}

    }
	
	private String getDestinationUrl(String packageId) {
		FacesContext context = FacesContext.getCurrentInstance();
		ExternalContext externalContext = context.getExternalContext();
		HttpServletRequest request = (HttpServletRequest)externalContext.getRequest();
		HttpSession session = request.getSession();
		ServletContext servletContext = session.getServletContext();

		//Redirect to show the packages page and the incidents page
		String homeProblemsUrlPath = null;
		HttpServletResponse response = (HttpServletResponse)context.getExternalContext().getResponse();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put( "type", targetType );
		properties.put( "target", targetName );
		properties.put( "id", String.valueOf(packageId) );
			
		if( isCustomizePackage() ) {
				properties.put( "custom", "1" );
				homeProblemsUrlPath = EMServletUtil.getConsoleServletPath( servletContext ) + "/swb/pkgIncidents";
			}
		else {
			String returnUrl="/em/console/swb/pkgIncidents?id=" +String.valueOf(packageId) +"&custom=1&target="+targetName+"&type="+targetType;
			properties.put("returnurl", returnUrl);
	    homeProblemsUrlPath = EMServletUtil.getConsoleServletPath( servletContext ) +"/swb/pkgUpload";
		}

	    return URLUtil.getURL( homeProblemsUrlPath, properties,null );
	}	
	

    //*******************************************************************
    // Getter/Setter for supporting variables
    //*******************************************************************
	public String getTargetName() {
		return targetName;
	}
	
	/**
	 * A null name is returned as is and is not passed to WLSUtils.extractDisplayName.
	 */
	public String getTargetDisplayName() {
	    if( targetName != null )                                            
	    	return WLSUtils.extractDisplayName(targetName);
	   else
		   return targetName;
	}
	
	public String getTargetType() {
		return targetType;
	}

	public String getServerTargetName() {
		return serverTargetName;
	}
	
	/**
	 * Same null handling as getTargetDisplayName, applied to the deployed server's name.
	 */
	public String getServerTargetDisplayName() {
	    if( serverTargetName != null )                                            
	    	return WLSUtils.extractDisplayName(serverTargetName);
	   else
		   return serverTargetName;
	}

	public String getServerTargetType() {
		return serverTargetType;
	}
	
	public String getServerHostName() {
		return serverHostName;
	}
	
	public void setProblemKey(String problemKey) {
		this.problemKey = problemKey;
	}

	public String getProblemKey() {
		return problemKey;
	}
	
    /**
     */
    public String getCredentialsDisplayName() {
        // Labels of the four train stops, in stop order: credentials, details, dumps, review.
        return m_bundle.getString( "SWB_CREDENTIALS" );
    }
    
    /**
     */
    public String getIncidentsDisplayName() {
        return m_bundle.getString( "SWB_PACKAGE_DETAILS" );
    }
    
    /**
     */
    public String getDumpsDisplayName() {
        return m_bundle.getString( "SWB_DUMPS" );
    }
    
    /**
     */
    public String getReviewDisplayName() {
        return m_bundle.getString( "SWB_REVIEW" );
    }
    
    /**
     * Backing method for binding name
     * @param name
     */

    public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
     
	   /**
	    * Backing method for binding correlatedPackage
	    * @param correlatedPackage
	    */
	    public void setCorrelatedPackage(boolean correlatedPackage) {
			this.correlatedPackage = correlatedPackage;
		}

		public boolean isCorrelatedPackage() {
			return correlatedPackage;
		}
		
	    /**
	     * Returns the live list, so a caller that adds or removes entries changes what stage 70
	     * processes.
	     */
	    public List<DbAwrInfo> getAwrDatabases() {
			return dbAwrs;
		}
	    
	    public void addAwrDb(DbAwrInfo awr) {
	    	dbAwrs.add( awr );
	    }
	    
	    public void removeAwrDb(DbAwrInfo awr) {
	    	dbAwrs.remove( awr );
	    }
		
	    /**
	     * Returns the live list read by doNext and stage 60.
	     */
	    public List<HeapDumpFileInfo> getHeapDumpFiles() {
			return heapDumpFiles;
		}
		
		public void addHeapDumpFile(HeapDumpFileInfo heapDumpFile) {
			heapDumpFiles.add( heapDumpFile );
		}
		
		public void removeHeapDumpFile(HeapDumpFileInfo heapDumpFile) {
			heapDumpFiles.remove( heapDumpFile );
		}
		
		public boolean getServerAvailable() {
			return m_serverAvailable;
		}
		
		public EMCredsSegmentBean getHostCredsSegmentBean() {
			return m_hostCredsSegmentBean;
		}
		
		public EMCredsSegmentBean getWlsCredsSegmentBean() {
			return m_wlsCredsSegmentBean;
		}
		
		public EMCredsSegmentBean getDbCredsSegmentBean() {
			return m_dbCredsSegmentBean;
		}
		
	    //Initialize database credentials segment bean
	    private void initializeDBCreds() {
	    	
	    	try
	    	{
	    		m_dbCredsSegmentBean.setMode( EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
	    		m_dbCredsSegmentBean.setActivity( EMCredentialObjectFactory.createDefaultActivity() ); 
	    		m_dbCredsSegmentBean.setStripeName( "TARGETS" );
	    		// User should be allowed to create a new preferred cred set
	    		m_dbCredsSegmentBean.setNewCredAllowed(true);
	    		//allow verification
	    		m_dbCredsSegmentBean.setPasswordVerificationAllowed( true );
	    		//do not always save new credentials
	    		m_dbCredsSegmentBean.setAlwaysSaveNewCred( false );
	    		m_dbCredsSegmentBean.setTitle( m_bundle.getString( "SWB_DC" ) );
	    		m_dbCredsSegmentBean.setInstruction( null );
	    		m_dbCredsSegmentBean.setCredSetUsageType( EMCredentialService.CredSetType.Preferred );
	    		m_dbCredsSegmentBean.setAuthenticatingTargetType( "oracle_database" );

	    		m_dbCredsSegmentBean.applyInputSettings();
	    		
	    		EMCredentialReference info = createCredentialReferenceForSetName( "oracle_database", "DBCreds"); 
	    		m_dbCredsSegmentBean.setCredentialReference( info, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
	    		
	    	}
	    	catch (Exception e)
	    	{
	    		s_log.severe("Error",e);
	    	}
	    }
	    

		private EMCredentialReferenceForCredSet createCredentialReferenceForSetName( String targetType, String cred_set_name) throws EMCredentialException
		{
			// Extra info not needed
			Map<String,String> map = new HashMap<String,String>();
			EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
			EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
			return EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, cred_set_name, extraInfo, activity);
		}
		
    public void setAddHostMetrics(boolean addHostMetrics) {
		this.addHostMetrics = addHostMetrics;
	}

	public boolean isAddHostMetrics() {
		return addHostMetrics;
	}
	
	public void setAddWlsMetrics(boolean addWlsMetrics) {
		this.addWlsMetrics = addWlsMetrics;
	}

	public boolean isAddWlsMetrics() {
		return addWlsMetrics;
	}
	
	public void setAddJvmd(boolean addJvmd) {
		this.addJvmd = addJvmd;
	}

	public boolean isAddJvmd() {
		return addJvmd;
	}
	
    public void setAddAwr(boolean addAwr) {
		this.addAwr = addAwr;
	}

	public boolean isAddAwr() {
		return addAwr;
	}
	
    public void setHeapDumpLocation(String heapDumpLocation) {
		this.heapDumpLocation = heapDumpLocation;
	}

	public String getHeapDumpLocation() {
		return heapDumpLocation;
	}
	
    public void setAddHeapDumps(boolean addHeapDumps) {
		this.addHeapDumps = addHeapDumps;
	}

	public boolean isAddHeapDumps() {
		return addHeapDumps;
	}
	
	
	public void setAddDiagSnapshots(boolean addDiagSnapshots) {
		this.addDiagSnapshots = addDiagSnapshots;
	}

	public boolean isAddDiagSnapshots() {
		return addDiagSnapshots;
	}
	/*
	* Populate the incidents table from the incidents of the problem
	*/
	private void populateIncidents() {
		   // Needs m_problemManager from initializeManagers. If the problem is not found, an
		   // EMSystemException is raised, and the catch below only logs it and leaves incidents as
		   // it was.
		   try {
			CoreProblem problem = (CoreProblem)m_problemManager.getProblem( this.problemKey);
			if ( problem == null ) {
				String msg = m_bundle.getString( "SWB_NO_PROBLEM_ERROR" );
				throw new EMSystemException( MessageType.ERROR,
				                            new LocalizedMessage( msg ),
				                            new LocalizedMessage( msg ),
				                            null );
			}

			List<Long> problemIds = new ArrayList<Long>();
			// The default package name is derived from a one-element list holding this problem's
			// id.
			problemIds.add(problem.getProblemId());	

			//set up default package name
			name = m_packageManager.getDefaultPackageName( problemIds );			

			List<CoreIncident> diagIncidents = problem.getIncidents();			

			// A fresh list replaces any earlier one, so passing the credentials stop again
			// rebuilds the table and drops earlier flags.
			incidents = new ArrayList<IncidentPackagingInfo> ();
			for ( CoreIncident diagIncident : diagIncidents ) {
				// Incidents are figured out before the package is created, so the server
				// name and host name could be that of similar value
				
				String targetName = diagIncident.getTargetName();
				String targetType = diagIncident.getTargetType();
					
				// The key is taken from each incident's own problem rather than from the
				// problemKey field.
				String problemKey = ((CoreProblem)diagIncident.getProblem()).getProblemKey();
				// The incident id is stored as the incident number; stage 20 compares it with the
				// ids already in the package.
				long incidentNum = diagIncident.getIncidentId();
				Timestamp creationDate = new Timestamp(diagIncident.getCreationTime().getTime());

				//Create a Info Bean for UI and add to Instance
				IncidentPackagingInfo incident = new IncidentPackagingInfo ( targetName, targetType, serverTargetName, serverTargetType,
				                                                 problemKey, incidentNum, creationDate, false);	// not preselected
				// Every row starts unflagged; selectAutoIncidents or the user's checkboxes set the
				// flags.
				incidents.add(incident);
			}	    
		} catch(Exception e) {
		    s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing the query in populateIncidents", e);
		} 
	}
	//Selects all incidents if there are fewer than 7, otherwise the 3 earliest and the 3 latest
	private void selectAutoIncidents() {
		// With fewer than seven incidents every one is picked, and selectedIncidents then refers
		// to the same list as incidents. For example, all five incidents of a problem get flagged.
		if (incidents.size() < 7) {
			selectedIncidents = incidents;
		}
		else {
			selectedIncidents = new ArrayList<IncidentPackagingInfo>();

			// A copy of the incidents is sorted by creation time, so incidents that share a
			// timestamp stay separate entries.
			List<IncidentPackagingInfo> sortedIncidents = new ArrayList<IncidentPackagingInfo>(incidents);
			Collections.sort(sortedIncidents, new Comparator<IncidentPackagingInfo>() {
				public int compare(IncidentPackagingInfo a, IncidentPackagingInfo b) {
					return a.getCreationDate().compareTo(b.getCreationDate());
				}
			});

			// With seven or more incidents, take the three earliest and the three latest
			// incidents. Because there are at least seven, the two groups cannot
			// overlap. Example: with 10 incidents i0..i9 in time order, it picks i0, i1, i2, i9, i8, i7.
			selectedIncidents.add(sortedIncidents.get(0));
			selectedIncidents.add(sortedIncidents.get(1));
			selectedIncidents.add(sortedIncidents.get(2));
			selectedIncidents.add(sortedIncidents.get(sortedIncidents.size()-1));
			selectedIncidents.add(sortedIncidents.get(sortedIncidents.size()-2));
			selectedIncidents.add(sortedIncidents.get(sortedIncidents.size()-3));
		}
		
		// Flags are set on the shared incident objects, so they show in the incidents table and
		// are seen by getLastSelectedIncident and createNewPackage.
		for (IncidentPackagingInfo incident : selectedIncidents) {
			incident.setPackageIncident(true);
		}
	}
	
	
	/**
	 * Keeps a running count from checkbox events instead of recounting, and setSelection resets it
	 * to 0 when switching to manual. Example: check, check, uncheck leaves 1.
	 */
	public void selectionChangeListener(ValueChangeEvent valueChangeEvent) {
		boolean event =(Boolean) valueChangeEvent.getNewValue();
		if (event == true) {
			numSelectedIncidents += 1;
		} else {
			numSelectedIncidents -= 1;
		}
	}
	
	/**
	 * A SQLException is swallowed and null is returned, so a caller that uses the connection fails
	 * later inside its own try.
	 */
	private Connection getConnection() {
		
		Connection conn = null;
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
        }
		catch (SQLException e) {
          // Continue
		}
		return conn;	 
	}
	
	/**
	 * Locale of the current execution context, used when exporting diagnostic snapshots.
	 */
	private Locale getLocale() {	 
		return EMExecutionContext.getExecutionContext().getLocale();
	} 
	
	public List<IncidentPackagingInfo> getIncidents() {
		return incidents;
	}
	
	/**
	 * Recounts the flagged incidents in the full list on every call, unlike numSelectedIncidents,
	 * which follows events.
	 */
	public int getNumIncidents() {
		int numIncidents = 0;
		for ( IncidentPackagingInfo incident : incidents ) {
			if (incident.isPackageIncident() ) {
				numIncidents++;
			}
		}
		
		return numIncidents;
	}
	
	public int getNumSelectedIncidents() {
		return numSelectedIncidents;
	}
	
	/**
	 * Reads the credential chosen on the credentials stop and keeps its user and password in
	 * fields for the remote writes. DriverFactory needs the current HTTP request, so this has to
	 * run inside a request. Any failure is only logged, and the previous driver and managers stay
	 * in place.
	 */
	private void initializeManagers() {
		try {
			FacesContext context = FacesContext.getCurrentInstance();
			ExternalContext externalContext = context.getExternalContext();
			HttpServletRequest request = (HttpServletRequest)externalContext.getRequest();
				
			EMCredentialReference hostCredRef = m_hostCredsSegmentBean.getCredentialReference();
			m_hostUserName = new String (hostCredRef.getCredential().getAttributeValue("HostUserName"));
			m_hostPassword = new String(hostCredRef.getCredential().getAttributeValue("HostPassword"));
			
			DriverFactory df = new DriverFactory();
			// The driver is created for the application target, not for the server.
			m_driver = (CoreDriver) df.getDriver(request, targetType, targetName);
		    m_problemManager = new CoreProblemManager( m_driver );
		    // Both managers share the one driver, so the problem and the package are reached
		    // through the same target.
		    m_packageManager = new CorePackageManager( m_driver );
		    
		}  catch (Exception e ) {
			s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE,"Error executing initializeManagers: ", e);
		}
	}
	
	// This methods gets data for the AWR report from database and writes the report to file - then uploads to the host
	private void createAwrReport(String awrReportName, DbAwrInfo dbAwr) {

		Connection connection = null;
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    StringBuilder builder = new StringBuilder();
	    InputStream inputStream = null;
	    RemoteOperationInputStream remoteOpInputStream = null;
	    
	    try {
	    	
	    	// The connect string is host:port:SID, built from the database target properties read
	    	// in populateAwrTargets.
	    	String service = dbAwr.getHost() + ":" + dbAwr.getPort() + ":" + dbAwr.getSid();
	    	
	   	 	// Connects directly to the monitored database with the credential from that database's
	   	 	// own segment bean, not through the repository connection from getConnection.
	   	 	connection = ConnectionService.getInstance().createConnection(
               service,
               dbAwr.getDbCredsSegmentBean().getCredentialReference().getCredential(), 
               false,
               false,
               true);
	    	

	    	// AWR_QUERY pairs each snapshot with the next older one using lead over snap_id in
	    	// descending order and keeps only the first row. So one report text is produced, and
	    	// its lines are joined with newlines below.
	    	ps = connection.prepareStatement(AWR_QUERY);	
	    	rs = ps.executeQuery();
	    	
	    	while (rs.next()) {
	    		builder.append(rs.getString("output"));
	    		builder.append("\n");
	    	}
	    	String s = builder.toString();
	    	
	    	//Write the report to a file on the host through the Perl script
	    	String[] commandArgs = new String [] {"%scriptsdir%/swb_write_file.pl", awrReportName};
	    	
	    	// The report bytes are encoded with the JVM's default file.encoding.
	    	String charset = System.getProperty("file.encoding");
	    	inputStream = new ByteArrayInputStream(s.getBytes(charset));
	    	
	    	// The file is written on the host of the deployed server, through that server target's
	    	// agent URL, not on the database host.
	    	TargetInstance targetInstance = TargetManager.getInstance().getTargetInstance(serverTargetName, serverTargetType);  
	    	String emdUrl = targetInstance.getEmdUrl();
	    	
	    	EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);	    
	    	
	    	// The text is streamed as input to the remote Perl script, which gets the destination
	    	// file name as its argument. The last argument is available(), which for a
	    	// ByteArrayInputStream is the full byte count.
	    	remoteOpInputStream = emdClient.remoteOperation( m_hostUserName,
	                m_hostPassword,
	                FMWPlugin.getPluginId(),
	                "%perlbin%/perl",
	                commandArgs,
	                inputStream,
	                true,
	                0,
	                false,
	                -1,
	                true,
	                true, 
	                inputStream.available());
	    	
	    } 
		 catch (SQLException se) { 
			 s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "SQL Exception executing createAwrReport: ", se);
			 // Wrapped so that stage 70 can catch it and record a failed report for this incident
			 // and database.
			 throw new RuntimeException(se);
		 }	    		
	    catch (Exception e) {
	    	s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing createAwrReport: ", e); 
	    	throw new RuntimeException(e);
	    }
	    finally {
	    	//Close statement, result set, connection and streams
	    	JDBCUtil.close(ps, rs);
	    	// This connection was opened only for this report, so it is closed here, unlike the
	    	// repository connection used elsewhere.
	    	if (connection != null) {
	    		try {
	    			connection.close();
	    		} catch (SQLException ce) {
	    			s_log.log(Level.WARNING, "Error closing connection: ", ce);
	    		}
	    	}
	    	safeClose (inputStream);
	    	safeClose (remoteOpInputStream);
	    	
	    }	 
	}
			 
	private void createJvmd(String jvmdName, String jvmdFileName, Date startTime, Date endTime) {
	  
		InputStream inputStream = null;
		RemoteOperationInputStream remoteOpInputStream = null;
	    
	    try {
	    	
	    	EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
    	   	    	
   	    	TargetInstance jvmTarget = getJvmTarget(serverTargetName, serverTargetType);
	    	
   	    	// A server with no runs_on association to a JVM target produces no file, and this
   	    	// is reported to the caller as a failure.
   	    	if (jvmTarget == null) {
   	    		throw new RuntimeException("No JVM target is associated with " + serverTargetName);
   	    	}
   	    	if (jvmTarget != null) {
   	    		
   	    		// The offline-diagnostics TargetInstance is a different class from the agent
   	    		// TargetInstance; here it describes the JVM for the collection.
   	    		oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance diagInstance = 
   	    				new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance();
   	    		diagInstance.setTargetName(jvmTarget.getName());
   	    		diagInstance.setTargetType(jvmTarget.getType());
   	    		diagInstance.setTargetHost(jvmTarget.getHost());
   	    		// When no row matches, the type meta version is null.
   	    		diagInstance.setTypeMetaVer(getTypeMetaVer(jvmTarget.getName(), jvmTarget.getType()));
   	    		
   	    		DiagnosticCollectionInstance diagCollectionInstance = new DiagnosticCollectionInstance();
   	    		diagCollectionInstance.setCollectionName(jvmdName);
   	    		diagCollectionInstance.setCollectionDescription(m_bundle.getString( "SWB_Diagnostics_Label" ));
   	    		// The caller passes the hour before the incident as this window.
   	    		diagCollectionInstance.setDurationStartTime(startTime);
   	    		diagCollectionInstance.setDurationEndTime(endTime);
   	    		diagCollectionInstance.addTarget(diagInstance);
   	    		String userName = securityContext.getEMUser();
   	    		// The owner is the current EM user; export and delete below look the collection up
   	    		// by its name and this owner.
   	    		diagCollectionInstance.setCollectionOwner(userName);
   	    		
   	    		// Loads the JVMD diagnostic type, version 1.0, from the repository.
   	    		DiagnosticType diagType = DiagnosticCollectionUtil.getDiagnosticType("JVMD", "1.0", getConnection());   	    		
   	    		
				List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance> jvmdTargets =
				        new ArrayList<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance>();
				jvmdTargets.add(diagInstance);

				CreateDiagTypeOutputBeanImpl jvmdCreateBean = new CreateDiagTypeOutputBeanImpl();
				jvmdCreateBean.setSelectedTargets(jvmdTargets);

				CreateDiagnosticTypeInstance diagTypeInstance = new CreateDiagnosticTypeInstance();

				diagTypeInstance.setDiagType(diagType);
				diagTypeInstance.setCreateOutputBean(jvmdCreateBean);
				diagCollectionInstance.addDiagTypeInstance(diagTypeInstance);
				
				// Create, export to jvmdFileName, then delete. Only the exported local file
				// remains, and it is then copied to the server's host.
				DiagnosticCollectionUtil.createCollection(diagCollectionInstance,getConnection());
				
				// Export the collection to jvmdFileName
				DiagnosticCollectionUtil.exportCollection(diagCollectionInstance.getCollectionName()  
					,userName ,jvmdFileName ,  getConnection());
				
				// Delete the collection from the repository
				DiagnosticCollectionUtil.deleteCollection(  diagCollectionInstance.getCollectionName()
					,  userName , getConnection());
				

				String[] commandArgs = new String [] {"%scriptsdir%/swb_write_file.pl", jvmdFileName};

				// The exported file is read from its local path and written again under the same
				// path on the server's host.
				inputStream = new FileInputStream(jvmdFileName);
				    	
				TargetInstance targetInstance = TargetManager.getInstance().getTargetInstance(serverTargetName, serverTargetType);

				String emdUrl = targetInstance.getEmdUrl();
				EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);	    
				    	
				remoteOpInputStream = emdClient.remoteOperation( m_hostUserName,
				                    m_hostPassword,
				                    FMWPlugin.getPluginId(),
				                    "%perlbin%/perl",
				                    commandArgs,
				                    inputStream,
				                    true,
				                    0,
				                    false,
				                    -1,
				                    true,
				                    true, 
				                    inputStream.available());
   	    		
   	    	}
   	    	
	    } 
		 catch (Exception e) {
			    s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing createJvmd: ",e);
			    throw new RuntimeException(e);
		 }
	    finally {
	    	//Close input stream and output stream
	    	safeClose (inputStream);
	    	safeClose (remoteOpInputStream);
	    }
	}
			 	
			 	
	// This methods gets data for the host metrics report from database and writes the report to file - then uploads to the host
	private void createHostReport(String hostMetricsReportName, Timestamp incidentTime) {

		Connection connection = null;
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    StringBuilder builder = new StringBuilder();
	    InputStream inputStream = null;
	    RemoteOperationInputStream remoteOpInputStream = null;
	    // Both timestamps are bound using this UTC calendar, so the one-hour window is computed
	    // from the incident time as UTC.
	    Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
	
	    try {
	    	// getHostTarget returns null when the server instance is missing, and that raises an
	    	// exception that is logged and passed on to the caller.
	    	TargetInstance hostTarget = getHostTarget(serverTargetName, serverTargetType);
	    	String hostName = hostTarget.getName();
	    	String hostType = hostTarget.getType();
	    	// The repository connection comes from the execution context and is not closed here.
	    	connection = getConnection();

	    	ps = connection.prepareStatement(HOST_METRICS_QUERY);
	    	ps.setString(1, hostName);
	        ps.setString(2, hostType);	    	
    	    ps.setTimestamp(3, incidentTime, cal);
	    	ps.setTimestamp(4, incidentTime, cal);
	    	rs = ps.executeQuery();
	    	
	    	// The CSV header has five quoted columns that match the fields written for each row.
	    	builder.append("\"Target Name\",\"Target Type\",\"Metric\",\"Collection Time\",\"Value\"\n");
	    	
	    	while (rs.next()) {
	    		
	    		//write CSV record
	    		String name = rs.getString("entity_name");
	    		String type = rs.getString("entity_type");
	    		String metric = rs.getString("metric_column_label");
	    		String time = rs.getString("collection_time");
	    		// Values are read as text, so fractional metric values are kept, and a null
	    		// value becomes an empty field.
	    		String value = rs.getString("value");
	    		if (value == null) {
	    			value = "";
	    		}
	    		
	    		// Each row becomes five quoted fields: target name, target type, metric label,
	    		// formatted collection time and value.
	    		builder.append("\"" + name + "\",\"" + type + "\",\"" + metric +
	    				"\",\"" + time + "\",\"" + value + "\"\n");

	    	}
	    	String s = builder.toString();
	    	
	    	String[] commandArgs = new String [] {"%scriptsdir%/swb_write_file.pl", hostMetricsReportName};
	    	
	    	String charset = System.getProperty("file.encoding");
	    	inputStream = new ByteArrayInputStream(s.getBytes(charset));    	
	    	
	    	TargetInstance targetInstance = TargetManager.getInstance().getTargetInstance(serverTargetName, serverTargetType);
	    	String emdUrl = targetInstance.getEmdUrl();
	    	EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);	    
	    	
	    	// Same remote write as the AWR report: the CSV text is streamed to the Perl script on
	    	// the server's host.
	    	remoteOpInputStream = emdClient.remoteOperation( m_hostUserName,
	                m_hostPassword,
	                FMWPlugin.getPluginId(),
	                "%perlbin%/perl",
	                commandArgs,
	                inputStream,
	                true,
	                0,
	                false,
	                -1,
	                true,
	                true, 
	                inputStream.available());
	    	
	    } 
		 catch (SQLException se) { 
			 s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "SQL Exception executing createHostReport: ", se);
			 throw new RuntimeException(se);
		 }
	    catch (Exception e) {
	    	s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing createHostReport: ", e); 
	    	throw new RuntimeException(e);
	    }
	    finally {
	    	//Close statement, result set and streams
	    	JDBCUtil.close(ps, rs);
	    	safeClose (inputStream);
	    	safeClose (remoteOpInputStream);
	    }
	} 
			 	
	// This methods gets data for the wls metrics report from database and writes the report to file - then uploads to the host
	private void createWlsReport(String wlsMetricsReportName, Timestamp incidentTime) {

		Connection connection = null;
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    StringBuilder builder = new StringBuilder();
	    InputStream inputStream = null;
	    RemoteOperationInputStream remoteOpInputStream = null;
	    Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
	
	    try {
	    	// Uses the same repository connection and UTC binding as createHostReport.
	    	connection = getConnection();

	    	ps = connection.prepareStatement(WLS_METRICS_QUERY);
	    	// Metrics are read for the deployed server itself, not for its host.
	    	ps.setString(1, serverTargetName);
	        ps.setString(2, serverTargetType);	    	
    	    ps.setTimestamp(3, incidentTime, cal);
	    	ps.setTimestamp(4, incidentTime, cal);
	    	rs = ps.executeQuery();
	    	
	    	builder.append("\"Target Name\",\"Target Type\",\"Metric\",\"Collection Time\",\"Value\"\n");
	    	
	    	while (rs.next()) {
	    		
	    		//write CSV record
	    		String name = rs.getString("entity_name");
	    		String type = rs.getString("entity_type");
	    		String metric = rs.getString("metric_column_label");
	    		String time = rs.getString("collection_time");
	    		String value = rs.getString("value");
	    		if (value == null) {
	    			value = "";
	    		}
	    		
	    		builder.append("\"" + name + "\",\"" + type + "\",\"" + metric +
	    				"\",\"" + time + "\",\"" + value + "\"\n");

	    	}
	    	String s = builder.toString();
	    	
	    	String[] commandArgs = new String [] {"%scriptsdir%/swb_write_file.pl", wlsMetricsReportName};
	    	
	    	String charset = System.getProperty("file.encoding");
	    	inputStream = new ByteArrayInputStream(s.getBytes(charset));    	
	    	
	    	TargetInstance targetInstance = TargetManager.getInstance().getTargetInstance(serverTargetName, serverTargetType);
	    	String emdUrl = targetInstance.getEmdUrl();
	    	EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);	    
	    	
	    	remoteOpInputStream = emdClient.remoteOperation( m_hostUserName,
	                m_hostPassword,
	                FMWPlugin.getPluginId(),
	                "%perlbin%/perl",
	                commandArgs,
	                inputStream,
	                true,
	                0,
	                false,
	                -1,
	                true,
	                true, 
	                inputStream.available());
	    	
	    } 
		 catch (SQLException se) { 
			 s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "SQL Exception executing createWlsReport: ", se);
			 throw new RuntimeException(se);
		 }
	    catch (Exception e) {
	    	s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing createWlsReport: ", e); 
	    	throw new RuntimeException(e);
	    }
	    finally {
	    	//Close statement, result set and streams
	    	JDBCUtil.close(ps, rs);
	    	safeClose (inputStream);
	    	safeClose (remoteOpInputStream);
	    }
	} 		
	
	/**
	 * Exports one chosen snapshot to a local file and then writes that file on the server's host,
	 * as createJvmd does.
	 */
	private void exportDiagnosticSnapshot(DiagnosticCollectionInstance instance, String dsFileName) {
		
		EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
		String userName = securityContext.getEMUser();
		InputStream inputStream = null;
		RemoteOperationInputStream remoteOpInputStream = null;
		try {
			// The export looks the collection up by name, with the current user and locale, and
			// writes it to dsFileName.
			DiagnosticCollectionUtil.exportCollection(instance.getCollectionName(), dsFileName, userName, getLocale(), getConnection());
			String[] commandArgs = new String [] {"%scriptsdir%/swb_write_file.pl", dsFileName};
			inputStream = new FileInputStream(dsFileName);
			TargetInstance targetInstance = TargetManager.getInstance().getTargetInstance(serverTargetName, serverTargetType);

			String emdUrl = targetInstance.getEmdUrl();
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);	    
				
			remoteOpInputStream = emdClient.remoteOperation( m_hostUserName,
			                 m_hostPassword,
			                 FMWPlugin.getPluginId(),
			                 "%perlbin%/perl",
			                 commandArgs,
			                 inputStream,
			                 true,
			                 0,
			                 false,
			                 -1,
			                 true,
			                 true, 
			                 inputStream.available());

		} catch (Exception e) {
			s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, 
			 "Error executing exportDiagnosticSnapshot: ", e );
			// Rethrown so that stage 80 records a failure for this snapshot only.
			throw new RuntimeException(e);
		}
		finally {
	    	//Close input stream and output stream
	    	safeClose (inputStream);
	    	safeClose (remoteOpInputStream);
	    }
	}
	
	/**
	 * Walks the runs_on associations of the server and returns the first destination of type
	 * java_virtual_machine, or null when there is none.
	 */
	private TargetInstance getJvmTarget(String serverName, String serverType) throws SQLException, EntityException, TargetException {
		TargetInstance jvmTarget = null;
		String assocType = "runs_on";
		List<ManageableEntity> dest = new ArrayList<ManageableEntity>();
		ManageableEntity me = new ManageableEntity(serverType, serverName);
		EntityManager mgr = EntityManager.instance();
		List<AssocInstance> assocs = mgr.getAssociations(getConnection(),
                   me, assocType);
		for(AssocInstance assoc : assocs) {
			ManageableEntity instance = assoc.getDestination();
			if(JVM_TARGET_TYPE.equals(instance.getType())){
				jvmTarget = TargetManager.getInstance().getTargetInstance(instance.getName(), instance.getType());
				break;
			}
		 }
	    
		return jvmTarget;
	}
	
	/**
	 * Finds the host target by the host name recorded on the server target, with type host;
	 * returns null when the server target is unknown.
	 */
	private TargetInstance getHostTarget(String serverName, String serverType) throws TargetException {
		TargetInstance hostTarget = null;
		TargetManager manager = TargetManager.getInstance();
		TargetInstance serverInstance = manager.getTargetInstance(serverName, serverType);
		if (serverInstance != null) {
			String hostName = serverInstance.getHost();
			hostTarget = manager.getTargetInstance(hostName, "host");
		}
		return hostTarget;
	}
	
	/**
	 * Returns the trimmed value from the first row, or null when there is no row or anything
	 * fails. A null column makes trim throw, and the catch turns that into a null result too.
	 */
	private String getTypeMetaVer(String name, String type) {

		String typeMetaVer = null;
		Connection connection = null;
		PreparedStatement ps = null;
	    ResultSet rs = null;
		
		String query = TYPE_META_VER_QUERY;
	
		try {
			connection = getConnection();
	    	ps = connection.prepareStatement(query);
	    	ps.setString(1, name);
	        ps.setString(2, type);	    	
	    	rs = ps.executeQuery();
	    	if (rs.next()) {
	    		typeMetaVer = rs.getString("type_meta_ver").trim();
	    	}

	    } 
		catch(Exception e) {
			s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing the query in getTypeMetaVer", e);
		} 
		finally {
	    	JDBCUtil.close(ps, rs);
	    } 
		return typeMetaVer;
	}
		
	/**
	 * Among flagged incidents in the list for the current mode, returns the one with the latest
	 * creation date. Because after() is strict, the first in list order wins a tie. Heap dumps and
	 * snapshots are attached to this incident.
	 */
	private IncidentPackagingInfo getLastSelectedIncident() {
		IncidentPackagingInfo lastSelectedIncident = null;
        List<IncidentPackagingInfo> incidentsToChoose = (this.getSelection().equals(this.getAutoSelection()))? selectedIncidents:incidents;
		for ( IncidentPackagingInfo incident : incidentsToChoose) {
			if (incident.isPackageIncident()) {
				if (lastSelectedIncident == null || incident.getCreationDate().after(lastSelectedIncident.getCreationDate())) {
					lastSelectedIncident = incident;
				}
			}
		}
		return lastSelectedIncident;
	}
	
	//create package step by step; each call runs the step matching the current progress value
	public void createNewPackage() {
		// The stored handler carries the value across calls, so each call continues the same run.
		// Stages 20 to 80 always advance, even when an item fails; only stages 0 and 90 can end
		// the run with FAILED.
		ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
		// The list is picked again on every call from the current selection mode.
		List<IncidentPackagingInfo> incidentsToChoose = (this.getSelection().equals(this.getAutoSelection()))? selectedIncidents:incidents;
		
	    if ( ph.getValue() == 0 ) { //init code
	    	String message = m_bundle.getString( "SWB_POP_CREATE_PKG_START" );
	    	
	    		try {
				 	//Create the empty package with an id
	    			initializeManagers();
	    			// The problem is looked up with the key from the inter-page params, and its id
	    			// becomes the new package's problem.
	    			diagProblem = (CoreProblem)m_problemManager.getProblem( problemKey);
					long problemId = diagProblem.getProblemId();
					diagPackage = (CorePackage)m_packageManager.createPackage(problemId, name, description);
					// From here on isPackageCreated is true, which stops doPrev from leaving the
					// review stop and lets processSubmit redirect.
					createdPackageId = diagPackage.getPackageId();
					message += "\n" + m_bundle.getString( "SWB_POP_CREATE_PKG_SUCC" );
					ph.setCurrentMessage(message);
					ph.setValue(20);
				} 
		        catch ( Exception de ) { // Handle exception
		        	s_log.severe("Error creating the package: ", de );
				    message += "\n" + m_bundle.getString( "SWB_POP_CREATE_PKG_FAIL" );
				    ph.setCurrentMessage(message);
				    // A value of 100 matches no stage branch, so no later stage runs.
				    ph.setValue(100);
				    ph.setStatus(ProgressHandler.Status.FAILED);
		        }    
		}
	        
		else if ( ph.getValue() == 20 ) { //add incidents
			String message = m_bundle.getString( "SWB_POP_CREATE_ADD_INCIDENTS" );
			try {
				List<CoreIncident> diagIncidents = diagProblem.getIncidents();
				List<Long> incidentsToAdd = new ArrayList<Long>();
				
				// List incidents in the package to avoid duplicate entries
				List<Long> incidentsInPackage =  new ArrayList<Long>();
				// The ids already in the package are collected so they are left out of the add
				// list.
				List<CorePkgIncident> packageContents = diagPackage.getIncidents(2);
				for  (CorePkgIncident incident: packageContents) {
					incidentsInPackage.add(incident.getIncidentId());
				}
				
				for ( IncidentPackagingInfo incident : incidentsToChoose ) {
					{					
						// Ids are compared as boxed Long values, and contains uses equals, so they
						// match by value.
						if ( incident.isPackageIncident() && !incidentsInPackage.contains(incident.getIncidentNum())) {
							incidentsToAdd.add( incident.getIncidentNum() ); 
						}		
					}
				}
				// If adding fails, it is logged at info level and the run still moves on to 30.
				diagPackage.addIncidents(incidentsToAdd, true);
				message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_INCIDENTS_SUCC" );
			}
			catch (Exception e){
				s_log.info("Add incidents to package failed: " + e, new Object[]{});
				message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_INCIDENTS_FAIL" );
			}
			ph.setCurrentMessage(message);
			ph.setValue(30);	
		}
		else if ( ph.getValue() == 30 ) { //add host metrics
			try {
				if (addHostMetrics) {
					String hostMetricsReportName = null;
					String message = m_bundle.getString("SWB_POP_CREATE_ADD_HM");
					for ( IncidentPackagingInfo incident : incidentsToChoose ) {
			    		if (incident.isPackageIncident()) {
			    			long incidentId = incident.getIncidentNum();
			    			// The name holds the incident id, package id and current millis. For
			    			// incident 42 in package 7 at millis 1000 it is
			    			// /tmp/pkg_42_7_1000_host.csv.
			    			hostMetricsReportName = "/tmp/pkg_" + incidentId + "_" + createdPackageId + "_" + (System.currentTimeMillis()) + "_host.csv";
			    			// The incident's creation time is the end of the one-hour metric
			    			// window.
			    			Timestamp ts = new Timestamp(incident.getCreationDate().getTime());
			    			Object[] args = {incidentId};
					    	try {
					    		createHostReport(hostMetricsReportName, ts);
					    		// The report is attached to the incident it was made for, under
					    		// its path on the server's host.
					    		diagPackage.addExternalFile(incidentId, hostMetricsReportName);					    		 
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_HM_SUCC" ), args );
					    	}
					    	catch (Exception de){
					    		// A failure affects only this incident; the loop goes on to the
					    		// next.
					    		s_log.info("Add host metrics failed for incidentId: " + incidentId + "report: " + hostMetricsReportName, new Object[]{de});
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_HM_FAIL" ), args );
					    	}
			    		}
					}
					message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_HM_DONE" );
					ph.setCurrentMessage(message);
				}	
			}
			catch (Exception e){
				s_log.info("Exception in adding host metrics: " + e, new Object[]{});
			}
			// Advanced even when addHostMetrics is false, so the stage is simply skipped.
			ph.setValue(40);
		}
		else if ( ph.getValue() == 40 ) { //add wls metrics
			try {
				if (addWlsMetrics) {
					String wlsMetricsReportName = null;
					String message = m_bundle.getString("SWB_POP_CREATE_ADD_WL");
					
			    	for ( IncidentPackagingInfo incident : incidentsToChoose ) {
			    		if (incident.isPackageIncident()) {
			    			long incidentId = incident.getIncidentNum();
			    			wlsMetricsReportName = "/tmp/pkg_" + incidentId + "_" + createdPackageId + "_" + (System.currentTimeMillis()) + "_wls.csv";
			    			Timestamp ts = new Timestamp(incident.getCreationDate().getTime());
			    			Object[] args = {incidentId};
					    	try {
					    		// Same per-incident pattern as host metrics, with the server's own
					    		// metrics.
					    		createWlsReport(wlsMetricsReportName, ts);
					    		diagPackage.addExternalFile(incidentId, wlsMetricsReportName);					    		 
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_WL_SUCC" ), args );
					    	}
					    	catch (Exception de){
					    		s_log.info("Add WLS metrics failed for incidentId: " + incidentId + "report: " + wlsMetricsReportName, new Object[]{de});
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_WL_FAIL" ), args );
					    	}
			    		}
					}
					message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_WL_DONE" );
					ph.setCurrentMessage(message);
				}
			}
			catch (Exception e){
				s_log.info("Exception in adding WLS metrics: " + e, new Object[]{});
			}
			// Advanced whether or not server metrics were requested.
			ph.setValue(50);
		}

		else if ( ph.getValue() == 50 ) { //add JVMD
			try { 
				if (addJvmd) {
					
					String jvmdName = null;
					String jvmdFileName = null;
					String message = m_bundle.getString("SWB_POP_CREATE_ADD_JVMD");
					for ( IncidentPackagingInfo incident : incidentsToChoose ) {
			    		if (incident.isPackageIncident()) {
			    			long incidentId = incident.getIncidentNum();
			    			// The collection name carries incident, package and millis, so
			    			// concurrent collections get different names in the repository.
			    			jvmdName = "JVMD_" + incidentId + "_" + createdPackageId +  "_" + (System.currentTimeMillis());
			    			jvmdFileName = "/tmp/pkg_" + incidentId + "_" + createdPackageId + "_" + (System.currentTimeMillis()) + "_jvmd.zip";
			    			// The window starts 60 * 60 * 1000 ms, one hour, before the incident
			    			// and ends at its creation time. For an incident at 10:30 it covers
			    			// 09:30 to 10:30.
			    			Timestamp ts1 = new Timestamp(incident.getCreationDate().getTime() - (60 * 60 * 1000));
			    			Timestamp ts2 = incident.getCreationDate();
			    			Object[] args = {incidentId};
					    	try {
					    		createJvmd(jvmdName, jvmdFileName, ts1, ts2);
					    		diagPackage.addExternalFile(incidentId, jvmdFileName);					    		 
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_JVMD_SUCC" ), args );
					    	}
					    	catch (Exception de){
					    		s_log.info("Add JVMD failed for incidentId: " + incidentId + "report: " + jvmdFileName, new Object[]{de});
					    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_JVMD_FAIL" ), args );
					    	}
			    		}
					}
					message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_JVMD_DONE" );
					ph.setCurrentMessage(message);
				}
			}
			catch (Exception e){
				s_log.info("Exception in adding JVMD: " + e, new Object[]{});
			}
			ph.setValue(60);
		}
		
		else if ( ph.getValue() == 60 ) { //add Heap dumps
			try {
				if (addHeapDumps) {
					String message = m_bundle.getString("SWB_POP_CREATE_ADD_HD");
					// Heap dumps are not per incident: each chosen file is attached once, to the
					// latest flagged incident.
					for (HeapDumpFileInfo file : heapDumpFiles) {
						String fileName = file.getFileName();
						String directory = file.getDirectory();
						// The path is the directory string followed directly by the file name,
						// with nothing inserted between them.
						String fileToAdd = directory + fileName;
						Object[] args = {fileToAdd};
				    	try {
				    		// Recomputed for each file; it is the flagged incident with the latest
				    		// creation date.
				    		long lastSelectedIncidentId = getLastSelectedIncident().getIncidentNum();
				    		diagPackage.addExternalFile(lastSelectedIncidentId, fileToAdd);				    		 
				    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_HD_SUCC" ), args );
				    	}
				    	catch (Exception de){
				    		s_log.info("Add Heap Dump failed for file: " + fileToAdd, new Object[]{de});
				    		message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_HD_FAIL" ), args );
				    	}
					}
					message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_HD_DONE" );
					ph.setCurrentMessage(message);
				}	
			}
			catch (Exception de){
				s_log.info("Exception in adding Heap dumps: " + de, new Object[]{});
			}
			ph.setValue(70);
		}

	    	else if ( ph.getValue() == 70 ) { //add AWR reports
	    		
	    		try {
	    			if (addAwr) {
	    				String awrReportName = null;
	    				String message = m_bundle.getString("SWB_POP_CREATE_ADD_AWR");
	    				for ( IncidentPackagingInfo incident : incidentsToChoose ) {
	    					if (incident.isPackageIncident()) {
	    						long incidentId = incident.getIncidentNum();
	    						// One report per flagged incident and database, so 3 incidents and
	    						// 2 databases give six reports. Each comes from the database's
	    						// newest snapshot pair, not from the incident time.
	    						for (DbAwrInfo dbAwr : dbAwrs) {

	    							awrReportName = "/tmp/pkg_" + incidentId + "_" + createdPackageId + "_" + (System.currentTimeMillis()) + "_awr.txt";					    			
	    							Object[] args = {incidentId, dbAwr.getTargetName()};
	    							try {
	    								createAwrReport(awrReportName, dbAwr);
	    								diagPackage.addExternalFile(incidentId, awrReportName);					    		 
	    								message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_AWR_SUCC" ), args );
	    							}
	    							catch (Exception de){
	    								s_log.info("Add AWR report failed for incidentId: " + incidentId + "report: " + awrReportName, new Object[]{de});
	    								message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_AWR_FAIL" ), args );
	    							}
	    						}
	    					}
	    				}
	    				message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_AWR_DONE" );
	    				ph.setCurrentMessage(message);
	    			}
	    		}
	    		catch (Exception e){
	    			s_log.info("Exception in adding AWR: " + e, new Object[]{});
	    		}
	    		ph.setValue(80);
	    	}
		
	    	else if ( ph.getValue() == 80 ) { //add diagnostic snapshots
	    		try {

	    			if (addDiagSnapshots) {
		    			String message = m_bundle.getString("SWB_POP_CREATE_ADD_DS");
	    				// Each selected snapshot goes to its own file and is attached to the
	    				// latest flagged incident.
	    				for (DiagnosticCollectionInstance diagInstance : getSelectedSnapshots()) { 				
	    					long lastSelectedIncidentId = getLastSelectedIncident().getIncidentNum();
	    					// The file name uses the collection name instead of an incident id,
	    					// plus the package id and millis.
	    					String fileName = "/tmp/pkg_" + diagInstance.getCollectionName() + "_" + createdPackageId + "_" + (System.currentTimeMillis()) + "_ds.zip";
	    					Object[] args = {fileName};
	    						try {
	    							exportDiagnosticSnapshot(diagInstance, fileName);
	    							diagPackage.addExternalFile(lastSelectedIncidentId, fileName);				    		 
	    					    	message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_DS_SUCC" ), args );
	    					    }
	    					    catch (Exception de){
	    					    	s_log.info("Add Diagnostic Snapshot failed for file: " + fileName, new Object[]{de});
	    					    	message += "\n" + MessageFormat.format( m_bundle.getString( "SWB_POP_CREATE_ADD_DS_FAIL" ), args );
	    					     }	    						    							
	    					}	   				 
	    				message += "\n" + m_bundle.getString( "SWB_POP_CREATE_ADD_DS_DONE" );
	    				ph.setCurrentMessage(message);
	    			}
	    		}
	    		catch (Exception e){
	    			s_log.info("Exception in adding Diagnostic Snapshots: " + e, new Object[]{});
	    		}
	    		ph.setValue(90);
	    	}
			
		else if ( ph.getValue() == 90 ) { //finalize package follow by generate package
			String message = m_bundle.getString( "SWB_POP_FINALIZE_PKG" );
			try {
				// The managers are rebuilt before finalizing, while diagPackage from stage 0 is
				// still the package that gets finalized.
				initializeManagers();
				// Finalizing comes before generating the physical package. A failure in either
				// ends the run as FAILED and skips the done messages.
				diagPackage.finalizePackage(0); 
				message += "\n" + m_bundle.getString( "SWB_POP_FINALIZE_PKG_DONE" );					
				message += "\n" + m_bundle.getString( "SWB_POP_GENERATE_PKG" );
				m_packageManager.generatePhysicalPackage(diagPackage, 0);
				message += "\n" + m_bundle.getString( "SWB_POP_GENERATE_PKG_DONE" );
			} catch (Exception e) {
				s_log.info("Exception finalizing the package: " + e, new Object[]{});
				message += "\n" + m_bundle.getString( "SWB_POP_FINALIZE_PKG_FAIL" );
				ph.setCurrentMessage(message);
				ph.setValue(100);
				ph.setStatus(ProgressHandler.Status.FAILED);
				return;
			}
			message += "\n" + m_bundle.getString( "SWB_POP_PKG_DONE" );
			ph.setCurrentMessage(message);
			// The status becomes COMPLETED only when finalize and generate succeeded; a failure
			// sets FAILED above.
			ph.setStatus(oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.Status.COMPLETED);
			ph.setValue(100);
		}
	}
	
	// init for setting up credential segment beans for host, wls, DB
    private void initializeCredentials() {
        // Creates the three segment beans. Only host and server credentials are set up here,
        // through FaPackagingCredentialsView; the DB bean is replaced for each database in
        // prepareDbCredentials.
        m_hostCredsSegmentBean = EMCredentialObjectFactory.
          createCredsSegmentBean("host");
        m_wlsCredsSegmentBean = EMCredentialObjectFactory.
          createCredsSegmentBean("wls");
        m_dbCredsSegmentBean = EMCredentialObjectFactory.
          createCredsSegmentBean("db");

        FaPackagingCredentialsView.initializeHostCreds( targetName, targetType, serverTargetName, serverTargetType, m_hostCredsSegmentBean );
        FaPackagingCredentialsView.initializeWlsCreds( targetName, targetType, serverTargetName, serverTargetType, m_wlsCredsSegmentBean );
    }

	//Populate table customizing database targets for AWR exports
	private void populateAwrTargets() {
		
		// Resets the list so only databases found on this call are offered.
		dbAwrs = new ArrayList<DbAwrInfo>();
		
		Connection connection = null;
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    
	    incidents = new ArrayList<IncidentPackagingInfo> ();
	    String query = FA_FUSION_DB_QUERY;
	    try{ 
	    	Connection conn = getConnection();
	        TargetInstance fusionTarget=getFusionInstance(targetName, targetType,conn);
	        TargetManager manager = TargetManager.getInstance();
	
			connection = getConnection();
	    	// The query follows stores_on_db from the app target to a database system, then
	    	// relies_on_key_component to databases of type rac_database or oracle_database.
	    	ps = connection.prepareStatement(query);
	    	ps.setString(1, targetName);
	        ps.setString(2, targetType);
	    	rs = ps.executeQuery();
	    
	    	List<String> dbTargetNames = new ArrayList<String>();
	    	Map<String, String> dbTargetTypes = new HashMap<String, String>();
	    	// Each row is looked up with the target type the query returns for it,
	    	// oracle_database or rac_database.
	    	String dbTargetType = "oracle_database";
	    	while (rs.next()) {
	    		// Extract data from the rs iterator
	    		String dbTargetName = rs.getString("target_name").trim();
	    		String dbTargetNameType = rs.getString("target_type").trim();
	    		dbTargetNames.add(dbTargetName);
	    		// The map keeps each name's type for the lookup. A name returned twice keeps the
	    		// last type and is listed twice.
	    		dbTargetTypes.put(dbTargetName, dbTargetNameType);
	      	}
	    	for (String dbTargetName : dbTargetNames) {
	    	 
	    	    // The MachineName, Port and SID properties of each database target later build the
	    	    // connect string in createAwrReport.
	    	    TargetInstance dbInstance = manager.getTargetInstance(dbTargetName, dbTargetTypes.get(dbTargetName));
	    	    String host = dbInstance.getProperty("MachineName");
	    	    String port = dbInstance.getProperty("Port");
	    	    String sid = dbInstance.getProperty("SID");
	    	    
		        //Create a Info Bean for UI and add to Instance
		    	DbAwrInfo awrInfo = new DbAwrInfo( dbTargetName, dbTargetType,
		    	                                               host, port, sid, null);
		    	dbAwrs.add(awrInfo);
	    	}
	    } 
	    catch (Exception e){
	    	s_log.log(oracle.sysman.emSDK.util.logging.Level.SEVERE, "Error executing the query in populateAdrTargets", e);
	    } 
	    
	    finally {
	    	JDBCUtil.close(ps, rs);
	    }
	    
	}	
	
    /**
     * Retrieves the diagnostic snapshots owned by the current user
     */
    private void populateDiagSnapshots() {
    	
       // Starts with an empty list so a failed search leaves the table empty.
       dsInstances = new ArrayList<DiagnosticCollectionInstance>();
       try {
           DiagnosticCollectionInstance dsInstance = new DiagnosticCollectionInstance();
           // Get all the collection instances owned by the current User.
           EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
           String userName = securityContext.getEMUser();
           dsInstance.setCollectionOwner(userName);
           // The instance serves as a search template whose only criterion set here is the owner.
           dsInstances = DiagnosticCollectionUtil.getCollectionsBySearch(dsInstance, false,
               false, getConnection());
           } catch(Exception e) {
		   s_log.log(Level.SEVERE, "Error executing the query in populateDiagSnapshots", e);
       }
    }
	
	//
	// Resets the package state and derives the default heap dump location
	// from the parent directory of the Middleware home.
	//
	 private void initializeDumps() throws TargetException {
	    	
		  //Reset package state
		  diagPackage = null;
		  diagProblem = null;
		  createdPackageId = -1;   
	   
		  TargetManager mgr = TargetManager.getInstance();
	      TargetInstance appInstance = mgr.getTargetInstance(targetName,targetType);
	      // The location is the parent of the Middleware home plus /instance/debug; for example,
	      // /u01/mw gives /u01/instance/debug.
	      String applTop = appInstance.getProperty("MiddlewareHome");
	      File f = new File(applTop);
	      if ( (f != null) && (f.getParent() != null )) {
	        heapDumpLocation =  f.getParent() + "/instance/debug";
	      }
	      
		  // Chosen files are cleared along with the package state.
		  heapDumpFiles = new ArrayList<HeapDumpFileInfo>();
	}

	/**
	 * Close failures are logged as warnings instead of thrown, so they cannot replace an exception
	 * already leaving the caller's try.
	 */
	private static void safeClose(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				s_log.log(Level.WARNING,"Error closing stream: ", e);
			}
		}
	}	
	
	/**
	 * Returns the fusion_apps_instance composite of the given
	 * fusion_apps_j2ee_app target, or null if there is none.
	 *
	 * @param targetName
	 * @param targetType
	 * @param conn
	 * @return the Fusion Apps instance target or null
	 */
	private static TargetInstance getFusionInstance(String targetName, String targetType, Connection conn) throws Exception
	{
	  // Only fusion_apps_j2ee_app targets are considered. When a ProductFamily association exists,
	  // the last composite of type fusion_apps_instance found is returned.
	  TargetInstance fusionInstance = null;
	  if (targetType.equals("fusion_apps_j2ee_app")) {

	        TargetManager manager = TargetManager.getInstance();
	        TargetInstance targetInstance = manager.getTargetInstance(targetName,targetType);

	        String pfAssocName = "ProductFamily";

	        Collection<TargetInstance> pfTargets = manager.getAssociatedTargets(targetName,targetType, pfAssocName);
	        if (pfTargets != null && pfTargets.iterator().hasNext()) {
	     	   TargetInstance pfTarget = pfTargets.iterator().next();

	     	   Collection<TargetInstance> composites = manager.getComposites(targetName,targetType);
	     	   for (TargetInstance composite : composites ){
	     		   if ("fusion_apps_instance".equals(composite.getType())) {
	     			   fusionInstance = composite;
	     		   }
	     	   }
	        }
	  }
	  return fusionInstance;
	}	
	
	public void setCustomizePackage(boolean customizePackage) {
		this.customizePackage = customizePackage;
	}

	public boolean isCustomizePackage() {
		return customizePackage;
	}
	
	/**
	 * -1 is the marker set on the field and again by initializeDumps.
	 */
	public boolean isPackageCreated() {
		return (createdPackageId != -1);
	}
	
    /**
     * A colon in ids such as emT:thd1 makes findComponent search inside the naming container emT.
     */
    public static UIComponent getUiComponent(String componentName) {
 
        FacesContext fc = FacesContext.getCurrentInstance();
        UIComponent component = fc.getViewRoot().findComponent(componentName);

        return component;
 
     }
    
    private UIComponent findComponentInRoot(String id) {
  	  
   	   UIComponent component = null;
   	  
   	   FacesContext facesContext = FacesContext.getCurrentInstance();
   	   if (facesContext != null) { 
   		   UIComponent root = facesContext.getViewRoot(); 
   		   component = findComponent(root, id);  
   	   }
   	   return component;  
    }
    
    private UIComponent findComponent(UIComponent base, String id) {
    	// is this the component you are looking for?
    	if (id.equals(base.getId()))  
    		return base;
    	// now test all this component children
    	UIComponent children = null; 
    	UIComponent result = null;
    	Iterator childrens = base.getFacetsAndChildren();
    	while (childrens.hasNext() && (result == null)) {   
    		children = (UIComponent) childrens.next();   
    		if (id.equals(children.getId())) {    
    			result = children;    
    			break;   
    		}   
    		result = findComponent(children, id);  
    		if (result != null) {    
    			break;   
    		}  
    	}
      return result; 
    }
    
	
   public void setSelectedSnapshots(List<DiagnosticCollectionInstance> selectedSnapshots) {
		this.selectedSnapshots = selectedSnapshots;
	}
   
	public List<DiagnosticCollectionInstance> getSelectedSnapshots() {
		return selectedSnapshots;
	}
		
	/**
	 * Only the first selected row is returned; null when the table is not found or no row is
	 * selected.
	 */
	public HeapDumpFileInfo getSelectedHeapDump() {

		HeapDumpFileInfo selectedHeapDump = null;
		
		RichTable table = (RichTable)getUiComponent("emT:thd1");
		
		if ( table !=null ) {
			RowKeySet selectedRowKeys = table.getSelectedRowKeys();
			if ( selectedRowKeys!=null ) {
				Iterator iterator = selectedRowKeys.iterator();
				if ( iterator.hasNext() ) {
					Object selectedRowKey = iterator.next();
					//using setRowKey( ) cause the table to navigate to the row with the given key
					//it is basically a cursor thing which has to ALWAYS be done before a table row data fetching 
					table.setRowKey( selectedRowKey );
					//the above makes the currentRowData available
					selectedHeapDump = (HeapDumpFileInfo)table.getRowData();
				}
			}
		}
		return selectedHeapDump; 
	}

	/**
	 * Returns the target name of the first selected AWR row, or null when the table is not found
	 * or nothing is selected.
	 */
	public String getSelectedDbTarget() {

		String selectedDb = null;
		
		RichTable table = (RichTable)getUiComponent("emT:t11a");
		
		if ( table !=null ) {
			RowKeySet selectedRowKeys = table.getSelectedRowKeys();
			if ( selectedRowKeys!=null ) {
				Iterator iterator = selectedRowKeys.iterator();
				if ( iterator.hasNext() ) {
					Object selectedRowKey = iterator.next();
					//using setRowKey( ) cause the table to navigate to the row with the given key
					//it is basically a cursor thing which has to ALWAYS be done before a table row data fetching 
					table.setRowKey( selectedRowKey );
					//the above makes the currentRowData available
					DbAwrInfo selectedDbInfo = (DbAwrInfo)table.getRowData();
					selectedDb = selectedDbInfo.getTargetName();
				}
			}
		}
		return selectedDb; 
	}
   
	/**
	 * Builds a fresh DB segment bean for the database selected in the AWR table before the
	 * credentials dialog opens. Any setup error is rethrown as an EMSystemException carrying its
	 * localized message.
	 */
	public void prepareDbCredentials( ActionEvent actionEvent) {

		String selectedDb = getSelectedDbTarget();
		
		try {
       		m_dbCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean( "db" );
       		m_dbCredsSegmentBean.setTitle( m_bundle.getString( "SWB_DC" ) );
       		m_dbCredsSegmentBean.setInstruction( "" );
       		m_dbCredsSegmentBean.setAuthenticatingTargetType( "oracle_database" );
       		// The bean is bound to the selected database name with the type oracle_database.
       		m_dbCredsSegmentBean.setTarget(selectedDb, "oracle_database");
       		m_dbCredsSegmentBean.setMode( EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
       		m_dbCredsSegmentBean.setStripeName( "TARGETS" );
			m_dbCredsSegmentBean.applyInputSettings();
       	} catch( Exception e ) 
       	{
           throw new EMSystemException( MessageType.ERROR,
                                        new LocalizedMessage( e.getLocalizedMessage() ),
                                        new LocalizedMessage( e.getLocalizedMessage() ),
                                        e );
       	}		
	}

	//Copy the credentials over to the relevant infoBeans AND in case of saved creds - save them to repository
	public void returnDbCredentials(ReturnEvent returnEvent) {

		try {
            
            // Nothing changes unless the dialog returned submitValues as true.
            Boolean submitValues = (Boolean)returnEvent.getReturnParameters().get( "submitValues" );
			
            if ( Boolean.TRUE.equals( submitValues ) ) {
                
            	RequestContext adfContext  = RequestContext.getCurrentInstance();
                // The AWR table is marked for partial refresh so the new credential state shows.
                adfContext.addPartialTarget(getUiComponent("emT:t11a"));

            	// The row selected in the table when the dialog returns is the one that receives
            	// the bean.
            	String selectedDb = getSelectedDbTarget();
            	
            	//copy the input cred segment to 'dbinfo' for the selected database
            	for (DbAwrInfo dbAwr : dbAwrs) {
            		// Every entry with a matching name gets the same bean object.
            		if (dbAwr.getTargetName().equals( selectedDb )) {
            			dbAwr.setDbCredsSegmentBean( m_dbCredsSegmentBean );
            		}	
            	}
            	
				EMCredentialReference dbCredRef = m_dbCredsSegmentBean.getCredentialReference();
	    			
				// If the checkbox 'Save as Preferred Credential' is checked
				if ( m_dbCredsSegmentBean.isSaveCredSelected() ) {
					// Save the database credentials in the repository
					EMSecurityContext.getSecurityContext();
					// The credential is saved through the credential service on the repository
					// connection and committed at once.
					EMCredentialService cs = EMSecurityContext.getCredentialService();
					Connection connection = getConnection();
					cs.saveCredentialReference(connection, dbCredRef);
					connection.commit();
				}
            }
            
	    } 
	    catch( Exception e ) {
	    	String msg = e.getLocalizedMessage();
	    	throw new EMSystemException( MessageType.ERROR,
	    			new LocalizedMessage( msg ),
				    	new LocalizedMessage( e.getLocalizedMessage() ),
				    	e );
	    }
	}
    
    // *************************************************************************
    //  Returns
    // *************************************************************************
	/**
	 * Returns the heap dump files chosen by the user
	 */
	public void returnAddHeapDump(ReturnEvent event) {
		try {
			// The dialog returns a list of maps with path and name keys. Each map becomes a
			// HeapDumpFileInfo appended to heapDumpFiles, even when the same file is already
			// listed.
			ArrayList selFiles = (ArrayList)event.getReturnValue();

			if (selFiles != null) {
				for (int i = 0; i < selFiles.size(); i++) {
					// The map with all the data for the row
					Map oneRow = (Map)selFiles.get(i);
					String parentPath = (String)oneRow.get("path");
					String filename = (String)oneRow.get("name");
					HeapDumpFileInfo file = new HeapDumpFileInfo( filename, parentPath );
					heapDumpFiles.add( file );
				}
				
				//refresh the heap dump table
				RequestContext adfContext  = RequestContext.getCurrentInstance();
				// The heap dump table is refreshed only when files were returned.
				adfContext.addPartialTarget(getUiComponent("emT:thd1"));
			}
		} catch (Exception e) {
			String msg = e.getLocalizedMessage();
			throw new EMSystemException(MessageType.ERROR,
			                            new LocalizedMessage(msg),
			                            new LocalizedMessage(e.getLocalizedMessage()),
			                            e);
		}
	}

		
	//access method 
	public static FaIncidentPackagingTrainBean getInstance()
	//resolves the bean bound to pageFlowScope.trainBean
	{
	 	return (FaIncidentPackagingTrainBean)AdfUtil.resolveVariable("pageFlowScope.trainBean");
	  	
	}
	//Fixed test values
private void hardcodeValues () {

	targetName = "/FA_FinancialDomain/FinancialDomain/GeneralLedgerServer_1/LedgerApp(V2.0)";
	targetType = "fusion_apps_j2ee_app";
	if ( problemKey == null)
		problemKey = "other-1 [MANUAL]";

	serverTargetName = "/EMGC_EMGC_DOMAIN/EMGC_DOMAIN/EMGC_ADMINSERVER";
	serverTargetType = "weblogic_j2eeserver";
	serverHostName = "testhost.example";
}
	public void setRemoveHeapDumpButtonEnabled(boolean removeHeapDumpButtonEnabled) {
		this.removeHeapDumpButtonEnabled = removeHeapDumpButtonEnabled;
	}

	public boolean isRemoveHeapDumpButtonEnabled() {
		return removeHeapDumpButtonEnabled;
	}
	
	public void setRemoveDbEnabled(boolean removeDbEnabled) {
		this.removeDbEnabled = removeDbEnabled;
	}

	public boolean isRemoveDbEnabled() {
		return removeDbEnabled;
	}

	public void setSelection(String selection) {
		this.selection = selection;
		// Switching to manual restarts the event counter at 0; the flags already on the incidents
		// are not cleared.
		if (selection.equals(this.getManualSelection())){
			numSelectedIncidents = 0;
		}
	}

	public String getSelection() {
		return selection;
	}
	
	public String getAutoSelection() {
		return AUTOMATIC;
	}
	
	public String getManualSelection() {
		return MANUAL;
	} 
	
    /**
     * Diagnostic snapshots available for the package.
     */
	public void setDsInstances(List<DiagnosticCollectionInstance> dsInstances) {
		this.dsInstances = dsInstances;
	}

	public List<DiagnosticCollectionInstance> getDsInstances() {
		return dsInstances;
	}
}
