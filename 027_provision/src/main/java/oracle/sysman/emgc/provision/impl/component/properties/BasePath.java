package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 * This class represents a property path, and is the super-class of all property paths. Instances of BasePath are
 * not user modifiable. They are instead managed by the various property type implementations.
 *
 */
@Deprecated
public abstract class BasePath
{
  static final Category LOGGER = Category.getInstance(BasePath.class);

  /**
   * Resolves a textual path relative to parent. A null path, or one made only of delimiters such
   * as "." or "[.]", resolves to parent itself. Any failure below is rethrown as an invalid-path
   * error naming the whole input path.
   */
  static BasePath getPath(BasePath parent, String path) throws PropertyException
  {
    if (null == parent)
    { throw new NullPointerException("parent"); }

    if (null == path)
    { return parent; }

    // An empty index "[]" is rejected up front, because the tokenizer would silently skip it and
    // resolve a different path.
    if (path.indexOf("[]") >= 0)
    { throw new PropertyException(PropImplRsrc.ERR_INVALID_PATH, new Object[] {path}); }

    // Brackets and dots are all plain delimiters, so "a[0].b" yields the tokens a, 0, b, and
    // "a.0.b" yields the same tokens.
    StringTokenizer tokens = new StringTokenizer(path, "[].");
    if (!tokens.hasMoreTokens())
    { return parent; }

    try
    { return parent.getPath(tokens); }
    catch (PropertyException err)
    { throw new PropertyException(PropImplRsrc.ERR_INVALID_PATH, new Object[] {path}, err); }
  }

  private final BasePath _parent;
  private final String _name;
  private final BasePropTypeImpl _type;
  private final ArrayList _children;

  /**
   * Name and type are required, and parent may be null only for a root path. The child cache
   * starts empty and is filled by the type.
   */
  protected BasePath(BasePath parent, String name, BasePropTypeImpl type)
  {
    if (null == name)
    { throw new NullPointerException("name"); }
    if (null == type)
    { throw new NullPointerException("type"); }
    _parent = parent;
    _name = name;
    _type = type;
    _children = new ArrayList();
  }

  /**
   * Resolves the remaining path tokens through this path's type, or returns this path if none remain.
   */
  final BasePath getPath(StringTokenizer tokens) throws PropertyException
  { return tokens.hasMoreTokens() ? _type.getPath(this, tokens) : this; }

  abstract Object getElement(Object container) throws PropertyException;

  abstract void setElement(Object container, Object value) throws PropertyException;

  abstract Object removeElement(Object container) throws PropertyException;

  /**
   * Returns the string representation of this property path.
   */
  public String toString()
  {
    BasePath parent = getParentPath();
    // Names are joined with no separator, so each type's child names have to carry their own "."
    // or "[n]" decoration for the text to read as a path.
    return (null == parent) ? getName() : parent.toString() + getName();
  }

  /**
   * Returns the string representation of this property path in the specified locale.
   */
  public String toString(Locale locale)
  {
    BasePath parent = getParentPath();
    return (null == parent) ? getName(locale) : parent.toString(locale) + getName(locale);
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   */
  public boolean equals(Object other)
  {
    if (null == other)
    { return false; }
    if (this == other)
    { return true; }
    if (!(other instanceof BasePath))
    { return false; }
    final BasePath that = (BasePath) other;
    // Equality is by the full path text, not by type or parent identity. hashCode is not
    // overridden to match, so these paths should not be used as hash keys.
    return this.toString().equals(that.toString());
  }

  /**
   * Gets the parent path of this path
   */
  final BasePath getParentPath()
  { return _parent; }

  /**
   * Gets the localized name of the node that this path represents
   */
  final String getName(Locale locale)
  {
    final ResourceKey[] keys = ResourceKey.getResourceKeys(_name);
    // A name holding a resource key is shown in its localized form using the first key, and
    // otherwise it is shown unchanged.
    return ((null == keys) || (keys.length == 0)) ? _name : keys[0].localize(locale);
  }

  /**
   * Gets the name of the node that this path represents
   */
  final String getName()
  { return _name; }

  /**
   * Gets the type definition of the node this path represents
   */
  final BasePropTypeImpl getType()
  { return _type; }

  /**
   * Add a child property path to the list of cached child paths. Types should call this method from
   * refreshChildrenPaths().
   */
  protected final void addChild(BasePath child)
  { _children.add(child); }

  /**
   * Gets the named child of this path, or null if that path has not been resolved
   */
  final BasePath getChild(String name)
  {
    // This is a linear scan over the cached children, so it finds only what the last refresh or
    // addChild left there.
    for (int i = 0; i < _children.size(); i++)
    {
      final BasePath child = (BasePath) _children.get(i);
      if (name.equals(child.getName()))
      { return child; }
    }
    return null;
  }

  /**
   * Clears the cached children, resolves them again for the given container and lists them
   */
  final BasePath[] getChildren(Object container) throws PropertyException
  {
    // The cache is cleared before the refresh, so children from an earlier container never stay
    // mixed in with the new ones.
    _children.clear();
    _type.refreshChildrenPaths(this, container);
    final BasePath[] children = new BasePath[_children.size()];
    _children.toArray(children);
    return children;
  }

  /**
   * Removes all the children paths from the cached children list
   */
  final void flushChildren()
  { _children.clear(); }

  /**
   * Asserts whether a value to be set in this path is valid or not
   */
  final void assertValid(Object value) throws PropertyException
  { _type.assertValid(value); }

  /**
   * The base path has no dictionary of its own and asks its ancestors, ending in null at the root.
   * The same root-ward delegation holds for setDictionary and updateDynamicTypes.
   */
  BasePropDictImpl getDictionary()
  {
    BasePath parentPath = getParentPath();
    if (null == parentPath)
    {
      return null;
    }
    return parentPath.getDictionary();
  }

  void setDictionary(BasePropDictImpl dict, BasePropSetterImpl props) throws PropertyException
  {
    BasePath parentPath = getParentPath();
    if (null == parentPath)
    {
      return;
    }
    parentPath.setDictionary(dict, props);
  }

  void updateDynamicTypes(BasePath absPath) throws PropertyException
  {
    if (LOGGER.isDebugEnabled())
    { LOGGER.debug("Setting dynamic types on path, " + absPath); }
    BasePath parentPath = getParentPath();
    if (null == parentPath)
    {
      return;
    }
    parentPath.updateDynamicTypes(absPath);
  }

  /**
   * Determines whether this path's type is a reference into the dictionary with the given reference identifier
   */
  boolean isReference(String dictRefId) throws PropertyException
  {
    // This is true only when the type is a PropTypeReference with exactly this reference id, and a
    // null id never matches.
    if (null == dictRefId)
    { return false; }
    else if (!(_type instanceof PropTypeReference))
    { return false; }
    else
    { return dictRefId.equals(((PropTypeReference) _type).getDictRefId()); }
  }


}
