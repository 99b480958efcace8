/*
 * Empty marker interface for presenters, parameterized by a view type.
 */
package com.zero.you.vip.base;

public interface MvpPresenter<P extends MvpView> {
}
