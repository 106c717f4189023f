// Stand-in for the commerce server's RFQ product specification, written from the pages' calls.
package com.ibm.commerce.utf.utils;

/**
 * One specification of a product that an RFQ asks for, or of a catalog entry: a catalog attribute
 * (attribute_id) or a product attribute of the tools (pattribute_id), with what is asked of it.
 */
public class RFQProductAttributes {

    private final Long tc_id;
    private final Long attribute_id;
    private final Long pattribute_id;
    private final String name;
    private final String description;
    private final String attrtype;
    private final String value;
    private final String unit;
    private final Integer operator_id;
    private final Integer mandatory;
    private final Integer changeable;

    public RFQProductAttributes(Long tc_id, Long attribute_id, Long pattribute_id, String name, String description,
            String attrtype, String value, String unit, Integer operator_id, Integer mandatory, Integer changeable) {
        this.tc_id = tc_id;
        this.attribute_id = attribute_id;
        this.pattribute_id = pattribute_id;
        this.name = name;
        this.description = description;
        this.attrtype = attrtype;
        this.value = value;
        this.unit = unit;
        this.operator_id = operator_id;
        this.mandatory = mandatory;
        this.changeable = changeable;
    }

    public Long getTc_id() {
        return tc_id;
    }

    public Long getAttribute_id() {
        return attribute_id;
    }

    public Long getPattribute_id() {
        return pattribute_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAttrtype() {
        return attrtype;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getOperator_id() {
        return operator_id;
    }

    public Integer getMandatory() {
        return mandatory;
    }

    public Integer getChangeable() {
        return changeable;
    }
}
