package oracle.sysman.sdkImpl.cloud.regions.ui.request.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRequestsVORow;
import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.param.RequestFilterParam;
import oracle.sysman.sdkImpl.cloud.regions.ui.request.util.RequestUiUtil;
import oracle.sysman.sdkImpl.cloud.request.RequestDetails;

/**
 * NOTE The model is split into two main peices. 
 * 
 * 1. The table row that holds the main data. 
 * 2. the m_requestDetails which holds the request steps and the 
 *    associated info for the request
 *    
 *  Not all use cases require the use of the heavyweight portion
 *  of the RequestDetails (#2 ) so it should be avoided at time 
 *  when possible
 */
public class RequestViewModelBean
{
    private static final Logger      LOGGER                    = Logger.getLogger(RequestViewModelBean.class);

    
    /** the row to work on */
    private Row selectedRow = null;

    private boolean cancelable = false;
    private boolean reschedulable = false;
    
    /**
     *  holds the per request details
     * <ul>
     *  <li>this object is somewhat heavyweight </li>
     *  <li>it should be null in many cases to improve performance</li>
     * </ul>
     */
    private RequestDetails m_requestDetails = null;
    
    
    /** the last filter applied to the request list */
    private RequestFilterParam filterParam = null;
    
    
    

    /**
     * This is where the filter is changed and applied to the data that 
     * this view model is working on.  
     */
    public String regionPreTask(RequestFilterParam filterParam)
    {
        this.filterParam = filterParam;
        // Exceute the AM calls to populate the request list
        SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
        // Local shadows the selectedRow field; the cached selection changes only through
        // processSelectedRow below.
        Row selectedRow = null;
        if (am != null)
        {
            // The filter is applied before the view object is read so the current row reflects the
            // new filter.
            am.applyFilter(filterParam);
            ViewObject requests = am.findViewObject("SdkssaRequests1");
            if (requests != null)
            {
                // fall back to the next row when there is no current row
                selectedRow = requests.getCurrentRow();
                // When the view object has no current row, next() moves to the first row of the
                // filtered set, or yields null when it is empty.
                if (selectedRow == null)
                {
                    selectedRow = requests.next();
                }
            }

            // An empty filtered list clears the previous selection, flags and cached details.
            if (selectedRow == null)
            {
                reset();
            }
            processSelectedRow(selectedRow);
        }
        
        // navigation outcome
        return "applyFilter";
    }

    /** this method sets up any cached information after a row is selected */
    public void processSelectedRow(Row seldRow)
    {
        // A null row is ignored here; callers that need the cache cleared must call reset.
        if (seldRow != null)
        {
            // cache the selected row
            selectedRow = seldRow;

            /* 
             * compute and cache the cancel and resechedule state
             * this assumes the selectedrow is not null
             */
            cancelable = canCancel();
            // Both flags are computed once per selection and cached; isCancelable and
            // isReschedulable return these cached values, not live row state.
            reschedulable = canReschedule();
        }

    }

    /**
     * ACTION: cancelability
     */

    private boolean canCancel()
    {
        // Defaults to false, so any row that is not SCHEDULED is never cancelable.
        boolean canCancel = false;

        if (this.selectedRow != null)
        {
            String status = (String) selectedRow.getAttribute("Status");
            // LifecycleTypeName is read without a null check; a SCHEDULED row with no lifecycle
            // name throws at the contains call.
            String lifecycle = (String) selectedRow.getAttribute("LifecycleTypeName");
            String serviceType = (String) selectedRow.getAttribute("ServiceFamilyName");

            if (RequestStatus.SCHEDULED.name().equals(status))
            {
                // Delete requests are cancelable only when the service family policy allows it;
                // other scheduled requests always are.
                if (lifecycle.contains("DELETE"))
                {
                    // check the request policy of the service family
                    SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
                    // The policy map must hold max_duration_length, otherwise intValue fails on
                    // null.
                    Map<String, BigDecimal> hm = am.getRequestPolicy(serviceType);

                    // A value of -1 marks a delete request as cancelable; any other value keeps it
                    // non-cancelable.
                    if (hm.get("max_duration_length").intValue() == -1)
                    {
                        // This is a 'cancelable' delete request
                        canCancel = true;
                    }
                }
                else
                {
                    // if its scheduled, and not a delete, then assume cancelable
                    canCancel = true;
                }
            }
        }

        return canCancel;
    }

