/*
 * Receives an APIRetrieve result, where empty means failure or an empty body.
 */
package com.valbenex.app.womencycle;

public interface AsyncResponse {
    void processFinish(String output);
}
