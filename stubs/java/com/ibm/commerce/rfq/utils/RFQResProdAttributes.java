// Stand-in for the commerce server's RFQ response specification, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

/**
 * A specification or free-form comment (type FREEFORM) that an RFQ asks of a product (req_*),
 * side by side with the response's answer to it.
 */
public class RFQResProdAttributes {

    private final String type;
    private final String name;
    private final Integer mandatory;
    private final Integer changeable;
    private final Long pAttribute_id;
    private final Long req_tc_id;
    private final Integer req_operator_id;
    private final String req_operator_des;
    private final String req_unit;
    private final String req_value;
    private final String res_tc_id;
    private final Integer operator_id;
    private final String operator_des;
    private final String unit;
    private final String unitDesc;
    private final String res_value;

    public RFQResProdAttributes(String type, String name, Integer mandatory, Integer changeable, Long pAttribute_id,
            Long req_tc_id, Integer req_operator_id, String req_operator_des, String req_unit, String req_value,
            String res_tc_id, Integer operator_id, String operator_des, String unit, String unitDesc, String res_value) {
        this.type = type;
        this.name = name;
        this.mandatory = mandatory;
        this.changeable = changeable;
        this.pAttribute_id = pAttribute_id;
        this.req_tc_id = req_tc_id;
        this.req_operator_id = req_operator_id;
        this.req_operator_des = req_operator_des;
        this.req_unit = req_unit;
        this.req_value = req_value;
        this.res_tc_id = res_tc_id;
        this.operator_id = operator_id;
        this.operator_des = operator_des;
        this.unit = unit;
        this.unitDesc = unitDesc;
        this.res_value = res_value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Integer getMandatory() {
        return mandatory;
    }

    public Integer getChangeable() {
        return changeable;
    }

    /** The product attribute asked about, or else the catalog attribute. */
    public Long getPAttribute_id() {
        return pAttribute_id;
    }

    public Long getReq_tc_id() {
        return req_tc_id;
    }

    public Integer getReq_operator_id() {
        return req_operator_id;
    }

    public String getReq_operator_des() {
        return req_operator_des;
    }

    public String getReq_unit() {
        return req_unit;
    }

    public String getReq_value() {
        return req_value;
    }

    public String getRes_tc_id() {
        return res_tc_id;
    }

    public Integer getOperator_id() {
        return operator_id;
    }

    public String getOperator_des() {
        return operator_des;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public String getRes_value() {
        return res_value;
    }
}