    /**
     * ACTION: Reschedulability
     * 
     */
    private boolean canReschedule()
    {
        boolean canReschedule = false;

        if (this.selectedRow != null)
        {
            String status = (String) selectedRow.getAttribute("Status");

            // Only SCHEDULED requests can be rescheduled, with no lifecycle or policy check.
            if (RequestStatus.SCHEDULED.name().equals(status))
            {
                canReschedule = true;
            }
        }

        return canReschedule;
    }

    /** need to send back the modified rowkeys to select */
    public List<Key> cancel(List<Key> selection) throws Exception
    {
        SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
        // Returns the keys the application module reports back; the view treats a non-empty list
        // as a failed cancel.
        return am.deleteRequests(selection);
    }

    public void reschedule(Schedule start) throws SSADataValidationException, JboException
    {
        SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
        // Requires a selected row that is an SdkssaRequestsVORow with a request id; a null
        // selection fails here.
        long requestId = ((SdkssaRequestsVORow) this.selectedRow).getRequestId().longValue();

        am.rescheduleRequest(requestId, start);
    }

    public void setSelectedRow(Row selectedRow)
    {
        // Sets the row without recomputing cancelable or reschedulable; use processSelectedRow to
        // keep them in step.
        this.selectedRow = selectedRow;
    }

    public Row getSelectedRow()
    {
        return selectedRow;
    }

    public void setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
    }

    public boolean isCancelable()
    {
        return cancelable;
    }

    public void setReschedulable(boolean reschedulable)
    {
        this.reschedulable = reschedulable;
    }

    public boolean isReschedulable()
    {
        return reschedulable;
    }

    /**
     * Clears selection, both action flags and the cached details, so the next UI query rebuilds
     * them from the table.
     */
    public void reset()
    {
        this.selectedRow = null;
        this.cancelable = false;
        this.reschedulable = false;
        
        resetDetails();
    }

    
    // step details 

    public void setReqestDetails(RequestDetails m_reqDetails)
    {
        this.m_requestDetails = m_reqDetails;
    }

    public void resetDetails()
    {
        this.m_requestDetails = null;
    }
    
    /**
     * gets the request details for the selected request row
     * <ul>
     *  <li>if m_requestDetails is null then it fetches them from the application module </li>
     * </ul>
     * @return the request details for the selected row
     */
    public RequestDetails getRequestDetails()
    {
        // Details are fetched lazily and only when a row is selected; the result stays cached
        // until resetDetails or reset.
        if (m_requestDetails == null && selectedRow != null)
        {
            long requestId = ((SdkssaRequestsVORow) this.selectedRow).getRequestId().longValue();
            
            SdkssaServiceRequestAM am = RequestUiUtil.getServiceRequestApplicationModule();
            
            // A null result is not cached as a miss, so the next call fetches again.
            m_requestDetails = am.getRequestDetails(requestId);
        }

        return m_requestDetails;
    }
    
    /**
     * gets the request details for the selected request row
     * <ul>
     *  <li>if fetchIfNull == true and m_requestDetails is null then the details 
     *  are fetched from the application module
     *  <li>if fetchIfNull == false the cached details are returned, possibly null
     * </ul>
     * @return the request details for the selected row
     */
    public RequestDetails getRequestDetails(boolean fetchIfNull)
    {
        RequestDetails requestDetails = null;
        
        if (fetchIfNull)
        {
            //this will go fetch the details if m_requestDetails == null
            requestDetails = getRequestDetails();
        }
        else
        {
            // Never triggers a fetch, so callers during rendering avoid the heavyweight details
            // load.
            requestDetails = this.m_requestDetails;
        }
        
        return requestDetails;
    }

   
}
