// Stand-in for the commerce server's forum message record, written from the pages' calls.
package com.ibm.commerce.negotiation.objects;

/** A message of table ForumMessage; the pages only declare it and read messages through ForumMessageDataBean. */
public class ForumMessageAccessBean {
}
