/*
 * Passes debounced clicks on to MultiPlaformSeachFragment.onViewClicked with the clicked view.
 * DebouncingOnClickListener ignores repeat clicks until the main loop has run again, so a burst of
 * taps arrives once.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener2 extends DebouncingOnClickListener {
  final MultiPlaformSeachFragment_ViewBinding binding;

  final MultiPlaformSeachFragment fragment;

  SearchViewClickListener2(MultiPlaformSeachFragment_ViewBinding binding, MultiPlaformSeachFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
