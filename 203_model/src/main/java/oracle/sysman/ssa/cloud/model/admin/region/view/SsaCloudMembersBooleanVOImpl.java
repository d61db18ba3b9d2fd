/*
 * Builds a fixed two-row result set for a boolean drop-down: row 0 pairs the number 1 with its
 * locale-specific label, and row 1 pairs 0 with its label. The locale comes from the current
 * transaction's session. An empty label falls back to the number's string form. Any exception is
 * logged, and the rows filled so far are returned; qc and params are not read.
 */
package oracle.sysman.ssa.cloud.model.admin.region.view;

import java.util.Locale;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.model.util.SsaCloudProgrammaticResultSet;
import oracle.sysman.ssa.cloud.model.util.SsaCloudProgrammaticVOImplAbstract;

public class SsaCloudMembersBooleanVOImpl 
extends SsaCloudProgrammaticVOImplAbstract
{

	  //logger
private static final Logger m_logger = Logger.getLogger(SsaCloudMembersBooleanVOImpl.class);
	  	  
	  private static final Number BOOLEAN_TRUE = new Number(1);
	  private static final Number BOOLEAN_FALSE = new Number(0);
	  
	  @SuppressWarnings("unchecked")
  @Override
	  protected SsaCloudProgrammaticResultSet populateData(Object qc, Object[] params)
	  {
		  SsaCloudProgrammaticResultSet resultSet = new SsaCloudProgrammaticResultSet();
		  // Row key into the result set, incremented once between the two rows, so the keys are 0
		  // and 1.
		  int rowCount = 0;
		  
		  try
		  {
			  Locale locale = this.getDBTransaction().getSession().getLocale();
			  String disp = null;

			  resultSet.put(rowCount, SsaCloudMembersBooleanVORowImpl.AttributesEnum.IsAllocated.toString(), BOOLEAN_TRUE);
			  disp = SsaCloudModelUtil.getBooleanDisplayName(locale, true);
			  if (SsaCloudModelUtil.isEmpty(disp))
			  {
				  // Falls back to the string form of BOOLEAN_TRUE so the row never has an empty
				  // label.
				  disp = "" + BOOLEAN_TRUE;
			  }
			  resultSet.put(rowCount, SsaCloudMembersBooleanVORowImpl.AttributesEnum.IsAllocatedDisplay.toString(), disp);
			  rowCount++;
			  disp = null;
			  resultSet.put(rowCount, SsaCloudMembersBooleanVORowImpl.AttributesEnum.IsAllocated.toString(), BOOLEAN_FALSE);
			  disp = SsaCloudModelUtil.getBooleanDisplayName(locale, false);
			  if (SsaCloudModelUtil.isEmpty(disp))
			  {
				  disp = "" + BOOLEAN_FALSE;
			  }
			  resultSet.put(rowCount, SsaCloudMembersBooleanVORowImpl.AttributesEnum.IsAllocatedDisplay.toString(), disp);
			  
		  }
		  catch(Exception e)
		  {
			  // If the failure occurs after row 0 is written, that row is still returned.
			  m_logger.severe("populateData: error while loading boolean drop-down value", e);
		  }

		  return resultSet;
	  }
}
