/*
 * Rejects a submitted quota value unless it is a plain decimal number above zero, throwing a
 * ValidatorException whose summary is the bundle text for ERR_MSG. A String is checked as typed
 * and a Float through its toString form, while any other type, null included, passes unchecked.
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
 * This class is the validation class for Quota Memory size and Storage size.
 */
public class FloatQuotaValueValidator implements Validator
{

	private static final String ERR_MSG = "TAAS_SETUP_QUOTA_VALIDATE_FLOAT_VALUE";
	
  public void validate(FacesContext facesContext,
                       UIComponent   component,
                       Object        value) throws ValidatorException
  {	  
	String strTemp = null;  	
  	if(value instanceof String)
  	{
  		strTemp = (String)value;  		
  	}
  	else if(value instanceof Float)
  	{
  		strTemp = value.toString();  		
  	}
  	else
  	{
  		return;
  	}
  	
	// Digits with an optional fraction of at least one digit: "2.5" and "10" match, but "-1",
	// ".5", "5." and "1e3" do not, so no sign reaches the parse.
	Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]+)?$");
	Matcher matcher = pattern.matcher(strTemp);
	boolean matchFound = matcher.matches();
	if(!matchFound)
	{
		FacesMessage message = new FacesMessage();
		message.setSummary(MessageUtil.getDefaultBundleString(ERR_MSG));
		throw new ValidatorException(message);
	}
	float f = Float.parseFloat(strTemp);
	// The pattern already excludes signs, so this catches only zero values such as "0" or "0.00".
	if(f<=0)
	{
		FacesMessage message = new FacesMessage();
		message.setSummary(MessageUtil.getDefaultBundleString(ERR_MSG));
		throw new ValidatorException(message);
	}
  }  
  
}
