/*
 * Spanish counterpart of ProvisionProperties. getBundle chooses it for es locales such as es_ES or
 * es_MX, none of which has a more specific class, and any key absent here falls through to the
 * English parent bundle.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_es
	extends ListResourceBundle
{
	/**
	 * Keys are the lookup identity and stay untranslated, including the unprefixed hw, defaultImg,
	 * cluster and suiteInstance labels; only the second element of each pair is translated.
	 * Message patterns keep the doubled quotes around placeholders. Formatted by MessageFormat,
	 * ERR_UnexpectedType with String and Integer gives Se esperaba el tipo 'String', pero en su
	 * lugar se ha recibido el tipo 'Integer'. MSG_UrnVersion carries the same value as in the
	 * other bundles.
	 */
	private static final Object [][] CONTENTS =
	{
		{ "FLD_CorpName", "Nombre de la Empresa" },
		{ "FLD_ServiceId", "Identificador de Servicio" },
		{ "FLD_ProductName", "Nombre del Producto" },
		{ "FLD_SubProductName", "Nombre del Subproducto" },
		{ "FLD_UrnVersion", "Versión de URN" },
		{ "FLD_UrnType", "Tipo de URN" },
		{ "FLD_Guid", "GUID de Repositorio" },

		{ "ERR_LoadingClass", "Se ha producido un error al cargar la clase ''{0}''" },
		{ "ERR_UnexpectedType", "Se esperaba el tipo ''{0}'', pero en su lugar se ha recibido el tipo ''{1}''" },
		{ "ERR_InavlidKey", "La clave de mensaje ''{0}'' no está presente en el grupo de recursos ''{1}''" },
		{ "ERR_InvalidFieldCount", "Se esperaban los campos ''{0}'', pero en su lugar se han recibido los campos ''{1}''" },
		{ "ERR_InvalidFieldValue", "El campo ''{0}'' debe contener el valor ''{1}'', pero en su lugar tiene ''{2}''" },
		{ "ERR_NullFieldValue", "El campo necesario ''{0}'' no tiene ningún valor" },
		{ "ERR_InvalidUrn", "El URN ''{0}'' no tiene un formato correcto" },
		{ "ERR_InvalidOperation", "La operación ''{0}'' no está soportada en ''{1}''" },
		{ "ERR_NoContextSet", "El cliente API debe definir un contexto de provisión antes de llamar a otras operaciones." },
		{ "ERR_NullUrnString", "URN Nulo" },

		{ "MSG_UrnVersion", "1" },
		{ "MSG_NoDatabaseConnection",
			"No hay ninguna conexión a base de datos disponible en el contexto de provisión. "
					+ "Esto se sucederá si se utiliza un contexto de provisión después de que haya vencido." },

		{ "TYPE_Assign", "Asignar" },
		{ "TYPE_Configure", "Configurar" },
		{ "TYPE_Schedule", "Planificar" },
		{ "TYPE_Stage", "Almacenar en Zona Intermedia" },
		{ "TYPE_Reset", "Restablecer" },
		{ "TYPE_Install", "Instalar" },
		{ "TYPE_Provision", "Provisionar" },
		{ "TYPE_Cancel", "Cancelar" },
		{ "TYPE_Error", "Error" },
		{ "TYPE_Initial", "Inicial" },
		{ "TYPE_InProgress", "En Curso" },

		{ "STATE_Assigned", "Asignado" },
		{ "STATE_Ready", "Preparado" },
		{ "STATE_Scheduled", "Planificado" },
		{ "STATE_Staging", "Almacenando en Zona Intermedia" },
		{ "STATE_Reset", "Restablecer" },
		{ "STATE_Installing", "Instalando" },
		{ "STATE_Provisioned", "Provisionado" },
		{ "STATE_Error", "Error" },
		{ "STATE_Cancelled", "Cancelado" },
		{ "STATE_Staged", "Almacenado en Zona Intermedia" },
		{ "hw", "Servidor de Hardware" },
		{ "defaultImg", "Imagen por Defecto" },
		{ "cluster", "Cluster" },
		{ "suiteInstance", "Instancia de Serie" }
	};

	/**
	 * ListResourceBundle reads this array to answer getString and getObject calls for the Spanish
	 * locale.
	 */
	@Override
	public Object [][] getContents ()
	{
		return CONTENTS;
	}

}
