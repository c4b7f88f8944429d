/*
 * Generic view contract with start and finish request callbacks keyed by a string, plus presenter
 * injection.
 */
package com.alrarix.merchant;

public interface IView<T> {
    void startRequestData(String requestKey);

    void finishRequestData(String requestKey, int state, String message);

    void setPresenter(T presenter);
}
