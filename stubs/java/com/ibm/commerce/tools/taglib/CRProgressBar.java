// Stand-in for the commerce server's tools progress bar, written from the pages' calls.
package com.ibm.commerce.tools.taglib;

/** A page names the type only. */
public class CRProgressBar {
}
