/*
 * Keeps a list of items of type T and, on every bind, passes the item at that position to the
 * subclass's convert. Because the holder type is plain RecyclerView.ViewHolder, convert receives
 * whatever holder the subclass created, and the subclass tells the row kinds apart itself. setData
 * replaces the list, addItems and addData append to it, and clearItems empties it. Every one of
 * these redraws all rows. Click handlers are attached at bind time, and only when a listener field
 * is set.
 */
package com.jz.good.chongwu.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for rows of several view types; subclasses make the holders and fill them in
 * convert.
 */
public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    /**
     * The adapter's own copy of the items; the row count is always its size.
     */
    protected List<T> dataList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * While null, rows get no click handler; the long-click field works the same way.
     */
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter2(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Runs after the click handlers are set, with item equal to dataList.get(position); it
     * receives the holder as the base type, so any cast to a concrete holder is the subclass's.
     */
    public abstract void convert(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            // Set on every bind because a recycled holder may have been bound at another position.
            holder.itemView.setOnClickListener(new BaseAdapter2ClickListener(this));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new BaseAdapter2LongClickListener(this));
        }
        // The position must be below dataList.size(); the notify calls in the mutators keep
        // getItemCount in step with the list.
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list.
     */
    public void setData(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        // Full redraw. A null list throws only after the clear, which leaves the adapter empty.
        notifyDataSetChanged();
    }

    /**
     * Appends to the list through addData, which subclasses may override.
     */
    public void addItems(List<T> list) {
        // Because addItems only delegates, an override of addData changes both ways of appending.
        addData(list);
    }

    public void addData(List<T> list) {
        dataList.addAll(list);
        // Redraws every row even though only the tail is new.
        notifyDataSetChanged();
    }

    public void clearItems() {
        // After this getItemCount returns 0, so no rows are bound until data is set again.
        dataList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView parent, View view, int position);
    }
}
