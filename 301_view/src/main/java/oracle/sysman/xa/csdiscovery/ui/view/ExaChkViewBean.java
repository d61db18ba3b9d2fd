package oracle.sysman.xa.csdiscovery.ui.view;

import java.util.logging.Logger;

import javax.faces.context.FacesContext;

import oracle.sysman.xa.csdiscovery.ui.XaAHFFeatureMenuCommand;

public class ExaChkViewBean 
{
    private String               jetUrl;

    private Logger               logger                             = Logger.getLogger (ExaChkViewBean.class.getName ());

    /**
     * Constructor
     */

    public ExaChkViewBean () {

    }

    public String getJetUrl ()
    {

        FacesContext context = FacesContext.getCurrentInstance ();
        context.getExternalContext ();

        // The page path is fixed; jetUrl set through the setter is never read here, so every call
        // rebuilds this path.
        StringBuffer url = new StringBuffer ("/xa/ahf/exachk.html");

        // append 'err' when the AHF feature menu is not enabled
        if (!XaAHFFeatureMenuCommand.isAHFFeatureMenuEnabled ()) {
            // Appending "err" yields "/xa/ahf/exachk.htmlerr", so the error page is chosen by a
            // path suffix, not a query parameter.
            url = url.append ("err");
        }

        return url.toString ();

    }

    /**
     * Setter for the url attribute.
     * 
     * @param url the URL where the required HTML resource is.
     */
    public void setJetUrl (String url)
    {
        this.jetUrl = url;
    }

}
