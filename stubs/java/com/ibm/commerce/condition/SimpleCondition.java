// Stand-in for the commerce server's simple condition, written from the pages' calls.
package com.ibm.commerce.condition;

/** One test of a condition: a variable and the value it must have. */
public class SimpleCondition {

    private final String variable;
    private final String value;

    public SimpleCondition(String variable, String value) {
        this.variable = variable;
        this.value = value;
    }

    public String getVariable() {
        return variable;
    }

    public String getValue() {
        return value;
    }
}
