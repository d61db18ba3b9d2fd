package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.CSVDataBank;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

/**
 * This is a TestConsole Mapping CSV represented in table of TC home page.
 *
 */
public class CSVDataBankRow extends DataBankRow
{
	CSVDataBank baseObj;
	List<String> usedBy;

	/**
	 * @return the name
	 */
	@Override
	public String getName()
	{
		return baseObj.getName();
	}

	/**
	 * @return the usedBy
	 */
	@Override
	public String getUsedBy()
	{
		// Shows the list as plain text by removing the brackets, for example [a, b] becomes "a,
		// b". Brackets inside the names are removed too.
		return usedBy.toString().replace("[","").replace("]","") ;
	}

	/**
	 * @return the usedByList
	 */
	public List<String> getUsedByList()
	{
		return usedBy;
	}
	
	/**
	 * @return the Base object 
	 */
	public CSVDataBank getBaseObj()
	{
		return baseObj;
	}
	@Override
	public String getTypeString()
	{
		return TcUiMsgUtil.getString("TYPE_CSV","");
	}



	@Override
	public String getType()
	{
		return "CSV";
	}

	public void setBaseObj(CSVDataBank baseObj)
	{
		this.baseObj = baseObj;
	}

	public void setUsedBy(List<String> usedBy)
	{
		this.usedBy = usedBy;
	}

	public List<String> getUsedBy1() {
		return usedBy;
	}
	
}
