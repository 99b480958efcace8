/*
 * Acts as an MvpView that only holds the presenter given at construction and returns it.
 */
package com.zero.you.vip.base;

import androidx.annotation.NonNull;

public class PresenterHolder<T extends MvpPresenter> implements MvpView<T> {

    private T presenter;

    public PresenterHolder(@NonNull T presenter) {
        this.presenter = presenter;
    }

    public T getPresenter() {
        return presenter;
    }
}
