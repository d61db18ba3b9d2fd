/*
 * Loads compute sites with their region, datacenter, capacity and target counts, and turns them
 * into colored region and datacenter markers for a dashboard map. fetchData either takes test data
 * from UtilMD or queries IaaS root models whose location property encodes region and datacenter
 * codes. For each site it reads the latest capacity metrics through getLatestMetricValue and the
 * target availability counts through setTargetDetails. It records each site in siteList, in dcMap
 * (datacenter to sites) and in regionMap (region to datacenter names), and also writes into the
 * infra drill-down capacity map and the dashboard's model-to-site map. A second pass walks
 * regionMap and dcMap to build one MapItem per datacenter in citiesList and one per region in
 * regionmiList; datacenters are colored by site status precedence and regions by calcRegionColor.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.ViCEMConstants.REGION;
import oracle.sysman.vi.cloudem.pojo.Capacity;

public class ComputeSiteData extends EMObject implements RefreshListener{

	private final int MIN_INCOME = 0;

	/**
	 * One map marker: a key name, the label to show, counts of up and total targets, and a fill
	 * color. The constructor leaves the color null until setCol is called; fetchData sets it on
	 * every item it builds.
	 */
	public class MapItem{
		
		private String name;
		private int targetsUp;
		private int totalTargets;
		private Color col;
		private String displayName;

		public MapItem( String name, int targetsUp, int totalTargets, String displayName)
		{
			this.name = name;
			this.targetsUp = targetsUp;
			this.totalTargets = totalTargets;
			this.displayName = displayName;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName( String n ) {
			name = n;
		}
		
		public void setDisplayName( String displayName )
		{
			this.displayName = displayName;
		}
		
		public String getDisplayName()
		{
			return displayName;
		}
		
		public void setTargetsUp(int targetsUp) {
			this.targetsUp = targetsUp;
		}
		
		public int getTargetsUp() {
			return targetsUp;
		}
		
		public void setTotalTargets(int totalTargets) {
			this.totalTargets = totalTargets;
		}
		
		public int getTotalTargets() {
			return totalTargets;
		}
		
		public void setCol(Color col) {
			this.col = col;
		}
		
		public Color getCol() {
			return col;
		}
	}

	private String computeSiteName;

	/**
	 * Overwritten by getLatestMetricValue with the execution context connection on each call;
	 * fetchData uses its own local connection instead.
	 */
	private Connection conn = null;

	public void setComputeSiteName(String computeSiteName) {
		this.computeSiteName = computeSiteName;
	}

	public String getComputeSiteName() {
		return computeSiteName;
	}

	/**
	 * Sites that have both a datacenter and a region. fetchData replaces this with a new list each
	 * time, so a reference taken earlier does not see new data.
	 */
	private ArrayList<CSite> siteList = new ArrayList<CSite>();

	public void setSiteList(ArrayList<CSite> siteList) {
		this.siteList = siteList;
	}

	public ArrayList<CSite> getSiteList() {
		return siteList;
	}

	/**
	 * Region name to the distinct datacenter names in that region; dcMap maps a datacenter name to
	 * its CSite objects.
	 */
	private Map<String, ArrayList<Object>> regionMap = new HashMap<String, ArrayList<Object>>();
	private Map<String, ArrayList<Object>> dcMap = new HashMap<String, ArrayList<Object>>();

	
	/**
	 * The region and datacenter marker lists are cleared in place by fetchData rather than
	 * replaced, so the same instances stay live across refreshes.
	 */
	private List<MapItem> regionmiList = new ArrayList<MapItem>();
	private List<MapItem> datacmiList = new ArrayList<MapItem>();//Not used.
	private List<MapItem> citiesList = new ArrayList<MapItem>();

	public void setRegionmiList(List<MapItem> regionmiList) {
		this.regionmiList = regionmiList;
	}

	public List<MapItem> getRegionmiList() {
		return regionmiList;
	}

	public void setDatacmiList(List<MapItem> datacmiList) {
		this.datacmiList = datacmiList;
	}

	public List<MapItem> getDatacmiList() {
		return datacmiList;
	}

	public void setCitiesList(List<MapItem> citiesList) {
		this.citiesList = citiesList;
	}

	public List<MapItem> getCitiesList() {
		return citiesList;
	}

  private final Logger logger = Logger.getLogger( ComputeSiteData.class );

	private Dashboard dashboard = null;
	
	/**
	 * Resolved from page flow scope on first use and cached for the life of this object, so a
	 * later change to that scope variable is not seen.
	 */
	protected Dashboard getDashboard() {
		if ( dashboard == null )
			dashboard = (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
		return dashboard;
	}
	
	/**
	 * Returns the latest SiteCapacityEnhanced values for one site GUID, keyed by metric column
	 * name and limited to the four capacity columns. A column with no row is absent from the map,
	 * and a SQL null value reads as 0 through getInt. SQL failures reach the caller after the
	 * statement and result set are closed.
	 */
	private Map<String, Integer> getLatestMetricValue(String  targetGuid) throws SQLException {
	  Map<String, Integer> map = new HashMap<String, Integer>();
	  ResultSet rs = null;
	  PreparedStatement stmt = null;
	  try {
	    conn = EMExecutionContext.getExecutionContext().getConnection();
	    stmt = conn
	        .prepareStatement(" SELECT m.value, m.metric_column_name FROM GC_METRIC_VALUES_LATEST_NOVER m "
	            + "WHERE m.entity_guid = ? "
	            + " AND m.metric_group_name like 'SiteCapacityEnhanced' "
	            + "AND m.metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')");

	    stmt.setString(1, targetGuid);
	    rs = stmt.executeQuery();
	    if (rs != null) {
	      while (rs.next()) {
	        if (rs.getString(2) != null) {
	          // If a column name appears in several rows, the last row read wins.
	          map.put(rs.getString(2), rs.getInt(1));
	        }
	      }
	    }
	  } catch (SQLException sqe) {
	    throw sqe;
	  } catch (Exception e) {
	    throw e;
	  } finally {
	    JDBCUtil.close(stmt, rs);
	  }
	  return map;
	}

	/**
	 * Counts member targets of the named aggregate by type and availability status, and stores up,
	 * down, blackout and total counts on cs. The caller owns conn; only the statement and result
	 * set are closed here. On SQL failure the error is logged and cs is returned with whatever
	 * counts it already held.
	 */
	public CSite setTargetDetails(Connection conn, CSite cs) 
	{
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try
		{
			StringBuffer get_target_countby_datacenter = new StringBuffer();
			get_target_countby_datacenter
					.append(" select f.member_target_type, a.current_status, count(f.member_target_type)\n         from mgmt$target_flat_members f, mgmt_current_availability a \n         where f.member_target_guid = a.target_guid(+) \n         and f.aggregate_target_name =? \n         and f.member_target_type in ('oracle_si_virtual_server', 'oracle_si_virtual_platform', 'oracle_si_server', 'oracle_nimbula_cluster', 'oracle_nimbula_site')            \n         group by f.member_target_type, a.current_status order by f.member_target_type ");
			stmt = conn.prepareStatement(get_target_countby_datacenter
					.toString());
			stmt.setString(1, cs.getComputeSiteName());
                        
			rs = stmt.executeQuery();
			double totalTargets = 0;
			double totalUp = 0;
			double totalDown = 0;
			double totalBO = 0;
			double totalUR = 0;
			String status = null;
			String targetType = null;
			int count = 0;
			if (rs != null) {
				while (rs.next()) {
					targetType = rs.getString(1);
					status = rs.getString(2);
                    count = rs.getInt(3);
					totalTargets = totalTargets + count;//Even if status is null include in the total.
                    if(status != null)
                    {
						// The outer join leaves status null for members without an availability
						// row. Those members, and any status other than up, down or blackout,
						// count only toward the total.
						if (status.equals(Tab.TargetStatus.UP.toString()))
							totalUp = totalUp + count;
						else if (status.equals(Tab.TargetStatus.DOWN.toString()))
							totalDown = totalDown + count;
						else if (status.equals(Tab.TargetStatus.BLACKOUT.toString()))
							totalBO = totalBO + count;
                    }
				}
				cs.setTotalBO((int) totalBO);
				cs.setTotalDown((int) totalDown);
				cs.setTotalTargets((int) totalTargets);
				cs.setTotalUp((int) totalUp);
				cs.setTotalUR((int) totalUR);
			}
		}
		catch (SQLException sqe)
		{
			logger.severe("Failed to get targets count ", sqe);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return cs;
	}

  /**
   * Rebuilds all map data from scratch. A SQLException during the query phase is logged at fine
   * level and ends the row loop; the sites read so far are kept, and the marker pass still runs on
   * them.
   */
  public void fetchData() throws Exception {
    regionMap = new HashMap<String, ArrayList<Object>>();
    dcMap = new HashMap<String, ArrayList<Object>>();
    regionmiList.clear();
    citiesList.clear();
    siteList = new ArrayList<CSite>();
    // In UI test mode the three collections come from UtilMD, and neither the dashboard nor the
    // drill-down object is touched.
    if (Utils.isComputeDashboardUiTest()) {
      UtilMD.setGMapInfraMaps(siteList, dcMap, regionMap, "generic_system");
    } else {
      Map<String, String[]> IaasModelSiteMap = getDashboard()
          .getIaasModelSiteMap();
      DrillDownInfraData drillDown = (DrillDownInfraData) AdfUtil
          .resolveVariable("pageFlowScope.cem_dashboard_infra_table");
      // Shared with the infra drill-down table; capacities are written into it below, keyed by
      // site GUID.
      Map<String, Capacity> caps = drillDown.getCaps();
      ResultSet rs = null;
      PreparedStatement stmt = null;
      Connection conn = null;
      try {
        conn = EMExecutionContext.getExecutionContext().getConnection();

        // Each row pairs an IaaS root model generic_system, marked by its comment property, with
        // one member compute site. The columns are model name, type, model status, location, site
        // name, site type and site GUID, and a model with several sites yields several rows.
        String query = "select m.target_name, m.target_type, iaasavail.current_status, props.property_value, mem.member_target_name, mem.member_target_type, mem.member_target_guid "
            + "from mgmt$target m inner join mgmt_current_availability iaasavail "
            + "on m.target_guid = iaasavail.target_guid "
            + "inner join mgmt$target_properties props "
            + "on m.target_name = props.target_name "
            + "and props.property_name like '%orcl_gtp_location%' and props.property_value is not null "
            + "inner join mgmt$target_properties props1 "
            + "on props.target_guid = props1.target_guid "
            + "and props1.property_name = 'orcl_gtp_comment' and props1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' "
            + "inner join mgmt$target_flat_members mem on mem.aggregate_target_name = m.target_name "
            + "and mem.aggregate_target_type = m.target_type and mem.member_target_type = 'oracle_nimbula_site' and m.target_type = 'generic_system'";
        logger.fine("query-" + query);
        stmt = conn.prepareStatement(query);
        rs = stmt.executeQuery();
        if (rs != null) {
          while (rs.next()) {
            CSite cs = new CSite();

            cs.setIaasModelName(rs.getString(1));
            // This is the model's availability, not the site's, and the marker pass colors
            // datacenters by it.
            cs.setStatus(rs.getInt(3));
            cs.setComputeSiteName(rs.getString(5));

            String location = rs.getString(4);
            String[] codes = null;
            if (!Utils.isEmpty(location)) {
              codes = location.split("\\.");
            }
            // The location is dot separated and needs at least five parts: the fourth is the
            // region code and the fifth the datacenter code, so p0.p1.p2.reg.dc gives region reg
            // and datacenter dc. A shorter or empty location leaves both unset and only logs a
            // warning.
            if (!Utils.isEmpty(codes) && codes.length >= 5) {
              String regCode = codes[3];
              String dcCode = codes[4];

              try {
                // A region code that is a REGION constant becomes its getName(). If that name is
                // itself a constant, that constant's name is used instead. An unknown region code
                // goes to the outer catch, which uses both codes uppercased without any datacenter
                // lookup.
                REGION regionEnum = Enum.valueOf(REGION.class, regCode.toUpperCase());
                REGION topRegion = regionEnum;
                try {
                  topRegion = Enum.valueOf(REGION.class, regionEnum.getName().toUpperCase());
                } catch (IllegalArgumentException iae) {
                  // no enclosing region, keep the region itself
                }
                cs.setRegion(topRegion.getName());
                try {
                  // Datacenter lookup is separate: a known constant gives its getName(), anything
                  // else gives the uppercased code.
                  regionEnum = Enum.valueOf(REGION.class, dcCode.toUpperCase());
                  cs.setDatacenter(regionEnum.getName());
                } catch (IllegalArgumentException iae) {
                  cs.setDatacenter(dcCode.toUpperCase());
                }
              } catch (IllegalArgumentException iae) {
                cs.setRegion(regCode.toUpperCase());
                cs.setDatacenter(dcCode.toUpperCase());
              }
              // The raw codes are kept so the marker pass can build display labels from them.
              cs.setRegionOrg(regCode);
              cs.setDatacenterOrg(dcCode);
              
            } else {
              logger
                  .warning(
                      "Failed to get region and data center codes from: ",
                      new Object[] { cs.getComputeSiteName(),
                      "orcl_gtp_location", location });

            }

            // Only sites with a datacenter code get metrics, target counts and map entries.
            if (cs.getDatacenterOrg() != null
                && !"".equals(cs.getDatacenterOrg())) {
              cs.setTargetType(rs.getString(2));
              cs.setTargetTypeDisplayName(SdkViTargetUtil.getTargetTypeDisplayName(rs.getString(2)));
              Map<String, Integer> latestMetricMap = getLatestMetricValue(rs.getString(7));
              for (String mn : latestMetricMap.keySet()) {
                if (mn.equals("vcpucapacity")) {
                  cs.setCpuPercent(latestMetricMap.get(mn));
                } else if (mn.equals("memorycapacity")) {
                  cs.setMemPercent(latestMetricMap.get(mn));
                } else if (mn.equals("siteTotalCPU")) {
                  cs.setCpuCount(latestMetricMap.get(mn));
                } else if (mn.equals("siteTotalMem")) {
                  cs.setMemSizeGB(latestMetricMap.get(mn));
                }
              }
              // Overwrites any earlier capacity stored for the same GUID.
              caps.put(
                  rs.getString(7),
                  new Capacity(cs.getCpuPercent(), cs.getMemPercent(), cs
                      .getCpuCount(), cs.getMemSizeGB()));
              cs = setTargetDetails(conn, cs);
              // dcMap and regionMap below are updated even when siteList skips the site, so a site
              // can appear on the map without being in siteList.
              if (!siteList.contains(cs)
                  && cs.getDatacenter() != null
                  && !"".equals(cs.getDatacenter())
                  && !"".equals(cs.getRegion())) {
                siteList.add(cs);
              }
              ArrayList<Object> temp = dcMap.get(cs.getDatacenter());
              if (temp == null)
                temp = new ArrayList<Object>();
              temp.add(cs);
              dcMap.put(cs.getDatacenter(), temp);
              temp = regionMap.get(cs.getRegion());
              if (temp == null)
                temp = new ArrayList<Object>();
              // Datacenter names stay distinct within a region, while dcMap may collect several
              // sites per datacenter.
              if (!temp.contains(cs.getDatacenter()))
                temp.add(cs.getDatacenter());
              regionMap.put(cs.getRegion(), temp);
              
            }
            // Runs for every row, with or without location codes; the first site seen for a model
            // is kept as its site name and site GUID.
            if (!IaasModelSiteMap.containsKey(rs.getString(1))) {
              IaasModelSiteMap.put(rs.getString(1), new String[] {
                  rs.getString(5), rs.getString(7) });
            }
            
          }
        }
      } catch (SQLException sqe) {
        logger.fine(sqe.getMessage(), sqe);
      } finally {
        JDBCUtil.close(stmt, rs);
      }
      getDashboard().setIaasModelSiteMap(IaasModelSiteMap);

    }
        //get data again..use this for zoom in cities
        Iterator it1, it2 ;
        Color dcColor = null;

        // Second pass: for each region, sums up and total target counts from its sites, first per
        // datacenter and then for the whole region.
        for(String region : regionMap.keySet()) {//All regions
        	List temp = regionMap.get(region);
        	String dc, dcDisplayName, regDisplayName = null ;
        	it2 = temp.iterator();
        	int regionTartot = 0;
        	int regionTarUp = 0;
        	int sitesUp = 0;
        	int sitesDown = 0;
        	int sitesBO = 0;
        	int sitesOther = 0;
        	int dcTartot = 0;
        	int dcTarUp = 0;
            int count1= 0;
        	while(it2.hasNext()) {
        		count1++;
        		dc = (String) it2.next();
        		Integer status, oldstat;
                // oldstat tracks the status behind the current color and restarts at -1 for each
                // datacenter, and every case accepts -1, so the first site always sets a color.
                oldstat = -1;
                dcDisplayName = null;
        		List dcSites = dcMap.get(dc);
        		
        		it1 = dcSites.iterator();
        		CSite cs1;
        		while(it1.hasNext()) {
        			cs1 = (CSite) it1.next();
        			
	        		dcTartot = dcTartot + cs1.getTotalTargets();
	        		dcTarUp = dcTarUp + cs1.getTotalUp();
	        		regionTartot = regionTartot + cs1.getTotalTargets();
	        		regionTarUp = regionTarUp + cs1.getTotalUp();
	        		Object cm = cs1.getStatus(); 
	        		status = (cm == null) ? -1 : (Integer) cm;
	        		// Color precedence within a datacenter: down (0) is red and never replaced.
	        		// Any unlisted status is yellow and replaces everything but down. Up (1) is
	        		// green and replaces only no color or blackout, and blackout (5) is black only
	        		// when it comes first. For example, statuses 5, 1, 3 give black, then green,
	        		// then yellow.
	        		switch(status) {
	        		case 1: sitesUp++;
                                if(oldstat == -1 || oldstat == 5)
                                {
                                    dcColor = new Color(83, 197, 0);
                                    oldstat = status;
                                }
	        			break;
	        		case 0: sitesDown++;
                                if(oldstat != 0)
                                {
                                    dcColor = new Color(191, 21, 23);
                                    oldstat = status;
                                }
	        			break;
	        		case 5: sitesBO++;
                                if(oldstat == -1) //Blackout should be last choice
                                {
                                    dcColor = new Color(0, 0, 0);
                                    oldstat = status;
                                }
	        			break;
	        		default: sitesOther++;
                                if(oldstat != 0)//Even Blackout could get overriden.
                                {
                                    dcColor = new Color(210, 210, 0);
                                    oldstat = 2;
                                }
	        			break;
	        		}
                        // Labels come from the raw codes of the first site that has them.
                        if(dcDisplayName == null)
                        {
                            dcDisplayName = Utils.getRegionLabel(cs1.getDatacenterOrg());
                        }
                        if(regDisplayName == null)
                        {
                            regDisplayName = Utils.getRegionLabel(cs1.getRegionOrg());
                        }
        		}
        		MapItem dci = new MapItem(dc, dcTarUp, dcTartot, dcDisplayName);
        		dci.setCol(dcColor);
                citiesList.add(dci);
                // Datacenter counters restart for the next datacenter, while the region counters
                // keep accumulating.
                dcTarUp = 0;
                dcTartot = 0;
        	}
        	MapItem re = new MapItem(region, regionTarUp, regionTartot, regDisplayName);
                 Color col  = calcRegionColor(sitesUp, sitesDown, sitesBO, sitesOther);
              re.setCol(col);
        	regionmiList.add(re);
        	regionTartot = 0;
        	regionTarUp = 0;
        	sitesUp = 0;
        	sitesDown = 0;
        	sitesBO = 0;
        	sitesOther = 0;
        }
    }
    
    /**
     * Tests, in order and with strict thresholds: more than 40% down, more than 20% down, more
     * than 40% other, more than 60% up. Blackout sites are left out of these shares. For example,
     * 2 down of 4 gives 0.5 and the first red. With 3 up, 1 down and 1 other, the shares are 0.2,
     * 0.2 and 0.6, none strictly exceeds its limit, and the code falls through.
     */
    private Color calcRegionColor(int up, int down, int blackout, int other)
    {
        Color col;
        float total = up + down + other;
        float percent;
        if(total > 0)
        {
            percent = down/total;
            if(percent > .4)
            {
                col = new Color(255, 51, 51);
                return col;
            }

            if(percent > .2)
            {
                col = new Color(200, 150, 150);
                return col;
            }

            percent = other/total;

            if(percent > .4)
            {
                col = new Color(255, 255, 138);
                return col;
            }
            percent=up/total;
            if(percent > .6)
            {
                col = new Color(139, 255, 125);
                return col;
            }
        }
        // Reached when no rule above matched or all sites are in blackout. With no sites at all
        // this is 0/0 in float, which is NaN, fails the comparison and gives the olive default.
        percent=blackout/(total + blackout);
        if(percent > .6)
        {
            col = new Color(175, 175, 175);
            return col;
        }
        col = new Color(125, 125, 0);
        return col;
    }
}
