package oracle.sysman.sdkImpl.core.clonecomponents.ui.view;

import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompBean;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompSubTypesEnum;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Demo backing bean for trying out the Oracle home dialog and reading back its result.
 */
public class TestCloneOhDlgView {

	/**
	 * Shown until the dialog returns a selection.
	 */
	private String _seldOhData="This is Demo page";
	private String _hostName;
	private String _homeLoc;
	private String _platform;
	private CloneOhCompSubTypesEnum _productType; 
	
	/**
	 * Setter for seldOhData
	 * @param seldOhData 
	 */
	public void setSeldOhData(String seldOhData)
	{
		_seldOhData = seldOhData;
	}
	
	/**
	 * Getter for seldOhData
	 * @return
	 */
	public String getSeldOhData()
	{
		return _seldOhData; 
	}
	
	
	
	/**
	 * Takes the selected Oracle home from the LOV return parameters
	 * @param re
	 */
	public void returnFromOhLov(ReturnEvent re)
	{
		CloneOhCompBean bean=null;
		Map retMap=re.getReturnParameters();
		// A dialog closed without a return map leaves the shown value unchanged.
		if(retMap == null || retMap.isEmpty())
			return;
		
		bean=(CloneOhCompBean)retMap.get("selectedOhCompBean");
		
		// Shown as host, a dash, then home location, e.g. host "h1" and location "/u01/oh" give
		// "h1-/u01/oh".
		if(bean != null)
		_seldOhData=bean.getHostedBy() + "-" +bean.getOracleHomeLocation();
		
	}
	
	public void launchOhLov(ActionEvent ae)
	{
		ae.getSource();
		// Fixes the dialog to database homes before it opens; the dialog reads this through
		// getProductType.
		_productType=CloneOhCompSubTypesEnum.DATABASE;
	}
	
	
	// ==========================================================================

	/**
	 * Setter for hostName
	 * @param hostName 
	 */
	public void setHostName(String hostName)
	{
		_hostName = hostName;
	}

	/**
	 * Getter for hostName
	 * @return
	 */
	public String getHostName()
	{
		return _hostName;  
	}

	
	// ==========================================================================

	/**
	 * Setter for homeLoc
	 * @param homeLoc 
	 */
	public void setHomeLoc(String homeLoc)
	{
		_homeLoc = homeLoc;
	}

	/**
	 * Getter for homeLoc
	 * @return
	 */
	public String getHomeLoc()
	{
		return _homeLoc; 
	}

	
	// ==========================================================================

	/**
	 * Setter for platform
	 * @param platform 
	 */
	public void setPlatform(String platform)
	{
		_platform = platform;
	}

	/**
	 * Getter for platform
	 * @return
	 */
	public String getPlatform()
	{
		return _platform; 
	}

	// ==========================================================================

	/**
	 * Setter for productType
	 * @param productType 
	 */
	public void setProductType(CloneOhCompSubTypesEnum productType)
	{
		_productType = productType;
	}

	/**
	 * Getter for productType
	 * @return
	 */
	public CloneOhCompSubTypesEnum getProductType()
	{
		return _productType; 
	}

}
