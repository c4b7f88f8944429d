package com.alrarix.merchant.Hbase;

/**
 * Callbacks from a presenter to its HBaseActivity screen about a request: success with the
 * request's tag, an error, and the end of the request.
 */
public interface CallBackListener {
    void onRequestSuccess(Object tag);

    void onError();

    void over();
}
