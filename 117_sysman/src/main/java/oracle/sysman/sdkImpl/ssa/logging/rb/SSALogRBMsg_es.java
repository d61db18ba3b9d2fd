/*
 * Supplies Spanish-language text for log and error messages, keyed by message IDs such as
 * "EM-03625-21", through the standard java.util.ListResourceBundle mechanism. The contents table
 * pairs each key with its message text, and getContents hands that table to the ListResourceBundle
 * superclass. The superclass reads the table on first lookup and answers getString and getObject
 * calls from it. The "_es" suffix on the class name lets ResourceBundle.getBundle pick this class
 * when the base name in SSALOGRBMSG is requested with a Spanish locale. Keys it does not hold fall
 * through to the bundle's parent chain.
 */
package oracle.sysman.sdkImpl.ssa.logging.rb;

import java.util.ListResourceBundle;

/**
 * The  ResourceBundle for logging messages for
 * 
 * oracle.sysman.sdkImpl.ssa.logging.rb
 *
 */
public class SSALogRBMsg_es extends ListResourceBundle
{
   /**
    * Base bundle name, which is this class's fully qualified name without the "_es" locale suffix;
    * ResourceBundle.getBundle appends the locale suffix itself, so passing this value with a
    * Spanish locale resolves to this class. Changing it without renaming the matching bundle
    * classes would make lookups by this constant miss them.
    */
   public static final String SSALOGRBMSG = "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg";


