/*
 * Backing bean for a storage-management page flow that submits one of four procedures (delete
 * snapshot, delete target, resize target, sync target), picked by the procedureType value in
 * pageFlowScope. doSave dispatches to a private submit method. Each submit method reads ids from
 * pageFlowScope or bindings, fills the params map of a named operation binding together with the
 * shared Schedule, executes it and returns its result string. A null result shows a generic error;
 * a non-null one is put in request scope as jobSubmissionGuid before navigating home. Resizing
 * works on tgtVolList, loaded lazily from the VolumeDetail1Iterator rows. Deleting needs a host
 * credential, plus a grid infrastructure credential when smf_target.is_target_san reports a SAN
 * target; the popup handlers create either credential.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.ui.common.CredentialUtil;

public class ManageStorage {
   private static Logger mLog = Logger.getLogger(ManageStorage.class);
   /**
    * Both bundles are resolved once, when the bean is created, in the execution context's locale;
    * this one holds the page titles, labels and most error texts.
    */
   private ResourceBundle msgBundle =
      ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                               EMExecutionContext.getExecutionContext().getLocale());
   /**
    * Supplies only the WRITABLE_SPACE_NON_ZERO_ERROR text, shared by the validator and the resize
    * parsing step.
    */
   private ResourceBundle sdksmfMsgBundle =
      ResourceBundle.getBundle("oracle.sysman.sdkImpl.smf.storage.ui.SdksmfStoragePublicUiMsg",
                               EMExecutionContext.getExecutionContext().getLocale());

   /**
    * These four values are compared with pageFlowScope.procedureType in doSave and getPageTitle;
    * any other value leads to no submission.
    */
   private static final String PROC_TYPE_DELETE_SNAPSHOT = "deleteSnapshot";
   private static final String PROC_TYPE_DELETE_TARGET = "deleteTarget";
   private static final String PROC_TYPE_RESIZE_TARGET = "resizeTarget";
   private static final String PROC_TYPE_SYNC_TARGET = "syncTarget";
   /**
    * The same Schedule instance is passed as "sched" to every operation binding, and
    * submitResizeTarget formats its start time to choose which conflict check to run.
    */
   private Schedule sched;
   /**
    * Cache of host credential choices; it is refetched whenever it is null or empty and replaced
    * after a new host credential is saved.
    */
   private List<SelectItem> hostCredNames;
   private RichSelectOneChoice hostCredNameSel;
   /**
    * Both credential beans are built with the same "hostCredInst" name but are separate objects,
    * each initialised and saved by its own popup pair.
    */
   private EMCredsSegmentBean hostCredBean =
      EMCredentialObjectFactory.createCredsSegmentBean("hostCredInst");
   /**
    * Stays null until getTgtVolList loads it; submitResizeTarget iterates this field directly, so
    * the table must have been read through the getter before a resize save.
    */
   private List<TargetVolume> tgtVolList;
   private RichSelectOneChoice gridInfraCredNameSel;
   private EMCredsSegmentBean gridInfraCredBean =
      EMCredentialObjectFactory.createCredsSegmentBean("hostCredInst");

   public void setTgtVolList(List<TargetVolume> tgtVolList) {
      this.tgtVolList = tgtVolList;
   }

   /**
    * Lazy load: the first call builds the list from the iterator, and later calls return the same
    * list so user edits to new sizes are kept.
    */
   public List<TargetVolume> getTgtVolList() {
      if (tgtVolList == null)
         loadVolTable();
      return tgtVolList;
   }

   /**
    * Null input passes. Otherwise the string is parsed in the client locale, and a non-positive or
    * unparseable number raises a ValidatorException with the same message. NumberFormat.parse
    * reads only a leading number, so "12abc" is accepted as 12, while "0" or "-3" is rejected.
    */
   public void writableSpaceValidator(FacesContext facesContext, UIComponent uIComponent,
                                      Object object) {
      if (object != null) {
         // The submitted value is assumed to be a String; another type would fail this cast.
         String value = (String)object;
         NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
         float newWritableSpace = 0.0f;
         try {
            newWritableSpace = numFormat.parse(value).floatValue();
            if (newWritableSpace <= 0.0f)
               throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                                             sdksmfMsgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR")));
         } catch (ParseException e) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                                          sdksmfMsgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR")));
         }
      }
   }

   public void setGridInfraCredNameSel(RichSelectOneChoice gridInfraCredNameSel) {
      this.gridInfraCredNameSel = gridInfraCredNameSel;
   }

   public RichSelectOneChoice getGridInfraCredNameSel() {
      return gridInfraCredNameSel;
   }

   public void setGridInfraCredBean(EMCredsSegmentBean gridInfraCredBean) {
      this.gridInfraCredBean = gridInfraCredBean;
   }

   public EMCredsSegmentBean getGridInfraCredBean() {
      return gridInfraCredBean;
   }

   /**
    * One row of the resize table; sizes are kept as display strings and parsed only on validation
    * and save, and volId identifies the volume sent to the resize procedure.
    */
   public class TargetVolume {
      private String storage;
      private String aggr;
      private String volume;
      private String contents;
      private String writableSpace;
      private String usedSpace;
      /**
       * Starts equal to writableSpace (see loadVolTable) and holds the user's edit; a row counts
       * as changed only when the two parse to different numbers.
       */
      private String newWritableSpace;
      private BigDecimal volId;

      public void setStorage(String storage) {
         this.storage = storage;
      }

      public String getStorage() {
         return storage;
      }

      public void setAggr(String aggr) {
         this.aggr = aggr;
      }

      public String getAggr() {
         return aggr;
      }

      public void setVolume(String volume) {
         this.volume = volume;
      }

      public String getVolume() {
         return volume;
      }

      public void setContents(String contents) {
         this.contents = contents;
      }

      public String getContents() {
         return contents;
      }

      public void setWritableSpace(String writableSpace) {
         this.writableSpace = writableSpace;
      }

      public String getWritableSpace() {
         return writableSpace;
      }

      public void setUsedSpace(String usedSpace) {
         this.usedSpace = usedSpace;
      }

      public String getUsedSpace() {
         return usedSpace;
      }

      public void setNewWritableSpace(String newWritableSpace) {
         this.newWritableSpace = newWritableSpace;
      }

      public String getNewWritableSpace() {
         return newWritableSpace;
      }

      public void setVolId(BigDecimal volId) {
         this.volId = volId;
      }

      public BigDecimal getVolId() {
         return volId;
      }
   }

   /**
    * Primes the host credential list at construction; if the fetch fails the list stays null and
    * getHostCredNames tries again later.
    */
   public ManageStorage() {
      sched = new Schedule();
      hostCredNames = this.getHostCredNames();
   }

   public void setSched(Schedule sched) {
      this.sched = sched;
   }

   public Schedule getSched() {
      return sched;
   }

   private DCIteratorBinding getVolumeDetailIterator() {
      BindingContext bc = BindingContext.getCurrent();
      DCBindingContainer dcb = (DCBindingContainer)bc.getCurrentBindingsEntry();
      return dcb.findIteratorBinding("VolumeDetail1Iterator");
   }

   /**
    * Precedence: a sync procedure wins, then a positive snapshotGroupId (profile title), then a
    * positive targetId (target title), else the default. procedureType must be set, since equals
    * is called on it. Example: procedureType "resizeTarget", snapshotGroupId null, targetId 42 and
    * name "db1" give the target title followed by ": db1".
    */
   public String getPageTitle() {
      BigDecimal snapshotGroupId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.snapshotGroupId}",
                                                BigDecimal.class);
      BigDecimal targetId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.targetId}", BigDecimal.class);
      String selectedEntityName =
         (String)AdfUtil.evaluateExpression("#{pageFlowScope.selectedEntityName}", String.class);
      String procedureType =
         (String)AdfUtil.evaluateExpression("#{pageFlowScope.procedureType}", String.class);
      String title = msgBundle.getString("MANAGE_STORAGE");

      if (procedureType.equals(ManageStorage.PROC_TYPE_SYNC_TARGET)) {
         title = msgBundle.getString("SYNC_STORAGE_FOR_TARGET");
      }
      else if (snapshotGroupId != null && snapshotGroupId.intValue() > 0) {
         title = msgBundle.getString("MANAGE_STORAGE_FOR_PROFILE");
      }
      else if (targetId != null && targetId.intValue() > 0) {
         title = msgBundle.getString("MANAGE_STORAGE_FOR_TARGET");
      }

      // A name equal to the localized unknown-profile or unknown-target text is dropped, so the
      // title is not suffixed with that placeholder.
      if (selectedEntityName != null &&
          (selectedEntityName.equals(msgBundle.getString("PROFILE_UNKNOWN")) ||
           selectedEntityName.equals(msgBundle.getString("TARGET_UNKNOWN"))))
         selectedEntityName = null;
      if (selectedEntityName != null && !selectedEntityName.isEmpty())
         title = title + ": " + selectedEntityName;

      return title;
   }

   /**
    * procedureType must be non-null here as well; each branch calls one submit method, and a
    * method that cannot submit returns null.
    */
   public void doSave(ActionEvent actionEvent) throws SQLException {
      String procedureType =
         (String)AdfUtil.evaluateExpression("#{pageFlowScope.procedureType}", String.class);
      String submissionGuid = null;
      if (procedureType.equals(ManageStorage.PROC_TYPE_DELETE_SNAPSHOT)) {
         submissionGuid = this.submitDeleteSnapshot();
      }
      else if (procedureType.equals(ManageStorage.PROC_TYPE_DELETE_TARGET)) {
         submissionGuid = this.submitDeleteTarget();
      }
      else if (procedureType.equals(ManageStorage.PROC_TYPE_RESIZE_TARGET)) {
         submissionGuid = this.submitResizeTarget();
      }
      else if (procedureType.equals(ManageStorage.PROC_TYPE_SYNC_TARGET)) {
         submissionGuid = this.submitSyncTarget();
      }
      // Null covers an unrecognised procedureType and every submit method that gave up, including
      // those that already showed their own error dialog, so this generic error can appear on top
      // of theirs.
      if (submissionGuid == null) {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   msgBundle.getString("PROCEDURE_SUBMIT_ERROR"));
      }
      else {
         ADFContext adfContext = ADFContext.getCurrent();
         Map requestScope = adfContext.getRequestScope();
         // Request scope carries the submission id across this navigation to the registration home
         // page, where it can be read.
         requestScope.put("jobSubmissionGuid", submissionGuid);
         FacesContext context = FacesContext.getCurrentInstance();
         context.getApplication()
                .getNavigationHandler()
                .handleNavigation(context, null, "goto_smf-storage-registration-home");
      }
   }

   /**
    * Returns null when the credential lookup throws; the error is only logged, so callers must
    * cope with a null list.
    */
   private List<SelectItem> fetchNamedCredentials() {
      List<SelectItem> credNames = null;
      try {
         credNames = CredentialUtil.fetchNamedCredentials("", "host", false);
      } catch (EMCredentialException e) {
         mLog.severe(e.getMessage(), e);
      }
      return credNames;
   }

   public List<SelectItem> getHostCredNames() {
      // An empty result is treated like a missing one, so an empty list triggers a new fetch on
      // every call.
      if (hostCredNames == null || hostCredNames.size() == 0) {
         hostCredNames = this.fetchNamedCredentials();
      }
      return hostCredNames;
   }

   public void setHostCredNames(List<SelectItem> hostCredNames) {
      this.hostCredNames = hostCredNames;
   }

   public void setHostCredNameSel(RichSelectOneChoice hostCredNameSel) {
      this.hostCredNameSel = hostCredNameSel;
   }

   public RichSelectOneChoice getHostCredNameSel() {
      return hostCredNameSel;
   }

   public void setHostCredBean(EMCredsSegmentBean hostCredBean) {
      this.hostCredBean = hostCredBean;
   }

   public EMCredsSegmentBean getHostCredBean() {
      return hostCredBean;
   }

   /**
    * Runs when the popup content is fetched, resetting the bean before the dialog shows; a failure
    * is only logged and the dialog still opens.
    */
   public void launchHostCredReg(PopupFetchEvent popupFetchEvent) {
      try {
         CredentialUtil.initCredBean(hostCredBean, false, null);
      } catch (EMCredentialException e) {
         mLog.severe(e.getMessage(), e);
      }
   }

   /**
    * Only the OK outcome saves. When saving fails the error is logged and shown, credGuid stays
    * null and the current selection is left alone.
    */
   public void returnFromHostCredReg(DialogEvent dialogEvent) {
      if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
         String credGuid = null;
         try {
            credGuid = CredentialUtil.saveCredBean(hostCredBean);
         } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
         } catch (SQLException e) {
            mLog.severe(e.getMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
         }
         if (credGuid != null) {
            // The new credential is selected, then the list is refetched so it contains the new
            // entry, and the choice is repainted through a partial target.
            hostCredNameSel.setValue(credGuid);
            this.setHostCredNames(this.fetchNamedCredentials());
            AdfUtil.addPartialTarget(hostCredNameSel);
         }
      }
   }

   public void launchGridInfraCredReg(PopupFetchEvent popupFetchEvent) {
      try {
         CredentialUtil.initCredBean(gridInfraCredBean, false, null);
      } catch (EMCredentialException e) {
         mLog.severe(e.getMessage(), e);
      }
   }

   /**
    * Same flow as the host credential handler, except that no list is refetched here; only the
    * selected value and the repaint change.
    */
   public void returnFromGridInfraCredReg(DialogEvent dialogEvent) {
      if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
         String credGuid = null;
         try {
            credGuid = CredentialUtil.saveCredBean(gridInfraCredBean);
         } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
         } catch (SQLException e) {
            mLog.severe(e.getMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
         }
         if (credGuid != null) {
            gridInfraCredNameSel.setValue(credGuid);
            AdfUtil.addPartialTarget(gridInfraCredNameSel);
         }
      }
   }

   /**
    * A failed query (null) counts as not SAN, the same as a negative answer.
    */
   public boolean isTargetSan() {
      return Boolean.TRUE.equals(querySanStatus());
   }

   /**
    * Three states: TRUE when the function returns 1, FALSE for any other value or SQL NULL, and
    * null when the call throws. Parameter 1 is the function result, parameter 2 the pageFlowScope
    * targetId.
    */
   private Boolean querySanStatus() {
      Boolean result;
      BigDecimal targetId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.targetId}", BigDecimal.class);
      DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
      { outParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId) };

      try {
         EMSecurityContext.getSecurityContext();
         DAO.executeCall(EMSecurityContext.getConnection(), "{? = call smf_target.is_target_san(?)}",
                         parameters);
      } catch (SQLException sqle) {
         mLog.severe(sqle.getMessage(), sqle);
         return null;
      }
      if (outParam.getValue() != null)
         result = (outParam.getInt() == 1);
      else
         result = false;
      return result;
   }

   /**
    * Only the snapshot group id and schedule are passed; the operation binding's result is
    * returned as the submission id, or null if it produced none.
    */
   private String submitDeleteSnapshot() {
      BigDecimal snapshotGroupId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.snapshotGroupId}",
                                                BigDecimal.class);
      BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
      OperationBinding method = bindings.getOperationBinding("submitDeleteSnapshot");
      Map paramsMap = method.getParamsMap();
      paramsMap.put("snapshotGroupId", snapshotGroupId);
      paramsMap.put("sched", sched);
      method.execute();
      return (String)method.getResult();
   }

   /**
    * Checks run in order: a host credential must be selected, the SAN query must succeed, and a
    * SAN target also needs a grid infrastructure credential. Each failure returns null, so doSave
    * adds its generic error.
    */
   private String submitDeleteTarget() {
      BigDecimal targetId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.targetId}", BigDecimal.class);

      String rootCredGuid = null;
      if (hostCredNameSel.getValue() != null) {
         rootCredGuid = hostCredNameSel.getValue().toString();
      }
      else {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   msgBundle.getString("CREDENTIALS_ERROR"));
         return null;
      }

      String gridInfraCreds = null;
      Boolean targetSan = querySanStatus();
      // A query failure is only logged inside querySanStatus, so this path returns without a
      // dialog of its own.
      if (targetSan == null) {
         return null;
      }
      // Unboxing is safe because null was handled above. SAN targets use a separate operation
      // binding that also takes the grid infrastructure credential.
      if (targetSan) {
         if (gridInfraCredNameSel.getValue() != null) {
            gridInfraCreds = gridInfraCredNameSel.getValue().toString();
            BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
            OperationBinding method = bindings.getOperationBinding("submitDeleteSANTarget");
            Map paramsMap = method.getParamsMap();
            paramsMap.put("targetId", targetId);
            paramsMap.put("rootCredGuid", rootCredGuid);
            paramsMap.put("gridInfraCredGuid", gridInfraCreds);
            paramsMap.put("sched", sched);
            method.execute();
            return (String)method.getResult();
         }
         else {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      msgBundle.getString("NO_GRID_INFRA_CRED"));
            return null;
         }
      }
      else {
         BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
         OperationBinding method = bindings.getOperationBinding("submitDeleteTarget");
         Map paramsMap = method.getParamsMap();
         paramsMap.put("targetId", targetId);
         paramsMap.put("rootCredGuid", rootCredGuid);
         paramsMap.put("sched", sched);
         method.execute();
         return (String)method.getResult();
      }
   }

   /**
    * Steps in order: refuse if conflicting procedures exist, collect the volumes whose size
    * changed, pre-check them with smf_target.can_resize_target, then submit. Every failure shows a
    * dialog and returns null.
    */
   private String submitResizeTarget() throws SQLException {
      BigDecimal targetId =
         (BigDecimal)AdfUtil.evaluateExpression("#{pageFlowScope.targetId}", BigDecimal.class);
      Iterator<TargetVolume> tgtVolIter = tgtVolList.iterator();
      Integer index = 0;
      List<String> newSizesList = new ArrayList<String>();
      List<BigDecimal> volIdsList = new ArrayList<BigDecimal>();
      String csvVolIds = "";
      String csvNewSizes = "";

      String schedule = NLSUtil.getFormattedDate(sched.getStartTime(), "yyyyMMddHHmmss");
      HashMap<String, HashMap<String, String>> schedProcs = null;
      HashMap<String, HashMap<String, String>> runningProcs = null;
      // With a formatted start time, procedures already scheduled for that time count as
      // conflicts; otherwise procedures currently running on the target do.
      if (schedule != null) {
         if (!(schedProcs = ProcedureHandler.getSchedProcs(targetId, schedule)).isEmpty()) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      msgBundle.getString("SIMUL_REQ_ERR"));
            // One dialog per conflicting procedure, naming its key and the "owner" entry of its
            // detail map.
            for (String key : schedProcs.keySet()) {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                         MessageFormat.format(msgBundle.getString("MULTIPLE_SCHED_REQ_DETAIL_ERR"),
                                                              new Object[] { key,
                                                                             schedProcs.get(key).get("owner") }));
            }
            return null;
         }
      }
      else {
         if (!(runningProcs = ProcedureHandler.getRunningProcs(targetId)).isEmpty()) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      msgBundle.getString("SIMUL_REQ_ERR"));
            for (String key : runningProcs.keySet()) {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                         MessageFormat.format(msgBundle.getString("SIMUL_REQ_DETAIL_ERR"),
                                                              new Object[] { key, runningProcs.get(key).get("owner") }));
            }
            return null;
         }
      }

      while (tgtVolIter.hasNext()) {
         TargetVolume tgtVol = tgtVolIter.next();
         // Both sizes are parsed in the client locale and multiplied by 1024 * 1024. Example: "2"
         // becomes 2097152.0, sent as "2097152.0". Large values switch to exponent form, so 10000
         // becomes "1.048576E10".
         NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
         float newSize = 0.0f;
         float currentWritableSize = 0.0f;
         try {
            newSize = numFormat.parse(tgtVol.getNewWritableSpace()).floatValue() * 1024 * 1024;
            currentWritableSize = numFormat.parse(tgtVol.getWritableSpace()).floatValue() * 1024 * 1024;
         } catch (ParseException e) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      sdksmfMsgBundle.getString("WRITABLE_SPACE_NON_ZERO_ERROR"));
            return null;
         }
         // Rows whose parsed sizes are equal are skipped, so only edited volumes are sent; index
         // counts the rows kept.
         if (currentWritableSize != newSize) {
            newSizesList.add(String.valueOf(newSize));
            volIdsList.add(tgtVol.getVolId());
            csvNewSizes = csvNewSizes + String.valueOf(newSize) + ",";
            csvVolIds = csvVolIds + String.valueOf(tgtVol.getVolId()) + ",";
            index++;
         }
      }

      // No changed row means there is nothing to resize, so the submission stops here.
      if (index == 0) {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   msgBundle.getString("RESIZE_VOLUME_NO_NEW_SIZE_ERR"));
         return null;
      }
      
      String[] newSizes = newSizesList.toArray(new String[newSizesList.size()]);
      BigDecimal[] volIds = volIdsList.toArray(new BigDecimal[volIdsList.size()]);      
      // Strips the trailing comma, which is safe because index > 0 guarantees at least one entry.
      // Example: volumes 7 and 9 sized 2 and 3 give "7,9" and "2097152.0,3145728.0".
      csvNewSizes = csvNewSizes.substring(0, csvNewSizes.length() - 1);
      csvVolIds = csvVolIds.substring(0, csvVolIds.length() - 1);

      DAOParameter allowResize = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
      { allowResize, DAOParameter.createInputParameter(2, Types.INTEGER, targetId),
        DAOParameter.createInputParameter(3, Types.VARCHAR, csvVolIds),
        DAOParameter.createInputParameter(4, Types.VARCHAR, csvNewSizes) };
      // Only a thrown SQLException stops the submission; its Oracle error text is localised and
      // shown.
      try {
         EMSecurityContext.getSecurityContext();
         DAO.executeCall(EMSecurityContext.getConnection(),
                         "{? = call smf_target.can_resize_target(?,?,?)}", parameters);
      } catch (SQLException sqle) {
         String eOraErrMessage =
            oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(sqle.getMessage());
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, eOraErrMessage);
         return null;
      }

      // volumeIds and newVolumeSizes are parallel arrays in list order, so entry i of one matches
      // entry i of the other.
      BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
      OperationBinding method = bindings.getOperationBinding("submitResizeTarget");
      Map paramsMap = method.getParamsMap();
      paramsMap.put("targetId", targetId);
      paramsMap.put("volumeIds", volIds);
      paramsMap.put("newVolumeSizes", newSizes);
      paramsMap.put("sched", sched);
      method.execute();
      return (String)method.getResult();
   }

   /**
    * Reads only the rows in the iterator's current range. New writable space is seeded from
    * AllocatedSpace, so an untouched row parses equal to its current size and is skipped by the
    * resize.
    */
   private void loadVolTable() {
      tgtVolList = new ArrayList<TargetVolume>();
      DCIteratorBinding volIter = this.getVolumeDetailIterator();
      Row rows[] = volIter.getAllRowsInRange();
      for (Row row : rows) {
         TargetVolume tgtVol = new TargetVolume();
         tgtVol.setStorage((String)row.getAttribute("StorageHardwareName"));
         tgtVol.setAggr((String)row.getAttribute("StorageProjectName"));
         tgtVol.setVolume((String)row.getAttribute("StorageVolumeName"));
         tgtVol.setContents((String)row.getAttribute("Content"));
         tgtVol.setWritableSpace((String)row.getAttribute("AllocatedSpace"));
         tgtVol.setUsedSpace((String)row.getAttribute("UsedSpace"));
         tgtVol.setNewWritableSpace((String)row.getAttribute("AllocatedSpace"));
         tgtVol.setVolId((BigDecimal)row.getAttribute("StorageVolumeId"));
         tgtVolList.add(tgtVol);
      }
   }


   /**
    * Vendor must be non-null. The model is checked only for "EMC", VMAX before VNX. Example: "EMC"
    * with a model containing "VNX" gives STORAGE_POOL_NAME; unknown vendors fall back to
    * PROJECT_NAME.
    */
   public String getProjectNameLabel() {
      String vendor =
         (String)AdfUtil.evaluateExpression("#{bindings.VendorName1.inputValue}", String.class);
      String model = (String)AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);

      if (vendor.equals("NetApp"))
         return msgBundle.getString("AGGREGATE_NAME");
      else if (vendor.equals("Sun ZFS"))
         return msgBundle.getString("PROJECT_NAME");
      else if (vendor.equals("Solaris ZFS"))
         return msgBundle.getString("ZPOOL_NAME");
      else if (vendor.equals("EMC") && model.contains("VMAX"))
         return msgBundle.getString("THIN_POOL_NAME");
      else if (vendor.equals("EMC") && model.contains("VNX"))
         return msgBundle.getString("STORAGE_POOL_NAME");
      else
         return msgBundle.getString("PROJECT_NAME");
   }

   /**
    * Uses the same vendor and model tests as getProjectNameLabel, but the two ZFS vendors share
    * one label here; unknown vendors fall back to VOLUME_NAME.
    */
   public String getVolumeNameLabel() {
      String vendor =
         (String)AdfUtil.evaluateExpression("#{bindings.VendorName1.inputValue}", String.class);
      String model = (String)AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);

      if (vendor.equals("NetApp"))
         return msgBundle.getString("VOLUME_NAME");
      else if (vendor.equals("Sun ZFS") || vendor.equals("Solaris ZFS"))
         return msgBundle.getString("SHARE_NAME");
      else if (vendor.equals("EMC") && model.contains("VMAX"))
         return msgBundle.getString("THIN_VOLUME_NAME");
      else if (vendor.equals("EMC") && model.contains("VNX"))
         return msgBundle.getString("LUN_NAME");
      else
         return msgBundle.getString("VOLUME_NAME");
   }

   /**
    * Unlike the other submit methods, the target id comes from the TargetId binding rather than
    * pageFlowScope.
    */
   private String submitSyncTarget() {
      BigDecimal targetId =
         (BigDecimal)AdfUtil.evaluateExpression("#{bindings.TargetId.inputValue}", BigDecimal.class);
      BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
      OperationBinding method = bindings.getOperationBinding("submitSyncTarget");
      Map paramsMap = method.getParamsMap();
      paramsMap.put("targetId", targetId);
      paramsMap.put("sched", sched);
      method.execute();
      return (String)method.getResult();
   }
}
