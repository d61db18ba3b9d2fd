/*
 * Handles the events of the hardware provisioning history page, once the base handler has returned
 * no forward. A "showOps" event reads the row selected in the history table. It loads the matching
 * image or suite assignment, attaches a view-only operation history context to the history context
 * and forwards to the operation history page. A "goto" event fetches one block of the server's
 * provisioning history and rebuilds the table content from it. Before the page is rendered,
 * prepareData puts a HardwareData built from the request paths into a request attribute.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareData;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareOpHistoryContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareProvHistoryContext;

/**
 * PageController for the HardwareProvHistory page. It extends
 * AbstractProvisioningPageHandler.
 * 
 * It handles the table actions of the HardwareProvHistory page: showing the
 * operation history of a selected entry and paging through the history.
 */
public class HardwareProvHistoryController extends AbstractProvisioningPageHandler {
	/**
	 * Both factories are fetched once, when the class loads, and shared by every call on this
	 * controller.
	 */
	private static final HardwareManagerFactory	HARDWARE_FACTORY					= HardwareManagerFactory.getInstance();
	private static final AssignmentManagerFactory	ASSIGNMENT_FACTORY					= AssignmentManagerFactory.getInstance();
	
	public static final String					GET_OP_HISTORY_EVENT_KEY			= "showOps";

