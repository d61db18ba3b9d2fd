/*
 * Spanish message texts for the replication tool, served through ListResourceBundle under the same
 * 45 OID-JREMTOOL-00000 to OID-JREMTOOL-00044 keys as the German and French bundles. The static
 * m_contents table is the single source of data. getContents exposes it, and the base class loads
 * it into a key-to-text map on the first lookup and answers every later getString or getObject
 * from that map. The values are templates with numbered slots such as {0}, {1}, {2} and {3}, so
 * arguments must be supplied by position. In 00015, for instance, {0} is the attribute, {1} the
 * entry, and {2}:{3} the ldap host and port.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _es suffix on the base name OIDReplMsg
 * when the requested locale is Spanish. The class needs to remain public and instantiable without
 * arguments, since getBundle builds it reflectively. Because it extends ListResourceBundle and not
 * OIDReplMsg, keys missing here are not inherited. They are resolved only through the parent chain
 * that getBundle attaches to the loaded bundle.
 */
public class OIDReplMsg_es extends ListResourceBundle
{
	/**
	 * Get Contents Method.
	 * 
	 * @return Object[][] - Resource data
	 */
	@Override
	public Object[][] getContents()
	{
		// Gives the base class the static table itself rather than a copy; the table is read once,
		// when ListResourceBundle fills its lookup map. Every row has to be a key string paired
		// with a non-null value, otherwise loading fails with an exception. A repeated key would
		// leave only the last row's text in the map. Adding a message therefore means adding a new
		// row with a new OID-JREMTOOL code, ideally under the same key in each language bundle.
		return m_contents;
	}

