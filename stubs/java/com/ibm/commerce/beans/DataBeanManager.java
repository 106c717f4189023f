// Stand-in for the commerce server's data bean manager, written from the pages' calls.
package com.ibm.commerce.beans;

import javax.servlet.ServletRequest;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

public class DataBeanManager {

    /** Hands the bean the request's command context and parameters, then populates it. */
    public static void activate(DataBean bean, ServletRequest request) throws Exception {
        bean.setCommandContext((CommandContext) request.getAttribute("CommandContext"));
        bean.setRequestProperties((TypedProperty) request.getAttribute("RequestProperties"));
        bean.populate();
    }

    /** A data bean that the page holds in a variable of its access bean's type, as an RFQ data bean. */
    public static void activate(Object bean, ServletRequest request) throws Exception {
        activate((DataBean) bean, request);
    }
}
