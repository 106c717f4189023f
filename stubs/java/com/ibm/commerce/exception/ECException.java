// Stand-in for the commerce server's exception, written from the pages' calls.
package com.ibm.commerce.exception;

/**
 * The server's error of a command or bean. The pages only catch it, around calls that the stand-in
 * makes without it, so it is unchecked here.
 */
public class ECException extends RuntimeException {
}