   static final Object[][] contents = 
   {
      { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
      { "EM-03624-1", "No se ha podido obtener el destino de OVM que est\u00E1 " + 
                      "gestionando la zona con el identificador ''{0}''. Puede" + 
                      " que la zona no est\u00E9 visible o que exista una " + 
                      "asociaci\u00F3n interrumpida. \u00C9ste puede ser un " + 
                      "error virtual" },
      {
         "EM-03624-2",
         "No se han podido obtener las zonas accesibles para el usuario de SSA. Compruebe el archivo log para obtener los detalles de la excepci\u00F3n"},
      {
         "EM-03624-3",
         "No se han podido obtener los tipos de instancia accesibles para el usuario de SSA. P\u00F3ngase en contacto con el administrador para otorgar privilegios a los tipos de instancia"},
      {
         "EM-03624-4",
         "No se ha podido obtener el tipo de instancia accesible con el nombre ''{0}''. P\u00F3ngase en contacto con el administrador para otorgar privilegios al tipo de instancia o compruebe la existencia del nombre del tipo de instancia"},
      {
         "EM-03624-5",
         "Se ha producido una excepci\u00F3n al intentar obtener la informaci\u00F3n de cuota del usuario. P\u00F3ngase en contacto con el administrador"},
      {
         "EM-03624-6",
         "No se ha podido actualizar la informaci\u00F3n de cuota del usuario. La excepci\u00F3n tiene el mensaje ''{0}''"},
      {
         "EM-03624-7",
         "No se ha podido insertar la informaci\u00F3n de cuota del usuario. La excepci\u00F3n tiene el mensaje ''{0}''"},
      {
         "EM-03624-8",
         "No se ha podido obtener la informaci\u00F3n de la carpeta SWLIB para el usuario. P\u00F3ngase en contacto con el administrador de SSA para validar la carpeta de nivel superior"},
      { 
        "EM-03624-9", 
        "Esta carpeta contiene todas las entidades creadas por el usuario "
        + "{0}"
     },
      { 
        "EM-03624-10", 
        "No se ha podido generar el plan de despliegue por defecto para la "
        + "plantilla {0}"
     },
      {
         "EM-03625",
         "Excepci\u00F3n de SSA: ''{0}''"},
      {
         "EM-03625-01",
         "Se ha encontrado una entrada de archivo nulo inesperada"},
      { 
        "EM-03625-02", 
        "No se ha podido obtener el objeto de conexi\u00F3n del contexto de " + 
        "seguridad de EM"
     },
      { 
        "EM-03625-03",
        "''{0}'' no es una solicitud v\u00E1lida con el tipo de medio ''{1}''"
     },
      { 
        "EM-03625-04",
        "Se ha encontrado una excepci\u00F3n de almacenamiento al intentar " +
        "obtener la ubicaci\u00F3n de almacenamiento desde el plugin de " +
        "almacenamiento HTTP"
     },
      { 
        "EM-03625-05",
        "No es un URI de solicitud normalizada v\u00E1lido ''{0}'' en el " +
        "espacio de URI ''{1}'' para el tipo de medio ''{2}''"
     },
      {
         "EM-03625-06",
         "El ID del plugin de almacenamiento ''{0}'' en la solicitud ''{1}'' no es el repositorio HTTP al que se hace referencia"},
      { 
        "EM-03625-07",
        "El identificador de ubicaci\u00F3n de almacenamiento ''{0}'' en la " +
        "solicitud ''{1}'' no es la ubicaci\u00F3n de almacenamiento " +
        "designada"
     },
      { 
        "EM-03625-08",
        "Se ha encontrado una excepci\u00F3n de almacenamiento al intentar " +
        "obtener la ubicaci\u00F3n de almacenamiento desde el plugin de " +
        "almacenamiento HTTP"
     },
      {
         "EM-03625-09",
         "Configure el repositorio HTTP al que se hace referencia en la consola de la biblioteca de software en Enterprise Manager y otorgue permisos al usuario"},
      {
         "EM-03625-10",
         "No se ha encontrado ning\u00FAn repositorio HTTP accesible al que se hace referencia"},
      {
         "EM-03625-11",
         "Configure una ubicaci\u00F3n de ensamblaje en el repositorio HTTP al que se hace referencia en la consola de la biblioteca de software en Enterprise Manager y otorgue permisos al usuario. Aseg\u00FArese de que la ubicaci\u00F3n de ensamblaje est\u00E1 activada"},
      {
         "EM-03625-12",
         "No se ha encontrado ninguna ubicaci\u00F3n de ensamblaje activa accesible en el repositorio HTTP al que se hace referencia"},
      { 
        "EM-03625-13", 
        "La sesi\u00F3n HTTP no est\u00E1 definida y se debe haber creado " + 
        "mediante el proceso de autenticaci\u00F3n para la solicitud ''{0}''"
     },
      { 
        "EM-03625-14",
        "No se ha encontrado el contexto de seguridad de EM en la " +
        "asignaci\u00F3n de atributos de sesi\u00F3n HTTP para la solicitud " + 
        "''{0}''. Se debe haber creado como parte del proceso de autenticaci\u00F3n."
     },
      { 
        "EM-03625-15", 
        "No se puede obtener el gestor de almacenamiento para acceder al " +
        "repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-16", 
        "El tipo de medio ''{0}'' no tiene el formato xxxxx+yyy v\u00E1lido, " +
        "donde xxxxx es el tipo de medio e yyy es el formato de carga \u00FAtil"
     },
      { 
        "EM-03625-17",
        "El formato de carga \u00FAtil ''{0}'' no est\u00E1 soportado. S\u00F3lo " +
        "est\u00E1 soportado JSON"
     },
      { 
        "EM-03625-18", 
        "No se reconoce el tipo de medio ''{0}''. S\u00F3lo est\u00E1 soportado " +
        "''{1}''"
     },
      { 
        "EM-03625-19", 
        "''{0}'' no est\u00E1 soportado en ''{1}''"
     },
      { 
        "EM-03625-20", 
        "No se reconoce el tipo de medio ''{0}''. S\u00F3lo est\u00E1 soportado " +
        "''{1}''"
     },
      {
         "EM-03625-21",
         "El URI de solicitud ''{0}'' no constituye un formato adecuado"},
      {
         "EM-03625-22",
         "El espacio ''{0}'' no soporta una solicitud ''{1}'' con el URI ''{2}''"},
      {
         "EM-03625-23",
         "El espacio ''{0}'' no soporta una solicitud ''{1}'' con el URI ''{2}''"},
      { 
        "EM-03625-24", 
        "El espacio ''{0}'' no soporta una solicitud ''{1}'' con el URI " + 
        "''{2}''"
     },
      { 
        "EM-03625-25", 
        "No se reconoce la solicitud ''{0}'' para que est\u00E9 en el espacio " 
        + "de URI. S\u00F3lo son espacios v\u00E1lidos " + 
        "/em/biblioteca/plantillas, /em/biblioteca/repositorios, " + 
        "/em/biblioteca"
     },
      { 
        "EM-03625-26",
        "No est\u00E1 soportado el tipo de medio ''{0}'' para la solicitud " +
        "''{2}''"
     },
      { 
        "EM-03625-27",
        "Se ha especificado un tipo de medio no soportado para ''{0}'' con " +
        "''{1}'' o ''{2}'' con ''{3}''. La solicitud POST s\u00F3lo soporta el " +
        "tipo de medio ''{4}''."
     },
      { 
        "EM-03625-28", 
        "Componente NULO inesperado para la creaci\u00F3n de componentes " +
        "versionados internos"
     },
      { 
        "EM-03625-29", 
        "El resumen de componentes para el recurso de plantilla no puede " +
        "ser nulo"
     },
      {
         "EM-03625-30",
         "El gestor de componentes para acceder a los recursos de plantilla no puede ser nulo"},
      {
         "EM-03625-31",
         "El componente para el recurso de plantilla no puede ser nulo"},
      {
         "EM-03625-32",
         "Se ha encontrado StorageException al intentar obtener las entradas de archivo"},
      {
         "EM-03625-33",
         "No se ha podido obtener la URL de la entrada de archivo ''{0}'' en el componente ''{1}''"},
      {
         "EM-03625-34",
         "Se ha encontrado una excepci\u00F3n en el descriptor de OVF"},
      { 
        "EM-03625-35", 
        "No est\u00E1 permitido ''{0}'' en el m\u00E9todo ''{1}'' para " + 
        "''{2}''. S\u00F3lo est\u00E1 soportado el espacio ''{3}''"
     },
      { 
        "EM-03625-36", 
        "El m\u00E9todo ''{0}'' para ''{1}'' no tiene el identificador de " +
        "plantilla en el URI de solicitud"
     },
      { 
        "EM-03625-37", 
        "El valor de origen ''{0}'' no es uno de las enumeraciones de origen " +
        "v\u00E1lidas"
     },
      { 
        "EM-03625-38", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-39", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-40", 
        "El valor de origen existente ''{0}'' no es uno de las enumeraciones " +
        "de origen v\u00E1lidas"
     },
      { 
        "EM-03625-41", 
        "''originate'' s\u00F3lo se puede cambiar entre ''{0}'' y ''{1}''"
     },
      { 
        "EM-03625-42", 
        "No est\u00E1 soportado cambiar ''originate'' de ''{0}'' a ''{1}''"
     },
      {
         "EM-03625-43",
         "No se puede obtener el juego de archivos del componente"},
      {
         "EM-03625-44",
         "No se puede obtener el gestor de almacenamiento para acceder al repositorio de la biblioteca de software"},
      {
         "EM-03625-45",
         "Configure un plugin de almacenamiento de tipo ''{0}'' en la biblioteca de software de Enterprise Manager. Aseg\u00FArese de que est\u00E1 activo"},
      { 
        "EM-03625-46", 
        "Configure una ubicaci\u00F3n de almacenamiento en la biblioteca de " +
        "software de Enterprise Manager para el plugin ''{0}''. La " +
        "ubicaci\u00F3n de almacenamiento debe tener un nombre que empiece " +
        "por ''OVAB''"
     },
      {
         "EM-03625-47",
         "No est\u00E1 configurado ning\u00FAn repositorio de la biblioteca de software que permita escritura."},
      { 
        "EM-03625-48",
        "Se ha encontrado una excepci\u00F3n de almacenamiento al intentar " +
        "obtener la ubicaci\u00F3n de almacenamiento desde el plugin de " +
        "almacenamiento HTTP"
     },
      {
         "EM-03625-49",
         "Se ha encontrado StorageException al intentar examinar el juego de archivos de s\u00F3lo lectura"},
      {
         "EM-03625-50",
         "Se ha encontrado StorageException al intentar examinar el juego de archivos de s\u00F3lo escritura"},
      { 
        "EM-03625-51", 
        "No est\u00E1 permitido ''{0}'' en el m\u00E9todo ''{1}'' para " + 
        "''{2}''. S\u00F3lo est\u00E1 soportado el espacio ''{3}''"
     },
      { 
        "EM-03625-52", 
        "El m\u00E9todo ''{0}'' para ''{1}'' no tiene el identificador de " +
        "plantilla en el URI de solicitud"
     },
      {
         "EM-03625-53",
         "No tiene suficientes privilegios para suprimir la entidad de la biblioteca de software ''{0}''"},
      { 
        "EM-03625-54", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-55", 
        "No est\u00E1 permitido ''{0}'' en el m\u00E9todo ''{1}'' para " + 
        "''{2}''. S\u00F3lo est\u00E1 soportado el espacio ''{3}''"
     },
      { 
        "EM-03625-56", 
        "El m\u00E9todo ''{0}'' para ''{1}'' no tiene el identificador de " +
        "plantilla en el URI de solicitud"
     },
      { 
        "EM-03625-57", 
        "No est\u00E1 permitido ''{0}'' en el m\u00E9todo POST para ''{1}''. " +
        "S\u00F3lo est\u00E1 soportado el espacio ''{2}'', ''{3}''."
     },
      { 
        "EM-03625-58", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      {
         "EM-03625-59",
         "No se ha podido ejecutar el trabajo para cargar los archivos en la biblioteca de software"},
      { 
        "EM-03625-60", 
        "Especifique el atributo \"configurations\" en la carga \u00FAtil JSON " +
        "de solicitud para cargar los archivos en la biblioteca de software " + 
        "de Enterprise Manager"
     },
      {
         "EM-03625-61",
         "El atributo \"configurations\" no est\u00E1 especificado para cargar los archivos"},
      { 
        "EM-03625-62", 
        "Especifique ''{0}'' en el atributo ''{1}'' como el nombre de destino " + 
        "del host (sensible a may\u00FAsculas y min\u00FAsculas) en el que " +
        "reside el agente de EM y que tenga acceso a los archivos"
     },
      { 
        "EM-03625-63", 
        "''{0}'' no est\u00E1 especificado en los atributos ''{1}''"
     },
      { 
        "EM-03625-64",
        "Especifique ''{0}'' en el atributo ''{1}'' como el nombre de " +
        "destino del host (no sensible a may\u00FAsculas y min\u00FAsculas) " +
        "donde el agente de EM puede utilizar y tiene acceso a los archivos. " +
        "Aseg\u00FArese de que la credencial con nombre se otorga al usuario " + 
        "que env\u00EDa la solicitud"
     },
      { 
        "EM-03625-65", 
        "''{0}'' no est\u00E1 especificado en los atributos ''{1}''"
     },
      { 
        "EM-03625-66", 
        "Se ha encontrado una excepci\u00F3n al intentar identificar la " +
        "credencial de EM que se utilizar\u00E1 para cargar los archivos en " + 
        "la biblioteca de software"
     },
      { 
        "EM-03625-67", 
        "No se ha podido identificar el contexto de seguridad para obtener " +
        "la credencial de EM"
     },
      {
         "EM-03625-68",
         "No se ha podido ejecutar el trabajo para cargar los archivos en la biblioteca de software"},
      { 
        "EM-03625-69", 
        "Se ha ejecutado el trabajo de carga en la biblioteca de software " +
        "con el nombre de trabajo ''{0}'' y con el identificador de trabajo " +
        "''{1}''"
     },
      { 
        "EM-03625-70", 
        "Se ha ejecutado el trabajo de carga en la biblioteca de software"
     },
      {
         "EM-03625-71",
         "No se han podido crear las entidades necesarias para ejecutar el trabajo de EM para cargar los archivos"},
      {
         "EM-03625-72",
         "Se ha especificado una URL de formato incorrecto en los archivos de referencia que se van a cargar"},
      { 
        "EM-03625-73", 
        "Se ha ejecutado el trabajo de carga en la biblioteca de software " +
        "con el nombre de trabajo ''{0}'' y con el identificador de trabajo " +
        "''{1}''"
     },
      { 
        "EM-03625-74", 
        "Se ha ejecutado el trabajo de carga en la biblioteca de software"
     },
      {
         "EM-03625-75",
         "No se han podido crear las entidades necesarias para ejecutar el trabajo de EM para cargar los archivos"},
      { 
        "EM-03625-76", 
        "Se debe especificar el atributo \"referencefiles\" para cargar los " + 
        "archivos en la biblioteca de software"
     },
      { 
        "EM-03625-77", 
        "Se ha especificado un archivo de referencia no v\u00E1lido con el " +
        "valor ''{0}''"
     },
      { 
        "EM-03625-78", 
        "Los atributos \"referencefiles\" esperan una lista de valores para " +
        "indicar las rutas de acceso de los archivos"
     },
      {
         "EM-03625-79",
         "Se ha encontrado IOException al intentar leer el contenido de la solicitud"},
      {
         "EM-03625-80",
         "Excepci\u00F3n de procesamiento JSON inesperada"},
      {
         "EM-03625-81",
         "No se ha encontrado la f\u00E1brica del gestor de componentes para la biblioteca de software"},
      {
         "EM-03625-82",
         "No se ha encontrado el gestor de b\u00FAsqueda para la biblioteca de software"},
      {
         "EM-03625-83",
         "No se ha encontrado el gestor de componentes para la biblioteca de software"},
      {
         "EM-03625-84",
         "No se ha encontrado la categor\u00EDa de referencia ''{0}'' en la biblioteca de software"},
      {
         "EM-03625-85",
         "Se ha encontrado una excepci\u00F3n de almacenamiento al intentar obtener la ubicaci\u00F3n de almacenamiento desde el plugin de almacenamiento HTTP"},
      { 
        "EM-03625-86", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-87", 
        "No se puede agregar una entrada de archivo al componente de la " +
        "biblioteca de software"
     },
      { 
        "EM-03625-88", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-89", 
        "Configure un plugin de almacenamiento de tipo ''{0}'' en la " +
        "biblioteca de software de Enterprise Manager. Aseg\u00FArese de que " +
        "est\u00E1 activo"
     },
      { 
        "EM-03625-90", 
        "No se ha encontrado el plugin de almacenamiento de tipo ''{0}''."
     },
      { 
        "EM-03625-91", 
        "Configure una ubicaci\u00F3n de almacenamiento en la biblioteca de " +
        "software de Enterprise Manager para el plugin ''{0}''. La " +
        "ubicaci\u00F3n de almacenamiento debe tener un nombre que empiece " +
        "por ''OVAB''"
     },
      { 
        "EM-03625-92", 
        "No se ha encontrado una ubicaci\u00F3n de almacenamiento para el " +
        "plugin ''{0}''."
     },
      { 
        "EM-03625-93", 
        "La solicitud POST no tiene los atributos necesarios: ''{0}''"
     },
      { 
        "EM-03625-94", 
        "La variable necesaria ''{0}'' debe estar definida en uno de ''{1}''"
     },
      {
         "EM-03625-95",
         "La variable necesaria no est\u00E1 incluida en la solicitud"},
      { 
        "EM-03625-96", 
        "El atributo ''{0}'' debe contener uno de los valores enumerados " +
        "''{1}''"
     },
      { 
        "EM-03625-97", 
        "El atributo ''{0}'' tiene un valor desconocido ''{1}''"
     },
      { 
        "EM-03625-98", 
        "La variable necesaria ''{0}'' debe estar definida en uno de ''{1}''"
     },
      {
         "EM-03625-99",
         "La variable necesaria no es un valor de enumeraci\u00F3n adecuado"},
      { 
        "EM-03625-100", 
        "Se ha encontrado una excepci\u00F3n de b\u00FAsqueda de entidad al " +
        "intentar buscar el componente ''{0}'' en el repositorio de la " +
        "biblioteca de software"
     },
      { 
        "EM-03625-101", 
        "El URI de solicitud ''{0}'' no constituye un URN de componente " + 
        "v\u00E1lido"
     },
      { 
        "EM-03625-102", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-103", 
        "Puede que se haya depurado el componente ''{0}'', puede que no se " + 
        "haya podido acceder a \u00E9l o puede que tenga el formato correcto " + 
        "pero que tenga un identificador no existente"
     },
      {
         "EM-03625-104",
         "No se ha encontrado el componente con el URN: ''{0}''"},
      { 
        "EM-03625-105", 
        "La plantilla con el URN ''{0}'' no es de la \u00FAltima versi\u00F3n " + 
        "y no se puede operar en \u00E9l. El URN de la \u00FAltima versi\u00F3n " + 
        "es ''{1}''"
     },
      { 
        "EM-03625-106", 
        "No se puede operar en el URN de plantilla ''{0}'' porque las " +
        "versiones no coinciden"
     },
      { 
        "EM-03625-107", 
        "La sesi\u00F3n HTTP no est\u00E1 definida y se debe haber creado " + 
        "mediante el proceso de autenticaci\u00F3n para la solicitud ''{0}''"
     },
      { 
        "EM-03625-108", 
        "No se ha encontrado el contexto de seguridad de EM en la " +
        "asignaci\u00F3n de atributos de sesi\u00F3n HTTP para la solicitud " + 
        "''{0}''. Se debe haber creado como parte del proceso de " + 
        "autenticaci\u00F3n."
     },
      { 
        "EM-03625-109", 
        "No se ha encontrado la f\u00E1brica del gestor de componentes para " +
        "la biblioteca de software"
     },
      { 
        "EM-03625-110", 
        "No se ha encontrado el gestor de b\u00FAsqueda para la biblioteca de " +
        "software"
     },
      { 
        "EM-03625-111", 
        "No se ha encontrado el gestor de componentes para la biblioteca de " +
        "software"
     },
      { 
        "EM-03625-112", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-113", 
        "Registre el tipo de componente de la biblioteca de software ''{0}'' " +
        "para asegurarse de que la biblioteca de software est\u00E1 " +
        "configurada correctamente"
     },
      { 
        "EM-03625-114", 
        "No se ha encontrado el tipo de componente ''{0}'' para las " +
        "plantillas de ensamblaje"
     },
      { 
        "EM-03625-115", 
        "''{0}'' no es un espacio de URI v\u00E1lido en la solicitud POST para " +
        "el tipo de medio ''{1}''"
     },
      { 
        "EM-03625-116", 
        "''{0}'' no es una solicitud v\u00E1lida con el tipo de medio ''{1}''"
     },
      { 
        "EM-03625-117", 
        "Registre el tipo de componente de la biblioteca de software ''{0}'' " +
        "para asegurarse de que la biblioteca de software est\u00E1 " +
        "configurada correctamente"
     },
      { 
        "EM-03625-118", 
        "No se ha encontrado el tipo de componente ''{0}'' para las " +
        "plantillas de ensamblaje"
     },
      { 
        "EM-03625-119", 
        "La sesi\u00F3n HTTP no est\u00E1 definida y se debe haber creado " + 
        "mediante el proceso de autenticaci\u00F3n para la solicitud ''{0}''"
     },
      { 
        "EM-03625-120", 
        "No se ha encontrado el contexto de seguridad de EM en la " +
        "asignaci\u00F3n de atributos de sesi\u00F3n HTTP para la solicitud " + 
        "''{0}''. Se debe haber creado como parte del proceso de " + 
        "autenticaci\u00F3n."
     },
      { 
        "EM-03625-121", 
        "No se ha encontrado la f\u00E1brica del gestor de componentes para " +
        "la biblioteca de software"
     },
      { 
        "EM-03625-122", 
        "No se ha encontrado el gestor de b\u00FAsqueda para la biblioteca de " +
        "software"
     },
      { 
        "EM-03625-123", 
        "No se ha encontrado el gestor de componentes para la biblioteca de " +
        "software"
     },
      { 
        "EM-03625-124", 
        "Se ha encontrado una excepci\u00F3n de b\u00FAsqueda de entidad al " +
        "intentar buscar ensamblajes en el repositorio de la biblioteca de " +
        "software"
     },
      { 
        "EM-03625-125", 
        "Se ha encontrado una excepci\u00F3n de componente al intentar " +
        "acceder al repositorio de la biblioteca de software"
     },
      { 
        "EM-03625-126", 
        "El tipo de medio y el tipo de componente no coinciden. El tipo de " +
        "medio ''{0}'' espera que el componente al que se hace referencia sea " + 
        "de tipo ''{1}''"
     },
      { 
        "EM-03625-127", 
        "No se ha podido identificar el componente con el tipo de " +
        "componente ''{0}'' y el subtipo ''{1}''"
     },
      { 
        "EM-03626", 
        "Se ha encontrado una excepci\u00F3n de propiedad de entidad al " +
        "intentar obtener el descriptor de OVF. La excepci\u00F3n tiene el " +
        "mensaje ''{0}''"
     },
      { 
        "EM-03626-1", 
        "No se puede procesar el plan de despliegue para el componente de " +
        "plantilla con el URI ''{0}''. La excepci\u00F3n causante contiene " +
        "el mensaje ''{1}''"
     },
      { 
        "EM-03627", 
        "Se ha encontrado una excepci\u00F3n de sistema al intentar obtener " +
        "una lista de las zonas a las que tiene acceso el usuario. " +
        "La excepci\u00F3n tiene el mensaje ''{0}''"
     },
      { 
        "EM-03627-1", 
        "El URI de solicitud ''{0}'' para obtener la informaci\u00F3n de zona " +
        "no es v\u00E1lido. Un URI de zona v\u00E1lido se puede obtener " +
        "accediendo al atributo de zonas del recurso de la nube de " + 
        "infraestructura"
     },
      { 
        "EM-03627-2", 
        "El usuario no tiene acceso a ninguna zona en este momento. " +
        "P\u00F3ngase en contacto con el administrador de la nube de " +
        "infraestructura"
     },
      { 
        "EM-03627-3", 
        "El usuario no tiene acceso a la zona con el GUID ''{0}''. " +
        "P\u00F3ngase en contacto con el administrador de la nube de " +
        "infraestructura"
     },
      { 
        "EM-03627-4", 
        "El URI de solicitud ''{0}'' para obtener la informaci\u00F3n de VDC " +
        "no es v\u00E1lido. Espera un identificador que identifique de forma " +
        "\u00FAnica el VDC en su contexto"
     },
      { 
        "EM-03627-5", 
        "El usuario no tiene acceso al VDC con ID ''{0}'' " +
        "o el VDC ya no existe. P\u00F3ngase en contacto con el " +
        "administrador de la nube de infraestructura"
     },
      { 
        "EM-03627-6", 
        "No se puede recuperar la lista de redes virtuales del VDC para la " +
        "zona ''{0}''"
     },
      { 
        "EM-03627-7", 
        "No se ha podido obtener la lista de servidores del VDC en el " +
        "contexto de la zona con el identificador ''{0}''"
     },
      { 
        "EM-03627-8", 
        "No se ha podido obtener la lista de ensamblajes del VDC en el " +
        "contexto de la zona con el identificador ''{0}''"
     },
      { 
        "EM-03627-9", 
        "No se ha encontrado informaci\u00F3n sobre la instancia de servidor " +
        "con el GUID ''{0}''"
     },
      { 
        "EM-03627-10", 
        "Se ha producido una excepci\u00F3n interna al intentar obtener la " +
        "informaci\u00F3n de VNIC de la instancia de servidor con el " + 
        "identificador ''{0}''"
     },
      { 
        "EM-03627-11", 
        "El URI de solicitud ''{0}'' para obtener informaci\u00F3n de la " +
        "instancia de servidor no es v\u00E1lido. Espera un identificador " +
        "que identifique de forma \u00FAnica la instancia de servidor en " +
        "su contexto"
     },
      { 
        "EM-03627-12", 
        "El atributo ''status'' con el valor ''{0}'' no es una enumeraci\u00F3n " +
        "reconocida"
     },
      { 
        "EM-03627-13", 
        "El valor de atributo ''status'' ''{0}'' es transitorio. La instancia " +
        "de servidor no se actualizar\u00E1"
     },
      { 
        "EM-03627-14", 
        "La instancia de servidor se est\u00E1 actualizando del estado " +
        "''{0}'' a ''{1}''"
     },
      { 
        "EM-03627-15", 
        "La instancia de servidor ya tiene el estado ''{0}''. No se " +
        "realizar\u00E1 ninguna operaci\u00F3n"
     },
      { 
        "EM-03627-16", 
        "No se puede pasar la instancia de servidor del estado ''{0}'' a " +
        "''{1}''. No se realizar\u00E1 ninguna operaci\u00F3n"
     },
      { 
        "EM-03627-17", 
        "Si el estado es transitorio, espere a que se haya completado la " +
        "operaci\u00F3n de la instancia de servidor anterior"
     },
      { 
        "EM-03627-18", 
        "No se necesita ninguna acci\u00F3n para pasar la instancia de " +
        "servidor del estado ''{0}'' a ''{1}''. No se realizar\u00E1 ninguna " +
        "operaci\u00F3n"
     },
      { 
        "EM-03627-19", 
        "Error Interno: no se ha encontrado un gestor de operaciones de " +
        "instancia de servidor v\u00E1lido. Compruebe el archivo log para " +
        "obtener un rastreo de excepciones detallado"
     },
      { 
        "EM-03627-20", 
        "Error Interno: no se ha realizado ninguna operaci\u00F3n para la " +
        "instancia de servidor ''{0}''"
     },
      { 
        "EM-03627-21", 
        "Ejecute la operaci\u00F3n ''{0}'' en la instancia de servidor " +
        "''{1}''. El proceso tiene el identificador de trabajo ''{2}''"
     },
      {
         "EM-03627-22",
         "Se ha encontrado una excepci\u00F3n de operaci\u00F3n al intentar realizar ''{0}''"},
      { 
        "EM-03627-23", 
        "El tipo de medio ''{0}'' no est\u00E1 soportado en la operaci\u00F3n " + 
        "''{1}'' del recurso ''{2}''. S\u00F3lo est\u00E1n soportados los tipos " + 
        "''{3}''"
     },
      { 
        "EM-03627-24", 
        "El tipo de medio ''{0}'' no es un tipo de retorno soportado en la " +
        "operaci\u00F3n ''{1}'' del recurso ''{2}''. S\u00F3lo est\u00E1n " +
        "soportados los tipos ''{3}''"
     },
      { 
        "EM-03627-25", 
        "No se ha generado un recurso adecuado desde la operaci\u00F3n " +
        "''{0}'' en el recurso ''{1}'' de ''{2}''. Se trata de un error " +
        "interno inesperado"
     },
      { 
        "EM-03627-26", 
        "No se han especificado los par\u00E1metros de configuraci\u00F3n " +
        "necesarios ''{0}'' para generar un recurso ''{1}''"
     },
      { 
        "EM-03627-27", 
        "Se esperaba un ''{2}'' v\u00E1lido para el atributo ''{0}'', pero, " +
        "en su lugar, la clase de valor de atributo es ''{1}''"
     },
      { 
        "EM-03627-28", 
        "No se reconoce la especificaci\u00F3n de tama\u00F1o de instancia " +
        "''{0}'' para el despliegue de la instancia de servidor"
     },
      { 
        "EM-03627-29", 
        "Error Interno: no se ha podido crear el recurso ''{0}''. " +
        "Compruebe los mensajes de excepci\u00F3n"
     },
      { 
        "EM-03627-30", 
        "No se ha podido inicializar el contexto de virtualizaci\u00F3n para " +
        "las operaciones. Compruebe los mensajes de excepci\u00F3n"
     },
      { 
        "EM-03627-31", 
        "No se ha podido obtener la informaci\u00F3n de instancia de servidor " +
        "basada en el identificador de solicitud ''{0}''. Se esperaba " +
        "exactamente 1 instancia de servidor asociada a la solicitud, pero, " +
        "en su lugar, la lista asociada al identificador de solicitud tiene " +
        "''{1}'' instancias de servidor"
     },
      { 
        "EM-03627-32", 
        "No se han podido determinar los atributos de instancia de servidor " +
        "desde el URI de solicitud ''{0}''"
     },
      { 
        "EM-03627-33", 
        "Los detalles del recurso de la instancia de servidor se est\u00E1n " +
        "procesando en este momento. La solicitud tiene el estado ''{0}''"
     },
      { 
        "EM-03627-34", 
        "La solicitud con el identificador ''{0}'' a\u00FAn no se ha " +
        "completado y no est\u00E1 programada"
     },
      { 
        "EM-03627-35", 
        "La solicitud con el identificador ''{0}'' est\u00E1 programada con " +
        "el identificador de trabajo ''{1}''"
     },
      { 
        "EM-03627-36", 
        "La solicitud con el identificador ''{0}'' no se ha podido " +
        "programar. Compruebe el archivo log de Enterprise Manager"
     },
      { 
        "EM-03627-37", 
        "Se est\u00E1 programando la solicitud con el identificador " +
        "''{0}''"
     },
      { 
        "EM-03627-38", 
        "Se ha cancelado la solicitud con el identificador ''{0}''"
     },
      { 
        "EM-03627-39", 
        "La solicitud con el identificador ''{0}'' se est\u00E1 procesando y " +
        "tiene el identificador de trabajo ''{1}''"
     },
      { 
        "EM-03627-40", 
        "Existen errores de ejecuci\u00F3n en la solicitud con el " +
        "identificador ''{0}''. Compruebe el archivo log de Enterprise Manager"
     },
      { 
        "EM-03627-41", 
        "La solicitud del recurso con el identificador de solicitud ''{0}'' " +
        "es parcialmente correcta. Compruebe el archivo log de Enterprise Manager"
     },
      { 
        "EM-03627-42", 
        "El recurso de con el identificador de solicitud ''{0}'' est\u00E1 " +
        "terminando"
     },
      { 
        "EM-03627-43", 
        "Se ha producido una excepci\u00F3n en el recurso con el " +
        "identificador de solicitud ''{0}'' mientras terminaba. Compruebe el " +
        "archivo log de Enterprise Manager"
     },
      { 
        "EM-03627-44", 
        "El recurso con el identificador de solicitud ''{0}'' ha terminado"
     },
      { 
        "EM-03627-45", 
        "El recurso con el identificador de solicitud ''{0}'' no tiene un " + 
        "estado reconocible"
     },
      {
         "EM-03627-46",
         "No se ha encontrado la instancia de servidor con el identificador ''{0}''"},
      {
         "EM-03627-47",
         "Se ha encontrado una excepci\u00F3n de sistema al intentar obtener los atributos de la instancia de servidor"},
      { 
        "EM-03627-48", 
        "No se reconoce el tama\u00F1o de instancia con el identificador " + 
        "''{0}''. O ya no existe, o el usuario no cuenta con privilegios " +
        "suficientes"
     },
      { 
        "EM-03627-49", 
        "El URI de solicitud ''{0}'' para obtener la informaci\u00F3n de " +
        "opci\u00F3n de instancia no es v\u00E1lido. Un URI de opci\u00F3n de " +
        "instancia v\u00E1lido se puede obtener accediendo al atributo " +
        "instance_options del recurso de la nube de infraestructura"
     },
      { 
        "EM-03627-50", 
        "Se ha producido una excepci\u00F3n interna al intentar obtener la " + 
        "informaci\u00F3n de VDISK de la instancia de servidor con el " +
        "identificador ''{0}''"
     },
      { 
        "EM-03627-51", 
        "No se han podido determinar los atributos de instancia de " +
        "ensamblaje desde el URI de solicitud ''{0}''"
     },
      { 
        "EM-03627-52", 
        "No se ha podido determinar el atributo de instancia de ensamblaje " +
        "''{0}'' desde el GUID de ensamblaje ''{1}''"
     },
      { 
        "EM-03627-53", 
        "No se ha podido determinar el atributo de instancia de ensamblaje " +
        "''{0}'' desde la solicitud de ensamblaje ''{1}''"
     },
      { 
        "EM-03627-54", 
        "El URI ''{0}'' especificado en el atributo based_on no est\u00E1 en " + 
        "el espacio de URI adecuado"
     },
      {
         "EM-03627-55",
         "Se ha guardado como plantilla ''{0}''{1}"},
      { 
        "EM-03627-56", 
        "No se ha realizado ninguna operaci\u00F3n en el ''{0}'' con el " +
        "nombre ''{1}''"
     },
      { 
        "EM-03627-57", 
        "Ejecute la operaci\u00F3n ''{0}'' en ''{1}'' ''{2}''. El proceso " +
        "tiene el identificador de trabajo ''{3}''"
     },
      { 
        "EM-03627-58", 
        "Se esperaba un valor de clase ''{0}'' para su an\u00E1lisis. Sin " +
        "embargo, el valor transferido es ''{1}''"
     },
      { 
        "EM-03627-59", 
        "No se ha realizado ninguna operaci\u00F3n de escala. Hay ''{1}'' " +
        "nodos existentes y la solicitud requiere ''{0}'' nodos"
     },
      { 
        "EM-03627-60", 
        "La operaci\u00F3n de escala s\u00F3lo est\u00E1 soportada en el grupo " + 
        "de escalabilidad que representa un nivel en un ensamblaje"
     },
      { 
        "EM-03627-61", 
        "No se ha podido realizar la operaci\u00F3n de escala en ''{0}'' " +
        "para ir de ''{1}'' a ''{2}'' nodos"
     },
      { 
        "EM-03627-62", 
        "No se ha podido determinar el recurso ''{0}'' desde el identificador " + 
        "''{1}''"
     },
      { 
        "EM-03627-63", 
        "No se ha encontrado ning\u00FAn recurso ''{0}'' en el contexto del " +
        "recurso ''{1}'' seg\u00FAn el identificador ''{2}'' con el URI " +
        "''{3}''"
     },
      {
         "EM-03627-64",
         "Se debe parar la VM antes de suprimirla"},
      { 
        "EM-03628-1", 
        "La cantidad de tiempo que se tarda en procesar la solicitud " + 
        "''{0}'' es de ''{1}'' segundos"
     },
      { 
        "EM-03628-2", 
        "La cantidad de tiempo que se tarda en actualizar la cuota para la " +
        "solicitud ''{0}'' es de ''{1}'' segundos"
     },
      { 
        "EM-03629-1", 
        "Grupo de Escalabilidad de la Solicitud "
     },
      { 
        "EM-03629-2", 
        "El grupo de escalabilidad que es un contenedor de una solicitud " +
        "que contiene varios servidores en el contexto del despliegue de " +
        "plantillas"
     },
      { 
        "EM-03629-3", 
        "Grupo de escalabilidad que es un nivel de una estructura de " + 
        "ensamblaje compleja"
     },
      {
         "EM-03629-4",
         "Nube de Infraestructura"},
      { 
        "EM-03629-5", 
        "Nube de Infraestructura con Gestiones de Virtualizaci\u00F3n y " +
        "Portal de Autoservicio"
     },
      { 
        "EM-03629-6", 
        "Centro de Datos Virtual de Oracle Enterprise Manager en la Zona "
     },
      { 
        "EM-03629-7", 
        "El centro de datos virtual es una agrupaci\u00F3n l\u00F3gica de " +
        "activos virtualizados en una zona en particular"
     },
      {
         "EM-03630-1",
         "No se ha encontrado ninguna informaci\u00F3n sobre el ID de solicitud por GUID de destino ''{0}''"},
      {
         "EM-03630-2",
         "Procedimiento de Despliegue de Limpieza no Encontrado"},
      { 
        "EM-03630-3", 
        "Se ha encontrado una excepci\u00F3n SQL al recuperar los detalles " + 
        "de DbPlatformInstance mediante la consulta con el ID ''{0}''"
     },
      { 
        "EM-03630-4", 
        "No se han podido determinar los atributos de DbPlatformInstance " +
        "desde el URI de solicitud ''{0}''"
     },
      { 
        "EM-03630-5", 
        "Se ha encontrado una excepci\u00F3n inesperada al suprimir " + 
        "DbPlatformInstance con el GUID ''{0}''"
     },
      { 
        "EM-03630-6", 
        "No se ha podido determinar el atributo de DBPlatformInstance " +
        "''Basado en'' desde el ID de solicitud ''{0}''"
     },
      { 
        "EM-03630-7", 
        "No se ha podido determinar el atributo de DBPlatformInstance " +
        "''Zona de Destino'' desde el ID de solicitud ''{0}''"
     },
      { 
        "EM-03630-8", 
        "No se ha podido determinar el atributo de DBPlatformInstance " +
        "''Cadena de Conexi\u00F3n'' desde el GUID de destino ''{0}''"
     },
      { 
        "EM-03630-9", 
        "No se ha encontrado la configuraci\u00F3n de procedimiento para el " +
        "GUID de configuraci\u00F3n ''{0}''"
     },
      { 
        "EM-03630-10", 
        "Se ha encontrado una excepci\u00F3n SQL al recuperar zonas de la " +
        "base de datos asociadas a DbPlatformTemplate con el GUID de " +
        "configuraci\u00F3n ''{0}''"
     },
      {
         "EM-03630-11",
         "Se ha encontrado una excepci\u00F3n SQL al recuperar DbPlatformTemplates en la nube"},
      {
         "EM-03630-12",
         "Se ha encontrado una excepci\u00F3n PAF al recuperar DbPlatformTemplates en la nube"},
      {
         "EM-03630-13",
         "No se ha encontrado DBPlatformTemplate desde el URI ''{0}''"},
      {
         "EM-03630-14",
         "Se ha encontrado una excepci\u00F3n SQL al recuperar DbPlatformTemplate con el URI ''{0}''"},
      {
         "EM-03630-15",
         "Se ha encontrado una excepci\u00F3n PAF al recuperar DbPlatformTemplate con el URI ''{0}''"},
      { 
        "EM-03630-16", 
        "Se ha encontrado una excepci\u00F3n SQL al recuperar " +
        "DbPlatformInstances en la zona con el ID ''{0}''"
     },
      { 
        "EM-03630-17", 
        "Esperando una sola entrada de la consulta de informaci\u00F3n, pero " +
        "se han obtenido elementos ''{0}'' para el GUID ''{1}''"
     },
      {
         "EM-03630-18",
         "No se ha encontrado DbPlatformInstance desde el URI ''{0}''"},
      { 
        "EM-03630-19", 
        "Se ha encontrado una excepci\u00F3n al recuperar el descriptor de " +
        "conexi\u00F3n para DbPlatformInstance con el nombre ''{0}''"
     },
      {
         "EM-03630-20",
         "Se ha encontrado una excepci\u00F3n al recuperar el manejador de SsaConsoleModelAM"},
      {
         "EM-03630-21",
         "El manejador de SsaConsoleModelAM se ha devuelto como nulo"},
      {
         "EM-03630-22",
         "Se ha encontrado una excepci\u00F3n PAF al recuperar ProcedureConfiguration para el GUID de configuraci\u00F3n ''{0}''"},
      {
         "EM-03630-23",
         "Se ha encontrado una excepci\u00F3n al ejecutar el CDP con el nombre de solicitud ''{0}''"},
      { 
        "EM-03630-24", 
        "Se ha encontrado una excepci\u00F3n al actualizar la tabla de " +
        "solicitudes de SSA con el nombre de solicitud ''{0}''"
     },
      { 
        "EM-03630-25", 
        "Se ha encontrado una excepci\u00F3n SQL durante el rollback de la " +
        "conexi\u00F3n"
     },
      { 
        "EM-03630-26", 
        "Se ha encontrado una excepci\u00F3n inesperada al crear un nuevo " +
        "DbPlatformInstance"
     },
      {
         "EM-03630-27",
         "No se ha encontrado la solicitud de SSA desde el URI ''{0}''"},
      { 
        "EM-03630-28", 
        "Ya hay creado un DbPlatformInstance con el nombre ''{0}''. " +
        "Seleccione un nombre diferente y vuelva a enviar la solicitud"
     },
      { 
        "EM-03630-29", 
        "Se ha encontrado una excepci\u00F3n inesperada al clonar " +
        "ProcedureConfiguration con el GUID ''{0}''"
     },

   };


   /**
    * Called by ListResourceBundle, not by clients, when the bundle first needs its entries; the
    * superclass then serves every key lookup from its own map.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy. Any change to its rows made
      // before the first lookup is what the bundle will serve.
      return contents;
   }
}
