/*
 * Hands debounced clicks to MultiPlaformSeachFragment.onViewClicked along with the clicked view.
 * DebouncingOnClickListener discards clicks until the main loop turns again, so quick repeated
 * taps are delivered once.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener3 extends DebouncingOnClickListener {
  final MultiPlaformSeachFragment_ViewBinding binding;

  final MultiPlaformSeachFragment fragment;

  SearchViewClickListener3(MultiPlaformSeachFragment_ViewBinding binding, MultiPlaformSeachFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
