/*
 * Backs a read-only page that shows the operation history of one provisioning assignment. The
 * constructor builds a history table once from the assignment's operation statuses, sorted by host
 * name and then by time stamp. The clone constructor gives the copy the same assignment and table
 * objects instead of rebuilding them. The rendering layer reads values through selectValue by key
 * (label, description, table or resource bundle), and any other key goes to the parent context.
 * The single OK button clears the level-one page and forwards to the selected sub-tab page.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Arrays;
import java.util.Comparator;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class AssignmentHistoryContext extends AbstractPageContext 
{

	private static final String FORM_NAME = "assignmentHist"; 
  public static final String ASN_NAME_KEY = "asnName"; 
	public static final String ASN_DESC_KEY = "asnDesc"; 
	private static final String TABLE_DATA_KEY = "tableData"; 
	static final String LOCALIZE_KEY = "localize";
	static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(AssignModelRsrc.LOCALIZER);

	/**
	 * Static, so one button instance serves every context built from this class.
	 */
	private static final PageButton[] VIEW_BUTTONS = new PageButton[] { new OKButton() };
	
  ProvisioningAssignment _assignment;
  AssignmentHistoryTable _histTable;

  /**
   * Instantiates a context for viewing the operation history of an assignment. 
   * 
   */
  
  public AssignmentHistoryContext(ProvisioningAssignment assignment, String contextPath)
  {
    super (FORM_NAME, CreateEditViewType.VIEW, AssignModelRsrc.LBL_ASN_STATUS, VIEW_BUTTONS);
    _assignment = assignment;
    
      // Built only here, so a history change after construction is not shown until a new context
      // is created.
      _histTable = getAssignmentHistoryTable(assignment, contextPath);
  }

	/**
   * Clone constructor
   */
  public AssignmentHistoryContext(AssignmentHistoryContext other)
  {
    super(other);
    _assignment = other._assignment;
    _histTable = other._histTable;
  }
  
	/**
	 * Returns a clone of this object.
	 */
  public final Object clone()
  {
    return new AssignmentHistoryContext(this);
  }
  

  /**
   * Creates one row per operation status and sorts the rows before attaching them. If the history
   * is null or empty, the table is returned with no result data set. Any exception while reading
   * the history or building rows is only logged, so the page still gets a table.
   */
  public AssignmentHistoryTable getAssignmentHistoryTable(ProvisioningAssignment assignment, String contextPath)
	{
		AssignmentHistoryTable table = new AssignmentHistoryTable((ListElementDataItem[]) null);
		try { 
			OperationStatus[] opStatus = assignment.getOperationHistory();
			if (opStatus != null && opStatus.length > 0) {
				AsnHistTableItem history[] = new AsnHistTableItem[opStatus.length]; 
				for (int i = 0; i < opStatus.length; i++)	{				
					ProvisionContext.LOGGER.info("Opstatus:"+opStatus[i]);
					history[i] = new AsnHistTableItem(opStatus[i], contextPath);
				}
        // The whole array is sorted before it is wrapped, which fixes the display order. For
        // example, hosts "b" and "A" come out as "A" then "b" because the comparison ignores case.
        Arrays.sort(history, new ProvisionComparator()); 
				table.setResultData(new ListResultDataSet(history));
			}
		} catch (Exception err) {
			ProvisionContext.LOGGER.error(err);		
		}
		return table;  
	}  

	public String getPage()
  {
    // Relies on _consolePath inherited from the parent context.
    return	_consolePath + "/" + "provision/assignments/assignment_status";	
  }


	/**
	 * An exception from the assignment getters is logged to the rendering context's error log, and
	 * null is returned for that key.
	 */
	public Object selectValue (RenderingContext rc, Object key)
	{
		Object result = null;
		rc.getLocaleContext().getLocale();
		try {
			if (ASN_NAME_KEY.equals (key))
				result = _assignment.getLabel();
			else if (ASN_DESC_KEY.equals (key))
				result = _assignment.getDescription ();			
			else if (TABLE_DATA_KEY.equals (key))
				result = _histTable;
			else if (LOCALIZE_KEY.equals (key))
				result = RESOURCE_BUNDLE;
			else 
				result = super.selectValue (rc, key);
		} catch (Exception err) {			
			rc.getErrorLog().logError(err);
		}

		return result;
	}

	/*****************************************************************************/
	/* A button for page navigation                                              */
	/*****************************************************************************/

	  private static class OKButton extends AbstractPageButton
	  {

		  /**
		   * Construct a <b>AssignmentHistoryContext.OKButton</b> object. 
		   * 
		   */
		  
		  private OKButton()
		  {
		    super(AssignModelRsrc.LBL_OK_BUTTON, AssignModelRsrc.LBL_OK_BUTTON);
		  } 
		  /**
		   * Handle a click event.
		   * @param pageInfo The PageInfo object
		   * @return A PageForward object indicating the page to go to
		   */
		  public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) 
		               throws LocalizedException
		  { 
			  // The provision context comes from the request's page info; the pageContext argument
			  // is not used by this handler.
			  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		    ctx.clearLevelOnePage();
		    
		    // return page forward to a sub tab page
		    return ctx.getSelectedSubtabPage(); 
		  }
	  }
	  /**
	   * Orders rows by host name ignoring case, then by time stamp text. Each argument is cast to
	   * AsnHistTableItem, so sorting any other type throws ClassCastException. For example, hosts
	   * "web1" and "WEB1" compare equal (i1 = 0), so their time stamps decide the order.
	   */
	  private static class ProvisionComparator implements Comparator 
	  { 
		  public int compare(Object o1, Object o2) 
		  { 
			  int i1=0,i2=0; 
			  String hostName = "";
			  String ts = "";
			  String hostName1 = "";
			  String ts1 = "";

			  hostName = ((AsnHistTableItem)o1).getHostName();
			  ts = ((AsnHistTableItem)o1).getTimeStamp(); 
			  hostName1 = ((AsnHistTableItem)o2).getHostName();
			  ts1 = ((AsnHistTableItem)o2).getTimeStamp();
			  

			  // Logs both rows on every comparison, so a large history produces many log lines
			  // during one sort.
			  ProvisionContext.LOGGER.info("hostName1:"+hostName);
			  ProvisionContext.LOGGER.info("timeStamp1:"+ts);
			  ProvisionContext.LOGGER.info("hostName2:"+hostName1);
			  ProvisionContext.LOGGER.info("timeStamp2:"+ts1);
			  // A null host name sorts before any non-null one; when both are null, i1 stays 0 and
			  // the order falls through to the time stamp comparison.
			  if(hostName!=null && hostName1!=null) { 
				  i1=hostName.compareToIgnoreCase(hostName1); 
			  } else if (hostName!=null || hostName1!=null) {
				  i1 = (hostName==null) ? -1 : 1;
			  }
			  if(i1==0) { 
				  // Time stamps are compared as strings, so the order is chronological only if the
				  // text format sorts that way; a null time stamp sorts first.
				  if (ts==null || ts1==null) {
					  i2 = (ts==ts1) ? 0 : ((ts==null) ? -1 : 1);
				  } else {
					  i2=(ts).compareToIgnoreCase(ts1);
				  }
				  ProvisionContext.LOGGER.info("return i2:"+i2);
				  return i2;
			  } else { 
				  ProvisionContext.LOGGER.info("return i1:"+i1);
				  return i1;
			  }
        } 
	  }
}
