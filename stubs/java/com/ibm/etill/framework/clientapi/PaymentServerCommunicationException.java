// Stand-in for the payment server client's communication failure, written from the pages' calls.
package com.ibm.etill.framework.clientapi;

/** The payment server named by a payment policy could not be reached. */
public class PaymentServerCommunicationException extends Exception {

    public PaymentServerCommunicationException(String message) {
        super(message);
    }
}
