/*
 * Loads the products associated with a product family target into a list of row objects exposed
 * through getTableInfo, with counts of each product's open incidents by severity and escalation.
 * initializeData binds the family's name and type to the query and maps each result row to a
 * ProductsTblRegionInfo. The list it builds replaces any earlier one. The three severity getters
 * return short names of the fatal, critical and warning severity codes for use alongside the table
 * data.
 */
package oracle.sysman.emfa.model.region;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ProductsTblRegionModel extends EMASObject
{
   public static final String BEAN_NAME = "pageFlowScope.ProductsTblRegionModel";

   private static Logger s_log  = Logger.getLogger(ProductsTblRegionModel.class);
   
   /**
    * Each initializeData call replaces this with a new list, and its rows keep the query's
    * display-name order. The setter replaces it wholesale too.
    */
   private ArrayList<ProductsTblRegionInfo> m_tableInfo;

   private static final String PROD_GUID              = "PROD_GUID";
   private static final String PROD_NAME              = "PROD_NAME";
   private static final String PROD_TYPE              = "PROD_TYPE";
   private static final String PROD_DISPLAY_NAME      = "PROD_DISPLAY_NAME";
   private static final String FATAL_COUNT            = "FATAL_COUNT";
   private static final String CRITICAL_COUNT         = "CRITICAL_COUNT";
   private static final String WARNING_COUNT          = "WARNING_COUNT";
   private static final String ESCALATED_COUNT          = "ESCALATED_COUNT";

   // Products of the product family joined with their open incident counts summed per product
   private static final String PRODUCTS_WITH_INCIDENTS_QUERY = 
           "  SELECT     " 
           + PROD_GUID + ", " + PROD_TYPE + ", " + PROD_NAME + ", " + PROD_DISPLAY_NAME + ",     "
           + FATAL_COUNT + ", " + CRITICAL_COUNT + ", " + WARNING_COUNT + ", " + ESCALATED_COUNT + "     "
           + "FROM ( SELECT"
           + "       prod.target_guid AS " + PROD_GUID + ",       prod.target_type AS " + PROD_TYPE + ","
           + "       prod.target_name AS " + PROD_NAME + ",       prod.display_name AS " + PROD_DISPLAY_NAME + "     "
           + "    FROM mgmt_targets prod,     "
           + "    gc_assoc_instances pfassocs,     "
           + "    mgmt_targets pf     "
           + "    WHERE pf.target_name = ?     "
           + "    AND pf.target_type = ?     "
           + "    AND pfassocs.source_me_guid = pf.target_guid     "
           + "    AND pfassocs.assoc_type       ='app_composite_contains'     "
           + "    AND prod.target_guid          = pfassocs.dest_me_guid     "
           + "    AND (prod.target_type LIKE 'fusion_apps_product_%'     "
           + "    OR prod.target_type='oracle_gop_server')) products "
           + "   LEFT OUTER JOIN "
           + "   (SELECT "
           + "       SUM(DECODE(i.severity,32,1,0)) AS " + FATAL_COUNT + ", SUM(DECODE(i.severity,16,1,0)) AS " + CRITICAL_COUNT + ", "
           + "       SUM(DECODE(i.severity,8,1,0)) AS " + WARNING_COUNT + ", SUM(i.is_escalated) AS " + ESCALATED_COUNT + ","
           + "        it.target_guid as GUID_TO_JOIN "
           + "     FROM gc_open_incidents i, gc_open_incident_target it "
           + "     WHERE it.incident_id = i.incident_id "
           + "     GROUP BY it.target_guid) inc "
           + " ON (inc.GUID_TO_JOIN = products." + PROD_GUID + ") "
           + " order by PROD_DISPLAY_NAME ";

   public void setTableInfo(ArrayList<ProductsTblRegionInfo> m_tableInfo)
   {
      this.m_tableInfo = m_tableInfo;
   }

   public ArrayList<ProductsTblRegionInfo> getTableInfo()
   {
      return m_tableInfo;
   }

   @PostConstruct
   @Override
   public void initializeData() 
   {      
         ResultSet results = null;
         OraclePreparedStatement stmt = null;
         
         m_tableInfo = new ArrayList<ProductsTblRegionInfo>();
         
      try
      {
           // The two parameters must follow the query's order: the first placeholder is the family
           // target's name and the second is its type, both taken from the inherited getters.
           stmt = (OraclePreparedStatement) getConnection().prepareStatement (PRODUCTS_WITH_INCIDENTS_QUERY);
           if (s_log.isFinestEnabled()) { s_log.finest("Executing SQL: " + PRODUCTS_WITH_INCIDENTS_QUERY); }
           stmt.clearParameters();
           
           stmt.setString(1, getTargetName());
           stmt.setString(2, getTargetType());
           
           // This only asks the driver to fetch 100 rows per round trip. It changes how rows are
           // transferred, not which rows come back.
           stmt.setFetchSize (100);
           // Each result row is one product with its open incident counts summed, so each product
           // is added once. Products with no incidents still appear once through the outer join.
           results = (OracleResultSet) stmt.executeQuery ();

           // For example, a product with two open incidents of severity 32 and one of severity 8,
           // one of them escalated, arrives as a single row with fatal 2, critical 0, warning 1
           // and escalated 1.
           while (results.next())
           {
             String product_guid = results.getString (PROD_GUID);
             String product_type = results.getString (PROD_TYPE);
             String product_name = results.getString (PROD_NAME);
             String product_display_name = results.getString (PROD_DISPLAY_NAME);
              
             // Column positions are looked up again on every row. Each count column holds the
             // total for that product.
             int fatal_count = results.findColumn(FATAL_COUNT);
             int critical_count = results.findColumn(CRITICAL_COUNT);
             int warning_count = results.findColumn(WARNING_COUNT);
             int escalated_count = results.findColumn(ESCALATED_COUNT);

             ProductsTblRegionInfo info = new ProductsTblRegionInfo(product_name, product_type, product_display_name);
             // A product with no open incidents gets SQL NULL counts from the outer join. getInt
             // returns 0 for NULL, so such products show zero in every count.
             info.setFatalIncidents(results.getInt(fatal_count));
             info.setCriticalIncidents(results.getInt(critical_count));
             info.setWarningIncidents(results.getInt(warning_count));
             // The escalated count is the sum of the is_escalated values of the product's incidents.
             info.setEscalatedIncidents(results.getInt(escalated_count));

             m_tableInfo.add(info);
           }
      }

      catch (SQLException ex)
      {
         // The method logs the failure and returns without rethrowing. Any rows read before the
         // error stay in the list, so the table can be partly filled.
         s_log.severe("SQL Exception getting products for product family ", ex);
         return;
      }
      
      catch (Exception e)
      {
         s_log.severe("Error initializing products: ", e);
         return;
      }        
      
      finally
      {
        // This runs on both the normal path and the early-return paths, so the statement and
        // result set always reach JDBCUtil.close. The connection itself is not closed here.
        JDBCUtil.close(stmt, results);
      }
         
     }
   
   /**
    * Exposes the fatal severity code's short name so callers can pair it with the fatal counts.
    * The critical and warning getters below follow the same pattern.
    */
   public String getFatalSeverityVal()
   {
     return SeverityCode.FATAL.getShortName();
   }
   
   public String getCriticalSeverityVal()
   {
     return SeverityCode.CRITICAL.getShortName();
   }
   
   public String getWarningSeverityVal()
   {
     return SeverityCode.WARNING.getShortName();
   }
}
