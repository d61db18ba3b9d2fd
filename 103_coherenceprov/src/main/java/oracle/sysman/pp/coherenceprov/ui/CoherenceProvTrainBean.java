package oracle.sysman.pp.coherenceprov.ui;

import oracle.sysman.emSDK.core.paf.ui.TrainBean;

/**
 * Train of the Coherence provisioning wizard; step order follows PAGE_ARRAY.
 */
public class CoherenceProvTrainBean extends TrainBean
{
    /**
     * Message and its render flag are only stored here; nothing in this class sets or reads them.
     */
    private boolean m_renderMessage;
    private String m_message;
    
    // [i][0] - id of the page, used to reference the link;
    // [i][1] - flag, always "true";
    // [i][2] - resource ID of the label for this page
    private static final String[][] PAGE_ARRAY = 
    { 
        {"coherenceprov/coherenceProvSourceSel",
            "true", "SOURCE_SELECTION_HEADER"},
        {"coherenceprov/coherenceProvTargetSel", 
            "true", "TARGET_SELECTION_HEADER"},
        {"coherenceprov/coherenceProvCredsSel",
            "true", "CREDS_SELECTION_HEADER"},
        {"coherenceprov/coherenceProvSchedule",
            "true", "COHERENCE_SCHEDULE_HEADER"},
        {"coherenceprov/coherenceProvReview",
            "true", "COHERENCE_REVIEW_HEADER"}
    };

    
    public void 
    initializeTrainList()
    {
        // Rows are added in array order, giving the order of the wizard steps: source, target,
        // credentials, schedule, review.
        addToTrainList(PAGE_ARRAY[0][2], PAGE_ARRAY[0][0]);
        addToTrainList(PAGE_ARRAY[1][2], PAGE_ARRAY[1][0]);
        addToTrainList(PAGE_ARRAY[2][2], PAGE_ARRAY[2][0]);
        addToTrainList(PAGE_ARRAY[3][2], PAGE_ARRAY[3][0]);
        addToTrainList(PAGE_ARRAY[4][2], PAGE_ARRAY[4][0]);
    }
    
    /**
     * @see oracle.sysman.emSDK.core.paf.ui.TrainBean
     * @return Returns the starting Page Link for the Coherence Provisioning wizard
     */
    public String getFirstPage()
    {
        // The first row's page id is the wizard entry point, so reordering PAGE_ARRAY changes the
        // start page.
        return PAGE_ARRAY[0][0];
    }
    
    /**
     * @param renderMessage
     */
    public void setRenderMessage(boolean renderMessage)
    {
        m_renderMessage = renderMessage;
    }
    
    /**
     * @return Returns the renderMessage
     */
    public boolean getRenderMessage()
    {
        return m_renderMessage;
    }
    
    /**
     * @param message
     */
    public void setMessage(String message)
    {
        m_message = message;
    }
    
    /**
     * @return Returns the message 
     */
    public String getMessage()
    {
        return m_message;
    }
    
}
