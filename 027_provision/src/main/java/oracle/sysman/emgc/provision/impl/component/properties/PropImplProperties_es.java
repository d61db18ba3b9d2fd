/*
 * Supplies the Spanish texts for the property component's error messages, constraint labels and a
 * field/value format, each looked up by a fixed string key. CONTENTS holds the key/text pairs, and
 * getContents hands them to ListResourceBundle, which serves getString and getObject calls from
 * them. ResourceBundle.getBundle picks this class for Spanish locales by its _es suffix. Keys not
 * listed here are looked up in the parent bundle, following the usual ResourceBundle rules. The
 * texts use java.text.MessageFormat pattern syntax, and the inline comments in the table give the
 * order in which a caller is expected to pass the arguments.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ListResourceBundle;

/**
 * The compiler warns wherever this class is referenced by name in source. ResourceBundle.getBundle
 * loads the class reflectively from its name, so lookups still succeed and raise no warning. The
 * annotation changes nothing about which texts the bundle returns or how they are found, so
 * translated messages keep appearing for Spanish locales while it stays marked this way.
 */
@Deprecated
public class PropImplProperties_es extends ListResourceBundle {

  /**
   * Each inner array is one pair, with the key at index 0 and the text at index 1. The key must
   * match, character for character, the string the lookup code asks for. In the pattern syntax,
   * {n} inserts argument n and a doubled quote prints one apostrophe. For example, ERR_NoSuchAttr
   * with arguments ("disk", "size") gives: El tipo 'disk' no tiene ningún atributo denominado
   * 'size'. ERR_MinValue, ERR_PositiveValue and ERR_MaxValue use only {1}. A call with ("0", "-5")
   * therefore ends in "El valor introducido es -5", and argument 0 is never shown.
   */
  private static final String[][] CONTENTS      = {
      { "ERR_ChildrenNotSupported", 

              //  <Property type name> 

              "Las operaciones relacionadas con secundarios no están soportadas "
              + "para este tipo: ''{0}''" },
      { "ERR_NoSuchAttr", 

              //  <Property type name> <attribute name>

              "El tipo ''{0}'' no tiene ningún atributo denominado ''{1}''" },
      { "ERR_NoSuchChild", 

              //  <Property type name> <child name>

              "El tipo ''{0}'' no tiene ningún tipo de secundario "
              + "denominado ''{1}''" },
      { "ERR_NoSuchType",

              //  <Property type name>

              "La referencia de tipo ''{0}'' no identifica un tipo "
              + "del diccionario."},

      { "ERR_CreatingValue",

              //  <Property type name> <class name>

              "Se ha producido un error al crear un valor de tipo ''{0}'' y clase ''{1}''."},

      { "ERR_CreatingValueFromString",

              //  <Property type name> <string value>

              "Se ha producido un error al crear un valor de tipo ''{0}'' a partir de ''{1}''."},

      { "ERR_MinGreaterThanMax", 

              //   - 

              "El valor máximo especificado debe ser mayor que el valor mínimo."}, 

      { "ERR_BootMointPointRaidLevelZero", 

              //   - 

              "El punto de montaje ''/boot'' no puede tener un nivel de RAID "
              + "como ''RAID 0''"},

      { "ERR_UnexpectedValue", 

              //  <type name> <class name>

              "Se esperaba un valor de tipo ''{0}'', pero se recibió "
              + "''{1}'' en su lugar."},

      { "ERR_ExpectedOpenBracket",

              //  <property path>
              "Se esperaba un corchete de apertura ''['' en la ruta de acceso "
              + "de propiedad ''{0}''." },

      { "ERR_ExpectedCloseBracket",

              //  <property path>
              "Se esperaba un corchete de cierre '']'' en la ruta de acceso "
              + "de propiedad ''{0}''." },

      { "ERR_RenderingPropertyXML",

              //  (attribute) ERR_RenderingPropertyXML,  <property name> <property type>
              "Se ha producido un error al presentar la propiedad ''{0}'' "
              + "de tipo ''{1}'' en XML." },

      { "ERR_RenderingDictionaryXML",

              // (attribute) ERR_RenderingDictionaryXML,  <class name>
              "Se ha producido un error al presentar el diccionario de "
              + "propiedades de la clase ''{0}''." },

      { "ERR_CreatingXMLClassForType", 

              //  <Property type name> <property class name>

              "Se ha producido un error al crear la clase de XML ''{1}'' para "
              + "el tipo de propiedad ''{0}''." },

      { "ERR_CreatingTypeFromXMLClass",  

              //   <Property type name>  <property xml class name>

              "Se ha producido un error al crear un tipo de propiedad "
              + "de ''{0}'' a partir de la clase ''{1}''." },
	    { "ERR_ImporoperInitialValue",

              // <property type name> <initial value>

              "El valor inicial especificado ''{1}'' no es adecuado "
              + "para el tipo ''{0}''." },

      { "ERR_CreatingXmlProcessor", 

              // <xml class package name>

              "Se ha producido un error al crear el procesador XML para "
              + "el paquete ''{0}''." },

      { "ERR_InternalizingXml", 

              // <jaxb class name> <xml content>

              "Se ha producido un error al asimilar la clase de JAXB generada ''{0}'' "
              + "a partir de XML:\n {1}" },

      { "ERR_CreatingXmlPropertyDictionaryClass", 

              //   <xml property dictionary class name>

              "Se ha producido un error al crear una instancia de la "
              + "clase de diccionario de propiedades de JAXB "
              + "generada, ''{0}''." },
 
	{ "ERR_CannotRemoveTypeFromParent", 

              //   <property type refId>

              "Se ha intentado eliminar el tipo ''{0}'' del diccionario "
              + "principal. Los tipos de los diccionarios principales son "
              + "''de sólo lectura'' y, por lo tanto, no se pueden eliminar." },
      { "ERR_UnsupportedConstraint", 

              //   <constraint> <property type>

              "La restricción especificada ''{0}'' no está soportada para "
              + "el tipo ''{1}''." },
      { "ERR_EnumMustHaveChoices", 

              //   -

              "Debe especificar al menos una opción para los tipos "
              + "enumerados."  },
      { "ERR_MapShouldHaveChildren", 

              //   -

              "Debe especificar al menos un secundario con nombre para los "
              + "tipos de asignación." },
      { "ERR_IndexedTypesMustHaveMemberType", 

              //   -

              "Debe especificar el tipo de elementos que contienen los tipos "
              + "indexados."  },
      { "ERR_NamedChildMustHaveName", 

              //   -

              "Debe especificar un nombre para cada secundario con nombre." },
      { "ERR_NamedChildMustHaveType", 

              //   <child name>

              "El secundario con nombre ''{0}'' debe tener un tipo." },
      { "ERR_DuplicateChildName", 

              //   <child name>

              "La asignación ya contiene un secundario denominado ''{0}''. " 
              + "No se permiten los duplicados." },
      { "ERR_InvalidChildName", 

              //   <child name> <invalid character>

              "El nombre del secundario especificado ''{0}'' no es válido, "
              + "porque contiene un carácter no válido, o bien porque el nombre "
              + "especificado ya existe. Asegúrese de que los nombres de secundarios "
              + "no contienen el carácter ''{1}''."},
      { "ERR_OperationNotSupported",

              //  <property type>

              "Esta operación no está soportada para las propiedades de tipos "
              + "''{0}''."},
	{ "ERR_InvalidPropertyValuePath",

              //  <path> <property value type> <name>

              "El valor de propiedad de tipo ''{1}'' en la ruta de acceso ''{0}'' "
              + "no puede acceder a un valor con el nombre ''{2}''."},
	{ "ERR_IndexOutOfRange",

              //  <path> <property value type> <index> <last index>

              "Se ha transferido un índice ''{2}'', fuera del rango 0..{3}, al "
              + "valor de propiedad de tipo ''{1}'' en la ruta de acceso ''{0}''."},
	{ "ERR_InvalidIndex",

              //  <path> <property value type> <index>

              "Se ha transferido un índice no válido de ''{2}'' al valor de propiedad "
              + "de tipo ''{1}'' en la ruta de acceso ''{0}''."},
	{ "ERR_InvalidPath",

              //  <path>

              "La ruta de acceso ''{0}'' no es válida para el tipo de propiedad "
              + "especificado."},
      { "ERR_InvalidProperites",

              //   -

              "Una o más propiedades no son válidas."},
      { "ERR_ModifyingDefaultDictionary",

              //   -

              "No puede modificar el contenido del diccionario por defecto. " 
              + "En su lugar, cree un nuevo diccionario y agréguele tipos."},
      { "ERR_CreatingDynamicType", 

              //  <dynamic type class name>

              "Se ha producido un error al cargar la clase de tipo dinámico "  
              + "''{0}''."},
      { "ERR_DuplicateDynamicType", 

              //   <reference id>

              "Un tipo dinámico ya está registrado en el diccionario para el "
              + "identificador de referencia ''{0}''." },

      { "ERR_ImportTypeMismatch", 

              //   <expected type> <actual type>

              "Propiedades de importación: No coincide el tipo de origen y de destino. "
              + "Tipo esperado: ''{0}'', tipo recibido: ''{1}''." },
        { "ERR_NoValueGeneratorAssociated", 

              //   <property type>

              "El tipo ''{0}'' no tiene ningún generador de valores "
              + "asociado." },
        { "ERR_FailedRetrieveValue", 

              //   <id>

              "El valor obtenido del generador de valores {0} es "
              + "nulo." },
        { "ERR_NullValueGenerator", 

              //   <id>

              "La instancia del generador de valores para el identificador "
              + "{0} es nula." },
        { "ERR_FailedRetrieveValueGenerator", 

              //   <id>

              "No se ha podido obtener el generador de valores para {0}." },
        { "ERR_NullValueGeneratorMgr", 

              //   <id>

              "El gestor del generador de valores para el identificador "
              + "{0} es nulo." },

    { "ERR_EmptyValue", "No está permitido un valor vacío o nulo." },
    { "ERR_MinValue", "Violación de restricción de valor mínimo. El valor mínimo no puede ser negativo. El valor introducido es {1}" },
    { "ERR_PositiveValue", "El tamaño de partición no puede ser negativo. El valor introducido es {1}" },
    { "ERR_MaxValue", "Violación de restricción de valor máximo. El valor máximo no puede ser negativo. El valor introducido es {1}." },
    { "ERR_MinLen", "Violación de restricción de longitud mínima. La longitud mínima de cadena permitida es {0}. La longitud de cadena introducida es {1} ({2})." },
    { "ERR_MaxLen", "Violación de restricción de longitud máxima. La longitud máxima de cadena permitida es {0}. La longitud de cadena introducida es {1} ({2})." },
    { "ERR_GenericValue", "Violación de restricción de patrón de valor. El valor introducido {0} no sigue el patrón de restricción {1}." },
    { "ERR_InvalidNoFormat", "Formato Numérico No Válido: {0}" },
    { "ERR_NotNull", "La propiedad no debe ser nula: {0}" },
    { "ERR_FetchingClearText", "Se ha producido un error al recuperar el valor no cifrado de la propiedad {0}." },
    { "LBL_EmptyValue", "Valor No Nulo" },
    { "LBL_MinValue", "Valor Mínimo" },
    { "LBL_MaxValue", "Valor Máximo" },
    { "LBL_MinLen", "Longitud Mínima de Cadena" },
    { "LBL_MaxLen", "Longitud Máxima de Cadena" },
    { "LBL_GenericValue", "Patrón de Valor" },
    { "FMT_FieldValuePattern", "{0}: {1}" }

    };

  /**
   * ListResourceBundle calls this method lazily, on the first key lookup, and copies every pair
   * into its own hash map. Later lookups read that map and do not call this method again. If a key
   * appears twice, the later pair overwrites the earlier one. A null key or null text makes that
   * first load fail with a NullPointerException. Adding a message here needs only a new pair in
   * CONTENTS; the method itself does not change.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array comes back on every call, with no copy made. Because the lookup map is
    // built only once, changing an entry after the first lookup would not be reflected in the
    // texts the bundle returns.
    return CONTENTS;
  }
}
