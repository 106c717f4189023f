// Stand-in for the commerce server's auction record, written from the pages' calls.
package com.ibm.commerce.negotiation.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.negotiation.util.AuctionSortingAttribute;

import host.Store;

/**
 * A row of table Auction, keyed by the auction id; the auction data and info beans view the same row.
 * Columns: auctionType (O open cry, SB sealed bid, D Dutch), status, entryId (the catalog entry),
 * quantity, currency, storeId and those the info bean reads.
 */
public class AuctionAccessBean {

    protected String id;

    public void setInitKey_id(Long id) {
        this.id = id == null ? null : id.toString();
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        Store.find("Auction", id);
    }

    /** A column of the row, "" where it is empty or there is no row. */
    protected String column(String column) {
        String value = Store.get("Auction", id, column);
        return value == null ? "" : value;
    }

    /** The auctions of a catalog entry (rows whose entryId is catentryId), in id order. */
    public Enumeration findAuctionsByItem(Long catentryId, AuctionSortingAttribute sortAtt) throws FinderException {
        Vector<AuctionAccessBean> found = new Vector<>();
        for (String key : Store.keysWhere("Auction", "entryId", String.valueOf(catentryId))) {
            AuctionAccessBean auction = new AuctionAccessBean();
            auction.id = key;
            found.add(auction);
        }
        return found.elements();
    }

    public String getId() {
        return id;
    }

    public String getAuctionType() {
        return column("auctionType");
    }

    public String getStatus() {
        return column("status");
    }

    public String getEntryId() {
        return column("entryId");
    }

    public String getCurrency() {
        return column("currency");
    }

    public Double getQuantityInEJBType() {
        String value = Store.get("Auction", id, "quantity");
        return value == null ? null : Double.valueOf(value);
    }
}
