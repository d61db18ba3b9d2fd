package oracle.sysman.ssa.taas.model.base;

import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * common interface of the property row
 * using this interface does not have to implement other new property row all the time
 */
public interface IPropertyRow {
    /**
     * Each property is stored as one row: a name, a type code taken from PropertyType.getValue(),
     * and a value in exactly one of the typed columns.
     */
    String getPropName();

    void setPropName(String propName);

    oracle.jbo.domain.Number getPropType();

    void setPropType(oracle.jbo.domain.Number propType);

    String getPropValueStr();

    void setPropValueStr(String propValueStr);

    EMDate getPropValueDate();

    void setPropValueDate(EMDate propValueDate);

    oracle.jbo.domain.Number getPropValueNumber();

    void setPropValueNumber(oracle.jbo.domain.Number propValueNumber);
}
