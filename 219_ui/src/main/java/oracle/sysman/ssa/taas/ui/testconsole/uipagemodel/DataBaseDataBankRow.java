package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.DatabaseDataBank;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

/**
 * This is a TestConsole DBDataBase represented in table of TC home page.
 *
 */
public class DataBaseDataBankRow extends DataBankRow
{
	DatabaseDataBank baseObj;
	String usedBy;

	/**
	 * @return the name
	 */
	@Override
	public String getName()
	{
		return baseObj.getAlias();
	}

	/**
	 * @return the usedBy
	 */
	@Override
	public String getUsedBy()
	{
		return usedBy;
	}
	
	/**
	 * @return the Base object 
	 */
	public DatabaseDataBank getBaseObj()
	{
		return baseObj;
	}
	
	@Override
	public String getTypeString()
	{
		return TcUiMsgUtil.getString("TYPE_DATABASE","");
	}
	@Override
	public String getType()
	{
		// Type code for this row. The CSV row returns "CSV".
		return "DB";
	}

	public void setBaseObj(DatabaseDataBank baseObj)
	{
		this.baseObj = baseObj;
	}

	public void setUsedBy(String usedBy)
	{
		this.usedBy = usedBy;
	}
	
	
}
