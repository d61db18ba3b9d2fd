package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View for OFT Trial Result Details Page
 *
 */
public class OftTrialResultDetailsView extends AbstractViewBean {

    private static final Logger s_logger = Logger.getLogger(OftTrialResultDetailsView.class);

    /**
     * Step results tree table component
     */
    private ComponentReference<RichTreeTable> stepResultsTreeTable;

    /**
     * Step results panel stretch layout component
     */
    private ComponentReference<RichPanelStretchLayout> stepResultsPsl;

    /**
     * Screen shot popup component
     */
    private ComponentReference<RichPopup> rpScreenShot;

    /**
     * Content popup component
     */
    private ComponentReference<RichPopup> rpContent;

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.ssa.taas.ui.base.AbstractViewBean#getLogger()
     */
    @Override
    public Logger getLogger()
    {
        return s_logger;
    }

    /**
     * Process change event of select type drop down
     * 
     * @param valueChangeEvent
     */
    public void processSelectTypeChange(final ValueChangeEvent valueChangeEvent)
    {
        final OftTrialResultDetailsViewModel model = getResultDetailsViewModel();

        if (model != null)
        {
            // The tree table's value is expected to be a ChildPropertyTreeModel; another model
            // type fails this cast.
            final ChildPropertyTreeModel treeModel = (ChildPropertyTreeModel) this
                    .getStepResultsTreeTable().getValue();

            // Reset the disclosed row key set (remove all the rows first)
            final RowKeySet discRowKeySet = this.getStepResultsTreeTable().getDisclosedRowKeys();
            // The disclosed set is rebound to the current tree model and filled with every row, so
            // after switching filters the tree opens fully expanded instead of keeping keys from
            // the previous data.
            if (discRowKeySet != null)
            {
                discRowKeySet.clear();
                discRowKeySet.setCollectionModel(treeModel);
                discRowKeySet.addAll();
                this.getStepResultsTreeTable().setDisclosedRowKeys(discRowKeySet);
            }

            // The new filter must be stored before initializeData, which reads it to choose
            // between all and failed step results.
            model.setSelectType((String) valueChangeEvent.getNewValue());
            model.initializeData();
            // Partial refresh so only the tree table re-renders with the rebuilt model.
            AdfUtil.addPartialTarget(this.getStepResultsTreeTable());
        }
    }

    /**
     * Show screen shot content
     * 
     * @param event
     */
    public void screenShotLinkClicked(final ActionEvent event)
    {
        final RichPopup.PopupHints ph = new RichPopup.PopupHints();
        this.getRpScreenShot().show(ph);
    }

    /**
     * Show step content
     * 
     * @param event
     */
    public void contentLinkClicked(final ActionEvent event)
    {
        final OftTrialResultDetailsViewModel model = getResultDetailsViewModel();
        final StringBuffer sb = new StringBuffer();
        InputStream is = null;

        try
        {
            // Get the content
            if (!OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_LOCAL.equals(model
                    .getResultsStorageType()) && model.isHasHttpAccessUrl())
            {
                // The current content path must be a full URL here; a malformed one throws and is
                // logged below.
                final URL contentUrl = new URL(model.getCurrentContentPath());
                is = contentUrl.openStream();
            }
            else
            {
                // Get content blob from the result manager
                is = OFTResultManager.getInstance().getContentBlob(model.getCurrentStepId());
            }

            if (is != null)
            {
                // Lines are joined without separators, so line breaks in the content are lost; the
                // stream is decoded as UTF-8 and closed by the try-with-resources.
                try (final BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8")))
                {
                    String line = null;
                    while ((line = br.readLine()) != null)
                    {
                        sb.append(line);
                    }
                }
                // When no stream is returned the previous content stays in the model and is shown
                // again.
                model.setCurrentContent(sb.toString());
            }
        }
        catch (final Exception e)
        {
            // Errors are logged only; the popup below still opens.
            s_logger.severe("contentLinkClicked", e);
        }

        // Popup to show the content
        final RichPopup.PopupHints ph = new RichPopup.PopupHints();
        this.getRpContent().show(ph);
    }

    /**
     * Get View Model for OFT result details
     * 
     * @return
     */
    private OftTrialResultDetailsViewModel getResultDetailsViewModel()
    {
        // Must match the page flow scope name the details view model is registered under; null is
        // returned when absent.
        final OftTrialResultDetailsViewModel model = (OftTrialResultDetailsViewModel) AdfUtil
                .resolveVariable("pageFlowScope.ssa_taas_oft_resultDetailViewModel");
        return model;
    }

    /**
     * Set step results tree table component
     * 
     * @param stepResultsTreeTable
     */
    public void setStepResultsTreeTable(final RichTreeTable stepResultsTreeTable)
    {
        // Components are held through ComponentReference helpers from the base class rather than
        // directly, as with every binding below.
        this.stepResultsTreeTable = this.setCompRef(stepResultsTreeTable);
    }

    /**
     * Get step results tree table component
     * 
     * @return
     */
    public RichTreeTable getStepResultsTreeTable()
    {
        return this.getComp(stepResultsTreeTable);
    }

    /**
     * Set step results panel stretch layout component
     * 
     * @param stepResultsPsl
     */
    public void setStepResultsPsl(final RichPanelStretchLayout stepResultsPsl)
    {
        this.stepResultsPsl = this.setCompRef(stepResultsPsl);
    }

    /**
     * Get step results panel stretch layout component
     * 
     * @return
     */
    public RichPanelStretchLayout getStepResultsPsl()
    {
        return this.getComp(stepResultsPsl);
    }

    /**
     * Set screen shot popup component
     * 
     * @param rpScreenShot
     */
    public void setRpScreenShot(final RichPopup rpScreenShot)
    {
        this.rpScreenShot = this.setCompRef(rpScreenShot);
    }

    /**
     * Get screen shot popup component
     * 
     * @return
     */
    public RichPopup getRpScreenShot()
    {
        return this.getComp(rpScreenShot);
    }

    /**
     * Set content popup component
     * 
     * @param rpContent
     */
    public void setRpContent(final RichPopup rpContent)
    {
        this.rpContent = this.setCompRef(rpContent);
    }

    /**
     * Get content popup component
     * 
     * @return
     */
    public RichPopup getRpContent()
    {
        return this.getComp(rpContent);
    }
}
