package oracle.sysman.emgc.provision.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A type-safe wrapper around a String used as a key into a ResourceBundle. Subclasses name their
 * bundle through {@link #getMessageLocalizer()}; every key made is kept, so that it can be found
 * again by its key string ({@link #getResourceKeys(String)}) or by its id
 * <code>bundle#key</code> ({@link #fromId(String)}).
 */
@Deprecated
public class ResourceKey
{
  /** separates the bundle name from the key in an id */
  private static final String ID_DELIM = "#";

  /** all keys made, by key string */
  private static final Map    KEYS     = new HashMap();

  /** the key into the bundle */
  private final String        _key;

  /**
   * A key without a name; it localizes to null.
   */
  public ResourceKey()
  {
    this(null);
  }

  /**
   * @param key - the key into the bundle of this class
   */
  public ResourceKey(String key)
  {
    this._key = key;
    if (null != key)
    {
      synchronized (KEYS)
      {
        List keys = (List) KEYS.get(key);
        if (null == keys)
        {
          keys = new ArrayList();
          KEYS.put(key, keys);
        }
        keys.add(this);
      }
    }
  }

  /**
   * @param resourceId - an id as made by {@link #getId()}: bundle name, "#", key
   * @return the key of that bundle; one not made yet is made over the named bundle
   */
  public static ResourceKey fromId(String resourceId)
  {
    final int delim = resourceId.indexOf(ID_DELIM);
    final String bundleName = (delim < 0) ? null: resourceId.substring(0, delim);
    final String key = (delim < 0) ? resourceId: resourceId.substring(delim + ID_DELIM.length());

    final ResourceKey[] keys = getResourceKeys(key);
    for (int i = 0; i < keys.length; i++)
    {
      final Object name = keys[i].getResourceBundleName();
      if ((null == bundleName) ? (null == name): bundleName.equals(name))
        return keys[i];
    }

    final MessageLocalizer localizer = MessageLocalizer.createMessageLocalizer(bundleName,
      ResourceKey.class.getClassLoader());
    return new ResourceKey(key)
    {
      @Override
      protected MessageLocalizer getMessageLocalizer()
      {
        return localizer;
      }
    };
  }

  /**
   * @return all keys made with the given key string, in the order they were made
   */
  public static ResourceKey[] getResourceKeys(String name)
  {
    synchronized (KEYS)
    {
      final List keys = (List) KEYS.get(name);
      return (null == keys) ? new ResourceKey[0]: (ResourceKey[]) keys.toArray(new ResourceKey[keys.size()]);
    }
  }

  /**
   * @return the id of this key: bundle name, "#", key
   */
  public String getId()
  {
    return getResourceBundleName() + ID_DELIM + this._key;
  }

  /**
   * @return the localizer of the bundle this key belongs to; a subclass names its own
   */
  protected MessageLocalizer getMessageLocalizer()
  {
    return null;
  }

  /**
   * @return the name of the bundle this key belongs to
   */
  public String getResourceBundleName()
  {
    final MessageLocalizer localizer = getMessageLocalizer();
    return (null == localizer) ? null: localizer.getResourceBundleName();
  }

  /**
   * @return the text of this key in the default locale
   */
  public String localize()
  {
    return localize(Locale.getDefault(), null);
  }

  /**
   * @return the text of this key in the given locale
   */
  public String localize(Locale locale)
  {
    return localize(locale, null);
  }

  /**
   * @return the text of this key in the default locale, its placeholders filled from the arguments
   */
  public String localize(Object[] args)
  {
    return localize(Locale.getDefault(), args);
  }

  /**
   * @return the text of this key in the given locale, its placeholders filled from the arguments;
   *         the key itself when its bundle does not hold it
   */
  public String localize(Locale locale, Object[] args)
  {
    if (null == this._key)
      return null;

    final MessageLocalizer localizer = getMessageLocalizer();
    final String text = (null == localizer) ? this._key: localizer.localize(locale, this._key);
    if (null == args)
      return text;

    final MessageFormat format = new MessageFormat(text, (null == locale) ? Locale.getDefault(): locale);
    return format.format(args);
  }

  /**
   * @return the key string
   */
  @Override
  public String toString()
  {
    return this._key;
  }
}
