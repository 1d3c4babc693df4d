/*
 * Opens a list entry's page: it hides the list, shows the web view and cancel icon, and loads that
 * entry's openurl. CancelClickListener reverses the switch.
 */
package com.melsara.sdk.ui;

import android.view.View;

import com.melsara.sdk.domain.ActivityData;

class ItemClickListener implements View.OnClickListener {
    final int position;
    final ActivityAdater adapter;
  ItemClickListener(ActivityAdater adapter, int position) {
      this.adapter = adapter;
      this.position = position;
  }

    @Override
    public void onClick(View v) {
        adapter.fragment.lvActivity.setVisibility(View.GONE);
        adapter.fragment.webView.setVisibility(View.VISIBLE);
        adapter.fragment.ivCancel.setVisibility(View.VISIBLE);
        // The bean is looked up at click time by the stored position.
        adapter.fragment.webView.loadUrl(((ActivityData.ListsBean) adapter.fragment.datas.get(position)).getOpenurl());
    }
}
