/*
 * Contract for presenters: subscribe and unsubscribe, with no arguments or results.
 */
package com.alrarix.merchant;

public interface IPresenter {
    void subscribe();
    void unsubscribe();
}
