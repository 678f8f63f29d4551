/*
 * Tap callback that receives the view and an id; StoreAdapter passes the store's id.
 */
package com.daldeto.taizhou.widget;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int id);
}
