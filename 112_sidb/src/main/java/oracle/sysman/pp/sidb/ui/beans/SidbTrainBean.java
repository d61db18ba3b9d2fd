package oracle.sysman.pp.sidb.ui.beans;

import oracle.sysman.emSDK.core.paf.ui.TrainBean;

/**
 * Train whose steps are built from PAGE_DETAILS, with the properties and DB config pages shown
 * conditionally.
 */
public class SidbTrainBean extends TrainBean
{
    private boolean showLibStepPage = true;
    private boolean showDbConfigPage = true;


    private static int PAGE_INDEX = 0;
    private static int VISIBLE_INDEX = 1;
    private static int HEADER_INDEX = 2;

    /**
     * Each row holds a page path, a visibility flag as "true" or "false", and a header key, read
     * through the three index constants.
     */
    private String [][] PAGE_DETAILS = null;

    //CHANGE THE FOLLOWING INDEX TO CURRENT INDEX IN PAGE_DETAILS
    private static final int PROP_PAGE_INDEX = 2;
    //CHANGE THE FOLLOWING INDEX TO CURRENT INDEX IN PAGE_DETAILS
    private final static int DBCONFIG_PAGE_INDEX= 1;

    /**
     * The OCM flag defaults to true but is not used when building the train.
     */
    public SidbTrainBean(boolean showLibStepPage, boolean showDbConfigPage)
    {
        this(showLibStepPage, showDbConfigPage, true);
    }

    public SidbTrainBean(boolean showLibStepPage, boolean showDbConfigPage, boolean showOcmPage)
    {
        setData(showLibStepPage,showDbConfigPage, showOcmPage);
    }

    private void setData(boolean showLibStepPage, boolean showDbConfigPage,
            boolean showOcmPage)
    {
        PAGE_DETAILS = new String [][]{
               {"sidb/sidbSrcTgtSel", "true", "SIDB_SRC_TGT_SEL_PAGE_HDR"},
               {"sidb/sidbDbConf", "true", "SIDB_DB_CONF_PAGE_HDR"},
               {"sidb/sidbProperties", "false",  "PROPERTIES_HEADER"},
               {"sidb/sidbReview", "true", "SIDB_REVIEW_PAGE_HDR"}};

   // 1.show LibStep page?, if there is no libSteps, library steps summary page should be suppressed
        this.showLibStepPage = showLibStepPage;
        // The properties row starts hidden, and is shown only when the caller passes true.
        PAGE_DETAILS[PROP_PAGE_INDEX][VISIBLE_INDEX] = showLibStepPage+"";

   // 2. show db config page?
        this.showDbConfigPage = showDbConfigPage;
        PAGE_DETAILS[DBCONFIG_PAGE_INDEX][VISIBLE_INDEX]= showDbConfigPage+"";

        // reset the train list, and rebuild it.
        if (getTrainList() != null)
        {
            // Clears the list first so that the pages are not listed twice.
            getTrainList().clear();
        }

        for (int i = 0; i < PAGE_DETAILS.length; i++)
        {
            // Iterating in row order keeps the train order fixed. Hidden rows are left out, not
            // disabled.
            if (Boolean.valueOf(PAGE_DETAILS[i][VISIBLE_INDEX]).booleanValue())
            {
                addToTrainList(PAGE_DETAILS[i][HEADER_INDEX], PAGE_DETAILS[i][PAGE_INDEX]);
            }
        }

       //reset the train, go back to start page
       reset();
    }


    /**
     * An empty override stops the base class from building its own list over the one setData
     * built.
     */
    public void initializeTrainList()
    {
        // intentionally empty, the train list is built in setData
    }



    public boolean isShowLibStepPage()
    {
      return showLibStepPage;
    }

    /**
     * Changes only the flag. The train is not rebuilt until setData runs again, so this and the DB
     * config setter do not change which pages are shown.
     */
    public void setShowLibStepPage(boolean showLibStepPage)
    {
      this.showLibStepPage = showLibStepPage;
    }

    public boolean isShowDbConfigPage()
    {
      return showDbConfigPage;
    }

    public void setShowDbConfigPage(boolean showDbConfigPage)
    {
      this.showDbConfigPage = showDbConfigPage;
    }
}
