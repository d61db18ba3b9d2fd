/*
 * Holds the French translations of the property component's messages. These cover the errors for
 * types, paths, indexes, XML handling and value generators, the constraint-violation texts with
 * their labels, and a field/value format. CONTENTS lists the key/text pairs and getContents
 * exposes them to ListResourceBundle, which answers getString and getObject calls from them. The
 * _fr suffix is what lets ResourceBundle.getBundle choose this class for French locales. The texts
 * follow java.text.MessageFormat pattern syntax, with the argument order noted in comments beside
 * most entries.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ListResourceBundle;

/**
 * A source reference to this class by name draws a deprecation warning from the compiler. Loading
 * through ResourceBundle.getBundle goes by the class name at run time, so French lookups keep
 * working and produce no warning. The annotation has no effect on the texts the bundle supplies.
 */
@Deprecated
public class PropImplProperties_fr extends ListResourceBundle {

  /**
   * Each pair is {key, text}. In the pattern syntax, {n} places argument n and a doubled quote
   * yields one apostrophe, so "s''est" prints as "s'est". Argument position does not depend on
   * text order. ERR_CreatingXMLClassForType prints {1} before {0}, so the caller still passes
   * (type, class). ERR_IndexOutOfRange with ("a/b", "List", "7", "3") gives: L'index '7', qui est
   * hors limites 0..3, a été transmis à la valeur de propriété de type 'List' dans le chemin
   * 'a/b'. Each LBL_ key shares its suffix with a constraint ERR_ key. FMT_FieldValuePattern with
   * ("Valeur minimale", "3") gives "Valeur minimale: 3".
   */
  private static final String[][] CONTENTS = { {
          "ERR_ChildrenNotSupported",

          //  <Property type name>

          "Les opérations liées aux enfants ne sont pas prises en charge "
                  + "pour ce type : ''{0}''"
  }, {
          "ERR_NoSuchAttr",

          //  <Property type name> <attribute name>

          "Le type ''{0}'' ne possède aucun attribut nommé ''{1}''"
  }, {
          "ERR_NoSuchChild",

          //  <Property type name> <child name>

          "Le type ''{0}'' ne possède aucun type d''enfant nommé " + "''{1}''"
  }, {
          "ERR_NoSuchType",

          //  <Property type name>

          "La référence de type ''{0}'' n''identifie aucun type "
                  + "dans le dictionnaire."
  }, {
          "ERR_CreatingValue",

          //  <Property type name> <class name>

          "Une erreur s''est produite lors de la création d''une "
                  + "valeur de type ''{0}'' et de classe ''{1}''"
  }, {
          "ERR_CreatingValueFromString",

          //  <Property type name> <string value>

          "Une erreur s''est produite lors de la création d''une "
                  + "valeur de type ''{0}'' à partir de ''{1}''"
  }, {
          "ERR_MinGreaterThanMax",

          //   -

          "La valeur maximale indiquée doit être supérieure à la "
                  + "valeur minimale."
  }, {
          "ERR_BootMointPointRaidLevelZero",

          //   -

          "Le point de montage '/boot' ne peut pas avoir le niveau "
                  + "RAID 0"
  }, {
          "ERR_UnexpectedValue",

          //  <type name> <class name>

          "Une valeur de type ''{0}'' était attendue, mais ''{1}'' "
                  + "a été reçu à la place."
  }, {
          "ERR_ExpectedOpenBracket",
          //  <property path>
          "Un crochet ouvrant ''['' était attendu dans le chemin de "
                  + "propriété ''{0}''."
  }, {
          "ERR_ExpectedCloseBracket",
          //  <property path>
          "Un crochet fermant '']'' était attendu dans le chemin de "
                  + "propriété ''{0}''."
  }, {
          "ERR_RenderingPropertyXML",
          //  (attribute) ERR_RenderingPropertyXML,  <property name> <property type>
          "Une erreur s''est produite lors de la recomposition de la "
                  + "propriété ''{0}'' de type ''{1}'' au format XML."
  }, {
          "ERR_RenderingDictionaryXML",

          // (attribute) ERR_RenderingDictionaryXML,  <class name>
          "Une erreur s''est produite lors de la recomposition du dictionnaire "
                  + "de propriétés à partir de la classe ''{0}''."
  }, {
          "ERR_CreatingXMLClassForType",

          "Une erreur s''est produite lors de la création de la classe XML ''{1}'' "
                  + "pour le type de propriété ''{0}''."
  }, {
          "ERR_CreatingTypeFromXMLClass",

          "Une erreur s''est produite lors de la création d''un type de " + "propriété ''{0}'' à partir de la classe ''{1}''."
  }, {
          "ERR_ImporoperInitialValue",

          // <property type name> <initial value>

          "La valeur initiale spécifiée (''{1}'') ne convient pas au type ''{0}''."
  }, {
          "ERR_CreatingXmlProcessor",

          // <xml class package name>

          "Une erreur s''est produite lors de la création du processeur XML pour "
                  + "le package ''{0}''."
  }, {
          "ERR_InternalizingXml",

          // <jaxb class name> <xml content>

          "Une erreur s''est produite lors de l''internalisation de la classe JAXB générée "
                  + "(''{0}'') à partir de XML :\n {1}"
  }, {
          "ERR_CreatingXmlPropertyDictionaryClass",

          // <xml property dictionary class name>

          "Une erreur s''est produite lors de la création d''une instance de la classe "
                  + "de dictionnaire de propriétés JAXB générée, ''{0}''."
  }, {
          "ERR_CannotRemoveTypeFromParent",

          // <property type refId>

          "Tentative de suppression du type ''{0}'' du dictionnaire parent. "
                  + "Les types figurant dans les dictionnaires parent sont en ''lecture "
                  + "seule'' et ne peuvent donc pas être enlevés."
  }, {
          "ERR_UnsupportedConstraint",

          // <constraint> <property type>

          "La contrainte spécifiée (''{0}'') n''est pas prise en charge pour "
                  + "le type ''{1}''."
  }, {
          "ERR_EnumMustHaveChoices",

          //   -

          "Vous devez indiquer au moins une option pour les types "
                  + "énumérés."
  }, {
          "ERR_MapShouldHaveChildren",

          //   -

          "Vous devez indiquer au moins un enfant nommé pour les "
                  + "types de correspondance."
  }, {
          "ERR_IndexedTypesMustHaveMemberType",

          //   -

          "Vous devez indiquer le type des éléments que les "
                  + "types indexés contiennent."
  }, {
          "ERR_NamedChildMustHaveName",

          //   -

          "Vous devez indiquer un nom pour chaque enfant nommé."
  }, {
          "ERR_NamedChildMustHaveType",

          // <child name>

          "L''enfant nommé ''{0}'' doit posséder un type."
  }, {
          "ERR_DuplicateChildName",

          // <child name>

          "La correspondance contient déjà un enfant nommé ''{0}''. "
                  + "Les doublons ne sont pas autorisés."
  }, {
          "ERR_InvalidChildName",

          // <child name> <invalid character>

          "Le nom d''enfant fourni (''{0}'') n''est pas valide : il contient un caractère "
                  + "non valide ou le nom spécifié existe déjà. Vérifiez que les "
                  + "noms d''enfant n''incluent pas le caractère ''{1}''."
  }, {
          "ERR_OperationNotSupported",

          //  <property type>

          "Cette opération n''est pas prise en charge pour les propriétés "
                  + "des types ''{0}''."
  }, {
          "ERR_InvalidPropertyValuePath",

          //  <path> <property value type> <name>

          "La valeur de propriété de type ''{1}'' dans le chemin ''{0}'' "
                  + "ne peut accéder à aucune valeur nommée ''{2}''."
  }, {
          "ERR_IndexOutOfRange",

          //  <path> <property value type> <index> <last index>

          "L''index ''{2}'', qui est hors limites 0..{3}, a été transmis "
                  + "à la valeur de propriété de type ''{1}'' dans le chemin ''{0}''."
  }, {
          "ERR_InvalidIndex",

          //  <path> <property value type> <index>

          "L''index non valide ''{2}'' a été transmis à la valeur de propriété "
                  + "de type ''{1}'' dans le chemin ''{0}''."
  }, {
          "ERR_InvalidPath",

          //  <path>

          "Le chemin ''{0}'' n''est pas valide pour le type de propriété "
                  + "spécifié."
  }, {
          "ERR_InvalidProperites",

          //   -

          "Certaines propriétés ne sont pas valides."
  }, {
          "ERR_ModifyingDefaultDictionary",

          //   -

          "Vous n'êtes pas autorisé à modifier le contenu du dictionnaire "
                  + "par défaut. Créez plutôt un dictionnaire et ajoutez-y des types."
  }, {
          "ERR_CreatingDynamicType",

          //  <dynamic type class name>

          "Une erreur s''est produite lors du chargement de la classe "
                  + "de type dynamique ''{0}''."
  }, {
          "ERR_DuplicateDynamicType",

          //   <reference id>

          "Un type dynamique est déjà inscrit dans le dictionnaire pour "
                  + "l''ID de référence ''{0}''."
  }, {
          "ERR_ImportTypeMismatch",

          //   <expected type> <actual type>

          "Import de propriétés : non-concordance de types entre la source "
                  + "et la destination. Type attendu :''{0}'', type reçu : ''{1}''."
  }, {
          "ERR_NoValueGeneratorAssociated",

          //   <property type>

          "Aucun générateur de valeur n''est associé au type ''{0}''."
  }, {
		  "ERR_FailedRetrieveValue",

		  //   <id>

		  "La valeur obtenue à partir du générateur de valeur ({0}) est NULL."
  }, {
		  "ERR_NullValueGenerator",

		  //   <id>

		  "L''instance de générateur de valeur pour l''ID {0} est NULL."
  }, {
		  "ERR_FailedRetrieveValueGenerator",

		  //   <id>

		  "Impossible d''obtenir le générateur de valeur pour {0}."
  }, {
		  "ERR_NullValueGeneratorMgr",

		  //   <id>

		  "Le gestionnaire de générateur de valeur pour l''ID {0} est NULL."
  }, {
    		"ERR_EmptyValue",

    		"Une valeur vide ou NULL n'est pas autorisée."
  }, {
  			"ERR_MinValue",
  			
  			"Violation de la contrainte Valeur minimale. La valeur minimale ne peut " 
  			+ "pas être négative. Valeur saisie : {1}"
  }, {
  			"ERR_PositiveValue",
  			
  			"La taille de partition ne peut pas être négative. Valeur saisie : {1}"
  }, {
  			"ERR_MaxValue",
  			
  			"Violation de la contrainte Valeur maximale. La valeur maximale ne peut " 
  			+ "pas être négative. Valeur saisie : {1}"
  }, {
  			"ERR_MinLen",
  			"Violation de la contrainte Longueur minimale. Longueur minimale de chaîne "
  			+ "autorisée : {0}. Longueur saisie : {1} ({2})."
  }, {
  			"ERR_MaxLen",
  			"Violation de la contrainte Longueur maximale. Longueur maximale de chaîne "
  			+ "autorisée : {0}. Longueur saisie : {1} ({2})."
  }, {
  			"ERR_GenericValue",
  			"Violation de la contrainte Modèle de valeur. La valeur saisie {0} "
  			+ "n''est pas conforme au modèle {1}."
  }, {
				"ERR_InvalidNoFormat",
				"Format de nombre non valide : {0}"
  }, {
				"ERR_NotNull",
				"La propriété ne doit pas être NULL : {0}"
  }, {
				"ERR_FetchingClearText",
				"Erreur lors de l''extraction de la valeur de texte en clair de la propriété {0}."
  }, {
		"LBL_EmptyValue",

		"Valeur non NULL"
  }, {
		"LBL_MinValue",

		"Valeur minimale"
  }, {
		"LBL_MaxValue",

		"Valeur maximale"
  }, {
		"LBL_MinLen",

		"Longueur de chaîne minimale"
  }, {
		"LBL_MaxLen",

		"Longueur de chaîne maximale"
  }, {
		"LBL_GenericValue",

		"Modèle de valeur"
  }, {
		"FMT_FieldValuePattern",
		"{0}: {1}"
  } };

  /**
   * ListResourceBundle calls this once, at the first lookup of any key, and builds a hash map from
   * the pairs. A duplicate key keeps its last text, and a null key or null text aborts that load
   * with a NullPointerException. Every lookup after that reads the map, not this method.
   */
  @Override
  public Object[][] getContents() {
    // The static table is returned as is, with no copy made on each call. Since the lookup map is
    // filled only once, changes to its entries after the first lookup are not seen through the
    // bundle.
    return CONTENTS;
  }
}
