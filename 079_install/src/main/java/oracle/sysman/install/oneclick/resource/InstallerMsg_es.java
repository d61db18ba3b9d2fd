/*
 * Supplies Spanish-locale text for the installer's message family as a list resource bundle, and
 * gives callers a shared bundle through a lazily filled static cache. Text reaches callers in one
 * of two ways. The platform's ResourceBundle machinery can pick this class for a Spanish locale
 * and read its key/value table through getContents. Alternatively, callers can use getResBundle,
 * which asks ResourceBundle for the family's base name under the JVM default locale and keeps
 * whatever it gets. The table is one static array shared by every instance. Some keys appear more
 * than once, and ListResourceBundle keeps the value from the last pair it reads for a given key.
 * Many values are still in English; they are returned exactly as stored.
 */
package oracle.sysman.install.oneclick.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle, so the superclass handles key lookup. On the first lookup it calls
 * getContents once, copies each pair into a hash map, and answers later getString or getObject
 * calls from that map. The "_es" suffix on the class name is what lets ResourceBundle.getBundle
 * pick this class as the Spanish member of the family. A key that is missing here is then looked
 * up in the parent bundle that getBundle attaches, usually the base family bundle. A key found
 * nowhere in the chain makes getString throw MissingResourceException.
 */
public class InstallerMsg_es extends ListResourceBundle
{
   /**
    * Process-wide cache for getResBundle. It starts null, is set by the first successful lookup,
    * and from then on is returned without looking at the locale again. If the default locale
    * changes after the first successful call, the bundle returned does not change. It is static
    * and package-private rather than final, so code in the same package can reset or replace it,
    * and the next getResBundle call returns whatever it then holds.
    */
   static java.util.ResourceBundle ms_rbBundle = null;

   /**
    * Part of the ListResourceBundle contract. The superclass reads this table when it first builds
    * its lookup map. Every first element must be a non-null String and every second element a
    * non-null value. A key that is not a String causes a ClassCastException when the map is built,
    * and a null key or value causes a NullPointerException.
    */
   public Object[][] getContents() {
      // Returns the shared static array itself, not a copy. Any change a caller makes to a row is
      // seen by every instance that has not yet built its lookup map. Instances that have already
      // built their map keep the values they copied. When keys repeat, such as "OBSOLETE", the
      // later row replaces the earlier one in the map, so the second "OBSOLETE" text is the one
      // returned.
      return contents;
   }

