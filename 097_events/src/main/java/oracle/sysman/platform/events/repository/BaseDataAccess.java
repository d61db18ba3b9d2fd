/*
 * Shared base for the repository data-access interfaces: SQL fragment templates for sorting and
 * OFFSET/FETCH paging, issue-type codes, and default helpers that build an ORDER BY clause and
 * convert between timestamps, dates and strings.
 */
package oracle.sysman.platform.events.repository;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.StringUtil;

public interface BaseDataAccess {
    static final Logger log = LoggerFactory.getLogger(BaseDataAccess.class);
    static final String ORDER_BY_CLAUSE_TEMPLATE = " ORDER BY %s";
    /**
     * Offset and row count are written in literally, e.g. String.format(template, 20, 10) gives "
     * OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY ". The form below uses bind markers, with the offset
     * bound before the row count.
     */
    static final String PAGINATION_CLAUSE_TEMPLATE =
        " OFFSET %d ROWS FETCH NEXT %d ROWS ONLY ";
    static final String PAGINATION_CLAUSE =
        " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
    /**
     * Int codes for event, incident and problem, inherited by every subinterface.
     */
    static final int ISSUE_TYPE_EVENT = 0;
    static final int ISSUE_TYPE_INCIDENT = 1;
    static final int ISSUE_TYPE_PROBLEM = 2;

    /**
     * Returns " ORDER BY ..." with a leading space so it can be appended to a query. It returns an
     * empty string when sortBy is null or empty, or when building the column list throws; that
     * exception is logged, not rethrown.
     */
    default String getOrderByClause(List<SortParameter> sortBy) {
        StringBuilder sqlBuilder = new StringBuilder();

        try {
            if (sortBy != null && !sortBy.isEmpty()) {
                sqlBuilder.append(
                    String.format(
                        ORDER_BY_CLAUSE_TEMPLATE,
                        StringUtil.getOrderByClause(sortBy)));
            }
        } catch (Exception ex) {
            log.error(
                "Exception while building the 'order by' clause : {}",
                ex.getMessage(),
                ex);
        }

        log.debug("Generated 'order by' clause : {}", sqlBuilder.toString());

        return sqlBuilder.toString();
    }

    /**
     * Null in, null out; otherwise the text form produced by DateUtil.
     */
    default String getTimestamp(Timestamp timeStamp) {
        String value = null;

        if (timeStamp != null) {
            value = DateUtil.format(timeStamp);
        }

        return value;
    }

    /**
     * An empty string yields null without parsing; a malformed string still throws ParseException.
     */
    default Date getDate(String date) throws ParseException {
        Date value = null;

        if (!StringUtil.isEmpty(date)) {
            value = DateUtil.parse(date);
        }

        return value;
    }
}
