/*
 * Supplies Spanish texts for IAAS-numbered log and error messages and formats them for callers.
 * The class is a list-based resource bundle: the `contents` table holds key/text pairs, and
 * `getContents` hands that table to the `ListResourceBundle` machinery, which answers key lookups
 * from it. Separately, a static bundle is loaded by base name when the class initializes, and
 * `GETRBMSG` looks a key up in that bundle and fills its `{n}` placeholders with `MessageFormat`.
 * Nothing here is mutated after class initialization, so lookups read only static, effectively
 * fixed data.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Named with the base name plus the `_es` suffix, so `ResourceBundle.getBundle` selects this class
 * for Spanish locales. For other locales it may select a sibling class or fall back to the base
 * bundle. Subclassing `ListResourceBundle` means only `getContents` has to be supplied; key
 * lookup, key enumeration and parent-bundle fallback come from the base class.
 */
public class IaasLogRBMsg_es extends ListResourceBundle
{
  /**
   * Holds the bundle base name with no locale suffix, the same string that the static `BUNDLE`
   * initializer passes to `getBundle`. A caller that needs the bundle for an explicit locale can
   * pass this name to `getBundle` with that locale instead of relying on the JVM default.
   */
  public static final String BUNDLECLASS =  "oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg" ;
  /**
   * Resolved once, during class initialization, using the JVM default locale at that moment. It is
   * therefore the Spanish table only when the default locale matches Spanish; otherwise it is
   * whatever variant `getBundle` picks for that default. If no bundle can be found for the base
   * name, `getBundle` throws `MissingResourceException`, and because this runs in a static
   * initializer, the first use of the class then fails with `ExceptionInInitializerError`.
   */
  public static ResourceBundle BUNDLE = ResourceBundle.getBundle("oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg");

