package oracle.sysman.platform.common.jdbc;

import java.sql.ResultSet;

/**
 * RowMapper is to be implemented to map a row resultset to a type T, which could be any of the supported cascade types.
 * The JdbcTemplate class appends each mapped row to the results container.
 * 
 */
@FunctionalInterface
public interface RowMapper<T>
{
    /**
     * Mapping the rowNum-th row in ResultSet to type T, which could be any of the supported cascade types.
     * The JdbcTemplate class appends the mapped row to the results container. 
     * @param rs ResultSet to process
     * @param rowNum Row number being processed while iterating over the result set
     * @return Processed row mapped to the desired cascade type
     * @throws Exception
     */
    public T mapRow(ResultSet rs, int rowNum) throws Exception;
}
