package com.zero.you.vip.base;

/**
 * Interface which is used as a contract between View and Presenter in MVP
 */

public interface MvpView<V extends MvpPresenter> {}
