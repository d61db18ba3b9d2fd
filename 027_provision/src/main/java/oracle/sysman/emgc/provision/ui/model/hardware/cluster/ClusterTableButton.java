package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetSummaryTableItem;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Base for buttons that act on the cluster selected in the search table. The selected item must be
 * a ProvisionTargetSummaryTableItem, or the casts throw ClassCastException.
 */
public abstract class ClusterTableButton extends AbstractSelectionButton
{
  ClusterTableButton(final ResourceKey buttonName, final ResourceKey shortDesc)
  {
    super(buttonName, shortDesc, null);
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton#isEnabled(oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
   */
  @Override
  public boolean isEnabled(final AbstractSearch search) throws LocalizedException
  {
    // Enabled exactly when a row is selected.
    final ProvisionTargetSummaryTableItem selected = (ProvisionTargetSummaryTableItem) search.getSelectedItem();
    return (selected != null);
  }

  /**
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton#handleClickEvent(oracle.sysman.emSDK.svlt.PageInfo,
   *      oracle.sysman.emgc.provision.ui.model.search.AbstractSearch)
   */
  @Override
  public final PageForward handleClickEvent(final PageInfo pageInfo, final AbstractSearch search) throws LocalizedException
  {
    PageForward nextPage = null;
    final ProvisionTargetSummaryTableItem selected = (ProvisionTargetSummaryTableItem) search.getSelectedItem();
    // The guard avoids building the debug string when debug logging is off.
    if (ProvisionContext.LOGGER.isDebugEnabled())
    {
      final String itemName = (null == selected) ? "<none selected>" : selected.getName();
      ProvisionContext.LOGGER.debug("ClusterTableButton: Handle click on button, " + super.getButtonNameResource()
          + " for selected item, " + itemName);
    }
    final ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    // Without a selection no subclass runs. The page shows an error naming the button, and null is
    // returned, so no forward occurs.
    if (selected != null)
    {
      // Called only with a non-null target.
      nextPage = handleClickEvent(ctx, selected);
    }
    else
    {
      final ResourceKey buttonName = getButtonNameResource();
      final PageMessageData msgData =
          new PageMessageData(PageMessageData.ERROR, ClusterModelRsrc.MSG_SELECT_CLUSTER, new Object[] { buttonName });
      ctx.setMessage(msgData);
    }
    return nextPage;
  }

  /**
   * @param ctx
   *          The provision cabo context for this page.
   * @param target
   *          The selected provision target.
   * @return A pageForward to a sub-level page.
   * @throws LocalizedException
   */
  protected abstract PageForward handleClickEvent(final ProvisionContext ctx, final ProvisionTargetSummaryTableItem target)
      throws LocalizedException;

  /**
   * Get a cluster for viewing or editing.
   * 
   * @param ctx
   *          The context for this page.
   * @param cluster
   *          The cluster to view or edit.
   * @param opType
   *          The kind of operation being done.
   * @return A pageforward to the cluster editing page.
   * @throws LocalizedException
   *           If the cluster is null.
   */
  protected PageForward viewEditCluster(final ProvisionContext ctx, final Cluster cluster, final CreateEditViewType opType)
      throws LocalizedException
  {
    // A lookup that found nothing surfaces as an internal error naming the button.
    if (cluster == null)
    {
      throw new LocalizedException(ClusterModelRsrc.ERR_INTERNAL, new Object[] { this.getButtonNameResource() });
    }
    final ClusterViewEditData data = new ClusterViewEditData(cluster);
    final ClusterViewEditContext clusterCtx = new ClusterViewEditContext(data, opType);

    // The new context becomes the level-one page before forwarding, so later button clicks find it
    // there.
    ctx.setLevelOnePage(clusterCtx);

    return new PageForward(clusterCtx.getPage(), true);
  }

  /**
   * Retrieve a cluster that corresponds to a given cluster summary.
   * 
   * @param summary
   *          A cluster summary
   * @return The corresponding fully populated cluster object.
   * @throws LocalizedException
   *           If anything goes wrong.
   */
  protected Cluster getCluster(final ProvisionTargetSummary summary) throws LocalizedException
  {
    // The cast requires the URN to name a cluster. Any other target type throws
    // ClassCastException.
    return (Cluster) HardwareManagerFactory.getInstance().getHardwareManager().getProvisionTarget(summary.getUrn());
  }

}
