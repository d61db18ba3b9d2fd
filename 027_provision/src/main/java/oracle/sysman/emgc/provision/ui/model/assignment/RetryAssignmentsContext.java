/*
 * Backs a page that re-runs an existing provisioning assignment as a new one on the same image,
 * with a new name, a registration password and a start time. Form values come in through
 * setParameter and are read back for rendering through selectValue; the hardware table, built from
 * the original assignment state, supplies the target servers. The Provision button reads the
 * schedule, stores and validates the form, checks each target, then copies the original state's
 * settings into a fresh assignment state. It then creates and updates the assignment, starts
 * provisioning, refreshes the assignments tree and returns to the selected subtab with a
 * confirmation linking to the new assignment.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.util.cabo.PageUtil;

public class RetryAssignmentsContext extends
                AbstractPageContext
{
   public static final String PROPERTY_FORM_NAME = "propertyForm";
   private static final String DATA_OBJ_KEY =
                   "data";
   public static final String SCHEDULED_TIME_KEY =
                   "sheduledTime";
   public static final String SCHEDULED_TIME_I_KEY =
                   "scheduledTimeImmediate";
   public static final String SCHEDULED_TIME_L_KEY =
                   "scheduledTimeLater";
   public static final String START_DATE_KEY =
                   "startDate";
   public static final String HOUR_KEY =
                   "timeHour";
   public static final String MIN_KEY =
                   "timeMin";
   public static final String AMPM_KEY =
                   "AMPM";
   public static final String IS_AM_KEY =
                   "isAM";
   public static final String IS_PM_KEY =
                   "isPM";
   
   public static final String HARDWARE_TABLE_KEY = "hardwareData";
   public static final String HARDWARE_TABLE_ID_KEY = "hardwareTable";
   
   public static final String REG_PASSWORD_KEY   = "regPassword";
   public static final String REG_PASSWORD_CONF_KEY = "regPasswordConf";
   public static final String NEW_ASSIGNMENT_NAME_KEY    = "newAssignmentName";
   
   private static final String EVENT_PARAM_KEY = "event";
   private static final String VIEW_ASSIGNMENT_EVENT_KEY = "viewAssignment";
   private static final String ASSIGNMENT_URN_KEY = "assignmentUrn";

   /**
    * Cancel comes first, then the private Provision button, whose click handler does all of the
    * retry work.
    */
   private static final AbstractPageButton[] PAGE_BUTTONS =
         new AbstractPageButton[] {
            AbstractPageButton.CANCEL_BUTTON, new ProvisionButton() };

   static final String LOCALIZE_KEY = "localize";
   /**
    * Returned from selectValue for the "localize" key, so the page can look up labels from the
    * assignment resource bundle.
    */
   static final ResourceDataObject RESOURCE_BUNDLE =
         new ResourceDataObject( AssignModelRsrc.LOCALIZER );
   
   /**
    * The assignment being retried; its image URN and settings seed the new assignment state.
    */
   private ProvisioningAssignmentState _assignmentState;
   private ProvisioningAssignmentType _assignmentType;
   private boolean _isNow =
                   false;
   private String _startDate =
                   null;
   private String _timeHour =
                   null;
   private String _timeMin =
                   null;
   private String _timeAMPM =
                   null;
   private Locale _timeLocale =
                   null;
   
   private ScheduleSegmentBean _scheduleBean = null;
   private String _regPassword = null;
   private String _regPasswordConf = null;
   private String _newAssignmentName=null;
   /**
    * Built in EDIT mode from the original state; it lists the servers that the retry targets and
    * must be non-empty for validation to pass.
    */
   private HardwareServerTable _hardwareServerTable =
                   null;

   public RetryAssignmentsContext( ProvisioningAssignmentState provAssignmentState, ProvisioningAssignmentType provAssignmentType )
   {
      super( PROPERTY_FORM_NAME, CreateEditViewType.VIEW,
            AssignModelRsrc.LBL_RETRY_ASSIGNMENT, PAGE_BUTTONS );
      
      _assignmentState = provAssignmentState;
      _assignmentType = provAssignmentType;
      // The table is created once per context and shared by reference with every clone, so a
      // selection made on one copy is seen by all of them.
      _hardwareServerTable = new HardwareServerTable(provAssignmentState, CreateEditViewType.EDIT);
   }

   
   /**
    * Carries over only the assignment state, type, schedule bean and hardware table, so a clone
    * starts with the password, confirmation, new-name and time fields null.
    */
   public RetryAssignmentsContext( RetryAssignmentsContext other )
   {
      super( other );     
      _assignmentState = other._assignmentState;
      _assignmentType = other._assignmentType;
      _scheduleBean = other._scheduleBean;
      _hardwareServerTable = other._hardwareServerTable;       
   }

   public HardwareServerTable getHardwareServerTable(){
       return(_hardwareServerTable);
   }
   
   public ProvisioningAssignmentState getAssignmentState(){
      return(_assignmentState);
   } 
   
   public ProvisioningAssignmentType getAssignmentType(){
      return(_assignmentType);
   }
   
   /**
    * Built lazily on first call and then reused, so schedule input posted into it is kept for the
    * click handler and for clones made after this point.
    */
   public ScheduleSegmentBean getScheduleBean()
   {
      if( _scheduleBean == null )
      {
         _scheduleBean =
               new ScheduleSegmentBean();
         // A single default TimeZoneInfo is the only zone offered, and the bean is bound to the
         // same form name as the page so its fields post with it.
         _scheduleBean.setTimezoneList( new TimeZoneInfo[] { new TimeZoneInfo() } );
         _scheduleBean.setFormName(PROPERTY_FORM_NAME);
         _scheduleBean.setShowDurationOptions(false);
         _scheduleBean.setShowRepeatUntilOptions(false);
         _scheduleBean.setFrequencyCode(1);         
      }
      return( _scheduleBean );
   }
   
   public String getRegPassword(){
      return(_regPassword);
   }
   
   public String getNewAssignmentName(){
      return(_newAssignmentName);
   }
   
   public final Object clone()
   {
      return( new RetryAssignmentsContext( this ) );
   }

   public String getPage()
   {
      return( _consolePath + "/" + "provision/assignments/retry_assignment" );
   }

   /**
    * Only the password, confirmation and new-name keys are stored; any other name is ignored
    * without error, and a repeated name overwrites the earlier value.
    */
   public void setParameter(
         String name,
         String value,
         Locale locale )
         throws LocalizedException
   {
       if(REG_PASSWORD_KEY.equals(name)){
          _regPassword =  value;       
       }else if(REG_PASSWORD_CONF_KEY.equals(name)){
          _regPasswordConf = value;         
       }else if(NEW_ASSIGNMENT_NAME_KEY.equals(name)){
          _newAssignmentName = value;
       }   
   }
   
   /**
    * Checks run in a fixed order and stop at the first failure: hardware list, password,
    * confirmation, match, then new name. For example, with no servers selected the user sees the
    * invalid-assignment message even when every other field is blank.
    */
   public void assertValidFormValues()
   throws LocalizedException
   {
      boolean defImage = false;
      if (_hardwareServerTable == null)
          defImage = true;
      else{
          List hwList = _hardwareServerTable.getHardwareServers();
          if (hwList == null || hwList.isEmpty())
              defImage = true;          
      }

      if (defImage) 
          throw new LocalizedException( AssignModelRsrc.MSG_INVALID_ASSIGNMENT );

      if(_regPassword == null || "".equals(_regPassword.trim()))
         throw new LocalizedException( AssignModelRsrc.MSG_MISSING_FIELD,
               new Object[] { AssignModelRsrc.LBL_REG_PASSWORD } );          
      else if(_regPasswordConf == null || "".equals(_regPasswordConf.trim()))
         throw new LocalizedException( AssignModelRsrc.MSG_MISSING_FIELD,
               new Object[] { AssignModelRsrc.LBL_REG_PASSWORD_CONF } );
      else if(!_regPassword.equals(_regPasswordConf))
         throw new LocalizedException( AssignModelRsrc.MSG_PASSWORDS_MISMATCH );
      else if(_newAssignmentName == null || "".equals(_newAssignmentName.trim()))
          throw new LocalizedException( AssignModelRsrc.MSG_MISSING_FIELD,
                new Object[] { AssignModelRsrc.LBL_NEW_ASSIGNMENT_NAME } ); 
   }
   
   /**
    * Any exception raised while resolving a key, including one from the superclass, is logged to
    * the rendering context's error log, and null is returned instead.
    */
   public Object selectValue(
         RenderingContext rc,
         Object key )
   {
      Object result =
            null;
      rc.getLocaleContext().getLocale();
      try
      {

         if( REG_PASSWORD_KEY.equals( key ) )
         {
            result =
                  _regPassword;
         }else if( REG_PASSWORD_CONF_KEY.equals( key ) )
         {
            result =
                  _regPasswordConf;
         }else if( NEW_ASSIGNMENT_NAME_KEY.equals( key ) )
         {
            result =
                  _newAssignmentName;
         }else if (HARDWARE_TABLE_KEY.equals(key))
         {
            result = _hardwareServerTable;
         }         
        else if( LOCALIZE_KEY.equals( key ) )
         {
            result =
                  RESOURCE_BUNDLE;
         }        
         else
         {
            result =
                  super.selectValue( rc, key );
         }
      }
      catch( Exception err )
      {
         rc.getErrorLog().logError( err );
      }
      return( result );
   }
   
   
   private static class ProvisionButton extends AbstractPageButton
   {
      private ProvisionButton()
      {
         super( AssignModelRsrc.LBL_PROVISION,
               AssignModelRsrc.LBL_PROVISION_DESC );
      }
 
      /**
       * Order matters here: the schedule is checked before the form is stored and validated, so a
       * bad schedule is reported ahead of missing fields. Nothing is created until every target
       * has passed its checks.
       */
      public PageForward handleClickEvent(
            AbstractPageContext pageContext,
            PageInfo pageInfo )
            throws LocalizedException
      {
         ProvisionContext ctx =
               ProvisionContext.getProvisionContext( pageInfo );
         Locale locale = ctx.getLocale();
         RetryAssignmentsContext retryAssignmentCtx =
               ( RetryAssignmentsContext )pageContext;         
         ScheduleSegmentBean sch = retryAssignmentCtx.getScheduleBean();
         Date startDate;
         // A schedule bean with recorded errors is rejected before its start type or time is read.
         if( sch == null || sch.getErrors() != null )
         {
            throw new LocalizedException( AssignModelRsrc.MSG_INVALID_SCHEDULE );
         }
         // "now" takes the current server time at click time; any other start type uses the bean's
         // start time, and a failure reading it is reported as an invalid schedule.
         if( "now".equals( sch.getStartType() ) )
         {
           startDate = new Date(); 
         }
         else 
         {
            try
            {
                startDate = sch.getStartTime().getTime();
            }
            catch( Exception exc )
            {
                throw new LocalizedException( AssignModelRsrc.MSG_INVALID_SCHEDULE );
            }
        }
         pageContext.setFormValues(pageInfo);
         pageContext.assertValidFormValues();

         

         AbstractSearch assignmentsTree = ctx.getSearch();
         ProvisioningAssignmentState pas = null;

         try
         {
        	 
	        ProvisioningAssignmentState assignmentState = retryAssignmentCtx.getAssignmentState();
	        ProvisioningAssignmentType assignmentType = retryAssignmentCtx.getAssignmentType();
	
	         AssignmentManager mgr = 
	               AssignmentManagerFactory.getInstance().getAssignmentManager();
	   
	         // The new state keeps the original's image URN and assignment type; the remaining
	         // settings are copied onto it further down.
	         pas =
	               mgr.newProvisioningAssignmentState(assignmentState.getImageUrn(), assignmentType );
         
 
         HardwareManagerFactory ptmFactory = HardwareManagerFactory.getInstance();
         HardwareManager ptManager = ptmFactory.getHardwareManager();
         
         // The targets come from the hardware table, not from the original assignment, so the
         // retry may run on a different set of servers.
         URN[] targetsURN = retryAssignmentCtx.getHardwareServerTable().getHardwareServerURN();

         for (int i=0; i<targetsURN.length; i++)
         {
             ProvisionTarget pTarget = ptManager.getProvisionTarget(targetsURN[i]);
             ProvisionTargetStatusType targetStatus = pTarget.getProvisionTargetStatus();
             System.out.println("tester "+targetStatus+" "+pTarget.getDisplayName());
             // A target may be retried only when it is in ERROR, INITIAL or PROVISIONED state. The
             // first target that fails this check or either of the two below aborts the whole
             // retry, and no assignment has been created by then.
             if ((targetStatus !=  ProvisionTargetStatusType.ERROR) && (targetStatus != ProvisionTargetStatusType.INITIAL) && (targetStatus != ProvisionTargetStatusType.PROVISIONED)) {             
                 
              throw new LocalizedException(AssignModelRsrc.MSG_INVALID_TARGET_STATE);
            }            

             if(hasCurrentAssignment(pTarget)){
                 throw new LocalizedException(AssignModelRsrc.MSG_INVALID_TARGET_STATE); 
             }
             if(isPartOfClusterSuite(pTarget)){
                 throw new LocalizedException(AssignModelRsrc.MSG_INVALID_TARGET_STATE); 
             }
         }

         // The label is the name typed on the page; the other settings, including the staging
         // credentials and reboot choice, are copied unchanged from the original state.
         pas.setLabel(retryAssignmentCtx.getNewAssignmentName());                
         pas.setAssignmentSubtype(assignmentState.getAssignmentSubtype());
         pas.setBootServerUrn(assignmentState.getBootServerUrn());
         pas.setDhcpServerUrn(assignmentState.getDhcpServerUrn());
         pas.setConfigurationProperties(assignmentState.getConfigurationProperties());
         pas.setDescription(assignmentState.getDescription());
         pas.setNetworkProfileUrn(assignmentState.getNetworkProfileUrn());
         pas.setProvisioningTargets(targetsURN);
         pas.setRebootAfterInstall(assignmentState.getRebootAfterInstall());
         pas.setStagingPassword(assignmentState.getStagingPassword());
         pas.setStagingStorageUrn(assignmentState.getStagingStorageUrn());
         pas.setStagingUsername(assignmentState.getStagingUsername());
         pas.setStartTime(startDate);
         pas.setTargetResetTime(assignmentState.getTargetResetTime());
         pas.setPreventReImageChoice(assignmentState.getPreventReImageChoice());

        // Per-target properties are looked up by each new target URN in the original state, so
        // servers that were not in the original assignment receive whatever that lookup returns
        // for them.
        for (int i=0; i<targetsURN.length; i++){
             pas.setTargetSpecificProperties(targetsURN[i],assignmentState.getTargetSpecificProperties(targetsURN[i]));
        }
         pas.setUsername(assignmentState.getUsername());
         
         ProvisioningAssignment pa =
               mgr.newProvisioningAssignment( pas );
         // Later steps work on the editable state of the created assignment. Its URN goes into the
         // link on the confirmation message.
         pas = pa.getEditableAssignment();
      
         
         if( ProvisioningAssignmentType.SUITE.equals( assignmentType ) )
         {
            mgr.updateProvisioningAssignment( pas );
         }
         else
         {
            mgr.updateProvisioningAssignment( pas );
         }
         // The registration password entered on the page is passed only here, when provisioning
         // starts.
         pa.initiateProvisioning( retryAssignmentCtx.getRegPassword() );

        }
         catch( LocalizedException err )
         {
            assignmentsTree.refresh();
            throw err;
         }
         assignmentsTree.refresh();
         
         // The link parameters are event=viewAssignment and the new assignment's URN; they lead
         // back to the assignments page with that assignment opened.
         Hashtable param =
               new Hashtable();
         HashMap bodyItems =
               new HashMap();
         param.put( EVENT_PARAM_KEY,
               VIEW_ASSIGNMENT_EVENT_KEY );
         param.put( ASSIGNMENT_URN_KEY,
               pas.getUrn().toString() );

         bodyItems.put( AssignModelRsrc.MSG_VIEW_ASSIGNMENT.localize( locale,
               new Object[] { pas.getLabel() } ),
               PageUtil.getDestination( ctx.getConsolePath() + "/"
                     + "provision/assignments/assignments",
                     null, param ) );

         PageMessageData successMsg =
               new PageMessageData( PageMessageData.CONFIRMAITON,
                     AssignModelRsrc.MSG_PROVISION_SUCCESS, null, bodyItems );

         ctx.setMessage( successMsg );
         
         // Clearing the level-one page drops this retry context, and control returns to whichever
         // subtab page is currently selected.
         ctx.clearLevelOnePage();
         return( ctx.getSelectedSubtabPage() );
      }
      
      /**
       * Returns true only when the target has an assignment and its status is not ERROR,
       * PROVISIONED or CANCELLED. A target with no assignment, or whose last run ended in one of
       * those states, counts as free.
       */
      private boolean hasCurrentAssignment(ProvisionTarget pTarget) throws HardwareException{        
          if(pTarget.getAssignment() == null)
              return(false);
          else{
              if(ProvisionStatusType.ERROR.equals(pTarget.getStatus()) || ProvisionStatusType.PROVISIONED.equals(pTarget.getStatus()) || ProvisionStatusType.CANCELLED.equals(pTarget.getStatus()))
                  return(false);            
          }
          return(true);
      }
      
      // A target with a parent belongs to a cluster suite.
      private boolean isPartOfClusterSuite(ProvisionTarget pTarget) throws HardwareException{        
          if(pTarget.getParent() != null)
              return(true);     
          
          return(false);
      }   
   }
}
