// Stand-in for the commerce server's auction data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.negotiation.objects.AuctionAccessBean;

import host.Store;

/** The auction whose id the page sets (auctionId): a row of table Auction, shared with AuctionAccessBean. */
public class AuctionDataBean extends AuctionAccessBean implements DataBean {

    public void setAuctionId(String auctionId) {
        id = auctionId;
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** ObjectNotFoundException where there is no such auction. */
    public void populate() throws ObjectNotFoundException {
        Store.find("Auction", id);
    }
}
