// Stand-in for the commerce server's data bean type, written from the pages' calls.
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/** A bean that the data bean manager hands the request and populates. */
public interface DataBean {

    void setCommandContext(CommandContext commandContext);

    void setRequestProperties(TypedProperty requestProperties);

    void populate() throws Exception;
}
