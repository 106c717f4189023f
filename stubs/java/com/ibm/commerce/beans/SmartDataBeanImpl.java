// Stand-in for the commerce server's data bean base, written from the pages' calls.
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/** A data bean: it gets the command context and the request's properties, then populates itself. */
public class SmartDataBeanImpl implements DataBean {

    protected CommandContext commandContext;
    protected TypedProperty requestProperties;

    public void setCommandContext(CommandContext commandContext) {
        this.commandContext = commandContext;
    }

    public CommandContext getCommandContext() {
        return commandContext;
    }

    public void setRequestProperties(TypedProperty requestProperties) {
        this.requestProperties = requestProperties;
    }

    public TypedProperty getRequestProperties() {
        return requestProperties;
    }

    /** Reads the bean's data; a bean with data overrides it. */
    public void populate() throws Exception {
    }
}
