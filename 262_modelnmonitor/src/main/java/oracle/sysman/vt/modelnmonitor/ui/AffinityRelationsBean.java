/*
 * Page bean that loads the anti-affinity rules of one target as a list of name and members pairs.
 * Callers set the target name and type and then call initializeData, which reads rows over the
 * execution context's connection. The page then reads the result through getAffinityObjectList.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.apache.log4j.Category;

public class AffinityRelationsBean 
{
	private String targetName;
	private String targetType;
	
	private final static Category logger = Category.getInstance(AffinityRelationsBean.class);
	private List<AffinityObject> affinityObjectList;
	
	public AffinityRelationsBean() {}
	
	/**
	 * Each row is read with column 0 as the rule name and column 1 as its members, so two rows
	 * give two AffinityObjects in the same order. When the fetch returns null, the length stays 0
	 * and the list keeps whatever value it held before. On a SQLException the list becomes empty.
	 */
	public void initializeData()
	{
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		OracleConnection conn = null;
		String [][] tableData = (String[][])null;
		try 
		{
			conn = (OracleConnection) eCtx.getConnection();
			tableData = AssemblyReposFetchUtil.getAntiAffinityRules(targetType,conn,targetName);
			int length = 0;
			if (tableData!=null) 
			{
				affinityObjectList = new ArrayList<AffinityObject>(tableData.length);
				length = tableData.length;
			}
			for (int i =0;i<length;i++)
			{
				AffinityObject o = new AffinityObject();
				o.setName(tableData[i][0]);
				o.setMembers(tableData[i][1]);
				affinityObjectList.add(o);				
			}
		}
		catch (SQLException e)
		{
			logger.error("Sql Exception"+e);
			logger.error(e,e);
			affinityObjectList = new ArrayList<AffinityObject>();
		}

	}
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetName (String targetName) 
	{
		this.targetName = targetName;
	}

	public String getTargetName () 
	{
		return targetName;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetType(String targetType) 
	{
		this.targetType = targetType;
	}

	public String getTargetType() 
	{
		return targetType;
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setAffinityObjectList(List<AffinityObject> af)
	{
		affinityObjectList = af;
		
	}
	public List<AffinityObject> getAffinityObjectList ()
	{
		return affinityObjectList;
	}
}
