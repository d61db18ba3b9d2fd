/*
 * Supplies Spanish display text for the directory service's administration screens as a
 * ListResourceBundle: a fixed table of key/value pairs for menus, home-page listener and adapter
 * tables, server property labels, listener add and edit forms, and status, confirmation and
 * validation messages. The static array holds every pair. getContents hands that array to the
 * inherited ResourceBundle machinery, which does all key lookups through getString or getObject.
 * The class keeps no other state, and no call order is needed beyond the normal ResourceBundle
 * lifecycle.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _es suffix when the requested locale's language
 * is Spanish. A key missing here is passed on to the parent bundle, if getBundle found one for the
 * base name. Because the class extends ListResourceBundle, it only has to supply getContents. Key
 * enumeration, lookup and the MissingResourceException for unknown keys all come from the
 * superclass.
 */
public class OVDMsg_es extends ListResourceBundle
{
   /**
    * Each row is a two-element pair: first the key string that callers pass to getString, then the
    * Spanish text it returns. Neither element may be null, because the superclass rejects null
    * keys and values when it loads the table. EDIT appears twice with the same value, Editar, so
    * EDIT returns Editar whichever row the superclass keeps. Some values contain a {0} marker. For
    * example, EDIT_LISTENER yields the literal text Editar Listener: {0}, since this bundle
    * returns values unchanged and does no substitution itself. Long messages are split with +
    * across source lines, and the compiler joins these constant pieces into a single string. The
    * field has package access, so other classes in this package can read or change its rows
    * directly.
    */
   static final Object[][] contents =
         {
            {"OVD_MENU", "Oracle Virtual Directory"},
            {"OVD_GROUP_MENU", "Grupo Oracle Virtual Directory"},
            {"ADMINISTRATION_SUBMENU", "Administración"},
            {"ADMINISTRATION_SERVERPARAMS",  "Propiedades del Servidor"},
            {"ADMINISTRATION_LISTENERS", "Listeners"},
            {"HOME_CURRENT_LOAD", "Carga Actual"},
            {"HOME_OPEN_CONN", "Conexiones Abiertas"},
            {"HOME_CONN_USERS", "Usuarios Conectados Distintos"},
            {"HOME_CONN_IPS", "Direcciones IP Conectadas Distintas"},
            {"HOME_AVG_RSP", "Tiempo Medio de Respuesta"},
            {"HOME_AVG_RSP_LOAD", "Tiempo Medio de Respuesta y Operaciones"},
            {"HOME_LOAD", "Nuevas Operaciones"},
            {"HOME_LISTENERS", "Listeners"},
            {"HOME_LISTENERS_EMPTY", "No se ha encontrado ningún listener."},
            {"HOME_LISTENERS_NAME", "Nombre"},
            {"HOME_LISTENERS_ENABLED", "Activado"},
            {"HOME_LISTENERS_TYPE", "Tipo"},
            {"HOME_LISTENERS_PORT", "Puerto de Recepción"},
            {"HOME_LISTENERS_PORT_CONFIG", "Rango de Puertos Configurado"},
            {"HOME_LISTENERS_TEXT", "Oracle Virtual Directory ofrece servicios a clientes mediante conexiones conocidas como listeners. Los listeners existentes se muestran en esta sección. Para editar los valores de los " +
                "listeners, seleccione Administración y, a continuación, Listeners en el menú Oracle Virtual Directory para ir a la página de administración de listener."},
            {"HOME_ADAPTERS_HDR", "Adaptadores Configurados"},
            {"HOME_ADAPTERS", "Adaptadores"},
            {"HOME_ADAPTERS_TBL_REPOS_MSG", "Adaptadores (Datos para las Últimas 24 Horas)"},
            {"HOME_ADAPTERS_TBL_NOREPOS_MSG", "Adaptadores (Datos para las Últimas 2 Horas)"},
            {"HOME_ADAPTERS_TBL_EMPTY_MSG", "No se ha encontrado ningún adaptador."},
            {"HOME_ADAPTERS_NAME", "Nombre"},
            {"HOME_ADAPTERS_ENABLED", "Activado"},
            {"HOME_ADAPTERS_TYPE", "Tipo"},
            {"HOME_ADAPTERS_SEARCH", "Buscar"},
            {"HOME_ADAPTERS_ADD", "Agregar"},
            {"HOME_ADAPTERS_DELETE", "Suprimir"},
            {"HOME_ADAPTERS_MODIFY", "Modificar"},
            {"HOME_ADAPTERS_MINRESP", "Tiempo Mínimo de Respuesta"},
            {"HOME_ADAPTERS_MAXRESP", "Tiempo Máximo de Respuesta"},    
            {"HOME_ADAPTERS_TOTAL", "Total"},
            {"HOME_ADAPTERS_TEXT", "Oracle Virtual Directory utiliza adaptadores para conectar a sus repositorios de datos subyacentes. Los adaptadores existentes se muestran en esta sección."},
            {"SERVERCONFIG_HEADER", "Propiedades del Servidor"},
            {"SERVERCONFIG_ACTIVITYLIMITS", "Límites de Actividad"},
            {"SERVERCONFIG_QUOTAENFORCEMENT", "Activar Aplicación de Cuotas"},
            {"SERVERCONFIG_MAXCLIENTCONN", "Máximo de Conexiones del Cliente" },
            {"SERVERCONFIG_MAXOPPERCONN", "Máximo de Operaciones por Conexión"},
            {"SERVERCONFIG_MAXCONNPERSUB", "Máximo de Conexiones por Sujeto Autenticado"},
            {"SERVERCONFIG_MAXCONNPERIP", "Máximo de Conexiones por Dirección IP"},
            {"SERVERCONFIG_INACTIVETIMEOUT", "Período de tiempo máximo (en minutos) que puede permanecer inactiva una conexión"},
            {"SERVERCONFIG_EXEMPTIP", "Direcciones IP de Exención"},
            {"SERVERCONFIG_EXEMPTSUBJECTS", "Asuntos de Exención"},
            {"SERVERCONFIG_EXEMPTSUBJECTSADD", "Agregar"},
            {"SERVERCONFIG_EXEMPTSUBJECTSDEL", "Suprimir"},
            {"SERVERCONFIG_EXEMPTADDSUBJECTSMSG", "Introducir Nombre de Sujeto"},
            {"SERVERCONFIG_EXEMPTADDSUBJECTS", "Nombre del Asunto:"},

            {"SERVERCONFIG_SEARCHLIMITS", "Límites de Búsqueda"},
            {"SERVERCONFIG_SEARCHLIMITS_ANOYMOUS", "Búsqueda Anónima"},
            {"SERVERCONFIG_SEARCHLIMITS_AUTHUSER", "Búsqueda de Usuario Autenticado"},
            {"SERVERCONFIG_SECURITY", "Seguridad"},
            {"SERVERCONFIG_SECURITY_ROOTUSER", "DN de Usuario Raíz"},
            {"SERVERCONFIG_SECURITY_ROOTPASSWD", "Contraseña Raíz"},
            {"SERVERCONFIG_SECURITY_ADMINGRPURL", "Dirección URL de Grupo de Administración"},
            {"SERVERCONFIG_SETTINGS", "Valores"},
            {"SERVERCONFIG_SETTINGS_ENABLEACLCHECK", "Activar Comprobación de Control de Acceso"},
            {"SERVERCONFIG_SETTINGS_ENABLESCHEMACHECK", "Activar Comprobación de Esquema"},
            {"SERVERCONFIG_SETTINGS_PERSISTENTSEARCH", "Activar Búsqueda Persistente"},
            {"SERVERCONFIG_REVERT", "Revertir"},
            {"SERVERCONFIG_APPLY", "Aplicar"},
            {"ADD", "Agregar"},
            {"EDIT", "Editar"},
            {"DISABLE", "Desactivar"},
            {"ENABLE", "Activar"},
            {"DISABLED", "Desactivado"},
            {"ENABLED", "Activado"},
            {"LISTENERS_DELETE_MSG", "¿Seguro que desea suprimir un listener?"},
            {"LISTENERS_DISABLE", "¿Seguro que desea desactivar un listener?"},
            {"LISTENERS_THREADS", "Threads"},
            {"LISTENERS_TEXT", "Oracle Virtual Directory ofrece servicios a clientes mediante conexiones conocidas como listeners. " +
                "Hay dos tipos de listeners: LDAP y HTTP, y ambos se pueden proteger con SSL. Esta página permite configurar los listeners. "},
            {"ADDLISTENERS_TYPE", "Tipo de Listener" },
            {"ADDLISTENERS_LDAP", "LDAP " },
            {"ADDLISTENERS_HTTP", "HTTP " },
            {"ADDLISTENERS_ADMIN", "ADMIN " },
            {"ADDLISTENERS_BASIC", "Básico"},
            {"ADDLISTENERS_NAME", "Nombre del Listener"},
            {"ADDLISTENERS_PORT", "Puerto del Listener" },
            {"ADDLISTENERS_HOST", "Host del Listener" },
            {"ADDLISTENERS_LDAPOPS", "Opciones de LDAP" },
            {"ADDLISTENERS_LDAPANONBIND", "Enlace Anónimo" },
            {"ADDLISTENERS_LDAPANONBIND_AL", "Permitir" },
            {"ADDLISTENERS_LDAPANONBIND_DN", "Denegar" },
            {"ADDLISTENERS_LDAPANONBIND_DNDN", "Denegar Sólo DN" },
            {"ADDLISTENERS_LDAP_WQC", "Capacidad de Cola de Trabajo" },
            {"ADDLISTENERS_LDAP_ASTLS", "Permitir StartTLS" },
            {"ADDLISTENERS_LDAP_SOCKOPS", "Opciones de Socket" },
            {"ADDLISTENERS_LDAP_BACKLOG", "Atrasos" },
            {"ADDLISTENERS_LDAP_READTIMEOUT", "Timeout de Lectura" },
            {"ADDLISTENERS_LDAP_REUSE_ADDR", "Reutilizar Dirección" },
            {"ADDLISTENERS_LDAP_TCP_ALIVE", "Mantener TCP Activo" },
            {"ADDLISTENERS_LDAP_TCP_NODELAY", "Sin Retraso de TCP" },

            {"ADDLISTENERS_THEARDS", "Threads" },
            {"ADDLISTENERS_SECURE", "Seguro" },
            {"ADDLISTENERS_ENABLED", "Listener Activado" },
            {"ADDLISTENERS_DSML", "Servicio DSML V2"},
            {"ADDLISTENERS_DSML_MSG", "Activar Servicio DSML V2"},
            {"ADDLISTENERS_REALMNAME","Nombre de Dominio"},
            {"ADDLISTENERS_WEBGATEWAY","Sección del Servicio del Gateway Web"},
            {"ADDLISTENERS_ENABLEWEBGATEWAY","Activar Servicio del Gateway Web"},
            {"ADDLISTENERS_SEARCHCONFIG","Buscar Configuración"},
            {"ADDLISTENERS_ALLOWANON","Permitir Acceso Anónimo"},
            {"ADDLISTENERS_SEARCHROOT","Raíz de Búsqueda"},
            {"ADDLISTENERS_SEARCHATTR","Atributos de Búsqueda"},
            {"ADDLISTENERS_USROBJCLASSES","Clases de Objeto de Usuario"},
            {"ADDLISTENERS_RSLTCACHELIFE","Duración de Caché de Resultados (segundos)"},
            {"ADDLISTENERS_CONTENTCONFIG","Configuración de Contenido"},
            {"ADDLISTENERS_HTDOCSROOT","Ruta de Acceso de HTDocs"},
            {"ADDLISTENERS_CERTATTR","Atributos Certificados"},
            {"ADDLISTENERS_PHOTOATTR","Atributos de Foto/Imagen"},
            {"ADDLISTENERS_PHOTOHEIGHTATTR","Altura de Visualización de la Imagen"},
            {"ADDLISTENERS_PHOTOWIDTHATTR","Ancho de Visualización de la Imagen"},
            {"ADDLISTENERS_CANCEL","Cancelar"},
            {"SSL_ON","Estado de Configuración de SSL"},
            {"CHANGE_SSL_SETTINGS","Cambiar Valores SSL"},
            {"ADDLISTENERS_SUBMIT","Aceptar"},
            {"OVD_ODSM_ADAPTER","Adaptador"},
            {"OVD_ODSM_ACLMGMT","Seguridad"},
			{"OVD_ODSM_QUICKCONFIG","Asistentes de Configuración Rápida"},
            {"OVD_MENU_WALLET","Gestión de Carteras"},
            {"OVD_MENU_SECURITY","Seguridad"},
            {"NO_TEXT_LABEL",""},
            {"OVD_ODSM_ERROR", "Se ha producido un error al conectarse al Gestor de Directory Services. Asegúrese de que el WebLogic Server que aloja la aplicación de Gestor " +
                "de Directory Services está activo y en ejecución y de que el servidor de directorios de destino también está activo y en ejecución."},
            {"OVD_LSNRDELETED_MSG", "Listener suprimido. Es necesario que pare e inicie Virtual Directory para que la supresión del listener se aplique."},
            {"OVD_LSNRDELETED_MSG_FAIL","Fallo al suprimir el listener. Consulte los logs de Virtual Directory. Posible Error :\"{0}\""},
            {"OVD_LSNRCREATED_MSG", "Listener creado. Es necesario que pare e inicie Virtual Directory para que el nuevo listener se aplique."},
            {"OVD_LSNRCREATED_MSG_FAIL","Fallo al crear el listener. Consulte los logs de Virtual Directory Server . Posible Error :\"{0}\""},
            {"OVD_LSNREDIT_MSG","Configuración del listener guardada. Algunos parámetros de configuración necesitan que se reinicie Virtual Directory. "},
            {"OVD_ADMINPORT_MSG","Configuración del listener de administración guardada. El número de puerto de administración ha cambiado. " +
               "Debe parar e iniciar el servidor de Virtual Directory antes de realizar más cambios."},
            {"OVD_LSNREDIT_MSG_NORESTART","Configuración del listener guardada."},
            {"OVD_LSNREDIT_MSG_FAIL","Fallo al guardar la configuración del listener. Consulte los registros de Virtual Directory. Posible Error :\"{0}\""},
            {"OVD_UPDATECONF","Cambios de configuración guardados."},
            {"OVD_UPDATECONF_RESTART","Cambios de configuración guardados. Algunos parámetros de configuración necesitan que se reinicie Virtual Directory."},
            {"OVD_UPDATECONF_FAILED","Fallo al guardar los cambios de configuración. Consulte los logs de Virtual Directory. Posible Error  :\"{0}\""},
            {"OVD_SVRCONFIGINIT_FAILED","Fallo al cargar la configuración del servidor. Consulte los logs del servidor de Virtual Directory. Posible Error: \"{0}\""},
            {"ADD_LISTENER", "Agregar Listener"},
            {"EDIT_LISTENER", "Editar Listener: {0}"},
            {"SUPER_USR_PASSWDNOTSAME", "Los valores de Confirmar Contraseña y Contraseña Nueva no coinciden. Vuelva a introducir las contraseñas"},
            {"SUPER_USR_PASSWDSAME","Los valores de Contraseña Antigua y Contraseña Nueva son iguales. Introduzca contraseñas diferentes"},
            {"IPVALIDATION","Dirección IP No Válida"},
            {"IPVALIDATION_DET","{0} es una dirección IP no válida para la dirección IP de exención"},
            {"EXMPVALIDATION_DET","{0} es un asunto de exención duplicado"},
            {"EXMPVALIDATION","Asunto de Exención no Válido"},
            {"IPHELP","Introduzca cada dirección IP en una línea nueva"},
            {"EXPSUBHELP","Introduzca un asunto de exención en una línea nueva"},
            {"DELETELSNR_CONF","¿Seguro que desea suprimir el listener {0}?"},
            {"DELETELSNR_NOSEL","No hay ningún listener seleccionado. Seleccione uno."},
            {"CREATE", "Crear"},
            {"EDIT", "Editar"},
            {"DELETE", "Suprimir"},
            {"OVD_DOWN", "Los valores de configuración no están disponibles porque {0} está inactivo."},
            {"OVD_TLSKEYSTORENAME","Nombre de Almacén de Claves de Adaptadores"},
            {"OVD_TLSKEYSTOREPASSWORD","Contraseña de Almacén de Claves de Adaptadores"},
            {"OVD_TLSTRUSTSTORENAME","Nombre de Truststore de Adaptadores"},
            {"OVD_TLSTRUSTSTOREPASSWORD","Contraseña de Truststore de Adaptadores"},
            {"OVD_SCHEMALOCATION","Ubicaciones de Esquemas"},
            {"OVD_SCHEMALOCATIONHELP","Introduzca cada ubicación de esquema en una línea nueva"},
            {"SERVERCONFIGTLS_SETTINGS","Configuración de TLS"}
        };

  /**
   * Returns the key/value table from which the superclass builds its lookup map. The superclass
   * builds that map when a key is first looked up, not on every call. After a bundle instance has
   * served a key, later changes to the array do not appear in that instance's getString results.
   * They only affect instances that have not yet loaded their table.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this class
    // reads the same rows. A caller that writes into the returned array changes the table for any
    // instance that loads it later.
    return contents;
  }
}
