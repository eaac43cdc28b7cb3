/*
 * Stand-in (stubs/) for EasyRecyclerView, which no registry serves: written from the app's calls,
 * with only the members it calls, under the names its callers give them.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with item clicks. Changing the list notifies
 * nothing: the callers notify after each change.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<T> objects = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
    }

    /**
     * Creates the holder for a row of the given view type.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Adds the item at the end.
     */
    public void add(T object) {
        objects.add(object);
    }

    public void addAll(Collection<? extends T> collection) {
        objects.addAll(collection);
    }

    public void remove(T object) {
        objects.remove(object);
    }

    /**
     * The item's position, or -1.
     */
    public int getPosition(T object) {
        return objects.indexOf(object);
    }

    public void clear() {
        objects.clear();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(objects.get(position));
    }
}
