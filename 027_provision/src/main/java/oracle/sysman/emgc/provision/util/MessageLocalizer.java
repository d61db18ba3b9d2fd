package oracle.sysman.emgc.provision.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks message keys up in one named resource bundle. A localizer made with a parent falls back to
 * the parent's bundle for the keys its own bundle does not hold; a key found nowhere is answered
 * unchanged.
 */
@Deprecated
public class MessageLocalizer
{
  /** name of the bundle, as given to {@link ResourceBundle#getBundle(String, Locale, ClassLoader)} */
  private final String           _bundleName;

  /** loader the bundle is loaded from */
  private final ClassLoader      _loader;

  /** localizer asked for the keys this bundle does not hold, may be null */
  private final MessageLocalizer _parent;

  /**
   * A localizer without a bundle: every key is answered unchanged.
   */
  public MessageLocalizer()
  {
    this(null, null, null);
  }

  private MessageLocalizer(MessageLocalizer parent, String bundleName, ClassLoader loader)
  {
    this._parent = parent;
    this._bundleName = bundleName;
    this._loader = (null == loader) ? MessageLocalizer.class.getClassLoader(): loader;
  }

  /**
   * @param bundleName - the resource bundle name
   * @param loader - the class loader that loads the bundle
   * @return a localizer for the bundle
   */
  public static MessageLocalizer createMessageLocalizer(String bundleName, ClassLoader loader)
  {
    return new MessageLocalizer(null, bundleName, loader);
  }

  /**
   * @param parent - the localizer asked for keys the bundle does not hold
   * @param bundleName - the resource bundle name
   * @param loader - the class loader that loads the bundle
   * @return a localizer for the bundle, falling back to <code>parent</code>
   */
  public static MessageLocalizer createMessageLocalizer(MessageLocalizer parent, String bundleName, ClassLoader loader)
  {
    return new MessageLocalizer(parent, bundleName, loader);
  }

  /**
   * @return the name of this localizer's own bundle
   */
  public String getResourceBundleName()
  {
    return this._bundleName;
  }

  /**
   * @return whether this bundle, or a parent's, holds the key in the default locale
   */
  public boolean containsKey(String key)
  {
    return null != lookup(Locale.getDefault(), key);
  }

  /**
   * @return the text of the key in the default locale, or the key itself when no bundle holds it
   */
  public String localize(String key)
  {
    return localize(Locale.getDefault(), key);
  }

  /**
   * @return the text of the key in the given locale, or the key itself when no bundle holds it
   */
  public String localize(Locale locale, String key)
  {
    final String text = lookup(locale, key);
    return (null == text) ? key: text;
  }

  private String lookup(Locale locale, String key)
  {
    if (null == key)
      return null;

    if (null != this._bundleName)
    {
      try
      {
        final ResourceBundle bundle = ResourceBundle.getBundle(this._bundleName,
          (null == locale) ? Locale.getDefault(): locale, this._loader);
        if (bundle.containsKey(key))
          return bundle.getString(key);
      }
      catch (MissingResourceException err)
      {
        // no bundle of that name: the parent, if any, is asked
      }
    }

    return (null == this._parent) ? null: this._parent.lookup(locale, key);
  }
}
