package oracle.sysman.ssa.dbaas.model.common.validator;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TablespaceFieldValidator.java - The class for Tablespace field validations.
 * This class implements several methods that will validate Tablespace fields.
 */
public class TablespaceFieldValidator extends SsaDbaasFieldValidator 
{
  /**
   * CTOR.
   * @param roleName
   * @param locale
   */
  public TablespaceFieldValidator(String roleName, Locale locale)
  {
    super(roleName, locale);
  }

  /**
   * Validate the field data.
   */
  @Override
  public void validateFieldData() throws SsaDbaasFieldValidationException
  {
    // The order matters: the null check guards the regex match against a null value.
    super.checkIfNullOrEmpty();
    checkSplCharacter();
  }

  /**
   * Reject values containing a double quote, a NUL character or a period.
   * @throws SsaDbaasFieldValidationException
   */
  private void checkSplCharacter() throws SsaDbaasFieldValidationException
  {
    // Inside the character class the period is literal. "users" passes, while "a.b" and any value
    // holding a double quote or NUL are rejected.
    String invalidChars = ".*[\"\0.].*";
    Pattern p = Pattern.compile(invalidChars, Pattern.DOTALL);
    Matcher m = p.matcher(m_fieldValue);
    boolean retval = m.matches();
    if (retval)
    {
      throw new SsaDbaasFieldValidationException(m_commonRb.getString("ENCODE_FAILURE_MSG"));
    }
  }
}
