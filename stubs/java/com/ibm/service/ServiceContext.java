// Stand-in for the commerce server's service context, written from the pages' calls.
package com.ibm.service;

/** Named by a page for a local it never uses. */
public interface ServiceContext {
}
