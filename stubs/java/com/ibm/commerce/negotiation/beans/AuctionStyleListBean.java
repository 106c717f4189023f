// Stand-in for the commerce server's auction style list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Store;

/** The auction styles of one owner (auctStyleOwnerId), sorted on ASNAME, ASTYPE or RULE_ID. */
public class AuctionStyleListBean extends NegotiationListBean {

    private static final Map<String, String> SORT_COLUMNS = Map.of("ASNAME", "", "ASTYPE", "auctionType", "RULE_ID",
            "bidRuleId");

    private String auctStyleOwnerId;
    private AuctionStyleDataBean[] styles = new AuctionStyleDataBean[0];

    public void setAuctStyleOwnerId(String auctStyleOwnerId) {
        this.auctStyleOwnerId = auctStyleOwnerId;
    }

    /** Reads the rows keyed name|owner of the owner. */
    public void populate() {
        List<String> keys = new ArrayList<>();
        for (String key : Store.keys("AuctionStyle")) {
            if (key.endsWith("|" + auctStyleOwnerId)) {
                keys.add(key);
            }
        }
        List<AuctionStyleDataBean> found = new ArrayList<>();
        for (String key : sorted("AuctionStyle", keys, SORT_COLUMNS)) {
            String name = key.substring(0, key.lastIndexOf('|'));
            found.add(new AuctionStyleDataBean(name, auctStyleOwnerId, Store.row("AuctionStyle", key)));
        }
        styles = found.toArray(styles);
    }

    public AuctionStyleDataBean[] getAuctionStyles() {
        return styles;
    }
}