   /**
    * Returns the cached bundle for the base name
    * "oracle.sysman.install.oneclick.resource.InstallerMsg", loading it on the first call. The
    * lookup tries the JVM default locale first and then English. If both throw, it returns null
    * and stores nothing, so a later call retries. Callers get whichever family member
    * ResourceBundle resolves, which is not necessarily this Spanish class, and they must allow for
    * a null result.
    */
   public static ResourceBundle getResBundle()
   {
     // A non-null cache means an earlier call already succeeded. Only a successful lookup is
     // stored, so once set the value stays for the rest of the process unless package code
     // replaces it.
     if (ms_rbBundle != null) 
     {
       // Cached path: no lookup is done, and the locale in effect now is ignored.
       return ms_rbBundle;
     }
     else
     {
       // Both lookups sit inside nested try blocks. Any exception, not only
       // MissingResourceException, moves on to the next step instead of reaching the caller.
       try 
       {
         // Loads the family by base name using the default locale. For example, with a default of
         // es_ES and no InstallerMsg_es_ES class or properties file, the candidate list ends at
         // InstallerMsg_es, so this class is returned, with the base bundle as its parent if one
         // exists. With a default of fr_FR and no French bundle, getBundle falls back through its
         // own candidate list to the base bundle. It throws MissingResourceException only if no
         // candidate at all can be found.
         ms_rbBundle = java.util.ResourceBundle.getBundle("oracle.sysman.install.oneclick.resource.InstallerMsg",
                                                           java.util.Locale.getDefault());
       }
       catch (Exception ex) 
       {
         // Reached only when the default-locale lookup threw. ms_rbBundle is still null at this
         // point, because a throwing getBundle assigns nothing.
         try
         {
           // Second attempt with Locale.ENGLISH. getBundle's own fallback already ends at the base
           // bundle, so this attempt finds something only when the first failure was not simply a
           // missing family: for example, an exception raised while an English or base bundle was
           // being loaded or created.
           ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.oneclick.resource.InstallerMsg",
                                                   Locale.ENGLISH);
         }
         catch (Exception ex1)
         {
           // Both lookups failed. The cache stays null, so this call returns null, and the next
           // call runs both lookups again rather than remembering the failure.
           ms_rbBundle = null;
         }
       }
       // Returns the newly loaded bundle, or null when both lookups threw. Callers that pass the
       // result straight to getString without a null check will get a NullPointerException in that
       // case.
       return ms_rbBundle;
     } 
   } 

   /*
    * The content of this table is a list of key-value pairs. The first element
    * of each pair is the key (which must be a String in this case), and the
    * second element is the value (which can be any object).
    */
   static final Object[][] contents =
   {
      /* UPGRADE TABS */
      { "UPG_DLG_NO_OMS", "No se han encontrado instancias de OMS para el cambio de versi\u00f3n." },
      { "UPG_DLG_NO_AGENT", "No se han encontrado agentes de gesti\u00f3n para el cambio de versi\u00f3n." },
      { "UPG_TBL_HEAD1", "Seleccionar" },
      {"UPG_BTN_UPGRADE","&Upgrade to Oracle Enterprise Manager 24 Release 1"},

   { "cs_hostNameLabel", "Nombr&e del Host" },

   { "LANGS_SELECT_TITLE", "Selecci\u00f3n de Idioma"},
   { "LANGS_SELECT_PROMPT","Seleccione al menos un idioma antes de continuar con la instalaci\u00f3n." },
   { "LANGS_SELECTED_LBL", "Idiomas &Seleccionados " },
   { "LANGS_AVAILABLE_LBL", "Idiomas &Disponibles " },
   { "LANGS_ENGLISH_DESELECT_ERR", "OUI-10059: No se puede eliminar el ingl\u00e9s de los idiomas seleccionados. Siempre se instalan los archivos en ingl\u00e9s por defecto." },

   { "FRAME_TITLE", "Oracle Enterprise Manager 24ai Installer" },
   { "CB_SEED", "&Enterprise Manager Cloud Control 12c Utilizando Nueva Base de Datos"  },
   { "CB_NO_SEED", "Instalar Nuevo Sistema de Enterprise Manager"  },
   { "CB_NO_SEED_CONFIGUREGC", "Configurar Nuevo Sistema de Enterprise Manager" },
   { "CB_OMS", "Agregar Management &Service Adicional" },
   { "CB_AGENT", "Management &Agent Adicional" },

      /* Command line arguments error constants */
      { "RSPFILE_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta al archivo de respuesta. Por ejemplo, -responseFile /u01/files/new_install.rsp."  },
      { "RSPFILE_NOT_EXISTS", "El archivo de respuesta especificado \"{0}\" no existe." },
      { "RSPFILE_ARG_MISSING", "Introduzca la ruta de acceso absoluta al archivo de respuesta como valor para el par\u00e1metro -responseFile. Por ejemplo, -responseFile /u01/files/new_install.rsp."  },
      { "OMS_PATCHES_LOC_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta al directorio, que contiene los parches puntuales, como valor para el par\u00e1metro -omsPatchesLocation. Por ejemplo, OMS_PATCHES_LOCATION=/u01/patches." },
      { "OMS_PATCHES_LOC_NOT_EXISTS", "Ha introducido la ubicaci\u00f3n de parches de OMS \"{0}\" que no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo." },
      { "OMS_PATCHES_LOC_ISNOT_DIR", "Ha introducido la ubicaci\u00f3n de parches de OMS {0} que no es un directorio. Introduzca una ubicaci\u00f3n que sea un directorio y vuelva a intentarlo. Por ejemplo, OMS_PATCHES_LOCATION=/u01/patches." },
      { "EM_SYSDEF_XML_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta al archivo de definici\u00f3n del sistema de Enterprise Manager como valor para el par\u00e1metro -emSysDefXml." },
      { "EM_SYSDEF_XML_NOT_EXISTS", "Ha introducido una ubicaci\u00f3n del archivo de definici\u00f3n del sistema de Enterprise Manager \"{0}\"que no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo." },
      { "ARG_MISSING", "Introduzca {0} como valor para el par\u00e1metro -{0}."},
      { "PLUGINLOC_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta al directorio que contiene los plugins que se van a desplegar. Por ejemplo, PLUGIN_LOCATION=/0u1/131plugins."},
      { "PLUGINLOC_DOESNOTEXISTS_ERROR", "Ha introducido una ubicaci\u00f3n de plugin que no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo. Por ejemplo, PLUGIN_LOCATION=/0u1/131plugins."},
      { "PLUGINLOC_NOTDIR_ERROR", "Ha introducido la ubicaci\u00f3n del plugin {0} que no es un directorio. Introduzca una ubicaci\u00f3n que sea un directorio y vuelva a intentarlo. Por ejemplo, PLUGIN_LOCATION=/0u1/131plugins."},
      { "PORTS_HOSTNAME_ERROR", "Enterprise Manager necesita asignar varios puertos con el fin de facilitar la comunicaci\u00f3n interna entre los componentes del sistema y proporcionar acceso a la consola a trav\u00e9s de un explorador. \n\nInstaller no puede enlazar los puertos en este host. Compruebe la configuraci\u00f3n del nombre del host y de la direcci\u00f3n IP de este host. Despu\u00e9s de resolver el problema, reinicie Installer y vuelva a intentarlo." },
      { "STATICPORTSFILE_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta del archivo staticports.ini. Por ejemplo, /u01/files/staticports ini." },
      { "STATICPORTSFILE_DOESNOTEXISTS_ERROR", "Ha introducido la ubicaci\u00f3n del archivo staticports.ini {0} que no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo. Por ejemplo, STATICPORTS_INI_FILE=/u01/files/staticports ini." },
      { "STATICPORTSFILEINRSP_ABSOLUTE_ERROR", "Introduzca la ruta de acceso absoluta al archivo staticports.ini como valor para el par\u00e1metro STATIC_PORTS_FILE en el archivo {0}."},
      { "STATICPORTSFILEINRSP_DOESNOTEXISTS_ERROR", "La ubicaci\u00f3n del archivo staticports.ini {0} especificada para el par\u00e1metro STATIC_PORTS_FILE en el archivo de respuesta no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo."},
      { "PREREQXML_ABSOLUTE_ERROR", "Especifique la ruta de acceso absoluta del directorio ra\u00edz xml de requisitos." },
      { "PREREQXML_DOESNOTEXISTS_ERROR", "Ha introducido el directorio ra\u00edz del XML de requisitos {0} que no existe. Introduzca la ubicaci\u00f3n correcta y vuelva a intentarlo." },
      { "PREREQXML_NOTDIRECTORY_ERROR","Ha introducido la ubicaci\u00f3n ra\u00edz del XML de requisitos {0} que no es un directorio. Introduzca una ubicaci\u00f3n que sea un directorio y vuelva a intentarlo." },
      { "ARGUMENT_ERROR", "No ha utilizado el par\u00e1metro {0} correctamente. Para obtener m\u00e1s informaci\u00f3n sobre c\u00f3mo utilizar este par\u00e1metro, transfiera la opci\u00f3n -help." },
      { "ARGUMENT_SILENT_ERROR", "El par\u00e1metro -silent se utiliza solo para la instalaci\u00f3n silenciosa. Si utiliza este par\u00e1metro, tambi\u00e9n debe transferir el par\u00e1metro -responseFile con la ruta de acceso absoluta al archivo de respuesta. Para obtener m\u00e1s informaci\u00f3n sobre c\u00f3mo usar el par\u00e1metro -silent, utilice la opci\u00f3n '-help'." },

      { "UI_BTN_BROWSE", "&Examinar..." },
      { "UI_BTN_BROWSE1", "Exa&minar..." },
      { "UI_BTN_BROWSE2", "E&xaminar..." },
      { "UI_BTN_CANCEL", "Cancelar" },
      { "UI_BTN_INSTALL", "&Instalar" },
      { "UI_BTN_EXECUTE", "&Ejecutar" },
      { "UI_BTN_CONFIGURE", "&Configurar" },
      { "UI_BTN_UPGRADE", "Actuali&zar" },
      { "UI_BTN_OK", "Ace&ptar" },
      { "UI_BTN_PRODUCTS", "&Productos Instalados" },
      { "UI_ERROR_TITLE", "Error" },
      { "UI_WARNING_TITLE", "Advertencia" },

      { "VALIDATE_NO_UPGRADEBLES_ERROR","No ha utilizado la opci\u00f3n \"-clone\" correctamente. Como requisito, cree primero una copia de los binarios del agente de gesti\u00f3n que desee clonar en la nueva ubicaci\u00f3n de directorio ra\u00edz de Oracle y, a continuaci\u00f3n, ejecute el siguiente comando: \n\"./oui/bin/runInstaller -clone [opciones de clonaci\u00f3n]\"" },

      //Database Group Names
      { "DBGROUP_PAN_DESC" , "Seleccione los grupos de miembros UNIX adecuados que son necesarios para otorgar los permisos SYSDBA y SYSOPER. Estos permisos son necesarios para crear una nueva base de datos utilizando la autenticaci\u00f3n del sistema operativo." },
      { "DBA_GROUP_LABEL", "Grupo de Administraci\u00f3n de Base de Datos (OSDBA)" },
      { "OPER_GROUP_LABEL", "Grupo del Operador de Bases de Datos (OSOPER)" },
      { "DBGRP_PAN_TITLE", "Especificaci\u00f3n de Grupos" },
      { "DBCONNEC_PAN_TITLE", "Detalles de Conexi\u00f3n a Base de Datos" },
      { "DB_HOSTNAME_LABEL", "Nombre del &Host de la Base de Datos" },
      { "DB_PORT_LABEL", "&Puerto" },
      { "DB_SID_LABEL", "&Servicio/SID" },
      { "DB_USERNAME_LABEL", "DB Userna&me"},
      { "DB_USERNAME_LABEL_SUMMARY", "DB Username"},
      { "DB_PWD_LABEL", "DB Passw&ord" },
      { "enable_ssl_flag","Removing SSL parameters as the required flag is not passed."},
      { "DB_TRUSTSTORE_CHECKBOX_LABEL","Select to &provide Database SSL Configuration Details (one-way SSL)"},
      { "DB_KEYSTORE_CHECKBOX_LABEL", "Select to provide Database SSL Con&figuration Details (Two-way SSL)"},
      { "DB_TRUSTSTORE_DESC_LABEL","The Truststore contains trusted public certificates"},
      { "DB_TRUSTSTORE_LOCATION_LABEL", "Database &Truststore File"},
      { "DB_TRUSTSTORE_PASSWORD_LABEL","Database Tr&uststore Password"},
      { "DB_KEYSTORE_DESC_LABEL", "The Keystore contains private keys and its corresponding public certificate chain."},
      { "DB_KEYSTORE_LOCATION_LABEL", "Database &Keystore File"},
      { "DB_KEYSTORE_PASSWORD_LABEL", "Database Ke&ystore Password"},
      { "cs_trustnull", "Please provide valid Truststore File"},
      { "cs_trustDirAbsPathError", "Specify absolute Truststore File path" },
      { "cs_trustFiledoesnotexist",  "Specified Truststore File path does not exists" },
      { "cs_trustpasswordNull", "Please provide valid Truststore Password"},
      { "cs_keynull", "Please provide valid Keystore File"},
      { "cs_keyDirAbsPathError", "Specify absolute Keystore File path" },
      { "cs_keyFiledoesnotexist",  "Specified Keystore File path does not exists" },
      { "cs_keypasswordNull", "Please provide valid Keystore Password"} ,
      {"cs_truststore_required", "Please provide Truststore information before providing Keystore information"},
      {"cs_FileorFolder", "Please provide valid file"},
      //Tablespaces Panel Constants


      { "TBSPACE_PAN_TITLE", "Nuevos Tablespaces" },
      { "TBSPACE_PAN_DESC", "Enterprise Manager crea tres nuevos tablespaces y sus archivos de datos asociados: un tablespace de gesti\u00f3n para los datos de m\u00e9tricas y supervisi\u00f3n relacionados con los destinos, un tablespace de datos de configuraci\u00f3n para los datos de configuraci\u00f3n; y un tablespace de datos de diagn\u00f3stico de JVM para los datos de supervisi\u00f3n de JVM. Introduzca las ubicaciones de estos archivo de datos."},

      { "TBSPACE_MGMT_LABEL", "&Tablespace de Gesti\u00f3n"  },
      { "TBSPACE_ECM_LABEL", "Tablespace de Datos de &Configuraci\u00f3n" },
      { "TBSPACE_SOFTWARELIB_LABEL", "Tablespace de la &Biblioteca de Software" },
      { "TBSPACE_AUDIT_LABEL", "Tablespace de &Auditor\u00eda" },
      { "PREFILL_BTN_LABEL", "&Restablecer" },

      //OMSSecureCommuncation Panel Constants
      { "OMSSECURE_PAN_TITLE", "Seguridad B\u00e1sica" },
      { "OMSSECURE_PAN_DESC", "Por defecto, OMS utiliza un protocolo seguro para comunicarse con sus agentes de gesti\u00f3n. Para ello, se necesita una contrase\u00f1a de registro para autenticar a los agentes de gesti\u00f3n nuevos que unen el sistema de Enterprise Manager. La contrase\u00f1a se crea y se almacena al configurar Enterprise Manager por primera vez y, posteriormente, se especifica al desplegar los nuevos agentes de gesti\u00f3n para detectar y supervisar los nuevos hosts. Introduzca la contrase\u00f1a de registro para autenticar los nuevos agentes de gesti\u00f3n." },

     
      { "cs_secure_comm_panel_desc", "Los agentes de gesti\u00f3n pueden enviar y recibir datos desde OMS a trav\u00e9s de un protocolo HTTP o HTTPS. Si desea proteger la comunicaci\u00f3n, puede elegir la opci\u00f3n para que solo puedan comunicarse con OMS los agentes de gesti\u00f3n seguros. " },
      { "cs_auto_corrective_error", "Fallo de acciones correctivas autom\u00e1ticas. Corrija los requisitos fallidos manualmente y, a continuaci\u00f3n, haga clic en Siguiente. \nPara obtener m\u00e1s informaci\u00f3n, consulte los logs en: " },

     
      { "cs_secure_comm_panel_title", "Mayor Seguridad" },
      { "OMSSECURE_REGPASSWD_LABEL", "Contrase\u00f1a de &Registro de Agente"},
      { "CONFIRM_PASSWD", "Con&firmar Contrase\u00f1a" },
      { "CONFIRM_PASSWD1", "C&onfirmar Contrase\u00f1a" },
      { "REQ_SECURECOMM_LABEL", "Permitir Solo a los &Agentes de Gesti\u00f3n Seguros Comunicarse con OMS."},
      { "ALLOWONLY_SECURE_ACCESS_TO_CONSOLE", "&Permitir s\u00f3lo Acceso Seguro a la Consola" },
      { "ALLOWONLY_SECURE_ACCESS_TO_CONSOLE_DSC","Puede acceder a la consola de Enterprise Manager Cloud Control mediante un protocolo HTTP o HTTPS. Si desea proteger la consola, puede optar por restringir el acceso \u00fanicamente al protocolo HTTPS." },


      //Email Notification Panel Constants
      { "EMAIL_PAN_TITLE", "Configurar Notificaci\u00f3n de Correo &Electr\u00f3nico" },
      { "EMAIL_PAN_DESC", "Puede recibir notificaciones de correo electr\u00f3nico cuando el sistema Enterprise Manager dispare eventos importantes. Para recibir notificaciones de correo electr\u00f3nico, proporcione los siguientes detalles." },
      { "EMAIL_ADDR_LABEL", "&Direcci\u00f3n de Correo Electr\u00f3nico"},
      { "SMTP_SERVER_LABEL", "Servidor &SMTP"},

      //MetaLink Panel Constants
      { "METALINK_PAN_TITLE", "Configurar &Metalink" },
      { "METALINK_PAN_DESC", "Las siguientes credenciales permiten acceder a My Oracle Support para buscar y descargar parches. " },      
      { "METALINK_USER_NAME", "&Usuario" },
      { "METALINK_PASSWD", "Contrase\u00f1&a"  },
     { "SWDEPLOY_BROWSE_BTN", "&Examinar..." },


      //Proxy Panel Constants
      { "PROXY_PAN_TITLE", "Configurar &Proxy" },
      { "PROXY_PAN_DESC", "Los siguientes campos permiten al Installer de Enterprise Manager comunicarse con My Oracle Support mediante una conexi\u00f3n segura a Internet." },
      { "TESTMETALINK_BUTTON", "&Probar Conexi\u00f3n..."},
      { "PROXY_SERVER_LABEL", "Servidor Proxy" },
      { "PROXY_PORT_LABEL", "Puerto del Proxy" },
      { "DONOT_PROXY_LABEL", "&No Usar Proxy para"},
      { "PROXY_USER_LABEL", "Usuario de Proxy" },
      { "PROXY_PASSWD_LABEL", "Contrase\u00f1a de Proxy"  },
      { "PROXY_REALM_LABEL", "D&ominio"  },


      //WebLogic and NodeManager Constants
      { "WLS_DOMAIN", "Nombre de Dominio de WebLogic" },
      { "WLS_USER_NAME", "&Usuario de WebLogic"},
      { "WLS_ADMIN_PASSWORD", "Contrase\u00f1a de Web&Logic" },
      { "WLS_ADMIN_CONFIRM_PASSWORD", "&Confirmar Contrase\u00f1a"},
      { "WLS_NODE_MANAGER_USER_NAME", "Nombre de Usuario del Gestor de Nodos" },
      { "WLS_NODE_MANAGER_PASSWORD", "Contrase\u00f1a de Gestor de No&dos"  },
      { "WLS_NODE_MANAGER_CONFIRM_PASSWORD", "C&onfirmar Contrase\u00f1a"},
      { "WLS_HOST", "Host del Servidor de &Administraci\u00f3n"  },
      { "WLS_PORT", "Puerto del Servidor de A&dministraci\u00f3n"  },
      { "WLS_DLG_TITLE","Detalles de Configuraci\u00f3n de WebLogic Server" },
      { "WLS_DLG_TITLE1","Ampliar Dominio de WebLogic Server" },

      //Old DB Details Dlg Const
      { "OLD_DB_DETAILS_DLG_TITLE","Detalles del Repositorio Antiguo" },
      { "OLD_CONNECTION_DESCRIPTION", "Cadena de C&onexi\u00f3n del Repositorio Antiguo" },
      { "OLD_SYSMAN_PASSWORD", "Contrase\u00f1a Sysman del &Repositorio Antiguo" },
      { "OPATCH_FAILURE", "No se puede continuar con la instalaci\u00f3n porque algunos de los parches puntuales no se han podido aplicar correctamente. \n Para obtener m\u00e1s informaci\u00f3n, consulte los archivos log en: {0}"},
    


      //OMS Proxy Constants
      { "PROXY_PAN_ENDMSG", "Si su servidor proxy no requiere autenticaci\u00f3n, deje los campos de nombre de usuario, contrase\u00f1a y dominio en blanco."  },
      { "PROXY_TEST_BUTTON", "P&robar Conexi\u00f3n"},
      { "ERROR", "Error" },
      { "WARNING", "Advertencia" },
      { "INFORMATION", "Informaci\u00f3n" },
      { "cs_DBDetailsForOMS_Panel_DESC", "Proporcione los detalles de conexi\u00f3n de la base de datos que aloja el repositorio de gesti\u00f3n de Oracle existente."},
	{"cs_dbVersionInvalid","You have provided the Oracle Database version {0} that is not supported. Ensure to provide Oracle Database version 19.22 or higher to proceed with the installation."},
      { "cs_tbspaceNull","No ha proporcionado una ubicaci\u00f3n para el tablespace {0}. Introduzca la ruta de acceso absoluta a un directorio que tenga permiso de escritura." },
      { "cs_upgrade_oms_details_title", "Ubicaci\u00f3n del Tablespace" },
      { "cs_ConfigurationAssistantsDlg_title","Asistentes de Configuraci\u00f3n" },
      { "cs_ConfigurationAssistantsDlg_Navtitle","Configuraci\u00f3n" },
      { "cs_ConfigLogsLocation","Ubicaci\u00f3n de Logs de Configuraci\u00f3n" },
      { "cs_pending", "Pendiente" },
      { "cs_succeeded", "Correcto"},
      { "cs_cancelled", "Cancelado"},
      { "cs_failed", "Fallo"},
      { "cs_inProgress", "En Curso"},
      { "cs_recommended", "Recomendado"},
      { "cs_optional", "Opcional"},
      { "cs_toolNameHeading", "Nombre de la Herramienta" },
      { "cs_toolStatusHeading", "Estado"},
      { "cs_configPageDescription","Los siguientes asistentes de configuraci\u00f3n se ejecutan para configurar e iniciar los componentes instalados asociados al tipo de instalaci\u00f3n seleccionado." },

      { "cs_summary_title","Revisar"},
      { "cs_review_Desc","Revise la informaci\u00f3n que ha proporcionado y haga clic en Instalar para iniciar el proceso de instalaci\u00f3n."},
      { "cs_review_upgrade_Desc","Revise la informaci\u00f3n que ha proporcionado y haga clic en Cambiar Versi\u00f3n para iniciar el proceso de cambio de versi\u00f3n."},
      { "cs_ocmDetails_dlg_title","Detalles de My Oracle Support" },
      { "cs_ocmDetails_dlg_Navtitle","Detalles de My Oracle Support" },
          
      { "cs_review_cfgDesc","Revise la informaci\u00f3n que ha proporcionado y haga clic en Configurar para iniciar el proceso de configuraci\u00f3n."},
      { "cs_review_upgrade_cfgDesc","Revise la informaci\u00f3n que ha proporcionado y haga clic en Actualizar para iniciar el proceso de configuraci\u00f3n."},

      {"OBSOLETE", "&Aceptar Acuerdo de Licencia" },
      {"OBSOLETE", "&Rechazar Acuerdo de Licencia" },
      
      { "cs_summary_title","Revisar"},
      { "cs_noseed_install_dlg_title","Detalles de Conexi\u00f3n a Base de Datos"},
      { "cs_noseed_install_dlg_navtitle","Detalles de Conexi\u00f3n a Base de Datos"},
      { "cs_user_dlg_title","Database User Details"},
      { "cs_user_dlg_navtitle","Database User Details"},
      { "cs_noseed_passwd_dlg_title","Proteger Oracle Management Service"},
      { "cs_noseed_passwd_dlg_navtitle","Proteger Oracle Management Service"},
      { "cs_noseed_Tbs_dlg_title","Detalles de Configuraci\u00f3n de Enterprise Manager"},
      { "cs_noseed_Tbs_dlg_navtitle","Detalles de Configuraci\u00f3n de Enterprise Manager"},
      { "cs_config_shared_location_dlg_navtitle","Detalles de Ubicaci\u00f3n Compartida"},
      { "cs_config_shared_location_dlg_title","Detalles de Ubicaci\u00f3n Compartida de Enterprise Manager" },
      { "cs_agent_install_dlg_title", "Especificar Ubicaci\u00f3n de Oracle Management Service" },
      { "cs_agent_install_dlg_navtitle", "Detalles de Oracle Management Service" },
      { "cs_installProgress_dlg_title", "Detalles del Progreso de Instalaci\u00f3n"},
      { "cs_installProgress_dlg_navtitle", "Progreso de Instalaci\u00f3n"},
      { "cs_configuregc_dlg_title", " Detalles de Configuraci\u00f3n"},
      { "cs_configuregc_dlg_navtitle", "Asistentes de Configuraci\u00f3n"},
      { "cs_endOfInstall_dlg_title", "Terminar"},
      { "cs_endOfInstall_dlg_navtitle", "Terminar"},
      { "cs_configAssistantsStepNoLabel", "Ejecutando asistentes de configuraci\u00f3n {0} de {1} (aproximadamente {2} minutos)."},
      { "cs_retry", "&Reintentar" },
      { "cs_stop", "&Parar" },
      { "cs_continue", "&Continuar" },
      { "cs_ignore", "&Ignorar" },
      { "IGNORED", "Ignorado" },
      { "cs_cancel", "Cancelar" },
      { "cs_retryMsg", "Haga clic en  \"Reintentar\" para volver a intentarlo." },
      { "cs_ignoreMsg", "Haga clic en \"Ignorar\" para ignorar este error y continuar." },
      { "cs_cancelMsg", "Haga clic en \"Cancelar\" para parar la instalaci\u00f3n." },
      { "cs_PrereqNameHeading", "Nombre del Requisito" },
      { "cs_PrerequsiteHeading", " " },
      { "cs_PrerequisiteStatusHeading", "Estado" },
      { "cs_PrerequisiteTypeHeading", "Soluci\u00f3n" },
      { "cs_PrerequisiteDlg_title", "Comprobaciones de Requisitos" },
      { "cs_PrequisiteDlg_Navtitle", "Comprobaciones de Requisitos" },
      { "cs_db_prerequisiteDlg_title", "Database Prerequisite Checks" },
      { "cs_db_prerequisiteDlg_navtitle", "Database Prerequisite Checks" },
      { "cs_PrerequisitePageDescription", "Las comprobaciones de requisitos verifican que el entorno cumple los requisitos m\u00ednimos para instalar y configurar el producto seleccionado." },
      { "statusFail", "Fallo" },
      { "statusSuccess", "Correcto" },
      { "statusNotExecuted", "No Ejecutado" },
      { "statusProgress", "En Curso" },
      { "statusWarning", "Advertencia" },
      { "PATH_PAN_TITLE", "Directorio &Local" },
      { "SKIP_PAN_TITLE", "O&mitir " },
      { "UPDATE_PAN_TITLE", "Bu&scar Actualizaciones (Requisitos, Parches Cr\u00edticos, Parches Temporales, Plugins, etc.) " },
      { "PROXY_CONNECTION", "Valores de P&roxy..." },
      { "SEARCHUPDATE_BUTTON", "Busc&ar Actualizaciones" },
      { "PATH_LABEL", "Ubicaci\u00f3n" },
      { "DOWNLOAD_PATH_LABEL", "Ubicaci\u00f3n de &Descarga" },
      { "METALINKINFO_PAN_TITLE", "My &Oracle Support (Necesita Conexi\u00f3n a Internet)" },
      { "TEST_CONNECTIVITY_SUCCESSFUL", "La prueba de conectividad ha sido correcta" },
      { "TEST_CONNECTIVITY_UNSUCCESSFUL", "Fallo al probar la conectividad." },
      { "SUCCESS", "SUCCESS" },
      { "POPUP_ERROR", "ERROR-" },
      { "USER_NAME_LABEL", "&Usuario" },
      { "PASSWORD_LABEL", "&Contrase\u00f1a" },
      { "cs_pathInfoNull", "Debe especificar una ubicaci\u00f3n para las actualizaciones de software descargadas."},
      { "cs_baseDirNullError", "No ha proporcionado una ubicaci\u00f3n en la que instalar el producto. Introduzca la ruta de acceso absoluta a un directorio que tenga permiso de escritura."},
      { "cs_baseDirPermError", "Especifique una ubicaci\u00f3n de instalaci\u00f3n con permisos de escritura."},
      { "cs_baseDirAbsPathError", " Especifique una ubicaci\u00f3n de instalaci\u00f3n totalmente cualificada."},
      { "cs_installPageDescription", "Actualizaciones de Software."},
      { "cs_upgradePageDescription", "Se han detectado los siguientes servidores de Enterprise Management. Seleccione el servidor de gesti\u00f3n que desea actualizar."},
      { "cs_baseDirHeading", "Directorios Ra\u00edz de Oracle Instalados" },
      { "cs_versionHeading", "Versi\u00f3n" },
      { "cs_oracleHomesHeading", "Tipo de Instalaci\u00f3n Detectada" },      
      { "cs_upgradeInfoDescription", "Nota: Los agentes Oracle Management Agent instalados por defecto con Oracle Management Services se actualizar\u00e1n autom\u00e1ticamente cuando elija actualizar Oracle Management Services. Sin embargo, los agentes Oracle Management Agent adicionales instalados con la consola de Enterprise Manager Cloud Control no aparecer\u00e1n en esta pantalla y, por tanto, no se actualizar\u00e1n autom\u00e1ticamente. Para actualizarlos, utilice uno de los m\u00e9todos de actualizaci\u00f3n de agentes de gesti\u00f3n descritos en Oracle Enterprise Manager Cloud Control Installation and Configuration Guide."},
      { "cs_upgrade_selection_dlg_navtitle", "Seleccionar Tipo de Actualizaci\u00f3n"},
      { "cs_upgrade_selection_dlg_title", "Seleccionar Tipo de Actualizaci\u00f3n"},
      { "cs_upgrade_details_dlg_navtitle", "Detalles de Instalaci\u00f3n"},
      { "cs_upgrade_details_dlg_title", "Especificar Detalles de Instalaci\u00f3n"},
      { "cs_invalidcharinBaseDir", "La ubicaci\u00f3n de instalaci\u00f3n especificada contiene uno o m\u00e1s de los siguientes caracteres no v\u00e1lidos {0}" },
      { "cs_inventoryDirNullError", "No ha proporcionado una ubicaci\u00f3n de inventario. Introduzca la ruta de acceso absoluta a un directorio que tenga permiso de escritura."},
      { "cs_selectpatches_install_dlg_navtitle","Actualizaciones de Producto"},
      { "cs_stageLocationNullError", "La ubicaci\u00f3n de almacenamiento en \u00e1rea temporal no puede estar vac\u00eda. Especifique la ubicaci\u00f3n de almacenamiento en \u00e1rea temporal correcta donde est\u00e9n disponibles todas las actualizaciones." },
      { "cs_inventoryDirPermError", "Especifique una ubicaci\u00f3n de inventario con permisos de escritura." },
      { "cs_inventoryDirAbsPathError", " Especifique la ubicaci\u00f3n totalmente cualificada para la ubicaci\u00f3n de inventario." },
      { "cs_securePasswordNull", "Debe especificar un valor para la contrase\u00f1a segura de registro de Management Service." },
      { "cs_securePwdStartsWithNumber", "La contrase\u00f1a de registro de seguridad de Management Service no puede empezar por un car\u00e1cter num\u00e9rico." },
      { "cs_securePwdLongError", "La contrase\u00f1a de registro de seguridad de Management Service no puede tener m\u00e1s de 30 caracteres" },
      { "cs_securePasswordNotConfirmed", "La contrase\u00f1a de registro de agente y su confirmaci\u00f3n no coinciden. Introduzca la contrase\u00f1a correcta." },
      { "cs_PwdPolicy", "La contrase\u00f1a debe contener al menos 8 caracteres, debe empezar por una letra e incluir al menos un valor num\u00e9rico." },
      { "cs_metalinkUserNull", "Si desea descargar las actualizaciones de My Oracle Support, deber\u00e1 especificar un nombre de usuario." },
      { "cs_metalinkPasswordNull", "Si desea descargar las actualizaciones de My Oracle Support, deber\u00e1 especificar una contrase\u00f1a." },
      { "cs_pathInfoNullError", "No ha proporcionado una ubicaci\u00f3n en la que est\u00e9n disponibles las actualizaciones de parches cr\u00edticos y los requisitos. Introduzca la ruta de acceso absoluta a un directorio en el que est\u00e9n disponibles y vuelva a intentarlo." },
      { "cs_DBDetails_Panel_DESC", "Especifique los detalles de la base de datos Oracle certificada y existente en la que se crear\u00e1 Oracle Management Repository." },
      { "cs_DBDetailsForUpgrade_Panel_DESC", "Proporcione los detalles para la base de datos de repositorio de gesti\u00f3n existente para actualizar este Oracle Management Service."},
      { "cs_DBDetailsForUpgrade_omsConfig", "Proporcione los detalles para la base de datos de repositorio de gesti\u00f3n existente para actualizar este Oracle Management Service."},
      { "cs_AbsPathError", "Especifique la ubicaci\u00f3n totalmente cualificada para el directorio" },
      {"EM_SEED_HOME", "Enterprise Manager con una nueva base de datos"},
      {"EM_NO_SEED_HOME", "Enterprise Manager con una base de datos existente"},
      {"EM_AGENT_HOME", "S\u00f3lo Agente de Gesti\u00f3n"},
      
      //****OneOffPage***
      { "cs_oneOffPageDescription", "Seleccione las actualizaciones de los parches cr\u00edticos y parches puntuales necesarios para Oracle Management Service y Oracle Management Agent. Estos parches cr\u00edticos y puntuales se aplicar\u00e1n antes de la configuraci\u00f3n de Oracle Enterprise Manager."},
      { "SELECTALL_BUTTON", "Seleccionar Todo" },
      { "SELECTNONE_BUTTON", "No Seleccionar Nada" },
      { "cs_noseedDBConfigDetailsBillBoardMsg", "Enterprise Manager utiliza esta contrase\u00f1a para crear el esquema sysman.\nLas ubicaciones del tablespace se rellenar\u00e1n autom\u00e1ticamente con los valores por defecto seg\u00fan los detalles de la base de datos proporcionados.\nDespu\u00e9s de editar las ubicaciones del tablespace, si desea restaurar los valores por defecto, haga clic en Restaurar Tablespace por Defecto." },
      { "cs_secureOMSBillBoardMsg", "Enterprise Manager utiliza esta contrase\u00f1a para proteger la comunicaci\u00f3n entre OMS y sus agentes de gesti\u00f3n.\n Debe proporcionar esta contrase\u00f1a como la contrase\u00f1a de registro de agente al instalar el sistema de Enterprise Manager para que los agentes se pueden comunicar de forma segura con OMS.\n" },
      { "cs_sharedFSPanelTitle", "Configurar Cargador del Sistema de Archivos Compartido" },
      { "cs_sharedFSPanelDesc", "Si desea desplegar varias instancias de OMS, Oracle recomienda que active esta opci\u00f3n y proporcione una ubicaci\u00f3n en la que las instancias de OMS puedan almacenar los archivos de datos. Aseg\u00farese de que se puede acceder a la ubicaci\u00f3n introducida desde todas las instancias de OMS." },
      { "cs_sharedFSLabel", "Ubicaci\u00f3n del Directorio de Recepci\u00f3n Compartido" },
      { "cs_EntryDoesNotExistsinRSP", "La entrada {0} no existe en el archivo de respuesta {1}."},

      //inventory
      { "cs_inventory_dlg_Title", "Inventario de Oracle" },
      { "cs_inventory_dlg_NAVTitle", "Inventario de Oracle" },
      { "cs_inventory_dlg_desc", "Parece que este es el primer producto Oracle que est\u00e1 instalando en este host. Especifique un directorio de inventario (tambi\u00e9n denominado directorio oraInventory) en el que se pueden colocar todos los directorios y archivos de Installer. \u00c9sta es una actividad que se realiza una sola vez. Installer configura autom\u00e1ticamente los subdirectorios para cada producto Oracle que instale para que incluyan los datos de inventario. El directorio de inventario es diferente al directorio ra\u00edz de Oracle que se crea para cada producto Oracle." },
      { "cs_invloc_label", "Ubicaci\u00f3n de &Inventario" },
      { "cs_invOSGroupDesc", "Seleccione el nombre del grupo del sistema operativo adecuado propietario del directorio de inventario de Oracle. El grupo que seleccione debe tener permisos de escritura en el directorio de inventario de Oracle." },
      { "cs_OSGroupLabel", "Grupo de Sistema &Operativo" },
      //Root.sh verbiage.

      { "cs_rootSHHeading","Ejecutar Scripts de Configuraci\u00f3n" },
      { "cs_rootSHDesc","Debe ejecutar los siguientes scripts de configuraci\u00f3n como usuario \"root\"." },
      { "cs_rootSHScriptsLabel","Archivos de Comandos que Se Van a Ejecutar" },
      { "cs_rootSHexecuteProcedure","Para ejecutar los scripts de configuraci\u00f3n:\n 1. Abra una nueva ventana de terminal. \n 2. Con\u00e9ctese como \"root\". \n 3. Ejecute los scripts. \n"},
      { "cs_rootSHexecuteGUIExtraProcedure"," 4. Vuelva a esta ventana y haga clic en \"Aceptar\" para continuar.\n"},
      { "cs_rootSHCol1Heading" , "N\u00famero" },
      { "cs_rootSHCol2Heading" , "Ubicaci\u00f3n de Archivo de Comandos" },

      { "cs_unableToGetInvLock","No se ha podido obtener un bloqueo de lectura sobre el inventario para calcular el nombre del directorio ra\u00edz" },
      { "cs_failsToReadInv","Fallo al leer el inventario central." },
     
      //Oracle home related messages
      { "cs_homeNameAlreadyExists", "Ha introducido el nombre del directorio ra\u00edz de Oracle \"{0}\" que ya existe en el inventario central. Introduzca un nombre diferente e inicie la instalaci\u00f3n." },
      { "cs_OracleHomeExistsinInventory", "\"{0}\"  ya existe en el inventario central. Si desea instalarlo en la misma ubicaci\u00f3n, desinstale el producto de esa ubicaci\u00f3n. De lo contrario, introduzca otra ubicaci\u00f3n de directorio ra\u00edz." },
      { "cs_OracleHomeExistsinInventory1", "Ha introducido el subdirectorio \"{0}\" que ya existe en el inventario central. Introduzca un subdirectorio diferente y vuelva a intentarlo." },
      { "cs_PluginHomeExistsinInventory","El plugin \"{0}\" ya existe en el inventario de Oracle, por lo que se omite la instalaci\u00f3n del plugin.\n\n"},
      { "cs_pluginsinstallCompleted", "Instalaci\u00f3n del plugin terminada." } ,
      { "cs_OracleHomeNonempty", "Ha introducido una ubicaci\u00f3n de directorio ra\u00edz que contiene el subdirectorio \"{0}\" que no est\u00e1 vac\u00eda. Mant\u00e9ngala vac\u00eda o especifique otra ubicaci\u00f3n de instalaci\u00f3n."},
      { "cs_OracleHomeEmpty",  "Ha introducido una ubicaci\u00f3n del directorio ra\u00edz de Middleware - \"{0}\" que no es v\u00e1lida." },
      { "cs_instanceHomeNonempty", "Ha introducido una ubicaci\u00f3n de directorio ra\u00edz de la instancia que no est\u00e1 vac\u00eda. Mant\u00e9ngala vac\u00eda o especifique otra ubicaci\u00f3n y vuelva a intentarlo." },
      { "cs_hostNameChangeWarning", "Installer ha detectado el nombre del host como {0} pero ha cambiado el nombre del host a {1}." },
      //PORT CONFIG UI
      { "PORT_DLG_TITLE", "Detalles de Configuraci\u00f3n de Puerto" },
      { "PORT_DLG_VALIDATE_BTN_LABEL", "Validar Puertos" },
      { "PORT_DLG_DESC", "Para configurar el sistema de Enterprise Manager, es necesario asignar varios puertos con el fin de facilitar la comunicaci\u00f3n interna entre los diversos componentes del sistema, as\u00ed como proporcionar acceso a la consola a trav\u00e9s de un explorador. La siguiente tabla contiene los puertos que se asignar\u00e1n, as\u00ed como los rangos de puerto recomendados para cada uno de los componentes. Por defecto, se ha seleccionado el primer puerto disponible en el rango de puertos especificado.\n" },
      { "PORT_DLG_STATICPORTS_DESC", "Para configurar el sistema de Enterprise Manager, es necesario asignar varios puertos con el fin de facilitar la comunicaci\u00f3n interna entre los diversos componentes del sistema, as\u00ed como proporcionar acceso a la consola a trav\u00e9s de un explorador. La siguiente tabla contiene los puertos que se asignar\u00e1n, as\u00ed como los rangos de puerto recomendados para cada uno de los componentes. Por defecto, se ha seleccionado el puerto especificado para cada componente en el archivo staticports.ini.\n" },
      { "STATICPORTS_LABEL", "&Importar archivo staticports.ini..." },
      { "STATICPORTSIMPORTFILE_LBL", "Archivo Importado " },
      { "cs_customizePortsPortNameHeading", "Nombre del Componente" },
      { "cs_customizePortsPortNumberHeading", "Puerto"},
      { "cs_customizePortsPortRangeHeading", "Rango de Puertos Recomendado"},
                      
      //silentInstall
      { "cs_NotValidInstallType", "El tipo de instalaci\u00f3n \"{0}\" especificado en el archivo de respuesta \"{1}\" no es v\u00e1lido." },
      { "cs_invalidBooleanValue", "El valor \"{0}\" proporcionado para la variable \"{1}\" en el archivo de respuesta no es v\u00e1lido." },

      //Buttons
      { "EXIT_CONFIRMATION_MSG" , "\u00bfSeguro que desea salir?"},
      { "YES_BUTTON_LABEL", "S&\u00ed" },
      { "NO_BUTTON_LABEL", "&No" },
      { "OK_BUTTON_LABEL","Ace&ptar" },

      //Software Update Dlg Constants
      //Column Names
      { "OMS_HOME", "Directorio Ra\u00edz de Oracle Management Service"},
      { "EXT_OMS_HOME", "Oracle Management Service Extended Home"},
      { "AGENT_HOME", "Directorio Ra\u00edz de Oracle Management Agent"},
      { "DB_HOME", "Directorio Ra\u00edz de Base de Datos" },
      { "WLS_HOME", "Directorio Ra\u00edz de Oracle WebLogic Server" },
      { "ALL_HOME_HOME", "TODO"},

      //Updates Tabs

      { "INTERIM_PATCH_UPDATES", "Actualizaciones de Parches Temporales" },
      { "CRITICAL_PATCH_UPDATES", "Actualizaciones de Parches Cr\u00edticos" },
      { "FULL_PATCH_RELEASE", "Actualizaciones de Versiones de Parches Completas" },
      { "ALL_UPDATES", "TODO" },

      //Column Names
      { "BUG_NO", "N\u00famero de Parche"},
      { "METALINK_NOTE", "Nota de Metalink"  },
      { "DESCRIPTION_NOTE", "Descripci\u00f3n" },


      { "SHOW_CHOICE", "Mostrar " },
      { "APPLY_ALL_UPDATES", "Aplicar Actualizaciones de Software" },
      { "SOURCE_LABEL", "Origen: " },

      { "cs_omsesPointingToDataBase", "OMS no se puede conectar al repositorio de gesti\u00f3n mientras se est\u00e1 realizando un cambio de versi\u00f3n. Pare la ejecuci\u00f3n de las instancias de OMS para poder continuar con la instalaci\u00f3n." } ,
      { "cs_omsesPointingToDataBase_10205","OMS no se puede conectar al repositorio de gesti\u00f3n mientras se est\u00e1 realizando un cambio de versi\u00f3n. Pare la ejecuci\u00f3n de las instancias de OMS con el siguiente comando para poder continuar con la instalaci\u00f3n.\n\n<OMSORACLE_HOME>/opmn/bin/opmnctl stopall"},
      { "cs_omsesPointingToDataBase11_1","OMS no se puede conectar al repositorio de gesti\u00f3n mientras se est\u00e1 realizando un cambio de versi\u00f3n. Pare la ejecuci\u00f3n de las instancias de OMS con el siguiente comando para poder continuar con la instalaci\u00f3n.\n\n<OMSORACLE_HOME>/bin/emctl stop oms -all"},
      {"cs_dbVersionInvalidForNoSeedUpgrade", "The repository database version {0} is not compatible with EM 24.1. The minimum supported version of the repository database is 19.22 version. Ensure to update the repository database to 19.22 or higher version before upgrading the EM to 24.1 release. For more information, click Help"},  
      { "cs_emKeyError102To12", "La clave de EM no se ha configurado correctamente o est\u00e1 da\u00f1ada en el sistema de archivos y no existe en el repositorio de gesti\u00f3n. Para corregir el problema, realice los pasos siguientes:\n\n1) Copie el archivo emkey.ora de otro OMS o host de copia de seguridad en el directorio ORACLE_HOME/sysman/config.\n\n2) Configure el archivo emkey.ora ejecutando el siguiente comando:\n\nemctl config emkey -copy_to_repos -sysman_pwd  <sysman_pwd> "    },
      { "cs_emKeyError11To12", "La clave de EM no se ha configurado correctamente o est\u00e1 da\u00f1ada en el sistema de archivos y no existe en el repositorio de gesti\u00f3n. Para corregir el problema, realice los pasos siguientes:\n\n1) Copie el archivo emkey.ora de otro OMS o host de copia de seguridad en el directorio ORACLE_HOME/sysman/config.\n\n2) Configure el archivo emkey.ora ejecutando el siguiente comando:\n\nemctl config emkey -copy_to_repos_from_file (-repos_host<host> -repos_port <puerto> -repos_sid <sid> | -repos_conndesc <conn desc>) -repos_user <nombre_usuario> [-repos_pwd <contrase\u00f1a>] [-admin_pwd <contrase\u00f1a>] -emkey_file <11g_OMS_OH>/sysman/config/emkey.ora"    },
      /* Labels for reviewPage1a*/
      {"cs_productLangsSummary_label", "Idiomas del Producto"},
      { "cs_customPortsSummary_label", "Puertos"},

      { "cs_MASNotReachable", "No se ha podido conectar al servidor de administraci\u00f3n de middleware. Aseg\u00farese de que el servidor de administraci\u00f3n de middleware est\u00e1 activo y de que el nombre de host, el puerto y la contrase\u00f1a de administraci\u00f3n son correctos."},

      {"cs_diskSpace_summaryLabel", "Espacio en Disco"},
      { "cs_availDiskSpace_summaryLabel", "Disponible:"},
      { "cs_requiredDiskSpace_summaryLabel", "Necesario:"},

    //db error messages
      { "cs_hostUnknown", "No se ha encontrado el host introducido." },
      { "cs_hostNotReachable", "No se ha podido conectar a la base de datos mediante el host y el puerto especificados. Aseg\u00farese de que el host est\u00e1 activo y que el listener de la base de datos se est\u00e1 ejecutando en dicho host." },
      {"cs_DBSchemaExists","Ya existe un esquema de Enterprise Manager Database Control en la base de datos. Para continuar con la instalaci\u00f3n, debe anular la configuraci\u00f3n del mismo ejecutando el siguiente comando:\n\nPara anular la configuraci\u00f3n de control de base de datos para una base de datos de instancia \u00fanica, ejecute el siguiente comando en el host de la base de datos:\n (a) Defina la variable de entorno <ORACLE_HOME> en el directorio ra\u00edz de la base de datos.(b) Ejecute el siguiente comando:\n<DIRECTORIO RA\u00cdZ DE ORACLE de la base de datos>/bin/emca -deconfig dbcontrol db -repos drop -SYS_PWD <contrase\u00f1a sys> -SYSMAN_PWD <contrase\u00f1a sysman>\n\nPara anular la configuraci\u00f3n de control de base de datos para una base de datos de Real Application Clusters (RAC), ejecute el siguiente comando en el host de la base de datos:\n(a) Defina la variable de entorno <ORACLE_HOME> en el directorio ra\u00edz de la base de datos.(b) Ejecute el siguiente comando:\n<DIRECTORIO RA\u00cdZ DE ORACLE de la base de datos>/bin/emca -deconfig dbcontrol db -repos drop -cluster -SYS_PWD <contrase\u00f1a sys> -SYSMAN_PWD <contrase\u00f1a sysman> \n\nNOTA: si la base de datos existente est\u00e1 en un host diferente, instale el agente de gesti\u00f3n en el host de la base de datos para poder supervisarla."},
      
      { "cs_overAllProgressLabel", "Progreso"},
      { "cs_InstallProgressStep1", "Copiar Archivos"},
      { "cs_InstallProgressStep2", "Configurar"},
      { "cs_InstallProgressRootStep","Ejecutar scripts ra\u00edz"},
      { "cs_InstallProgressStatusLbl","Estado Detallado"},
      { "cs_InstallPluginsStep", "Copiar archivos de plugin"},
      { "cs_InstallProgressStepLbl","Paso"},
      { "cs_InstallProgressLogLbl","Detalles del Log"},
      { "cs_InstallProgressViewLogLbl","Ver Log"},
      
      //reviewPage3 info message constants
      {"cs_connectionError","\nUnable to connect to the database and validate whether it is a supported database due to one of the following reasons: \n\n    (1) Credentials may be incorrect.\n    (2) Listener may be down.\n    (3) Database may be down.\n    (4) If repository database is configured with SSL provide the database SSL configuration details.\n\nCheck the credentials, and the status of the listener and the database, and try again."},
	  {"cs_connectionErrorForATPS","\nUnable to connect to the database and validate whether it is a supported database due to one of the following reasons: \n\n    (1) Credentials may be incorrect.\n (2) Listener may be down.\n    (3) Database may be down.\n (4) Wallet Location may be incorrect.\n (5) Wallet Password may be incorrect.\n"},
      {"cs_oldconnectionError","\nNo se ha podido conectar a la base de datos antigua y validar debido a uno de los siguientes motivos:\n\n    (1) Descriptor de conexi\u00f3n incorrecto\n    (2) Contrase\u00f1a SYSMAN incorrecta o bloqueada\n    (3) Listener ca\u00eddo\n    (4) Base de datos ca\u00edda\n\nCompruebe las credenciales y el estado del listener y de la base de datos y vuelva a intentarlo."},
      {"cs_backuptimeError","\n No se ha podido continuar porque no se ha proporcionado la hora de copia de seguridad del repositorio de gesti\u00f3n en la consola de actualizaci\u00f3n de Enterprise Manager 12c. \n Proporcione la hora de copia de seguridad en dicha consola, vuelva al Installer y vuelva a intentarlo.\n\n"},

      //summary and progress pages
      { "cs_summaryPageOHHeading", "Ubicaci\u00f3n de Instalaci\u00f3n" },
      {"cs_softwareonlyFinish","Los binarios del software se han instalado correctamente.\nPara configurar la instalaci\u00f3n, ejecute el siguiente comando desde el directorio ra\u00edz de OMS:\n\n"},
      {"cs_softwareonlyFinishLinux", "/sysman/install/ConfigureGC.sh"},
      {"cs_softwareonlyFinishNT","/sysman/install/ConfigureGC.bat"},
      {"cs_onlySilentInstallSupported","S\u00f3lo est\u00e1 soportada la instalaci\u00f3n silenciosa desde el software de descarga de Oracle Management Agent. Llame al Installer mediante las opciones -silent y -responseFile. Para obtener informaci\u00f3n sobre la sintaxis, utilice la opci\u00f3n ''-help''."},

      //customPort string errors

      {"cs_customPortInUse", "El puerto {0} est\u00e1 en uso en este host."},
      {"cs_customPortDup", "Ha introducido el puerto {0} para m\u00e1s de un componente. Introduzca un puerto \u00fanico para un componente."},
      {"cs_customAgentPortInUse", "El puerto {0} est\u00e1 en uso en este host o ya lo est\u00e1 utilizando otro agente de gesti\u00f3n instalado en el mismo inventario, en este host"},

      //DB Details panel strings
      {"cs_hostNull", "Introduzca el nombre de host de la base de datos en la que desea configurar el repositorio de gesti\u00f3n." },
      {"cs_portNull", "Introduzca el puerto del listener de la base de datos en la que desea configurar el repositorio de gesti\u00f3n." },
      {"cs_SIDNull", "Introduzca el SID o el nombre del servicio de la base de datos en la que desea configurar el repositorio de gesti\u00f3n." },
      {"cs_DBUserNull", "Introduzca el nombre de usuario para conectarse a la base de datos en la que desea configurar el repositorio de gesti\u00f3n." },
	{"cs_dbAdmin_userNull", "Enter the database user name to connect to the database where you want to configure the Management Repository." },
      {"cs_db_passwordNull", "Enter the dbPassword to connect to the database where you want to configure the Management Repository." },
      {"cs_sys_passwordNull", "Enter the SYS password to connect to the database where you want to configure the Management Repository." },

      {"cs_initParamasReport", "Ha proporcionado una base de datos que no cumple con los requisitos de configuraci\u00f3n para configurar el repositorio de gesti\u00f3n. Antes de continuar aseg\u00farese de que los siguientes par\u00e1metros se han definido correctamente.\n\n" },

      {"cs_error_emptyOMSSharedFileLoc", "Si desea configurar un cargador del sistema de archivos compartidos, el directorio de recepci\u00f3n compartido no puede estar vac\u00edo."},
      {"cs_sharedloaderDirAbsPathError", "Introduzca la ruta de acceso absoluta del directorio de recepci\u00f3n compartido."},
      {"cs_sharedloaderPermError", "Introduzca la ruta de acceso absoluta del directorio de recepci\u00f3n compartido con permiso de escritura."},
      {"cs_tablespacePermError", "Ha proporcionado una ubicaci\u00f3n de tablespace que no tiene permiso de escritura. Aseg\u00farese de que la ubicaci\u00f3n tiene permiso de escritura o proporcione otra ubicaci\u00f3n."},
      {"cs_tablespaceDirDoesntExists", "Ha proporcionado una ubicaci\u00f3n de tablespace que no existe. Proporcione una ubicaci\u00f3n que exista y vuelva a intentarlo."},
      {"cs_sharedloaderDirDoesnotExist", "Ha proporcionado un directorio de recepci\u00f3n compartido que no existe. Proporcione un directorio que exista y vuelva a intentarlo."},

      { "ERROR_READ_FILE", "Error al leer el archivo {0}" },
      { "ERROR_AGENT_STRICT_PORT_USED", "El puerto del agente de gesti\u00f3n \"{0}\" especificado en el archivo staticports.ini ya est\u00e1 en uso. Libere el puerto y vuelva a intentarlo." },
      { "ERROR_RANGE_NO_FREE_PORTS", "No se ha podido asignar el puerto libre {0} del rango por defecto {1} a {2}. Libere un puerto del rango proporcionado y vuelva a intentarlo." },   
	  
      
	  //connect string error
      { "cs_connstr_dlg_title", "Cadena de Conexi\u00f3n" },
      {"cs_connstr_dlg_label", "Installer ha detectado una base de datos Oracle RAC. Actualice la cadena de conexi\u00f3n con informaci\u00f3n sobre otros hosts que formen parte de Oracle Clusterware."},
      { "cs_connstr_dlg_test_conn_btn", "P&robar Conexi\u00f3n" },
      { "cs_connstr_dlg_ok_btn", "Ace&ptar" },
      { "cs_connstr_dlg_cancel_btn", "&Cancelar" },
      { "cs_connstr_dlg_on_close_msg", "Introduzca una cadena de conexi\u00f3n v\u00e1lida y haga clic en Aceptar para continuar." },
      { "cs_connstr_on_test_conn_failure", "Fallo en la prueba de conexi\u00f3n. Compruebe la cadena de conexi\u00f3n y vuelva a intentarlo." },
      { "cs_connstr_on_test_conn_success", "Prueba de conexi\u00f3n correcta. Haga clic en Aceptar en el cuadro de di\u00e1logo Cadena de Conexi\u00f3n para ejecutar la cadena de conexi\u00f3n." },
      { "cs_connstr_on_OK_failure", "Corrija la cadena de conexi\u00f3n mostrada en el recuadro de di\u00e1logo." },
      { "cs_connstr_on_test_conn_success_title", "SUCCESS!" },
      { "cs_sysmanCheckFailed", "Error al comprobar la existencia de un usuario SYSMAN en el repositorio de gesti\u00f3n." },
	 
	  
      { "PROXY_DIALOG_TITLE" ,"Valores de Proxy"},
      { "PROGRESS_DIG_LABEL", "Comprobando Actualizaciones de Software" },
      { "SOFTWARE_UPDATE_DLG_TITLE", "Actualizaciones de Software" },

      
      
         //Oneclick errors
      { "cs_invalidStageLocationError", "Ha proporcionado una ubicaci\u00f3n temporal en la que descargar las actualizaciones de software que no es correcta. Proporcione la ubicaci\u00f3n correcta o seleccione otras opciones para continuar."},
      { "cs_invalidMetaLinkCredentials", "Ha proporcionado unas credenciales de My Oracle Support incorrectas." },
      { "STATUSALL", "Todo" },
      { "STATUSFAILED", "Fallo/Advertencia" },
      { "STATUSSUCCEEDED", "Correcto" },
      { "RERUN", "Volve&r a Ejecutar" },
      { "IGNORE", "I&gnorar" },
      { "HIDE", "Ocultar Comprobaciones Correctas" },
      { "STATUSPENDING", "Pendiente" },
      { "ENABLEPROXY", "Activar Proxy" },
      { "cs_emptyMetaLinkCredentials", "Debe proporcionar el nombre de usuario y la contrase\u00f1a de My Oracle Support." },
      { "cs_emptyMetaLinkCredentialsAndLocation", "Debe proporcionar el nombre de usuario y la contrase\u00f1a de My Oracle Support, adem\u00e1s de la ubicaci\u00f3n de descarga." },
      { "cs_emptypathDetails", "Ha proporcionado una ubicaci\u00f3n no v\u00e1lida en la que descargar las actualizaciones de software. Proporcione la ubicaci\u00f3n correcta y vuelva a intentarlo." },
      { "cs_emptyProxyDetails", "Debe introducir el nombre del servidor proxy as\u00ed como su puerto." },
      { "cs_proxyTestSuccess", "Prueba de conexi\u00f3n correcta." },
      { "cs_proxyTestFail", "No se ha podido conectar por los siguientes motivos:" },
      { "NO_UPDATES_FOUND_DLG_TITLE", "No se han encontrado actualizaciones de software." },
      { "UPDATES_FOUND_NOTIFICATION", "Se han encontrado actualizaciones del producto." },
      { "NO_UPDATES_FOUND_NOTIFICATION", "No se han encontrado actualizaciones de software. Haga clic en \"Continuar\" para continuar con la instalaci\u00f3n." },
      { "UPDATES_FOUND_TITLE", "Se han encontrado las siguientes actualizaciones de software. Oracle recomienda que las instale como parte de la instalaci\u00f3n." },
      { "ONECLICK_UPDATES_LABEL", "Actualizaciones de Enterprise Manager Installer" },
      { "PREREQUISITE_UPDATES_LABEL", "\u00daltimas Actualizaciones de Requisitos" },
      { "INTERIMPATCH_UPDATES_LABEL", "Actualizaciones de Parches Temporales" },
      { "OUI_UPDATES_LABEL", "Actualizaciones de Oracle Universal Installer" },
      { "OPATCH_UPDATES_LABEL", "Actualizaciones de Opatch" },
      { "INSTALLER_RESTART_NOTE", "Advertencia: el installer se reiniciar\u00e1 despu\u00e9s de descargar las actualizaciones del software." },
      { "ADVANCE_CONFIGURATION_DLG_TITLE", "Configuraci\u00f3n Avanzada" },
      { "cs_deinstall_no_rsp_or_cmdargs", "No se ha proporcionado ning\u00fan archivo de respuesta para esta sesi\u00f3n. Una sesi\u00f3n silenciosa recibe datos de un archivo de respuesta o de la l\u00ednea de comandos. Transfiera el archivo de respuesta y vuelva a ejecutar el Installer." },
      { "cs_deinstall_progress_msg", "Desinstalaci\u00f3n en curso." },
      { "cs_deinstall_end_msg", "Desinstalaci\u00f3n terminada." },
      { "cs_config_assistant_start", "El Asistente de Configuraci\u00f3n \"{0}\" est\u00e1 en curso." },
      { "cs_config_assistant_end","Se ha {1} el asistente de configuraci\u00f3n \"{0}\"."},
      {"cs_invalidchars_password", "La contrase\u00f1a que ha introducido contiene caracteres no v\u00e1lidos. Aseg\u00farese de que la contrase\u00f1a tiene al menos 8 caracteres de longitud, contiene solo valores alfanum\u00e9ricos y caracteres de subrayado (_), empieza por una letra e incluye al menos un valor num\u00e9rico."},
      { "cs_invalidchars_em_password", "Ha introducido una contrase\u00f1a que contiene caracteres no v\u00e1lidos. Introduzca una contrase\u00f1a v\u00e1lida que cumpla los siguientes criterios: \n Contiene al menos 8 caracteres\n Empieza por una letra \n Contiene al menos un valor num\u00e9rico \n Puede contener cualquiera de estos caracteres especiales:  _\";,~!@#$%^*(){}[]\'`?&;i\"&;i<*>|+=,\\ "},

      { "UPGRADE_NO_HOME_ERROR", "No se ha encontrado ning\u00fan directorio ra\u00edz que cambiar a una versi\u00f3n superior." },
 { "cs_passwordLongError" ,"Invalid Password. Ensure that your password is not more than 30 characters long."},
 { "cs_PwdStartsWithNumber" ,"You have entered a password starting with number or special character. Ensure that your password is at least 8 characters long, contains only alphanumeric values and underscore(_), starts with a letter, and contains at least one numeric value."},
{ "cs_PwdStartsWithNumberSpecialChar" ,"You have entered a password starting with number or special character. Enter a valid password that meets the following criteria: \n Contains at least 8 characters \n Starts with a letter \n Contains at least one numeric value \n May contain any of these special characters:  $#_"},
{"cs_invalidchars_sysman_password", "Contrase\u00f1a no v\u00e1lida. La contrase\u00f1a SYSMAN debe cumplir los siguientes criterios:\n1. Contiene al menos 8 caracteres.\n2, Empieza por una letra.\n3. Contiene al menos un valor num\u00e9rico.\n4. Puede contener cualquiera de estos caracteres especiales: $#_"},
{"cs_dbUser_PwdPolicy","Invalid Password. Password did not meet the requirements of the Oracle's password policy. Password must contain at least 8 characters, begin with a letter, include at least one numeric value and you may optionally utilize three special characters $#_"},
{"UPGRADE_ERROR_REASONS", "Esto puede deberse a los siguientes motivos:\n" },       
	 {"cs_invalidchars_sysman_password_up","Invalid Password. The SYSMAN password must begin with a letter, contain at least 8 characters, one numeric value and may contain the following characters: $ # _ \n\nTo change the password,run <OMSORACLE_HOME>/bin/emctl config oms -change_repos_pwd  -old_pwd  <old_pwd> -new_pwd  <new_pwd> on all OMSs.\n\nNote: After the upgrade you may run the same command to change the sysman password, to a password of your choice."},
 {"cs_invalidchars_sysman_password_up_upgrade","The password, in spite all being correct, the characters did not meet the requirements of the password policy function. The SYSMAN password must begin with a letter and can only contain uppercase or lowercase letters, numbers and the following characters: $ #_\n ACTION: Change the SYSMAN password to meet the requirements. Refer the 'https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emsec/security-features.html#GUID-A1C34F6E-1C16-4107-BD6E-C08F0334527C documentation for details.'"},
{"UPGRADE_ERROR_REASONS", "Esto puede deberse a los siguientes motivos:\n" },       
{"UPGRADE_INVALID_VERSION_ERROR", "1. Puede que el cambio a una versi\u00f3n superior que desee aplicar al producto no est\u00e9 soportado.\n" },
{"UPGRADE_INCORRECT_HOME_ERROR", "2. Puede que no exista el OLD_BASE_DIR especificado para el cambio de versi\u00f3n. Especifique un OLD_BASE_DIR correcto y vuelva a intentarlo." },
{"UPGRADE_NO_HOME_SELECTED", "Seleccione el directorio ra\u00edz de Oracle correcto que desee cambiar a una versi\u00f3n posterior."},
{"UPGRADE_INVALID_VERSION_HOME_SELECTED","No es posible continuar, ya que ha seleccionado un directorio ra\u00edz de Oracle de la versi\u00f3n 12.1.0.2.0 o inferior. Con esta versi\u00f3n de Installer, solo puede cambiar de versi\u00f3n los directorios ra\u00edz de Oracle de las versiones 12.1.0.3.0 o superior a 13.0.0.0.0. Seleccione un directorio ra\u00edz de Oracle de la versi\u00f3n 12.1.0.3.0 o superior y vuelva a intentarlo."},
      { "LISTENER_STOP_WARNING_AT_ROOTSH", "Nota: est\u00e1 actualizando Enterprise Manager con una base de datos nueva. Antes de hacer clic en \"Aceptar\", aseg\u00farese de parar el listener en el directorio ra\u00edz de la base de datos antigua: \"{0}\"." },
      {"cs_customPortNull", "No ha introducido ning\u00fan n\u00famero de puerto. Introduzca un n\u00famero de puerto v\u00e1lido." },
      {"cs_portNotinRange", "Ha introducido un n\u00famero de puerto que est\u00e1 fuera del rango recomendado. El n\u00famero de puerto debe estar en el rango de {0} a {1}. Introduzca otro n\u00famero de puerto que est\u00e9 en este rango."},
      {"cs_omsReposVerIncompatible", "La versi\u00f3n {0} de OMS no coincide con la versi\u00f3n {1} del repositorio de gesti\u00f3n. Introduzca los detalles de conexi\u00f3n de la base de datos que contiene el repositorio de gesti\u00f3n {0}" },
      {"cs_notaValidRepository", "Ha proporcionado los detalles de una base de datos que no tiene un esquema del repositorio de gesti\u00f3n v\u00e1lido. Proporcione los detalles de una base de datos con un esquema del repositorio de gesti\u00f3n correcto y vuelva a intentarlo."},

      {"cs_reposPwdNull", "No ha proporcionado una contrase\u00f1a para la cuenta SYSMAN. Introduzca una contrase\u00f1a v\u00e1lida."},
      
      // prereqs errors for OMS db
      { "cs_tbsFileExists", "El archivo de datos del tablespace \"{0}\" ya existe en el host de esta base de datos. Si elige el mismo nombre, la instalaci\u00f3n sobrescribir\u00e1 el archivo de datos existente. Si no desea sobrescribir el archivo de datos existente, introduzca otra ubicaci\u00f3n del archivo de datos." },
      { "PREPEQ_ERROR_MESSAGE", "Se han producido fallos en algunas comprobaciones de requisitos recomendadas. Puede encontrar errores durante la instalaci\u00f3n. Si desea continuar, haga clic en \"Ignorar\" y contin\u00fae."},
      { "PREREQ_WARNING_MESSAGE", "Algunas comprobaciones de requisitos recomendadas han fallado. Puede obtener errores durante la instalaci\u00f3n. \u00bfDesea continuar?" },
      { "PREREQ_SILENT_ERROR", "Algunas comprobaciones de requisitos recomendadas han fallado. Puede obtener errores durante la instalaci\u00f3n. Solucione esos problemas y vuelva a iniciar la instalaci\u00f3n." },
      { "PREREQ_OS_CKH_ERROR","Fallo de requisitos relacionados con el sistema operativo. Est\u00e1 instalando un sistema operativo no soportado. Salga del instalador e instale solo en un sistema operativo soportado. Para ver una lista de sistemas operativos certificados, acceda a la matriz de certificaciones de My Oracle Support." }, 
      { "DOWNLOAD_METADAT_ERROR_CAUSE_ONE", "La causa pudo ser: ACCESS DENIED"},
      { "DOWNLOAD_METADAT_ERROR_CAUSE_TWO", "La causa pudo ser: MALFORMED URL"},
      { "DOWNLOAD_METADAT_ERROR_CAUSE_THREE", "La causa pudo ser: NO PROXY SET"},
      { "DOWNLOAD_METADAT_ERROR_CAUSE_FOUR", "La causa pudo ser: INVALID URL"},
      { "PROXY_CONNECTION_ERROR_ONE", "Ha introducido un nombre de host de proxy incorrecto. Corrija el nombre y vuelva a intentarlo."},
      { "PROXY_CONNECTION_ERROR_TWO", "Ha introducido un puerto de proxy incorrecto. Corrija el puerto y vuelva a intentarlo."},
      { "PROXY_CONNECTION_ERROR_THREE", "Ha introducido un puerto de proxy que no es un valor num\u00e9rico. Introduzca un valor num\u00e9rico y vuelva a intentarlo."},
      { "PROXY_CONNECTION_ERROR_FOUR", "Puede que haya proporcionado un host o puerto de proxy incorrecto."},
      { "cs_invalidSchemaVersion", "La versi\u00f3n del esquema de Oracle Management Repository no es compatible."},

      { "cs_middlewareHomeLabel", "Ubicaci\u00f3n del Directorio Ra\u00edz de Midd&leware" },
      { "cs_backupFileLabel", "Backup file location" },
      { "cs_oldMiddlewareHomeLabel", "&Ubicaci\u00f3n del Antiguo Directorio Ra\u00edz de Middleware" },
      { "cs_instanceHomeLabel", "Ubicaci\u00f3n Base de &Instancia de OMS" },
      { "cs_agentHomeLabel", "Directorio Base del &Agente" },
      { "cs_MiddlewareDirNullError", "No ha proporcionado ninguna ubicaci\u00f3n para el directorio ra\u00edz de middleware. Introduzca la ruta de acceso absoluta a un directorio con permiso de escritura y vuelva a intentarlo." },
      { "cs_MiddlewareDirAbsPathError", "Introduzca la ruta de acceso absoluta al directorio ra\u00edz de middleware." },
      { "cs_MiddlewareDirDoesnotExist", "Ha introducido una ubicaci\u00f3n del directorio ra\u00edz de middleware que no existe. Introduzca una ubicaci\u00f3n v\u00e1lida que exista y vuelva a intentarlo." },
      { "cs_middlewareHomeNotInstalledInthisHost", "Ha introducido una ubicaci\u00f3n de directorio ra\u00edz de middleware que no est\u00e1 disponible en este host. Corrija la ubicaci\u00f3n y vuelva a intentarlo." },
     { "cs_firstOMSMiddleHomeIsDiff", "Parece estar cambiando de versi\u00f3n un OMS adicional. En este caso, debe asegurarse de que la ubicaci\u00f3n del directorio ra\u00edz de middleware para el OMS adicional coincide con el proporcionado para el primer OMS. Es decir, Oracle WebLogic Server se debe haber instalado en la misma ruta de acceso en ambos hosts. \n\nEl directorio ra\u00edz de middleware introducido en la pantalla \"Detalles de Instalaci\u00f3n\" no coincide con el proporcionado para el primer OMS. Vaya a la p\u00e1gina \"Detalles de Instalaci\u00f3n\" y corr\u00edjalo." },
      { "cs_addOMSError", "No se ha podido actualizar el repositorio de gesti\u00f3n porque ya est\u00e1 actualizado. Si est\u00e1 intentando actualizar un OMS adicional, vuelva a la pantalla \"Seleccionar Tipo de Actualizaci\u00f3n\", seleccione \"Actualizaci\u00f3n de Un Sistema\" y seleccione el directorio ra\u00edz de Oracle desde el OMS que desea actualizar." },
      { "cs_instanceHomeDirAbsPathError", "Introduzca la ruta de acceso absoluta de la ubicaci\u00f3n base de la instancia de OMS." },
      { "cs_instanceHomeNullError", "No ha proporcionado una ubicaci\u00f3n base de la instancia de OMS. Introduzca la ruta de acceso absoluta a un directorio que se encuentre fuera del directorio ra\u00edz de middleware y que tenga permiso de escritura, y vuelva a intentarlo." },
      { "cs_instanceHomePermError", " Ha introducido una ubicaci\u00f3n base de la instancia de OMS que no tiene permiso de escritura. Otorgue permiso de escritura en ese directorio o introduzca otra ubicaci\u00f3n y vuelva a intentarlo." },
      { "cs_MiddlewareDirPermError", "La ubicaci\u00f3n especificada del directorio ra\u00edz de Oracle Middleware no tiene permisos de escritura." },
      { "cs_agentHomeDirAbsPathError", "Introduzca la ruta de acceso absoluta del directorio ra\u00edz del agente de gesti\u00f3n." },
      { "cs_agentHomeDirNullError", "No ha proporcionado ninguna ubicaci\u00f3n para el directorio ra\u00edz del agente de gesti\u00f3n. Introduzca la ruta de acceso absoluta al directorio con permiso de escritura y vuelva a intentarlo." },
      { "cs_agentHomeDirPermError", "Ha introducido una ubicaci\u00f3n del directorio ra\u00edz del agente de gesti\u00f3n que no tiene permiso de escritura." },
      { "cs_allHomesFreeDiskSpaceError1", "No se ha podido continuar con la instalaci\u00f3n. La ubicaci\u00f3n que ha especificado no tiene espacio suficiente en el disco para instalar Enterprise Manager Cloud Control.\nLibere espacio en el disco de esta ubicaci\u00f3n o especifique otra ubicaci\u00f3n que tenga espacio suficiente."},
      { "cs_allHomesFreeDiskSpaceError2", "\n\n Ubicaci\u00f3n: {0} \n Espacio en Disco Necesario: {1} \n Espacio en Disco Disponible: {2}" },
	  { "cs_wls_dlg_panel_title", "Detalles de WebLogic Server" },
            { "cs_DomaninNull","No ha proporcionado el nombre de dominio. Introduzca un nombre de dominio v\u00e1lido."},

           

            { "cs_WlsUserNameNull", "No ha proporcionado un nombre de usuario. Introduzca un nombre de usuario v\u00e1lido." },
            { "cs_wlsPasswdNull"  , "No ha proporcionado una contrase\u00f1a para WebLogic Server. Introduzca una contrase\u00f1a v\u00e1lida."},
            { "cs_wlsConfirmPasswdNull", "No ha confirmado la contrase\u00f1a de WebLogic. Conf\u00edrmela."}, 
            { "cs_NodeMgrUserNameNull", "No ha proporcionado un nombre de usuario para el gestor de nodos. Introduzca un nombre de usuario v\u00e1lido."  },
            { "cs_WlsNodeManagerPasswdNull"   , "No ha proporcionado una contrase\u00f1a para el gestor de nodos. Introduzca una contrase\u00f1a v\u00e1lida."},
            { "cs_wlsNodeManagerConfirmPasswdNull", "No ha confirmado la contrase\u00f1a del gestor de nodos. Introduzca una contrase\u00f1a v\u00e1lida."},

            { "cs_serverhostNull", "No ha proporcionado el nombre de un host en el que el servidor de administrador de WebLogic ya est\u00e1 configurado. Introduzca un nombre de host v\u00e1lido."},
             { "cs_serverPortNull","No ha proporcionado un puerto en el que se est\u00e9 ejecutando el servidor de administraci\u00f3n de Weblogic. Introduzca un puerto v\u00e1lido."},
            { "cs_InvalidExistingDomainDetails","Ha proporcionado una contrase\u00f1a del servidor de administraci\u00f3n incorrecta."},
            { "cs_adminServerWarning","Aseg\u00farese de que el servidor de administraci\u00f3n est\u00e1 en ejecuci\u00f3n y que los detalles que ha proporcionado son correctos."},

            { "DB_PASSWD_LABEL", "&DB Password"              },
            { "SYS_PASSWD_LABEL", "Contrase\u00f1a &SYS"             },
            { "SYSMAN_PASSWORD_LABEL", "Contrase\u00f1a S&YSMAN"       },
            { "ADMIN_PASSWORD_LABEL", "A&dmin Password"           },
            { "NEW_SYSMAN_PASSWORD_LABEL", "Crear Contrase\u00f1a de S&YSMAN" },
            { "TAREGT_CONFIG_TYPE", "&Tama\u00f1o de Despliegue" },
            { "SMALL_TYPE", "SMALL" },
            { "MEDIUM_TYPE", "MEDIUM" },
            { "LARGE_TYPE", "LARGE" },
            { "SILENT_INSTALL_ON_SAMEPAGE_ERROR", "Fallo en la instalaci\u00f3n silenciosa. Consulte los archivos log para obtener m\u00e1s informaci\u00f3n."},
            { "SKIP_UPDATES" , "Omitir Actualizaciones"},
            { "DOWNLOAD_Updates", "Descargar Actualizaciones" },
            { "USEUPDATES", "Usar actualizaciones descargadas" },

        //detectAddOns
        //detectAddOnsForOMSInstall
            { "cs_noAddonsDetected", "No se han detectado complementos. Continuando con la instalaci\u00f3n." },
            { "cs_AddonsDetected", "Se han encontrado complementos en el directorio ra\u00edz de Oracle. Realice una instalaci\u00f3n solo de software de OMS. Una vez instalados los complementos, llame al script ConfigureGC para configurar OMS." },
            { "cs_AddonsFound",  "Los siguientes complementos est\u00e1n presentes en los directorios ra\u00edz de OMS y el agente de gesti\u00f3n. Realice una instalaci\u00f3n solo de software como se describe en Oracle Enterprise Manager Cloud Control Advanced Installation Guide." },
            { "cs_AddonsFound_noconfig", "Installer ha detectado la existencia de los siguientes complementos en los directorios ra\u00edz de Oracle Management Service y Oracle Management Agent. Tras realizar una instalaci\u00f3n s\u00f3lo del software , deber\u00e1 instalar los siguientes complementos en el modo s\u00f3lo de software y continuar con la configuraci\u00f3n tal y como se describe en Enterprise Manager Cloud Control Installation and Configuration Guide.\n\nComplementos detectados:" },
      
            { "cs_AddonsFoundAddOMS", "Los siguientes complementos est\u00e1n presentes en el primer OMS. Realice una instalaci\u00f3n solo de software como se describe en Oracle Enterprise Manager Cloud Control Advanced Installation Guide."},
            { "cs_AddonsFoundAddOMS_noconfig","Los siguientes complementos est\u00e1n presentes en el primer OMS. Despu\u00e9s de realizar una instalaci\u00f3n solo de software, instale los siguientes complementos en modo de solo software y contin\u00fae con la configuraci\u00f3n como se describe en Oracle Enterprise Manager Cloud Control Advanced Installation Guide."},
            { "cs_dberrorAddonDetection", "Se ha omitido la detecci\u00f3n de complementos debido a un fallo de conexi\u00f3n de la base de datos." },
        //SilentWls
            { "cs_wlspasswordNotConfirmed","La contrase\u00f1a de WebLogic Server y la contrase\u00f1a de confirmaci\u00f3n no coinciden. Verifique las contrase\u00f1as y vuelva a intentarlo."},
            { "cs_NMpasswordNotConfirmed","La contrase\u00f1a del gestor de nodos y la contrase\u00f1a de confirmaci\u00f3n no coinciden. Verifique las contrase\u00f1as y vuelva a intentarlo." },
        
        
            { "cs_wlsInvalidVersion","Introduzca una ubicaci\u00f3n del directorio ra\u00edz de middleware que contenga la instancia de WebLogic Server {0}." },
            { "cs_wlsHomeDoesnotExist", "No existe la ubicaci\u00f3n {0} de Oracle Weblogic Server."},
            { "cs_middlewareHomeNotInstalledInthisHost","Ha introducido un directorio ra\u00edz de middleware que no est\u00e1 presente en este host. Verifique la ubicaci\u00f3n o introduzca otra ubicaci\u00f3n, y vuelva a intentarlo."},
            { "cs_InvalidWlsHome","Ha introducido una ubicaci\u00f3n del directorio ra\u00edz de middleware no v\u00e1lida. Introduzca una ubicaci\u00f3n v\u00e1lida que se haya creado al instalar una versi\u00f3n certificada de WebLogic Server o introduzca una ubicaci\u00f3n vac\u00eda para instalar WebLogic Server como parte de esta instalaci\u00f3n." },
       
        
            { "cs_domainnameinvalid","Ha introducido un nombre de dominio de WebLogic no v\u00e1lido. El nombre solo puede contener caracteres alfanum\u00e9ricos, guiones (-) y de subrayado (_)" },
	    { "cs_invalidcharinwlsUsername","Ha introducido un nombre de usuario de WebLogic Server que contiene uno o m\u00e1s de los siguientes caracteres no v\u00e1lidos {0}." },   
            { "cs_invalidcharinNodeMgrUsername","Ha introducido un nombre de usuario del gestor de nodos que contiene uno o m\u00e1s de los siguientes caracteres no v\u00e1lidos {0}." },   
        
         /* Deinstall constants */
        { "cs_DeInstall","se est\u00e1 desinstalando..."},
        { "cs_Exit","Salir"},
        { "cs_removePrompt","NOTA: Para desinstalar un producto, llame al Installer mediante la opci\u00f3n \"-deinstall\". A continuaci\u00f3n, en esta pantalla, seleccione los directorios ra\u00edz de Oracle que desea desinstalar y, finalmente, haga clic en Eliminar."},    
        { "cs_removePromptDeinstall","Para desinstalar un producto, seleccione un directorio ra\u00edz de Oracle de la lista y haga clic en \"Eliminar\"."},
	{ "cs_installprogressbarinitiallabel","Preparando instalaci\u00f3n . . ."},
	{ "cs_configprogressbarinitiallabel","Preparando configuraci\u00f3n . . ."},
         { "cs_permissionDenied","No se han podido descargar las actualizaciones debido a un problema de permisos. Aseg\u00farese de que tiene los permisos necesarios para descargar las actualizaciones." },
        { "cs_reposVersionHigher", "La versi\u00f3n del repositorio de gesti\u00f3n {0} es posterior a la versi\u00f3n de OMS {1}. Instale el OMS {1} adicional en modo de solo de software, aplique el juego de parches {0} en modo de solo software y, a continuaci\u00f3n, ejecute el script ConfigureGC.pl para completar la configuraci\u00f3n."} ,
        {"cs_ad4jLabel", "Tablespace de Datos de Diagn\u00f3stico de J&VM"},
        {"cs_ad4jUpgradeDESC", "Durante la actualizaci\u00f3n, se crear\u00e1 un tablespace de datos de diagn\u00f3stico de JVM adicional para almacenar los datos de supervisi\u00f3n relacionados con JVM. Especifique la ubicaci\u00f3n para el archivo de datos."},

        {"cs_sysmanPasswordNull", "No ha proporcionado una contrase\u00f1a para la cuenta SYSMAN. Introduzca una contrase\u00f1a v\u00e1lida. "},
        { "cs_oldsysmanPasswordNull", "No ha proporcionado la contrase\u00f1a de la cuenta SYSMAN del antiguo repositorio de gesti\u00f3n. Introduzca la contrase\u00f1a y vuelva a intentarlo." },
	    { "cs_oldconnString", "No ha proporcionado la cadena de conexi\u00f3n del antiguo repositorio de gesti\u00f3n. Introduzca la cadena de conexi\u00f3n y vuelva a intentarlo." },
        { "cs_silentMandatoryFldsMissing", "Los valores de las siguientes variables no se han obtenido del archivo de respuesta ni con par\u00e1metros de la l\u00ednea de comandos:\n"},
	
        { "cs_installFinished", "Enterprise Manager Cloud Control se ha instalado correctamente."},
	
        { "cs_installSettings_dlg_title", "Tipos de Instalaci\u00f3n"},
        { "cs_installlocationdetails_dlg_title", "Detalles de Instalaci\u00f3n"},
        { "cs_installSettings_dlg_option", "Valores de Instalaci\u00f3n"  },
        { "cs_installSettings_dlg_fresh","&Crear un Nuevo Sistema de Enterprise Manager"},
        { "cs_installSettings_dlg_fresh_software_only","&Crear un Nuevo Sistema de Enterprise Manager"},
		{ "cs_installSettings_dlg_fresh_software_only_mig","Migrate Enterprise Manager System"},
		{ "note_mig_start1", "Note:\n"},
		{ "note_mig_start2", "\n1) Please make sure to stop source OMS."},
		{ "note_mig_start3", "\n2) It is recommended to take Repository DB backup before proceeding."},
        { "cs_installSettings_dlg_upgrade","&Cambiar de Versi\u00f3n el Sistema Existente de Enterprise Manager"  },
	{ "cs_installSettings_dlg_install_for_prereqs","&Instalar"  },	
	{ "cs_installSettings_dlg_upgrade_for_prereqs","Actuali&zar"  },
	{ "cs_installSettings_dlg_upgrade_software_only","&Cambiar de Versi\u00f3n el Sistema Existente de Enterprise Manager"  },
	
	
	
        { "cs_installSettings_dlg_confsetting", "Valores de Configuraci\u00f3n"  },
        { "cs_installSettings_dlg_confnow", "&Simple Install"},
        { "cs_installSettings_dlg_confnowadv", "&Advanced Install"},
        { "cs_installSettings_dlg_conflater","&Install software only with plug-ins and Configure Later"},
        { "cs_installSettings_dlg_upgrade_now","Upgrade &End-to-End"},
		{ "cs_installSettings_dlg_upgrade_bit_config_later","Upgrade software only with plug-ins and Configure &Later"},
        { "cs_installSettings_dlg_confnowadv_desc","(permite configurar la base de datos, el nivel medio, la instancia de OMS, los puertos, etc.)"},
        { "cs_upgradeOptSelect_dlg_confOms", "Cambio de Versi\u00f3n de &Dos sistemas" },
        { "cs_upgradeOptSelect_dlg_upgOms", "Cambio de Versi\u00f3n de &Un Sistema" },
		{ "cs_upgradeOptSelect_dlg_upgMig", "&Cambiar de Versi\u00f3n y Realizar la Transici\u00f3n a DR Readiness"  },
	{ "cs_upgradePageDescription", "Se han detectado los siguientes servidores de Enterprise Management. Seleccione el servidor de gesti\u00f3n que desea actualizar."},
        { "cs_baseDirHeading", "Directorios Ra\u00edz de Oracle Instalados" },  
        { "cs_versionHeading", "Versi\u00f3n" },

        
        { "cs_installSettings_dlg_conflater_desc", "(Installs only the software binaries with plug-ins. Allows you to configure at a later stage.)"},
        { "cs_adminPasswordLabel", "Crear Contrase\u00f1a de A&dministrador" },
      { "cs_confimAdminPasswordLabel", "Con&firmar Contrase\u00f1a de Administrador" },
          { "cs_pwdNote", "La contrase\u00f1a es com\u00fan para la administraci\u00f3n de WebLogic Server, el gestor de nodos, la administraci\u00f3n de MDS, la cuenta de usuario de SYSMAN y el registro de OMS. La contrase\u00f1a de cada una estas cuentas siempre se puede cambiar despu\u00e9s de la instalaci\u00f3n."},
        { "cs_MiddlewareDirPermError", "La ubicaci\u00f3n especificada del directorio ra\u00edz de Oracle Middleware no tiene permisos de escritura." },  
        { "cs_PwdPolicy", "La contrase\u00f1a debe contener al menos 8 caracteres, debe empezar por una letra e incluir al menos un valor num\u00e9rico."},
        { "cs_atpsPwdPolicy", "The password must be between 12 and 30 characters long and must include at least one uppercase letter, one lowercase letter and one numeric character. The password cannot contain the double quote (\") character. The password cannot contain the schema username."},
        { "cs_passwordConfirmMismatch", "Los valores de Contrase\u00f1a y Confirmar Contrase\u00f1a no coinciden."},
        { "cs_portNotNumeric", "El n\u00famero de puerto introducido contiene un car\u00e1cter no num\u00e9rico."},
        { "cs_dbHostnameLabel", "Nombre del &Host de la Base de Datos"},
        { "cs_dbConnectDescriptor", "&Connect Descriptor" },
        { "cs_dbAdminUser", "Usuario Administrador"  },
        { "cs_dbAdminPassword", "Contrase\u00f1a del Administrador"  },
        { "cs_listenerPortLabel", "Pue&rto "  },
        { "cs_sidOrServicenameLabel", "&Servicio/SID" },
        { "cs_dbPwdLabel", "DB P&assword" },
        { "cs_AdminPasswordPanel", "Contrase\u00f1a del Administrador"},
        { "cs_DbConnectionPanel", "Detalles de Conexi\u00f3n a Base de Datos" },
        { "cs_omsRegistrationPassword", "Contrase\u00f1a de Registro de OMS" },
        { "cs_simpleInstall_dlg_title", "Detalles de Configuraci\u00f3n"  },
        { "SEARCH_FOR_UPDATES_NOT_CLICKED", "Para descargar las \u00faltimas actualizaciones, haga clic en el bot\u00f3n \"Buscar Actualizaciones\". Si desea continuar sin descargar las \u00faltimas actualizaciones, haga clic en \"Omitir\"."},
        { "cs_database_info", "Informaci\u00f3n sobre la Base de Datos" },
        { "cs_web_logic_server_info", "Informaci\u00f3n de WebLogic Server" },
        { "cs_domain_name", "Nombre del Dominio" },
        { "cs_ext_domain_name", "Extended Domain Name" },
        { "cs_node_manager_username", "Nombre de Usuario del Gestor de Nodos" },
        { "cs_weblogic_username", "Usuario de WebLogic Server" },
        { "cs_table_spaces_info", "Informaci\u00f3n de Tablespace" },
        { "cs_connect_string", "Cadena de Conexi\u00f3n" },
        { "cs_MANAGEMENT_TABLESPACE_LOCATION ", "Tablespace de Gesti\u00f3n" },
        { "cs_CONFIGURATION_DATA_TABLESPACE_LOCATION", "Tablespace de Datos de Configuraci\u00f3n" },
        { "cs_JVM_DIAGNOSTICS_TABLESPACE_LOCATION", "Tablespace de Datos de Diagn\u00f3stico de JVM" },

        { "cs_query_fail_error", "Fallo de la consulta utilizada para recuperar el ID del plugin de la base de datos. " },
        { "cs_query_fail_null", "La consulta, utilizada para recuperar el ID del plugin de la base de datos, ha devuelto un valor nulo."  },
        { "cs_lock_console", "La propiedad lock_console no se ha definido en el repositorio de gesti\u00f3n." } ,
        { "cs_lock_upload", "La propiedad lock_upload no se ha definido en el repositorio de gesti\u00f3n." },
        { "cs_connStringNotCreated", "No se ha podido crear la cadena de conexi\u00f3n y, por lo tanto, ha fallado la conexi\u00f3n a la base de datos." } ,
        { "cs_wlsInstallProgressLabel","Instalando Oracle WebLogic Server" },
        { "cs_wlsInstallFailed", "Fallo al instalar Oracle WebLogic Server. Consulte los archivos log para obtener m\u00e1s informaci\u00f3n."},
        { "cs_wlsUpgradeFailed", "Fallo al cambiar Oracle WebLogic Server a una versi\u00f3n posterior. Consulte los archivos log para obtener m\u00e1s informaci\u00f3n."},
       { "cs_Plugin_Missing","Los plugins especificados a continuaci\u00f3n se han desplegado en el sistema de Enterprise Manager existente que ha cambiado a una versi\u00f3n posterior, pero no est\u00e1n presentes para la instalaci\u00f3n del Oracle Management Service actual. Para continuar, debe instalar estos plugins (en el formato \"ID_Plugin:PluginID:PluginVersion:PluginUpdate\") :\n{0}\nAseg\u00farese de que el software para esos plugins est\u00e1 disponible. Una vez est\u00e9n disponibles, para instalar dichos plugins necesarios, salga de Installer y ll\u00e1melo transfiriendo \"PLUGIN_LOCATION=<ruta_acceso_absoluta_a_ubicaci\u00f3n_de_archivos_de_plugin>\" a runInstaller o setup.exe"},
        { "cs_Plugin_MissingConfigureGC","Los plugins especificados a continuaci\u00f3n se han desplegado en el sistema de Enterprise Manager existente que ha cambiado a una versi\u00f3n posterior, pero no est\u00e1n presentes para la instalaci\u00f3n del OMS actual. Para continuar, necesita instalar los siguientes plugins (en el formato \"PluginID:PluginVersion:PluginUpdate\") :\n{0}\nAseg\u00farese de que el software para esos plugins est\u00e1 disponible. Una vez disponibles, para instalar dichos plugins necesarios, salga del asistente ConfigureGC y ll\u00e1melo al installer transfiriendo \"PLUGIN_LOCATION=<ruta_acceso_absoluta_a_ubicaci\u00f3n_de_archivos_de_plugin>\" a ConfigureGC.sh o ConfigureGC.bat script."},
	{ "cs_missingPluginsFoundinOldOH","Los siguientes plugins desplegados en el sistema de Enterprise Manager existente no son compatibles con la versi\u00f3n de Enterprise Manager a la que va a cambiar y el software compatible para cambiar de versi\u00f3n los plugins no est\u00e1 disponible por el momento.\n{0}\nSalga del asistente, descargue el software compatible para estos plugins y, a continuaci\u00f3n, llame a Installer transfiriendo \"PLUGIN_LOCATION=<ruta_acceso_absoluta_a_ubicaci\u00f3n_archivos_plugin>\"."},
	{ "cs_missingPluginsFoundinOldOHConfigureGC","Los siguientes plugins desplegados en el sistema de Enterprise Manager existente no son compatibles con la versi\u00f3n de Enterprise Manager a la que va a cambiar y el software compatible para cambiar de versi\u00f3n los plugins no est\u00e1 disponible por el momento.\n{0}\nSalga del asistente, descargue el software compatible para esos plugins y, a continuaci\u00f3n, llame al script ConfigureGC transfiriendo \"PLUGIN_LOCATION=<ruta_acceso_absoluta_a_ubicaci\u00f3n_archivos_plugin>\". "},
        { "cs_selectAllPlugins", "Select all &plugins." },
        { "cs_passwordNullError", "No ha proporcionado una contrase\u00f1a para la cuenta de la base de datos. Introduzca una contrase\u00f1a v\u00e1lida." },
        { "cs_ORACLE_HOSTNAME_NULL", "El nombre del host no puede estar en blanco. Especifique un nombre v\u00e1lido. El nombre del host detectado por Installer es \"{0}\"."} ,
        { "cs_instanceHomeNotbeinNFSMountWarn", "No se ha podido comprobar si la ubicaci\u00f3n especificada est\u00e1 montada en NFS o no. Si el directorio ra\u00edz de la instancia de OMS proporcionado es una ubicaci\u00f3n montada de NFS,  puede proporcionar un sistema de archivos local o elegir continuar con la misma ubicaci\u00f3n. Sin embargo, si procede con la ubicaci\u00f3n montada en NFS, aseg\u00farese, tras la instalaci\u00f3n, de mantener el archivo de bloqueo http a un sistema de archivos local y de modificar el nombre de la ubicaci\u00f3n en el archivo httpd.conf. Para obtener instrucciones, consulte Basic Installation Guide. " } ,
        { "cs_hostnameInvalid", "El nombre de host {0} especificado no es v\u00e1lido. Compruebe la configuraci\u00f3n del nombre del host y de la direcci\u00f3n IP de este host. Despu\u00e9s de resolver el problema, reinicie Installer y vuelva a intentarlo." },
        { "cs_hostnameNotabletoBindPorts","Installer no puede enlazar los puertos en el host {0} especificado. Compruebe la configuraci\u00f3n del nombre del host y de la direcci\u00f3n IP de este host. Despu\u00e9s de resolver el problema, reinicie Installer y vuelva a intentarlo." },
	{ "cs_hostnameisIPAddress", "No puede introducir una direcci\u00f3n IP ({0}) en lugar de un nombre de host. Introduzca un nombre de host v\u00e1lido."}    ,
	{ "cs_hostnamehasNumberStartingLastLabel", "The right most domain label can never start with a digit: {0}. Correct the domain label, or enter another host name."     },
        { "cs_hostnameislocalHost", "No puede introducir {0} como nombre de host. Introduzca el nombre de host real. " },
    	{ "cs_hostnameIsShortHostname", "Oracle recomienda un nombre del dominio totalmente cualificado en lugar de un nombre corto para el nombre del host."   },
    	{ "cs_hostnameHasUnderscore","Nombre de host no v\u00e1lido. Ha introducido un nombre de host con un car\u00e1cter de subrayado, que no es un car\u00e1cter soportado. Corrija el nombre de host o introduzca otro. "   },
        { "cs_pluginNotCompatiblewithOMSVersion", "\nEl software del plugin {0} no es compatible con la versi\u00f3n {1} de Enterprise Manager.\n\n"},		
        { "cs_prereqerrorlabel" , "\nFallo de comprobaci\u00f3n de los siguientes requisitos debido a que la Oracle Database, donde se configurar\u00e1 el repositorio de gesti\u00f3n, no cumple los requisitos de configuraci\u00f3n. Solucione el problema manualmente en funci\u00f3n de la recomendaci\u00f3n que se ofrezca para este requisito y, haga clic en Aceptar. Para obtener m\u00e1s informaci\u00f3n, consulte los logs: {0}"},
        { "cs_prereqautolabel" , "\nFallo de comprobaci\u00f3n de los siguientes requisitos debido a que la Oracle Database, donde se configurar\u00e1 el repositorio de gesti\u00f3n, no cumple los requisitos de configuraci\u00f3n. Para permitir al instalador solucionar el problema autom\u00e1ticamente, haga clic en S\u00ed. Para solucionar usted mismo el problema, haga clic en No. Para obtener m\u00e1s informaci\u00f3n, consulte los logs: {0}"},
        { "cs_prereqwarnlabel"  , "\nFallo de comprobaci\u00f3n de los siguientes requisitos debido a que la base de datos Oracle, donde se configurar\u00e1 el Repositorio de Gesti\u00f3n, no cumple los requisitos de configuraci\u00f3n. Estos fallos no afectan a la instalaci\u00f3n, pero es posible que el producto tenga problemas de rendimiento posteriormente. Puede hacer clic en Cancelar, solucionar el problema manualmente ahora en funci\u00f3n de la recomendaci\u00f3n que se ofrezca para este requisito y hacer clic en Siguiente, o puede solucionarlo cuando finalice la instalaci\u00f3n. Para obtener m\u00e1s informaci\u00f3n, consulte los logs: {0}"},
        { "cs_prereqwarnlabelseed"  , "\nFallo de comprobaci\u00f3n de los siguientes requisitos debido a que la base de datos Oracle, donde se configurar\u00e1 Management Repository, no cumple los requisitos de configuraci\u00f3n. Estos fallos no afectan a la instalaci\u00f3n, pero es posible que el producto tenga problemas de rendimiento posteriormente. Puede realizar una de las siguientes acciones:\n\n-> Hacer clic en Cancelar, solucionar el problema manualmente ejecutando el script {0}, que est\u00e1 disponible en el archivo ZIP de plantilla de base de datos que se utiliza para crear la instancia de la base de datos, y hacer clic en Siguiente\n\n-> Hacer clic en Aceptar cuando finalice la instalaci\u00f3n. Para obtener m\u00e1s informaci\u00f3n, consulte los logs: {1}"},
        { "cs_prereqnamelabel", "Nombre de Requisito ",},
        { "cs_prereqrecolabel", "Recomendaci\u00f3n "},
        { "cs_oracleHome_summaryLabel", "Directorio Ra\u00edz de Oracle "},
        { "cs_instanceHome_summaryLabel", "Directorio Ra\u00edz de la lnstancia "},
        { "cs_enterKeytoExit", "\nPulse Intro para salir . . ."},
		{ "cs_oui", "Oracle Universal Installer" },
        { "cs_asmInvalid", "Ha proporcionado los detalles de una base de datos que se ha configurado para utilizar tablespaces a trav\u00e9s de Gesti\u00f3n Autom\u00e1tica de Almacenamiento (ASM). Por lo tanto, proporcione la especificaci\u00f3n de ASM para acceder a tablespaces o consulte el administrador de la base de datos para obtener ayuda."},
        { "cs_configuregchelp", "[-options] \n\nLas opciones incluyen:\n [-help]\n\tDescribe la sintaxis.\n\n[-silent]\n\tIndica una instalaci\u00f3n silenciosa, para la que se deben proporcionar los detalles en un archivo de respuesta.\n\n[-responseFile <Ruta de acceso>] \n\tCaptura la ruta de acceso absoluta al archivo de respuesta."},
        { "cs_installAdditionalHelp", "Entre otras opciones se incluye:\n  PLUGIN_LOCATION \n\tRuta de acceso absoluta de la ubicaci\u00f3n en la que est\u00e1 disponible el software de plugin.\n  OMS_PATCHES_LOCATION\n\t Ruta de acceso absoluta de la ubicaci\u00f3n en la que hay disponibles parches puntuales de OMS. \n"},
        
        { "cs_omsPortMismatch", "El agente de gesti\u00f3n ya se ha desplegado y configurado con el puerto {1} y host {0} de OMS. Modifique el puerto SSL de HTTP de carga de Enterprise Manager a {1} y vuelva a intentarlo." } ,
      { "cs_omsPortMismatch1", "El agente de gesti\u00f3n ya se ha desplegado y configurado con el puerto {1} y host {0} de OMS. Modifique el puerto de HTTP de carga de Enterprise Manager a {1} y vuelva a intentarlo." } ,

        { "cs_InstallStartedAtLabel", "Instalaci\u00f3n iniciada a las: "},
        { "cs_InstallFinishedAtLabel", "Instalaci\u00f3n finalizada a las: "},
        { "cs_spacenotavailable", "Ha proporcionado una ubicaci\u00f3n que no tiene el espacio en disco libre adecuado. Libere espacio en disco o introduzca otra ubicaci\u00f3n que tenga al menos {0} MB de espacio libre." } ,
        { "cs_spacenotavailableforsw", "-Las siguientes ubicaciones de la biblioteca de software requieren un espacio m\u00ednimo de {0}." } ,
        { "cs_installinglabel", "Instalando ORACLE_HOME {0}"} ,
        { "cs_installingPatchsetlabel", "Instalando juego de parches en ORACLE_HOME {0}"} ,
        { "cs_wlsinstallinglabel", "Instalando Oracle WebLogic Server" } ,
        { "cs_dbPwdNotValid", "\n1. Verify whether the {0} password you entered is valid.\n2. Verify whether the database initialization parameter REMOTE_LOGIN_PASSWORDFILE is set to either Shared or Exclusive.\n3. Verify whether a password file with the file name orapw<SID> exists in the <ORACLE_HOME>/dbs directory. If it does not exist, create a password file using the 'orapwd' command."},
 { "cs_OnlyPluginInstallMandatoryArgsError", "No se han podido instalar los plugins. No ha transferido el par\u00e1metro obligatorio -mwHome al transferir -plugininstall con el Installer. Para instalar los plugins correctamente, llame al Installer de la siguiente forma:\n{0} -plugininstall -mwHome <ruta_acceso_absoluta_a_directorio_ra\u00edz_middleware> [PLUGIN_LOCATION=<ruta_acceso_absoluta_a_sw_plugin>] [-silent PLUGIN_SELECTION=\"'{'<PLUGIN_ID1>,<PLUGIN_ID2>'}'\"] "},
{ "cs_OnlyPluginInstallFromHomeMandatoryArgsError", "Para instalar los plugins correctamente, llame a {0} de la siguiente forma:\n{0} [PLUGIN_LOCATION=<ruta_acceso_absoluta_a_sw_plugin>] [-silent PLUGIN_SELECTION=\"'{'<PLUGIN_ID1>,<PLUGIN_ID2>'}'\"]"},
{"cs_noPluginstoInstall", "Actualmente, no hay plugins para instalar. Para instalar plugins adicionales, descargue manualmente los plugins necesarios y llame al script transfiriendo el par\u00e1metro PLUGIN_LOCATION con la ruta de acceso absoluta a la ubicaci\u00f3n descargada como PLUGIN_LOCATION=<ruta_acceso_absoluta_a_sw_plugin>."},
{ "cs_pluginsSelectionDlg_Navtitle","Seleccionar Plugins"},
{"cs_pluginsUpgradeDlg_Navtitle","Actualizaci\u00f3n de Plugin"},
{ "cs_pluginNameHeading","Nombre"},
{ "cs_pluginVersionHeading", "Versi\u00f3n"},
{ "cs_pluginoldVersionHeading", "Versi\u00f3n Instalada"},
{ "cs_pluginnewVersionHeading","Versi\u00f3n tras Actualizaci\u00f3n"},    
{ "cs_pluginNotDeployed", " No desplegado"},
{"cs_upgradePluginsTblHeading", "Plugins para Actualizar"},
{"cs_migratePluginsTblHeading", "Plugins para Migrar"},
{"cs_newDepPluginsTblHeading", "Plugins para Desplegar"},
{"cs_pluginDesc", "Los plugins proporcionan capacidades de gesti\u00f3n adaptadas a tipos de destinos o \u00e1reas de soluci\u00f3n espec\u00edficos y suelen tener su propio ciclo de vida independientemente de la plataforma principal de Enterprise Manager. Seleccione los plugins que desee configurar.\n"},
{"cs_pluginUpgradeDesc", "Revise los siguientes plugins que, de forma autom\u00e1tica, se actualizar\u00e1n cuando haya nuevas versiones, se migrar\u00e1n cuando no haya nuevas versiones o se desplegar\u00e1n cuando los plugins que se est\u00e1n actualizando tengan nuevas dependencias o cuando se agreguen nuevos plugin obligatorios en esta versi\u00f3n."},
{"cs_pluginAddomsUpgradeDesc", "Revise los siguientes plugins que, de forma autom\u00e1tica, se actualizar\u00e1n cuando haya nuevas versiones, se migrar\u00e1n cuando no haya nuevas versiones o se desplegar\u00e1n si existen dependencias con los plugins que se van a actualizar o si se despliegan nuevos plugins adicionales mientras se actualiza el primer OMS."},
{"cs_pluginUpgradeNewpluginsDesc","Seleccione los plugins adicionales que desea desplegar al actualizar el sistema de Enterprise Manager."},
{"cs_consoleServerhostnotValid", "Tiene un nombre de host {0} no v\u00e1lido definido para la propiedad oracle.sysman.emSDK.svlt.ConsoleServerHost en el archivo {1}. Corrija el nombre del host y vuelva a intentarlo." },
{"UPDATES_DIALOG_TITLE","Conexi\u00f3n a \"My Oracle Support\" para comprobar las actualizaciones"},
{"DOWLOAD_UPDATES_DIALOG_TITLE","Descargando Actualizaciones"},

{"cs_pluginInRspNotAvailable","El software del plugin {0} especificado en el par\u00e1metro PLUGIN_SELECTION del archivo de respuesta no existe o el software para ese plugin no es compatible con la versi\u00f3n actual de Enterprise Manager. Proporcione un software compatible para ese plugin o elimine ese plugin del par\u00e1metro PLUGIN_SELECTION."},
{"cs_pluginInPluginSelectionNotAvailable","El software del plugin {0} especificado en el par\u00e1metro PLUGIN_SELECTION no existe o el software para ese plugin no es compatible con la versi\u00f3n actual de Enterprise Manager. Proporcione un software compatible para el plugin o elimine ese plugin del par\u00e1metro PLUGIN_SELECTION."},
{"ccs_compileTimeReqPluginsMissingGUI", "El plugin {0} depende de los plugins {1}, que no est\u00e1n disponibles en este momento en el software."},
{"cs_compileTimeReqPluginsMissingSilentDesc", "Los siguientes plugins dependen de otros plugins. Estos plugins dependientes s\u00f3lo est\u00e1n disponibles en el software."},
{"cs_pluginDependentMsg","-- {0} depende de {1}"},
{"cs_compileTimeReqPluginsMissingMessage", "Para continuar con la instalaci\u00f3n, los plugins dependientes deben estar disponibles. Descargue manualmente estos plugins y llame al Installer que transfiere el par\u00e1metro PLUGIN_LOCATION."},
{"cs_cannotUnselectDependentPlugins", "Los plugins {0} dependen del plugin {1}, este es el motivo por el que se seleccionan autom\u00e1ticamente. No puede anular la selecci\u00f3n de este plugin dependiente."},
{"cs_runtimeMissingPluginDesc", "A continuaci\u00f3n se muestran los plugins que dependen de otros plugins para determinadas funciones."},
{"cs_runtimeMissingPluginGUIMsg", "Si desea acceder a estas funciones, seleccione ahora el plugin dependiente en esta pantalla o inst\u00e1lelo m\u00e1s adelante desde la consola de Enterprise Manager. Si desea seleccionar el plugin dependiente ahora pero no aparece en la pantalla, esto indica que no est\u00e1 disponible en el software. En este caso, descargue manualmente dicho plugin y llame al Installer que transfiere el par\u00e1metro PLUGIN_LOCATION con la ruta de acceso absoluta a la ubicaci\u00f3n descargada.\n\n \u00bfDesea seleccionarlo ahora o instalarlo m\u00e1s adelante?"},
{"cs_runtimeMissingPluginSilentMsg", "Si desea acceder a dichas funciones, inst\u00e1lelas m\u00e1s adelante desde la consola de Enterprise Manager."},
{"cs_InstallLaterButton", "&Instalar m\u00e1s Tarde"},
{"cs_selectNowButton", "&Seleccionar Ahora"},
          { "cs_HostNameMismatch", "No se ha podido cambiar OMS a una versi\u00f3n posterior. El host en el que est\u00e1 realizando el cambio de versi\u00f3n de tipo dos sistemas no coincide con el nombre de host introducido en la consola de cambio de versi\u00f3n de Enterprise Manager 12c. Siga una de estas recomendaciones y vuelva a intentarlo. Para obtener m\u00e1s informaci\u00f3n, consulte Oracle Enterprise Manager Cloud Control Upgrade Guide.\n1. Realice el cambio de versi\u00f3n de 2 sistemas en el host introducido en la consola de cambio de versi\u00f3n de Enterprise Manager 12c.\n2. Actualice el nombre de host en la consola de cambio de versi\u00f3n de Enterprise Manager 12c para que coincida con el nombre de host en el que est\u00e1 realizando el cambio de versi\u00f3n de 2 sistemas. Vuelva a realizar una copia de seguridad de la base de datos, llame a Installer e intente el cambio de versi\u00f3n con la copia de seguridad de la base de datos."},
          { "cs_agent_switch_error", "Installer ha detectado que no ha realizado un switchover de todos los agentes de gesti\u00f3n. Oracle recomienda que realice un switchover de todos los agentes de gesti\u00f3n antes de cambiar OMS a una versi\u00f3n posterior."} ,
          { "cs_puc_strategy_onesys", "No se ha podido continuar porque no coincide el enfoque de actualizaci\u00f3n seleccionado en la consola de actualizaci\u00f3n con el de Installer. El enfoque de actualizaci\u00f3n seleccionado en la consola de actualizaci\u00f3n es 'Un Sistema' y el enfoque de actualizaci\u00f3n seleccionado en Installer es 'Dos Sistemas'. Vaya a la pantalla 'Tipos de Instalaci\u00f3n' y seleccione 'Actualizar Sistema Existente de Enterprise Manager' y 'Un Sistema' para que coincida con el enfoque seleccionado en la consola de actualizaci\u00f3n."},
          { "cs_puc_strategy_twosys", "No se ha podido continuar porque no coincide el enfoque de actualizaci\u00f3n seleccionado en la consola de actualizaci\u00f3n con el de Installer. El enfoque de actualizaci\u00f3n seleccionado en la consola de actualizaci\u00f3n es 'Dos Sistemas' y el enfoque de actualizaci\u00f3n seleccionado en Installer es 'Un Sistema'. Vaya a la pantalla 'Tipos de Instalaci\u00f3n' y seleccione 'Actualizar Sistema Existente de Enterprise Manager' y 'Dos Sistemas' para que coincida con el enfoque seleccionado en la consola de actualizaci\u00f3n."},
          { "cs_puc_strategy_onesys_diffhost", "No se puede continuar porque existe una diferencia entre el m\u00e9todo de actualizaci\u00f3n que ha seleccionado en la consola de actualizaci\u00f3n y en este Installer. El m\u00e9todo de actualizaci\u00f3n que ha seleccionado en la consola de actualizaci\u00f3n es 'Un Sistema en un Host Diferente'. Para actualizar Oracle Management Service en un host diferente, dir\u00edjase a la pantalla 'Tipos de Instalaci\u00f3n' y seleccione 'Instalar S\u00f3lo Software'. Despu\u00e9s de instalar el software, configure lo mismo siguiendo los pasos indicados en Oracle Enterprise Manager Cloud Control Upgrade Guide."} ,
          { "cs_puc_strategy_notChosen", "No se puede continuar porque a\u00fan no ha realizado ninguna tarea de las tareas anteriores al cambio de versi\u00f3n. Dir\u00edjase a la consola de cambio de versi\u00f3n, seleccione un m\u00e9todo de cambio de versi\u00f3n adecuado, realice las tareas anteriores al cambio de versi\u00f3n y llame al Installer para cambiar Oracle Management Service a una versi\u00f3n posterior. Si no tiene la consola de cambio de versi\u00f3n, aplique los parches tal y como se describe en Oracle Enterprise Manager Cloud Control Upgrade Guide."} ,
          { "cs_emprereq_exception", "Se ha producido una excepci\u00f3n al ejecutar las comprobaciones de requisitos relacionadas con el repositorio. Vuelva a ejecutar las comprobaciones de requisitos manualmente siguiendo las instrucciones descritas en Oracle Enterprise Manager Cloud Control Advanced Installation Guide. Si falla alguna de las comprobaciones de requisitos, resuelva el problema. Una vez ejecutadas manualmente todas las comprobaciones de requisitos, vuelva a Installer y haga clic en Aceptar para continuar con la instalaci\u00f3n. Para obtener m\u00e1s informaci\u00f3n sobre la excepci\u00f3n, revise los siguientes logs: {0}"},
          { "cs_missingPluginsFoundinpuc", "No ha registrado los siguientes plugins por defecto necesarios con la consola de actualizaci\u00f3n de Enterprise Manager 12c. Vaya a la consola, acceda a la p\u00e1gina Gestionar Software, proporcione la ubicaci\u00f3n de estos plugins y val\u00eddelos. Una vez registrados, llame a Installer y vuelva a intentarlo.\n\n{0}"},
          { "cs_missingPluginsFoundinpucTwoSys", "No ha registrado los siguientes plugins por defecto necesarios con la consola de actualizaci\u00f3n de Enterprise Manager 12c. Vaya a la consola, acceda a la p\u00e1gina de gesti\u00f3n de software, proporcione la ubicaci\u00f3n de dichos plugins y val\u00eddelos. Una vez que los haya registrado, vuelva a realizar una copia de seguridad de la base de datos y, a continuaci\u00f3n, llame a Installer y vuelva a intentarlo con la copia de seguridad de la base de datos.\n\n{0}"},
          { "cs_pluginsDirDoesntHaveReadPerms", "No se ha podido continuar la instalaci\u00f3n porque el directorio {0} no tiene el permiso necesario. Otorgue permiso de lectura al directorio {0} y luego vuelva a llamar a Installer. "},
          { "SYSMAN_PASSWORD_VALIDATION", "Validando contrase\u00f1a SYSMAN\n\n"},
		  { "DB_PASSWORD_VALIDATION", "Validating DB Password\n\n"},

          { "cs_agentbaseDirNullError", "No ha proporcionado ninguna ubicaci\u00f3n para el directorio base del agente. Introduzca la ruta de acceso absoluta a un directorio que est\u00e9 fuera del directorio ra\u00edz de middleware y que tenga permiso de escritura."},
          { "cs_agentBaseDirAbsPathError", "Introduzca la ruta de acceso absoluta del directorio base del agente."},
          { "cs_agentBaseDirPermError", "Ha introducido una ubicaci\u00f3n del directorio base del agente que no tiene permiso de escritura."},
          { "cs_agentHomeIsInsideMiddleware", "Ha introducido un directorio base del agente no v\u00e1lido. Aseg\u00farese de que el directorio base del agente est\u00e1 fuera del directorio ra\u00edz de middleware."},
          { "cs_instanceHomeIsInsideMiddleware", "Ha introducido un directorio de inicio de instancia no v\u00e1lido. Aseg\u00farese de que el directorio de inicio de la instancia est\u00e1 fuera del directorio ra\u00edz de middleware."},
		{ "cs_instanceHomeNotbeinNFSMount",  "La ubicaci\u00f3n base de la instancia de OMS proporcionada es una ubicaci\u00f3n montada de NFS, lo que no est\u00e1 recomendado. Puede elegir continuar con la ubicaci\u00f3n montada de NFS. Tras la instalaci\u00f3n, aseg\u00farese de mantener el archivo de bloqueo http en un sistema de archivos local y de modificar el nombre de la ubicaci\u00f3n en el archivo httpd.conf. Para obtener instrucciones, consulte Oracle Enterprise Manager Cloud Control Basic Installation Guide." },
                { "cs_oldbaseDirNullError", "No ha proporcionado una ubicaci\u00f3n para el directorio ra\u00edz antiguo. Introduzca la ruta de acceso absoluta a un directorio que tenga permiso de escritura."},
                { "cs_oldBaseDirAbsPathError" , "Introduzca la ruta de acceso absoluta del directorio ra\u00edz antiguo."} ,
                { "cs_oldBaseDirPermError" , "Ha introducido una ubicaci\u00f3n de directorio ra\u00edz antiguo que no tiene permiso de escritura."},
                { "cs_LocationNotbecioenabledWarn" , "No se ha podido comprobar si la ubicaci\u00f3n proporcionada est\u00e1 activada para CIO. Una ubicaci\u00f3n activada para CIO no est\u00e1 recomendada, por lo tanto si ha proporcionado dicha ubicaci\u00f3n, modif\u00edquela a una ubicaci\u00f3n no activada para CIO."},
                { "cs_instanceHomeNotbecioenabled" , "La ubicaci\u00f3n del directorio ra\u00edz de la instancia base de OMS que ha proporcionado es una ubicaci\u00f3n activada para CIO, que no es lo recomendado. Proporcione una ubicaci\u00f3n no activada para CIO y vuelva a intentarlo."},
                { "cs_omsHomeNotbecioenabled" , "La ubicaci\u00f3n del directorio ra\u00edz de middleware que ha proporcionado es una ubicaci\u00f3n activada para CIO, que no es lo recomendado. Proporcione una ubicaci\u00f3n no activada para CIO y vuelva a intentarlo."},
                { "cs_twoSystemUpgradeNotSupported" , "Ha seleccionado un m\u00e9todo de cambio de versi\u00f3n de 2 sistemas, que no est\u00e1 soportado en la versi\u00f3n12c 1 (12.1.0.1) o superior. Para continuar con el cambio de versi\u00f3n, vuelva a la pantalla anterior y seleccione un m\u00e9todo de cambio de nivel de 1 sistema. Aseg\u00farese de que llama a Installer en el host donde se ejecuta el OMS."},
		{ "cs_twoSystemUpgradeNotSupportedFor12c", "Ha seleccionado un m\u00e9todo de cambio de versi\u00f3n de 2 sistemas, que no est\u00e1 soportado en la versi\u00f3n 12c 1 (12.1.0.1) y superior. Primero cambie la versi\u00f3n a 12c (12.1.0.2) o 12c 3 (12.1.0.3) con un m\u00e9todo de cambio de versi\u00f3n de 1 sistema utilizando el Installer de software correspondiente. A continuaci\u00f3n, llame al Installer de la versi\u00f3n12c 4 (12.1.0.4) de nuevo para cambiar a la \u00faltima versi\u00f3n." },
		{ "cs_oneoffapplyLabel", "Se deben aplicar parches puntuales."},
		{ "cs_copyPluginsLabel", "Copiando plugins en el directorio ra\u00edz de OMS."},
		{ "cs_unzipWTLabel", "Extrayendo WT.zip"},
		{ "cs_MDSUseriShouldExists" , "La base de datos indicada ya contiene un esquema SYSMAN v\u00e1lido, pero no un esquema MDS. Aseg\u00farese de que tambi\u00e9n contiene un esquema MDS. De lo contrario, borre el esquema SYSMAN y vuelva a introducir los datos de la base de datos."},
		 { "cs_OPSSUserShouldExists" , "La base de datos indicada ya contiene un esquema SYSMAN v\u00e1lido, pero no un esquema OPSS. Aseg\u00farese de que tambi\u00e9n contiene un esquema OPSS. De lo contrario, borre el esquema SYSMAN y vuelva a introducir los datos de la base de datos."},
		  { "cs_APMUserShouldExists" , "La base de datos indicada ya contiene un esquema SYSMAN v\u00e1lido, pero no un esquema APM. Aseg\u00farese de que tambi\u00e9n contiene un esquema APM. De lo contrario, borre el esquema SYSMAN y vuelva a introducir los datos de la base de datos."},
		 { "cs_reposIsNotProper", "La base de datos de referencia no contiene un repositorio de gesti\u00f3n v\u00e1lido."},
		 { "cs_plugininstallsummarytitle","Instalar Plugins"},
         { "cs_hostnameNotAvailable", "Nombre de host no actualizado"},
	 { "cs_ddmprunning" , "The Enterprise Manager system is not fully upgraded to 12c release. The deferred data migration process is still running. Wait until the migration is complete, and then upgrade to 13c Release 3 (13.3.0.0)."},
		{ "cs_admprunning", "The Enterprise Manager system is not fully upgraded to 12c release. The accrued data migration process is still running. Wait until the migration is complete, and then upgrade to 13c Release 3 (13.3.0.0)."},
		{"cs_agentpendingactivation" , "The Enterprise Manager system is not fully upgraded to 12c release.  Some Management Agents are still in \"Activation Pending\" state, and they are yet to be switched over to the new Enterprise Manager system.  Wait until all the Management Agents are switched over, and then upgrade to 13c Release 3 (13.3.0.0)."},
		{"cs_corepluginMissingError", "No se ha podido continuar con la instalaci\u00f3n. Los siguientes plugins no est\u00e1n presentes en el directorio {0} del software de Enterprise Manager.\n{1} \nPara resolver este problema, extraiga todos los archivos ZIP del software de Enterprise Manager en un directorio y, a continuaci\u00f3n, vuelva a llamar a Installer. Si el problema persiste, descargue de nuevo todo el software de Enterprise Manager."},

	{"cs_auto_updates_failure", "Puede que las credenciales de My Oracle Support proporcionadas no tengan privilegios de descarga o que haya un problema de autenticaci\u00f3n de proxy o de red. Compruebe las credenciales, la configuraci\u00f3n de autenticaci\u00f3n de proxy y de red y vuelva a intentarlo."},
	{"cs_secondOMSUpgradeError", "No se ha podido realizar la actualizaci\u00f3n. Est\u00e1 intentando actualizar un OMS adicional y no el primer OMS configurado con el servidor de administraci\u00f3n. Actualice el primer OMS antes de actualizar instancias de OMS adicionales."},
	{"cs_seeddbAutoUpdatesError", "No se han podido aplicar las actualizaciones de software. Ha proporcionado los detalles de una base de datos creada mediante las plantillas de base de datos que ofrece Oracle. Installer no puede aplicar autom\u00e1ticamente actualizaciones de software a este tipo de bases de datos. Despu\u00e9s de la instalaci\u00f3n, descargue e instale manualmente las actualizaciones a la base de datos."},
	{"cs_downloadpath", "Las actualizaciones se descargan en la siguiente ubicaci\u00f3n."},
    { "cs_database_backup", "Confirme que ha realizado una copia de seguridad del repositorio de gesti\u00f3n."},
    { "cs_disable_ddmp_jobs", "Desactivar Trabajos DDMP"},
    { "cs_database_backup_error", "No ha confirmado que ya ha realizado una copia de seguridad del repositorio de gesti\u00f3n. Para confirmarlo, active la casilla de control. Si no ha realizado una copia de seguridad, h\u00e1galo inmediatamente y, a continuaci\u00f3n, vuelva a Installer para continuar con la actualizaci\u00f3n."},
    { "cs_database_backup_error_silent", "No ha confirmado que ya ha realizado una copia de seguridad del repositorio de gesti\u00f3n. Para confirmarlo, defina el par\u00e1metro REPOSITORY_BACKUP_DONE en TRUE. Si no ha realizado una copia de seguridad, h\u00e1galo inmediatamente y, a continuaci\u00f3n, defina este par\u00e1metro en TRUE y contin\u00fae con la operaci\u00f3n de actualizaci\u00f3n."},
    { "cs_restartMsg", "Se reiniciar\u00e1 Installer."},
    {"cs_memcheck" , "Para el tama\u00f1o de despliegue que ha seleccionado, debe tener al menos {0} GB de memoria f\u00edsica. Actualmente s\u00f3lo tiene {1} GB de memoria f\u00edsica. No se producir\u00e1n fallos en la instalaci\u00f3n, pero afectar\u00e1 al rendimiento de Enterprise Manager. Salga de Installer, asigne la memoria necesaria y vuelva a realizar la instalaci\u00f3n, o final\u00edcela y, a continuaci\u00f3n, asigne la memoria necesaria."},
	{"cs_twoSystemUpgradeNotSupportedOnHost" , "Est\u00e1 cambiando de versi\u00f3n en un host que ya tiene un agente de gesti\u00f3n instalado con el OMS de cambio de versi\u00f3n. Oracle recomienda utilizar un host nuevo limpio para cambiar de versi\u00f3n a Enterprise Manager Cloud Control 12c versi\u00f3n 4 (12.1.0.4) con el m\u00e9todo de cambio de versi\u00f3n de 2 sistemas. Por lo tanto, aseg\u00farese de que el host no tiene ya ning\u00fan agente de gesti\u00f3n instalado. "},
	{"cs_config_sw_lib","Conf&igurar Biblioteca de Software de Oracle"},
	{"cs_swlib_location", "Ubicaci\u00f3n de la Bib&lioteca de Software"},
	{"cs_upgrade_compatibility_info", "Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, it is strongly recommended to apply the latest Oracle Enterprise Manager 24ai Release 1 Updates as available. Check MOS Doc ID 3050869.2 for Oracle recommended Release Updates and detailed information."},
	{"cs_swlibLocationNullError", "No ha proporcionado una ubicaci\u00f3n v\u00e1lida para configurar la biblioteca de software. Proporcione la ruta de acceso absoluta a un directorio con permiso de escritura y vuelva a intentarlo."},    
    { "cs_swlibLocationAbsPathError", "Introduzca la ruta de acceso absoluta a un directorio donde se puede configurar la biblioteca de software."}, 
    { "cs_swlibLocationPermError", "Ha proporcionado una ubicaci\u00f3n de biblioteca de software que no tiene permiso de escritura. Proporcione otra ubicaci\u00f3n y vuelva a intentarlo."},    
	{ "cs_swlibLocationNonempty", "Ha proporcionado una ubicaci\u00f3n de biblioteca de software que no est\u00e1 vac\u00eda. Mant\u00e9ngala vac\u00eda o especifique otra ubicaci\u00f3n."}, 
	{ "cs_swlibLocationIsInsideMiddleware","Ha proporcionado una ubicaci\u00f3n de biblioteca de software no v\u00e1lida. Aseg\u00farese de que la ubicaci\u00f3n de la biblioteca de software proporcionada est\u00e1 fuera del directorio ra\u00edz de middleware." },
	{"cs_swlibtitle", "Si est\u00e1 planeando tener una configuraci\u00f3n de OMS m\u00faltiple, introduzca una ubicaci\u00f3n compartida accesible desde todas las instancias de OMS."},
    {"cs_swlibNotSelected", "Ha seleccionado no configurar la biblioteca de software durante la instalaci\u00f3n. La biblioteca de software se necesita para realizar operaciones clave en Enterprise Manager y Oracle recomienda que la configure autom\u00e1ticamente utilizando Installer."},
    {"cs_asmDiskDoesnotExists", "Ha proporcionado un grupo de discos de ASM \"{0}\" que no existe en la base de datos. Proporcione uno de los siguientes grupos de discos existentes: \"{1}\" "},   
	{"cs_pluginvalidtion_recommendation", "Recomendaci\u00f3n:"},
	{"cs_pluginvalidtion_errorlbl", "Error: "},    
    { "cs_longPath", "Ha introducido una ruta que excede los {0} caracteres. Corrija la longitud de la ruta de acceso para que contenga menos de {0} caracteres y vuelva a intentarlo."}
  ,{"cs_DBPatches","The Oracle Database, which houses the Management Repository, requires some mandatory patches as described in the Enterprise Manager Cloud Control Upgrade Guide. Make sure you apply the patches before upgrading the Enterprise Manager system. If you do not apply the patches, your Management Repository upgrade might fail.\n\nIf you have already applied the patches, click OK and proceed with the upgrade. Otherwise, search and download the patches from My Oracle Support, and apply them immediately following the instructions outlined in the patch ReadMe.\n\nFor information about the patches that are required, see \"Getting Started\" chapter of the Oracle Enterprise Manager Cloud Control Upgrade Guide available at https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/24.1/index.html"}
  ,{"cs_DBRecommendedPatchesForInstall","Oracle Database ({0}), que alberga el repositorio de gesti\u00f3n, necesita algunos parches obligatorios. Aseg\u00farese de aplicar los parches en la base de datos antes de instalar el sistema de Enterprise Manager. Si no aplica los parches, puede que la configuraci\u00f3n del repositorio de gesti\u00f3n falle.\n\nSi ya ha aplicado los parches, haga clic en Aceptar y contin\u00fae con la instalaci\u00f3n. De lo contrario, busque y descargue los parches de My Oracle Support y apl\u00edquelos inmediatamente siguiendo las instrucciones que se explican en el archivo L\u00e9ame del parche.\n\n"},
    { "cs_DBRecommendedPatchesForUpgrade","Oracle Database ({0}), que alberga el repositorio de gesti\u00f3n, necesita algunos parches obligatorios. Aseg\u00farese de aplicar los parches en la base de datos antes de cambiar de versi\u00f3n el sistema de Enterprise Manager. Si no aplica los parches, puede que se produzcan fallos al cambiar la versi\u00f3n del repositorio de gesti\u00f3n.\n\nSi ya ha aplicado los parches, haga clic en Aceptar y contin\u00fae con la actualizaci\u00f3n. De lo contrario, busque y descargue los parches de My Oracle Support y apl\u00edquelos inmediatamente siguiendo las instrucciones que se explican en el archivo L\u00e9ame del parche.\n\n"},
	{"cs_GenericDBPatches"," - En las plataformas Unix y Microsoft Windows, aplique el parche gen\u00e9rico {0}\n"},
    { "cs_UNIXDBPatches"," - En las plataformas Unix, aplique el parche {0}\n"},
    { "cs_PlatFormDBPatches"," - En la plataforma {0}, aplique el parche {1}\n"},
	{ "cs_incompatibleAgents", "Los siguientes agentes de gesti\u00f3n, que se comunican con las instancias de OMS que est\u00e1 intentando actualizar, no son compatibles para la actualizaci\u00f3n. Actual\u00edcelos primero a la versi\u00f3n de OMS y, a continuaci\u00f3n, vuelva a intentarlo.\n\n{0}"},
	{"cs_InvalidDBDetails", "Ha proporcionado una base de datos no v\u00e1lida. La base de datos no contiene ning\u00fan esquema de Enterprise Manager que se pueda actualizar. Proporcione los detalles de una base de datos v\u00e1lida que se pueda actualizar."},
	{"cs_unzipError", "Se ha producido una excepci\u00f3n al extraer el archivo {0} y el mensaje de excepci\u00f3n es {1}.\nPara obtener m\u00e1s informaci\u00f3n, consulte los archivos log en: {2}"},
    {"cs_unsupportedseed", "Ha proporcionado los detalles de una instancia de base de datos que tiene preconfigurado el repositorio de gesti\u00f3n. Desafortunadamente, la instancia de base de datos y el repositorio de gesti\u00f3n se han creado utilizando una plantilla de base de datos que no est\u00e1 destinada a la versi\u00f3n de Enterprise Manager que est\u00e1 instalando. Deseche esta instancia de base de datos, cree otra instancia y vuelva a configurar el repositorio de gesti\u00f3n en ella utilizando la plantilla correcta. Luego, vuelva a intentarlo."},

	{"cs_CDBError", "Ha proporcionado los detalles de una base de datos que es una base de datos del contenedor (CDB). No puede configurar el repositorio de gesti\u00f3n en una CDB. En su lugar, proporcione el nombre del servicio de una base de datos de conexi\u00f3n (PDB) y vuelva a intentarlo."},
	
	{"sharedStorageConfiguredNotMount", "La ubicaci\u00f3n de almacenamiento compartida para BI Publisher est\u00e1 configurada en el primer host de OMS."},
	{"sharedStorageConfiguredNotMountOnNT", "No se ha podido comprobar si la ubicaci\u00f3n proporcionada est\u00e1 compartida o no. Aseg\u00farese de que la ubicaci\u00f3n compartida para BI Publisher est\u00e1 configurada en el primer host de OMS y de que se puede acceder a la ubicaci\u00f3n desde todos los hosts de OMS adicionales."},
	{"cs_showUpdatesDesc", "Se han encontrado las siguientes actualizaciones. Se utilizar\u00e1n las actualizaciones aplicables durante el despliegue. Para obtener m\u00e1s informaci\u00f3n, haga clic en el bot\u00f3n de ayuda.\n"},
	    { "cs_installerupdatesLabel", "Installer"},
	{"cs_platformPatchesupdatesLabel", "Parche"},
	 {"cs_pluginupdatesLabel","Plugin"},
     {"cs_pluginPatchesupdatesLabel", "Parche de Plugin"},
     
     {"cs_allupdatesLabel", "Todo"},
     {"cs_installUpdatesLinkLabel", "Actualizaciones Disponibles: "},
     {"cs_pluginupdatesUpdatesLabel", "Actualizaciones"},
     {"cs_pluginupdatesUpdateLabel", "Actualizar"},
      //UPDATES
     { "cs_downloadLocationNullError", "No ha proporcionado una ubicaci\u00f3n en la que descargar y almacenar las actualizaciones. Introduzca la ruta de acceso absoluta a un directorio con permiso de escritura y vuelva a intentarlo."},	
      { "cs_downloadLocationAbsPathError", "Introduzca la ruta de acceso absoluta a la ubicaci\u00f3n de descarga con permiso de escritura."},    
      { "csdownloadLocationNonempty", "Ha proporcionado una ubicaci\u00f3n de descarga que contiene el subdirectorio \"{0}\" que no est\u00e1 vac\u00eda. Mant\u00e9ngala vac\u00eda o introduzca otra ubicaci\u00f3n de instalaci\u00f3n."},    
	{ "cs_downloadLocationPermError", "Ha proporcionado una ubicaci\u00f3n de descarga que no tiene permiso de escritura. Proporcione otra ubicaci\u00f3n con permiso de escritura y vuelva a intentarlo."},
    {"cs_createFarbError", "Se ha producido una excepci\u00f3n al crear los binarios del repositorio de archivos de la funci\u00f3n {0} para plugin.\n"},
    {"cs_pluginInstallError", "Se ha producido una excepci\u00f3n al instalar el plugin {0}\n"},
    { "cs_downloadLocationNullError", "No ha proporcionado ninguna ubicaci\u00f3n para almacenar las actualizaciones descargadas. Introduzca la ruta de acceso absoluta a un directorio con permiso de escritura."},
    { "cs_downloadLocationAbsPathError", "Especifique una ruta de acceso absoluta para la ubicaci\u00f3n de descarga."},    
    { "csdownloadLocationNonempty", "La ubicaci\u00f3n especificada contiene el subdirectorio \"{0}\" que no est\u00e1 vac\u00edo. Mant\u00e9ngalo vac\u00edo o especifique otra ubicaci\u00f3n de descarga."},    
	{ "cs_downloadLocationPermError", "La ubicaci\u00f3n de descarga especificada no tiene permisos de escritura."},
    {"cs_createFarbError", "Se ha producido una excepci\u00f3n al crear los binarios del repositorio de archivos de la funci\u00f3n {0} para plugin.\n"},
    {"cs_pluginInstallError", "Se ha producido una excepci\u00f3n al instalar el plugin {0}\n"},
   
    {"cs_stopOMS", "Antes de configurar los bits, aseg\u00farese de ejecutar el comando emctl en el antiguo directorio ra\u00edz de OMS para detener todas las instancias de OMS que se est\u00e9n ejecutando.\n\n\t<antiguo_OMSHOME>/bin/emctl stop oms -all\n"},
    { "cs_stopADPEngines","Los motores de rendimiento y dependencia de la aplicaci\u00f3n (Motores de ADP) est\u00e1n configurados en el entorno. Compruebe si est\u00e1n activos. Si lo est\u00e1n, compruebe si el servidor de administraci\u00f3n est\u00e1 activo y pare los motores de ADP. Una vez que el cambio de versi\u00f3n se ha realizado correctamente, los motores de ADP se inician autom\u00e1ticamente. Para comprobar si el servidor de administraci\u00f3n se est\u00e1 ejecutando, ejecute \"emctl status oms -details\". \n Para parar los motores de ADP, en cada instancia de OMS, ejecute \"emctl extended oms adp stop -all\". Para obtener m\u00e1s informaci\u00f3n, consulte Oracle Enterprise Manager Cloud Control Upgrade Guide. "  } ,
   
   	{ "cs_emprereqkit_processing", "Ejecutando comprobaciones de requisitos relacionados con la base de datos. Espere un momento." },
	{ "cs_processingTitle", "Procesando" },
    	{"cs_port_processing", "Ejecutando comprobaciones de requisitos relacionados con el puerto recomendadas. Espere un momento."},
{"cs_oracleEmdrepMonitoringAgent", "El \"agente {0}\" de gesti\u00f3n est\u00e1 supervisando el servicio de gesti\u00f3n y el destino del repositorio. Oracle recomienda parar este agente de gesti\u00f3n y continuar con el cambio de versi\u00f3n."},
    
    {"AGENT_WO_PATCH", "Antes de continuar, aplique los siguientes parches en los agentes de gesti\u00f3n mediante la ejecuci\u00f3n en los sistemas operativos IBM Linux on z System e IBM AIX.\nN\u00famero de Parche {1} - Agente : {2} - Versi\u00f3n:{0}\n"},
    { "cs_msgCharSet", "Oracle recomienda utilizar el juego de caracteres AL32UTF8 para el repositorio de EM. AL32UTF8 es el nombre de Oracle para la codificaci\u00f3n UTF-8 Unicode est\u00e1ndar, que activa el soporte universal de todos los idiomas del mundo de forma virtual."},
    { "cs_oldSwlibLocationPermError", "-Las siguientes ubicaciones de la biblioteca de software no tienen permiso de escritura. Otorgue permiso de escritura a estas ubicaciones y vuelva a intentarlo."},
    { "cs_standByOMSExist", "Suprima la instancia de OMS en espera antes de continuar con el proceso de cambio de versi\u00f3n."},
   	 { "cs_oracle_patch_processing", "Ejecutando comprobaciones de los requisitos relacionados con los parches. Espere un momento." },
    {"cs_emRootCertFailError", "No se puede cambiar de versi\u00f3n porque la aplicaci\u00f3n OMS est\u00e1 actualmente protegida por certificados SSL con una intensidad de clave de tan solo 512 bits. Defina la intensidad de clave de los certificados SSL en un valor m\u00ednimo de 1024 bits siguiendo las instrucciones descritas en la nota 1611578.1 de My Oracle Support, vuelva a proteger todos los agentes de gesti\u00f3n y, despu\u00e9s, contin\u00fae con la actualizaci\u00f3n."},
    { "cs_customUploadConsoleWalletFailError", "No es posible actualizar porque la aplicaci\u00f3n OMS est\u00e1 actualmente protegida por monederos de terceros que contienen certificados SSL con una intensidad de clave de tan solo 512 bits. Defina la intensidad de clave de los certificados SSL en un valor m\u00ednimo de 1024 bits siguiendo las instrucciones descritas en la nota 1399293.1 de My Oracle Support, vuelva a proteger todos los agentes de gesti\u00f3n y, despu\u00e9s, contin\u00fae con la actualizaci\u00f3n."  },
    { "cs_internalError", "No se puede actualizar debido a un error interno."},
    { "cs_emKeyInternalError", "No se puede actualizar porque emkey no est\u00e1 en el repositorio de gesti\u00f3n. Copie emkey de la versi\u00f3n anterior de OMS, que est\u00e1 intentando actualizar, al repositorio de gesti\u00f3n, ejecutando el comando siguiente y, despu\u00e9s, contin\u00fae con el proceso de actualizaci\u00f3n.\n  \"<ORACLE_HOME>/bin/emctl config emkey -copy_to_repos -sysman_pwd <sysman_pwd>\"" },
    {"cs_pwdVerificationError","Oracle recomienda encarecidamente desactivar la funci\u00f3n de verificaci\u00f3n de contrase\u00f1as en su base de datos antes de continuar."  },
    //Old inventory
	{ "cs_oldInvMissing", "Proporcione la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz de Enterprise Manager como par\u00e1metro al comando instalador si el indicador UPGRADE_TRANSITION est\u00e1 definido en true. El par\u00e1metro que se va a utilizar es OLD_INVENTORY_LOCATION=<Ruta completa a la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz>."  },
    { "cs_oldInvInvalid", "Proporcione la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz de Enterprise Manager v\u00e1lida. El par\u00e1metro que se va a utilizar es OLD_INVENTORY_LOCATION=<Ruta de acceso completa a la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz>."},
    { "cs_oldInvNoHomes", "Proporcione la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz de Enterprise Manager v\u00e1lida. El par\u00e1metro que se va a utilizar es OLD_INVENTORY_LOCATION=<Ruta de acceso completa a la antigua ubicaci\u00f3n del inventario de directorio ra\u00edz>. El inventario proporcionado debe contener un directorio ra\u00edz de Enterprise Manager que se pueda actualizar." },
    { "cs_md5CertCheckError", "The upgrade process has detected MD5 certificate usage for some agent-OMS communication. These hosts and related targets will continue to be managed post-upgrade. However, it is strongly recommended to reconfigure them to use SHA-based certificates, since future versions of Enterprise Manager may not support MD5 certificates.\nReview the file {0} to find the agents that use MD5-based certificates. Follow the instructions outlined in My Oracle Support note 2179909.1 to reconfigure them with SHA-based certificates." },
    { "cs_exitInstaller=", " It is recommended to exit the installer before undeploying the obsolete plug-ins." },
    //OCM
    
    { "S_OCM_PAGE_TITLE" ,  "Configurar Actualizaciones de Seguridad" },
   { "S_OCM_PROVIDE_EMAIL_ADDRESS" , "Proporcione su direcci\u00f3n de correo electr\u00f3nico para recibir informaci\u00f3n sobre los problemas de seguridad de su configuraci\u00f3n." },
   { "S_OCM_EMAIL_ADDRESS", "Correo &Electr\u00f3nico:" },
   { "S_OCM_RECEIVE_SECURITY_UPDATES" , "&Deseo recibir actualizaciones de seguridad a trav\u00e9s de My Oracle Support." },
   { "S_OCM_PASSWORD", "Contrase&\u00f1a de My Oracle Support:"  } ,
   { "S_OCM_EMAIL_TIP" , "Le resultar\u00e1 m\u00e1s f\u00e1cil si utiliza la direcci\u00f3n de correo electr\u00f3nico y el nombre de usuario de My Oracle Support."}  ,
   { "S_OCM_SUPPORT_POLICY" , "Revise <a href=\"url\"> {0} </a>" } ,
   { "S_OCM_PROXY_TITLE" , "Fallo de Conexi\u00f3n" } ,
   { "S_OCM_PROXY_SERVER" , "&Servidor Proxy:" },
   { "S_OCM_PROXY_PORT" , "Puert&o del Proxy:" },
   { "S_OCM_PROXY_USER" , "&Usuario de Proxy:" },
   { "S_OCM_PROXY_PWD" , "Contr&ase\u00f1a de Proxy:" },  
   { "S_OCM_DECLINE_SECURITY_UPDATES" , "No &deseo recibir informaci\u00f3n sobre los problemas cr\u00edticos de seguridad de mi configuraci\u00f3n."  },
  { "S_OCM_PROXY_DESC" ,  "Especifique la informaci\u00f3n del servidor proxy." },
   { "S_OCM_PROXY_CANCEL" , "Cancelar" },
   { "S_OCM_PROXY_CONTINUE" , "Continuar" },
   { "S_OCM_SUPPORT_POLICY_NAME" , "Pol\u00edtica de Servicios de Soporte Oracle" },
   { "S_OCM_PROXY_EMPTY" , "Para establecer una conexi\u00f3n de red, especifique los detalles del proxy." },
   { "S_OCM_CONNECTION_ATTEMPTS" , "Despu\u00e9s de {0} intentos incorrectos m\u00e1s, el producto se registrar\u00e1 de forma an\u00f3nima con la direcci\u00f3n de correo electr\u00f3nico especificada."  }  , 
   { "S_OCM_FAILED_CONNECTION_ATTEMPT" , "El producto se registrar\u00e1 de forma an\u00f3nima con la direcci\u00f3n de correo electr\u00f3nico especificada."  }  , 
   { "S_OCM_INVALID_METALINK_CREDENTIALS", "Credenciales de My Oracle Support no v\u00e1lidas. Especifique la direcci\u00f3n de correo electr\u00f3nico y la contrase\u00f1a correctas que utiliza para conectarse a My Oracle Support." }    , 
   { "S_OCM_DIRECT_CONNECTION_NOT_AVAILABLE" , "No se ha podido establecer una conexi\u00f3n de red a Oracle. Si los sistemas necesitan un servidor proxy para las conexiones salientes de Internet, introduzca los detalles del servidor proxy. Si la conectividad de red a Oracle no es posible, defina ''{0}'' en ''{1}''."  }  , 
   { "S_OCM_INVALID_EMAIL_FORMAT" , "Direcci\u00f3n de correo electr\u00f3nico no v\u00e1lida. La direcci\u00f3n de correo electr\u00f3nico debe contener un s\u00edmbolo \"@\" y al menos un punto (\".\"). Si tiene una cuenta de My Oracle Support, especifique la direcci\u00f3n de correo electr\u00f3nico que utiliza para conectarse a My Oracle Support (por ejemplo, johndoe@micompa\u00f1\u00eda.com)"  }  , 
{ "S_OCM_INVALID_EMAIL_FORMAT_WITH_PASSWORD" , "This is an invalid email address. The email address must contain one \"@\" symbol and at least one dot(\".\"). Since you want to receive security updates via My Oracle Support, specify the email address that you use to login to My Oracle Support, for example, johndoe@mycompany.com"  }  , 
   { "S_OCM_METALINK_USERNAME_EMPTY" , "El campo de direcci\u00f3n de correo electr\u00f3nico no puede estar vac\u00edo. La direcci\u00f3n de correo electr\u00f3nico debe contener un s\u00edmbolo \"@\" y al menos un punto (\".\"). Si tiene una cuenta de My Oracle Support, especifique la direcci\u00f3n de correo electr\u00f3nico que utiliza para conectarse a My Oracle Support (por ejemplo, johndoe@micompa\u00f1\u00eda.com)"  }  ,  
   { "S_OCM_RESPONSE_FILE_INVALID"  , "El archivo de respuesta ''{0}'' no se puede leer o no existe."  }  ,
   { "S_OCM_PROXY_CONNECTION_FAILED" , "No se puede establecer la conexi\u00f3n a ''{0}''."  }  ,
   { "S_OCM_PASSWORD_EMPTY" , "Proporcione la contrase\u00f1a de My Oracle Support. Si no desea recibir actualizaciones de seguridad a trav\u00e9s de My Oracle Support, defina ''{0}'' en ''{1}''." }   ,
   { "S_OCM_PASSWORD_EMPTY_UI" , "Proporcione la contrase\u00f1a de My Oracle Support."},
   { "S_OCM_PROXY_CONNECTIVITY_ERROR_TITLE" , "Error de Conectividad" }   ,
   { "S_OCM_PROXY_PASSWORD_EMPTY" , "Proporcione la contrase\u00f1a del proxy."  }  ,
   { "S_OCM_PROXY_CONNECTION_ERROR" , "No se puede establecer una conexi\u00f3n de red al servidor proxy. Especifique los detalles de proxy correctos." }   ,
   { "S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK" , "Provide your email address to be informed of security issues, install the product <br> and initiate Oracle Configuration Manager. <a href=\"url\">View details</a>." }  ,    
   { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_OUI" , "Proporcione su direcci\u00f3n de correo electr\u00f3nico para recibir informaci\u00f3n sobre los problemas de seguridad, contin\u00fae con la instalaci\u00f3n del producto e inicie el administrador de configuraci\u00f3n. <a href=\"url\">Ver Detalles</a>."  },
    { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK" , "Provide your email address to be informed of security issues, install the product <br> and initiate configuration manager. <a href=\"url\">View details</a>." }  ,
      
    { "S_OCM_BROWSER_ERROR_TITLE" , "No se ha encontrado el explorador" }  ,
   { "S_OCM_POLICY_LOCATION" , "http://www.oracle.com/support/policies.html" } , 
   { "S_OCM_POLICY_LAUNCH_ERROR" , "Visite ''{0}'' para obtener m\u00e1s informaci\u00f3n" } ,
   { "S_OCM_EMAIL_NOT_SPECIFIED" , "No se ha especificado el nombre de usuario/direcci\u00f3n de correo electr\u00f3nico de My Oracle Support" }    ,
   { "S_OCM_SEC_UPDATES_QUESTION" , "\u00bfSeguro que no desea recibir informaci\u00f3n sobre los problemas cr\u00edticos de seguridad de su configuraci\u00f3n?"  }  ,
   { "S_OCM_EMAIL_NOT_PROVIDED_FOR_SEC_ISSUES" , "No ha proporcionado ninguna direcci\u00f3n de correo electr\u00f3nico."  }  ,
   { "S_OCM_OPATCH_EMAIL_ID_NOT_PROVIDED_MSG" , "No ha proporcionado ninguna direcci\u00f3n de correo electr\u00f3nico para notificar problemas de seguridad."  },
   { "S_OCM_EMAIL_NOT_SPECIFIED_SILENT" , "No ha proporcionado ninguna direcci\u00f3n de correo electr\u00f3nico. Si no desea recibir actualizaciones de seguridad, defina ''{0}'' en ''{1}''." }  ,  
   { "S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2" , "Proporcione su direcci\u00f3n de correo electr\u00f3nico para recibir informaci\u00f3n sobre los problemas de seguridad, contin\u00fae con la instalaci\u00f3n del producto e inicie Oracle Configuration Manager. <a href=\"url\">Ver Detalles</a>." }   ,
   { "S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2" , "Proporcione su direcci\u00f3n de correo electr\u00f3nico para recibir informaci\u00f3n sobre los problemas de seguridad, contin\u00fae con la instalaci\u00f3n del producto e inicie el administrador de configuraci\u00f3n. <a href=\"url\">Ver Detalles</a>." }   ,
 
 { "S_DECLINE_SECURITY_UPDATES_DESC" , "Variable de sesi\u00f3n de OUI definida para rechazar la recepci\u00f3n de las actualizaciones de seguridad" }   ,
 { "S_COLLECTOR_RESPONSE_FILE_DESC" , "Variable de sesi\u00f3n de OUI utilizada para proporcionar la ubicaci\u00f3n del archivo de respuesta de OCM" }    ,
 { "S_COLLECTOR_USE_OBFUSCATED_PASSWORDS_DESC" , "Variable de sesi\u00f3n de OUI utilizada para definir si las contrase\u00f1as proporcionadas para OCM est\u00e1n ocultas" }    ,
 { "S_COLLECTOR_IGNORE_FAILURES_DESC" , "Variable de sesi\u00f3n de OUI utilizada para ignorar fallos durante las validaciones de OCM" }  , 
 { "S_COLLECTOR_UPGRADE_DESC" ,  "Variable de sesi\u00f3n de OUI utilizada para definir si el OH proporcionado ya est\u00e1 configurado con OCM y necesita una actualizaci\u00f3n" }    ,
 { "S_OCM_VIEW_DETAILS_TEXT" , "Ver Detalles"}    ,
{ "S_SECURITY_UPDATES_VIA_METALINK_DESC" , "Variable de sesi\u00f3n de OUI utilizada para definir si las actualizaciones de seguridad se deben recibir a trav\u00e9s de detalles de Metalink" } ,
{ "S_COLLECTOR_IGNORE_CONFIGURATION_DESC" , "Variable de sesi\u00f3n de OUI utilizada para ignorar la configuraci\u00f3n de OCM" }  ,
   { "S_OCM_SERVER_CONNECTION_FAILED" , "No se puede configurar debido a un fallo en el registro con el servidor de Oracle Configuration Manager." }  ,
   { "S_OCM_PAGE_TITLE", "Configurar Actualizaciones de Seguridad" },
   { "S_OCM_SUPPORT_HUB_TITLE" , "URL del Hub de Soporte:" }    ,
   { "S_OCM_PROXY_OPTION_TITLE" , "Proxy" } ,
   { "S_OCM_SUPPORT_HUB_DESC" , "Hub de Soporte de Oracle" } ,
   { "S_OCM_SUPPORT_HUB_HELP" , "<html><a href=\"www.oracle.com\">?</a></html>" } ,
   { "S_OCM_SUPPORT_HUB_THRU_PROXY" , "Conectar al Hub de Soporte Mediante un Proxy" } ,
   { "S_OCM_SUPPORT_HUB_DIRECT" , "Conectar al Hub de Soporte Directamente <<" } ,
   { "S_OCM_CONNECTION_METHOD" , " M\u00e9todo de Conexi\u00f3n: " } ,
   { "S_OCM_SUPPORT_HUB_INVALID_URL" , "La URL del sistema de repetici\u00f3n no es v\u00e1lida. La URL debe tener el formato <http/https>://<host-sist_repetici\u00f3n>[:<puerto-sist_repetici\u00f3n>], por ejemplo, http://emi.company.com:4444" },
   { "S_OCM_SUPPORT_HUB_CONNECTION_ERROR" , "Unable to connect using repeater. Please provide a valid repeater url" } ,
   { "S_OCM_SUPPORT_HUB_PROXY_CONNECTION_ERROR" , "Unable to connect to repeater. Please provide correct repeater and/or proxy details" } ,
   { "S_ERROR" , "Error" } ,
   //Database prerequisite checks
    {"LABEL_INFO_HYPERLINK", "Informaci\u00f3n"},
    { "PREREQ_CHECKAGAIN_BUTTON", "Check &Again"},
    { "PREREQ_AUTOFIX_BUTTON", "Auto &Fix"},
    {"SHOW_ALL", "Mostrar Todo"},
    {"SHOW_FAILED", "Show Failed/Warning"},
    {"SHOW_SUCCEEDED", "Mostrar Correctos"},
    {"DB_PREREQ_STATUS", "Estado"},
    {"DB_PREREQ_FIXABLE", "Auto Fixable"},
    {"DB_PREREQ_TYPE", "Tipo"},
    {"DB_PREREQ_FAILED_EXIST", "There is failed prerequisite , can't proceed with it."},	
	{"GET_CONFIG_TYPE", "Check if valid management repository and Target exist."},
	{"GET_MGMT_TYPE", "Check if DB user's operation is completed."},
	{"GET_MGMT_TYPE_ERROR", "In your 13.5 OMS one of the life cycle operation is not successful. Make sure to complete the failed \"{0}\" operation and retry the upgrade."},
	{"NOSEEDUPGRADE","Check Management Repository Database version compatibility."},
	{"NOSEEDUPGRADE_MIN_VERSION_CHECK","Check Management Repository Database version compatibility."},
    { "UPGRADE_CHECKS", "Check Agent version compatibility." },
	{"CHECK_OBSOLETE_PLUGINS", "Check for Obsolete plugins."},
	{"GET_SWLIB_LOC_FOR_UPG","Check if software Library location is accessible."},
	{"GET_BP_AGENTLIST","Check Agent version compatibility."},
    { "CHECK_AGENT_PATCHES", "Check if required patches are available on Agents." },
	{"GET_ORACLE_EMREP_TARGET_AGENT","Check if Agent running on Oracle Management Service."},
	{"GET_EMCA_CERTIFICATE","Check if secure OMS is upgradable."},
	{"PhysicalMemCheck","Check if physical Memory  is sufficient"},
	{"REPOSVERSIONCHECK","Check if repository version is valid"},
	{"EMSYSDEF_DBPATCHES","check if any database patches are required from EM System Definition of Install Updates"},
	{"CheckFirstMWHomeForOneSystemAddOMS","Check if additional OMS  has same middleware home location as primary OMS."},
	{"GET_PLUGINS_FOR_ADD_OMS_UPGRADE","Check if plugins available for additional OMS upgrade"},
	{"GET_EXPIRED_CERTS_FOR_OMS_UPGRADE", "Self-signed certificate and custom third-party certificates expiry check on OMS"},
	{"GET_RECOM_EXPIRED_CUSTOM_CERT", "The custom third-party certificates on OMS have expired. Follow the MOS note 2202569.1 to renew the custom third-part certificates and retry the upgrade."},
	{"GET_RECOM_EXPIRED_DEFAULT_CERT", "The default self-signed certificate on OMS has expired. Follow the MOS note 2801064.1 to renew the default certificate and retry the upgrade."},
    {"GET_INSTALLED_PLUGINS", "Check installed plugins list"},
    {"S_ERROR","Error"},	 
    {"CLOUD_DB_CHECKBOX","Select if cloud database is used for Oracle Management Repository"},
    { "SILENT_OMS_INSTALL_STARTED", "Oracle Management Server installation started. This might take a while."},
    { "SILENT_OMS_INSTALL_COMPLETED", "Oracle Management Server installation completed." },
    { "SILENT_AGENT_INSTALL_STARTED", "Agent installation started. This might take a while." },
    { "SILENT_AGENT_INSTALL_COMPLETED", "Agent installation completed." },
    { "SILENT_AGENT_STACK_PATCHES_STARTED","Going to apply stack Patches on Agent."},
    { "SILENT_AGENT_STACK_PATCHES_COMPLETED","Stack patches applied successfully on Agent."},
    { "SILENT_AGENT_INSTALL_DEFAULT_PLUGINS", "Installing default plugins for Agent."},
    { "SILENT_APPLY_SYSTEM_PATCH_STARTED", "Applying System patch. This might take a while."}, 
    { "SILENT_APPLY_SYSTEM_PATCH_COMPLETED", "System patch applied successfully."},
    { "SILENT_APPLY_STACK_PATCHES_STARTED", "Applying stack patches. This might take a while."},
    { "SILENT_APPLY_STACK_PATCHES_COMPLETED","Stack Patches got applied Successfully."},
    { "SILENT_INVOKE_CONFIG_TOOL", "Invoking Config tool. Starting Configuration phase."},
    //Release Update messages
    { "cs_migrateVerMsg", "Based on the Release Update(RU) applied in your OMS home, it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0} or later post upgrading the Enterprise Manager system."},
    { "cs_migrateVerMsg_gen", "Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, it is strongly recommended to apply the latest Oracle Enterprise Manager 13c Release 5 Updates as available."},
    { "cs_migrateVerMsgDisp", "Checking the patch compatible version"},
	
    { "SILENT_OMS_INSTALL_STARTED", "Oracle Management Server installation started. This might take a while."},
    { "SILENT_OMS_INSTALL_COMPLETED", "Oracle Management Server installation completed." },
    { "SILENT_AGENT_INSTALL_STARTED", "Agent installation started. This might take a while." },
    { "SILENT_AGENT_INSTALL_COMPLETED", "Agent installation completed." },
    { "SILENT_AGENT_STACK_PATCHES_STARTED","Going to apply stack Patches on Agent."},
    { "SILENT_AGENT_STACK_PATCHES_COMPLETED","Stack patches applied successfully on Agent."},
    { "SILENT_AGENT_INSTALL_DEFAULT_PLUGINS", "Installing default plugins for Agent."},
    { "SILENT_APPLY_SYSTEM_PATCH_STARTED", "Applying System patch. This might take a while."}, 
    { "SILENT_APPLY_SYSTEM_PATCH_COMPLETED", "System patch applied successfully."},
    { "SILENT_APPLY_STACK_PATCHES_STARTED", "Applying stack patches. This might take a while."},
    { "SILENT_APPLY_STACK_PATCHES_COMPLETED","Stack Patches got applied Successfully."},
    { "SILENT_INVOKE_CONFIG_TOOL", "Invoking Config tool. Starting Configuration phase."},
    //Release Update messages
    { "cs_migrateVerMsg", "Based on the Release Update(RU) applied in your OMS home, it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0} or later post upgrading the Enterprise Manager system."},
    { "cs_migrateVerMsg_gen", "Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, it is strongly recommended to apply the latest Oracle Enterprise Manager 13c Release 5 Updates as available."},
    { "cs_migrateVerMsgDisp", "Checking the patch compatible version"},
    { "EM_UPGRADE_VER_CHECK", "Based on the Release Update(RU) applied in your old OMS home apply the Oracle Enterprise Manager Update {0} or later in the bit-only mode and proceed with upgrade. Check MOS Doc ID 3050869.2 for information regarding Oracle recommended Release Updates." },
    //VC++ check
    { "VCPlusCheckName" , "Check if Microsoft VC++ is installed"},
    { "VCPlusCheckSuc" , "Microsoft VC++ 2010, 2012 & 2015 Redistributable are installed on the host" },
    { "VCPlusCheckFail" , "Microsoft VC++ {0} should be installed on the host to complete Oracle Enterprise Manager Configuration" },
	  
	
	{ "JDBC_BUG_FIX_CHECK", "Check if JDBC patch 31657681 is applied" },
	  { "cs_jdbcBugShouldBeFixed", "JDBC patch 31657681 should be applied to get better db performance"  },
    
    { "NO_RECORD_OPTION_FOR_SILENT", "-record option is not supported for silent install."},
    { "MISSING_RECORD_DEST_FILE", "Error: destnationFile value is missing."},
	 { "cs_mdsActiveSessionPresent", "There are active sessions for SYSMAN_MDS user in the repository database. Execute \"emctl stop oms -all\" to close all the sessions and retry."},
   {"cs_oam_sso_notsupported", "Oracle Access Manager (OAM) SSO based authentication is not supported. Convert the OAM to Security Assertion Markup Language (SAML) based SSO authentication by following the MOS Doc ID 3050669.1 and then retry the upgrade."},

{"CHECK_CSA_PLUGIN", "Check for CSA plug-in on Agents."},
{"CHECK_CSA_PLUGIN_REC_MSG", "Undeploy the CSA plug-in from below Agents using: emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.csa\" -agent_names=\"agent1[;agent2...]\" [-delete_targets]\n[ ] indicates that the parameter is optional.\n\n{0}"},
{"CHECK_TLS_VERSION", "Check for Agent TLS v1 or v1.1 usage" },
{"CHECK_TLS_VERSION_REC_MSG","Ensure that agents are secured with the TLS v1.2 protocol. The list of agents using unsupported protocols can be found at {0}. To secure agents with the TLS v1.2 protocol, refer to document https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emadm/emctl-commands-management-agent.html" },

{"MISSING_AGENT_BASE_DIR", "Error: New Agent Base directory is missing. Please provide new agent base directory and retry upgrade."},
{"MISSING_CENTRAL_AGENT", "NOTE: No Central Agent found associated with current Enterprise Manager"},
{"UPGRADE_CENTRAL_AGENT", "NOTE: The below Central Agent will be upgraded. \nOld Agent Home: {0} \nNew Agent Home: {1} "},

{"CHECK_EXADATA_TARGETS", "Check for Exadata 12c targets"},
{"CHECK_EXADATA_TARGETS_REC_MSG","There are Exadata 12c target types detected in your environment that are obsoleted in this version of EM. Follow the doc 'https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emxig/exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-91B6DE3B08EE' to convert Database Machine targets with 12c target types to 13c using the console before proceeding with the upgrade."},

/* Non-SYS database user */
{"cs_lcmuser_validation", "The DB username should be at least 8 characters and no more than 30 characters long, and it should always begin with SYSMAN_"},
{"cs_inValidLCMUser", "Provided user is not a valid LCM user perform install/upgrade"},
{"cs_lcm_user_alreadyExist","The non-SYS user {0} already exist in the repository database. You cannot create another non-SYS user. Use the same non-SYS user to proceed with installation."},
{"DB_USER_BUTTON_LABEL_UPGRADE","Perform &Upgrade using non-SYS user"},
{"DB_USER_BUTTON_LABEL_INSTALL","Perform &Installation using non-SYS user"},
{"DB_USER_BUTTON_LABEL_EMPREREQ","Execute &prereqs using non-SYS user"},
{"SYS_BUTTON_LABEL_INSTALL","&Perform Installation using SYS user"},
{"SYS_BUTTON_LABEL_UPGRADE","&Perform Upgrade using SYS user"},
{"SYS_BUTTON_LABEL_EMPREREQ","&Execute prereqs using SYS user"},
{"SWITCHING_USER_NOT_ALLOWED","Switching between users is not allowed. The previous LCM operation was performed using the {0} user. Use the {0} user to continue this operation."},
{"DB_USER_DETAIL_INSTALL_NOTES1","\t(SYS is the default user in the repository database for installation.)"},
{"DB_USER_DETAIL_INSTALL_NOTES2","\t(The non-SYS user option is to avoid using a SYS user for installation. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},
{"DB_USER_DETAIL_UPG_NOTES1","\t(SYS is the default user in the repository database for upgrade.)"},
{"DB_USER_DETAIL_UPG_NOTES2","\t(The non-SYS user option is to avoid using a SYS user for upgrade. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},   
{"RCU_LOG_FILEPATH_ERROR","Error in user creation. Please refer log file {0} for details"},
{"CREATE_USER_CONFIRMATION_MSG","A new database user will be created in the repository database and this user will be used for further tasks during the installation."},

{"CHECK_EXADATA_TARGETS", "Check for Exadata 12c targets"},
{"CHECK_EXADATA_TARGETS_REC_MSG","There are Exadata 12c target types detected in your environment that are obsoleted in this version of EM. Follow the doc 'https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emxig/exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-91B6DE3B08EE' to convert Database Machine targets with 12c target types to 13c using the console before proceeding with the upgrade."},
    { "CHECK_OMS_RU_VERSION_REC_MSG","The release update (RU) version {0} applied to the old middleware home does not meet the minimum RU version requirement. Ensure that you update the old middleware home to 13.5.0.22 (RU22) or a later version before proceeding with the upgrade."},  

	{"ACTUALIZATION_ERROR_MSG", "Error in running actualization. Check install logs for more details."},
	{"ACTUALIZATION_PAGE_TITLE", "Actualization"},
	{"ACTUALIZATION_PAGE_NAVTITLE", "Actualization Details"},
	{"ACTUALIZATION_COMPLETED_MSG", "Actualization Completed."},
    {"ACTUALIZATION_START_MSG", "Actualization started. This might take a while."},
	{"ACTUALIZATION_COMPLETED_LABEL_MSG", "Actualization completed"},
	{"ACTUALIZATION_FAILED_LABEL_MSG", "Actualization failed"},
	{"ACTUALIZATION_FAILED_POPUP_MSG", "Actualization process failed. Refer log file {0} for details."},
    {"ACTUALIZATION_INPROGRESS_LABEL_MSG", "Actualization is in progress . . ."},
	{"ACTUALIZATION_PERCENTAGE_COMPLETED_INFO", "Percentage completed: "},
	{"ACTUALIZATION_PREPARING_LABEL_MSG", "Preparing for actualization . . ."},
	{"ACTUALIZATION_DESCRIPTION_SCREEN_MSG", "Your Enterprise Manager has multiple editions in the repository database. Therefore, the actualization process must be run before upgrading to Enterprise Manager 24ai Release 1. The actualization may take around an hour to complete and does not impact the running EM system.\nNOTE: Actualization can also be performed as part of EMPrereqKit. To do this, close the installer and restart it using the command 'em_linux64.bin EMPREREQ_KIT=TRUE'. Alternatively, to start the actualization process now, click the Start button."},
	    
/* Checking VT plugin on Agents */
{"CHECK_VT_PLUGIN", "Check for VT plug-in on Agents."},
{"CHECK_VT_PLUGIN_REC_MSG","Undeploy the VT plug-in from below Agents using: emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.vt\" -agent_names=\"agent1[;agent2...]\" [-delete_targets]\n[ ] indicates that the parameter is optional.\n\nAgents list can be found below: \n{0}"},

{"cs_seeddbNotSupportedError", "DB template can not be used to configure a software-only Oracle Home where a Release Update (RU) has already been applied.Please refer MOS Doc ID 3093302.1 for details."},

/* ATPS database */
{"cs_atpdbPassword", "Please provide correct DB Password." },
{"cs_nonATPSDetailsNtAllowed", "Please verify provided ATPS db details."},
{"cs_mandatoryATPSInput", "For ATPS DB, the following inputs are mandatory. Please ensure all are provided.\n{0}" },
{"DB_TYPE", "DB_TYPE"},
{"DB TYPE", "DB TYP&E"},
{"ATPS_WALLET_LOCATION_LABEL", "Wallet Location"},
{"ATPS_WALLET_PASSWORD_LABEL", "Contrase\u00f1a de Cartera"},
{"cs_walletGenerationError", "Not able to read wallet information. Make sure provided wallet location and wallet password are correct." },
{"cs_zipFileFormatError", "Please choose a ZIP file for the wallet location." },
{"cs_nullWallet", "Please provide valid wallet location."},
{"cs_walletDirAbsPathError", "Specify absolute wallet File path." },
{"cs_walletFiledoesnotexist", "Specified wallet file path does not exists." },
{"cs_walletPasswordNull", "Please provide valid wallet Password."},
{"cs_atpsdb_passwordNull", "Enter the dbPassword to connect to the database where you want to configure the Management Repository."},
{"cs_atpsWalletReadingException", "Unable to read consumer service details form wallet."},
{"cs_atpsConStrNotExist", "Provided wallet has missing db connect string details." }
  
  
  };


}
