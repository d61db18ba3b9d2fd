package oracle.sysman.fa.processcontrol.view;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.fa.processcontrol.pagemodel.FusionInstancePCSJobStatusPageModel;
import oracle.sysman.fa.processcontrol.util.ProcessControlUIUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class FusionInstancePCSJobStatusView
{

    // JSF managed bean name
    public static final String BEAN_NAME =
        "fa_processcontrol_view_FusionInstancePCSJobStatusView";

    /**
     * pageModel
     */
    private FusionInstancePCSJobStatusPageModel pageModel = null;

    /**
     * Constructor
     */
    public FusionInstancePCSJobStatusView ()
    {
        // Get the CurrentInstance of the pageModel instance
        pageModel = FusionInstancePCSJobStatusPageModel.getCurrentInstance ();
    }

    /**
     * Method that gives the job status message
     * @return the job status message
     *
     */
    public String getJobStatusMessage ()
    {
        return ProcessControlUtil.getFormattedMessage ("JOB_STATUS_MESSAGE",
                                                       new Object[] { pageModel.getActionId () });
    }

    /**
     * Method that gives the job URL
     * @return the Job URL
     *
     */
    public String getJobUrl ()
    {
        FacesContext fContext = FacesContext.getCurrentInstance ();
        ServletContext context =
            (ServletContext) fContext.getExternalContext ().getContext ();
        String pagePath = "jobs/runDetails";
        Map<String, String> map = new HashMap<String, String> ();
        map.put ("execId", pageModel.getJobExecId ());
        map.put ("jobName", pageModel.getJobName ());
        // Passes false, so no FACES servlet name is set and the job run-details URL is built with
        // the generator's default servlet.
        return getEMContextUrl (context, pagePath, false, map);
    }

    /**
     * Builds the URL for the given page path, with a leading "/em" removed
     * @param context
     * @param path
     * @param facesServlet
     * @param properties
     * @return
     */
    private String getEMContextUrl (ServletContext context,
                                    String path,
                                    boolean facesServlet,
                                    Map<String, String> properties)
    {
        // Leaves the servlet name unset when facesServlet is false.
        URLGenerator urlGenerator = URLGenerator.create (path);
        if (facesServlet)
        {
            urlGenerator.setServletName ("FACES");
        }
        String url = urlGenerator.getURL (context, null, properties);
        if (url != null && url.startsWith ("/em"))
        {
            // Drops the leading "/em" so the link is relative to the application context, for
            // example "/em/jobs/runDetails?..." becomes "/jobs/runDetails?...". A path like
            // "/emx..." also matches the prefix and loses its first three characters.
            url = url.substring (3, url.length ());
        }
        return url;
    }

    /************************************************************************************************************************************************************
     *
     *                 Navigation Methods
     *
     ************************************************************************************************************************************************************/
    /**
     * Navigate to Fusion Instance Target Home page
     * @return
     */
    public String navigateToHome ()
    {
        return ProcessControlUIUtil.
                gotoFusionInstanceHomePage (pageModel.getTargetName (),
                                            pageModel.getTargetType ());
    }

}