	private static final String	HARDWARE_DATA_KEY	= "HardwareData";
	/**
	 * Replaced on each prepareData call; it is the same object that is stored in the request under
	 * HARDWARE_DATA_KEY.
	 */
	private HardwareData _hardwareData = null;
	
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {

		// Perform base processing.
		PageForward nextPage = super.handleEvent(pageInfo);
		// A forward from the base handler takes priority, and the page's own events are then not
		// processed.
		if (null != nextPage) {
			return nextPage;
		}

		Map params = pageInfo.getQueryParams();
		if (null != params) {
			String event = (String) params.get("event");

			if (null != event) {
				if (GET_OP_HISTORY_EVENT_KEY.equals(event)) {

					HttpServletRequest request = pageInfo.getServletRequest();
					// The data set reads the submitted selection of the table named
					// "HardwareProvHistoryTable".
					ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "HardwareProvHistoryTable");

					// Get the context
					ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

					// Get selected index
					int selIndex = SelectionUtils.getSelectedIndex(dataSet);

					// validate that a row has been selected.
					if (selIndex < 0) {
						// With no row selected, an error message is set on the context and no
						// forward is returned.
						ctx.setMessage(new PageMessageData(PageMessageData.ERROR, HardwareCtrlRsrc.ERR_NULL_SELECTION_ITEM, null));
						return null;
					}

					try {

						// Look up the selected assignment and get its
						// operation history from the backend

						HardwareProvHistoryContext histCtx = (HardwareProvHistoryContext) ctx.getLevelOnePage();
						// The stored index is then used to pick the row out of assignStateTable,
						// so it relies on the table rows and that array sharing one order.
						histCtx.setSelIndex(selIndex);

						ProvisioningAssignmentState[] assignStateTable = histCtx.getAssgnStateHistTable();

						ProvisioningAssignment provAssgnment = null;
						PageForward opHistoryPage = null;	
						ProvisioningAssignmentType type = assignStateTable[selIndex].getAssignmentType();
						
					    // Only the IMAGE and SUITE types are looked up. Any other type leaves
					    // provAssgnment null and reaches the error below.
					    if ( ProvisioningAssignmentType.IMAGE.equals( type ) )
						   provAssgnment = ASSIGNMENT_FACTORY.getAssignmentManager().getProvisioningImageAssignment(assignStateTable[selIndex].getUrn());
					    else if ( ProvisioningAssignmentType.SUITE.equals( type ) )
						   provAssgnment = ASSIGNMENT_FACTORY.getAssignmentManager().getProvisioningAssignment(assignStateTable[selIndex].getUrn());
					    // This also catches a lookup of either kind that finds no assignment.
					    if ( null == provAssgnment ) {
						   ctx.setMessage(new PageMessageData(PageMessageData.ERROR, HardwareCtrlRsrc.ERR_ASSIGNMENT_EXCEPTION, null));
						   return null;
					    }
						            
					    // The context is built in VIEW mode from the server's hostname, the
					    // assignment's operation history and the selected state row.
					    HardwareOpHistoryContext hwOpHistCtx = new HardwareOpHistoryContext(CreateEditViewType.VIEW, histCtx.getHostname(), provAssgnment.getOperationHistory(),
						            									             assignStateTable[selIndex]
  					                  	                                                  );

					    // The new context is attached to the history context as its level-N page
					    // before the forward is returned.
					    histCtx.setLevelNPage(hwOpHistCtx);
					    opHistoryPage = new PageForward("provision/hardware/view_hardware_op_history");

						return opHistoryPage;

					} catch (AssignmentException e) {
						ProvisionContext.LOGGER.error("AssignmentException while getting operation history from backend", e);

						// After this message, control falls through the "goto" check, which cannot
						// match, and the method ends with no forward.
						ctx.setMessage(new PageMessageData(PageMessageData.ERROR, HardwareCtrlRsrc.ERR_ASSIGNMENT_EXCEPTION, null));
					}
				}
				// This is a separate if rather than an else-if. The showOps branch reaches here
				// only after a caught AssignmentException, and the event cannot equal both keys.
				if ("goto".equals(event)) {

					// Both values arrive as strings. If either is missing or not numeric,
					// Integer.parseInt throws NumberFormatException, which is not caught here.
					String startIndexValue = (String) params.get("value");
					String blockSizeValue = (String) params.get("size");

					try {
						// Get the requested block of the provisioning
						// history of the server from the backend

						HardwareManager hwMgr = HARDWARE_FACTORY.getHardwareManager();

						ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

						HardwareProvHistoryContext histCtx = (HardwareProvHistoryContext) ctx.getLevelOnePage();

						HardwareServer hwSrvr = null;

						// The server is looked up by the URN held in the history context, not by
						// anything in the request.
						hwSrvr = hwMgr.getHardwareServer(histCtx.getServerUrn());

						ProvisioningHistory latestProvHist = null;

						// The start index from the request is 1-based
						latestProvHist = hwSrvr.getProvisioningHistory( Integer.parseInt(startIndexValue)-1, Integer.parseInt(blockSizeValue) );

						// revise content
						histCtx.createProvHistoryData(latestProvHist);

						// For example, value "11" and size "10" fetch 10 entries starting at
						// 0-based index 10, and 10 becomes the first visible index.
						histCtx.setFirstVisibleIndex( Integer.parseInt(startIndexValue)-1 );

					} catch (HardwareException err) {
						ProvisionContext.LOGGER.error("HardwareException while getting operation history from backend", err);
						ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

						// On a backend failure the table keeps its previous content, and only an
						// error message is added.
						ctx.setMessage(new PageMessageData(PageMessageData.ERROR, HardwareCtrlRsrc.ERR_HARDWARE_EXCEPTION, null));
					}
				}
			}
		}

		if (null != nextPage) {
			String nextPagePath = nextPage.getPath();
			if ("provision/hardware/view_hardware_prov_history".equals(nextPagePath)) {

				// Do not redirect to the same page.
				return null;
			} else {
				return nextPage;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Stores the hardware data in the request before the page is prepared.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
		// The object is built from the request's context path and servlet path, so it is remade on
		// every request.
		_hardwareData = new HardwareData(pageInfo.getServletRequest().getContextPath(), pageInfo.getServletRequest().getServletPath());
		
		// The attribute is set before the base preparation runs.
		pageInfo.getServletRequest().setAttribute( HARDWARE_DATA_KEY, _hardwareData );

		return super.prepareData(pageInfo);
	}
}
