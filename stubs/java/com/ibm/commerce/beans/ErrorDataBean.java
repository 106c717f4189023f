// Stand-in for the commerce server's error data bean, written from the pages' calls.
package com.ibm.commerce.beans;

import java.util.Map;

import com.ibm.commerce.datatype.TypedProperty;

/**
 * The details of the error that a command raised. The server hands them to its error pages; here
 * they come from the request's parameters of the same names (messageKey, message, exceptionType,
 * systemMessage, originatingCommand, stackTrace), and each parameter exceptionData.NAME gives the
 * exception data entry NAME. No such parameter: no exception data (null).
 */
public class ErrorDataBean extends SmartDataBeanImpl {

    private static final String DATA = "exceptionData.";

    private TypedProperty exceptionData;

    public void populate() {
        exceptionData = null;
        if (requestProperties != null) {
            for (Map.Entry<Object, Object> e : requestProperties.entrySet()) {
                String name = e.getKey().toString();
                if (name.startsWith(DATA)) {
                    if (exceptionData == null) {
                        exceptionData = new TypedProperty();
                    }
                    exceptionData.put(name.substring(DATA.length()), e.getValue());
                }
            }
        }
    }

    private String detail(String name) {
        return requestProperties == null ? null : requestProperties.getString(name, null);
    }

    public String getMessageKey() {
        return detail("messageKey");
    }

    public String getMessage() {
        return detail("message");
    }

    public String getExceptionType() {
        return detail("exceptionType");
    }

    public String getSystemMessage() {
        return detail("systemMessage");
    }

    public String getOriginatingCommand() {
        return detail("originatingCommand");
    }

    public String getStackTrace() {
        return detail("stackTrace");
    }

    public TypedProperty getExceptionData() {
        return exceptionData;
    }

    /** The kind of the message: parameter messageType (2: a system error; none: 0). */
    public host.CommandErrorMessage getECMessage() {
        String type = detail("messageType");
        return new host.CommandErrorMessage(type == null ? 0 : Integer.parseInt(type.trim()));
    }

    /** The message's parameters: messageParam.0, messageParam.1, ... up to the first one missing. */
    public Object getMessageParam() {
        java.util.List<String> params = new java.util.ArrayList<>();
        while (detail("messageParam." + params.size()) != null) {
            params.add(detail("messageParam." + params.size()));
        }
        return params.toArray(new String[0]);
    }
}
