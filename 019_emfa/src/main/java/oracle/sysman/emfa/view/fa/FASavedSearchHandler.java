package oracle.sysman.emfa.view.fa;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;

import oracle.sysman.emInternalSDK.core.targetsearch.view.HomeView;
import oracle.sysman.emInternalSDK.core.targetsearch.view.SavedSearchHandler;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Favorite;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.AbstractFavoriteCommand;
import oracle.sysman.emInternalSDK.core.uifwk.model.favorites.command.FavoriteCommandResult;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 *  Handler class to handle FA saved search favorites.
 */
public class FASavedSearchHandler extends SavedSearchHandler {
    private static final String SAVED_SEARCH_FAV_TYPE_NLS_KEY      = "FA_SAVED_SEARCH_TYPE";
    public FASavedSearchHandler() {
        super();
    }

    public String getPageBundle() {

        return FAHomeView.FAHOMEBUNDLE;
    }

    public String getPageBundleTypeKey() {
        return SAVED_SEARCH_FAV_TYPE_NLS_KEY;
    }

    public HomeView getHomeView() {
        return FAHomeView.getFAHomeView();
    }

    public String getPageSearchType() {
        return FAHomeView.FA_SAVED_SEARCH_FAV_TYPE;
    }

    public AbstractFavoriteCommand getFavoriteCommand(Favorite favorite) {
        return new FASavedSearchCommand(favorite);
    }

    /**
     * Implements specialization command class for FA saved search. 
     */
    private static class FASavedSearchCommand extends AbstractFavoriteCommand {

        /**
         * Creates an instance of the command class.
         *
         * @param favorite <code>Favorite</code> saved with the saved search type.
         */
        public FASavedSearchCommand(Favorite favorite) {
            super(favorite);
        }


        /**
         * Execute the command.
         * For saved search type param to be provided when navigating to the target search page. 
         * Param key should always be named as 'search'. 
         */
        public FavoriteCommandResult execute() {
            String searchString = m_favorite.getContext();
            // On the search page the saved query runs in place; elsewhere it is passed as the
            // "search" parameter and navigation goes to the search page.
            if (FAHomeView.onTargetSearchPage()) {
                // Already on the FA search page, so run the saved search query directly
                FAHomeView faView = FAHomeView.getFAHomeView();
                faView.executeFavoriteSearch(searchString);
            } else {
                /*
                 * if the current page is other than fa search page then Redirect to FA search page with the saved search query parameter.
                 */
                InterPageMessageBean.getCurrentInstance().getParams().put("search",searchString);
                FacesContext context = FacesContext.getCurrentInstance();
                NavigationHandler navHandler = AdfUtil.application().getNavigationHandler();
                navHandler.handleNavigation(context,null, FAHomeView.GOTO_FA_PAGE);
                // Ends the lifecycle after navigating so the new page is rendered at once.
                context.renderResponse();
            }
            // Navigation is done here, so the result carries no further action.
            return new FavoriteCommandResult(FavoriteCommandResult.TYPE.NONE,null);
        }


        public boolean isEnabled() {
            return true;
        }
    }
}
