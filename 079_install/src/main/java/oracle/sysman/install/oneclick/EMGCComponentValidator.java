package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JPasswordField;

import oracle.bali.ewt.validate.ValidationMessage;
import oracle.bali.ewt.validate.Validator;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

/**
 * This is actually a ValidationHandler which does the component level validation.
 * Component validation means where basic validation of a component is needed(
 * for example: Hostname should be a valid hostname etc.)
 */
class EMGCComponentValidator implements Validator
{

    ///<taglet>An object of the EMGCInputValidation class, for doing the actual validation</taglet>
    EMGCInputValidation  emgcInputValidation;


    /**
     * Constructor for the object of the class
     *
     * @param variableMap  A HashMap containing the list of all the input variables which is being used for storing
     *                     component values.
     *
     */
    public EMGCComponentValidator( int installType, HashMap variableMap )
    {
        emgcInputValidation = new EMGCInputValidation( installType, variableMap );
    }


    /**
     * Constructor for the object of the class
     *
     * @param variableMap A HashMap containing the list of all the input variables which will be used for the
     *                     validation.
     *
     */
    public EMGCComponentValidator( HashMap variableMap )
    {
        emgcInputValidation = new EMGCInputValidation( variableMap );
    }


    /**
     * Implementation of the validate() method of the
     * oracle.bali.ewt.validate.Validator interface, which does the actual component validation.
     *
     * @param comp Contains the instance of the component which is to be validated
     *
     * @param input Contains the actual value of the input component
     *
     *
     * @return An array of ValidationMessage could be returned where any of the ValidationMessage object, will
     *         correspond to an error message or an warning message. A value of "null" will be returned if there is no error/
     *         warning.
     */
    public ValidationMessage[] validate( Component comp, Object input )
    {
        // Publishes the entered value into the shared variable map, runs the field's validation,
        // and maps its result to a message. An error gets severity 1 and a warning gets severity
        // 2.
        String variableName;
        String variableValue;
        variableName = comp.getName();

        try
        {
        	// Password values are kept untrimmed so that spaces count as part of the password.
        	if(comp instanceof JPasswordField)
        	{
        		variableValue = input.toString();
        	}
        	else 
        	{
        		variableValue = input.toString().trim();
        	}
        }
        catch ( NullPointerException npe )
        {
            // A null input is treated as an empty string.
            variableValue = "";
        }

        // Disabled components are neither recorded nor validated.
        if ( !comp.isEnabled() )
            return null;

        // The value is stored before the b_noValidation check, so the map is updated even when
        // validation is switched off.
        if (  EMGCInputValidation.variableHashMap != null && variableName != null && variableValue != null && !variableName.equals("")  )
        {
            EMGCInputValidation.variableHashMap.put( variableName, variableValue );
        }

        if ( EMGCInstaller.b_noValidation ) // validation is disabled
        {
           	return null;
        }
        // The value 2 from validate means passed; any other value means an error or a warning,
        // depending on isWarning.
        int returnVal = emgcInputValidation.validate( variableName, variableValue );
        String ErrMsg = emgcInputValidation.ErrMsg; ///<taglet>Picks up any bundle messages set by validation method call</taglet>

        /*****
         * The lines of code in the if() block is used to check of all input validation tests performed return PASSED.
         * if there is an instance of validation FAILURE. It will jump to the else() block to take care or the same.
         * It could be failure for either ERROR or WARNING. This can be identified by the "isWarning" variable.
         **********/
        if ( returnVal == 2 ) // validation passed
        {
       // Keep command line values in step with newly entered values

			if( EMGCInstaller.CmdLineOptionsHashMap.containsKey(variableName) && !variableValue.equals( (String)( EMGCInstaller.CmdLineOptionsHashMap.get( variableName )) ) )
			{
				EMGCInstaller.CmdLineOptionsHashMap.put( variableName, variableValue );
				EMGCLoggingUtil.writeToLog( ( "Warning: " + variableName + "command line argument value is changed to " + ( emgcInputValidation.isSecure ? "*Protected value, not to be logged*" : variableValue ) + " and the same will be used in rest of the install" ) );
			}

		if ( !( emgcInputValidation.isSecure ) ) // secure values (passwords etc.) are not logged
        {
         EMGCLoggingUtil.writeToLogWOLogLevel( ( variableName + "=" + variableValue ) );
        }
        else
        {
            EMGCLoggingUtil.writeToLogWOLogLevel( ( variableName + "=*Protected value, not to be logged*" ) );
        }

        return null;
        }
        else //There is a error or warning.
      {

            // In silent installs the message is logged as an error and the raw ErrMsg is returned
            // without the ": " prefix.
            if ( EMGCInstaller.isSilentInstall() )
            {
                if ( emgcInputValidation.isWarning )
                {
                    EMGCLoggingUtil.error( ( ResourceBundleManager.getString( "WARNING" ) + ":" + ErrMsg ) );
                }
                else
                {
                    EMGCLoggingUtil.error( ( ResourceBundleManager.getString( "ERROR" ) + ":" + ErrMsg ) );
                }
            }
            else
            {
                if ( emgcInputValidation.isWarning )
                {
                    EMGCLoggingUtil.writeToLogWOLogLevel( ( ResourceBundleManager.getString( "WARNING" ) + ":" + ErrMsg ) );
                }
                else
                {
                    EMGCLoggingUtil.writeToLogWOLogLevel( ( ResourceBundleManager.getString( "ERROR" ) + ":" + ErrMsg ) );
                }

                if ( !( emgcInputValidation.isPageLevel ) ) // page level messages are left unprefixed
                    ErrMsg = ": " + emgcInputValidation.ErrMsg;
            }

            if ( emgcInputValidation.isWarning ) //For warning.
                return ( new ValidationMessage[] {new ValidationMessage( 2, ErrMsg )} );
            else //For error
                return ( new ValidationMessage[] {new ValidationMessage( 1, ErrMsg )} );
        }

    }
}
