/*
 * Holds the state of a page that views or edits one component: the component data, the selected
 * subtab index, a lazily built revision model and an optional hidden parent context. The renderer
 * pulls values through selectValue, which maps string keys to localized prompts, the data object,
 * subtab details, validation messages and upload or job status, and hands unknown keys to the
 * superclass. Submitted fields go through setParameter into the component data. Save and Finish
 * copy form values, run assertValidFormValues, then call ComponentSaveHelper. Cancel skips
 * validation and may reinstate the hidden parent as the level-one page.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ValidationResults;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentRsrc;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ConfiguredStatusType;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.UploadStatusType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvModelRsrc;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.util.UIUtil;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ComponentPageContext extends AbstractPageContext implements ComponentDataContainer
{
  /**
   * The button objects are static and shared by every page context. Edit mode shows Cancel, Save
   * and Finish in that order. View mode shows only Cancel.
   */
  private static final AbstractPageButton SAVE_BUTTON = new SaveButton();
  private static final AbstractPageButton CANCEL_BUTTON = new CancelButton();
  private static final AbstractPageButton FINISH_BUTTON = new FinishButton();
  private static final AbstractPageButton[] EDIT_BUTTONS = { CANCEL_BUTTON, SAVE_BUTTON, FINISH_BUTTON };
  private static final AbstractPageButton[] VIEW_BUTTONS = { CANCEL_BUTTON };
  private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
  /**
   * This placeholder is shown in place of a stored password. If it is submitted unchanged in
   * either root password field, assertValidFormValues rejects it.
   */
  private static final String MASKED_SECRET_STRING_UI_REPRESENTATION = "******";
  /**
   * Keys matched by selectValue; any key not listed here or in ComponentPageContextPrompts falls
   * through to the superclass.
   */
  private static final String DATA_OBJ_KEY = "data";
  private final static String COMPONENT_FORM_NAME = "componentForm";
  private final static String TAB_KEY = "tab";
  private final static String ALL_TABS_KEY = "allTabs";
  private final static String TAB_INST_KEY = "instruction";
  private final static String INCLUDE_FILE_KEY = "includeFile";
  private final static String REVISIONS_KEY = "revisions";
  // validation
  private static final String MESSAGE_KEY = "message";

  // configuration tab
  private static final String DETAILED_STATUS_KEY = "detailedStatusMesg";
  /**
   * These configuration-tab keys are answered from the three slots that getDetailedMesg returns.
   */
  private static final String JOB_MESG_KEY = "jobMesg";
  private static final String JOB_URL_KEY = "jobURL";
  private static final String SHOW_JOB_INFO_KEY = "showJobInfo";
  private static final String JOB_STATUS_KEY = "jobStatus";
  private static final String OPERATION_TYPE_KEY = "operationType";
  /**
   * Answers whether the component state lists any component references.
   */
  private static final String REF_FIXED_COMP_RENDERED_KEY = "fixedCompRefsRendered";

  /**
   * Index resolved by ViewEditSubtabData.fromIndex. It starts at 0, changes only in
   * setSelectedSubtab and is carried over by the copy constructor.
   */
  private int m_subtabIndex;
  private final String m_consolePath;
  private ComponentData m_componentData;
  /**
   * Built on the first getRevisionData call. The copy constructor does not copy it, so a clone
   * builds its own.
   */
  private RevisionData m_revisionData;

  /**
   * When set, Cancel reinstates this context instead of returning to the search page.
   */
  private ComponentPageContext m_hiddenParent;

  public ComponentPageContext(CreateEditViewType opType, String consolePath, ComponentData componentData)
  {
    // isViewer is static, so it can choose the title and button set before super runs. Only VIEW
    // counts as viewing; every other operation type gets the edit title and buttons.
    super(COMPONENT_FORM_NAME, opType, isViewer(opType) ? CompModelRsrc.MSG_VIEW_COMPONENT : CompModelRsrc.MSG_EDIT_COMPONENT, isViewer(opType) ? VIEW_BUTTONS : EDIT_BUTTONS);
    // A null value is rejected here, because nearly every method dereferences m_componentData
    // without a check.
    if (null == componentData)
    {
      throw new NullPointerException("componentData");
    }
    m_componentData = componentData;
    m_consolePath = consolePath;
    // Seeds the page message with validation results, using a null locale, so errors show on first
    // render.
    setMessageData(m_componentData, null); // for validation
    // Lets the superclass accept parameters with null values.
    super.setAllowNullParameters(true);
  }

  public ComponentPageContext(ComponentPageContext other)
  {
    super(other);
    m_componentData = other.m_componentData; // no clone necessary here
    m_consolePath = other.m_consolePath;
    m_subtabIndex = other.m_subtabIndex;
    // The hidden parent is cloned, and that clone runs this constructor again, so a chain of
    // parents is copied all the way down. The component data is shared, not cloned.
    m_hiddenParent = ((other.m_hiddenParent == null) ? null : (ComponentPageContext) other.m_hiddenParent.clone());
    // Validation runs again so the copy's message matches the shared data.
    setMessageData(m_componentData, null); // for validation
  }

  // for validation
  private void setMessageData(ComponentData componentData, Locale locale)
  {
    try
    {
      // Any exception from validation is swallowed below, which leaves _msg unchanged.
      ValidationResults results = componentData.getState().validateComponent(null);
      // Errors take precedence over warnings. With neither, _msg keeps whatever it held before.
      if (results.getValidationErrors().length > 0)
      {
        _msg = new PageMessageData(PageMessageData.ERROR, CompModelRsrc.ERR_VALIDATION_FAILURE, null, results.getValidationErrorsMap(locale));
      }
      else if (results.getValidationErrors().length == 0 && results.getValidationWarnings().length > 0)
      {
        _msg = new PageMessageData(PageMessageData.WARNING, CompModelRsrc.ERR_VALIDATION_WARNINGS, null, results.getValidationErrorsMap(locale));
      }
    }
    catch (Exception e)
    {

    }
  }

  // information for detailed status messages
  private String[] getDetailedMesg(Locale locale) throws ComponentException
  {
    ComponentState compState = m_componentData.getState();
    // Slot 0 holds the state summary. Slot 1 holds the job message, or "" when there is no job.
    // Slot 2 holds the job link, or stays null.
    String detailedStatus[] = new String[3];
    // Slot 0 is built as the state text + ". " + the configured text + " " + the upload
    // description.
    detailedStatus[0] = compState.getStateType().toString(locale) + ". ";
    if (compState.getConfigured().equals(ConfiguredStatusType.getIncomplete().getKey().toString()))
    {
      detailedStatus[0] += ComponentRsrc.STATUS_CONFIGURE_INCOMPLETE.localize(locale) + " ";
    }
    else
    {
      detailedStatus[0] += ComponentRsrc.STATUS_CONFIGURE_COMPLETE.localize(locale) + " ";
    }
    detailedStatus[0] += setUploadDetailedStatus(compState.getUploadStatus(), locale);
    detailedStatus[1] = "";
    String jobExecId = compState.getJobExecId();
    // A job link is shown only when the job execution id is non-empty and the upload status is not
    // done.
    if (jobExecId != null && (jobExecId.length() != 0) && !UploadStatusType.getDone().getKey().toString().equals(compState.getUploadStatus()))
    {
      detailedStatus[1] = CompModelRsrc.MSG_UPLOAD_JOB.localize(locale);
      detailedStatus[2] = UIUtil.getLinkToJobPage(m_consolePath, jobExecId);
    }
    return detailedStatus;
  }

  /**
   * Maps an upload status key to its resource and wraps it in the upload description. Any other
   * non-null key maps to "not required". A null status returns null.
   */
  private String setUploadDetailedStatus(String uploadStatus, Locale locale)
  {
    Object arg[] = new Object[1];
    if (uploadStatus != null)
    {
      if (uploadStatus.equals(UploadStatusType.getPending().getKey().toString()))
      {
        arg[0] = ComponentRsrc.STATUS_UPLOAD_PENDING;
      }
      else if (uploadStatus.equals(UploadStatusType.getProgress().getKey().toString()))
      {
        arg[0] = ComponentRsrc.STATUS_UPLOAD_PROGRESS;
      }
      else if (uploadStatus.equals(UploadStatusType.getDone().getKey().toString()))
      {
        arg[0] = ComponentRsrc.STATUS_UPLOAD_DONE;
      }
      else if (uploadStatus.equals(UploadStatusType.getError().getKey().toString()))
      {
        arg[0] = ComponentRsrc.STATUS_UPLOAD_ERROR;
      }
      else
      {
        arg[0] = ComponentRsrc.STATUS_UPLOAD_NOT_REQUIRED;
      }
      return ComponentRsrc.STATUS_UPLOAD_DESC.localize(locale, arg);
    }
    return null;
  }

  /*
   * returns true only if all form values are present and consistent
   * @throws LocalizedException if a value is missing or incorrect
   */
  @Override
  public void assertValidFormValues() throws LocalizedException
  {
    // A name made only of whitespace counts as missing.
    String name = m_componentData.getDisplayName();
    if (null == name || name.trim().length() == 0)
    {
      throw new LocalizedException(CompModelRsrc.ERR_MISSING_REQUIRED_FIELD, new Object[] { CompModelRsrc.LBL_NAME_PROMPT });
    }
    // check for the password in Linux subtypes
    ComponentSubtype subType = m_componentData.getSubtype();
    if (subType != null)
    {
      String subTypeStr = subType.getKey().toString();
      // Root password checks apply only to these six subtype keys.
      if ("SUB_Linux".equals(subTypeStr) || "SUB_Suse".equals(subTypeStr) || "SUB_DefaultImage".equals(subTypeStr) || "SUB_Suse_DefaultImage".equals(subTypeStr) || "SUB_OEL_DefaultImage".equals(subTypeStr)
          || "SUB_OEL".equals(subTypeStr))
      {
        String rootPasswd = m_componentData.getRootPasswd();
        String rootPasswdConf = m_componentData.getRootPasswdConf();
        // password checks are skipped when either field is null
        if (rootPasswd != null && rootPasswdConf != null)
        {
          // On each failure below, both password fields are cleared before the throw, so the form
          // never redisplays them.
          if (rootPasswdConf.length() < 1 || rootPasswd.length() < 1)
          {
            m_componentData.setRootPasswd(null);
            m_componentData.setRootPasswdConf(null);
            throw new LocalizedException(CompModelRsrc.ERR_MISSING_REQUIRED_FIELDS);
          }
          else if (rootPasswd.equals(MASKED_SECRET_STRING_UI_REPRESENTATION) || rootPasswdConf.equals(MASKED_SECRET_STRING_UI_REPRESENTATION))
          {
            // An unchanged mask in either field means the user did not type a new password.
            m_componentData.setRootPasswd(null);
            m_componentData.setRootPasswdConf(null);
            throw new LocalizedException(CompModelRsrc.ERR_USER_MUST_SPECIFY_NEW_PASSWRD_FOR_BOTH_FIELDS);
          }
          else if (!rootPasswd.equals(rootPasswdConf))
          {
            // Both fields are non-empty and unmasked here, but they differ.
            m_componentData.setRootPasswd(null);
            m_componentData.setRootPasswdConf(null);
            throw new LocalizedException(CompModelRsrc.ERR_PASSWORD_MISMATCH);
          }
        }
      }
    }
    // Component-level checks run only after the name and password checks pass.
    m_componentData.assertValid();
  }

  @Override
  public final Object clone()
  {
    // Delegates to the copy constructor, so a clone shares the component data but deep-copies the
    // hidden parent chain.
    return new ComponentPageContext(this);
  }

  @Override
  public final ComponentData getComponentData()
  {
    return m_componentData;
  }

  @Override
  public String getTitle(Locale locale)
  {
    // The title resource receives the localized component type as its only argument.
    return _title.localize(locale, new Object[] { getComponentData().getType().toString(locale) });
  }

  /*
   * @param subtabKey the selected subtab key
   * @return a page forward if it is for a different "page" as opposed to a subtab
   */
  public final PageForward setSelectedSubtab(String subtabKey)
  {
    // Returns null, and changes nothing, for an unknown key or the current subtab. When the new
    // subtab lives on a different page, the index still changes and that page's forward is
    // returned. When the new subtab is on the same page, the index changes and null is returned.
    ViewEditSubtabData currentSubtab = getSubtab();
    ViewEditSubtabData newSubtab = ViewEditSubtabData.fromStringKey(subtabKey);
    if (null != newSubtab && !newSubtab.equals(currentSubtab))
    {
      m_subtabIndex = newSubtab.getCode();

      // see if we have a page forward
      PageForward nextPage = null;
      if (!currentSubtab.getPage().equals(newSubtab.getPage()))
      {
        nextPage = newSubtab.getPageForward();
      }
      return nextPage;
    }
    return null;
  }

  @Override
  public void setParameter(String name, String value, Locale locale) throws LocalizedException
  {
    // The component data sees the parameter before the superclass does, and any exception it
    // throws stops the superclass call.
    getComponentData().setParameter(name, value, locale, getPageInfo());
    super.setParameter(name, value, locale);
  }

  @Override
  public CallingPage getReferenceSetter(String refTableName, String referenceId, ComponentType type)
  {
    return new RefSetter(refTableName, referenceId, type);
  }

  public void setHiddenParent(ComponentPageContext parent)
  {
    // Stored as passed, without the cloning the copy constructor applies.
    m_hiddenParent = parent;
  }

  @Override
  public CallingPage getPropEditorCallingPage(String refTableName, String refId)
  {
    return new PropEditorCallingPage(refTableName, refId);
  }

  /*
   * @return true if the current subtab uses the upload jsp functionality
   */
  @Override
  public boolean usesUpload()
  {
    return ViewEditSubtabData.UPLOAD.equals(getSubtab());
  }

  private void handleSaveEvent(PageInfo pageInfo) throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ComponentData compData = getComponentData();

    // Save validates with the flag false and Finish with the flag true. Both pass true to the
    // helper call.
    ComponentSaveHelper.validateComponent(ctx, compData, false);
    ComponentSaveHelper.handleSaveComponent(ctx, compData, true);
  }

  private void handleFinishEvent(PageInfo pageInfo) throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ComponentData compData = getComponentData();

    ComponentSaveHelper.validateComponent(ctx, compData, true);
    ComponentSaveHelper.handleFinishComponent(ctx, compData, true);
  }

  private void handleCancelEvent(PageInfo pageInfo) throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ComponentData compData = getComponentData();

    // Cancel runs no validation before the helper call.
    ComponentSaveHelper.handleCancelComponent(ctx, compData);
  }

  /*
   * 
   * @see oracle.cabo.ui.data.bind.Bindable#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    // Stays null for an unmatched branch or on any exception. Errors are logged to the rendering
    // context and never thrown.
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();
    try
    {
      // first attempt to exactly match the key against the prompts
      ResourceKey promptResource = ComponentPageContextPrompts.getResourceKey(key);
      if (promptResource != null)
      {
        result = promptResource.localize(locale);
      }
      else if (DATA_OBJ_KEY.equals(key))
      {
        result = m_componentData;
      }
      else if (ALL_TABS_KEY.equals(key))
      {
        result = ViewEditSubtabData.getAllSubtabs(m_consolePath, m_subtabIndex, m_componentData.getMetadata());
      }
      else if (TAB_KEY.equals(key))
      {
        result = new Integer(getSubtab().getCode());
      }
      else if (TAB_INST_KEY.equals(key))
      {
        ResourceKey rsrcKey = getSubtab().getInstruction();
        // The instruction is given only in edit mode, with the component type as its argument.
        result = (rsrcKey != null && !isViewer(getOperationType())) ? rsrcKey.localize(locale, new Object[] { getComponentData().getType() }) : null;
      }
      else if (INCLUDE_FILE_KEY.equals(key))
      {
        result = getFormPage();
      }
      else if (REVISIONS_KEY.equals(key))
      {
        result = getRevisionData();
      }
      else if (MESSAGE_KEY.equals(key)) // displays the validation messages
      {
        // Recomputed with the render locale on each request for this key. If there are no errors
        // or warnings, the earlier _msg is returned unchanged.
        ValidationResults results = m_componentData.getState().validateComponent(locale);
        if (results.getValidationErrors().length > 0)
        {
          _msg = new PageMessageData(PageMessageData.ERROR, CompModelRsrc.ERR_VALIDATION_FAILURE, null, results.getValidationErrorsMap(locale));
        }
        else if (results.getValidationErrors().length == 0 && results.getValidationWarnings().length > 0)
        {
          _msg = new PageMessageData(PageMessageData.WARNING, CompModelRsrc.ERR_VALIDATION_WARNINGS, null, results.getValidationErrorsMap(locale));
        }
        result = _msg;
      }
      else if (DETAILED_STATUS_KEY.equals(key)) // configuration tab
      {
        // Each configuration-tab key calls getDetailedMesg anew, rebuilding all three slots.
        result = getDetailedMesg(locale)[0];
      }
      else if (JOB_MESG_KEY.equals(key)) // configuration tab
      {
        result = getDetailedMesg(locale)[1];
      }
      else if (JOB_URL_KEY.equals(key)) // configuration tab
      {
        result = getDetailedMesg(locale)[2];
      }
      else if (SHOW_JOB_INFO_KEY.equals(key)) // configuration tab
      {
        // Slot 1 is "" when there is no job link to show, so an empty slot returns "false".
        String jobMesg = getDetailedMesg(locale)[1];
        result = (jobMesg == null || jobMesg.length() == 0) ? "false" : "true";
      }
      else if (OPERATION_TYPE_KEY.equals(key))
      {
        result = getOperationType().toString();
      }
      else if (REF_FIXED_COMP_RENDERED_KEY.equals(key))
      {
        ReferenceState[] fixedComps = getComponentData().getState().getComponentReferences();
        // Returned as a Boolean object, whereas the show-job key answers with the strings "true"
        // and "false".
        result = ((null != fixedComps && fixedComps.length > 0) ? Boolean.TRUE : Boolean.FALSE);
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return result;
  }

  public RevisionData getRevisionData()
  {
    // Created once on first use, from the current component data and console path.
    if (m_revisionData == null)
    {
      m_revisionData = new RevisionData(getComponentData(), m_consolePath);
    }
    return m_revisionData;
  }

  public ViewEditSubtabData getSubtab()
  {
    return ViewEditSubtabData.fromIndex(m_subtabIndex);
  }

  public String getFormPage() throws ComponentException
  {
    // The include depends on both the operation type and the component metadata, and can throw
    // ComponentException.
    return getSubtab().getInclude(_opType, getComponentData().getMetadata());
  }

  @Override
  public String getPage()
  {
    // Built from the superclass _consolePath field, not m_consolePath.
    return _consolePath + "/" + "provision/components/vieweditcomponent";
  }

  protected static final boolean isViewer(CreateEditViewType opType)
  {
    return CreateEditViewType.VIEW.equals(opType);
  }

  private static class SaveButton extends AbstractPageButton
  {
    private SaveButton()
    {
      super(ProvModelRsrc.LBL_SAVE_BUTTON, ProvModelRsrc.LBL_SAVE_DESC);
    }

    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      // Form values are copied before validation, so assertValidFormValues checks what was
      // submitted.
      pageContext.setFormValues(pageInfo);
      if (ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Save Button Clicked on page, " + pageContext.getName());
      }
      // A LocalizedException here aborts the click before anything is saved.
      pageContext.assertValidFormValues();

      ((ComponentPageContext) pageContext).handleSaveEvent(pageInfo);

      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The search is refreshed before the level-one page is cleared, then the selected subtab
      // page is returned.
      ctx.getSearch().refresh();
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  private static class FinishButton extends AbstractPageButton
  {
    private FinishButton()
    {
      super(ProvModelRsrc.LBL_FINISH_BUTTON, ProvModelRsrc.LBL_FINISH_DESC);
    }

    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      // Same order as Save, but Finish validates with the flag true and calls the finish handler.
      pageContext.setFormValues(pageInfo);
      if (ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Finish Button Clicked on page, " + pageContext.getName());
      }
      pageContext.assertValidFormValues();

      ((ComponentPageContext) pageContext).handleFinishEvent(pageInfo);

      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

      ctx.getSearch().refresh();
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  private static class CancelButton extends AbstractPageButton
  {
    private CancelButton()
    {
      super(ProvModelRsrc.LBL_CANCEL_BUTTON, ProvModelRsrc.LBL_CANCEL_DESC);
    }

    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      // Cancel neither copies form values nor validates them.
      if (ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      }

      ((ComponentPageContext) pageContext).handleCancelEvent(pageInfo);

      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The level-one page is cleared first. If a hidden parent exists, it replaces the cleared
      // page and null is returned, skipping the search refresh.
      ctx.clearLevelOnePage();
      ComponentPageContext hiddenParent = ((ComponentPageContext) pageContext).m_hiddenParent;
      if (hiddenParent != null)
      {
        ctx.setLevelOnePage(hiddenParent);
        return null;
      }
      ctx.getSearch().refresh();
      return ctx.getSelectedSubtabPage();
    }
  }

}
