/*
 * Keeps the current EM user's list of saved dashboard report links, plus two fixed additional
 * reports. fetchData loads lazily: it builds each list only while it is null, and when the user
 * has no saved reports it adds a sample one. addReport either updates selectedReport (actionMode
 * "edit") or inserts a new report from the add/edit dialog fields and then reloads.
 * removeSelectedReport deletes the selected report. UI test mode keeps all changes in memory and
 * never touches the database.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.ReportItem;

public class Report extends Tab
{
    /**
     * Only the exact value "edit" sends addReport down the update path; any other value, including
     * the default "", inserts.
     */
    private String actionMode = "";
    /**
     * In-memory id counter. fetchData sets it to 1 and hands out 1 and 2 to the additional
     * reports, leaving 3 for the next report added in memory.
     */
    private int rId=-1;
    private ReportItem selectedReport = null;
    private List<ReportItem> reports = null;
    private List<ReportItem> additionalReports=null;
    private String addEditName = "";
    private String addEditURL = "";
    private String addEditComments = "";
    /**
     * Shared by every database path. Each path fetches it again from the execution context, and
     * the rollback handlers use it.
     */
    private Connection conn = null;
    private static final Logger logger = Logger.getLogger(Report.class);


    public Report()
    {
        super();
    
    }
    public Report(boolean uiTest, boolean jUnit)
    {
        super(uiTest, jUnit);
    }
    
    @Override
    public int getFirstView()
    {
   
        return 0;
    }

    // property placeholder
    @Override
    public void clearData()
    {
        
    }

    /**
     * Both lists are built only while they are null, so repeated calls from the getters cost
     * nothing once loaded. Setting reports to null, as addReport does after an insert, forces a
     * reload on the next call.
     */
    @Override
    public void fetchData()
    {
    	ResultSet rs = null; 
    	PreparedStatement stmt = null;
    try{
    	if (additionalReports == null)
    	{
    		
    		rId=1;
    		additionalReports = new ArrayList<ReportItem>();
    		additionalReports.add(new ReportItem(rId++, Utils.getResourceString("CEM_ADDITIONAL_REPORT1_NAME"),"https://dashboards.example/dashboards/list.html" ));
    	   additionalReports.add(new ReportItem(rId++, Utils.getResourceString("CEM_ADDITIONAL_REPORT2_NAME"),"https://dashboards.example/dashboards" ));
    	   
    	}
    	
    	if (reports == null)
    	{
    		reports = new ArrayList<ReportItem>();
    		// In UI test mode no rows are read, so the list stays empty and the sample report
    		// below is added in memory only.
    		if (!isUiTest())
    		{
    			conn = EMExecutionContext.getExecutionContext().getConnection();
    			
    			String get_report_by_user = "select id,report_name,report_url,comments,created_by,created_date,updated_date from vi_cem_dashboard_reports where created_by = ?";
    		    stmt = conn.prepareStatement(get_report_by_user);
    		    // Filters by the current EM user, so each user sees only the rows they created.
    		    stmt.setString(1, EMSecurityContext.getSecurityContext().getEMUser());
    		    
    	        rs = stmt.executeQuery();
    	        
    		    if (rs != null)
    		    {
    		    	while (rs.next())
    		    	{
    		    		// The ReportItem arguments are in the order id, name, created timestamp
    		    		// (column 6), URL (column 3), comments (column 4), which is not the SELECT
    		    		// column order.
    		    		reports.add(new ReportItem(rs.getInt(1), rs.getString(2), rs.getTimestamp(6), rs.getString(3), rs.getString(4)));
    		    	}
    		    	
    		    }
    			
    		}
    		
    		// An empty list seeds a sample report by filling the dialog fields, setting mode "add"
    		// and calling addReport. Outside test mode the insert nulls reports and calls
    		// fetchData again; that nested load finds the new row, so the seeding does not repeat.
    		// The dialog fields keep the sample values afterwards.
    		if (reports.size() == 0)
    		{
    			addEditName = "GH3 - OPC Compute - Global Dashboard";
    			addEditURL="https://reports.example/em/console/reports/render?action=restore&versionID=latest_copy&reportID=085099BAE8AA4AABE0530390C10AC7FC";
    			addEditComments=Utils.getResourceString("CEM_SAMPLE_REPORT1_COMMENT");
    			actionMode = "add";
    			addReport();
    	    	
    			
    		}
    		
    		
    	}
    }catch(SQLException sqe)
    {
    	// Both handlers log at fine level, show an error dialog and return without rethrowing.
    	// Because reports may already be non-null, later calls do not retry the load.
    	logger.fine(sqe.getMessage(),sqe);
    	  AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("REPORTS_FETCH_ERROR"),Utils.getResourceString("REPORTS_FETCH_ERROR"));
    	  		return;
    }catch( Exception sqe)
    {
    	logger.fine(sqe.getMessage(),sqe);
    	  AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("REPORTS_FETCH_ERROR"),Utils.getResourceString("REPORTS_FETCH_ERROR"));
    	  		return;
    }finally
    {
    		JDBCUtil.close(stmt, rs);
    }

    }
    public void setActionMode(String actionMode)
    {
        this.actionMode = actionMode;
    }

    public String getActionMode()
    {
        return actionMode;
    }
    public boolean isEditMode()
    {
    	return "edit".equals(actionMode);
    }

    public String getActionLabel()
    {
    	return isEditMode()?Utils.getResourceString("CEM_EDIT"):Utils.getResourceString("CEM_ADD");
    }

    /**
     * Edit path: updates the selected item in memory, then updates its row by record id in a
     * manual transaction. Add path: appends an in-memory item with the next rId, inserts a row
     * with a sequence-generated id and reloads the list. In both paths a failure rolls back when
     * auto-commit is off and rethrows the exception.
     */
    public void addReport() throws Exception
    {
    	PreparedStatement cstmt = null;
    	 if (isEditMode())
         {
    		 try{
    			 // In edit mode with no selection, nothing is changed and nothing is written.
    			 if (selectedReport != null)
    			 {
    				 selectedReport.setName(addEditName);
    			     selectedReport.setUri(addEditURL);
    				 selectedReport.setComment(addEditComments);
    				 selectedReport.setModifiedDate(new Date());
    				 //This is to edit
    				
    				 if (!isUiTest())
    				 {
    					 
    					 conn = EMExecutionContext.getExecutionContext().getConnection();
    					 // Auto-commit is turned off so the explicit commit ends the transaction
    					 // and the catch blocks can roll it back.
    					 conn.setAutoCommit(false);
    					 String edit_report_by_user = " update VI_CEM_DASHBOARD_REPORTS set report_name=?,report_url=?,comments=?,updated_date=current_timestamp \n"+
                         "where id=?";
    					 cstmt = conn.prepareStatement(edit_report_by_user);
    		             cstmt.setString(1,addEditName);
    		             cstmt.setString(2,addEditURL);
    		             cstmt.setString(3,addEditComments);
    		             cstmt.setInt(4,selectedReport.getRecordId());
    		             cstmt.executeUpdate();
    		             conn.commit();
    				 }
    			 }
    			
    			
    		 }
    		 catch (SQLException e)
    		 {
    			 logger.fine(e.getMessage(), e);
    			 try
    		        {
    			 // Rollback is tried only when auto-commit is off. Any error from the rollback
    			 // itself is swallowed so the original exception propagates.
    			 if (!conn.getAutoCommit())
    		        {
    		           conn.rollback();
    		        }
    		        }catch(SQLException e1){ }
    		        
    		        throw e;
    		 }
    		 catch (Exception e)
    		 {
    			 try
    		        {
    			 if (!conn.getAutoCommit())
    		        {
    		           conn.rollback();
    		        }
    		        }catch(SQLException e1){}
    		        
    		        throw e;
    		 }
    		 finally
        {
          
        	   JDBCUtil.close(cstmt);
        }

         }
    	 else
    	 { 			

    		 try{
    		
    	 // The in-memory item is added before the insert. In UI test mode it is the only record of
    	 // the new report, with an id taken from rId, e.g. 3 for the first add.
    	 reports.add(new ReportItem(rId++,addEditName,new Date(),addEditURL,addEditComments));
    	 //This is to add
			
			 if (!isUiTest())
			 {
				 conn = EMExecutionContext.getExecutionContext().getConnection();
				 conn.setAutoCommit(false);
				 String insert_report_by_user = " INSERT INTO VI_CEM_DASHBOARD_REPORTS (id,report_name,report_url,comments,created_by,created_date,updated_date)\n"+
                 "values(VI_CEM_DASHBOARD_REPORTS_SEQ.NEXTVAL,?,?, ?,?,current_timestamp(2),current_timestamp(2))";
				 cstmt = conn.prepareStatement(insert_report_by_user);
	             cstmt.setString(1,addEditName);
	             cstmt.setString(2,addEditURL);
	             cstmt.setString(3,addEditComments);
	             cstmt.setString(4,EMSecurityContext.getSecurityContext().getEMUser());
	             cstmt.executeUpdate();
	             conn.commit();
	             // Nulling reports and reloading replaces the temporary item with the stored row
	             // and its sequence-assigned id.
	             reports=null;
	             fetchData();
			 }
    		 }
    		 catch (SQLException e)
    		 {
    			 logger.fine(e.getMessage(), e);
    			 try
    		        {
    			 if (!conn.getAutoCommit())
    		        {
    		           conn.rollback();
    		        }
    		        }catch(SQLException e1){ }
    		        
    		        throw e;
    		 }
    		 catch (Exception e)
    		 {
    			 try
    		        {
    			 if (!conn.getAutoCommit())
    		        {
    		           conn.rollback();
    		        }
    		        }catch(SQLException e1){}
    		        
    		        throw e;
    		 }
    		 finally
        {
          
        	   JDBCUtil.close(cstmt);
        }

    		 
    	 }
    }
    

    /**
     * Resets the add/edit dialog to empty values before a new entry.
     */
    public void clearDialogFields()
    {
    	addEditName = "";
    	addEditURL = "";
    	addEditComments = "";
    }
    
    /**
     * Copies the selected report into the dialog fields for editing; without a selection the
     * fields keep their current values.
     */
    public void loadDialogFields()
    {
    	if (selectedReport != null)
    	{
    	addEditName = selectedReport.getName();
       	addEditURL = selectedReport.getUri();
      	addEditComments= selectedReport.getComment();
    	}
    }

    public void setSelectedReport(ReportItem selectedReport)
    {
        this.selectedReport = selectedReport;
    }

    public ReportItem getSelectedReport()
    {
        return selectedReport;
    }
    
    /**
     * Finds the first list entry whose record id matches the selection, removes it, clears the
     * selection and deletes the row by id. With no selection, or no matching entry, nothing
     * changes.
     */
    public void removeSelectedReport() throws Exception
    {
    	
    	PreparedStatement cstmt = null;
        try {
    	if (selectedReport == null)
    	{
            return;
    	}
    	
    	int recordId = selectedReport.getRecordId();
    	int size  = reports.size();
    	for(int i=0;i<size;i++)
    	{
    		ReportItem report = reports.get(i);
    		if (recordId == report.getRecordId())
    		{
    			reports.remove(i);
    	    	// The entry is removed and the selection cleared before the delete runs, so a
    	    	// failed delete still leaves them out of the in-memory list.
    	    	selectedReport = null;
    	    	if (!isUiTest())
    			 {
    	    	    
    	    		conn = EMExecutionContext.getExecutionContext().getConnection();
    	    		conn.setAutoCommit(false);
    	    		String edit_report_by_user = " delete from VI_CEM_DASHBOARD_REPORTS_E where id=?";
						
   					 cstmt = conn.prepareStatement(edit_report_by_user);
   					 cstmt.setInt(1, recordId);
   		             cstmt.executeUpdate();
   		             conn.commit();
    			 }
    	    	
    	    	// Breaking right after the removal keeps the index loop from running past the
    	    	// shortened list.
    	    	break;
    		}
    	}
    	
        } catch (SQLException e) {
            logger.fine(e.getMessage(), e);
            try {
                if (!conn.getAutoCommit()) {
                    conn.rollback();
                }
            } catch (SQLException e1) {
            }

            throw e;
        } catch (Exception e) {
            try {
                if (!conn.getAutoCommit()) {
                    conn.rollback();
                }
            } catch (SQLException e1) {
            }

            throw e;
        } finally {

            JDBCUtil.close(cstmt);
        }
    }


    public void setReports(List<ReportItem> reports)
    {
        this.reports = reports;
    }

    public List<ReportItem> getReports()
    {
    	// Triggers the lazy load on each call; once reports is non-null, this only builds the
    	// additional reports if they are still null.
    	fetchData();
        return reports;
    }

    public List<ReportItem> getAdditionalReports()
    {
    	
    	// Also loads the user's reports, since fetchData builds both lists in one pass.
    	fetchData();
        return additionalReports;
    }

   
    public void setAdditionalReports(List<ReportItem> additionalReports)
    {
        this.additionalReports = additionalReports;
    }

    public void setAddEditName(String addEditName)
    {
        this.addEditName = addEditName;
    }

    public String getAddEditName()
    {
        return addEditName;
    }

    public void setAddEditURL(String addEditURL)
    {
        this.addEditURL = addEditURL;
    }

    public String getAddEditURL()
    {
        return addEditURL;
    }

    public void setAddEditComments(String addEditComments)
    {
        this.addEditComments = addEditComments;
    }

    public String getAddEditComments()
    {
        return addEditComments;
    }

}
