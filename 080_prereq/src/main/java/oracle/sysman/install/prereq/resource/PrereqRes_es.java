/*
 * Supplies Spanish text for the installer's prerequisite checks as a ListResourceBundle, which is
 * a static table of key and message pairs that Java's resource loading reads through getContents.
 * Most checks have four related entries: a progress label under the bare key, plus description,
 * error and action texts under the suffixed keys. A few MessageFormat patterns and short status
 * strings for the bash check are also included. Separately, the static getResBundle loads the
 * PrereqRes family for the default locale, falls back to English, and caches the result in a
 * shared static field so that later calls skip the lookup.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class as the Spanish variant of the PrereqRes family through
 * its _es suffix. When a requested key is not in this table, the lookup continues in the parent
 * bundle, which the loader sets to the base PrereqRes bundle when one exists. Adding a key here
 * therefore overrides the base text only for Spanish locales.
 */
public class PrereqRes_es extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates class-based
   * bundles reflectively through such a constructor. Without it, the loader skips this class and
   * Spanish users get the parent bundle's text.
   */
  public PrereqRes_es() {}
  
  /**
   * Returns the static table itself rather than a copy. ListResourceBundle calls this once, on the
   * first key lookup, and builds its internal map from the pairs. Each inner array must therefore
   * be a two-element pair with a String key and a non-null value. A null key or value makes that
   * build fail with NullPointerException, and a repeated key keeps only the later value.
   */
  public Object[][] getContents()
  {
    // Changing an element of this shared array after the first lookup does not affect this bundle
    // instance, because its map is already built by then.
    return contents;
  }
  
  /**
   * Returns a bundle for the PrereqRes family, not necessarily this instance. The class that
   * answers depends on the default locale at the first successful call: a Spanish default resolves
   * to this class, and other locales resolve to their own variant or to the base bundle. A
   * successful lookup, including the English fallback, is cached for the life of the class. A
   * total failure is not cached, so callers must handle null, and a later call tries both lookups
   * again.
   */
  public static ResourceBundle getResBundle()
  {
    // A non-null field means an earlier call succeeded. The locale is then not read again, so a
    // later Locale.setDefault does not change the bundle returned here.
    if (ms_rbBundle != null) {
      return ms_rbBundle;
    }
    // getBundle reports a family with no matching or base bundle by throwing
    // MissingResourceException, which this catch of Exception covers along with any other failure
    // during loading.
    try
    {
      // Uses the fully qualified base name, not this class's name. The loader adds the _es suffix
      // itself while searching candidates when the default locale's language is Spanish. With a
      // Spanish default this call therefore yields a PrereqRes_es instance whose parent is the
      // base bundle.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", 
        Locale.getDefault());
    } catch (Exception ex) {
      // Reached only when the default-locale lookup throws. Because its own failure is caught just
      // below, getResBundle never passes a lookup exception on to its callers.
      try { ms_rbBundle = 
          ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.ENGLISH);
      } catch (Exception ex1) {
        // Leaves the cache empty, so this call returns null and the next call repeats both lookups
        // from the start.
        ms_rbBundle = null;
      }
    }
    // Returns either the bundle stored during this call or null when both lookups failed.
    return ms_rbBundle;
  }
  
  /**
   * Shared cache for getResBundle across all callers that load this class. It is package-private,
   * so code in the same package can read or replace it, and setting it back to null forces a fresh
   * locale lookup on the next call.
   */
  static ResourceBundle ms_rbBundle = null;
  
  /**
   * Each row holds a key and its message. Lookups match keys exactly, including case, so
   * http_proxy_description and emcli_state_dir_description must be requested in lower case while
   * most neighbouring keys are upper case. When formatted with MessageFormat, 9000 with the
   * arguments 5, GB and /u01 gives 5GB en volumen /u01, and OIPCH0005 with 100 gives 100MB. In
   * 9001 the doubled quote prints as a single quote around the argument. Embedded newline escapes
   * split the long action texts into numbered lines for display.
   */
  static final Object[][] contents = { { "S_CHECK_ORACLE_HOME_COMPATIBILITY", 
      "Comprobando incompatibilidades del directorio ra\u00EDz de Oracle...." }, { "S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION", 
      "Compruebe si el directorio ra\u00EDz de Oracle especificado ya contiene un software instalado que sea incompatible con el software que se est\u00E1 instalando."
      }, { "S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR", 
      "Enterprise Manager Cloud Control 13c no se puede instalar en el directorio ra\u00EDz de Oracle que ha especificado."
      }, { "S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION", "Seleccione un nuevo directorio ra\u00EDz de Oracle. " }, { "S_CHECK_GLIBC", 
      "Comprobando si el paquete glibc necesario est\u00E1 instalado en el host." }, { "S_CHECK_GLIBC_DESCRIPTION", 
      "Comprobando si la versi\u00F3n m\u00EDnima del paquete glibc necesario est\u00E1 instalado en el host."
      }, { "S_CHECK_GLIBC_ERROR", 
      "El paquete glibc no est\u00E1 instalado en el host. Instale la versi\u00F3n m\u00EDnima necesaria de dicho paquete y vuelva a intentarlo."
      }, { "S_CHECK_GLIBC_ACTION", 
      "Puede haber instalado el GLIBC necesario que ha hecho que se quede obsoleto, en cuyo caso, puede seguir correctamente con la instalaci\u00F3n. Si no es el caso, se recomienda que no contin\u00FAe."
      }, { "S_CHECK_PACKAGES", 
      "Comprobando si los paquetes necesarios est\u00E1n instalados en el host." }, { "S_CHECK_PACKAGES_DESCRIPTION", 
      "Comprueba si las versiones m\u00EDnimas de los paquetes necesarios est\u00E1n instaladas en el sistema."
      }, { "S_CHECK_PACKAGES_ERROR", 
      "Faltan algunos paquetes necesarios. Inst\u00E1lelos y vuelva a intentarlo."
      }, { "S_CHECK_PACKAGES_ACTION", 
      "Puede que actualmente haya instalado paquetes que tengan elementos obsoletos; en este caso, puede continuar correctamente con la instalaci\u00F3n. Si no es as\u00ED, se recomienda que no contin\u00FAe."
      }, { "S_CHECK_ORACLE_HOME_FREESPACE", 
      "Comprobando si hay suficiente espacio en el directorio ra\u00EDz de Oracle...."
      }, { "S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION", 
      "Comprueba si el directorio ra\u00EDz de Oracle tiene el espacio necesario."
      }, { "S_CHECK_ORACLE_HOME_FREESPACE_ERROR", 
      "El directorio ra\u00EDz de Oracle no tiene el espacio necesario." }, { "S_CHECK_ORACLE_HOME_FREESPACE_ACTION", 
      "Cree el espacio necesario o introduzca otra ubicaci\u00F3n de directorio ra\u00EDz de Oracle y vuelva a intentarlo."
      }, { "S_COMP_CHECK", 
      "Comprobando compatibilidad del software con el sistema operativo actual."
      }, { "S_COMP_CHECK_DESCRIPTION", 
      "Comprueba la compatibilidad del software con el sistema operativo actual."
      }, { "S_COMP_CHECK_ERROR", 
      "No puede instalar un software de 32 bits en un sistema operativo de 64 bits. De forma similar, no puede instalar un software de 64 bits en un sistema operativo de 32 bits."
      }, { "S_COMP_CHECK_ACTION", 
      "Si el software que est\u00E1 instalando es un software de 32 bits, inst\u00E1lelo solo en un sistema operativo de 32 bits. Si el software es un software de 64 bits, inst\u00E1lelo solo en un sistema operativo de 64 bits."
      }, { "S_TZ_CHECK", "Comprobando configuraci\u00F3n de zona horaria..." }, { "S_TZ_CHECK_DESCRIPTION", 
      "Comprobando si la zona horaria configurada en el host est\u00E1 soportada para el inicio del agente de gesti\u00F3n."
      }, { "S_TZ_CHECK_ERROR", 
      "No se ha podido identificar la zona horaria configurada en el host. El agente de gesti\u00F3n se instalar\u00E1 con una zona horaria por defecto, que es GMT."
      }, { "S_TZ_CHECK_ACTION", 
      "Defina la zona horaria en el entorno y vuelva a intentar la ejecuci\u00F3n o ejecute el siguiente comando despu\u00E9s de la instalaci\u00F3n y siga las instrucciones para cambiar la zona horaria en el agente y el repositorio de gesti\u00F3n.\nemctl resettz agent"
      }, { "S_CHECK_SWAP_SPACE", "Comprobando espacio de intercambio suficiente..." }, { "S_CHECK_SWAP_SPACE_DESCRIPTION", 
      "Comprueba si hay espacio de intercambio suficiente." }, { "S_CHECK_SWAP_SPACE_ERROR", 
      "No hay espacio de intercambio suficiente." }, { "S_CHECK_SWAP_SPACE_ACTION", 
      "Cree m\u00E1s espacio de intercambio." }, { "S_CHECK_TEMP_SPACE", 
      "Comprobando si hay suficiente espacio en el directorio TEMP..." }, { "S_CHECK_TEMP_SPACE_DESCRIPTION", 
      "Comprueba si el directorio TEMP tiene el espacio necesario." }, { "S_CHECK_TEMP_SPACE_ERROR", 
      "El directorio TEMP no tiene el espacio necesario." }, { "S_CHECK_TEMP_SPACE_ACTION", 
      "Ensure that the TEMP directory has at least 5 GB of free disk space." }, { "S_CHECK_TOTAL_MEMORY", 
      "Comprobando memoria f\u00EDsica suficiente..." }, { "S_CHECK_TOTAL_MEMORY_DESCRIPTION", 
      "Comprueba si el host tiene la memoria f\u00EDsica necesaria." }, { "S_CHECK_TOTAL_MEMORY_ERROR", 
      "El host no tiene la memoria f\u00EDsica necesaria."
      }, { "S_CHECK_TOTAL_MEMORY_ACTION", 
      "No tiene la memoria f\u00EDsica necesaria para realizar la instalaci\u00F3n. Necesita un m\u00EDnimo de 10 GB de RAM. Organice la memoria f\u00EDsica necesaria antes de continuar con el siguiente paso."
      }, { "S_CHECK_HOSTNAME", "Comprobando el nombre del host..." }, { "S_CHECK_HOSTNAME_DESCRIPTION", 
      "Comprueba si el nombre de host que ha proporcionado es un nombre de host v\u00E1lido."
      }, { "S_CHECK_HOSTNAME_ERROR", 
      "El nombre de host que ha proporcionado o recuperado del sistema no es correcto."
      }, { "S_CHECK_HOSTNAME_WIN_ERROR", 
      "El nombre del host no est\u00E1 configurado correctamente. Esto causar\u00E1 problemas al agente de gesti\u00F3n al cargar los datos."
      }, { "S_CHECK_HOSTNAME_ACTION", 
      "Aseg\u00FArese de que el nombre de host cumple con las siguientes condiciones:\n (1) El nombre del host no debe contener localhost.localdomain.\n (2) El nombre del host no debe contener ninguna direcci\u00F3n IP.\n (3) El archivo /etc/hosts debe contener los detalles del host con el siguiente formato.\n <direcci\u00F3n_IP> <host.domain> <nombre host breve>\n\n Si no tiene permiso para editar el archivo /etc/hosts, \n al llamar al installer transfiera el nombre de host mediante el argumento ORACLE_HOSTNAME.\n (4) El nombre de host o el nombre del dominio no debe contener ning\u00FAn car\u00E1cter de subrayado(_). \n (5) Se debe poder acceder a \"localhost\" (responder al ping) y se deben poder resolver en \"127.0.0.1\" (o m\u00E1quinas \"::1\" para IPv6)\n\n\n "
      }, { "S_CHECK_HOSTNAME_WIN_ACTION", 
      "Configure el nombre del host correctamente y, a continuaci\u00F3n, vuelva a intentarlo."
      }, { "S_CHECK_KERNEL_PARAMETERS", 
      "Comprobando los par\u00E1metros del nucleo necesarios..." }, { "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", 
      "Comprobando si los par\u00E1metros del n\u00FAcleo necesarios est\u00E1n definidos en el host."
      }, { "S_CHECK_KERNEL_PARAMETERS_ERROR", 
      "Los par\u00E1metros de kernel no cumplen con los requisitos m\u00EDnimos."
      }, { "S_CHECK_KERNEL_PARAMETERS_ACTION", 
      "Actualice el archivo /etc/system con los valores necesarios, reinicie el host y, a continuacci\u00F3n, vuelva a intentar la instalaci\u00F3n."
      }, { "S_CHECK_ULIMIT", "Comprobando el valor ulimit necesario..." }, { "S_CHECK_ULIMIT_DESCRIPTION", 
      "Comprueba si el valor ulimit necesario m\u00EDnimo est\u00E1 definido en el host."
      }, { "S_CHECK_ULIMIT_ERROR", 
      "El valor ulimit no cumplen con los requisitos m\u00EDnimos."
      }, { "S_CHECK_ULIMIT_ACTION", 
      "1.Actualice el archivo /etc/security/limits.conf con los valores necesarios, descon\u00E9ctese y vuelva a conectarse al shell y, a continuaci\u00F3n, realice la instalaci\u00F3n.\n2.Compruebe si el binario ulimit existe en la ruta de acceso. Si no existe, devolver\u00E1 un valor nulo.\n"
      }, { "S_CHECK_ULIMIT_SOLARIS_ACTION", 
      "1.Actualice el archivo /etc/system con los valores necesarios  -  set rlim_fd_max=<valor>, descon\u00E9ctese y vuelva a conectarse al shell y, a continuaci\u00F3n, realice la instalaci\u00F3n.\n2.Compruebe si el binario ulimit existe en la ruta de acceso. Si no existe, devolver\u00E1 un valor nulo.\n"
      }, { "S_CHECK_BASH", 
      "Comprobando si existe un archivo /bin/bash y si se han otorgado permisos de ejecuci\u00F3n..."
      }, { "S_CHECK_BASH_DESCRIPTION", 
      "Esta es una condici\u00F3n de requisito para comprobar si existe un archivo /bin/bash y si tiene permiso de ejecuci\u00F3n."
      }, { "S_CHECK_BASH_ERROR", 
      "El archivo /bin/bash no existe o puede que no tenga permiso de ejecuci\u00F3n."
      }, { "S_CHECK_BASH_ACTION", 
      "Agregue un archivo /bin/bash que tenga permisos de ejecuci\u00F3n y contin\u00FAe con la instalaci\u00F3n."
      }, { "S_CHECK_CERTIFIED_VERSIONS", 
      "Comprobando si el software de Oracle que se est\u00E1 instalado est\u00E1 certificado en el sistema operativo actual . . ."
      }, { "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", 
      "Comprueba si el software de Oracle que se est\u00E1 instalado est\u00E1 certificado en el sistema operativo actual."
      }, { "S_CHECK_CERTIFIED_VERSIONS_ERROR", 
      "Este software de Oracle que est\u00E1 instalando no est\u00E1 certificado en el sistema operativo actual."
      }, { "S_CHECK_CERTIFIED_VERSIONS_ACTION", 
      "Aseg\u00FArese de que instala el software solo en un sistema operativo certificado."
      }, { "S_CHECK_NSLOOKUP", 
      "Comprobando la configuraci\u00F3n de DNS . . ." }, { "S_CHECK_NSLOOKUP_DESCRIPTION", 
      "Comprueba si el DNS est\u00E1 configurado correctamente."
      }, { "S_CHECK_NSLOOKUP_ERROR", 
      "El DNS no est\u00E1 configurado correctamente."
      }, { "S_CHECK_NSLOOKUP_ACTION", 
      "Compruebe si el DNS est\u00E1 configurado correctamente."
      }, { "S_CHECK_HOSTFILE", 
      "Comprobando el archivo de host ..." }, { "S_CHECK_HOSTFILE_DESCRIPTION", 
      "Comprueba si el archivo /etc/hosts se ha configurado correctamente."
      }, { "S_CHECK_HOSTFILE_ERROR", 
      "El archivo /etc/hosts no est\u00E1 configurado correctamente."
      }, { "S_CHECK_HOSTFILE_ACTION", 
      "Comprueba si el archivo de host existe y si est\u00E1 configurado correctamente."
      }, { "S_CHECK_VCPLUSFILE", "Checking for VC++ versions ..." }, { "S_CHECK_VCPLUSFILE_DESCRIPTION", 
      "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not." }, { "S_CHECK_VCPLUSFILE_ERROR", 
      "VC++ 2015, 2017, 2019 and 2022 are not installed on this host." }, { "S_CHECK_VCPLUSFILE_ACTION", 
      "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"
      }, { "S_CHECK_PERM", 
      "Comprobando permiso de escritura para los archivos en los directorios jdk y jre ..."
      }, { "S_CHECK_PERM_DESCRIPTION", 
      "Comprueba si los archivos en los directorios jdk y jre tienen permiso de escritura."
      }, { "S_CHECK_PERM_ERROR", 
      "Los archivos en jdk o jre, o jdk/jre no tienen permiso de escritura o los directorios jdk y jre se han instalado como un usuario o grupo diferente."
      }, { "S_CHECK_PERM_ACTION", 
      "Aseg\u00FArese de que los directorios jdk y jre los han instalado un usuario o grupo y que todos los archivos en los directorios tienen permiso de escritura."
      }, { "S_CHECK_COMPONENTS", 
      "Comprobando los componentes instalados en el directorio ra\u00EDz de Oracle . . ."
      }, { "S_CHECK_COMPONENTS_DESCRIPTION", 
      "Compruebe si el componente se debe instalar o ignorar para la instalaci\u00F3n del juego de parches."
      }, { "S_CHECK_COMPONENTS_ERROR", 
      "Algunos componentes del plugin est\u00E1n instalados en el directorio ra\u00EDz de Oracle. Estos componentes del plugin se han especificado para la instalaci\u00F3n del agente de gesti\u00F3n."
      }, { "S_CHECK_COMPONENTS_ACTION", 
      "Introduzca una ubicaci\u00F3n vac\u00EDa para instalar el agente de gesti\u00F3n."
      }, { "S_CHECK_INV_SPACE", "Comprobando si hay suficiente espacio en el directorio de inventario..."
      }, { "S_CHECK_INV_SPACE_DESCRIPTION", 
      "Comprueba si el directorio de inventario tiene al menos 100 MB de espacio en disco libre."
      }, { "S_CHECK_INV_SPACE_ERROR", 
      "El directorio de inventario no tiene el espacio necesario."
      }, { "S_CHECK_INV_SPACE_ACTION", 
      "Aseg\u00FArese de que el directorio de inventario tenga al menos 100 MB de espacio en disco libre."
      }, { "LD_ASSUME_KERNEL", "Comprobando la variable de entorno LD_ASSUME_KERNEL..." }, { "LD_ASSUME_KERNEL_DESCRIPTION", 
      "Comprueba la variable de entorno LD_ASSUME_KERNEL." }, { "LD_ASSUME_KERNEL_ERROR", 
      "Se ha definido la variable de entorno LD_ASSUME_KERNEL." }, { "LD_ASSUME_KERNEL_ACTION", 
      "Anule la definici\u00F3n de la variable de entorno LD_ASSUME_KERNEL."
      }, { "http_proxy", "Comprobando la variable de entorno http_proxy..." }, { "http_proxy_description", 
      "Comprueba la variable de entorno http_proxy." }, { "http_proxy_error", 
      "Se ha definido la variable de entorno http_proxy." }, { "http_proxy_action", 
      "Anule la definici\u00F3n de la variable de entorno http_proxy y, a continuacci\u00F3n, vuelva a intentarlo."
      }, { "EMCLI_STATE_DIR", 
      "Comprobando la variable de entorno EMCLI_STATE_DIR." }, { "emcli_state_dir_description", 
      "Comprueba la variable de entorno EMCLI_STATE_DIR." }, { "EMCLI_STATE_DIR_ERROR", 
      "Se ha definido la variable de entorno EMCLI_STATE_DIR." }, { "EMCLI_STATE_DIR_ACTION", 
      "Anule la definici\u00F3n de la variable de entorno EMCLI_STATE_DIR." }, { "PREREQ_HOST1", 
      "debe ser un nombre de host v\u00E1lido." }, { "PREREQ_HOST2", 
      "No se ha definido el nombre de host." }, { "PREREQ_0001", 
      "No se debe definir la variable de entorno LD_ASSUME_KERNEL."
      }, { "PREREQ_0002", 
      "No se ha definido la variable." }, { "PREREQ_0003", 
      "Error al verificar el valor de la variable de entorno LD_ASSUME_KERNEL."
      }, { "PREREQ_0004", 
      "No se debe definir la variable de entorno http_proxy." }, { "PREREQ_0005", 
      "No se ha definido la variable de entorno http_proxy." }, { "PREREQ_0006", 
      "No se debe definir la variable de entorno EMCLI_STATE_DIR." }, { "S_TEMPDIR", 
      "El valor de TempDirectory es:" }, { "9000", "{0}{1} en volumen {2}" }, { "9001", 
      " No se ha especificado ning\u00FAn atributo para ''{0}''." }, { "9002", 
      "{0}{1}" }, { "OIPCH0005", "{0}MB" }, { "OIPCH0006", 
      "{0}GB" }, { "BASH_ACTUAL_ERROR", 
      "El archivo /bin/bash no existe o no tiene permiso de ejecuci\u00F3n."
      }, { "BASH_ACTUAL_SUCCESS", 
      "El archivo /bin/bash existe y se ha otorgado permiso de ejecuci\u00F3n."
      }, { "BASH_EXPECTED", 
      "El archivo /bin/bash debe existir y tener permiso de ejecuci\u00F3n."
      } };
}
