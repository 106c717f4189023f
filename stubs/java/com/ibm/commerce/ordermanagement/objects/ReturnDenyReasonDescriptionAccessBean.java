// Stand-in for the commerce server's return deny reason description record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** A row of table ReturnDenyReasonDescription, keyed by deny reason id|language id: description. */
public class ReturnDenyReasonDescriptionAccessBean extends SmartDataBeanImpl {

    protected String rtnDnyRsnId;
    protected String languageId;

    /** The description, or null where the reason has none in the language. */
    public String getDescription() {
        return Store.get("ReturnDenyReasonDescription", rtnDnyRsnId + "|" + languageId, "description");
    }
}
