package oracle.sysman.emgc.provision.util;

import java.io.Serializable;
import java.util.Locale;

/**
 * Abstract base class for enumerated types. Each value carries an integer code
 * and a resource key used for its localized display string. Values are equal,
 * hashed and ordered by their integer code.
 */
@Deprecated
public abstract class Enumerated
  implements Comparable, Serializable
{
  /**
   * This field is fixed, so serialized forms stay compatible when the class changes.
   */
  private static final long serialVersionUID = 800342398L;

  /** internal enumerated type resource key */
  protected transient ResourceKey _key;

  /** internal enumerated type integer code */
  protected int _code;

  protected Enumerated(int code, ResourceKey key)
  {
    this._code = code;
    this._key = key;
  }

  /*
   * hashCode is simply the "code" value.
   */

  @Override
  public int hashCode()
  {
    // This agrees with equals, which compares codes only. Values of different subclasses that
    // share a code are therefore equal and have the same hash.
    return this._code;
  }

  /**
   * @return the resource key of this enumerated type
   */
  public ResourceKey getKey()
  {
    return this._key;
  }

  /**
   * @return the integer code associated with this object
   */
  public int getCode()
  {
    return this._code;
  }

  /**
   * @return the localized String representation of this enumerated type in
   *         the default locale
   */
  @Override
  public String toString()
  {
    return this._key.localize();
  }

  /**
   * @return the localized String representation of this enumerated
   *         type for the given locale.
   */
  public String toString(final Locale locale)
  {
    return this._key.localize(locale);
  }

  /**
   * An enumerated object is equal to any other enumerated object with an
   * identical integer code value.
   * 
   * @return <code>true</code> iff the integer codes are equal
   */
  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (null == other)
      return false;

    // Any Enumerated subclass can match here, not only the same class.
    if (!(other instanceof Enumerated))
      return false;

    final Enumerated otherEnum = (Enumerated) other;
    return (this._code == otherEnum._code);
  }

  /**
   * Enums are compared by comparing their integer code values
   * 
   * @return the standard compare result code
   */
  @Override
  public int compareTo(Object other)
  {
    if (null == other)
      return 1;

    // A non-Enumerated argument throws ClassCastException.
    final Enumerated otherEnum = (Enumerated) other;
    // Explicit comparison is used instead of subtraction, which would overflow for codes such as
    // CODE_ANY (Integer.MIN_VALUE).
    return (this._code == otherEnum._code) ? 0: ((this._code < otherEnum._code) ? -1: 1);
  }

  /**
   * Factory method returning the enumerated object at the given code index.
   * @param allTypes - all values of the enumerated type, indexed by code
   * @param code - the integer code
   * @return - enumerated object, which can then be compared using <code>==</code>
   *         reference
   * @throws IllegalArgumentException when <code>code</code> is out of range
   */
  protected static final Enumerated fromCode(final Enumerated[] allTypes, final int code)
    throws IllegalArgumentException
  {
    // Codes are used as array indexes, so allTypes[i] must have code i for the result to be right.
    if (code < 0)
    { throw new IllegalArgumentException("code: " + code + " < 0"); }

    if (code >= allTypes.length)
    { throw new IllegalArgumentException("code: " + code + " >= " + allTypes.length); }

    return allTypes[code];
  }

  /**
   * Factory method returning the enumerated object whose resource key matches the given key.
   * @param allTypes - all values of the enumerated type
   * @param key - the resource key string
   * @return the enumerated object, which can then be compared using
   *         <code>==</code>
   * @throws IllegalArgumentException when <code>key</code> is not found
   */
  protected static final Enumerated fromRsrcKey(final Enumerated[] allTypes, final String key)
    throws IllegalArgumentException
  {
    int index = allTypes.length - 1;
    // The search runs from the last element to the first, so when keys repeat the last match wins.
    // A null key throws NullPointerException.
    while (index >= 0 && !key.equals(allTypes[index].getKey().toString()))
      index--;

    if (index < 0)
    { throw new IllegalArgumentException(key); }

    return allTypes[index];
  }

  /**
   * Factory method returning the enumerated object whose localized string
   * in the default locale matches the given text.
   * @param allTypes - all values of the enumerated type
   * @param text - the string to check
   * @return the enumerated object, which can then be compared using
   *         <code>==</code>
   * @throws IllegalArgumentException when the string is not found
   */
  protected static final Enumerated fromString(final Enumerated[] allTypes, final String text)
    throws IllegalArgumentException
  {
    int index = allTypes.length - 1;
    // This compares the text in the default locale, so a match depends on the server locale. An
    // empty allTypes array always throws.
    while (index >= 0 && !text.equals(allTypes[index].toString()))
      index--;

    if (index < 0)
    { throw new IllegalArgumentException(text); }

    return allTypes[index];
  }

  /**
   * Factory method returning the enumerated object whose localized string
   * in the given locale matches the given text.
   * @param allTypes - all values of the enumerated type
   * @param text - the string to check
   * @param locale - the locale to localize in
   * @return the enumerated object, which can then be compared using <code>==</code>
   * @throws IllegalArgumentException when the string is not found
   */
  protected static final Enumerated fromString(final Enumerated[] allTypes, final String text, final Locale locale)
    throws IllegalArgumentException
  {
    int index = allTypes.length - 1;
    while (index >= 0 && !text.equals(allTypes[index].toString(locale)))
      index--;

    if (index < 0)
    { throw new IllegalArgumentException(text); }

    return allTypes[index];
  }

}
