/*
 * Builds the metric palette for one load-test trial as two folder trees: OLT counters from the
 * trial's session and, when the trial has stored target metrics, EM target metrics. Both trees are
 * fetched from database functions as flat arrays of records (id, parent id, name, type,
 * attributes, children ids). Each array is first indexed by id and then walked recursively from
 * its parentless records. setTrial must be called before getMetricTree; without a trial or session
 * the tree is empty. While building, the class fills two maps from leaf metric id strings to
 * database ids for callers to read afterwards, and fills a static label cache that getI18nLabel
 * reads.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.model.metricPalette.MetricNode;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.ssa.taas.model.common.HashMapUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.util.OltCounterI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.OltReportUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.URLEncoderUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

/**
 * Instance state is per trial: setTrial sets the trial and session, and every getMetricTree call
 * rebuilds the two id maps.
 */
public class OltMetricPaletteService extends EMObject implements
		MetricPaletteService 
{
	/**
	 * First key of every counter leaf id built by getOltMetricKeys, which marks the id as an OLT
	 * counter.
	 */
	public static final String TARGET_TYPE_OLT = "OLT_COUNTER";
	
	/**
	 * First key of every EM metric column id built by getEMMetricKeys.
	 */
	public static final String TARGET_TYPE_EM  = "EM_METRIC";
	/**
	 * First key of every folder id built by getCatetoryMetricId; the second key holds the folder's
	 * '>'-joined path.
	 */
	public static final String TARGET_TYPE_CATEGORY  = "CATEGORY";
	
	/**
	 * Category names of the two root folders; with no parent, their folder path is just this name.
	 */
	public static final String TARGET_ROOT_NAME_OLT = "rootOLT";
	public static final String TARGET_ROOT_NAME_EM = "rootEM";
	
	/**
	 * Maps each counter leaf metric id string to the counter record's id (attrs[0]); refilled by
	 * each getMetricTree call and returned as the same instance by getOltCounterIdMap.
	 */
	public Map<String, Integer> m_OltCounterIdMap = new HashMap<String, Integer> ();
	/**
	 * Maps each EM metric column leaf id string to the record's trial metric id (mcData[4]);
	 * refilled by each getMetricTree call.
	 */
	public Map<String, Integer> m_EmMetricIdMap = new HashMap<String, Integer> ();
	
	private static final Logger m_logger = Logger
			.getLogger(OltMetricPaletteService.class);

	/**
	 * Shared stateless comparator used by sortOltInstMetrics to order nodes by label.
	 */
	public static final OltInstMetricComparator OLT_INST_METRIC_COMPARATOR = new OltInstMetricComparator();

	//EM metric display label cache, key: metric column id plus client locale, value: localized display label
	private static Map<String, String> m_i18nLabelMap = new ConcurrentHashMap<String, String>(16);

	/**
	 * Int form of the trial id, set by setTrial (0 without a trial); used as the EM tree query
	 * argument and as the last EM metric key.
	 */
	protected int m_trialId;
	protected Trial m_trial;
	protected OltSession m_oltSession;

	public List<MetricNode> getMetricTree() 
	{
		// Clearing first means a call without a trial leaves both maps empty rather than holding
		// the previous tree's ids.
		m_OltCounterIdMap.clear();
		m_EmMetricIdMap.clear();

		if (m_trial == null || m_oltSession == null)
			return new ArrayList<MetricNode>();

		String TARGET_ROOT_LABEL_OLT = OltI18nUtil.getLocalizedMessageById("TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_OLT");
		
		String TARGET_ROOT_LABEL_EM = OltI18nUtil.getLocalizedMessageById("TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_EM");

		//Build OLT counter tree
		TaasMetricNode mnOLT = new TaasMetricNode(TARGET_ROOT_LABEL_OLT, true,
				getCatetoryMetricId(TARGET_ROOT_NAME_OLT, null));

		List<MetricNode> l = new ArrayList<MetricNode>();
		l.add(mnOLT);

		// The counter tree is built fully before sorting, since sorting reorders existing
		// children.
		buildOLTMetricsTree(mnOLT);
		
		// sort metrics tree
		sortOltMetricsTree(mnOLT);
		
		// Build target metric tree
		if (isTargetMetricAvail()) {
			TaasMetricNode mnEM = new TaasMetricNode(TARGET_ROOT_LABEL_EM, true,
					getCatetoryMetricId(TARGET_ROOT_NAME_EM, null));
			l.add(mnEM);

			buildTargetMetricsTree(mnEM);
		}

		return l;
	}

	/**
	 * Sorting starts only at depth two (root, then script nodes, then section nodes), so nodes
	 * directly under the root or a script keep their build order.
	 */
	protected void sortOltMetricsTree(TaasMetricNode oltRoot)
	{
		if (null == oltRoot)
			return;

		if (null == oltRoot.getChildren() || 0 == oltRoot.getChildren().size())
			// not having children
			return;

		List<MetricNode> scriptNodes = oltRoot.getChildren();
		for (MetricNode scriptNode : scriptNodes)
		{
			if (scriptNode.isFolder() && null != scriptNode.getChildren())
			{
				List<MetricNode> sectionNodes = scriptNode.getChildren();
				for (MetricNode sectionNode : sectionNodes)
					sortOltInstMetrics(sectionNode);
			}
		}
	}

	/**
	 * Keeps the nodes before the first folder in place, then removes every node from the first
	 * folder to the end, sorts them by label and appends them. For example, [c1, c2, F1, c3, F2]
	 * keeps c1 and c2 and sorts F1, c3 and F2 together. Each moved node is then sorted
	 * recursively; leaves return at once. The list returned by getChildren is changed in place.
	 */
	private void sortOltInstMetrics(MetricNode parentNode)
	{
		if (null == parentNode || !parentNode.isFolder() || null == parentNode.getChildren())
			return;

		List<MetricNode> instNodes = parentNode.getChildren();

		//find inst folder node
		int firstFolderNodeIndex = 0;
		int instNodesSize = instNodes.size();
		boolean hasFolderNodes = false;
		for (; firstFolderNodeIndex < instNodesSize; firstFolderNodeIndex++)
		{
			MetricNode node = instNodes.get(firstFolderNodeIndex);
			if (node.isFolder())
			{
				hasFolderNodes = true;
				break;
			}
		}

		if (!hasFolderNodes)
			return;

		List<MetricNode> instFolderNodes = new ArrayList<MetricNode>();
		//Move all folder nodes to one array
		for (int i = firstFolderNodeIndex; i < instNodesSize; i++)
		{
			// The index stays fixed because each removal shifts the next node into it; the loop
			// runs instNodesSize - firstFolderNodeIndex times.
			MetricNode nd = instNodes.remove(firstFolderNodeIndex);
			instFolderNodes.add(nd);
		}

		//sort Metric instance nodes
		Collections.sort(instFolderNodes, OLT_INST_METRIC_COMPARATOR);

		instNodes.addAll(instFolderNodes);

		for (MetricNode instNode : instFolderNodes)
			sortOltInstMetrics(instNode);
	}

	/**
	 * Any exception, including a connection failure, is logged and treated as no target metrics.
	 */
	private boolean isTargetMetricAvail()
	{
		PreparedStatement sql = null;
		ResultSet rs = null;
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			sql = conn.prepareStatement("select count(*) from em_taas_trial_metrics where trial_id=?");
			
			sql.setLong(1, m_trial.getTrialId());
			
			rs = sql.executeQuery();
			
			// An empty result or a zero count both yield false.
			return rs.next() && rs.getInt(1) > 0;
		}catch(Exception e)
		{
			m_logger.severe("Failed to detect metric count of trial!", e);			
		}
		finally
		{
			JDBCUtil.close(sql, rs);
		}
		
		return false;
	}

	/**
	 * The long trial id is narrowed with Long.intValue for m_trialId; a null trial resets it to 0.
	 */
	public void setTrial(Trial trial, OltSession oltSession) {		
		m_trial = trial;
		m_oltSession = oltSession;
		
		if(m_trial!=null)
			m_trialId = Long.valueOf(trial.getTrialId()).intValue();
		else
			m_trialId = 0;
	}
	
    protected void buildOLTMetricsTree(TaasMetricNode root){

		buildOLTMetricsTree(m_trial, root, null);
    }
	
    /**
     * A null whiteList admits every counter; the environment name becomes the second key of each
     * counter id.
     */
    protected void buildOLTMetricsTree(Trial trial, TaasMetricNode root, List<String> whiteList){
    	
    	String envName = getEnvName(trial);
    	
		buildOLTMetricsObjTree(envName, m_oltSession, root, whiteList);
    }
    
	/**
	 * Passes null whitelists, so every target and metric column of the trial is included.
	 */
	protected void buildTargetMetricsTree(TaasMetricNode root){

		buildEMMetricsTree(m_trialId, root, null, null);

	}

	
	/**
	 * Reads the cache entry for the current client locale; it falls back to defaultVal until an EM
	 * tree has been built that contained this column in that locale.
	 */
	public static String getI18nLabel(int metricColumnId, String defaultVal)
	{
		String label = m_i18nLabelMap.get(getEMMetrici18nLabelId(metricColumnId));

		return (label == null) ? defaultVal : label;
	}

	/**
	 * Prefers the name stored on the trial and otherwise looks up the environment instance by its
	 * id narrowed to int. A lookup failure is logged and yields null, as does a null trial.
	 */
	protected String getEnvName(Trial trial)
	{
		String envName = null;
		
		if ( trial != null ) {
			envName = trial.getEnvInstanceName();
			
			if( envName == null ) {
				int envInstId = Long.valueOf( trial.getEnvInstanceId() ).intValue();

				try {
					EnvironmentManager em = EnvironmentManager.getInstance();
					EnvironmentInstance envInst = em
							.getEnvInstanceByID(envInstId);

					envName = envInst.getName();

				} catch (Exception e) {
					m_logger.severe("Failed to find environment instance: id="
							+ envInstId, e);
				}				
			}
		}
		
		return envName;
	}
	
    /**
     * Two passes: the first indexes every record by id and collects those with parent id 0. The
     * second turns each top-level counter into a leaf under root. Every other top-level record
     * becomes a category folder whose children go to buildOLTMetricsInstTree. That folder is not
     * added here; buildOLTMetricsInstTree links it under root only when a counter is attached
     * below it. A null session returns without touching root.
     */
    private void buildOLTMetricsObjTree(String target, OltSession session, TaasMetricNode root, List<String> whiteList)
    {
    	if ( session == null )
    		return;
    	
    	if(root == null)
    		throw new NullPointerException("Olt Metric root is NULL");
    	
		CallableStatement stmt = null;		
		
		try{		
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			stmt = conn.prepareCall("{? = call MGMT_TAAS_TRIAL.GET_OLT_CTRHDR_TREE(?)}");
			
			// 2003 is the JDBC type code for ARRAY, paired with the database's varray type name.
			stmt.registerOutParameter(1, 2003, "EM_TAAS_METRIC_VARRAY");
			
			//Long conversion
			stmt.setLong(2, session.getSessionId());			

			stmt.execute();
			
			ARRAY arr = (ARRAY)stmt.getArray(1);
						
			Datum[] result = arr.getOracleArray();
			
			// on-the-fly construct Metric Tree
			Map<Integer, Datum[]> nodeMap = new HashMap<Integer, Datum[]>(HashMapUtil.getIdealInitialSize(result.length));
			
			List<Datum[]> rootChildren = new ArrayList<Datum[]>();
			
			for(int i = 0; i < result.length; i++)
			{
				STRUCT rec = (STRUCT) result[i];   		
				
				Datum[] attrs = rec.getOracleAttributes();		
				
				// Save the mapping of Id to Attrs
				int mid = attrs[0].intValue();
				
				int parentmid = attrs[1].intValue();
				
				nodeMap.put(mid, attrs);		
				
				// Parent id 0 marks a top-level record; every record, top-level or not, stays
				// reachable through nodeMap.
				if(parentmid == 0)
					rootChildren.add(attrs);
			}
			
			for(int i = 0; i < rootChildren.size(); i++)
			{
				//id, pid, name, type, metric(Attrs), children(Array)
				Datum[] attrs = rootChildren.get(i);    			
				
				//id
				int mid = attrs[0].intValue();
				int mtype = attrs[3].intValue();
				String mname = attrs[2].stringValue();
				
				// counter node
				if (mtype == 9)
				{
					if (isInOltMetricWhiteList(mname, null, null, whiteList))
					{
						//Add into root
						String localizedCounterName = OltCounterI18nUtil.getLocalizedMessageByCounterName(mname);
						
						// The keys are the type tag, environment name and session name, identical
						// for every counter of the session.
						String[] fakeKeys = getOltMetricKeys(target);
						
						// getOltMetricId ignores its target and session arguments, so the id
						// depends only on the counter name and these keys.
						String metricId = getOltMetricId(target, session.getSessionName(), mname, fakeKeys);
						
						root.addChild( new TaasMetricNode(localizedCounterName, false, metricId));
						
						m_OltCounterIdMap.put(metricId, mid);    				
					}
				}
				else
				{
					//create sub-parent node
					TaasMetricNode subParentNode = new TaasMetricNode(mname, true, getCatetoryMetricId(mname, root));
					
					if ( attrs[5] != null ) {
						//Array of children
						ARRAY idarr = (ARRAY)attrs[5];
						
						Datum[] children = idarr.getOracleArray();
												
						//has children
						for(int j = 0; j < children.length; j++)
						{
							int childmid = children[j].intValue();
									    			
							Datum[] node = nodeMap.get(childmid);
							
							// A child id missing from nodeMap gives null here, and the resulting
							// NullPointerException ends the whole build in the catch below.
							buildOLTMetricsInstTree(target, session, mname, node, attrs, subParentNode, root, nodeMap, whiteList);    							
						}  
					}			
				}
			}			
			nodeMap.clear();		
		}catch(Exception e)
		{
			m_logger.warning("Failure to build OLT counter tree: " + session.getSessionName(), e);
		}
		finally
		{
			if( stmt != null )
			{
				try {
					stmt.close();
				} catch (Exception e) {
					
					m_logger.warning("Failure to close statement to build OLT counter tree: " + session.getSessionName(), e);
				}
			}				
		}			
    }

    /**
     * Recurses down one record. A counter (type 9) becomes a leaf under parentMetricNode, and that
     * folder is then added to grandParentMetricNode. Any other record becomes a folder whose
     * children recurse with this record as parent. Its raw name is passed as scriptName, and the
     * current folder becomes the grandparent. For example, counter "Hits" under script "s1" is
     * named "Hits: s1" and checked against the whitelist as "Hits: s1".
     */
    protected void buildOLTMetricsInstTree(String target, OltSession session, String scriptName, 
    		Datum[] node, Datum[] parentNode, TaasMetricNode parentMetricNode, TaasMetricNode grandParentMetricNode,
    		Map<Integer, Datum[]> nodeMap, List<String> whiteList) throws Exception
    {
    	int mid = node[0].intValue();
    	int pmid = node[1].intValue();
    	int mtype = node[3].intValue();
    	
    	String mname = node[2].stringValue();   	
    	
    	// counter node
    	if (mtype == 9)
    	{
			String encodedInstName = parentNode[2].stringValue();
			// The default name suffix is the scriptName argument, which is the raw name of the
			// record above the parent folder's record.
			String metricName = mname + ": " + scriptName;
			// parent is not a script node
			if( parentNode[3].intValue() != 1 )
			{
				String decodedInstName = decodeMetricName( encodedInstName );

				metricName = mname + ": " + decodedInstName; 
			}

			// if not in white list, ignore the counter
			if (!isInOltMetricWhiteList(mname, scriptName, encodedInstName, whiteList))
				return;
			
			String localizedCounterName = OltCounterI18nUtil.getLocalizedMessageByCounterName(mname);
			
			String[] fakeKeys = getOltMetricKeys(target);
			
			String metricId = getOltMetricId(target, session.getSessionName(), metricName, fakeKeys);
			
			TaasMetricNode instMetricNode = new TaasMetricNode(
					localizedCounterName, false, metricId);
			
			m_OltCounterIdMap.put(metricId, mid);				
			
			parentMetricNode.addChild( instMetricNode );
			
			// Folders are linked to their parent only here, so a folder with no admitted counter
			// below it never enters the tree.
			if (grandParentMetricNode != null)
				grandParentMetricNode.addChild( parentMetricNode );
    	}
    	else
    	{			
			// The folder label drops the brace wrapping via generateOltMetricLabel, while the
			// category path keeps the full decoded name.
			String instName = decodeMetricName(mname);
			String instLabel = generateOltMetricLabel(instName);
			
			TaasMetricNode subParentMetricNode = new TaasMetricNode(
					instLabel, true, getCatetoryMetricId(instName, parentMetricNode));			
			
			if ( node[5] != null ) {
				//Array of children
				ARRAY idarr = (ARRAY)node[5];
				
				Datum[] oraidarr = idarr.getOracleArray();
				for(int j = 0; j < oraidarr.length; j++)
				{
					int childmid = oraidarr[j].intValue();        			
			    			
					Datum[] node2 = nodeMap.get(childmid);
					
					buildOLTMetricsInstTree(target, session, mname, node2, node, subParentMetricNode, parentMetricNode, nodeMap, whiteList);
				}
			}			
    	}    	
    }
    
    /**
     * The first three id fields are left empty and target and session are not used; counters
     * differ only by metricName and keys.
     */
    public static String getOltMetricId(String target, String session, String metricName, String[] keys) {
		String createMetricIdString = MetricId.createMetricIdString(
				"", "", "",
				metricName, keys);
    	
    	return createMetricIdString;
    }
  
    /**
     * targetGuid is not placed in the id; groupName fills the group field and metricName the
     * column field.
     */
    public static String getEMMetricId(String targetGuid, String groupName, String metricName, String[] keys) {
		String createMetricIdString = MetricId.createMetricIdString(
				"", "", groupName,
				metricName, keys);
    	
    	return createMetricIdString;
    }
    
    /**
     * Builds a '>'-joined path from the metric column of each ancestor's id, following hasParent
     * as the nodes are linked at the time of the call. For example, category "inst" under "s1",
     * whose parent is "rootOLT", gives "rootOLT>s1>inst". Without a parent the path is just
     * categoryName.
     */
    public static String getCatetoryMetricId(String categoryName, TaasMetricNode parentMetricNode) {
    	
    	String fullCatetory = categoryName;
    	
    	if ( parentMetricNode != null ) {
    		
    		StringBuilder sb = new StringBuilder();
    		
    		MetricId mid = MetricId.parseMetricId(parentMetricNode.getMetricId());
    		
    		String parentMetricName = mid.getMetricColumn();
    		
    		sb.append(parentMetricName + ">" + categoryName);
    		
    		while (parentMetricNode.hasParent()) {
    			parentMetricNode = parentMetricNode.getParent();
    			
    			MetricId mid2 = MetricId.parseMetricId(parentMetricNode.getMetricId());
    			
    			String parentMetricName2 = mid2.getMetricColumn();
    			
    			sb.insert(0, parentMetricName2+">");			
    		}
    		
    		fullCatetory = sb.toString();
    	}
    	
		String catMetricId = MetricId.createMetricIdString(
				"", "", "",
				categoryName, new String[]{TARGET_TYPE_CATEGORY, fullCatetory});
    	
    	return catMetricId;
    }
    
    protected String decodeMetricName(String metricName)
    {
    	return URLEncoderUtil.decode( metricName );
    }
    
    /**
     * ObjName is managed from EM, so no need to encode it.
     */
    protected String encodeInstName(String instName) {

    	//ObjName = {ObjName}
    	//ObjName.InstName
    	//For instName started with ObjName, ignore the ObjName part
    	
    	int idx = instName.indexOf('.');
    	if ( idx > 0 ) {
    		String parentName = instName.substring(0, idx);
    		
    		String realInstName = instName.substring(idx + 1);
    		
			try {
				String encoded = URLEncoderUtil.encode(realInstName, "{}");
				
				return parentName + "." + encoded;
				
			} catch (Exception e) {
				m_logger.warning("failed to encode instname: " + instName, e);
			}
    	}
		    	
    	return instName;
    }
    
    /**
     * A null list admits everything; otherwise the qualified counter name must match an entry
     * exactly.
     */
    public static boolean isInOltMetricWhiteList(String counterName,
			String objName, String instName, List<String> whiteList) {
		if (whiteList == null)
			return true;

		String qName = OltMetricPaletteService.getOltCounterQName(counterName,
				objName, instName);
		
		return whiteList.contains(qName);
		
	}

	/**
	 * Builds the "guid|columnId" name only when a list is given, so its argument checks apply only
	 * then.
	 */
	public static boolean isInEMMetricWhiteList(String targetGuid,
			int metricColumnId, List<String> whiteList) {
		if (whiteList == null)
			return true;

		String qName = OltMetricPaletteService.getEMMetricQName(targetGuid,
				metricColumnId);

		return whiteList.contains(qName);
		
	}

    /**
     * Appends the instance name when present, else the object name, else nothing. For example,
     * ("Hits", "s1", null) gives "Hits: s1", and ("Hits", null, null) gives "Hits".
     */
    public static String getOltCounterQName( String counterName, String objName, String instName )
    {
    	StringBuilder sb = new StringBuilder();
    	
    	if ( counterName == null )
    		throw new IllegalArgumentException("Counter Name is NULL");
    	
    	sb.append(counterName);
    	
    	if ( instName != null ) {
    		sb.append(": ").append(instName);
    	}
    	else {
    		if ( objName != null ) 
    			sb.append(": ").append(objName);
    	}
    	
    	return sb.toString();
    }

	/**
	 * Needs m_oltSession set; a null target (failed environment lookup) is stored as a null key.
	 */
	protected String[] getOltMetricKeys(String target) {
		return new String[] { TARGET_TYPE_OLT, target, m_oltSession.getSessionName() };
	}

	/**
	 * Key order: type tag, target name, target guid, metric column id, trial id.
	 */
	protected String[] getEMMetricKeys(String targetName, String targetGuid, int metricColumnId)
	{
		return new String[]{ TARGET_TYPE_EM, targetName, targetGuid, String.valueOf( metricColumnId ), String.valueOf( m_trialId )
		};
	}
    
    /**
     * For example, guid "g" and column 12 give "g|12"; a null guid or a column id of 0 or less
     * throws.
     */
    public static String getEMMetricQName( String targetGuid, int metricColumnId )
    {
    	StringBuilder sb = new StringBuilder();
    	
    	if ( targetGuid == null )
    		throw new IllegalArgumentException("target guid is NULL");
    	
    	sb.append(targetGuid);
    	
    	if ( metricColumnId <= 0 )
    		throw new IllegalArgumentException("Invalid metric column id:" + metricColumnId);
    	
   		sb.append("|").append(metricColumnId);
    	
    	return sb.toString();
    }    
    
    /**
     * Handles one non-top-level EM record. A target (type 1) becomes a folder whose children
     * recurse. A metric group (type 2) becomes a folder whose children are read as metric columns
     * and added as leaves. Records of other types add nothing.
     */
    private void buildEMMetricsTree(Datum[] node, TaasMetricNode parentTarget,
			Map<Integer, Datum[]> nodeMap, List<String> targetWhiteList,
			List<String> targetMetricWhiteList) throws Exception {

    	MetricId metricId = MetricId.parseMetricId(parentTarget.getMetricId());    
    	
    	String parentTargetName = parentTarget.getLabel();
    	
		int mid = node[0].intValue();
		int mtype = node[3].intValue();
		
		String mname = node[2].stringValue();   

		// target node
		if( mtype == 1 ) {
			//Array of attributes
			ARRAY targetAttrs = (ARRAY)node[4];
			Datum[] targetData = targetAttrs.getOracleArray();
			
			String targetGuid = targetData[0].stringValue();
			
			targetData[1].stringValue();
			
			// If not whitelisted
			if ((targetWhiteList != null) && (!targetWhiteList
					.contains(targetGuid))) {
				return;
			}

			TaasMetricNode targetNode = new TaasMetricNode( 
					mname, true, getEMMetricId(targetGuid, targetGuid, targetGuid, null), parentTarget);
						
			if ( node[5] != null ) {
				//Array of children
				ARRAY idarr = (ARRAY)node[5];
				
				Datum[] children = idarr.getOracleArray();
				
				for(int j = 0; j < children.length; j++)
				{
					int childmid = children[j].intValue();
					
					Datum[] childNode = nodeMap.get(childmid);
						
					buildEMMetricsTree(childNode, targetNode, nodeMap, targetWhiteList, targetMetricWhiteList);
				}
			}			
		}
		// metric group node
		else if( mtype == 2 ) {			
			// A target node's id carries the guid in both its group and column fields, so
			// getMetric yields the guid here.
			String parentTargetGuid = metricId.getMetric();
			
			//Attributes
			ARRAY mgAttrs = (ARRAY)node[4];
			
			Datum[] mgData = mgAttrs.getOracleArray();
			
			//mg id
			int mgId = mgData[0].intValue();			
			String mglbl = mgData[1].stringValue();
			String mglbl_nlsid = mgData[2].stringValue();
			String targetType = mgData[3].stringValue();			
			// Localized through TargetMetricUtil, falling back to the stored label.
			String groupDisplayName = getDisplayLabel( targetType, mname, mglbl, mglbl_nlsid );
			
			TaasMetricNode mgNode = new TaasMetricNode(groupDisplayName, true, getEMMetricId(parentTargetGuid, mname, mname, null));
			
			// metric column children
			if ( node[5] != null ) {
				//Array of children
				ARRAY idarr = (ARRAY)node[5];
				
				Datum[] children = idarr.getOracleArray();
				
				for(int j = 0; j < children.length; j++)
				{
					int childmid = children[j].intValue();
					
					Datum[] childNode = nodeMap.get(childmid);
					
					//mtype 
					int mcType = childNode[3].intValue();
					
					String mcname = childNode[2].stringValue();
						
					ARRAY mcAttrs = (ARRAY)childNode[4];                		
					
					Datum[] mcData = mcAttrs.getOracleArray();                		
					
					/*, Id, LABEL, LABEL_NLSID, TARGET_TYPE, TRIAL_METRIC_ID*/
					int mcId = mcData[0].intValue();
			
					String mclbl = mcData[1].stringValue();
					String mclbl_nlsid = mcData[2].stringValue();
					
					String mcTargetType = mcData[3].stringValue();
					
					int trial_metric_id = mcData[4].intValue();
					
					// If not whitelisted
					if (!isInEMMetricWhiteList(parentTargetGuid, mcId,
							targetMetricWhiteList)) {
						continue;
					}

					String metricDisplayName = getDisplayLabel( mcTargetType, mcname, mclbl, mclbl_nlsid );
					
					// Cached under the column id plus the current client locale, so getI18nLabel
					// finds it only for the same locale.
					m_i18nLabelMap.put(getEMMetrici18nLabelId(mcId), metricDisplayName);
					
					String[] fakeKeys = getEMMetricKeys(parentTargetName, parentTargetGuid, mcId);
					
					// The id holds the group and column names plus the five EM keys; its first
					// argument is not used.
					String metricIdStr = getEMMetricId(parentTargetName, mname, mcname, fakeKeys);
					
					TaasMetricNode mcNode = new TaasMetricNode(metricDisplayName, false, metricIdStr);
					
					mgNode.addChild( mcNode );
					
					// The group folder is attached to the target each time a column is admitted,
					// so a group with no admitted column is never attached.
					parentTarget.addChild(mgNode);
					
					m_EmMetricIdMap.put(metricIdStr,  trial_metric_id);
					
				}  
			}
		}
	}

	/**
	 * Indexes the records by id as the OLT builder does, then processes only top-level records of
	 * type 1 (targets); other top-level types are skipped. The argument checks throw to the caller
	 * before any database access; failures inside the try are logged and leave a partial tree.
	 */
	protected void buildEMMetricsTree(int trialId, TaasMetricNode root, List<String> targetWhiteList, List<String> targetMetricWhiteList )
    {
    	if ( trialId <= 0 )
    		throw new IllegalArgumentException("Invaid Trial Id: " + trialId);
    	
    	if(root == null)
    		throw new NullPointerException("EM Metric root is NULL");
    	
		CallableStatement stmt = null; 
		ARRAY arr = null;		
		
		try{
			 
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			stmt = conn.prepareCall("{? = call MGMT_TAAS_TRIAL.GET_EM_METRIC_TREE(?)}");
			
			stmt.registerOutParameter(1, 2003, "EM_TAAS_METRIC_VARRAY");
			
			stmt.setInt(2, trialId);
			
			stmt.execute();
			
			arr = (ARRAY)stmt.getArray(1);
						
			Datum[] result = arr.getOracleArray();
			
			// on-the-fly construct Metric Tree
			Map<Integer, Datum[]> nodeMap = new HashMap<Integer, Datum[]>(HashMapUtil.getIdealInitialSize(result.length));
			
			List<Datum[]> rootChildren = new ArrayList<Datum[]>();
			
			for(int i = 0; i < result.length; i++)
			{
				STRUCT rec = (STRUCT) result[i];   		
				
				Datum[] attrs = rec.getOracleAttributes();		
				
				// Save the mapping of Id to Attrs
				int mid = attrs[0].intValue();
				
				int parentmid = attrs[1].intValue();
				
				nodeMap.put(mid, attrs);		
				
				if(parentmid == 0)
					rootChildren.add(attrs);
			}
			
			for(int i = 0; i < rootChildren.size(); i++)
			{
				//id, pid, name, type, metric(Attrs), children(Array)
				Datum[] attrs = rootChildren.get(i);    			
				
				//id
				int mid = attrs[0].intValue();
				
				int mtype = attrs[3].intValue();
				
				String mname = attrs[2].stringValue();   

				// target node
				if( mtype == 1 ) 
				{
					//Array of attributes
					ARRAY targetAttrs = (ARRAY)attrs[4];
					
					Datum[] targetData = targetAttrs.getOracleArray();
					
					String targetGuid = targetData[0].stringValue();
					
					targetData[1].stringValue();
					
					// A target whose guid is not whitelisted is skipped with all its metric
					// groups.
					if ((targetWhiteList != null)
							&& (!targetWhiteList.contains(targetGuid)))
						continue;

					// The guid fills both the group and column fields of the target's id, which
					// the child metric groups read back.
					TaasMetricNode targetNode = new TaasMetricNode( 
							mname, true, getEMMetricId(targetGuid, targetGuid, targetGuid, null), root);
								
					if ( attrs[5] != null ) {
						//Array of children
						ARRAY idarr = (ARRAY)attrs[5];
						
						Datum[] children = idarr.getOracleArray();
						for(int j = 0; j < children.length; j++)
						{
							int childmid = children[j].intValue();
									    			
							Datum[] node = nodeMap.get(childmid);
								
							buildEMMetricsTree(node, targetNode, nodeMap, targetWhiteList, targetMetricWhiteList);
						}														
					}			
				}
			}
			
			nodeMap.clear();		
		}catch(Exception e)
		{
			m_logger.warning("Failure to build EM Metric tree! Trial Id=" + trialId, e);
		}
		finally
		{
			if( stmt != null )
			{
				try {
					stmt.close();
				} catch (Exception e) {

					m_logger.warning("Failure to close statement to build EM Metric tree! Trial Id=" + trialId, e);
				}
			}				
		}
    }
	
	/**
	 * Database-side label lookup failures are logged and yield the unlocalized defLabel.
	 */
	public static String getDisplayLabel(String targetType, String name,
			String defLabel, String labelNlsid) {
		String displayName = defLabel;

		try {
			displayName = TargetMetricUtil.getLocalizedDisplayLabel(targetType,
					defLabel, labelNlsid);
		} catch (Exception e) {
			m_logger.warning("Failed to get display label for metric/metric group: "
					+ name, e);
		}

		return displayName;
	}
	
    
    /**
     * Splits on "}.{" and, with several parts, takes the last part without its final character:
     * "{a}.{b}" gives "b". A single part loses braces only if it both starts with '{' and ends
     * with '}': "{a}" gives "a", "a" stays "a". Expects a non-empty string, since charAt(0) is
     * read.
     */
    public static String generateOltMetricLabel( String decodedMetricName )
    {
    	if ( decodedMetricName == null )
    		return null;
    	
    	String instLabel = decodedMetricName;
    	
		//encodedInstName started with OS sample, and has '{' prefix and '}' suffix
    	String[] instNameItems = decodedMetricName.split("\\}\\.\\{");
    	
    	if ( instNameItems.length > 1 ) {
    		String leafItem = instNameItems[instNameItems.length - 1];
    		
    		instLabel = leafItem.substring(0, leafItem.length() - 1 );
    	}    	
    	else {
    		if ( '{' ==  instLabel.charAt(0) && '}' == instLabel.charAt(instLabel.length() - 1) )
    			instLabel = instLabel.substring(1, instLabel.length() - 1 );    		
    	}  
    	
    	return instLabel;
    }

	/**
	 * Concatenates the id with the locale text, e.g. 12 and en_US give "12en_US".
	 */
	public static String getEMMetrici18nLabelId(int metricColumnId) {
		return metricColumnId + OltI18nUtil.getClientLocale().toString();
	}	
			
	/**
	 * Returns the live map, which the next getMetricTree call clears.
	 */
	public Map<String, Integer> getOltCounterIdMap(){
		return m_OltCounterIdMap;
	}
	
	public Map<String, Integer> getEMMetricIdMap(){
		return m_EmMetricIdMap;
	}

	/**
	 * Delegates ordering to OltReportUtil.compareInstanceName on node labels.
	 */
	private static class OltInstMetricComparator implements Comparator<MetricNode>{
		@Override
		public int compare(MetricNode a, MetricNode b) {
			return OltReportUtil.compareInstanceName(a.getLabel(), b.getLabel());
		}
	}
}
