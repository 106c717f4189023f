// Stand-in for the commerce server's system exception, written from the pages' calls.
package com.ibm.commerce.exception;

/** A page names it in throws clauses, and catches it where the calls it makes declare none. */
public class ECSystemException extends RuntimeException {
}
