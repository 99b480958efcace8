/*
 * Forwards debounced clicks to MultiPlaformSeachFragment.onViewClicked, which receives the clicked
 * view. DebouncingOnClickListener drops further clicks until the main loop has run again, so rapid
 * taps reach doClick once.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener extends DebouncingOnClickListener {
  final MultiPlaformSeachFragment_ViewBinding binding;

  final MultiPlaformSeachFragment fragment;

  SearchViewClickListener(MultiPlaformSeachFragment_ViewBinding binding, MultiPlaformSeachFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
