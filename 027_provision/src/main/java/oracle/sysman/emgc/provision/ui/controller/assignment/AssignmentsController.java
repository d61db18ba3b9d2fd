package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentHistoryContext;
import oracle.sysman.emgc.provision.ui.model.assignment.AssignmentsTable;
import oracle.sysman.emgc.provision.ui.model.assignment.CreateWizardContext;
import oracle.sysman.emgc.provision.ui.model.assignment.ProvisionAssignmentsContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Assignments page handler for Image Provisioning functionality. Handles the
 * events for Create Assignment, View Assignment and Provision Ready
 * Assignments and constructs the data models for the context sensitive region
 * 
 */

public class AssignmentsController extends AbstractProvisioningPageHandler {

	/*
	 * Following are the events used for Create Assignment, Provision Ready
	 * Assignments and History
	 */
	public final static String CREATE_ASSIGNMENT_EVENT = "createAssignment";
	public final static String PROVISION_READY_EVENT = "provisionReadyAssignments";
	public final static String VIEW_ASSIGNMENT_EVENT = "viewAssignment";
	public final static String ASSIGNMENT_URN = "assignmentUrn";

	/**
	 * Method to handle the events for different button actions in the page.
	 * This method is used to determine the task selected by the user. Based on
	 * the task selected user is forwarded to appropriate next page. Data for
	 * the respective models is prepared as per the task or event selected.
	 */
	@Override
	public PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException 
    {
		String event = null;
		CreateWizardContext wizardCntx = null;
		AssignmentHistoryContext historyCntx = null;

		Map queryParams = pageInfo.getQueryParams();
		if (queryParams != null)
			event = getEventType(queryParams);

		// The provision context is fetched even when there are no query parameters. In that case
		// event stays null and the request goes to the base handler.
		ProvisionContext ctx = getProvisionContext(pageInfo) ;
		if (CREATE_ASSIGNMENT_EVENT.equals(event)) {
			// Each create event starts a fresh wizard context and replaces the current level-one
			// page.
			wizardCntx = new CreateWizardContext();
			ctx.setLevelOnePage(wizardCntx);
			return new PageForward(wizardCntx.getPage(), true);
		}

		else if (VIEW_ASSIGNMENT_EVENT.equals(event)) 
        {
			try 
            {

				AssignmentManager asmtMgr = AssignmentManagerFactory
						.getInstance().getAssignmentManager();
				// With no assignment manager, or when a lookup exception is caught, control falls
				// through to the base handler.
				if (asmtMgr != null) 
                {
					// A missing assignmentUrn parameter gives URN.fromString a null argument. Its
					// outcome depends on that method, so only the UrnException case is handled
					// here.
					String urnString = (String) queryParams.get(ASSIGNMENT_URN);
					ProvisioningAssignment pasmt = asmtMgr
							.getProvisioningAssignment(URN.fromString(urnString));
					historyCntx = new AssignmentHistoryContext(pasmt,
							ctx.getConsolePath());
					ctx.setLevelOnePage( historyCntx);
					return new PageForward(historyCntx.getPage(), true);
				}
			} catch (AssignmentException err) 
            {
				ProvisionContext.LOGGER
						.error(
								"Got exception while fetching data from Assignment Manager",
								err);
			} catch (UrnException err) {
				ProvisionContext.LOGGER.error(
						"Got exception while generating Urn object from string",
						err);
			}
		}
		else if (PROVISION_READY_EVENT.equals(event)) 
        {
		    // A refresh failure is recorded as a message, but the page still opens with whatever
		    // the table holds.
		    AssignmentsTable assignmentsTable = new AssignmentsTable();
		    try {
		        
		        assignmentsTable.refresh();
		        
		    } catch (LocalizedException err) {
		        
		        ctx.setMessage(new PageMessageData(err));
		        
		    }
		    
		    ProvisionAssignmentsContext pageCtx = new ProvisionAssignmentsContext(assignmentsTable);
		    
		    ctx.setLevelOnePage(pageCtx);
		    
		    return new PageForward(pageCtx.getPage(), true) ;
		    
		}

		// Events not handled above, including a failed view, are passed to the base handler.
		return super.handleEvent(pageInfo);
	}

}
