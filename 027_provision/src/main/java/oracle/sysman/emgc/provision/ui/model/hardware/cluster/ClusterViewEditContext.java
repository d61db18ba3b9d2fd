/*
 * Holds the state of one cluster's view or edit page. The operation type picks the page title, the
 * buttons and the page path. The page reads the ClusterViewEditData through the key "data" and the
 * localizer through "localize". On the view page, Edit builds a new EDIT context around the same
 * data object and makes it the level-one page. On the edit page, OK applies the form values, saves
 * the target identifiers through the hardware manager, posts a confirmation and refreshes the
 * ClusterEditor search. OK and Cancel both clear the level-one page and return the selected subtab
 * page.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ClusterViewEditContext extends AbstractPageContext implements ClusterOperationContext
{
  private static final String     FORM_NAME           = "dummyForm";
  private static final String     DATA_OBJ_KEY        = "data";
  static final String             LOCALIZE_KEY        = "localize";
  /**
   * Wraps the localizer of ClusterModelRsrc so page bindings can resolve labels from the same
   * bundle as the keys.
   */
  final static ResourceDataObject RESOURCE_BUNDLE     = new ResourceDataObject(ClusterModelRsrc.LOCALIZER);


  /**
   * These arrays are static and shared by every instance. Any operation type other than EDIT gets
   * Edit then OK; EDIT gets Cancel then OK.
   */
  private static final PageButton[]  VIEW_BUTTONS = new PageButton[] { new EditButton(), new OKButton() };
  private static final PageButton[]  EDIT_BUTTONS = new PageButton[] { new CancelButton(), new OKButton() };

  /**
   * Package-visible and shared by reference. Copies made by the copy constructor or by clone point
   * to the same data object.
   */
  ClusterViewEditData             _viewEditData;

  public ClusterViewEditContext(final ClusterViewEditData viewEditData, final CreateEditViewType type)
  {
    // The same EDIT test chooses both the title and the buttons. For example, EDIT gives LBL_EDIT
    // with Cancel and OK, while VIEW gives LBL_VIEW with Edit and OK.
    super(FORM_NAME, type, (CreateEditViewType.EDIT.equals(type) ? ClusterModelRsrc.LBL_EDIT : ClusterModelRsrc.LBL_VIEW),
        (CreateEditViewType.EDIT.equals(type) ? EDIT_BUTTONS : VIEW_BUTTONS));
    _viewEditData = viewEditData;
  }

  @Override
  public final Object clone()
  {
    // The clone shares this context's ClusterViewEditData. A change made through either one is
    // seen by both.
    return new ClusterViewEditContext(this);
  }

  /**
   * @param other
   */
  public ClusterViewEditContext(final ClusterViewEditContext other)
  {
    super(other);
    // Only the reference is copied, not the data object.
    _viewEditData = other._viewEditData;
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.hardware.cluster.ClusterOperationContext#getClusterNodesTable()
   */
  @Override
  public ClusterNodesTable getClusterNodesTable()
  {
    // Delegates to the data object, which satisfies ClusterOperationContext for this page.
    return _viewEditData.getClusterNodesTable();
  }

  /**
   * @return Returns the ClusterViewEditData object.
   */
  public ClusterViewEditData getViewEditData()
  {
    return _viewEditData;
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#getPage()
   */
  @Override
  public String getPage()
  {
    // Any type other than EDIT falls through to the view page.
    if (CreateEditViewType.EDIT.equals(getOperationType()))
    {
      // For example, a _consolePath of "/console" gives
      // "/console/provision/hardware/cluster/edit_cluster".
      return _consolePath + "/" + "provision/hardware/cluster/edit_cluster";
    }
    else
    {
      return _consolePath + "/" + "provision/hardware/cluster/view_cluster";
    }
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#setParameter(java.lang.String, java.lang.String,
   *      java.util.Locale)
   */
  @Override
  public void setParameter(final String name, final String value, final Locale locale) throws LocalizedException
  {
    // Every request parameter, and its locale, is passed straight to the shared data object.
    _viewEditData.setParameter(name, value, locale);
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#selectValue(oracle.cabo.ui.RenderingContext,
   *      java.lang.Object)
   */
  @Override
  public Object selectValue(final RenderingContext rc, final Object key)
  {
    Object result = null;
    @SuppressWarnings("unused")
    final Locale locale = rc.getLocaleContext().getLocale();
    try
    {
      // The constant is the receiver of equals, so a null key does not throw here; it falls
      // through to the superclass lookup.
      if (DATA_OBJ_KEY.equals(key))
      {
        result = _viewEditData;
      }
      else if (LOCALIZE_KEY.equals(key))
      {
        result = RESOURCE_BUNDLE;
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (final Exception err)
    {
      // Any exception, including one from the superclass lookup, is logged to the rendering error
      // log instead of being thrown. In that case result keeps its null value.
      rc.getErrorLog().logError(err);
    }
    return result;
  }
  
  
  /**
   * A button that saves an edit, if any, and returns to the subtab page.
   */
  private static class OKButton extends AbstractPageButton
  {
    private OKButton()
    {
      super(ClusterModelRsrc.LBL_OK, ClusterModelRsrc.LBL_OK_DESC);
    }

    /**
     * @throws LocalizedException 
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(AbstractPageContext, PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo) throws LocalizedException
    {
      // The ProvisionContext comes from the request and owns the level-one page, the message and
      // the current search.
      final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);


      // Perform the operation of setting target identifiers.  An edit also
      // refreshes the original ClusterEditor list.
      if (CreateEditViewType.EDIT.equals(pageContext.getOperationType()))
      {
        // Set the page's form contents from the page's context object.
        pageContext.setFormValues(pageInfo);

        // The cast assumes this button only receives the context that holds it; OKButton is
        // private and appears only in this class's button arrays. The state is read only after
        // setFormValues has run.
        final ProvisionTargetState provTargetState =
            ((ClusterViewEditContext) pageContext).getViewEditData().getProvisiontargetState();
        // If this call throws, the message, the refresh and the clearing of the level-one page
        // below are all skipped.
        HardwareManagerFactory.getInstance().getHardwareManager().setProvisionTargetIdentifiers(provTargetState);
        final PageMessageData msgData =
            new PageMessageData(PageMessageData.CONFIRMAITON, ClusterModelRsrc.MSG_EDIT_SUCCESSFUL, null);
        ctx.setMessage(msgData);
        ((ClusterEditor) ctx.getSearch()).refresh();
      }

      // Runs in both view and edit mode, so either kind of OK leaves the cluster page.
      ctx.clearLevelOnePage();
      // The forward goes to the subtab page the user came from, not to the cluster page.
      return ctx.getSelectedSubtabPage();
    }
  }

  /**
   * A button that discards an edit and returns to the subtab page.
   */
  private static class CancelButton extends AbstractPageButton
  {
    /**
     * Only this class creates this button; one instance sits in EDIT_BUTTONS.
     */
    private CancelButton()
    {
      super(ClusterModelRsrc.LBL_CANCEL, ClusterModelRsrc.LBL_CANCEL_DESC);
    }

    /**
     * @throws LocalizedException 
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(AbstractPageContext, PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo) throws LocalizedException
    {
      final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

      // Nothing is saved through the hardware manager here. The level-one page is dropped, and the
      // data object is left as it is.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  /**
   * A button that switches a view page to the editing page.
   */
  private static class EditButton extends AbstractPageButton
  {
    private EditButton()
    {
      super(ClusterModelRsrc.LBL_EDIT, ClusterModelRsrc.LBL_EDIT_DESC);
    }

    /**
     * @throws LocalizedException 
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageButton#handleClickEvent(AbstractPageContext, PageInfo)
     */
    @Override
    public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo) throws LocalizedException
    {
      // EditButton only appears in VIEW_BUTTONS, so pageContext here is a view-mode
      // ClusterViewEditContext.
      final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

      // Change the source to an editing page and forward there.
      final ClusterViewEditData data = ((ClusterViewEditContext) pageContext).getViewEditData();
      // The edit context reuses the view's data object, so the edit page starts from the values
      // already loaded without fetching the cluster again.
      final ClusterViewEditContext clusterCtx = new ClusterViewEditContext(data, CreateEditViewType.EDIT);
      // Replaces the view context as the level-one page, so later requests are handled by the edit
      // context and its Cancel and OK buttons.
      ctx.setLevelOnePage(clusterCtx);

      // The edit context's getPage takes the EDIT branch, so this forwards to the edit_cluster
      // path.
      return new PageForward(clusterCtx.getPage(), true);
    }
  }

}
