// Stand-in for the commonadapter library, which no registry serves.
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener
{
    void onItemClick(ViewGroup parent, View itemView, Object item, int position);

    boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position);
}
