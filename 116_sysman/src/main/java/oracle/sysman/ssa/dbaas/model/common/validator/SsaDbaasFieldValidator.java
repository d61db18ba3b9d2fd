package oracle.sysman.ssa.dbaas.model.common.validator;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;

/**
 * SsaDbaasFieldValidator.java - This is the common class to implement common field validations.
 * This class implements some methods that is specific to validating text fields.
 */
public abstract class SsaDbaasFieldValidator
{
  protected String         m_fieldValue = null;
  protected Locale         m_locale     = null;
  protected ResourceBundle m_commonRb   = null;

  /**
   * CTOR
   * @param value
   */
  public SsaDbaasFieldValidator(String value)
  {
    m_fieldValue = value;

    // Without a given locale, messages follow the JVM default locale, not the locale of the
    // requesting user.
    m_locale = Locale.getDefault();
    
    initialize();
  }

  public SsaDbaasFieldValidator(String value, Locale locale)
  {
    m_fieldValue = value;
    // A null locale falls back to the default locale, the same as the one-argument constructor.
    m_locale = locale == null ? Locale.getDefault() : locale;
    initialize();
  }

  private void initialize()
  {
    // Loaded in the constructor, so a missing bundle makes construction itself fail.
    m_commonRb = ResourceBundle.getBundle(SsaDbaasModelMsg.class.getName(), m_locale);
  }
  /**
   * Common method to check if the field is null or empty.
   * @throws SsaDbaasFieldValidationException
   */
  protected void checkIfNullOrEmpty() throws SsaDbaasFieldValidationException
  {
    if (SsaCommonUtil.isNullOrEmpty(m_fieldValue))
    {
      // Subclasses should call this before any pattern check, since a null value would make
      // Matcher throw.
      throw new SsaDbaasFieldValidationException(m_commonRb.getString("EMPTY_FIELD_ERR_MSG"));
    }
  }
  
  /**
   * Meant to throw with a localized message on the first rule the value breaks.
   */
  public abstract void validateFieldData() throws SsaDbaasFieldValidationException;
}
