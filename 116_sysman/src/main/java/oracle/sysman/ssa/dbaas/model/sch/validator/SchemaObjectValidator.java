package oracle.sysman.ssa.dbaas.model.sch.validator;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidator;
import oracle.sysman.ssa.dbaas.model.sch.rb.SchaasModelMsg;

/**
 * Validates a role name: it must be non-empty, at most 27 bytes in UTF-8, and free of double
 * quotes, periods and NUL.
 */
public class SchemaObjectValidator extends SsaDbaasFieldValidator
{
	/**
	 * Instance variables
	 */
	private ResourceBundle m_rb = null;

	// Maximum length in bytes (UTF-8)
	private static final int ROLENAME_MAX_LEN = 27;

	/**
	 * Constructor
	 *
	 * @param roleName
	 *            value to validate
	 * @param locale
	 *            locale for messages
	 */
	public SchemaObjectValidator(String roleName, Locale locale)
	{
		super(roleName, locale);
		// Field-specific messages come from this bundle, while encoding errors use the common
		// bundle from the base class.
		m_rb = ResourceBundle.getBundle(SchaasModelMsg.class.getName(), locale);
	}

	/**
	 * validate Field value for Customized Quota Role Name
	 ** @throws SsaDbaasFieldValidationException
	 */
	@Override
	public void validateFieldData() throws SsaDbaasFieldValidationException
	{
		// Name shouldn't be null or empty
		super.checkIfNullOrEmpty();

		// check length
		try
		{
			// The limit counts UTF-8 bytes, not characters, so multi-byte names hit it sooner; for
			// example, 14 two-byte characters make 28 bytes and fail.
			if (m_fieldValue.getBytes("UTF-8").length > ROLENAME_MAX_LEN)
			{
				throw new SsaDbaasFieldValidationException(
						m_rb.getString("SCHAAS_OBJ_MAX_LEN_ERR_MSG"));
			}
			// check Special characters
			checkSplCharacter();
		}
		catch (UnsupportedEncodingException e)
		{
			// UTF-8 is always supported by Java, so this branch exists only to satisfy the checked
			// exception.
			throw new SsaDbaasFieldValidationException(
					m_commonRb.getString("ENCODE_FAILURE_MSG"));
		}
	}

	/**
	 * Checks whether the value contains a special character that is not allowed:
	 * " . or the NUL character
	 *
	 * @throws SsaDbaasFieldValidationException
	 */
	private void checkSplCharacter() throws SsaDbaasFieldValidationException
	{

		// any unicode string containing ".", """ or NUL is invalid
		String invalidChars = ".*[\"\0.].*";

		// Compile and use regular expression
		Pattern p = Pattern.compile(invalidChars, Pattern.DOTALL);
		// matches() must cover the whole string, so the leading and trailing ".*" let one bad
		// character anywhere trigger a match.
		Matcher m = p.matcher(m_fieldValue);
		boolean retval = m.matches();
		if (retval)
		{
			// A disallowed character reports the same message as an encoding failure.
			throw new SsaDbaasFieldValidationException(
					m_commonRb.getString("ENCODE_FAILURE_MSG"));
		}
	}
}