	/**
	 * Message Contents.
	 */
	static final Object[][] m_contents = new Object[][] {

	// Message Template Key #, Message Template String
	{ "OID-JREMTOOL-00000", "Correcto." },
	{ "OID-JREMTOOL-00001", "Fallo al conectar al directorio ldap://{0}:{1}. DN de enlace: {2}." },
	{ "OID-JREMTOOL-00002", "Introduzca el identificador de r\u00e9plica." },
	{ "OID-JREMTOOL-00003", "La r\u00e9plica {0} ya est\u00e1 en el acuerdo de replicaci\u00f3n de varios maestros." },
	{ "OID-JREMTOOL-00004", "La r\u00e9plica {0} no est\u00e1 en el acuerdo de replicaci\u00f3n de varios maestros." },
	{ "OID-JREMTOOL-00005", "Fallo al obtener la lista de atributos porque se ha seleccionado un valor nulo de OidReplica." },
	{ "OID-JREMTOOL-00006", "Fallo al devolver los secundarios de {0} porque se ha seleccionado un valor nulo de DirContext." },
	{ "OID-JREMTOOL-00007", "Se ha producido un error al obtener los secundarios inmediatos de {0}." },
	{ "OID-JREMTOOL-00008", "Fallo al aplicar los cambios de la entrada de contexto de nomenclatura {0} en {1}." },
	{ "OID-JREMTOOL-00009", "Fallo al aplicar los cambios de la entrada de acuerdo {0} en ldap://{1}:{2}/." },
	{ "OID-JREMTOOL-00010", "Fallo al aplicar los cambios de la entrada de acuerdo {0} en {1}." },
	{ "OID-JREMTOOL-00011", "Fallo al obtener el identificador de r\u00e9plica de ldap://{0}:{1}/." },
	{ "OID-JREMTOOL-00012", "La r\u00e9plica \"{0}\" ya forma parte del acuerdo de replicaci\u00f3n \"{1}\". Por lo tanto, esta r\u00e9plica no se puede agregar al grupo de replicaciones." },
	{ "OID-JREMTOOL-00013", "Fallo de validaci\u00f3n. {0}." },
	{ "OID-JREMTOOL-00014", "Se necesitan al menos dos directorios para configurar la replicaci\u00f3n de varios maestros." },
	{ "OID-JREMTOOL-00015", "Fallo al obtener el atributo \"{0}\" de la entrada \"{1}\" en ldap://{2}:{3}/." },
	{ "OID-JREMTOOL-00016", "Fallo al crear la entrada de acuerdo de replicaci\u00f3n {0} en ldap://{1}:{2}/." },
	{ "OID-JREMTOOL-00017", "Fallo al crear la entrada de contenedor de contexto de nomenclatura {0} en ldap://{1}:{2}/." },
	{ "OID-JREMTOOL-00018", "Se ha transferido OidReplNamingContext no v\u00e1lido. El atributo orclincludednamingcontexts es nulo." },
	{ "OID-JREMTOOL-00019", "Fallo de la operaci\u00f3n de b\u00fasqueda en ldap://{0}:{1}. DN Base: \"{2}\"." },
	{ "OID-JREMTOOL-00020", "Fallo al agregar la entrada \"{0}\" en ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00021", "Fallo al modificar la entrada de acuerdo de replicaci\u00f3n \"{0}\" para incluir la nueva r\u00e9plica de varios maestros \"{1}\"." },
	{ "OID-JREMTOOL-00022", "Fallo al modificar el atributo \"{0}\" de \"{1}\" en ldap://{2}:{3}." },
	{ "OID-JREMTOOL-00023", "Fallo al obtener el atributo \"{0}\" de ldap://{0}:{1}." },
	{ "OID-JREMTOOL-00024", "Fallo al suprimir la entrada \"{0}\" en ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00025", "Fallo al cambiar el nombre de la entrada \"{0}\" a {1} en ldap://{2}:{3}." },
	{ "OID-JREMTOOL-00026", "La r\u00e9plica \"{0}\" [ldap://{1}:{2}] no forma parte del acuerdo de replicaci\u00f3n de varios maestros {3}. Por lo tanto, no se puede eliminar del acuerdo de replicaci\u00f3n de varios maestros." },
	{ "OID-JREMTOOL-00027", "Para suprimir la r\u00e9plica primaria del acuerdo de replicaci\u00f3n de varios maestros, se debe proporcionar una r\u00e9plica primaria alternativa." },
	{ "OID-JREMTOOL-00028", "Fallo al modificar la entrada \"{0}\" en ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00029", "Fallo de sincronizaci\u00f3n del cat\u00e1logo para la r\u00e9plica de consumidor \"{0}\" ." },
	{ "OID-JREMTOOL-00030", "Fallo de sincronizaci\u00f3n de las ACI de RootDSE para la r\u00e9plica de consumidor \"{0}\" ." },
	{ "OID-JREMTOOL-00031", "Fallo de sincronizaci\u00f3n del esquema para la r\u00e9plica de consumidor \"{0}\" ." },
	{ "OID-JREMTOOL-00032", "OidInstanceName \"{0}\" y OidComponentName \"{1}\" no v\u00e1lidos en ldap://{2}:{3}/." },
	{ "OID-JREMTOOL-00033", "Operaci\u00f3n no v\u00e1lida. El identificador de r\u00e9plica s\u00f3lo se puede cambiar para el nodo basado en copia de base de datos." },
	{ "OID-JREMTOOL-00034", "El nuevo identificador de r\u00e9plica \"{0}\" es igual que el antiguo \"{1}\"." },
	{ "OID-JREMTOOL-00035", "Nuevo identificador de r\u00e9plica no v\u00e1lido. El identificador de r\u00e9plica \"{0}\" ya existe en el grupo de replicaciones." },
	{ "OID-JREMTOOL-00036", "Fallo al modificar el identificador de r\u00e9plica \"{0}\" en ldap://{0}:{1}." },
	{ "OID-JREMTOOL-00037", "Error Interno: Este m\u00e9todo no se puede llamar en el modo \"registro-cambio\"." },
	{ "OID-JREMTOOL-00038", "El nombre del acuerdo no puede ser nulo ni una cadena de longitud cero." },
	{ "OID-JREMTOOL-00039", "El nombre del acuerdo \"{0}\" est\u00e1 en conflicto con el nombre del acuerdo \"{1}\"." },
	{ "OID-JREMTOOL-00040", "El proveedor y el consumidor tienen el mismo identificador de r\u00e9plica {0}. Especifique detalles v\u00e1lidos para el proveedor y el consumidor." },
	{ "OID-JREMTOOL-00041", "El identificador de r\u00e9plica {0} se ha especificado m\u00e1s de una vez. Especifique detalles de r\u00e9plica v\u00e1lidos." },
	{ "OID-JREMTOOL-00042", "El acuerdo de replicaci\u00f3n \"{0}\" no se puede suprimir porque la r\u00e9plica \"{1}\" tiene r\u00e9plicas de consumidor." },
	{ "OID-JREMTOOL-00043", "No se han proporcionado valores para algunos de los campos de r\u00e9plica" },
	{ "OID-JREMTOOL-00044", "Los detalles de la r\u00e9plica \"{0}\", que es parte del acuerdo de replicaci\u00f3n \"{1}\", no est\u00e1n disponibles como entrada \"orclreplicaid={0},cn=replication configuration\" y faltan sus secundarios." },
};
}
