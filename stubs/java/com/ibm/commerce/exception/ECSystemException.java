// Stand-in for the commerce server's system exception, written from the pages' calls.
package com.ibm.commerce.exception;

/** A page names it only in a throws clause. */
public class ECSystemException extends Exception {
}
