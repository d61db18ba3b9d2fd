package oracle.sysman.pp.dbreplay.dbclient.ui.beans;

import oracle.sysman.emSDK.core.paf.ui.TrainBean;

/**
 * Builds the train from PAGE_DETAILS, skipping the pages marked as not visible.
 */
public class DbClientTrainBean extends TrainBean
{
    private boolean showLibStepPage = true;

    /* Visibility of the properties page for this instance, set at construction. */
    private final boolean propPageVisible;

    /* Array holds page details as below
     *      Page URL,
     *      Flag to indicate whether the page is visible or not,
     *      Page header key in resource bundle
     */
    private static int PAGE_INDEX = 0;
    private static int VISIBLE_INDEX = 1;
    private static int HEADER_INDEX = 2;
    /**
     * PAGE_DETAILS is static and shared by every instance, so the visibility flag of the
     * properties page is read from each instance instead of from this array.
     */
    private static String[][] PAGE_DETAILS =
    { { "dbreplay/dbclient/dbclientSrcTgtSel", "true", "SRC_TGT_SEL_PAGE_HDR" },
            { "dbreplay/dbclient/dbclientProperty", "false", "PROPERTIES_HEADER" },
            { "dbreplay/dbclient/dbclientReview", "true", "REVIEW_PAGE_HDR" } };

    /**
     * Must match the row of the properties page in PAGE_DETAILS, which is row 1.
     */
    private static final int PROP_PAGE_INDEX = 1;

    public DbClientTrainBean(boolean showDbConfigPage)
    {
        this.showLibStepPage = showDbConfigPage;
        // The properties page flag is kept per instance and read by initializeTrainList.
        propPageVisible = showLibStepPage;
        // Runs only after the visibility flag is written, so the reset sees the current value.
        this.reset();
    }

    /**
     * Add page details to the component trainlst viewbean.
     */
    public void initializeTrainList()
    {
        //Clean list
        if (getTrainList() != null)
        {
            getTrainList().clear();
        }

        //Check if page is visible or not
        for (int i = 0; i < PAGE_DETAILS.length; i++)
        {
            // Add to train bean if page is visible
            boolean visible = (i == PROP_PAGE_INDEX) ? propPageVisible
                    : Boolean.valueOf(PAGE_DETAILS[i][VISIBLE_INDEX] ).booleanValue();
            if (visible)
            {
                addToTrainList(PAGE_DETAILS[i][HEADER_INDEX] , PAGE_DETAILS[i][PAGE_INDEX]);
            }
        }
    }

    /**
     * @return the showDbConfigPage
     */
    public boolean isShowDbConfigPage()
    {
        return showLibStepPage;
    }

    public void setShowDbConfigPage(boolean showDbConfigPage)
    {
        // Only the field changes; the train keeps the flag given at construction, so it does not change
        // until a new bean is constructed.
        this.showLibStepPage = showDbConfigPage;
    }

}