  /**
   * Each row is a key/text pair; every value is a `String`, so `getString` on any of these keys
   * returns without a cast failure. Texts are `MessageFormat` patterns: a doubled single quote
   * prints as one quote, so `''{0}''` with argument `vm1` renders as `'vm1'`, and `{n}` takes the
   * n-th argument. Key `IAAS-00001` appears many times. `ListResourceBundle` loads the rows into a
   * map in array order, so each later row replaces the earlier one, and the text in the final row
   * is what a lookup returns.
   */
  static final Object[][] contents = 
  {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},
    {"IAAS-00001", "Mensajes para el proveedor de servicios de infraestructura"},
    {"IAAS-00002", "El m\u00E9todo ''{0}'' no est\u00E1 soportado en el recurso de infraestructura de ''{1}''"},
    {"IAAS-00003", "No se ha encontrado el recurso de infraestructura de ''{0}'' identificado por ''{1}''"},
    {"IAAS-00004", "No se ha ejecutado correctamente la operaci\u00F3n de recurso de ''{0}'' en ''{1}'' identificada por ''{2}''"},
    {"IAAS-00005", "La operaci\u00F3n de recurso de ''{0}'' de ''{1}'' identificada por ''{2}'' se ha enviado correctamente con la referencia ''{3}''"},
    {"IAAS-00006", "No se puede construir el URI de recurso para el recurso de ''{0}'' identificado por ''{1}''"},
    {"IAAS-00007", "No se puede obtener el atributo de recurso de ''{0}'' para ''{1}'' identificado por ''{2}''"},
    {"IAAS-00008", "No se ha encontrado la informaci\u00F3n de solicitud interna para ''{0}'' identificada por ''{1}''"},
    {"IAAS-00009", "No se puede construir la representaci\u00F3n de ''{0}'' del recurso identificada por ''{1}''"},
    {"IAAS-00010", "El atributo ''{0}'' es el URI del recurso de destino ''{2}'' en el que se va a crear el recurso ''{1}''"},
    {"IAAS-00011", "El atributo de ''{0}'' es el URI de la plantilla de servicio o la cadena de formato del origen de creaci\u00F3n donde se va a seguir el recurso de \"{1}'' desplegado"},
    {"IAAS-00012", "El atributo de ''{0}'' describe la configuraci\u00F3n con la que debe utilizarse el recurso de ''{1}'' desplegado en el formato del plan de despliegue XML"},
    {"IAAS-00013", "El par\u00E1metro ''{0}'' es el URI de la credencial delegada en cuyo \u00E1mbito se encuentra el recurso ''{1}'' desplegado"},
    {"IAAS-00014", "El recurso de ''{0}'' es una recopilaci\u00F3n orquestada de aplicaciones que est\u00E1n enlazadas entre s\u00ED por la l\u00F3gica predefinida. Cada aplicaci\u00F3n se soporta en un recurso de ''{1}''"},
    {"IAAS-00015", "Plan de despliegue de ensamblaje por defecto para la plantilla de servicio ''{0}'' en la zona ''{1}''"},
    {"IAAS-00016", "No se puede determinar el tipo de zona para la plantilla de ensamblaje identificada por ''{0}''"},
    {"IAAS-00017", "Es necesario especificar el atributo de ''{0}'' para completar la solicitud de ''{1}'' para el recurso de ''{2}''"},
    {"IAAS-00018", "La plantilla de servicio ''{0}'' de tipo ''{1}'' no se puede utilizar para crear el recurso de ''{2}'' en la zona ''{3}'' de tipo ''{4}''"},
    {"IAAS-00019", "El atributo de ''{0}'' no es un objeto de JSON v\u00E1lido"},
    {"IAAS-00020", "Faltan los par\u00E1metros ''{0}'' de la solicitud de ''{1}'' para el recurso de ''{2}''"},
    {"IAAS-00021", "No se ha creado correctamente el recurso de ''{0}''"},
    {"IAAS-00022", "La zona ''{0}'' tiene un tipo ''{1}'' no v\u00E1lido para el recurso de ''{2}''"},
    {"IAAS-00023", "Error interno en el que no se ha especificado ''{0}''"},
    {"IAAS-00024", "El m\u00E9todo de ''{0}'' para el tipo de medio ''{1}'' no est\u00E1 soportado en ''{2}''"},
    {"IAAS-00025", "No se puede crear el recurso de ''{0}'' en la zona ''{1}'' con el tipo ''{2}''"},
    {"IAAS-00026", "No se puede obtener ''{0}'' para el tipo de servicio de infraestructura"},
    {"IAAS-00027", "No se ha encontrado el recurso de ''{0}'' con los filtros ''{1}''"},
    {"IAAS-00028", "No se ha rellenado el atributo ''{0}'' para el tipo de servicio ''{1}''"},
    {"IAAS-00029", "El proveedor de servicios de infraestructura no reconoce el tipo de instancia de servicio ''{0}''"},
    {"IAAS-00030", "No reconoce el URI ''{0}'' que debe manejar el proveedor de servicios de infraestructura"},
    {"IAAS-00031", "No se puede procesar la solicitud con el URI ''{0}''"},
    {"IAAS-00032", "No se puede inicializar el contexto ''{0}''"},
    {"IAAS-00033", "No reconoce el tipo de contenido ''{0}'' para la solicitud POST de varias partes"},
    {"IAAS-00034", "Error interno: no se ha especificado el manejador de plantillas de servicio"},
    {"IAAS-00035", "No se ha configurado la categor\u00EDa de biblioteca de software por defecto para el recurso de infraestructura"},
    {"IAAS-00036", "No se ha podido obtener la categor\u00EDa del componente de la biblioteca de software con el URN ''{0}''"},
    {"IAAS-00037","No se ha podido determinar la informaci\u00F3n de la zona de infraestructura"},
    {"IAAS-00038","El tipo de zona ''{0}'' no es un tipo de zona de infraestructura soportado"},
    {"IAAS-00039","No reconoce el tipo de contenido ''{0}'' para la solicitud de ''{1}'' en el recurso de ''{2}''"},
    {"IAAS-00040","El tipo de zona ''{0}'' no soporta el recurso de ''{1}''"},
    {"IAAS-00041","Actualmente, hay ''{0}'' nodos en el nivel ''{1}''. Ya que la solicitud requiere ''{0}'' nodos, no se va a llevar a cabo ninguna operaci\u00F3n de escala"},
    {"IAAS-00042","No est\u00E1 soportado en la m\u00E1quina virtual de Exalogic"},
    {"IAAS-00043","Error interno: ''{0}'' no v\u00E1lido con el n\u00FAmero ''{1}''"},
    {"IAAS-00044","El estado ''{0}'' especificado por la solicitud PUT es transitorio y no es un estado v\u00E1lido"},
    {"IAAS-00045","El estado actual de la m\u00E1quina virtual ''{0}'' es el mismo que el estado solicitado. No es necesario cambiar el estado"},
    {"IAAS-00046","La transici\u00F3n de estado de la m\u00E1quina virtual de ''{0}'' a ''{1}'' no es una transici\u00F3n v\u00E1lida"},
    {"IAAS-00047","La transici\u00F3n de la m\u00E1quina virtual de ''{0}'' a ''{1}'' no requiere ninguna acci\u00F3n"},
    {"IAAS-00048","Error interno: no se puede obtener el gestor de operaciones para la m\u00E1quina virtual"},
    {"IAAS-00049","No se ha podido generar la informaci\u00F3n de m\u00E9trica para ''{0}'' en el recurso de ''{1}'' identificado por ''{2}''"},
    {"IAAS-00050","Informaci\u00F3n que ha determinado qu\u00E9 cantidad de ''{0}'' se debe asignar al recurso desplegado"},
    {"IAAS-00051","Lista de discos que se debe incluir en el recurso desplegado"},
    {"IAAS-00052","Tipo de dominio de la m\u00E1quina virtual"},
    {"IAAS-00053","Identificador del perfil de red que se debe utilizar para las instancias de red de la m\u00E1quina virtual"},
    {"IAAS-00054","Prefijo del servidor que se debe especificar para la m\u00E1quina virtual"},
    {"IAAS-00055","Nombre de la solicitud que se debe seguir para la creaci\u00F3n de la m\u00E1quina virtual"},
    {"IAAS-00056","Descripci\u00F3n de la solicitud que se debe seguir para la creaci\u00F3n de la m\u00E1quina virtual"},
    {"IAAS-00057","Contrase\u00F1a de VNC para la m\u00E1quina virtual"},
    {"IAAS-00058","Contrase\u00F1a ra\u00EDz para la m\u00E1quina virtual"},
    {"IAAS-00059","Si la m\u00E1quina virtual se debe iniciar o no tras su creaci\u00F3n"},
    {"IAAS-00060","Si la m\u00E1quina virtual se debe activar para HA"},
    {"IAAS-00061","Si los discos de la m\u00E1quina virtual por defecto se deben sobrescribir"},
    {"IAAS-00062","Lista de instancias de red que se deben incluir en el recurso desplegado"},
    {"IAAS-00063","Nombre del tama\u00F1o de la instancia del servidor"},
    {"IAAS-00064","Una m\u00E1quina virtual representa una unidad computacional que contiene CPU, memoria, instancias de red y discos"},
    {"IAAS-00065","Uso de CPU del Servidor"},
    {"IAAS-00066","Rendimiento Global de Red Total del Servidor"},
    {"IAAS-00067","Rendimiento Global del Disco Total del Servidor"},
    {"IAAS-00068","Las operaciones no est\u00E1n soportadas en este recurso"},
    {"IAAS-00069","No se pueden obtener los tama\u00F1os de servidor"},
    {"IAAS-00070","El recurso ''{0}'' creado con el identificador de referencia ''{1}'' se ha suprimido del sistema"},
    {"IAAS-00071","El tipo de dominio PVM debe tener una ruta de acceso de instalaci\u00F3n de red especificada como parte del atributo based_on"},
    {"IAAS-00072","No se reconoce el tipo de dominio especificado ''{0}''. S\u00F3lo son v\u00E1lidos los tipos ''{1}''"},
    {"IAAS-00073","El tama\u00F1o de servidor especificado ''{0}'' no es una opci\u00F3n v\u00E1lida"},
    {"IAAS-00074","No se ha especificado ''{0}'' en el par\u00E1metro de ''{1}''"},
    {"IAAS-00075","En la red ''{0}'' se debe especificar ''{1}''"},
    {"IAAS-00076","El tipo de asignaci\u00F3n de red de ''{0}'' no est\u00E1 soportado"},
    {"IAAS-00077","El backend de red especificado ''{0}'' no se ha encontrado en la zona ''{1}''"},
    {"IAAS-00078","No se ha podido obtener la informaci\u00F3n de red de la zona ''{0}''"},
    {"IAAS-00079","''{0}'' no es un elemento de lista JSON v\u00E1lido"},
    {"IAAS-00080","Falta el valor ''{0}'' del ''{1}'' en el cuerpo del contenido de entrada de la solicitud"},
    {"IAAS-00081","''{0}'' especifica un tama\u00F1o no v\u00E1lido ''{1}''"},
    {"IAAS-00082","Resumen del uso total del sistema de archivos"},
    {"IAAS-00083","No se ha creado la instancia de ensamblaje con el ID de solicitud ''{0}''. No se puede realizar la operaci\u00F3n DELETE."},
    {"IAAS-00084","A\u00FAn se est\u00E1 creando la instancia de ensamblaje con el ID de solicitud ''{0}''. La operaci\u00F3n DELETE s\u00F3lo se puede realizar cuando el proceso de creaci\u00F3n de instancias haya concluido"},
    {"IAAS-00085","La instancia de ensamblaje identificada por ''{0}'' a\u00FAn se est\u00E1 creando. La operaci\u00F3n DELETE de esta instancia de ensamblaje se puede emitir cuando el proceso de creaci\u00F3n de instancias haya concluido"},
    {"IAAS-00086","El tipo de aceptaci\u00F3n ''{0}'' especificado para el m\u00E9todo ''{1}'' con el tipo de contenido ''{2}'' no est\u00E1 soportado en ''{3}''"},
    {"IAAS-00087","El usuario ''{0}'' no tiene permiso para guardar una plantilla de VM de una VM"},
    {"IAAS-00088","Para guardar una plantilla de VM, la VM debe presentar el estado parado. Actualmente, la VM se encuentra en estado ''{0}''"},
    {"IAAS-00089","Para guardar una plantilla de VM de una VM, los administradores deben configurar la carpeta de la biblioteca de software por defecto para la infraestructura como servicio"},
    {"IAAS-00090","No se ha podido crear la carpeta de biblioteca de software espec\u00EDfica de usuario para el usuario ''{0}''"},
    {"IAAS-00091","Se ha encontrado una excepci\u00F3n anormal al intentar crear la carpeta de biblioteca de software espec\u00EDfica de usuario para el usuario ''{0}''"},
    {"IAAS-00092","El nombre de plantilla ''{1}'' especificado no es \u00FAnico en la carpeta de la biblioteca de software ''{0}''. Especifique un nombre \u00FAnico"},
    {"IAAS-00093","No se ha procesado correctamente la operaci\u00F3n POST para guardar VM como plantilla"},
    {"IAAS-00094","No est\u00E1 soportado el m\u00E9todo ''{0}'' en el tipo de medio ''{1}'' con el tipo de contenido ''{2}''"},
    {"IAAS-00095","No se ha podido determinar la unicidad del nombre de la plantilla de VM ''{0}''"},
    {"IAAS-00096","No se ha podido determinar la plantilla de VM guardada con el ID de solicitud ''{0}'' y el mensaje de excepci\u00F3n ''{1}''"},
    {"IAAS-00097","No se ha podido determinar el permiso para guardar una plantilla de VM de una VM para el usuario ''{0}''"},
    {"IAAS-00098","No se han podido determinar los artefactos para el ID de solicitud ''{0}'' de tipo ''{1}'' con el mensaje de excepci\u00F3n ''{2}''"},
    {"IAAS-00099", "No se ha podido determinar la zona de la VM ''{0}''"},
    {"IAAS-00100", "No se ha podido instanciar la zona ''{0}'' de la VM ''{1}''"},
    {"IAAS-00101", "Faltan los par\u00E1metros ''{0}'' en la clonaci\u00F3n de la VM ''{1}''"},
    {"IAAS-00102", "No se ha podido clonar la VM ''{1}'' correctamente"},
    {"IAAS-00103", "No se ha encontrado la definici\u00F3n de cuota de la familia de servicios ''{0}'' para el usuario"},
    {"IAAS-00104", "No se puede obtener el atributo de recurso ''{0}'' para ''{1}'' de la familia de servicios ''{2}''"},
    {"IAAS-00105", "No se ha podido obtener los usos de cuota de la familia de servicios ''{0}'' para este usuario"},
    {"IAAS-00106", "Excepci\u00F3n al crear el recurso de uso de cuota de la familia de servicios ''{0}''"},
    {"IAAS-00107", "No se ha encontrado ''{0}'' de la familia de servicios ''{1}'' para el usuario actual"},
    {"IAAS-00108", "No hay suficiente cuota para la creaci\u00F3n de servicio"},
    {"IAAS-00109", "No se ha podido obtener la lista de redes para los servicios de infraestructura"},
    {"IAAS-00110", "No se ha podido inicializar para realizar la introspecci\u00F3n del recurso de red ''{0}''"},
    {"IAAS-00111", "No se ha podido reservar una direcci\u00F3n con address=''{0}'' y hostname=''{1}'' por el motivo ''{2}''"},
    {"IAAS-00112", "La direcci\u00F3n con address=''{0}'' y hostname=''{1}'' no est\u00E1 en la red que se va a reservar"},
    {"IAAS-00113", "El recurso ''{0}'' identificado por ''{1}'' no existe o el usuario no puede acceder a \u00E9l"},
    {"IAAS-00114", "Fecha de inicio en formato UTC en la que se debe iniciar la creaci\u00F3n del recurso"},
    {"IAAS-00115", "Fecha de finalizaci\u00F3n en formato UTC en la que se debe iniciar la terminaci\u00F3n del recurso"},
    {"IAAS-00116", "No se ha podido determinar el destino de la creaci\u00F3n de recursos con ''{0}''"},
    {"IAAS-00117", "Nombre de la instancia de ensamblaje"},
    {"IAAS-00118", "Nombre de la solicitud que se debe seguir para la creaci\u00F3n de la instancia de ensamblaje"},
    {"IAAS-00119", "Descripci\u00F3n de la solicitud que se debe seguir para la creaci\u00F3n de la instancia de ensamblaje"},
    {"IAAS-00120", "Contrase\u00F1a de VNC para todas las m\u00E1quinas virtuales del ensamblaje"},
    {"IAAS-00121", "Contrase\u00F1a ra\u00EDz para todas las m\u00E1quinas virtuales del ensamblaje"},
    {"IAAS-00122", "Nombre del tama\u00F1o de la instancia del servidor para todas las m\u00E1quinas virtuales del ensamblaje"},
    {"IAAS-00123", "Identificador del perfil de red de todas las redes en todas las m\u00E1quinas virtuales del ensamblaje"},
    {"IAAS-00124","No se ha podido suprimir la interfaz de red con MAC ''{0}'' de la m\u00E1quina virtual ''{1}''"},
    {"IAAS-00125","Para suprimir la interfaz de red ''{0}'', la m\u00E1quina virtual identificada por ''{1}'' debe estar en estado PARADO. Su estado actual es ''{2}''"},
    {"IAAS-00126","No se ha suprimido la interfaz de red ''{0}'' porque no se han detectado cambios."},
    {"IAAS-00127", "Para modificar las interfaces de red de la m\u00E1quina virtual identificada por ''{0}'', debe estar en estado PARADO. Su estado actual es ''{1}''."},
    {"IAAS-00128", "Se ha aceptado la modificaci\u00F3n de las VM pero el resultado no ha sido un recurso ''{0}''. Realizar introspecci\u00F3n del recurso ''{1}'' con URI ''{2}'' para las actualizaciones"},
    {"IAAS-00129", "Uso de CPU del Hipervisor"},
    {"IAAS-00130", "Uso de Memoria (%) del Hipervisor"},
    {"IAAS-00131", "Uso del Sistema de Archivos (%) del Hipervisor"},
    {"IAAS-00132", "Uso de CPU del Pool de Servidores"},
    {"IAAS-00133", "Uso de Memoria (%) del Pool de Servidores"},
    {"IAAS-00134", "Cantidad de Uso de Memoria (MB) del Pool de Servidores"},
    {"IAAS-00135", "Uso del Sistema de Archivos Utilizado (%) del Pool de Servidores"},
    {"IAAS-00136", "Cantidad Utilizada del Sistema de Archivos (MB) del Pool de Servidores"},
    {"IAAS-00137", "Rendimiento Global de Disco del Pool de Servidores"},
    {"IAAS-00138", "Rendimiento Global de Red del Pool de Servidores"},
    {"IAAS-00139", "Falta la informaci\u00F3n de metadatos ''{0}'' para identificar una solicitud de operaci\u00F3n de nube"},
    {"IAAS-00140", "No se ha podido determinar la solicitud de operaci\u00F3n de nube con el nombre ''{0}'', tipo ''{1}'' e identificador de ejecuci\u00F3n ''{2}''"},
    {"IAAS-00141", "No se ha podido generar un identificador para la solicitud de operaci\u00F3n de nube"},
    {"IAAS-00142", "No se ha encontrado la informaci\u00F3n de metadatos con el nombre ''{0}'', el tipo ''{1}'' y el identificador de ejecuci\u00F3n ''{2}''. Puede que se haya depurado"},
    {"IAAS-00143", "No se han podido agregar las solicitudes operativas en la instancia de servicio con el nombre ''{0}'' y el tipo ''{1}''"},
    {"IAAS-00144", "No se ha podido determinar la configuraci\u00F3n de transferencia del agente con el mensaje de excepci\u00F3n ''{0}''"},
    {"IAAS-00145", "Desactivar la transferencia del agente de EM, ya que los administradores de la nube no la ten\u00EDan activada para su infraestructura como un servicio"},
    {"IAAS-00146", "Desactivar el desarrollo parcial, ya que los administradores de la nube no la ten\u00EDan activada para su infraestructura como un servicio"},
    {"IAAS-00147","No se ha podido determinar la comprobaci\u00F3n de acceso para el usuario ''{0}''"},
    {"IAAS-00148","La red ''{0}'' no est\u00E1 disponible para el usuario. S\u00F3lo la siguiente red est\u00E1 disponible para el usuario ''{1}''"},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", ""},
    {"IAAS-00001", "Mensajes para el proveedor de servicios de infraestructura"}
  };

  /**
   * `ResourceBundle.getBundle` creates list bundles reflectively through a public no-argument
   * constructor, so this constructor must stay public and parameterless for the class to be found
   * and loaded as the Spanish variant.
   */
  public IaasLogRBMsg_es() { super(); }

  /**
   * Builds a finished message from a key and positional arguments, always through the statically
   * loaded `BUNDLE` rather than through this instance's table. The language of the result
   * therefore follows the default locale that was in effect when the class initialized. A key not
   * present in that bundle or its parents raises `MissingResourceException`. Arguments are
   * optional; a placeholder whose index has no matching argument is left in the output as literal
   * `{n}` text.
   */
  public static String GETRBMSG(String key, Object... args)
  {
    // Looks up the pattern and then formats it in a single step. For example, key `IAAS-00003`
    // with arguments `"vm"` and `"abc"` yields `No se ha encontrado el recurso de infraestructura
    // de 'vm' identificado por 'abc'`. Some patterns reuse an index: `IAAS-00041` refers to `{0}`
    // twice, so a single value such as `3` appears in both positions. Passing a `null` array from
    // a caller uses `MessageFormat`'s own handling of absent arguments.
    return MessageFormat.format(BUNDLE.getString(key), args);
  }
  
  /**
   * This is the single hook `ListResourceBundle` needs. The base class calls it lazily, on the
   * first key lookup or key enumeration, to build its internal map. After that, lookups are served
   * from the map, and this method is not consulted again for that instance.
   */
  @Override
  public Object[][] getContents() 
  {
    // Returns the shared static table itself on every call, not a copy, so every instance of this
    // class exposes the same array. The base class reads the rows in order when building its map,
    // which is why the position of repeated keys in the table decides which text is kept.
    return contents;  
  }
}
