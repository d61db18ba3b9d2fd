/*
 * Accepts a quota value only when it is a whole number greater than zero, otherwise throwing a
 * ValidatorException whose summary is the bundle text for ERR_MSG. Strings are checked as typed
 * and Long values through toString, while any other type, or null, passes unchecked. The check
 * first matches a digits-only pattern, then parses and rejects anything not above zero.
 */
package oracle.sysman.ssa.taas.ui.setup.quota;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * This class is the validation class for whole-number Quota values such as the CPU count.
 */
public class LongQuotaValueValidator implements Validator
{

	private static final String ERR_MSG = "TAAS_SETUP_QUOTA_VALIDATE_LONG_VALUE";
  
  public void validate(FacesContext facesContext,
                       UIComponent   component,
                       Object        value) throws ValidatorException
  {
  	String strTemp = null;  	
  	if(value instanceof String)
  	{
  		strTemp = (String)value;
  	}
  	else if(value instanceof Long)
  	{
  		strTemp = value.toString();
  	}
  	else
  	{
  		return;
  	}
  	
	// No sign, space or decimal point is allowed: "42" and "007" pass, while "-3" and "4.0" fail
	// here.
	Pattern pattern = Pattern.compile("^[0-9]+$");
	Matcher matcher = pattern.matcher(strTemp);
	boolean matchFound = matcher.matches();
	if(!matchFound)
	{
		FacesMessage message = new FacesMessage();		
		message.setSummary(MessageUtil.getDefaultBundleString(ERR_MSG));
		throw new ValidatorException(message);
	}
	long l;
	try
	{
		l = Long.parseLong(strTemp);
	}
	catch(NumberFormatException e)
	{
		// Digit strings beyond the long range are rejected with the same message below.
		l = 0;
	}
	// Catches all-zero input such as "0" or "000", and a 20-digit string that overflowed to 0
	// above.
	if(l<=0)
	{
		FacesMessage message = new FacesMessage();		
		message.setSummary(MessageUtil.getDefaultBundleString(ERR_MSG));
		throw new ValidatorException(message);
	}
  }
}
