// Stand-in for SectionedRecyclerViewAdapter's Section: a header row followed by item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Headers are required here but optional in the library.
 */
public abstract class Section {
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
