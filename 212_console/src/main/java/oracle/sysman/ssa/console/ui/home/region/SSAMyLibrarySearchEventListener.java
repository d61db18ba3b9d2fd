/*
 * Forwards library search events to the My Library region model bean, which does all of the
 * handling. Any exception from that handler is logged and not passed back to the caller.
 */
package oracle.sysman.ssa.console.ui.home.region;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * <b>Wrapper</b> class - All event handling done in
 * model bean of coresponding pages / regions
 */
public class SSAMyLibrarySearchEventListener implements SearchEventListener {

    private MyLibraryRegionModelBean m_myLibModel;
    private static Logger s_log = Logger.getLogger(SSAMyLibrarySearchEventListener.class);

    public SSAMyLibrarySearchEventListener(MyLibraryRegionModelBean myLibModel) {
        m_myLibModel = myLibModel;
    }

    public void execute(ComponentSummary[] summaries, boolean advMode, QueryEvent event) {
        try {
            // The model bean given to the constructor must be non-null, or this call fails and
            // only the log records it.
            m_myLibModel.handleSearchEvent(summaries, advMode, event);
        } catch (Exception e) {
            s_log.severe("An error occurred in the execute method of SSAMyLibrarySearchEventListener",
                           e);
        }
    }
};
