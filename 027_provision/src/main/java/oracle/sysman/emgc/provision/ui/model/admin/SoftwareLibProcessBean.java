package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.SoftwareLibDirSpaceUsageDetails;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.apache.log4j.Category;

/**
 * This class takes an array of locations and compute the space usage on all those locations serially.
 * */
public class SoftwareLibProcessBean
{

    /**
     * Log instance
     */
    private static final Category m_log = Category.getInstance(SoftwareLibProcessBean.class);

    /**
     * Array of locations to compute the space usage
     */
    String[] locations = null;

    /**
     * List of errors
     */
    List errorList = null;

    /**
     * List of warnings
     */
    List warningList = null;

    /**
     * Caller locale
     */
    Locale locale = null;

    /**
     * Provision Context
     */
    ProvisionContext ctx = null;

    /**
     * List of locations that are having componentexception
     */
    List locationCompError = null;

    /**
     * This constructor initializes the member variables.
     * 
     * @param locations
     * @param locale
     * @param ctx
     */
    public SoftwareLibProcessBean(
            String locations[],
            Locale locale,
            ProvisionContext ctx)
    {

        // Rejects empty input as well as null, so processing always has at least one step.
        if (locations == null || locations.length == 0)
        {
            throw new NullPointerException("Cannot process space usage for null locations");
        }
        else
        {
            this.locations = locations;
            this.errorList = new ArrayList();
            this.warningList = new ArrayList();
            this.locale = locale;
            this.ctx = ctx;
            this.locationCompError = new ArrayList();
        }
    }

    /**
     * Returns the list of locations that have exceptions and not computed.
     * 
     * @return Locations with exception(String[]).
     */
    public String[] getExceptions()
    {
        // The three getters return snapshots; later additions to the lists do not change an array
        // already returned.
        return (String[]) locationCompError.toArray(new String[0]);
    }

    /**
     * Returns the list of SoftwareLibDirSpaceUsageDetails that contains errors.
     * 
     * @return List of SoftwareLibDirSpaceUsageDetails
     */
    public SoftwareLibDirSpaceUsageDetails[] getErrors()
    {
        return (SoftwareLibDirSpaceUsageDetails[]) errorList.toArray(new SoftwareLibDirSpaceUsageDetails[0]);
    }

    /**
     * Returns the list of SoftwareLibDirSpaceUsageDetails that contains warnings.
     * 
     * @return List of SoftwareLibDirSpaceUsageDetails
     */
    public SoftwareLibDirSpaceUsageDetails[] getWarnings()
    {
        return (SoftwareLibDirSpaceUsageDetails[]) warningList.toArray(new SoftwareLibDirSpaceUsageDetails[0]);
    }

    /**
     * This method computes the software library space usage on all locations.
     */
    public void processSoftwareLibraryLocs()
    {
        // The context is registered before any component call, which presumably relies on it being
        // set for this thread.
        ProvisioningRequest.setContext(ctx);

        ProcessBean pb = ProcessBean.getProcessBean();
        ComponentManager cmpMgr = null;
        try
        {
            try
            {
                cmpMgr = ComponentManagerFactory.getInstance().getComponentManager();
            }
            catch (ComponentException e)
            {
                m_log.error("An error occured while fetching component manager.", e);
                // Without a component manager no location can be processed, so the whole run is
                // marked cancelled.
                pb.setProcessingCanceled(true);
                return;
            }

            // Step i of the process bean corresponds to locations[i]; order matters for progress
            // reporting.
            for (int i = 0; i < this.locations.length; i++)
            {
                // if cancel button is pressed stop the process.
                if (pb.isCancelButtonPressed())
                {
                    pb.setProcessingCanceled(true);
                    return;
                }

                SoftwareLibDirSpaceUsageDetails checkResult = null;
                boolean exception = false;
                try
                {
                    String location = locations[i];
                    m_log.debug("Processing space usage on " + location);
                    checkResult = cmpMgr.refreshArchiveSpaceUsage(location, locale);
                }
                catch (ComponentException e)
                {
                    m_log.error("An error occured while computing space usage on " + locations[i]
                            + " software library location. ", e);
                    locationCompError.add(locations[i]);
                    pb.setThrowableForStep(i, e);
                    exception = true;
                }
                // Marked executed whether or not it failed, so progress advances past failed
                // locations.
                pb.setLastExecutedStep(i); // Step i done

                if (!exception)
                {
                    // A null result counts as success with nothing to report.
                    if (checkResult == null)
                    {
                        pb.setSuccessForStep(i);
                    }
                    else if (checkResult.getErrorMessages() != null)
                    {
                        // Errors found in archive location
                        errorList.add(checkResult);
                        pb.setThrowableForStep(i,
                                new Exception("Errors found while computing space usage on "
                                        + checkResult.getLocation() + " location."));
                    }
                    else if (checkResult.getWarningMessages() != null)
                    {
                        // Possible missing files
                        warningList.add(checkResult);
                        pb.setSuccessForStep(i);
                    }
                    else
                    {
                        pb.setSuccessForStep(i);
                    }
                }
            } // End For Loop
        }
        finally
        {
            try
            {
                // The repository connection is closed on every exit path, including cancel and
                // early return.
                ctx.getRepositoryConnection().close();
            }
            catch (Exception e)
            {
                m_log.error("Exception occurred while closing connection.", e);
            }
           
        }
    }
}
