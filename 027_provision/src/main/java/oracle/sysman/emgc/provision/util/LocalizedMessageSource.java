package oracle.sysman.emgc.provision.util;

import java.util.List;
import java.util.Locale;

/**
 * Callable interface to allow an exception class to return a chain of localized messages describing a chain of
 * errors.
 * 
 */
@Deprecated
public interface LocalizedMessageSource
{
  /**
   * @param intoList - turn this exception into an ordered list of localized messages. Recursively tallies all the
   *          messages in a chain of exceptions.
   */
  public abstract void localizeMessages(Locale locale, List intoList);
}
