/*
 * Runtime data bean that submits a delete-node deployment procedure. submitNG chooses a submission
 * name based on whether PARTIAL_DELETION is "true", then passes the bean's runtime map, schedule
 * and request to DNDeplProcedure.submit. The runtime map is read by reflection from a field named
 * "runtimeData" declared anywhere in the object's class hierarchy.
 */
package oracle.sysman.pp.dn.dp;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.databeans.ProvCommonRuntimeDataBean;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pp.common.util.ProvCommonProcedureUtil;

public abstract class DNRuntimeData extends ProvCommonRuntimeDataBean
{
    private static Logger s_log = Logger.getLogger(DNRuntimeData.class);
    private final static String FIELD_RUNTIMEDATA = "runtimeData";

    public DNRuntimeData(Map beanObjects){
        super(beanObjects);
    }

    public DNRuntimeData(String pafInstanceID) {
        super(pafInstanceID);
    }
    public String submitNG(HttpServletRequest request, String dpGUID) throws PAFException, SQLException {
          DNDeplProcedure dp = new DNDeplProcedure(request);
          boolean isPartialDeletion = false;
          // Only the exact string "true" marks a partial deletion; any other value, such as
          // "TRUE", gives a full-deletion name.
          if((this.getVariableVal("PARTIAL_DELETION")).equals("true")){
              isPartialDeletion = true;
          }
          String submissionName=ProvCommonProcedureUtil.generateDPInstanceNameForDN(isPartialDeletion);
          return dp.submit(getRuntimeData(),
                    getSchedule(),
                    request,submissionName);
       
    }
    /**
     * Returns null when no runtimeData field is found or it could not be read; a value that is not
     * a Map throws ClassCastException.
     */
    public Map getRuntimeData() {
        Object value = getFieldValue(FIELD_RUNTIMEDATA, this);
        return (Map) ((value == null) ? null : value);
    }

    /**
     * Walks from the runtime class up through each superclass and returns the first declared field
     * whose name equals the trimmed fieldName, so a subclass field hides a superclass field of the
     * same name. For example, " runtimeData " matches runtimeData. A field that cannot be read is
     * logged and the search moves on to later fields.
     */
    private Object getFieldValue(String fieldName, Object object) {

        Class classType = object.getClass();
        do {
            Field[] fields = classType.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];

                        // Make the field accessible
                      field.setAccessible(true);
                      if (fieldName.trim().equals(field.getName())) {
                          try {
                        return field.get(object);
                    } catch (IllegalArgumentException e) {
                        s_log
                                .severe(
                                        "IllegalArgumentException in method getFieldValue",
                                        e);
                    } catch (IllegalAccessException e) {
                        s_log
                                .severe(
                                        "IllegalAccessException in method getFieldValue",
                                        e);
                    }
                }
            }
        } while ((classType = classType.getSuperclass()) != null);

        // Reached when no class in the hierarchy declares a field with that name.
        return null;

    }
}
