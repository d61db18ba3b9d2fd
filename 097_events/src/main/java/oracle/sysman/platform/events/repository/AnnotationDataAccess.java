/*
 * Contract for reading one page of annotations attached to a single incident, ordered by the given
 * sort parameters, with the shared helpers of BaseDataAccess inherited.
 */
package oracle.sysman.platform.events.repository;

import java.util.List;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.repository.model.Annotation;

public interface AnnotationDataAccess extends BaseDataAccess {
    public List<Annotation> getAnnotationsForIncident(
            String incidentGuid,
            List<SortParameter> sortBy,
            int offset,
            int limit)
            throws Exception;
}
