/*
 * Static helpers for target lookups from the UI layer: fetching system target info with the
 * current Faces request, building a target selector bean limited to given target types, and
 * resolving a target's name or type from its GUID through VtServiceUtil. No state is kept apart
 * from the logger.
 */
package oracle.sysman.ssa.taas.ui.testconsole.util;

import java.sql.SQLException;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;

/**
 * Utility for target info
 *
 */
public class TargetUtil
{
	private static Logger m_log = Logger.getLogger( TargetUtil.class );    	
	
	private TargetUtil()
	{
		// do nothing
	}
		
	public static TargetInfo populateSystemTargetInfo( String systemName, String systemType, String selectedSystem ) throws SystemException, SQLException
	{		
		// An active FacesContext is required, because the servlet request is taken from the
		// current JSF request and passed on to the model layer.
		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance( ).getExternalContext( ).getRequest( );
		
		return TargetInfoUtil.populateSystemTargetInfo( request, systemName, systemType, selectedSystem );
	}
	
	public static TargetSelectorUIBean prepareTargetSelectorUiBean( List<String> filterTypes, boolean singleSelect )
	{
		TargetSelectorSearchBean filter = new TargetSelectorSearchBean( );
		filter.setTargetTypes( filterTypes );

		// The search bean carrying the type filter must be attached before TargetSelectorUtils
		// fills in the remaining parameters.
		TargetSelectorUIBean targetSelector = new TargetSelectorUIBean( );		
		targetSelector.setSearchBean( filter );
		targetSelector.setSimpleSearchFilters( 7 );
		//single or multiple selection as requested by the caller
		targetSelector.setSingleSelect( singleSelect );
		// Call this method to set the remaining parameters of the TargetSelectorUIBean
		TargetSelectorUtils.setTargetSelectorParameters( targetSelector );
		
		return targetSelector;
	}
	
	/**
	 * Any exception from the service lookup propagates to the caller unchanged.
	 */
	public static String getTargetNamebyGuid(String targetGuid) throws Exception {
		String sTargetName = VtServiceUtil.getTargetNameByGuid(targetGuid);
		return sTargetName;
	}
	
	public static String getTargetTypebyGuid(String targetGuid) throws Exception {
		// The type is read from index 1 of the returned array, and an array with fewer than two
		// elements throws ArrayIndexOutOfBoundsException.
		String[] sResult = VtServiceUtil.getTargetInfoByGuid(targetGuid);
		return sResult[1];
	}
}
