/*
 * Acts as the next-step action for the WebLogic details step. In silent install mode it checks six
 * values from the shared OUIInputMap against a validator built for the current INSTALL_TYPE. Each
 * failing check writes the validator's message to the log at severe level. The checks do not stop
 * at the first failure, so every bad value in the set is reported.
 */
package oracle.sysman.install.oneclick;

import java.util.HashMap;

import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class WebLogicDetailsOnNext implements EMGCActionOnClickOfNext
{
/**
 * Validates the WebLogic and node manager inputs in silent install mode.
 * Validation failures are logged; the returned status is always success (2).
 */
	@Override
	public EMGCReturnType actionsOnClickofNext( HashMap obj )
	{

		// Outside silent mode nothing is checked, and the method still returns status 2.
		if ( true == EMGCInstaller.isSilentInstall() )
		{
			// The validator and hmpValues refer to the same static map, so each value checked is
			// taken from the input the validator was built with.
			EMGCInputValidation objEMGCInputValidation = new EMGCInputValidation( EMGCInstallStaticVariables.INSTALL_TYPE, EMGCInstallStaticVariables.OUIInputMap );
			HashMap hmpValues=EMGCInstallStaticVariables.OUIInputMap;
			int retValForValidate = -1;
			// A result of 2 means the value passed; any other code is a failure, and getErrMsg
			// then supplies the text to log.
			retValForValidate = objEMGCInputValidation.validate( "WLS_ADMIN_SERVER_USERNAME", ( String ) hmpValues.get( "WLS_ADMIN_SERVER_USERNAME" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			} 
			retValForValidate = objEMGCInputValidation.validate( "WLS_ADMIN_SERVER_PASSWORD", ( String ) hmpValues.get( "WLS_ADMIN_SERVER_PASSWORD" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			}
			retValForValidate = objEMGCInputValidation.validate( "WLS_ADMIN_SERVER_CONFIRM_PASSWORD", ( String ) hmpValues.get( "WLS_ADMIN_SERVER_CONFIRM_PASSWORD" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			}
			retValForValidate = objEMGCInputValidation.validate( "NODE_MANAGER_PASSWORD", ( String ) hmpValues.get( "NODE_MANAGER_PASSWORD" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			}
			retValForValidate = objEMGCInputValidation.validate( "NODE_MANAGER_CONFIRM_PASSWORD", ( String ) hmpValues.get( "NODE_MANAGER_CONFIRM_PASSWORD" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			}
			retValForValidate = objEMGCInputValidation.validate( "JVM_DIAGNOSTICS_TABLESPACE_LOCATION", ( String ) hmpValues.get( "JVM_DIAGNOSTICS_TABLESPACE_LOCATION" ) );
			if ( retValForValidate != 2 )
			{
				EMGCLoggingUtil.error( objEMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE );
			}
		}
		// The message returned is the static ErrMsg field of EMGCInputValidation, not the instance
		// getErrMsg used for logging above.
		return new EMGCReturnType( 2, EMGCInputValidation.ErrMsg );
	}

}
