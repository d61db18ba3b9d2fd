/*
 * Spanish texts for the GIS DBaaS quota, request-setting, schedule and date/time validation
 * messages, picked by ResourceBundle.getBundle when the requested locale is Spanish. The contents
 * table holds key and text pairs. getContents passes that table to ListResourceBundle, which
 * indexes it by key the first time a message is asked for. Any key missing here is looked up in
 * the parent bundle instead.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

/**
 * Spanish
 **/
public class GISMsg_es extends ListResourceBundle
{
	 /**
	  * Rows are matched only by key, so DEFAULT_SCH coming before ERROR here changes nothing. Each
	  * key must match the other locale bundles exactly, or lookups fall through to the parent. The
	  * three quota success texts each carry one "{0}" slot for the role name.
	  */
	 static final Object[][] contents = 
		{

		 {"DBAAS_QUOTA_CREATE_SUCCESS", "La cuota para el rol \"{0}\" se ha configurado correctamente."},
		 {"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "No est\u00e1 autorizado para realizar esta operaci\u00f3n. Solo los administradores de SSA pueden gestionar cuotas. P\u00f3ngase en contacto con el administrador de SSA."},
		 {"DBAAS_QUOTA_CREATE_FAILURE", "Se ha producido un error interno al crear la cuota."},
		 {"DBAAS_QUOTA_UPDATE_SUCCESS", "La cuota para el rol \"{0}\" se ha actualizado correctamente."},
		 {"DBAAS_QUOTA_UPDATE_FAILURE", "Se ha producido un error interno al actualizar la cuota."},
		 {"DBAAS_QUOTA_DELETE_SUCCESS", "La cuota para el rol \"{0}\" se ha suprimido correctamente."},
		 {"DBAAS_QUOTA_DELETE_FAILURE", "Se ha producido un error interno al suprimir la cuota."},
		 {"DBAAS_QUOTA_GET_SUCCESS", "Las cuotas para roles se han recuperado correctamente."},
		 {"DBAAS_QUOTA_GET_FAILURE", "Se ha producido un error interno al recuperar las cuotas."},
		 {"DBAAS_REQ_SETTINGS_GET_SUCCESS", "La configuraci\u00f3n de la solicitud se ha recuperado correctamente."},
		 {"DBAAS_REQ_SETTINGS_GET_FAILURE", "Se ha producido un error interno al recuperar la configuraci\u00f3n de la solicitud."},
		 {"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION", "No est\u00e1 autorizado a realizar esta operaci\u00f3n. S\u00f3lo los administradores de SSA pueden gestionar la configuraci\u00f3n de la solicitud. P\u00f3ngase en contacto con el administrador de SSA."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS", "La configuraci\u00f3n de la solicitud se ha actualizado correctamente."},
		 {"DBAAS_REQ_SETTINGS_UPDATE_FAILURE", "Se ha producido un error interno al actualizar la configuraci\u00f3n de la solicitud."},
		{"DEFAULT_SCH", "No se ha especificado la planificaci\u00f3n; el valor por defecto es inmediato"},
		{"ERROR", "Error: "},
		{"INVALID_DATE", "Fecha no v\u00e1lida"},
		{"INVALID_TIME", "Hora no V\u00e1lida"},
		{"INVALID_GRACE_PERIOD", "Per\u00edodo de Gracia No V\u00e1lido"},
		{"INVALID_TIMEZONE", "Zona Horaria No V\u00e1lida"}

		};

	 /**
	  * ListResourceBundle invokes this once, lazily, and builds its key map from the returned
	  * rows. A null key or value would raise NullPointerException during that build.
	  */
	 public Object[][] getContents()
	 {
		// The static table is created once, when the class is initialized, so every call returns
		// the same array.
		return contents;
	 }
}
