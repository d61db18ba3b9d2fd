package oracle.sysman.sdkImpl.core.lm.model.task;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/** Represents the class of entity types.  Class is one of
 *    system
 *    group
 *    service
 *    basic
 */
public enum EntityTypeClass
{
  /** System Entity Class ID */
  SYSTEM('S'),
  /** Group Entity Class ID */
  GROUP('G'),
  /** Service Entity Class ID */
  SERVICE('R'),
  /** Basic Entity Class ID */
  BASIC('B');
  
  private static final long serialVersionUID = 1L;  
  private char m_id;
  
  // Map of each enum by ID
  private static final Map<Character, EntityTypeClass> ID_TO_ELEMENT_MAP;
  
  // Initialize the id to element map
  static 
  {
    ID_TO_ELEMENT_MAP = new HashMap<Character, EntityTypeClass>();

    for (EntityTypeClass e : EnumSet.allOf(EntityTypeClass.class)) 
    {
      // The ids must be unique; a duplicate would overwrite an earlier constant and make it
      // unreachable by valueOfId.
      ID_TO_ELEMENT_MAP.put(e.m_id, e);
    }
  }
    
  /**
   * Constructor
   */
  EntityTypeClass(char id)
  {
    m_id = id;
  }
  
  /**
   * Get the element id.
   *
   * @return element id
   */
  public char getId()
  {
    return m_id;
  }
  
  /**
   * Return whether the entity type is of a composite nature or not.
   * Basically, if it is not basic, then it is composite.
   * 
   * @return whether composite
   */
  public boolean isComposite()
  {
    // Every class other than BASIC counts as composite, including SYSTEM and SERVICE.
    return this != BASIC;
  }
  
  /**
   * Get the corresponding {@link EntityTypeClass} for the passed in id
   *
   * @param id the entity type class id
   *
   * @return the corresponding {@link EntityTypeClass}
   *
   * @throws IllegalArgumentException  If no matching {@link EntityTypeClass} can be found for the passed in id.
   */
  public static EntityTypeClass valueOfId(char id)
  {
    // Autoboxes the char for the lookup; an unknown id gives null and then the exception below.
    EntityTypeClass element = ID_TO_ELEMENT_MAP.get(id);
    if (element == null)
    {
      throw new IllegalArgumentException("Unknown element ID '" + id + "'");
    }
    
    return element;
  }
}
