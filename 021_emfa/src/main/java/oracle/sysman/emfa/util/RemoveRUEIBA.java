/*
 * Deletes the business application named by the BIZ_APP_NAME procedure variable, using a
 * BusinessApplicationManager implementation loaded by class name at run time. A missing name, or
 * any failure, sets removeRUEIBA to false. Only a failed variable update fails the step.
 */
package oracle.sysman.emfa.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.emas.apm.BusinessApplicationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class RemoveRUEIBA extends ProvCommonComputeStep {
	ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());

	@Override
	public Object execute(Object [] params) throws ProcedureException {

		String baName = getVariableValueAsString("BIZ_APP_NAME");
		log("BIZ_APP_NAME:" + baName);
		
		try {
			if (baName == null || baName.isEmpty()) {
				String err = MessageFormat.format(bundle.getString("PREREQ_FAIL"), "BIZ_APP_NAME");
				log(err);
				setVariableValue("removeRUEIBA", "false");
				return err;
			}
			
			// Created reflectively, so a missing class surfaces as an exception caught below.
			BusinessApplicationManager baMgr = (BusinessApplicationManager)Class.forName("oracle.sysman.apm.access.BusinessApplicationManagerImpl").newInstance();
			baMgr.delete(baName);
			log("removing old BA: " + baName + " completed.");
		} catch (Exception e) {
			log("Found an exception " + e.getLocalizedMessage());
			try {
			  setVariableValue("removeRUEIBA", "false");
			} catch(Exception e2) {
				throw new ProcedureException("fail to set variable",e2);
			}
		}
		// Also reached after a caught failure, so this text does not show whether the deletion
		// succeeded.
		return "Removing RUEI BA completed. ";
	}
}
