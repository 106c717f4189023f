// Stand-in for the commerce server's data bean manager, written from the pages' calls.
package com.ibm.commerce.beans;

import javax.servlet.ServletRequest;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

public class DataBeanManager {

    /**
     * Hands the bean the request's command context and parameters, then populates it. Pages hand
     * data beans over variables of their access bean types too, so any object is taken.
     */
    public static void activate(Object bean, ServletRequest request) throws Exception {
        DataBean dataBean = (DataBean) bean;
        dataBean.setCommandContext((CommandContext) request.getAttribute("CommandContext"));
        dataBean.setRequestProperties((TypedProperty) request.getAttribute("RequestProperties"));
        dataBean.populate();
    }

    /** Hands the bean the command context (its request properties among them), then populates it. */
    public static void activate(Object bean, CommandContext commandContext) throws Exception {
        DataBean dataBean = (DataBean) bean;
        dataBean.setCommandContext(commandContext);
        dataBean.setRequestProperties(commandContext.getRequestProperties());
        dataBean.populate();
    }
}
