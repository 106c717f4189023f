// Stand-in for the web editor's error, written from the pages' calls.
package com.ibm.wca.webeditor;

public class WebEditorException extends Exception {

    public WebEditorException(String message) {
        super(message);
    }
}
